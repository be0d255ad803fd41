/*
 * Gathers the ten child views of a password reset screen behind one object: the email field and
 * its input layout, the submit and sign-in buttons, a progress bar, the title and description
 * texts, an image, a scroll view and an inner container. Callers inflate the layout themselves and
 * pass its root to bind. bind is the only way to get an instance, since the constructor is
 * private. It returns a filled binding or throws a NullPointerException that names the first
 * absent view.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

public final class PasswordResetBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout. bind casts the passed view to this type, so a layout
     * with any other root class fails.
     */
    private final FrameLayout rootView;

    /**
     * Found by id like the leaf views. bind checks only that a view with each id exists and has
     * the cast type, and does not check how container, scrollview and the fields are nested.
     */
    public final ConstraintLayout container;

    public final TextView description;

    /**
     * The email text is read from this field, while errors and hints usually go on
     * pwResetTextInputLayout. The two are looked up as separate views under separate ids.
     */
    public final TextInputEditText emailEditText;

    public final ImageView imageView;

    public final ProgressBar progressBar;

    public final TextInputLayout pwResetTextInputLayout;

    public final NestedScrollView scrollview;

    public final MaterialButton signInButton;

    public final MaterialButton submitButton;

    public final TextView title;

    private PasswordResetBinding(FrameLayout rootView,
            ConstraintLayout container, TextView description, TextInputEditText emailEditText,
            ImageView imageView, ProgressBar progressBar, TextInputLayout pwResetTextInputLayout,
            NestedScrollView scrollview, MaterialButton signInButton,
            MaterialButton submitButton, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.emailEditText = emailEditText;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.pwResetTextInputLayout = pwResetTextInputLayout;
        this.scrollview = scrollview;
        this.signInButton = signInButton;
        this.submitButton = submitButton;
        this.title = title;
    }

    /**
     * Ten lookups run in declaration order, each followed by a null check. If both progress_bar
     * and title are missing, the exception names progress_bar, because it comes first. Casts run
     * before the null check, so a view of the wrong type throws a ClassCastException at once.
     */
    public static PasswordResetBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.container;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(view, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.email_edit_text;
            TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.pw_reset_text_input_layout;
            TextInputLayout pwResetTextInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (pwResetTextInputLayout == null) {
                break missingId;
            }

            id = R.id.scrollview;
            NestedScrollView scrollview = (NestedScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.sign_in_button;
            MaterialButton signInButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (signInButton == null) {
                break missingId;
            }

            id = R.id.submit_button;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes last, after every child is found. A wrong root type is reported
            // only when the layout has all ten ids.
            return new PasswordResetBinding((FrameLayout) view, container, description, emailEditText, imageView, progressBar, pwResetTextInputLayout, scrollview, signInButton, submitButton, title);
        }
        // getResourceName maps the failing numeric id to its package:id/name form for the message.
        // It throws its own exception if that id has no resource entry.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
