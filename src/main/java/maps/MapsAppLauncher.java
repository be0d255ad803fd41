/*
 * Shows a coordinate, with an optional label, in a maps app by starting a geo: view intent from a
 * fragment, and reports through its result whether any app took it.
 */
package maps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.Locale;

/** Opens a location in whatever maps app the phone has. */
public final class MapsAppLauncher {
    private MapsAppLauncher() {
    }

    /** False when no app can show the location. */
    public static boolean launch(Fragment fragment, double latitude, double longitude, String label) {
        // Locale.US keeps a decimal point in %f, which prints six decimals, so 51.5 becomes
        // 51.500000; a null label leaves empty brackets.
        String query = String.format(Locale.US, "%f,%f(%s)", latitude, longitude, label == null ? "" : label);
        // Encoding keeps the label's spaces and brackets inside the one q value.
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=", latitude, longitude) + Uri.encode(query));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(fragment.requireContext().getPackageManager()) == null) {
            return false;
        }
        // The catch also covers a start that fails after the check passed.
        try {
            fragment.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
