package com.mirodor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;
import com.mirodor.app.ui.JioMainActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start: the manifest's Application (MirodorApp, injected by the app's Hilt component),
 * then its launcher activity, which opens the navigation graph; a signed-out user lands on the
 * landing page with its sign-in and sign-up buttons, and nothing over it.
 */
public class AppStartTest extends AppRun {

    @Test
    public void launcherActivityOpensTheLandingPageForASignedOutUser() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MirodorApp);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(JioMainActivity.class.getName(), found.get(0).activityInfo.name);

        launch();

        assertEquals(R.id.landingPageFragment, destination());
        TextView signIn = activity.findViewById(R.id.login_button);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(app.getString(R.string.sign_in), signIn.getText().toString());
        // A phone has Google Play services: no dialog asks for them over the app.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog != null && dialog.isShowing());
    }
}
