package app.report;

import java.util.List;

/**
 * Callback that receives either the parsed item list or the error from a fetch.
 */
public interface FetchListener
{

    public abstract void onError(Throwable throwable);

    public abstract void onSuccess(List list);
}
