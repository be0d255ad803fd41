/*
 * Declares a single callback that receives a CareTeamEditFragment for injection.
 */
package com.mirodor.app.ui.careteam;

public interface CareTeamEditFragmentInjector {
    void injectFragment(CareTeamEditFragment fragment);
}
