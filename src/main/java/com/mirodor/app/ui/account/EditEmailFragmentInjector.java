package com.mirodor.app.ui.account;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface EditEmailFragmentInjector {
    void inject(EditEmailFragment fragment);
}
