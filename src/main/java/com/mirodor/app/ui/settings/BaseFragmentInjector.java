package com.mirodor.app.ui.settings;

/**
 * Injects the fields of a screen built on {@link BaseFragment}; the fragment component sets each
 * screen's own fields.
 */
public interface BaseFragmentInjector {
    void injectBaseFragment(BaseFragment fragment);
}
