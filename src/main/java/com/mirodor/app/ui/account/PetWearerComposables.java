/*
 * Holds one static composable wrapper, lambda1, built from PetWearerLambda1.INSTANCE under key
 * -1350957689. EditPetWearerCloseLambda reads it through getLambda1() as its IconButton content.
 * The field is public and not final, so the getter returns its current value.
 */
package com.mirodor.app.ui.account;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PetWearerComposables {

    public static final PetWearerComposables INSTANCE = new PetWearerComposables();

    public static Function2<Composer, Integer, Unit> lambda1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1350957689, false, PetWearerLambda1.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }
}
