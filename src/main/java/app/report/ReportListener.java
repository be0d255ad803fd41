package app.report;

import model.ReportResult;

/**
 * Callback that receives either a report result or the error from a report request.
 */
public interface ReportListener
{

    public abstract void onError(Throwable throwable);

    public abstract void onSuccess(ReportResult reportresult);
}
