/*
 * Holds typed references to twenty-two descendants of a ConstraintLayout-rooted view tree. These
 * include plain text fields with _amex counterparts, the creditCard and paypalCard layouts with
 * their own name fields, two buttons, a progress bar, a scroll container and a PinEntryEditText.
 * The static bind method resolves each view by id in the order the constructor takes them, and
 * builds the binding only when all are found. Otherwise it throws, naming the first id that
 * failed. Every field is required, so all the parallel views must exist in the tree at the same
 * time.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;
import com.mirodor.customviews.PinEntryEditText;

public final class CreditCardBinding implements ViewBinding {
    /**
     * Separate from creditCard and paypalCard, which are ConstraintLayouts found below the root.
     * getRoot returns only this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout creditCard;

    /**
     * Typed as a RelativeLayout, unlike creditCard. If the layout used another class under
     * credit_card_amex, the assignment in bind would fail with ClassCastException rather than
     * yield null.
     */
    @NonNull
    public final RelativeLayout creditCardAmex;

    @NonNull
    public final FrameLayout creditCardContainer;

    @NonNull
    public final TextView creditCardNumber;

    @NonNull
    public final TextView creditCardNumberAmex;

    @NonNull
    public final TextView expiration;

    @NonNull
    public final TextView expirationAmex;

    @NonNull
    public final TextView firstName;

    @NonNull
    public final TextView firstNameAmex;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView lastName;

    @NonNull
    public final TextView lastNameAmex;

    @NonNull
    public final LinearLayout nameContainer;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final MaterialButton notMyCreditCardButton;

    /**
     * A second ConstraintLayout besides creditCard, with its own name fields paypalFirstName and
     * paypalLastName rather than sharing firstName and lastName.
     */
    @NonNull
    public final ConstraintLayout paypalCard;

    @NonNull
    public final TextView paypalFirstName;

    @NonNull
    public final TextView paypalLastName;

    @NonNull
    public final TextView privacyNotice;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialButton verifyButton;

    /**
     * Typed as the custom PinEntryEditText, so the view under zip_code_edit_text must be that
     * class or a subclass. A plain EditText there would make bind throw ClassCastException.
     */
    @NonNull
    public final PinEntryEditText zipCodeEditText;

    /**
     * Private and reached only from bind, so no binding exists with a null field. Parameters are
     * sorted by view id name, the same order bind uses, which shows where a new view's parameter,
     * field and lookup belong.
     */
    private CreditCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout creditCard, @NonNull RelativeLayout creditCardAmex,
            @NonNull FrameLayout creditCardContainer, @NonNull TextView creditCardNumber,
            @NonNull TextView creditCardNumberAmex, @NonNull TextView expiration,
            @NonNull TextView expirationAmex, @NonNull TextView firstName,
            @NonNull TextView firstNameAmex, @NonNull ImageView imageView,
            @NonNull TextView lastName, @NonNull TextView lastNameAmex,
            @NonNull LinearLayout nameContainer, @NonNull NestedScrollView nestedScrollView,
            @NonNull MaterialButton notMyCreditCardButton, @NonNull ConstraintLayout paypalCard,
            @NonNull TextView paypalFirstName, @NonNull TextView paypalLastName,
            @NonNull TextView privacyNotice, @NonNull ProgressBar progressBar,
            @NonNull MaterialButton verifyButton, @NonNull PinEntryEditText zipCodeEditText) {
        // Fields are final and set once here, so the binding keeps pointing at these exact views
        // even if the tree changes later.
        this.rootView = rootView;
        this.creditCard = creditCard;
        this.creditCardAmex = creditCardAmex;
        this.creditCardContainer = creditCardContainer;
        this.creditCardNumber = creditCardNumber;
        this.creditCardNumberAmex = creditCardNumberAmex;
        this.expiration = expiration;
        this.expirationAmex = expirationAmex;
        this.firstName = firstName;
        this.firstNameAmex = firstNameAmex;
        this.imageView = imageView;
        this.lastName = lastName;
        this.lastNameAmex = lastNameAmex;
        this.nameContainer = nameContainer;
        this.nestedScrollView = nestedScrollView;
        this.notMyCreditCardButton = notMyCreditCardButton;
        this.paypalCard = paypalCard;
        this.paypalFirstName = paypalFirstName;
        this.paypalLastName = paypalLastName;
        this.privacyNotice = privacyNotice;
        this.progressBar = progressBar;
        this.verifyButton = verifyButton;
        this.zipCodeEditText = zipCodeEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A mismatch between a view's class in the layout and its local type here surfaces as
     * ClassCastException at that lookup, not as the missing-view error, because findChildViewById
     * casts whatever it finds.
     */
    @NonNull
    public static CreditCardBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId: {
            // With twenty-two sequential checks, the reported id is whichever absent view comes
            // first. For example, if credit_card_number and zip_code_edit_text are both missing,
            // only credit_card_number is named.
            id = R.id.credit_card;
            ConstraintLayout creditCard = ViewBindings.findChildViewById(rootView, id);
            if (creditCard == null) {
                break missingId;
            }

            // Each plain view and its _amex counterpart are looked up independently, so the layout
            // must contain both variants for bind to succeed.
            id = R.id.credit_card_amex;
            RelativeLayout creditCardAmex = ViewBindings.findChildViewById(rootView, id);
            if (creditCardAmex == null) {
                break missingId;
            }

            id = R.id.credit_card_container;
            FrameLayout creditCardContainer = ViewBindings.findChildViewById(rootView, id);
            if (creditCardContainer == null) {
                break missingId;
            }

            id = R.id.credit_card_number;
            TextView creditCardNumber = ViewBindings.findChildViewById(rootView, id);
            if (creditCardNumber == null) {
                break missingId;
            }

            id = R.id.credit_card_number_amex;
            TextView creditCardNumberAmex = ViewBindings.findChildViewById(rootView, id);
            if (creditCardNumberAmex == null) {
                break missingId;
            }

            id = R.id.expiration;
            TextView expiration = ViewBindings.findChildViewById(rootView, id);
            if (expiration == null) {
                break missingId;
            }

            id = R.id.expiration_amex;
            TextView expirationAmex = ViewBindings.findChildViewById(rootView, id);
            if (expirationAmex == null) {
                break missingId;
            }

            id = R.id.first_name;
            TextView firstName = ViewBindings.findChildViewById(rootView, id);
            if (firstName == null) {
                break missingId;
            }

            id = R.id.first_name_amex;
            TextView firstNameAmex = ViewBindings.findChildViewById(rootView, id);
            if (firstNameAmex == null) {
                break missingId;
            }

            // The id imageView is mixed-case, unlike its neighbours. Matching uses the int
            // constant, so the casing only shows up in the name printed by the error.
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.last_name;
            TextView lastName = ViewBindings.findChildViewById(rootView, id);
            if (lastName == null) {
                break missingId;
            }

            id = R.id.last_name_amex;
            TextView lastNameAmex = ViewBindings.findChildViewById(rootView, id);
            if (lastNameAmex == null) {
                break missingId;
            }

            id = R.id.name_container;
            LinearLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
            if (nameContainer == null) {
                break missingId;
            }

            // findChildViewById searches the whole subtree under each child of rootView. This view
            // and the others may therefore sit at any depth, for example inside nestedScrollView,
            // not only as direct children.
            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.not_my_credit_card_button;
            MaterialButton notMyCreditCardButton = ViewBindings.findChildViewById(rootView, id);
            if (notMyCreditCardButton == null) {
                break missingId;
            }

            id = R.id.paypal_card;
            ConstraintLayout paypalCard = ViewBindings.findChildViewById(rootView, id);
            if (paypalCard == null) {
                break missingId;
            }

            id = R.id.paypal_first_name;
            TextView paypalFirstName = ViewBindings.findChildViewById(rootView, id);
            if (paypalFirstName == null) {
                break missingId;
            }

            id = R.id.paypal_last_name;
            TextView paypalLastName = ViewBindings.findChildViewById(rootView, id);
            if (paypalLastName == null) {
                break missingId;
            }

            id = R.id.privacy_notice;
            TextView privacyNotice = ViewBindings.findChildViewById(rootView, id);
            if (privacyNotice == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.verify_button;
            MaterialButton verifyButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyButton == null) {
                break missingId;
            }

            id = R.id.zip_code_edit_text;
            PinEntryEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (zipCodeEditText == null) {
                break missingId;
            }

            // The root is cast only after every lookup passes, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than with the missing-view
            // error.
            return new CreditCardBinding((ConstraintLayout) rootView, creditCard, creditCardAmex,
                    creditCardContainer, creditCardNumber, creditCardNumberAmex, expiration,
                    expirationAmex, firstName, firstNameAmex, imageView, lastName, lastNameAmex,
                    nameContainer, nestedScrollView, notMyCreditCardButton, paypalCard,
                    paypalFirstName, paypalLastName, privacyNotice, progressBar, verifyButton,
                    zipCodeEditText);
        }
        // Example: for an absent verify_button, the text is the fixed prefix followed by the full
        // resource name ending in id/verify_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
