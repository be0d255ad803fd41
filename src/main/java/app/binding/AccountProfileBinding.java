/*
 * Binds the views of the fragment_account_profile layout: an edit text, a text-input layout, a
 * button, a text view and a checkbox under a ConstraintLayout root. Callers either pass an already
 * inflated root to bind or call inflate, which creates the layout and then calls bind. Both paths
 * end in the private constructor, which only stores the references. Binding fails before any
 * object is built unless all five child IDs are found and the root is a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mirodor.app.R;

public final class AccountProfileBinding implements ViewBinding {
    public final TextInputEditText editText;
    public final TextInputLayout firstNameLayout;
    public final MaterialButton nextButton;
    public final TextView privacyPolicyText;
    public final CheckBox profileCheckbox;
    private final ConstraintLayout rootView;

    private AccountProfileBinding(ConstraintLayout constraintLayout, TextInputEditText textInputEditText, TextInputLayout textInputLayout, MaterialButton materialButton, TextView textView, CheckBox checkBox) {
        this.rootView = constraintLayout;
        this.editText = textInputEditText;
        this.firstNameLayout = textInputLayout;
        this.nextButton = materialButton;
        this.privacyPolicyText = textView;
        this.profileCheckbox = checkBox;
    }

    /**
     * Looks up each required child in a fixed order. Before each lookup it stores the ID being
     * searched in id, so when the first lookup returns null the exception names exactly that ID.
     * The root itself is cast, not searched, so a root of another type fails with
     * ClassCastException rather than the missing-view exception.
     */
    public static AccountProfileBinding bind(View view) {
        int id = R.id.edit_text;
        TextInputEditText textInputEditText = ViewBindings.findChildViewById(view, R.id.edit_text);
        if (textInputEditText != null) {
            id = R.id.first_name_edit_text;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, R.id.first_name_edit_text);
            if (textInputLayout != null) {
                id = R.id.next_button;
                MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.next_button);
                if (materialButton != null) {
                    id = R.id.privacy_policy_text;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.privacy_policy_text);
                    if (textView != null) {
                        id = R.id.profile_checkbox;
                        CheckBox checkBox = ViewBindings.findChildViewById(view, R.id.profile_checkbox);
                        if (checkBox != null) {
                            return new AccountProfileBinding((ConstraintLayout) view, textInputEditText, textInputLayout, materialButton, textView, checkBox);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the integer ID into its
        // package:type/entry form, so a layout without next_button, for example, reports that
        // entry rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, so viewGroup only supplies the root's layout params and
     * the root is not yet a child. The root is then added manually when attachToParent is true,
     * and in that case viewGroup must be non-null because addView is called on it.
     */
    public static AccountProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_account_profile, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
