// Stand-in for com.onesignal.OSUtils (OneSignal SDK 4.x, not served): only runOnMainUIThread, which
// posts the runnable to the main looper.
package com.onesignal;

import android.os.Handler;
import android.os.Looper;

public final class OSUtils {

    private OSUtils() {
    }

    public static void runOnMainUIThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
