/*
 * Adapts request callbacks for ThrottledFetcher: a failure is cast to Throwable and a success to
 * JSONObject, which is then parsed into report items. Every outcome is passed to the owner's
 * listener.
 */
package app.report;

import com.instabug.library.util.TimeUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.survey2.SurveySettings;
import model.ReportItem;
import requests.Request;

class FetchResponseHandler
    implements Request.RequestConfig
{

    final ThrottledFetcher owner;

    FetchResponseHandler(ThrottledFetcher throttledfetcher)
    {
        owner = throttledfetcher;
    }

    @Override
    public void onFailed(Object obj)
    {
        onError((Throwable)obj);
    }

    @Override
    public void onSucceeded(Object obj)
    {
        onResponse((JSONObject)obj);
    }

    public void onError(Throwable throwable)
    {
        owner.listener.onError(throwable);
    }

    public void onResponse(JSONObject jsonobject)
    {
        try
        {
            // The session time is stored before parsing, even when the body is null or parsing
            // fails, which restarts the ten-second window checked by ThrottledFetcher.
            SurveySettings.setSessionTime(TimeUtils.currentTimeMillis());
            if(jsonobject != null)
            {
                List<ReportItem> list = ReportItem.parseList(jsonobject);
                // The additional items are appended after the main ones, so the list returned by
                // parseList must accept addAll.
                list.addAll(ReportItem.parseAdditionalList(jsonobject));
                owner.listener.onSuccess(list);
            } else
            {
                owner.listener.onError(new NullPointerException("Json response is null"));
            }
            return;
        }
        catch(JSONException jsonexception)
        {
            owner.listener.onError(jsonexception);
        }
    }
}
