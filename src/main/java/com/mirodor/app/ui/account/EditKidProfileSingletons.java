/*
 * Holds seven static composable wrappers, each built by
 * ComposableLambdaKt.composableLambdaInstance from the shared INSTANCE of EditKidProfileLambda1
 * through EditKidProfileLambda7. The first two take a RowScope receiver and so are typed
 * Function3; the other five take only a composer and flags and are Function2. Each wrapper key is
 * the same number its lambda passes to traceEventStart, so a key changed here has to be changed
 * there too. The wrappers are created once, when the class initialises, and are then shared by
 * every caller through the getters.
 */
package com.mirodor.app.ui.account;

import jy.Unit;

import r0.Composer;

import vy.Function2;
import vy.Function3;

import b0.RowScope;

import y0.ComposableLambdaKt;

public final class EditKidProfileSingletons {

    public static final EditKidProfileSingletons INSTANCE = new EditKidProfileSingletons();

    /**
     * The cast goes through the raw Function3 type so that the wrapper can be stored under the
     * generic RowScope signature. The same pattern holds for lambda2.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda1 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(998043240, false, EditKidProfileLambda1.INSTANCE);

    public static Function3<RowScope, Composer, Integer, Unit> lambda2 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) ComposableLambdaKt.composableLambdaInstance(-2000469142, false, EditKidProfileLambda2.INSTANCE);

    /**
     * From here on the wrappers are Function2. lambda6 and lambda7 wrap instances whose content
     * emits nothing.
     */
    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(273532015, false, EditKidProfileLambda3.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1117055076, false, EditKidProfileLambda4.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda5 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-995495347, false, EditKidProfileLambda5.INSTANCE);

    /**
     * The key -1736321625 pairs with EditKidProfileLambda6. The key -975636464 on the next field
     * pairs with EditKidProfileLambda7.
     */
    public static Function2<Composer, Integer, Unit> lambda6 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-1736321625, false, EditKidProfileLambda6.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda7 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-975636464, false, EditKidProfileLambda7.INSTANCE);

    /**
     * The fields are public, static and not final, so a getter returns whatever value the field
     * holds now. That is not necessarily the wrapper built when the class initialised.
     */
    public final Function3<RowScope, Composer, Integer, Unit> getLambda1() {
        return lambda1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda2() {
        return lambda2;
    }

    public final Function2<Composer, Integer, Unit> getLambda3() {
        return lambda3;
    }

    public final Function2<Composer, Integer, Unit> getLambda4() {
        return lambda4;
    }

    public final Function2<Composer, Integer, Unit> getLambda5() {
        return lambda5;
    }

    public final Function2<Composer, Integer, Unit> getLambda6() {
        return lambda6;
    }

    public final Function2<Composer, Integer, Unit> getLambda7() {
        return lambda7;
    }
}
