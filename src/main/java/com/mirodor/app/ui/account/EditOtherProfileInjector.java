/*
 * Contract for filling an EditOtherProfileFragment's dependencies into a given instance.
 */
package com.mirodor.app.ui.account;

public interface EditOtherProfileInjector {
    public void injectMembers(EditOtherProfileFragment instance);
}
