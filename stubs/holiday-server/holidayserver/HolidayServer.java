// Stand-in for the public-holiday web service the app posts to (androiddata/query_public_holiday2.php),
// which can't be had here. It listens on 127.0.0.1 (the app's holiday server setting points there),
// takes the same form POST (country, language, thisYear) and answers in the format PubHoliWork and
// PubHoliSettingFragment parse: a JSON array of {country, language, name, year, month, day}, all
// strings. The holidays of thisYear and the year after (both years the app keeps) are computed by
// Jollyday for the country; names are in the asked language where Jollyday has it, else English.
// Start: java -cp <test class path> holidayserver.HolidayServer [port]   (default 8765)
package holidayserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.jollyday.Holiday;
import de.jollyday.HolidayManager;
import de.jollyday.ManagerParameters;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.List;

public final class HolidayServer {
    public static final String PATH = "/androiddata/query_public_holiday2.php";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, HolidayServer::handle);
        server.start();
        System.out.println("holiday server listening on http://127.0.0.1:" + port + PATH);
    }

    static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) throw new IllegalArgumentException("POST only");
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            body = holidaysJson(form.get("country"), form.get("language"), Integer.parseInt(form.get("thisYear")));
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":\"" + escape(String.valueOf(e.getMessage())) + "\"}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The holidays of country in year and year + 1, in date order. */
    static String holidaysJson(String country, String language, int year) {
        if (country == null || language == null) throw new IllegalArgumentException("country and language are required");
        HolidayManager manager = HolidayManager.getInstance(ManagerParameters.create(country.toLowerCase(Locale.ROOT)));
        List<Holiday> holidays = new ArrayList<>(manager.getHolidays(year));
        holidays.addAll(manager.getHolidays(year + 1));
        holidays.sort(Comparator.comparing(Holiday::getDate).thenComparing(Holiday::getPropertiesKey));
        Locale locale = new Locale(language, country);
        StringBuilder json = new StringBuilder("[");
        for (Holiday holiday : holidays) {
            if (json.length() > 1) json.append(',');
            json.append("{\"country\":\"").append(escape(country))
                    .append("\",\"language\":\"").append(escape(language))
                    .append("\",\"name\":\"").append(escape(holiday.getDescription(locale)))
                    .append("\",\"year\":\"").append(holiday.getDate().getYear())
                    .append("\",\"month\":\"").append(holiday.getDate().getMonthValue())
                    .append("\",\"day\":\"").append(holiday.getDate().getDayOfMonth())
                    .append("\"}");
        }
        return json.append(']').toString();
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.toString();
    }
}
