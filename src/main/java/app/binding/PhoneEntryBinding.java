/*
 * Binds a phone number entry screen. It exposes the country code picker, the number field with its
 * input layout, and a confirm button. The caller passes an already inflated view to bind, which
 * finds all four children by id in order. bind then returns an instance around the FrameLayout
 * root, or throws on the first child that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.mirodor.app.R;

public final class PhoneEntryBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final CountryCodePicker ccp;

    public final MaterialButton confirmButton;

    public final TextInputEditText phoneEditText;

    /**
     * The input layout wraps phoneEditText, but both are looked up separately by id, so either one
     * missing fails bind.
     */
    public final TextInputLayout phoneTextInput;

    private PhoneEntryBinding(FrameLayout rootView, CountryCodePicker ccp,
            MaterialButton confirmButton, TextInputEditText phoneEditText,
            TextInputLayout phoneTextInput) {
        this.rootView = rootView;
        this.ccp = ccp;
        this.confirmButton = confirmButton;
        this.phoneEditText = phoneEditText;
        this.phoneTextInput = phoneTextInput;
    }

    /**
     * The labelled block keeps a single error path. Each null check breaks to it with id set to
     * the id just tried, so if ccp is missing, the message names ccp even when the other three are
     * present as well.
     */
    public static PhoneEntryBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.ccp;
            CountryCodePicker ccp = (CountryCodePicker) ViewBindings.findChildViewById(view, id);
            if (ccp == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.phone_edit_text;
            TextInputEditText phoneEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (phoneEditText == null) {
                break missingId;
            }

            id = R.id.phone_text_input;
            TextInputLayout phoneTextInput = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (phoneTextInput == null) {
                break missingId;
            }

            // Casting the root to FrameLayout happens only here, so a wrong root class is reported
            // only when all four children exist.
            return new PhoneEntryBinding((FrameLayout) view, ccp, confirmButton, phoneEditText, phoneTextInput);
        }
        // Turns the numeric id into its package:id/name string for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
