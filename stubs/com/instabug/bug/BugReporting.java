// Stand-in for com.instabug.bug.BugReporting (Instabug SDK, not served): showing the reporter makes
// a report, which the stand-in keeps in memory as sent.
package com.instabug.bug;

import com.instabug.library.model.Report;

import java.util.ArrayList;
import java.util.List;

public class BugReporting {

    public static final class ReportType {
        public static final int BUG = 0;
        public static final int FEEDBACK = 1;
        public static final int QUESTION = 2;

        private ReportType() {
        }
    }

    private static int[] options = new int[0];
    private static final List<Report> sent = new ArrayList<>();

    private BugReporting() {
    }

    public static synchronized void setOptions(int... newOptions) {
        options = newOptions.clone();
    }

    public static void show(int type) {
        Report report = com.instabug.library.Instabug.newReport(type);
        synchronized (BugReporting.class) {
            sent.add(report);
        }
    }

    /** The reports made so far. */
    public static synchronized List<Report> getSentReports() {
        return new ArrayList<>(sent);
    }
}
