/*
 * Gathers the drawing pieces of the phone-number editing screen into static fields. Each field is
 * built once by y0.c_2.c from an integer key, false and the shared INSTANCE of one class in this
 * package. Fields typed p_2 take a composer and an Integer of changed flags. Fields typed q_2
 * first take a receiver: b0.r0_2 for the button texts, or f_2 for the item texts. Callers read
 * them through the getters.
 */
package com.mirodor.app.ui.account;

import c0.f_2;

import jy.c0_2;

import r0.k_2;

import vy.p_2;
import vy.q_2;

/**
 * Composable lambda singletons used by EditPhoneNumberFragment.
 */
public final class EditPhoneNumberComposables {
    /**
     * Provides one object so the getters can be called as instance methods. All the state it
     * exposes sits in the static fields.
     */
    public static final EditPhoneNumberComposables INSTANCE = new EditPhoneNumberComposables();

    /**
     * Each key given to y0.c_2.c equals the key that the wrapped class passes to m_2.V, for
     * example 1272919428 for TopBarTitle, so the two must change together. The cast through the
     * raw p_2 type attaches the generic parameters to the result.
     */
    public static p_2<k_2, Integer, c0_2> topBarTitle = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(1272919428, false, TopBarTitle.INSTANCE);

    public static p_2<k_2, Integer, c0_2> backIcon = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-1800569531, false, BackIcon.INSTANCE);

    /**
     * cancelButtonText, retryButtonText, continueButtonText, confirmButtonText and
     * submitButtonText are typed q_2 because their content first takes a b0.r0_2 receiver.
     */
    public static q_2<b0.r0_2, k_2, Integer, c0_2> cancelButtonText = (q_2<b0.r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(-1828115915, false, CancelButtonText.INSTANCE);

    public static p_2<k_2, Integer, c0_2> hintText = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(561717487, false, HintText.INSTANCE);

    public static p_2<k_2, Integer, c0_2> labelText = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(320020174, false, LabelText.INSTANCE);

    public static q_2<b0.r0_2, k_2, Integer, c0_2> retryButtonText = (q_2<b0.r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(1630056438, false, RetryButtonText.INSTANCE);

    public static q_2<b0.r0_2, k_2, Integer, c0_2> continueButtonText = (q_2<b0.r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(1146661812, false, ContinueButtonText.INSTANCE);

    public static p_2<k_2, Integer, c0_2> errorText = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-275077456, false, ErrorText.INSTANCE);

    public static p_2<k_2, Integer, c0_2> phoneHintText = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-516774769, false, PhoneHintText.INSTANCE);

    public static p_2<k_2, Integer, c0_2> themedIconBox = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(-668266324, false, ThemedIconBox.INSTANCE);

    public static p_2<k_2, Integer, c0_2> secondaryLabel = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(2001244012, false, SecondaryLabel.INSTANCE);

    /**
     * itemHeaderText and itemFooterText take an f_2 receiver instead of b0.r0_2, matching the
     * Content signatures of their classes.
     */
    public static q_2<f_2, k_2, Integer, c0_2> itemHeaderText = (q_2<f_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(-1502793463, false, ItemHeaderText.INSTANCE);

    public static p_2<k_2, Integer, c0_2> plainLabel = (p_2<k_2, Integer, c0_2>) (p_2) y0.c_2.c(1407618084, false, PlainLabel.INSTANCE);

    public static q_2<f_2, k_2, Integer, c0_2> itemFooterText = (q_2<f_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(970414347, false, ItemFooterText.INSTANCE);

    public static q_2<b0.r0_2, k_2, Integer, c0_2> confirmButtonText = (q_2<b0.r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(2027277249, false, ConfirmButtonText.INSTANCE);

    public static q_2<b0.r0_2, k_2, Integer, c0_2> submitButtonText = (q_2<b0.r0_2, k_2, Integer, c0_2>) (q_2) y0.c_2.c(762490676, false, SubmitButtonText.INSTANCE);

    /**
     * The fields are public, static and not final, so each getter returns whatever was last
     * assigned, which need not be the value built at class load.
     */
    public final p_2<k_2, Integer, c0_2> getTopBarTitle() {
        return topBarTitle;
    }

    public final p_2<k_2, Integer, c0_2> getThemedIconBox() {
        return themedIconBox;
    }

    public final p_2<k_2, Integer, c0_2> getSecondaryLabel() {
        return secondaryLabel;
    }

    public final q_2<f_2, k_2, Integer, c0_2> getItemHeaderText() {
        return itemHeaderText;
    }

    public final p_2<k_2, Integer, c0_2> getPlainLabel() {
        return plainLabel;
    }

    public final q_2<f_2, k_2, Integer, c0_2> getItemFooterText() {
        return itemFooterText;
    }

    public final q_2<b0.r0_2, k_2, Integer, c0_2> getConfirmButtonText() {
        return confirmButtonText;
    }

    public final q_2<b0.r0_2, k_2, Integer, c0_2> getSubmitButtonText() {
        return submitButtonText;
    }

    public final p_2<k_2, Integer, c0_2> getBackIcon() {
        return backIcon;
    }

    public final q_2<b0.r0_2, k_2, Integer, c0_2> getCancelButtonText() {
        return cancelButtonText;
    }

    public final p_2<k_2, Integer, c0_2> getHintText() {
        return hintText;
    }

    public final p_2<k_2, Integer, c0_2> getLabelText() {
        return labelText;
    }

    public final q_2<b0.r0_2, k_2, Integer, c0_2> getRetryButtonText() {
        return retryButtonText;
    }

    public final q_2<b0.r0_2, k_2, Integer, c0_2> getContinueButtonText() {
        return continueButtonText;
    }

    public final p_2<k_2, Integer, c0_2> getErrorText() {
        return errorText;
    }

    public final p_2<k_2, Integer, c0_2> getPhoneHintText() {
        return phoneHintText;
    }
}
