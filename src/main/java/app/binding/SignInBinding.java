/*
 * Binds a sign-in screen rooted in a FrameLayout: email and password input layouts with their edit
 * texts, five buttons, a title, an image, a progress bar, a nested scroll view and a
 * ConstraintLayout Group. The buttons cover continuing or signing up by email, a forgotten
 * password and two other sign-in options. bind looks up fourteen child ids in a fixed order, stops
 * at the first that cannot be found and throws with its resource name, and otherwise passes every
 * view to the private constructor. The returned binding holds each view in a public final field
 * and returns the root through getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignInBinding implements ViewBinding {
    /**
     * Exposed through getRoot as FrameLayout, narrowing the ViewBinding return type so callers
     * need no cast.
     */
    private final FrameLayout rootView;
    
    public final MaterialButton continueWithEmailButton;
    public final TextInputEditText emailEditText;
    public final TextInputLayout emailTextInput;
    public final MaterialButton facebookButton;
    public final MaterialButton forgotPasswordButton;
    public final MaterialButton googleButton;
    /**
     * Resolved from the imageView id, the same resource id DialogBinding uses for its iconImage;
     * bind searches only below its own root argument, so which view matches depends on the layout
     * passed in.
     */
    public final ImageView imageView;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordTextInput;
    public final ProgressBar progressBar;
    /**
     * Stored in a field named scrollView but found under the id scrollview, all lower case; that
     * id, not the field name, must match the layout.
     */
    public final NestedScrollView scrollView;
    /**
     * A Group is a ConstraintLayout helper in the view tree rather than a visible widget, yet bind
     * still requires it like the other children.
     */
    public final Group signInButtonGroup;
    public final MaterialButton signUpWithEmailButton;
    public final TextView titleTextView;
    
    private SignInBinding(final FrameLayout rootView,
                          final MaterialButton continueWithEmailButton,
                          final TextInputEditText emailEditText,
                          final TextInputLayout emailTextInput,
                          final MaterialButton facebookButton,
                          final MaterialButton forgotPasswordButton,
                          final MaterialButton googleButton,
                          final ImageView imageView,
                          final TextInputEditText passwordEditText,
                          final TextInputLayout passwordTextInput,
                          final ProgressBar progressBar,
                          final NestedScrollView scrollView,
                          final Group signInButtonGroup,
                          final MaterialButton signUpWithEmailButton,
                          final TextView titleTextView) {
        this.rootView = rootView;
        this.continueWithEmailButton = continueWithEmailButton;
        this.emailEditText = emailEditText;
        this.emailTextInput = emailTextInput;
        this.facebookButton = facebookButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.googleButton = googleButton;
        this.imageView = imageView;
        this.passwordEditText = passwordEditText;
        this.passwordTextInput = passwordTextInput;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.signInButtonGroup = signInButtonGroup;
        this.signUpWithEmailButton = signUpWithEmailButton;
        this.titleTextView = titleTextView;
    }
    
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
    
    /**
     * Each lookup is nested inside the previous non-null check, so the order decides which missing
     * view is reported, and no later view is looked up once one fails.
     */
    public static SignInBinding bind(final View rootView) {
        // Keeps the id of the current lookup so that, when the nested checks fall through, the
        // message below can name the view that was missing.
        int id;
        missingId: {
            id = R.id.continue_with_email_button;
            final MaterialButton continueWithEmailButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (continueWithEmailButton != null) {
                id = R.id.email_edit_text;
                final TextInputEditText emailEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (emailEditText != null) {
                    id = R.id.email_text_input;
                    final TextInputLayout emailTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (emailTextInput != null) {
                        id = R.id.facebook_button;
                        final MaterialButton facebookButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (facebookButton != null) {
                            id = R.id.forgot_password_button;
                            final MaterialButton forgotPasswordButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (forgotPasswordButton != null) {
                                id = R.id.google_button;
                                final MaterialButton googleButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                if (googleButton != null) {
                                    id = R.id.imageView;
                                    final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imageView != null) {
                                        id = R.id.password_edit_text;
                                        final TextInputEditText passwordEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                        if (passwordEditText != null) {
                                            id = R.id.password_text_input;
                                            final TextInputLayout passwordTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (passwordTextInput != null) {
                                                id = R.id.progress_bar;
                                                final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = R.id.scrollview;
                                                    final NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                    if (scrollView != null) {
                                                        id = R.id.sign_in_button_group;
                                                        final Group signInButtonGroup = (Group) ViewBindings.findChildViewById(rootView, id);
                                                        if (signInButtonGroup != null) {
                                                            id = R.id.sign_up_with_email_button;
                                                            final MaterialButton signUpWithEmailButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                                            if (signUpWithEmailButton != null) {
                                                                id = R.id.title_textview;
                                                                final TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (titleTextView != null) {
                                                                    // The FrameLayout cast is the last step, so a root
                                                                    // of another type throws ClassCastException only
                                                                    // after all fourteen children were found; the root
                                                                    // is a different view from the NestedScrollView
                                                                    // child.
                                                                    return new SignInBinding((FrameLayout)rootView, continueWithEmailButton, emailEditText, emailTextInput, facebookButton, forgotPasswordButton, googleButton, imageView, passwordEditText, passwordTextInput, progressBar, scrollView, signInButtonGroup, signUpWithEmailButton, titleTextView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through progress_bar is present but scrollview is missing, id
        // equals R.id.scrollview here and the thrown message is the fixed prefix followed by that
        // resource's full name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
