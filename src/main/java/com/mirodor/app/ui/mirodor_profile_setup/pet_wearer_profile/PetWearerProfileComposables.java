package com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable lambda singletons used by the pet wearer profile view. */
public final class PetWearerProfileComposables {
    /**
     * One shared holder. The getters below read the static slots, so every caller gets the same
     * lambda objects.
     */
    public static final PetWearerProfileComposables instance = new PetWearerProfileComposables();
    /**
     * Each slot wraps one content singleton under an integer key. That key must equal the one the
     * class passes to m_2.V, e.g. 1724360664 for TextButtonLabel. The raw-type cast only restates
     * the generic signature.
     */
    public static Function3<RowScope, Composer, Integer, Unit> textButtonLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1724360664, false, TextButtonLabel.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> closeButtonLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1038593046, false, CloseButtonLabel.INSTANCE);
    /**
     * Function2 slots take a composer and an int and match classes built with super(2). Function3 slots also
     * take an RowScope receiver and use super(3).
     */
    public static Function2<Composer, Integer, Unit> subtitleText = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(203872817, false, SubtitleText.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> retryButtonLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1225927980, false, RetryButtonLabel.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> cancelButtonLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-870042773, false, CancelButtonLabel.INSTANCE);
    /**
     * closeButtonLabel and dismissButtonLabel show the same close string. Editing one class's text
     * does not change the other.
     */
    public static Function3<RowScope, Composer, Integer, Unit> dismissButtonLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(493786957, false, DismissButtonLabel.INSTANCE);
    /**
     * fieldLabel and fieldLabelAlt both show string id 2132019068 under different keys, so they
     * stay separate slots.
     */
    public static Function2<Composer, Integer, Unit> fieldLabel = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-689185368, false, FieldLabel.INSTANCE);
    public static Function2<Composer, Integer, Unit> fieldLabelAlt = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1720646585, false, FieldLabelAlt.INSTANCE);
    /**
     * All six error icon slots draw the same icon with the same description. Only their keys
     * differ.
     */
    public static Function2<Composer, Integer, Unit> errorIcon = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-325484242, false, ErrorIcon.INSTANCE);
    public static Function2<Composer, Integer, Unit> errorTrailingIcon = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(962691788, false, ErrorTrailingIcon.INSTANCE);
    public static Function2<Composer, Integer, Unit> errorTrailingIconAlt = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(992241795, false, ErrorTrailingIconAlt.INSTANCE);
    public static Function2<Composer, Integer, Unit> secondaryTextLabel = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-701229890, false, SecondaryTextLabel.INSTANCE);
    public static Function2<Composer, Integer, Unit> errorIconWarning = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(987466052, false, ErrorIconWarning.INSTANCE);
    public static Function2<Composer, Integer, Unit> textLabel = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(28783372, false, TextLabel.INSTANCE);
    public static Function2<Composer, Integer, Unit> errorIconHint = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1324333166, false, ErrorIconHint.INSTANCE);
    public static Function2<Composer, Integer, Unit> textLabelHint = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(856880195, false, TextLabelHint.INSTANCE);
    public static Function2<Composer, Integer, Unit> errorIconCaption = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1886977865, false, ErrorIconCaption.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> buttonLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1972277721, false, ButtonLabel.INSTANCE);

    /**
     * Returns whatever the static field holds at call time.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getTextButtonLabel() {
        return textButtonLabel;
    }

    public final Function2<Composer, Integer, Unit> getErrorTrailingIcon() {
        return errorTrailingIcon;
    }

    public final Function2<Composer, Integer, Unit> getErrorTrailingIconAlt() {
        return errorTrailingIconAlt;
    }

    public final Function2<Composer, Integer, Unit> getSecondaryTextLabel() {
        return secondaryTextLabel;
    }

    public final Function2<Composer, Integer, Unit> getErrorIconWarning() {
        return errorIconWarning;
    }

    public final Function2<Composer, Integer, Unit> getTextLabel() {
        return textLabel;
    }

    public final Function2<Composer, Integer, Unit> getErrorIconHint() {
        return errorIconHint;
    }

    public final Function2<Composer, Integer, Unit> getTextLabelHint() {
        return textLabelHint;
    }

    public final Function2<Composer, Integer, Unit> getErrorIconCaption() {
        return errorIconCaption;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getButtonLabel() {
        return buttonLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCloseButtonLabel() {
        return closeButtonLabel;
    }

    public final Function2<Composer, Integer, Unit> getSubtitleText() {
        return subtitleText;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getRetryButtonLabel() {
        return retryButtonLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getCancelButtonLabel() {
        return cancelButtonLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getDismissButtonLabel() {
        return dismissButtonLabel;
    }

    public final Function2<Composer, Integer, Unit> getFieldLabel() {
        return fieldLabel;
    }

    public final Function2<Composer, Integer, Unit> getFieldLabelAlt() {
        return fieldLabelAlt;
    }

    public final Function2<Composer, Integer, Unit> getErrorIcon() {
        return errorIcon;
    }
}
