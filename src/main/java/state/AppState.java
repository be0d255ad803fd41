package state;

import androidx.lifecycle.MutableLiveData;

/**
 * Process-wide flag the dashboard clears when it starts (true while the app still has to show its
 * start-up state).
 */
public final class AppState extends MutableLiveData<Boolean> {
    private static final AppState INSTANCE = new AppState();

    private AppState() {
        super(Boolean.TRUE);
    }

    public static AppState getInstance() {
        return INSTANCE;
    }
}
