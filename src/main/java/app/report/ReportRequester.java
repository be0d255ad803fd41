/*
 * Starts a report request through the shared RequestExecutor and passes it a ReportResponseHandler
 * built around this requester, whose listener field is package-visible.
 */
package app.report;

import android.content.Context;

import survey.RequestExecutor;

public class ReportRequester
{

    ReportListener listener;

    public ReportRequester(ReportListener reportlistener)
    {
        listener = reportlistener;
    }

    public void sendRequest(Context context)
    {
        RequestExecutor.getInstance().requestReport(new ReportResponseHandler(this));
    }
}
