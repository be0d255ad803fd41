package com.mirodor.app.ui.reportissue;

/**
 * The generated component implements this; ReportIssueBaseFragment casts to it to inject.
 */
public interface ReportIssueFragmentEntryPoint {
    void inject(ReportIssueFragment fragment);
}
