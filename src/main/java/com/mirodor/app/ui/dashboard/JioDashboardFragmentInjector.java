/*
 * Declares one method that injects dependencies into a JioDashboardFragment instance.
 */
package com.mirodor.app.ui.dashboard;

public interface JioDashboardFragmentInjector {
   void injectJioDashboardFragment(JioDashboardFragment fragment);
}
