/*
 * Binds a verification code screen that has a PIN entry field with confirm and resend buttons
 * under a FrameLayout root. The caller passes an inflated view to bind. bind finds the three
 * children by id in order and either returns an instance or throws, naming the first one that is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;
import com.mirodor.customviews.PinEntryEditText;

public final class VerificationCodeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final MaterialButton confirmButton;

    public final MaterialButton resendButton;

    /**
     * The cast requires the layout to use this PinEntryEditText class for the field with id
     * verification_code_pin_entry.
     */
    public final PinEntryEditText verificationCodePinEntry;

    private VerificationCodeBinding(FrameLayout rootView, MaterialButton confirmButton,
            MaterialButton resendButton, PinEntryEditText verificationCodePinEntry) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.verificationCodePinEntry = verificationCodePinEntry;
    }

    /**
     * If both buttons are missing, only confirm_button is reported, because its check comes first
     * and breaks straight to the error path.
     */
    public static VerificationCodeBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.confirm_button;
            MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.resend_button;
            MaterialButton resendButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (resendButton == null) {
                break missingId;
            }

            id = R.id.verification_code_pin_entry;
            PinEntryEditText verificationCodePinEntry = (PinEntryEditText) ViewBindings.findChildViewById(view, id);
            if (verificationCodePinEntry == null) {
                break missingId;
            }

            // The root cast to FrameLayout runs only after all three lookups succeed.
            return new VerificationCodeBinding((FrameLayout) view, confirmButton, resendButton, verificationCodePinEntry);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
