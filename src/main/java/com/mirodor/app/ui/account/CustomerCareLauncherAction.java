/*
 * Callback given to the phone-number screen that opens the fragment's help launcher on the
 * EditPhoneNumber topic; invoke wraps it so it can be called as a no-argument function.
 */
package com.mirodor.app.ui.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import messaging.HelpLauncher;

final class CustomerCareLauncherAction extends Lambda<Unit> implements Function0<Unit> {
    final EditPhoneNumberFragment fragment;
    
    CustomerCareLauncherAction(final EditPhoneNumberFragment $fragment) {
        super(0);
        this.fragment = $fragment;
    }
    
    public final void launchCustomerCare() {
        // Goes through getCustomerCareLauncher, so this throws if the launcher field was never
        // assigned.
        this.fragment.getCustomerCareLauncher().open(HelpLauncher.HelpTag.EditPhoneNumber);
    }
    
    @Override
    public Unit invoke() {
        launchCustomerCare();
        return Unit.INSTANCE;
    }
}
