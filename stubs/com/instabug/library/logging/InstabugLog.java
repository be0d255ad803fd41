// Stand-in for com.instabug.library.logging.InstabugLog (Instabug SDK, not served): the log lines
// that go with a bug report, kept in memory (the last 1000).
package com.instabug.library.logging;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class InstabugLog {

    private static final int MAX_LINES = 1000;
    private static final LinkedList<String> lines = new LinkedList<>();

    private InstabugLog() {
    }

    public static void d(String message) {
        add("D", message);
    }

    public static void e(String message) {
        add("E", message);
    }

    public static void w(String message) {
        add("W", message);
    }

    private static synchronized void add(String level, String message) {
        lines.add(level + " " + message);
        if (lines.size() > MAX_LINES) {
            lines.removeFirst();
        }
    }

    public static synchronized List<String> getLines() {
        return new ArrayList<>(lines);
    }
}
