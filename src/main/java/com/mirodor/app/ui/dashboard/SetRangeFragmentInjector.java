/*
 * Declares one method that injects dependencies into a SetRangeFragment instance.
 */
package com.mirodor.app.ui.dashboard;

public interface SetRangeFragmentInjector {
   void injectSetRangeFragment(SetRangeFragment fragment);
}
