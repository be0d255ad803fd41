/*
 * Holds eighteen public static callbacks. Each is made by passing false and a stateless singleton
 * from this package to y0.c_2.c, along with the same integer key that singleton passes to m_2.V.
 * Six fields are vy.q_2 callbacks taking an r0_2, a composer and an int, and the other twelve are
 * vy.p_2 callbacks taking a composer and an int. All are built once during class initialization,
 * in field order, after instance. Each getter reads its static field directly, so callers see
 * whatever value the field holds at the time.
 */
package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import b0.r0_2;

import jy.c0_2;

import r0.k_2;

import vy.p_2;
import vy.q_2;

/* Composable lambda singletons used by the pet wearer profile view. */
public final class PetWearerProfileComposables {
    /**
     * The getters are instance methods, so callers reach the static fields through this object. It
     * holds no state of its own.
     */
    public static final PetWearerProfileComposables instance = new PetWearerProfileComposables();
    /**
     * The cast through the raw type compiles without checking type arguments. At run time only the
     * raw interface is checked, so y0.c_2.c must return a vy.q_2, or class initialization fails
     * with ClassCastException.
     */
    public static q_2<r0_2, k_2, Integer, c0_2> textButtonLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(1724360664, false, TextButtonLabel.INSTANCE);
    /**
     * Key 1038593046 matches the one CloseButtonLabel passes to m_2.V. Changing one without the
     * other makes them disagree.
     */
    public static q_2<r0_2, k_2, Integer, c0_2> closeButtonLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(1038593046, false, CloseButtonLabel.INSTANCE);
    /**
     * The two-parameter fields use vy.p_2 with the same raw-then-generic cast, so the result must
     * implement vy.p_2.
     */
    public static p_2<k_2, Integer, c0_2> subtitleText = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(203872817, false, SubtitleText.INSTANCE);
    public static q_2<r0_2, k_2, Integer, c0_2> retryButtonLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(-1225927980, false, RetryButtonLabel.INSTANCE);
    public static q_2<r0_2, k_2, Integer, c0_2> cancelButtonLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(-870042773, false, CancelButtonLabel.INSTANCE);
    /**
     * dismissButtonLabel and closeButtonLabel wrap classes that pass the same close string but use
     * different keys.
     */
    public static q_2<r0_2, k_2, Integer, c0_2> dismissButtonLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(493786957, false, DismissButtonLabel.INSTANCE);
    public static p_2<k_2, Integer, c0_2> fieldLabel = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-689185368, false, FieldLabel.INSTANCE);
    public static p_2<k_2, Integer, c0_2> fieldLabelAlt = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-1720646585, false, FieldLabelAlt.INSTANCE);
    public static p_2<k_2, Integer, c0_2> errorIcon = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-325484242, false, ErrorIcon.INSTANCE);
    public static p_2<k_2, Integer, c0_2> errorTrailingIcon = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(962691788, false, ErrorTrailingIcon.INSTANCE);
    public static p_2<k_2, Integer, c0_2> errorTrailingIconAlt = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(992241795, false, ErrorTrailingIconAlt.INSTANCE);
    public static p_2<k_2, Integer, c0_2> secondaryTextLabel = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-701229890, false, SecondaryTextLabel.INSTANCE);
    public static p_2<k_2, Integer, c0_2> errorIconWarning = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(987466052, false, ErrorIconWarning.INSTANCE);
    public static p_2<k_2, Integer, c0_2> textLabel = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(28783372, false, TextLabel.INSTANCE);
    public static p_2<k_2, Integer, c0_2> errorIconHint = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-1324333166, false, ErrorIconHint.INSTANCE);
    public static p_2<k_2, Integer, c0_2> textLabelHint = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(856880195, false, TextLabelHint.INSTANCE);
    public static p_2<k_2, Integer, c0_2> errorIconCaption = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(1886977865, false, ErrorIconCaption.INSTANCE);
    /**
     * The fields are not final, so reassigning one changes what its getter returns from then on.
     */
    public static q_2<r0_2, k_2, Integer, c0_2> buttonLabel = (q_2<r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(1972277721, false, ButtonLabel.INSTANCE);

    /**
     * Returns the field's current reference each time, so a later reassignment shows here.
     */
    public final q_2<r0_2, k_2, Integer, c0_2> getTextButtonLabel() {
        return textButtonLabel;
    }

    public final p_2<k_2, Integer, c0_2> getErrorTrailingIcon() {
        return errorTrailingIcon;
    }

    public final p_2<k_2, Integer, c0_2> getErrorTrailingIconAlt() {
        return errorTrailingIconAlt;
    }

    public final p_2<k_2, Integer, c0_2> getSecondaryTextLabel() {
        return secondaryTextLabel;
    }

    public final p_2<k_2, Integer, c0_2> getErrorIconWarning() {
        return errorIconWarning;
    }

    public final p_2<k_2, Integer, c0_2> getTextLabel() {
        return textLabel;
    }

    public final p_2<k_2, Integer, c0_2> getErrorIconHint() {
        return errorIconHint;
    }

    public final p_2<k_2, Integer, c0_2> getTextLabelHint() {
        return textLabelHint;
    }

    public final p_2<k_2, Integer, c0_2> getErrorIconCaption() {
        return errorIconCaption;
    }

    public final q_2<r0_2, k_2, Integer, c0_2> getButtonLabel() {
        return buttonLabel;
    }

    public final q_2<r0_2, k_2, Integer, c0_2> getCloseButtonLabel() {
        return closeButtonLabel;
    }

    public final p_2<k_2, Integer, c0_2> getSubtitleText() {
        return subtitleText;
    }

    public final q_2<r0_2, k_2, Integer, c0_2> getRetryButtonLabel() {
        return retryButtonLabel;
    }

    public final q_2<r0_2, k_2, Integer, c0_2> getCancelButtonLabel() {
        return cancelButtonLabel;
    }

    public final q_2<r0_2, k_2, Integer, c0_2> getDismissButtonLabel() {
        return dismissButtonLabel;
    }

    public final p_2<k_2, Integer, c0_2> getFieldLabel() {
        return fieldLabel;
    }

    public final p_2<k_2, Integer, c0_2> getFieldLabelAlt() {
        return fieldLabelAlt;
    }

    public final p_2<k_2, Integer, c0_2> getErrorIcon() {
        return errorIcon;
    }
}
