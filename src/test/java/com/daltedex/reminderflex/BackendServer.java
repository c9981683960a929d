package com.daltedex.reminderflex;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement, on this machine, for the servers the app posts to (androiddata/*.php); the app reaches
 * it through the "reminderflex.server" setting. The purchase-data server records each purchase token
 * and answers a reused one with already_purchase_token_exist; the PRO-recovery server always refuses.
 */
public final class BackendServer implements AutoCloseable {
    /** Every request received: its path and form parameters. */
    public final List<Map<String, String>> requests = new CopyOnWriteArrayList<>();
    private final Set<String> purchaseTokens = new HashSet<>();
    private final HttpServer server;

    public BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/androiddata/", exchange -> {
            Map<String, String> params = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            params.put("path", path);
            requests.add(params);
            String answer = "recorded";
            if (path.endsWith("/recover_pro.php")) {
                answer = "refused";
            } else if (path.endsWith("/purchasedata.php") && !purchaseTokens.add(params.get("purchaseToken"))) {
                answer = "already_purchase_token_exist";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("reminderflex.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @Override
    public void close() {
        server.stop(0);
        System.clearProperty("reminderflex.server");
    }
}
