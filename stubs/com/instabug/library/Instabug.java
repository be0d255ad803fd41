// Stand-in for com.instabug.library.Instabug (Instabug SDK, not served): the bug reporter kept in
// memory. Building it records the token, invocation events and colour; the identified user and
// the handler that decorates each new report are held until BugReporting.show makes a report.
package com.instabug.library;

import android.app.Application;

import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.model.Report;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Instabug {

    private static boolean built;
    private static String token;
    private static List<InstabugInvocationEvent> invocationEvents = new ArrayList<>();
    private static int primaryColor;
    private static String userEmail;
    private static String userName;
    private static final List<String> tags = new ArrayList<>();
    private static final Map<String, String> userAttributes = new HashMap<>();
    private static Report.OnReportCreatedListener onReportCreatedListener;

    private Instabug() {
    }

    public static class Builder {
        private final Application application;
        private final String token;
        private InstabugInvocationEvent[] events = {InstabugInvocationEvent.SHAKE};

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        public Builder setInvocationEvents(InstabugInvocationEvent... events) {
            this.events = events;
            return this;
        }

        public void build() {
            if (application == null) {
                throw new IllegalStateException("Instabug needs the application");
            }
            Instabug.token = token;
            Instabug.invocationEvents = new ArrayList<>(Arrays.asList(events));
            Instabug.built = true;
        }
    }

    public static synchronized boolean isBuilt() {
        return built;
    }

    public static synchronized void identifyUser(String name, String email) {
        userName = name;
        userEmail = email;
    }

    public static synchronized void setPrimaryColor(int color) {
        primaryColor = color;
    }

    public static synchronized void clearAllUserAttributes() {
        userAttributes.clear();
    }

    public static synchronized void resetTags() {
        tags.clear();
    }

    public static synchronized void onReportSubmitHandler(Report.OnReportCreatedListener listener) {
        onReportCreatedListener = listener;
    }

    /**
     * Makes a report of the given type for the identified user, decorated by the handler (what the
     * SDK's bug module asks the core for; not called by the app).
     */
    public static synchronized Report newReport(int type) {
        Report report = new Report(type, userName, userEmail, new ArrayList<>(tags));
        if (onReportCreatedListener != null) {
            onReportCreatedListener.onReportCreated(report);
        }
        return report;
    }
}
