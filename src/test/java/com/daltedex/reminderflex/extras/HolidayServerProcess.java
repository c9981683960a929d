package com.daltedex.reminderflex.extras;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * Runs the holiday server stand-in (stubs/holiday-server) in its own JVM on the port of the app's
 * holiday server setting (127.0.0.1:8765), for the tests that download holidays.
 */
final class HolidayServerProcess implements AutoCloseable {
    final Process process;

    HolidayServerProcess() throws Exception {
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "holidayserver.HolidayServer", "8765")
                .redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) throw new IllegalStateException("holiday server: " + line);
    }

    @Override
    public void close() {
        process.destroy();
    }
}
