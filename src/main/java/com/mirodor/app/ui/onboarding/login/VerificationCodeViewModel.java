/*
 * Tracks a verification code entered by the user and derives whether it is long enough. code is
 * exposed as writable, and a permanent observer recomputes codeValid on each change. submitCode
 * publishes the current code to submittedCode only when it has at least six characters.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class VerificationCodeViewModel extends ViewModel {

    private final MutableLiveData<String> code;

    private final MutableLiveData<Boolean> mutableCodeValid;

    private final LiveData<Boolean> codeValid;

    private final MutableLiveData<String> mutableSubmittedCode;

    private final LiveData<String> submittedCode;

    public VerificationCodeViewModel() {
        MutableLiveData<String> codeData = new MutableLiveData<>();
        this.code = codeData;
        MutableLiveData<Boolean> codeValidData = new MutableLiveData<>();
        this.mutableCodeValid = codeValidData;
        this.codeValid = codeValidData;
        MutableLiveData<String> submittedCodeData = new MutableLiveData<>();
        this.mutableSubmittedCode = submittedCodeData;
        this.submittedCode = submittedCodeData;

        // Re-evaluates whether the code is long enough each time it changes.
        final class CodeLengthCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            CodeLengthCheck() {
                super(1);
            }

            public final void onCodeChanged(String str) {
                // Example: "12345" sets codeValid to false, while "123456" sets it to true.
                VerificationCodeViewModel.this.mutableCodeValid.setValue(Boolean.valueOf(str.length() >= 6));
            }

            @Override
            public Object invoke(Object obj) {
                onCodeChanged((String) obj);
                return Unit.INSTANCE;
            }
        }
        // observeForever keeps the check active without a lifecycle owner, so codeValid updates
        // even when no screen observes it.
        codeData.observeForever(new FunctionObserver(new CodeLengthCheck()));
    }

    public final void submitCode() {
        if (isCodeValid()) {
            // Does nothing for a short or unset code, so submittedCode only ever receives codes of
            // six or more characters.
            this.mutableSubmittedCode.setValue(this.code.getValue());
        }
    }

    public final LiveData<Boolean> getCodeValid() {
        return this.codeValid;
    }

    public final LiveData<String> getSubmittedCode() {
        return this.submittedCode;
    }

    public final MutableLiveData<String> getCode() {
        return this.code;
    }

    public final boolean isCodeValid() {
        String strF = this.code.getValue();
        // Reads the current value rather than codeValid; a code that was never set counts as
        // length 0 and fails.
        return (strF != null ? strF.length() : 0) >= 6;
    }

    public final void setCode(String code) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        // setValue delivers synchronously to the forever observer, so codeValid is already updated
        // when this returns; like every LiveData setValue call, it must run on the main thread.
        this.code.setValue(code);
    }
}
