/*
 * Returns UpgradePlanViewModel's fully qualified name as a fixed string literal.
 */
package com.mirodor.app.ui.account.upgradeplan;

public final class UpgradePlanViewModelName {
    public static String getViewModelClassName() {
        return "com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel";
    }
}
