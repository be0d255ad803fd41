/*
 * Builds seven composable lambdas once, when the class loads, each wrapping the singleton Instance
 * of one LogViewerLambda class, and exposes them through a shared Instance with plain getters. The
 * fields are static and not final, so a getter returns whatever the field holds at the moment of
 * the call, whichever instance it is called on.
 */
package app.compose;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * LogViewer Composables
 */
public final class LogViewerComposables {

    /**
     * Serves only to reach the getters; it holds no state of its own, since every lambda field is
     * static.
     */
    public static final LogViewerComposables Instance = new LogViewerComposables();

    /**
     * The int given to androidx.compose.runtime.internal.ComposableLambdaKt.c must equal the key the matching LogViewerLambda passes to m_2.V;
     * change them together.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda1 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1583600303, false, LogViewerLambda1.Instance);

    /**
     * lambda1 and lambda2 take an RowScope receiver as well as the composer and flags. lambda3 to
     * lambda7 take only the composer and flags.
     */
    public static Function3<RowScope, Composer, Integer, Unit> lambda2 = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1577298458, false, LogViewerLambda2.Instance);

    /**
     * Like every field here, this passes false for the tracked parameter; the composable body it
     * runs is LogViewerLambda3.Content, reached through that class's invoke.
     */
    public static Function2<Composer, Integer, Unit> lambda3 = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(628906529, false, LogViewerLambda3.Instance);

    public static Function2<Composer, Integer, Unit> lambda4 = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1765087070, false, LogViewerLambda4.Instance);

    public static Function2<Composer, Integer, Unit> lambda5 = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(460884113, false, LogViewerLambda5.Instance);

    public static Function2<Composer, Integer, Unit> lambda6 = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(973064072, false, LogViewerLambda6.Instance);

    public static Function2<Composer, Integer, Unit> lambda7 = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1095968009, false, LogViewerLambda7.Instance);

    /**
     * Each getter reads the static field at call time, so if a field is reassigned, every later
     * caller gets the new lambda.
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
