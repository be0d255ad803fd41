/*
 * Lazily created, process-wide holder of survey flags and a token kept in memory only. getInstance
 * and reset are synchronized on the class, but the instance fields are read and written without
 * locking. After reset, the next getInstance builds a fresh object with defaults: enabled true,
 * other flags false, and no token or override.
 */
package app.survey2;

import com.instabug.survey.callbacks.OnFinishCallback;

import app.surveys.Survey2;
import app.surveys.SurveyConfig;

public class SurveyState {
    private static SurveyState instance;

    private String token;

    private boolean enabled = true;

    private boolean dismissible = false;

    private boolean shownFlag = false;
    /**
     * Null means no override; when set, it takes precedence over shownFlag in isShown.
     */
    private Boolean shownOverride = null;
    private boolean skipped = false;
    private boolean finished = false;

    private SurveyState() {
    }

    /**
     * Runs under the class lock when called from getInstance; the null check makes repeated calls
     * leave the existing instance in place.
     */
    static synchronized void initInstance() {
        if (instance == null) {
            instance = new SurveyState();
        }
    }

    public void setToken(String token) {
        this.token = token;
    }

    void setShownFlag(boolean shownFlag) {
        this.shownFlag = shownFlag;
    }

    /**
     * Code still holding the old instance keeps its state; only later getInstance calls see the
     * defaults.
     */
    public static synchronized void reset() {
        instance = null;
    }

    public static synchronized SurveyState getInstance() {
        if (instance == null) {
            initInstance();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public Survey2 getSurvey() {
        return null;
    }

    public OnFinishCallback getOnFinishCallback() {
        return onFinishCallback;
    }

    public SurveyConfig getSurveyConfig() {
        return null;
    }

    public boolean isShown() {
        // For example, an override of TRUE makes isShown true even while shownFlag is false.
        if (shownOverride != null) {
            return shownOverride;
        }
        return shownFlag;
    }

    public Boolean getShownOverride() {
        return shownOverride;
    }

    public boolean isSkipped() {
        return skipped;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isEnabled() {
        return enabled;
    }


    public void markFinished() {
        finished = true;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    private OnFinishCallback onFinishCallback;
}
