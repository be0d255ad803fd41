/*
 * Assigns the AuthHandler argument, named mirodorSetupField, to the fragment's authHandler field.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import app.auth.AuthHandler;

public final class MirodorSetupManagerFragmentFieldInjector {
    public static void injectMirodorSetupField(MirodorSetupManagerFragment instance, AuthHandler mirodorSetupField) {
        instance.authHandler = mirodorSetupField;
    }
}
