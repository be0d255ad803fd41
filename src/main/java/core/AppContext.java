package core;

import android.content.Context;

import com.instabug.library.Instabug;

/**
 * The in-app reporting SDK's hold of the application's context: the SDK itself (Instabug) keeps
 * it once it has started; null before.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return Instabug.getApplicationContext();
    }
}
