/*
 * Turns a phone-number submission into UI events. The view model holds four event sources, each
 * exposed read-only as LiveData, and submitPhoneNumber decides which of them fire based on the
 * caller's validity flag. A valid number marks submitting and posts itself as the navigation
 * target; an invalid one posts a fixed error text instead.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import livedata.SingleLiveEvent;

public final class PhoneVerificationViewModel extends ViewModel {

    private final SingleLiveEvent<String> mutableNavigateTo;

    private final LiveData<String> navigateTo;

    private final SingleLiveEvent<Boolean> mutableValid;

    private final LiveData<Boolean> valid;

    private final SingleLiveEvent<Boolean> mutableSubmitting;

    private final LiveData<Boolean> submitting;

    private final SingleLiveEvent<String> mutableErrorMessage;

    private final LiveData<String> errorMessage;

    public PhoneVerificationViewModel() {
        // Each event source is shared by a private writable field and a public LiveData field, so
        // observers read exactly what this class sets.
        SingleLiveEvent<String> singleLiveEvent = new SingleLiveEvent<>();
        this.mutableNavigateTo = singleLiveEvent;
        this.navigateTo = singleLiveEvent;
        SingleLiveEvent<Boolean> singleLiveEvent2 = new SingleLiveEvent<>();
        this.mutableValid = singleLiveEvent2;
        this.valid = singleLiveEvent2;
        SingleLiveEvent<Boolean> singleLiveEvent3 = new SingleLiveEvent<>();
        this.mutableSubmitting = singleLiveEvent3;
        this.submitting = singleLiveEvent3;
        SingleLiveEvent<String> singleLiveEvent4 = new SingleLiveEvent<>();
        this.mutableErrorMessage = singleLiveEvent4;
        this.errorMessage = singleLiveEvent4;
    }

    public final LiveData<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final LiveData<String> getNavigateTo() {
        return this.navigateTo;
    }

    public final LiveData<Boolean> getSubmitting() {
        return this.submitting;
    }

    public final LiveData<Boolean> getValid() {
        return this.valid;
    }

    public final void submitPhoneNumber(boolean isValid, String phoneNumber) {
        SingleLiveEvent<String> singleLiveEvent;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        // valid is reset to false on every submission, before either branch runs.
        this.mutableValid.setValue(Boolean.FALSE);
        if (isValid) {
            this.mutableSubmitting.setValue(Boolean.TRUE);
            singleLiveEvent = this.mutableNavigateTo;
        } else {
            singleLiveEvent = this.mutableErrorMessage;
            // Reusing phoneNumber as the payload lets one setValue at the end serve both branches.
            // For example, isValid false sends this text to errorMessage and leaves submitting and
            // navigateTo untouched.
            phoneNumber = "Please enter a valid phone number.";
        }
        singleLiveEvent.setValue(phoneNumber);
    }
}
