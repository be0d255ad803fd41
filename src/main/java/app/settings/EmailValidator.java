/*
 * Checks an address against Android's built-in email pattern, rejecting null or empty input before
 * any matching is done.
 */
package app.settings;

import android.text.TextUtils;
import android.util.Patterns;

public class EmailValidator {

    public static boolean isValidEmail(CharSequence charSequence) {
        return !TextUtils.isEmpty(charSequence) && Patterns.EMAIL_ADDRESS.matcher(charSequence).matches();
    }
}
