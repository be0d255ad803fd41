package com.mirodor.app.ui.onboarding.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.a0_2;

import jy.c0_2;

/**
 * Holds the entered verification code and derives codeValid from it. A code counts as valid when
 * it has 6 or more characters.
 */
public final class VerificationCodeViewModel extends ViewModel {

    private final a0_2<String> code;

    private final a0_2<Boolean> mutableCodeValid;

    private final LiveData<Boolean> codeValid;

    private final a0_2<String> mutableSubmittedCode;

    private final LiveData<String> submittedCode;

    public VerificationCodeViewModel() {
        a0_2<String> codeData = new a0_2<>();
        this.code = codeData;
        a0_2<Boolean> codeValidData = new a0_2<>();
        this.mutableCodeValid = codeValidData;
        this.codeValid = codeValidData;
        a0_2<String> submittedCodeData = new a0_2<>();
        this.mutableSubmittedCode = submittedCodeData;
        this.submittedCode = submittedCodeData;

        // Re-evaluates whether the code is long enough each time it changes.
        final class CodeLengthCheck extends wy.q_2 implements vy.l_2 {
            CodeLengthCheck() {
                super(1);
            }

            public final void onCodeChanged(String str) {
                // Uses the same threshold as isCodeValid: "123456" gives true and "12345" gives
                // false.
                VerificationCodeViewModel.this.mutableCodeValid.o(Boolean.valueOf(str.length() >= 6));
            }

            @Override
            public Object invoke(Object obj) {
                onCodeChanged((String) obj);
                return c0_2.a;
            }
        }
        codeData.j(new FunctionObserver(new CodeLengthCheck()));
    }

    public final void submitCode() {
        if (isCodeValid()) {
            // Nothing is published for a code shorter than 6 characters, so submittedCode only
            // ever carries codes that passed the length check.
            this.mutableSubmittedCode.o(this.code.f());
        }
    }

    public final LiveData<Boolean> getCodeValid() {
        return this.codeValid;
    }

    public final LiveData<String> getSubmittedCode() {
        return this.submittedCode;
    }

    public final a0_2<String> getCode() {
        return this.code;
    }

    public final boolean isCodeValid() {
        String strF = this.code.f();
        // A code that was never set counts as length 0, so it is invalid instead of throwing.
        return (strF != null ? strF.length() : 0) >= 6;
    }

    public final void setCode(String code) {
        wy.p_2.j(code, "code");
        this.code.o(code);
    }
}
