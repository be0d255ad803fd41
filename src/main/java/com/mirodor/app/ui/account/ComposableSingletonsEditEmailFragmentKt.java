/*
 * Holds sixteen shared function objects. Each one is built once, during class initialization, by
 * passing an integer key, false and the singleton INSTANCE of one EditEmailLambdaN class to
 * y0.c_2.c, then cast to a typed Function2 or Function3. Nine of them take a k_2 and an int. Five
 * take an r0_2 first and two take an f_2 first, before those same two arguments. Callers reach
 * them through the public static fields or through the getters on INSTANCE.
 */
package com.mirodor.app.ui.account;

import b0.r0_2;

import c0.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import r0.k_2;

/** Composable lambdas shared by the edit e-mail screen. */
public final class ComposableSingletonsEditEmailFragmentKt {

    /**
     * Created before any lambda field is assigned. The getters are instance methods, so callers
     * that use them go through this object, even though every getter only reads a static field.
     */
    public static final ComposableSingletonsEditEmailFragmentKt INSTANCE = new ComposableSingletonsEditEmailFragmentKt();
    /**
     * The key given to y0.c_2.c, 872504169, is the same number EditEmailLambda1 passes to m_2.V,
     * and each field pairs with its lambda's key this way, for example lambda_10 with -1514348719.
     * Reading EditEmailLambda1.INSTANCE here also triggers that class's own static initializer.
     */
    public static Function2<k_2, Integer, Unit> lambda_1 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(872504169, false, EditEmailLambda1.INSTANCE);
    /**
     * Fields are initialized in their textual order (1, 10, 11, ..., 16, 2, 3, ...), which is also
     * the order the lambda classes get loaded. The double cast through the raw type is unchecked,
     * so a mismatched parameter type only shows up when invoke casts its arguments.
     */
    public static Function2<k_2, Integer, Unit> lambda_10 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(-1514348719, false, EditEmailLambda10.INSTANCE);
    public static Function2<k_2, Integer, Unit> lambda_11 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(722068879, false, EditEmailLambda11.INSTANCE);
    /**
     * lambda_12 and lambda_14 are the two whose first argument is an f_2. Their render methods
     * throw through Intrinsics.checkNotNullParameter if that argument is null.
     */
    public static Function3<f_2, k_2, Integer, Unit> lambda_12 = (Function3<f_2, k_2, Integer, Unit>) (Function3) y0.c_2.c(578723374, false, EditEmailLambda12.INSTANCE);
    public static Function2<k_2, Integer, Unit> lambda_13 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(1916738057, false, EditEmailLambda13.INSTANCE);
    public static Function3<f_2, k_2, Integer, Unit> lambda_14 = (Function3<f_2, k_2, Integer, Unit>) (Function3) y0.c_2.c(-2143542608, false, EditEmailLambda14.INSTANCE);
    /**
     * lambda_3, lambda_6, lambda_7, lambda_15 and lambda_16 take an r0_2 first, and each of them
     * null-checks it the same way before composing.
     */
    public static Function3<r0_2, k_2, Integer, Unit> lambda_15 = (Function3<r0_2, k_2, Integer, Unit>) (Function3) y0.c_2.c(-153684250, false, EditEmailLambda15.INSTANCE);
    public static Function3<r0_2, k_2, Integer, Unit> lambda_16 = (Function3<r0_2, k_2, Integer, Unit>) (Function3) y0.c_2.c(-1754734311, false, EditEmailLambda16.INSTANCE);
    public static Function2<k_2, Integer, Unit> lambda_2 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(645054826, false, EditEmailLambda2.INSTANCE);
    public static Function3<r0_2, k_2, Integer, Unit> lambda_3 = (Function3<r0_2, k_2, Integer, Unit>) (Function3) y0.c_2.c(579127898, false, EditEmailLambda3.INSTANCE);
    public static Function2<k_2, Integer, Unit> lambda_4 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(1247730580, false, EditEmailLambda4.INSTANCE);
    public static Function2<k_2, Integer, Unit> lambda_5 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(-625482957, false, EditEmailLambda5.INSTANCE);
    public static Function3<r0_2, k_2, Integer, Unit> lambda_6 = (Function3<r0_2, k_2, Integer, Unit>) (Function3) y0.c_2.c(-1900351909, false, EditEmailLambda6.INSTANCE);
    public static Function3<r0_2, k_2, Integer, Unit> lambda_7 = (Function3<r0_2, k_2, Integer, Unit>) (Function3) y0.c_2.c(-1351811687, false, EditEmailLambda7.INSTANCE);
    public static Function2<k_2, Integer, Unit> lambda_8 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(-1231749227, false, EditEmailLambda8.INSTANCE);
    public static Function2<k_2, Integer, Unit> lambda_9 = (Function2<k_2, Integer, Unit>) (Function2) y0.c_2.c(1190004532, false, EditEmailLambda9.INSTANCE);

    /**
     * Each getter returns the field's value at call time. Because the fields are not final, a
     * reassignment is seen by the next call.
     */
    public final Function2<k_2, Integer, Unit> getLambda_1() {
        return lambda_1;
    }

    public final Function2<k_2, Integer, Unit> getLambda_10() {
        return lambda_10;
    }

    public final Function2<k_2, Integer, Unit> getLambda_11() {
        return lambda_11;
    }

    public final Function3<f_2, k_2, Integer, Unit> getLambda_12() {
        return lambda_12;
    }

    public final Function2<k_2, Integer, Unit> getLambda_13() {
        return lambda_13;
    }

    public final Function3<f_2, k_2, Integer, Unit> getLambda_14() {
        return lambda_14;
    }

    public final Function3<r0_2, k_2, Integer, Unit> getLambda_15() {
        return lambda_15;
    }

    public final Function3<r0_2, k_2, Integer, Unit> getLambda_16() {
        return lambda_16;
    }

    public final Function2<k_2, Integer, Unit> getLambda_2() {
        return lambda_2;
    }

    public final Function3<r0_2, k_2, Integer, Unit> getLambda_3() {
        return lambda_3;
    }

    public final Function2<k_2, Integer, Unit> getLambda_4() {
        return lambda_4;
    }

    public final Function2<k_2, Integer, Unit> getLambda_5() {
        return lambda_5;
    }

    public final Function3<r0_2, k_2, Integer, Unit> getLambda_6() {
        return lambda_6;
    }

    public final Function3<r0_2, k_2, Integer, Unit> getLambda_7() {
        return lambda_7;
    }

    public final Function2<k_2, Integer, Unit> getLambda_8() {
        return lambda_8;
    }

    public final Function2<k_2, Integer, Unit> getLambda_9() {
        return lambda_9;
    }
}
