/*
 * Builds a full-screen layout: a root Box inset by the system bars holds the call made through
 * l0.x1_2.a, whose body is a column with a lazy list, an optional text button and a bottom box for
 * up to two call-to-action buttons, and an overlay call runs above them when showOverlay is true.
 * render first turns each argument's change state into two bit masks. It skips the body when every
 * argument is unchanged, resolves defaults for the optional trailing parameters, and then emits
 * strictly nested groups and nodes. The list builder, item lambdas and click wrappers in the
 * sibling classes receive the resolved values and masks. A restart lambda calls render again with
 * those same values.
 */
package app.ui.base;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.material.ScaffoldState;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Has no fields; all of its state lives in the composer's slot table through the groups that
 * render opens.
 */
public final class BaseCommonView {
    /**
     * changed holds a force flag in bit 0 and a 3-bit state for each of the first ten parameters,
     * from bit 1 up. changed1 holds the remaining seven parameters in the same layout. Bit i of
     * defaultBits is set when parameter i was left to its default. In each group, 001 means Same,
     * 010 Different, 011 Static, and 000 means the caller did not know, so render asks the
     * composer itself.
     */
    public static final void render(
            final Function2<? super Composer, ? super Integer, Unit> imageContent,
            final String title,
            final Function2<? super Composer, ? super Integer, Unit> content,
            final boolean doShowCta1,
            final boolean doShowCta2,
            final String cta1Text,
            final String cta2Text,
            final Function0<Unit> cta1Clicked,
            final Function0<Unit> cta2Clicked,
            final boolean showOverlay,
            final boolean ctasDisabled,
            final boolean titleBelowContent,
            final ScaffoldState scaffoldState,
            final String subtitle,
            boolean cta2Disabled,
            final String mainCtaText,
            final Function0<Unit> mainCtaClicked,
            Composer composer,
            int changed,
            int changed1,
            int defaultBits
    ) {
        // Both masks start as the caller's flags; the checks below fill in only the groups that
        // the caller left at 000.
        int argsMask = changed;
        int paramMask = changed1;
        String titleLocal;
        ScaffoldState scaffoldLocal;
        String subtitleLocal;
        String laterLocal;
        Function0<Unit> laterClickAction;

        // These six parameters must be non-null and fail before any group is opened. title,
        // subtitle, mainCtaText and mainCtaClicked may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageContent, "imageContent");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cta1Text, "cta1Text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cta2Text, "cta2Text");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cta1Clicked, "cta1Clicked");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cta2Clicked, "cta2Clicked");

        // The restart group must be closed by endRestartGroup; the skip path and the full path
        // both reach that call.
        Composer startedComposer = composer.startRestartGroup(-746671926);

        // Example: imageContent was not defaulted and the caller sent 000. If changedInstance
        // reports a new instance, bits 1-3 become 010 (4); otherwise they become 001 (2). A
        // defaulted argument is marked Static (6) without asking the composer.
        if ((defaultBits & 0x0001) != 0) {
            argsMask = changed | 6;
        } else if ((changed & 0x000E) == 0) {
            // Lambdas are compared by instance, so a new lambda with the same body still counts as
            // Different.
            argsMask = (startedComposer.changedInstance(imageContent) ? 4 : 2) | changed;
        }

        if ((defaultBits & 0x0002) != 0) {
            argsMask |= 48;
        } else if ((changed & 0x0070) == 0) {
            argsMask |= startedComposer.changed(title) ? 32 : 16;
        }

        if ((defaultBits & 0x0004) != 0) {
            argsMask |= 384;
        } else if ((changed & 0x0380) == 0) {
            argsMask |= startedComposer.changedInstance(content) ? 256 : 128;
        }

        if ((defaultBits & 0x0008) != 0) {
            argsMask |= 3072;
        } else if ((changed & 0x1C00) == 0) {
            // For Booleans and Strings, changed compares by value against the slot that this call
            // position stored last time.
            argsMask |= startedComposer.changed(doShowCta1) ? 2048 : 1024;
        }

        if ((defaultBits & 0x0010) != 0) {
            argsMask |= 24576;
        } else if ((changed & 0xE000) == 0) {
            argsMask |= startedComposer.changed(doShowCta2) ? 16384 : 8192;
        }

        if ((defaultBits & 0x0020) != 0) {
            argsMask |= 196608;
        } else if ((changed & 0x70000) == 0) {
            argsMask |= startedComposer.changed(cta1Text) ? 131072 : 65536;
        }

        if ((defaultBits & 0x0040) != 0) {
            argsMask |= 1572864;
        } else if ((changed & 0x380000) == 0) {
            argsMask |= startedComposer.changed(cta2Text) ? 1048576 : 524288;
        }

        if ((defaultBits & 0x0080) != 0) {
            argsMask |= 12582912;
        } else if ((changed & 0x1C00000) == 0) {
            argsMask |= startedComposer.changedInstance(cta1Clicked) ? 8388608 : 4194304;
        }

        if ((defaultBits & 0x0100) != 0) {
            argsMask |= 100663296;
        } else if ((changed & 0xE000000) == 0) {
            argsMask |= startedComposer.changedInstance(cta2Clicked) ? 67108864 : 33554432;
        }

        if ((defaultBits & 0x0200) != 0) {
            argsMask |= 805306368;
        } else if ((changed & 0x70000000) == 0) {
            argsMask |= startedComposer.changed(showOverlay) ? 536870912 : 268435456;
        }

        // The second mask restarts at bits 1-3 with ctasDisabled, which is the eleventh parameter
        // overall.
        if ((defaultBits & 0x0400) != 0) {
            paramMask = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            paramMask = changed1 | (startedComposer.changed(ctasDisabled) ? 4 : 2);
        }

        if ((defaultBits & 0x0800) != 0) {
            paramMask |= 48;
        } else if ((changed1 & 112) == 0) {
            paramMask |= startedComposer.changed(titleBelowContent) ? 32 : 16;
        }

        // a remembered default leaves the scaffold state's stability unknown
        if ((changed1 & 896) == 0) {
            // A defaulted scaffold state is marked Same (128) rather than Static, and its group is
            // cleared again once the default is resolved.
            paramMask |= (defaultBits & 4096) != 0 || !startedComposer.changed(scaffoldState) ? 128 : 256;
        }

        if ((defaultBits & 8192) != 0) {
            paramMask |= 3072;
        } else if ((changed1 & 7168) == 0) {
            paramMask |= startedComposer.changed(subtitle) ? 2048 : 1024;
        }

        if ((defaultBits & 16384) != 0) {
            paramMask |= 24576;
        } else if ((changed1 & 57344) == 0) {
            paramMask |= startedComposer.changed(cta2Disabled) ? 16384 : 8192;
        }

        if ((defaultBits & 32768) != 0) {
            paramMask |= 196608;
        } else if ((changed1 & 458752) == 0) {
            paramMask |= startedComposer.changed(mainCtaText) ? 131072 : 65536;
        }

        if ((defaultBits & 65536) != 0) {
            paramMask |= 1572864;
        } else if ((changed1 & 3670016) == 0) {
            paramMask |= startedComposer.changedInstance(mainCtaClicked) ? 1048576 : 524288;
        }

        // skip when nothing changed and the composer allows skipping
        if ((argsMask & 0x5b6db6db) == 306783378 && (paramMask & 0x2db6db) == 599186 && startedComposer.getSkipping()) {
            startedComposer.skipToGroupEnd();
            // On the skip path the locals keep the raw arguments, so the restart lambda below
            // always has values to capture.
            titleLocal = title;
            scaffoldLocal = scaffoldState;
            subtitleLocal = subtitle;
            laterLocal = mainCtaText;
            laterClickAction = mainCtaClicked;
        } else {
            // startDefaults and endDefaults keep the default computations in their own group, so
            // the remembered scaffold state keeps its slot.
            startedComposer.startDefaults();
            // The restart lambda sets the force bit and passes values that were already resolved.
            // While the defaults stay valid, they are not computed again and the remembered
            // scaffold state is left alone.
            if ((changed & 1) != 0 && !startedComposer.getDefaultsInvalid()) {
                startedComposer.skipToGroupEnd();
                if ((defaultBits & 4096) != 0) {
                    // -897 is ~896, so this clears bits 7-9, the scaffold state's group in the
                    // second mask, back to 000.
                    paramMask &= -897;
                }
                titleLocal = title;
                scaffoldLocal = scaffoldState;
                subtitleLocal = subtitle;
                laterLocal = mainCtaText;
                laterClickAction = mainCtaClicked;
            } else {
                if ((defaultBits & 2) != 0) {
                    // A null title means LazyColumnContent adds no title or footer item.
                    titleLocal = null;
                } else {
                    titleLocal = title;
                }

                if ((defaultBits & 4096) != 0) {
                    // The scaffold state is remembered at this call position, so it survives
                    // recompositions for as long as this group stays in place.
                    scaffoldLocal = ScaffoldKt.rememberScaffoldState(null, null, startedComposer, 0, 3);
                    paramMask &= -897;
                } else {
                    scaffoldLocal = scaffoldState;
                }

                if ((defaultBits & 8192) != 0) {
                    subtitleLocal = null;
                } else {
                    subtitleLocal = subtitle;
                }

                if ((defaultBits & 16384) != 0) {
                    // The parameter itself is overwritten, so the restart lambda captures the
                    // resolved false.
                    cta2Disabled = false;
                }

                // A null mainCtaText means the optional text button is not emitted.
                laterLocal = (defaultBits & 32768) != 0 ? null : mainCtaText;

                if ((defaultBits & 65536) != 0) {
                    laterClickAction = null;
                } else {
                    laterClickAction = mainCtaClicked;
                }
            }

            // This final snapshot is taken after any scaffold bits are cleared, so the lambdas and
            // the scaffold call all see the same second mask.
            final int paramState = paramMask;
            startedComposer.endDefaults();

            // Tracing is recorded only while a trace is active; it does not change the output.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-746671926, argsMask, paramState, "com.mirodor.app.ui.base.BaseCommonView (BaseCommonView.kt:16)");
            }

            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The root Box gets system-bar padding, so its children, including the overlay, stay
            // out of the bar areas.
            Modifier modifierFull = WindowInsetsPadding_androidKt.systemBarsPadding(modifierCompanion);
            // This group opens the root Box. It is closed, together with the -1323940314 group,
            // the node and the 2058660585 group, in reverse order at the end of the body.
            startedComposer.startReplaceableGroup(733328855);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // The Box measure policy uses top-start alignment and does not pass minimum
            // constraints on to its children.
            MeasurePolicy boxMeasure = BoxKt.rememberBoxMeasurePolicy(alignmentCompanion.getTopStart(), false, startedComposer, 0);
            startedComposer.startReplaceableGroup(-1323940314);
            CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            Function0<androidx.compose.ui.node.ComposeUiNode> materialized = nodeCompanion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> materialize = LayoutKt.materializerOf(modifierFull);
            // changedLocal is a final copy of argsMask, because the local classes below can only
            // capture effectively final values.
            final int changedLocal = argsMask;

            if (!(startedComposer.getApplier() instanceof Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            // Every startReusableNode is paired with an endNode further down.
            startedComposer.startReusableNode();

            // A new layout node is created only during insertion; on recomposition the existing
            // node at this position is reused.
            if (startedComposer.getInserting()) {
                startedComposer.createNode(materialized);
            } else {
                startedComposer.useNode();
            }

            Composer composerBox = o2_2.a(startedComposer);
            o2_2.c(composerBox, boxMeasure, nodeCompanion.getSetMeasurePolicy());
            o2_2.c(composerBox, localMap, nodeCompanion.getSetResolvedCompositionLocals());

            // The materializer applies modifierFull to the node that was just created or reused.
            materialize.invoke(t1_2.a(t1_2.b(startedComposer)), startedComposer, 0);
            startedComposer.startReplaceableGroup(2058660585);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            final String titleCaptured = titleLocal;
            final String subtitleCaptured = subtitleLocal;
            final String laterCaptured = laterLocal;
            final Function0<Unit> laterActionCaptured = laterClickAction;
            // The resolved optional values are copied to finals so that the scaffold body can
            // capture them.
            final boolean cta2DisabledLocal = cta2Disabled;

            // Body passed to ScaffoldKt.a: a column holding the weighted list, the optional text button,
            // then a full-width box for the two CTAs.
            final class ScaffoldContent extends kotlin.jvm.internal.Lambda implements Function3 {
                /**
                 * The arity is 3: padding values, composer and changed flags, which invoke unboxes
                 * in that order.
                 */
                ScaffoldContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object p1, Object p2, Object p3) {
                    renderScaffold((PaddingValues) p1, (Composer) p2, ((Number) p3).intValue());
                    return Unit.INSTANCE;
                }

                /**
                 * Builds the column inside the body. Its opening groups must mirror the closing
                 * run at the end of this method exactly.
                 */
                public final void renderScaffold(PaddingValues innerPadding, Composer innerComposer, int extraIndex) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(innerPadding, "it");
                    // The body is skipped when bit 0 is clear, bits 4 and 6 read 1 and 0 (mask 81,
                    // value 16), and the composer allows skipping.
                    if ((extraIndex & 81) == 16 && innerComposer.getSkipping()) {
                        innerComposer.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1685131514, extraIndex, -1,
                                    "com.mirodor.app.ui.base.BaseCommonView.<anonymous>.<anonymous> (BaseCommonView.kt:39)");
                        }

                        Alignment.Companion alignments = Alignment.Companion;
                        Alignment.Horizontal bCenterAlignment = alignments.getCenterHorizontally();

                        innerComposer.startReplaceableGroup(-483455358);
                        Modifier.Companion base = Modifier.Companion;
                        // The column places its children from the top and centres them
                        // horizontally.
                        MeasurePolicy colMeasure = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), bCenterAlignment, innerComposer, 48);
                        innerComposer.startReplaceableGroup(-1323940314);
                        CompositionLocalMap innerLocalMap = innerComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion innerNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                        Function0<androidx.compose.ui.node.ComposeUiNode> innerMaterialized = innerNodeCompanion.getConstructor();
                        Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> innerMaterialize = LayoutKt.materializerOf(base);

                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();

                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(innerMaterialized);
                        } else {
                            innerComposer.useNode();
                        }

                        Composer innerComposerCol = o2_2.a(innerComposer);
                        o2_2.c(innerComposerCol, colMeasure, innerNodeCompanion.getSetMeasurePolicy());
                        o2_2.c(innerComposerCol, innerLocalMap, innerNodeCompanion.getSetResolvedCompositionLocals());

                        innerMaterialize.invoke(t1_2.a(t1_2.b(innerComposer)), innerComposer, 0);

                        innerComposer.startReplaceableGroup(2058660585);

                        ColumnScope scopeInner = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;

                        // The list is the only weighted child of this column, with fill set to
                        // true. It is therefore sized from the height that the unweighted button
                        // and CTA box leave over.
                        Modifier weighted = scopeInner.weight(base, 0.8F, true);

                        // Despite its name, startAlignment holds centre-horizontal alignment,
                        // which the list passes on to its items.
                        Alignment.Horizontal startAlignment = alignments.getCenterHorizontally();

                        innerComposer.startReplaceableGroup(-568225417);
                        // The single | (not ||) makes every changed call run on each pass. Each
                        // call reads and writes its own slot, and skipping one would shift the
                        // slots that follow.
                        boolean contentChanged =
                                innerComposer.changed(titleBelowContent)
                                        | innerComposer.changed(titleCaptured)
                                        | innerComposer.changed(subtitleCaptured)
                                        | innerComposer.changed(imageContent)
                                        | innerComposer.changed(scopeInner)
                                        | innerComposer.changed(content);

                        Object lazyScope = innerComposer.rememberedValue();
                        // The list content is rebuilt only when one of the six keys changes, or on
                        // first composition when the slot is empty. Otherwise the same instance is
                        // passed back, and LazyColumn sees an unchanged content lambda.
                        if (contentChanged || lazyScope == Composer.Companion.getEmpty()) {
                            lazyScope = new LazyColumnContent(
                                    titleBelowContent,
                                    titleCaptured,
                                    subtitleCaptured,
                                    changedLocal,
                                    paramState,
                                    imageContent,
                                    scopeInner,
                                    content);
                            innerComposer.updateRememberedValue(lazyScope);
                        }
                        innerComposer.endReplaceableGroup();

                        // The list takes the weighted modifier, the centre alignment and the
                        // remembered LazyColumnContent as its content; all other inputs stay at
                        // their defaults.
                        androidx.compose.foundation.lazy.LazyDslKt.LazyColumn(
                                weighted,
                                null,
                                null,
                                false,
                                null,
                                startAlignment,
                                null,
                                false,
                                (Function1) lazyScope,
                                innerComposer,
                                196608,
                                222);

                        // The group wraps the conditional text button, so the slot layout after it
                        // is the same whether or not the button exists.
                        innerComposer.startReplaceableGroup(788097453);

                        // When mainCtaText is null (its default), no text button is emitted,
                        // whatever mainCtaClicked holds.
                        if (laterCaptured != null) {
                            innerComposer.startReplaceableGroup(1157296644);
                            // The click wrapper is rebuilt only when the action's identity
                            // changes.
                            boolean closeChanged = innerComposer.changed(laterActionCaptured);
                            Object closeAction = innerComposer.rememberedValue();

                            if (closeChanged || closeAction == Composer.Companion.getEmpty()) {
                                // The action may be null when only the text was given; the wrapper
                                // then ignores the click.
                                closeAction = new NullableClickAction(laterActionCaptured);
                                innerComposer.updateRememberedValue(closeAction);
                            }
                            innerComposer.endReplaceableGroup();

                            // The text button is enabled unless ctasDisabled is true. Its label
                            // lambda is keyed 1342286840 and reads the text's flags from the
                            // second mask.
                            androidx.compose.material.ButtonKt.TextButton(
                                    (Function0) closeAction,
                                    androidx.compose.foundation.layout.d_2.m(scopeInner.align(Modifier.Companion, Alignment.Companion.getStart()),
                                            p2.g_2.f(16),
                                            0.0F,
                                            0.0F,
                                            p2.g_2.f(24),
                                            6,
                                            null),
                                    !ctasDisabled,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, 1342286840, true,
                                            new CtaOneLabel(laterCaptured, paramState)),
                                    innerComposer,
                                    805306368,
                                    504);
                        }
                        innerComposer.endReplaceableGroup();

                        Modifier.Companion rowBase = Modifier.Companion;
                        Modifier fullWidth = androidx.compose.foundation.layout.g_2.h(rowBase, 0.0F, 1, null);
                        // The same 16 is passed in two positions and 24 in another, together with
                        // the full-width modifier, to build the modifier for the CTA box.
                        float ctaPadding = 16;
                        Modifier ctaModifier = androidx.compose.foundation.layout.d_2.m(fullWidth, p2.g_2.f(ctaPadding), 0.0F,
                                p2.g_2.f(ctaPadding), p2.g_2.f(24), 2, null);
                        // This group opens the CTA Box; it closes in reverse order before the
                        // column closes.
                        innerComposer.startReplaceableGroup(733328855);
                        Alignment.Companion boxAlignments = Alignment.Companion;
                        MeasurePolicy ctaMeasure = BoxKt.rememberBoxMeasurePolicy(boxAlignments.getTopStart(), false, innerComposer, 0);
                        innerComposer.startReplaceableGroup(-1323940314);
                        CompositionLocalMap ctaLocalMap = innerComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion ctaNodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
                        Function0<androidx.compose.ui.node.ComposeUiNode> ctaMaterialized = ctaNodeCompanion.getConstructor();
                        Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, Composer, Integer, Unit> ctaMaterialize = LayoutKt.materializerOf(ctaModifier);

                        if (!(innerComposer.getApplier() instanceof Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        innerComposer.startReusableNode();

                        if (innerComposer.getInserting()) {
                            innerComposer.createNode(ctaMaterialized);
                        } else {
                            innerComposer.useNode();
                        }

                        Composer ctaComposerBox = o2_2.a(innerComposer);
                        o2_2.c(ctaComposerBox, ctaMeasure, ctaNodeCompanion.getSetMeasurePolicy());
                        o2_2.c(ctaComposerBox, ctaLocalMap, ctaNodeCompanion.getSetResolvedCompositionLocals());

                        ctaMaterialize.invoke(t1_2.a(t1_2.b(innerComposer)), innerComposer, 0);
                        innerComposer.startReplaceableGroup(2058660585);
                        BoxScope ctaBox = BoxScopeInstance.INSTANCE;

                        // The group brackets the first CTA conditional, so that showing or hiding
                        // it does not move the slots after it.
                        innerComposer.startReplaceableGroup(-1256052197);

                        // When doShowCta1 is false, no button is emitted and no click wrapper is
                        // remembered.
                        if (doShowCta1) {
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean cta1Changed = innerComposer.changed(cta1Clicked);
                            Object cta1ActionObj = innerComposer.rememberedValue();
                            if (cta1Changed || cta1ActionObj == Composer.Companion.getEmpty()) {
                                cta1ActionObj = new NonNullClickAction(cta1Clicked);
                                innerComposer.updateRememberedValue(cta1ActionObj);
                            }
                            innerComposer.endReplaceableGroup();

                            // The first CTA is a text button at the box's bottom-start corner. It
                            // is enabled unless ctasDisabled is true, and its label receives
                            // cta1Text with argsMask.
                            androidx.compose.material.ButtonKt.TextButton(
                                    (Function0) cta1ActionObj,
                                    ctaBox.align(rowBase, boxAlignments.getBottomStart()),
                                    !ctasDisabled,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, 1710649010, true,
                                            new CtaTwoLabel(cta1Text, changedLocal)),
                                    innerComposer,
                                    805306368,
                                    504);
                        }
                        innerComposer.endReplaceableGroup();

                        innerComposer.startReplaceableGroup(788098727);

                        // The second CTA follows the same pattern inside its own group, keyed
                        // 788098727.
                        if (doShowCta2) {
                            innerComposer.startReplaceableGroup(1157296644);
                            boolean cta2Changed = innerComposer.changed(cta2Clicked);
                            Object cta2ActionObj = innerComposer.rememberedValue();
                            if (cta2Changed || cta2ActionObj == Composer.Companion.getEmpty()) {
                                cta2ActionObj = new ClickAction(cta2Clicked);
                                innerComposer.updateRememberedValue(cta2ActionObj);
                            }
                            innerComposer.endReplaceableGroup();

                            // The second CTA sits at the bottom-end corner. Example: with
                            // ctasDisabled false and cta2Disabled true, enabled is false && ...
                            // which gives false, so the button is disabled.
                            androidx.compose.material.ButtonKt.Button(
                                    (Function0) cta2ActionObj,
                                    ctaBox.align(rowBase, boxAlignments.getBottomEnd()),
                                    !ctasDisabled && !cta2DisabledLocal,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, -1905454840, true,
                                            new CtaThreeLabel(cta2Text, changedLocal)),
                                    innerComposer,
                                    805306368,
                                    504);
                        }

                        // The closing run ends, in order: the second CTA group, the CTA box
                        // content, its node and its two groups, then the column content, its node
                        // and its two groups. Any change to one side must be matched on the other.
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endNode();
                        innerComposer.endReplaceableGroup();
                        innerComposer.endReplaceableGroup();

                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }
            }

            // Only the scaffold state and the body lambda are passed here. paramState >> 3 & 112
            // moves the scaffold state's group from bits 7-9 of the second mask to bits 4-6.
            // Example: 256 >> 3 = 32, and 32 & 112 = 32.
            l0.x1_2.a(
                    null,
                    scaffoldLocal,
                    null,
                    null,
                    null,
                    null,
                    0,
                    false,
                    null,
                    false,
                    null,
                    0.0F,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startedComposer, -1685131514, true, new ScaffoldContent()),
                    startedComposer,
                    paramState >> 3 & 112,
                    12582912,
                    131069);

            startedComposer.startReplaceableGroup(2131410978);
            // This call runs after the scaffold call inside the root Box, with a centre alignment
            // modifier; Box draws later children above earlier ones.
            if (showOverlay) {
                l0.v1_2.a(boxScope.align(modifierCompanion, alignmentCompanion.getCenter()), 0L, 0.0F, 0L, 0, startedComposer, 0, 30);
            }
            startedComposer.endReplaceableGroup();

            // These calls close the root Box's content group, its node and its two opening groups,
            // in reverse of the order they were opened.
            startedComposer.endReplaceableGroup();
            startedComposer.endNode();
            startedComposer.endReplaceableGroup();
            startedComposer.endReplaceableGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        // endRestartGroup returns null when the runtime has no restart to schedule for this scope;
        // no restart lambda is installed then.
        ScopeUpdateScope scopeUpdate = startedComposer.endRestartGroup();

        if (scopeUpdate != null) {
            // The resolved values are captured, not the raw arguments, so a restart sees the same
            // defaults as this pass.
            final String titleForRestart = titleLocal;
            final ScaffoldState scaffoldForRestart = scaffoldLocal;
            final String subtitleForRestart = subtitleLocal;
            final boolean cta2DisabledForRestart = cta2Disabled;
            final String laterForRestart = laterLocal;
            final Function0<Unit> laterActionForRestart = laterClickAction;

            // The restart lambda has arity 2 (composer and an ignored int). Only its invoke method
            // is called by the runtime.
            final class Recompose extends kotlin.jvm.internal.Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                public final void recompose(Composer restartComposer, int ignored) {
                    // The restart passes changed | 1 with the same defaultBits. The force bit
                    // makes the body run, and it lets already resolved defaults be kept.
                    BaseCommonView.render(
                            imageContent,
                            titleForRestart,
                            content,
                            doShowCta1,
                            doShowCta2,
                            cta1Text,
                            cta2Text,
                            cta1Clicked,
                            cta2Clicked,
                            showOverlay,
                            ctasDisabled,
                            titleBelowContent,
                            scaffoldForRestart,
                            subtitleForRestart,
                            cta2DisabledForRestart,
                            laterForRestart,
                            laterActionForRestart,
                            restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            RecomposeScopeImplKt.updateChangedFlags(changed1),
                            defaultBits);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    recompose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdate.updateScope(new Recompose());
        }
    }
}
