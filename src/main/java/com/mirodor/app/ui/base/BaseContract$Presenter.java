/*
 * Lifecycle hooks a view calls on its presenter as it changes state.
 */
package com.mirodor.app.ui.base;

public interface BaseContract$Presenter {
    void onViewResumed();
    void onViewCreated();
    void onViewDestroyed();
    void onViewPaused();
    void onViewStopped();
}
