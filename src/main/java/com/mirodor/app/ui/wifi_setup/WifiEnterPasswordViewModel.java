/*
 * Holds the state of the Wi-Fi password screen: the chosen network, validation results, error
 * text, the accepted password and keyboard visibility. Each value sits in a private
 * MutableLiveData that is exposed through a read-only LiveData. setSelectedWifi must be called
 * first, because validatePassword and submit read the network's security code to pick a rule
 * before publishing their outcome for the fragment to observe.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class WifiEnterPasswordViewModel extends ViewModel {
    /**
     * True enables the connect button in the fragment. validatePassword stores its validity result
     * here, while submit sets false on entry and sets true again when it rejects the password.
     */
    private final MutableLiveData<Boolean> passwordErrorFlag = new MutableLiveData<>();
    private final LiveData<Boolean> passwordErrorFlagLive;
    private final MutableLiveData<Boolean> passwordValidMutable;
    private final LiveData<Boolean> passwordValidLive;
    private final MutableLiveData<String> wifiTitleMutable;
    private final LiveData<String> wifiTitleLive;
    private final MutableLiveData<String> errorMessageMutable;
    private final LiveData<String> errorMessageLive;
    private final MutableLiveData<String> passwordMutable;
    private final LiveData<String> passwordLive;
    private final MutableLiveData<Boolean> keyboardVisibleMutable;
    private final LiveData<Boolean> keyboardVisibleLive;
    /**
     * Set only by setSelectedWifi, and reading it while null throws
     * UninitializedPropertyAccessException.
     */
    private WifiAPModel selectedWifi;

    public WifiEnterPasswordViewModel() {
        super();
        this.passwordErrorFlagLive = this.passwordErrorFlag;
        this.passwordValidMutable = new MutableLiveData<>();
        this.passwordValidLive = this.passwordValidMutable;
        this.wifiTitleMutable = new MutableLiveData<>();
        this.wifiTitleLive = this.wifiTitleMutable;
        this.errorMessageMutable = new MutableLiveData<>();
        this.errorMessageLive = this.errorMessageMutable;
        this.passwordMutable = new MutableLiveData<>();
        this.passwordLive = this.passwordMutable;
        this.keyboardVisibleMutable = new MutableLiveData<>();
        this.keyboardVisibleLive = this.keyboardVisibleMutable;
    }

    /**
     * The keyboard is hidden before the password is published, because the fragment's password
     * observer navigates away immediately.
     */
    private final void submitPassword(String pw) {
        this.keyboardVisibleMutable.setValue(false);
        this.passwordMutable.setValue(pw);
    }

    public final void submit(String pw) {
        Intrinsics.checkNotNullParameter(pw, "pw");
        // This disables the connect button while the password is checked, and the button stays
        // disabled when the password is accepted.
        this.passwordErrorFlag.setValue(false);
        WifiAPModel wifi = this.selectedWifi;
        if(wifi == null) {
            // This call always throws, so the null assignment after it never runs.
            Intrinsics.throwUninitializedPropertyAccessException("selectedWifi");
            wifi = null;
        }

        // Security type "1" accepts only 5, 13 or 16 character keys
        if(Intrinsics.areEqual(wifi.getSecurity(), "1")) {
            boolean validFormat = pw.length() == 5 || pw.length() == 13 || pw.length() == 16 && (new Regex("\\A\\p{ASCII}*\\z")).matches(pw);

            if(!validFormat) {
                this.errorMessageMutable.setValue("Please make sure password format is correct.");
                this.passwordErrorFlag.setValue(true);
                return;
            }
        } else {
            WifiAPModel current = this.selectedWifi;
            if(current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("selectedWifi");
                current = null;
            }

            // Security codes starting with "209" or "400" fall through to the 8-character minimum,
            // and any other code skips the length check. For example, "abc123" is rejected for
            // security "2090" but submitted as is for security "3".
            if(!kotlin.text.StringsKt.startsWith(current.getSecurity(), "209", false)) {
                WifiAPModel checked = this.selectedWifi;
                if(checked == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedWifi");
                    checked = null;
                }

                if(!kotlin.text.StringsKt.startsWith(checked.getSecurity(), "400", false)) {
                    this.submitPassword(pw);
                    return;
                }
            }

            // A password of exactly 8 characters passes and one of 7 is rejected. The message
            // appears as a snackbar, and the flag re-enables the button.
            if(pw.length() < 8) {
                this.errorMessageMutable.setValue("Please make sure password is at least 8 characters and all ASCII characters.");
                this.passwordErrorFlag.setValue(true);
                return;
            }
        }

        this.submitPassword(pw);
    }

    /**
     * Runs on every text change. Unlike submit, it applies the 8-character minimum plus an ASCII
     * check to every security code other than "1", so "password" gives true and "pass" gives
     * false.
     */
    public final void validatePassword(String pw) {
        Intrinsics.checkNotNullParameter(pw, "pw");
        WifiAPModel wifi = this.selectedWifi;
        if(wifi == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selectedWifi");
            wifi = null;
        }

        boolean valid;
        if(Intrinsics.areEqual(wifi.getSecurity(), "1")) {
            valid = pw.length() == 5 || pw.length() == 13 || pw.length() == 16 && (new Regex("\\A\\p{ASCII}*\\z")).matches(pw);
        } else {
            valid = pw.length() >= 8 && (new Regex("\\A\\p{ASCII}*\\z")).matches(pw);
        }

        // Both outputs receive the same value: the flag drives the button's enabled state and
        // passwordValid drives its selected state.
        this.passwordErrorFlag.setValue(valid);
        this.passwordValidMutable.setValue(valid);
    }

    public final LiveData<Boolean> getPasswordErrorFlag() {
        return this.passwordErrorFlagLive;
    }

    public final LiveData<Boolean> getPasswordValid() {
        return this.passwordValidLive;
    }

    public final LiveData<String> getPassword() {
        return this.passwordLive;
    }

    public final LiveData<String> getErrorMessage() {
        return this.errorMessageLive;
    }

    public final LiveData<String> getWifiTitle() {
        return this.wifiTitleLive;
    }

    public final LiveData<Boolean> getKeyboardVisible() {
        return this.keyboardVisibleLive;
    }

    public final void setSelectedWifi(WifiAPModel selectedWifi) {
        Intrinsics.checkNotNullParameter(selectedWifi, "selectedWifi");
        this.selectedWifi = selectedWifi;
        // Publishing the SSID here is the only source of the fragment's title text.
        this.wifiTitleMutable.setValue(selectedWifi.getSsid());
    }
}
