/*
 * Computes whether the account profile screen may continue and publishes the result through a
 * SingleLiveEvent exposed as read-only LiveData.
 */
package com.mirodor.app.ui.onboarding;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent;

public final class AccountProfileViewModel extends ViewModel {
    private final SingleLiveEvent<java.lang.Boolean> mutableContinueEnabled = new SingleLiveEvent<>();
    private final androidx.lifecycle.LiveData<java.lang.Boolean> continueEnabled = mutableContinueEnabled;
    
    private final boolean canContinue(boolean isChecked, java.lang.String accountName) {
        // Both conditions must hold. For example, checked with "Ann" gives true, while checked
        // with "" or unchecked with "Ann" gives false; whitespace counts as content.
        return isChecked && accountName.length() > 0;
    }
    
    public final androidx.lifecycle.LiveData<java.lang.Boolean> getContinueEnabled() {
        return continueEnabled;
    }
    
    public final void updateContinueEnabled(boolean isChecked,
    java.lang.String accountName) {
        Intrinsics.checkNotNullParameter(accountName, "accountName");
        // Uses setValue, so the caller must be on the main thread.
        mutableContinueEnabled.setValue(canContinue(isChecked, accountName));
    }
}
