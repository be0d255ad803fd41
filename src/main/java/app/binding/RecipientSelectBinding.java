/*
 * Binds a ConstraintLayout-rooted screen of four MaterialCardView choices, each paired with its
 * own TextView, plus a NestedScrollView and a title TextView. bind looks up all ten descendants by
 * id, card before its text in each pair, and passes them to the private constructor. The first
 * missing id aborts with an exception instead. The resulting fields are final, so each keeps the
 * view found at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mirodor.app.R;

public final class RecipientSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A card and its text are separate lookups, so a text view counts as found wherever it sits
     * beneath the root. Nothing here checks that it is inside its card.
     */
    @NonNull
    public final MaterialCardView forFamilyMemberCard;

    @NonNull
    public final TextView forFamilyMemberText;

    @NonNull
    public final MaterialCardView forMyselfCard;

    @NonNull
    public final TextView forMyselfText;

    @NonNull
    public final MaterialCardView forOtherCard;

    @NonNull
    public final TextView forOtherText;

    @NonNull
    public final MaterialCardView forPetCard;

    @NonNull
    public final TextView forPetText;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView title;

    /**
     * Parameter order matches the lookup order in bind. Adding a view means adding a parameter, a
     * field and a lookup in matching places.
     */
    private RecipientSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView forFamilyMemberCard, @NonNull TextView forFamilyMemberText,
            @NonNull MaterialCardView forMyselfCard, @NonNull TextView forMyselfText,
            @NonNull MaterialCardView forOtherCard, @NonNull TextView forOtherText,
            @NonNull MaterialCardView forPetCard, @NonNull TextView forPetText,
            @NonNull NestedScrollView scrollView, @NonNull TextView title) {
        this.rootView = rootView;
        this.forFamilyMemberCard = forFamilyMemberCard;
        this.forFamilyMemberText = forFamilyMemberText;
        this.forMyselfCard = forMyselfCard;
        this.forMyselfText = forMyselfText;
        this.forOtherCard = forOtherCard;
        this.forOtherText = forOtherText;
        this.forPetCard = forPetCard;
        this.forPetText = forPetText;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ViewGroup whose subtree holds all ten ids, and must itself be a
     * ConstraintLayout. For a root that is not a ViewGroup, findChildViewById returns null at
     * once, so the error names for_family_member_card.
     */
    @NonNull
    public static RecipientSelectBinding bind(@NonNull View rootView) {
        // Looks up every required child view; on the first one missing, breaks out with its id.
        int id;
        missingId: {
            id = R.id.for_family_member_card;
            MaterialCardView forFamilyMemberCard = ViewBindings.findChildViewById(rootView, id);
            if (forFamilyMemberCard == null) {
                break missingId;
            }

            id = R.id.for_family_member_text_view;
            TextView forFamilyMemberText = ViewBindings.findChildViewById(rootView, id);
            if (forFamilyMemberText == null) {
                break missingId;
            }

            // Example: if for_family_member_card and its text are present but for_myself_card is
            // absent, the break here leaves id at R.id.for_myself_card and the other seven lookups
            // never run.
            id = R.id.for_myself_card;
            MaterialCardView forMyselfCard = ViewBindings.findChildViewById(rootView, id);
            if (forMyselfCard == null) {
                break missingId;
            }

            id = R.id.for_myself_text_view;
            TextView forMyselfText = ViewBindings.findChildViewById(rootView, id);
            if (forMyselfText == null) {
                break missingId;
            }

            id = R.id.for_other_card;
            MaterialCardView forOtherCard = ViewBindings.findChildViewById(rootView, id);
            if (forOtherCard == null) {
                break missingId;
            }

            id = R.id.for_other_text_view;
            TextView forOtherText = ViewBindings.findChildViewById(rootView, id);
            if (forOtherText == null) {
                break missingId;
            }

            id = R.id.for_pet_card;
            MaterialCardView forPetCard = ViewBindings.findChildViewById(rootView, id);
            if (forPetCard == null) {
                break missingId;
            }

            id = R.id.for_pet_text_view;
            TextView forPetText = ViewBindings.findChildViewById(rootView, id);
            if (forPetText == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // title is the last lookup, so its absence is reported only when all nine earlier
            // views are present.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all ten locals are non-null. The cast then checks the root type
            // last.
            return new RecipientSelectBinding((ConstraintLayout) rootView, forFamilyMemberCard,
                    forFamilyMemberText, forMyselfCard, forMyselfText, forOtherCard, forOtherText,
                    forPetCard, forPetText, scrollView, title);
        }
        // getResourceName converts the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
