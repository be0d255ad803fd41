/*
 * Contract for filling an EditAccountProfileFragment's dependencies into a given instance.
 */
package com.mirodor.app.ui.account;

import com.mirodor.app.ui.settings.EditAccountProfileFragment;

public interface EditAccountProfileInjector {
    public void injectMembers(EditAccountProfileFragment instance);
}
