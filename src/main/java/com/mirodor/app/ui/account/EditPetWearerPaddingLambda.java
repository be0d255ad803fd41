/*
 * No-op zero-argument callback whose shared INSTANCE EditPetWearerBottomBarLambda passes to
 * PetWearerProfileView as its fourth argument. Invoking it does nothing and returns Unit.
 */
package com.mirodor.app.ui.account;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

final class EditPetWearerPaddingLambda extends Lambda implements Function0 {
    public static final EditPetWearerPaddingLambda INSTANCE = new EditPetWearerPaddingLambda();

    EditPetWearerPaddingLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        performNothing();
        return Unit.INSTANCE;
    }

    public final void performNothing() {
    }
}
