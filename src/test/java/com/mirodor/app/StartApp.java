/*
 * Starts the app the way the launcher would and prints what its screen shows. One backend stub
 * serves the whole class: it is started before the first test and stopped after the last. The test
 * asks the package manager for the MAIN/LAUNCHER activity, builds that class with Robolectric from
 * the same intent, and drains the main looper. It then prints each visible view's non-empty text,
 * indented by depth, and does the same for a dialog that is still showing.
 */
package com.mirodor.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import stubserver.BackendServer;

/**
 * The start command (README): the Application named in the manifest, then the activity the manifest
 * marks MAIN/LAUNCHER, launched the way Android would, against the stand-in backend, and what its
 * screen shows printed. Left out of `mvn test`; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServicesOnThePhone.class)
public class StartApp {
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() {
        backend = BackendServer.startForApp();
        System.out.println("Backend: " + backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // Without this check, get(0) would throw an index error that gives no reason.
        if (found.isEmpty()) throw new AssertionError("the manifest marks no MAIN/LAUNCHER activity");
        String name = found.get(0).activityInfo.name;
        // Makes the intent explicit, naming the resolved class, so the built activity receives it
        // with the launcher action and category.
        launcher.setClassName(app, name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs work that setup posted to the main thread, such as fragment transactions, before
        // the tree is read.
        ShadowLooper.idleMainLooper();
        System.out.println("Activity: " + name + " title: " + activity.getTitle());
        print(activity.getWindow().getDecorView(), "");
        // Only the most recent dialog is looked at; one that was dismissed is skipped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog over it:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        // Recurses with two more spaces per level, so the indent shows the depth.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
