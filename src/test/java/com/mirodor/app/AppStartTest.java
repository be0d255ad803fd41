package com.mirodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import com.mirodor.app.ui.JioMainActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubserver.BackendServer;

/**
 * The app's start: the manifest's Application (MirodorApp, injected by the app's Hilt component),
 * then its launcher activity, which opens the navigation graph; a signed-out user lands on the
 * landing page with its sign-in and sign-up buttons. The start fills app-wide singletons (the log
 * manager, the logging trees, WorkManager), so this class runs in a sandbox of its own (an
 * instrumentation setting no other test uses) and those don't reach the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mirodor.app.start")
public class AppStartTest {
    private BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.startForApp();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void launcherActivityOpensTheLandingPageForASignedOutUser() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MirodorApp);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(JioMainActivity.class.getName(), found.get(0).activityInfo.name);

        Activity activity = Robolectric.buildActivity(JioMainActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();

        NavHostFragment host = (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment);
        assertEquals(R.id.landingPageFragment, host.getNavController().getCurrentDestination().getId());
        TextView signIn = activity.findViewById(R.id.login_button);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(app.getString(R.string.sign_in), signIn.getText().toString());
    }
}
