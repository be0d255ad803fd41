// Stand-in for com.instabug.library.model.Report (Instabug SDK, not served): one bug report with
// the user it is from, the log lines added to it and its file attachments.
package com.instabug.library.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Report {

    public interface OnReportCreatedListener {
        void onReportCreated(Report report);
    }

    private final int type;
    private final String userName;
    private final String userEmail;
    private final List<String> tags;
    private final List<String> logs = new ArrayList<>();
    private final Map<String, Uri> attachments = new LinkedHashMap<>();

    public Report(int type, String userName, String userEmail, List<String> tags) {
        this.type = type;
        this.userName = userName;
        this.userEmail = userEmail;
        this.tags = tags;
    }

    public void logDebug(String message) {
        logs.add(message);
    }

    public void addFileAttachmentWithUri(Uri uri, String fileNameWithExtension) {
        attachments.put(fileNameWithExtension, uri);
    }

    public int getType() {
        return type;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public List<String> getLogs() {
        return logs;
    }

    public Map<String, Uri> getAttachments() {
        return attachments;
    }
}
