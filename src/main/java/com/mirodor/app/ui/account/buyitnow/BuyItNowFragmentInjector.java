package com.mirodor.app.ui.account.buyitnow;

import com.mirodor.app.ui.settings.buyitnow.BuyItNowFragment;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface BuyItNowFragmentInjector {
    void injectBuyItNowFragment(BuyItNowFragment fragment);
}
