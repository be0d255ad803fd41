/*
 * Binds a profile editing screen laid out under a CoordinatorLayout: a toolbar, a nested scroll
 * area, a profile image with its containers, name and use-case inputs with their layouts, a
 * progress bar, a text view and a guideline. bind checks thirteen child ids in a fixed order and
 * builds the binding only when all are present. The fields are public and final, so callers read
 * them directly and reach the root through getRoot. A missing child ends the search at once and is
 * reported by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileEditBinding2 implements ViewBinding {
    /**
     * Typed as CoordinatorLayout and returned by getRoot; bind casts its argument to this type
     * only after all lookups succeed.
     */
    private final CoordinatorLayout rootView;
    
    public final FrameLayout editPicContainer;
    public final TextView firmwareVersionTextView;
    /**
     * The TextInputLayout and the TextInputEditText are found separately by their own ids; bind
     * does not check that one contains the other.
     */
    public final TextInputLayout firstNameTextInput;
    public final FrameLayout frameLayout;
    /**
     * Filled from the id guideline2; the field name drops the numeral, so that id, not the field
     * name, is what the layout must contain.
     */
    public final Guideline guideline;
    public final FrameLayout imageViewContainer;
    public final TextInputEditText nameEditText;
    public final NestedScrollView nestedScrollView;
    public final ImageView profileImageView;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    /**
     * Typed as AutoCompleteTextView, unlike nameEditText, so the cast in bind fails with
     * ClassCastException if the view under use_case_edit_text is any other kind.
     */
    public final AutoCompleteTextView useCaseEditText;
    public final TextInputLayout useCaseTextInput;
    
    private ProfileEditBinding2(final CoordinatorLayout rootView,
                                final FrameLayout editPicContainer,
                                final TextView firmwareVersionTextView,
                                final TextInputLayout firstNameTextInput,
                                final FrameLayout frameLayout,
                                final Guideline guideline,
                                final FrameLayout imageViewContainer,
                                final TextInputEditText nameEditText,
                                final NestedScrollView nestedScrollView,
                                final ImageView profileImageView,
                                final ProgressBar progressBar,
                                final MaterialToolbar toolbar,
                                final AutoCompleteTextView useCaseEditText,
                                final TextInputLayout useCaseTextInput) {
        this.rootView = rootView;
        this.editPicContainer = editPicContainer;
        this.firmwareVersionTextView = firmwareVersionTextView;
        this.firstNameTextInput = firstNameTextInput;
        this.frameLayout = frameLayout;
        this.guideline = guideline;
        this.imageViewContainer = imageViewContainer;
        this.nameEditText = nameEditText;
        this.nestedScrollView = nestedScrollView;
        this.profileImageView = profileImageView;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.useCaseEditText = useCaseEditText;
        this.useCaseTextInput = useCaseTextInput;
    }
    
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
    
    /**
     * The order below is the order in which absence is detected: if both edit_pic_container and
     * toolbar were missing, only edit_pic_container would be named in the exception, because the
     * search never reaches toolbar.
     */
    public static ProfileEditBinding2 bind(final View rootView) {
        // Holds the id being searched; when a lookup yields null the nested ifs are left with id
        // unchanged, which is how the message below names the missing view.
        int id;
        // Nothing breaks to this label; falling out of the block through a failed null check is
        // the only way to reach the throw below.
        missingId: {
            id = R.id.edit_pic_container;
            final FrameLayout editPicContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (editPicContainer != null) {
                id = R.id.firmware_version_text_view;
                final TextView firmwareVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (firmwareVersionTextView != null) {
                    id = R.id.first_name_text_input;
                    final TextInputLayout firstNameTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                    if (firstNameTextInput != null) {
                        id = R.id.frameLayout;
                        final FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                        if (frameLayout != null) {
                            id = R.id.guideline2;
                            final Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
                            if (guideline != null) {
                                id = R.id.image_view_container;
                                final FrameLayout imageViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (imageViewContainer != null) {
                                    id = R.id.name_edit_text;
                                    final TextInputEditText nameEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                    if (nameEditText != null) {
                                        id = R.id.nested_scroll_view;
                                        // Found as a child of the root, so this NestedScrollView
                                        // is a separate view from the CoordinatorLayout returned
                                        // by getRoot.
                                        final NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                        if (nestedScrollView != null) {
                                            id = R.id.profile_image_view;
                                            final ImageView profileImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (profileImageView != null) {
                                                id = R.id.progress_bar;
                                                final ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                if (progressBar != null) {
                                                    id = R.id.toolbar;
                                                    final MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                    if (toolbar != null) {
                                                        id = R.id.use_case_edit_text;
                                                        final AutoCompleteTextView useCaseEditText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (useCaseEditText != null) {
                                                            id = R.id.use_case_text_input;
                                                            final TextInputLayout useCaseTextInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (useCaseTextInput != null) {
                                                                // Reached only after all thirteen lookups passed;
                                                                // the root cast comes last, so a wrong root type
                                                                // surfaces as ClassCastException only when every
                                                                // child exists.
                                                                return new ProfileEditBinding2((CoordinatorLayout)rootView, editPicContainer, firmwareVersionTextView, firstNameTextInput, frameLayout, guideline, imageViewContainer, nameEditText, nestedScrollView, profileImageView, progressBar, toolbar, useCaseEditText, useCaseTextInput);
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
        // Example: with the first eleven views found but use_case_edit_text absent, id here is
        // R.id.use_case_edit_text and the exception text ends with that id's full resource name.
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
