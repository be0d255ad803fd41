/*
 * Fetches report items for a string key only when the network is connected and the throttle
 * interval has passed since the stored session time. FetchResponseHandler updates that time on
 * each response and delivers the results to listener. When either check fails, the call does
 * nothing and the listener is never notified.
 */
package app.report;

import android.content.Context;

import com.instabug.library.util.TimeUtils;

import app.survey2.SurveySettings;
import network.NetworkState;
import survey.RequestExecutor;

public class ThrottledFetcher
{

    FetchListener listener;

    public ThrottledFetcher(FetchListener fetchlistener)
    {
        listener = fetchlistener;
    }

    // True once more than 10 seconds have passed since the stored time.
    private boolean isIntervalElapsed()
    {
        // Example: a stored time of 1000 with now at 11000 gives a difference of exactly 10000,
        // which is not greater, so the fetch is skipped.
        return TimeUtils.currentTimeMillis() - SurveySettings.getSessionTime() > 10000L;
    }

    public void fetch(Context context, String s)
    {
        if(NetworkState.isConnected() && isIntervalElapsed())
            RequestExecutor.getInstance().requestItems(s, new FetchResponseHandler(this));
    }
}
