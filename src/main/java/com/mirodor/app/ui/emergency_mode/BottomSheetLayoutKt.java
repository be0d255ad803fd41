/*
 * Builds a sheet as a Compose column clipped to a shape whose two top corners are rounded. The
 * column holds four parts: a header box with the centred title and an IconButton bound to goBack;
 * a box that runs the caller's content; a Crossfade on isVisible that shows a Material Button
 * bound to confirmButtonClicked; and the bottom description text. The change state of all eight
 * parameters is first folded into dirty, and the whole body is skipped when none reports a change.
 * The slots in dirty are then shifted to hand each child call the flags of the parameter it
 * receives. The default content, the close icon, the click wrapper and the button label come from
 * ComposableSingletonsBottomSheetLayout, ConfirmClickAction and ButtonLabelContent. The restart
 * group is closed by registering RestartBlock, which calls the function again with the same
 * arguments.
 */
package com.mirodor.app.ui.emergency_mode;

import androidx.compose.foundation.layout.BoxScope;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import androidx.compose.material.IconButtonKt;
import l0.j3_2;
import androidx.compose.material.MaterialTheme;

import androidx.compose.ui.unit.TextUnitKt;

import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

public final class BottomSheetLayoutKt {

    /**
     * A bottom sheet layout with a title, a close button, custom content, a confirm button and a
     * bottom description.
     *
     * @param title The title text displayed at the top of the bottom sheet.
     * @param buttonText The text for the confirm button.
     * @param bottomDescription The description displayed below the confirm button.
     * @param goBack Action triggered when the close icon is clicked.
     * @param confirmButtonClicked Action triggered when the confirm button is clicked.
     * @param isVisible Whether the confirm button is enabled; changes are cross-faded.
     * @param isLoading Whether a loading indicator is shown instead of the button text.
     * @param content The content shown between the header and the confirm button, empty by default.
     */
    public static final void BottomSheetLayout(String title, String buttonText, String bottomDescription,
            kotlin.jvm.functions.Function0<Unit> goBack, kotlin.jvm.functions.Function0<Unit> confirmButtonClicked, boolean isVisible, boolean isLoading,
            kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, Unit> content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Compose change flags, three bits per parameter
        int dirty = changed;
        // The five checked reference arguments fail fast on null before the restart group is
        // opened; content is not checked.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomDescription, "bottomDescription");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(goBack, "goBack");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmButtonClicked, "confirmButtonClicked");
        // Key 1929377341 opens the restart group that endRestartGroup closes at the end, and the
        // same key is reused for the trace event.
        androidx.compose.runtime.Composer restarted = composer.startRestartGroup(1929377341);
        // Each parameter owns a 3-bit slot in dirty. The slot gets code 6 when its defaults bit is
        // set; otherwise, if the caller left it empty, it gets 4 when the composer reports a
        // change and 2 when not. For title, defaults = 1 gives dirty = changed | 6.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restarted.changed(title) ? 4 : 2) | changed;
        }
        // buttonText uses bits 4 to 6, so the same codes appear shifted by 3: 0x30 is 6 << 3, 32
        // is 4 << 3 and 16 is 2 << 3.
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restarted.changed(buttonText) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= restarted.changed(bottomDescription) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            // Function arguments go through changedInstance, so a new lambda object counts as a
            // change even when it does the same thing.
            dirty |= restarted.changedInstance(goBack) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restarted.changedInstance(confirmButtonClicked) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= restarted.changed(isVisible) ? 131072 : 65536;
        }
        int loadingBits;
        // isLoading's slot is bits 19 to 21: 1572864 is 6 << 18, 1048576 is 4 << 18 and 524288 is
        // 2 << 18.
        if ((defaults & 0x40) != 0) {
            loadingBits = 1572864;
            dirty |= loadingBits;
        } else if ((0x380000 & changed) == 0) {
            loadingBits = restarted.changed(isLoading) ? 1048576 : 524288;
            dirty |= loadingBits;
        }
        // The content defaults bit is kept apart so the default lambda can be swapped in after the
        // skip check.
        int contentDefault = defaults & 0x80;
        kotlin.jvm.functions.Function2 contentLambda;
        if (contentDefault != 0) {
            dirty |= 0xc00000;
            contentLambda = content;
        } else if ((0x1c00000 & changed) == 0) {
            contentLambda = content;
            dirty |= restarted.changedInstance(content) ? 8388608 : 4194304;
        } else {
            contentLambda = content;
        }
        // Mask 0x16db6db keeps bit 0 and the low and high bit of each of the eight slots. Equality
        // with 4793490 (0x492492) needs bit 0 clear and every slot with its low bit set and high
        // bit clear, so codes 2 and 6 pass and 4 fails. With changed = 0, defaults = 0 and nothing
        // changed, dirty = 2+16+128+1024+8192+65536+524288+4194304 = 4793490.
        if ((dirty & 0x16db6db) == 4793490 && restarted.getSkipping()) {
            restarted.skipToGroupEnd();
        } else {
            // Only on this composing path is a defaulted content replaced by getLambda1, which
            // draws nothing.
            contentLambda = contentDefault != 0 ? ComposableSingletonsBottomSheetLayout.INSTANCE.getLambda1() : contentLambda;
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1929377341, dirty, -1,
                        "com.mirodor.app.ui.emergency_mode.BottomSheetLayout (BottomSheetLayout.kt:25)");
            }
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier widthLimited = androidx.compose.foundation.layout.g_2.b(modifierCompanion, p2.g_2.f(400), 0.0F, 2, null);
            float zero = 0;
            float cornerRadius;
            // RoundedCornerShape takes top-start, top-end, bottom-end and bottom-start sizes. The
            // top two get 20 and the bottom two get 0, each through p2.g_2.f.
            androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(widthLimited,
                    new androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.foundation.shape.CornerSizeKt.CornerSize(p2.g_2.f(cornerRadius = 20)), androidx.compose.foundation.shape.CornerSizeKt.CornerSize(p2.g_2.f(cornerRadius)),
                            androidx.compose.foundation.shape.CornerSizeKt.CornerSize(p2.g_2.f(zero)), androidx.compose.foundation.shape.CornerSizeKt.CornerSize(p2.g_2.f(zero))));
            MaterialTheme theme = MaterialTheme.INSTANCE;
            int themeKey = MaterialTheme.$stable;
            // The column's modifier is the clipped one passed to x.g_2.b together with a colour
            // from l0.s_2.c of the theme colours.
            androidx.compose.ui.Modifier columnModifier = x.g_2.b(clipped, l0.s_2.c(theme.getColors(restarted, themeKey)), null, 2, null);
            // The column opens groups -483455358, -1323940314 and 2058660585 around one node. They
            // are closed in reverse order after the description, and keeping that pairing is what
            // lets the composer line up its slots on the next run.
            restarted.startReplaceableGroup(-483455358);
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            // Top arrangement with Start alignment stacks the children from the top edge,
            // left-aligned unless a child sets its own alignment.
            MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), restarted, 0);
            restarted.startReplaceableGroup(-1323940314);
            CompositionLocalMap columnLocals = restarted.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnConstructor = nodeFactory.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> columnSkippable = LayoutKt.materializerOf(columnModifier);
            // The node can only be built by an Applier; invalidApplier raises an error when the
            // current applier is not one.
            if (!(restarted.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            // On the first composition a node is created from the ComposeUiNode constructor; later
            // passes reuse the node already at this position.
            if (restarted.getInserting()) {
                restarted.createNode(columnConstructor);
            } else {
                restarted.useNode();
            }
            androidx.compose.runtime.Composer columnUpdater = o2_2.a(restarted);
            // The measure policy and the current composition locals are written to the node
            // through the setters that ComposeUiNode.Companion supplies.
            o2_2.c(columnUpdater, columnPolicy, nodeFactory.getSetMeasurePolicy());
            o2_2.c(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
            // The modifier's materializer runs before any child is emitted, so the node carries
            // the clip and colour first.
            columnSkippable.invoke(t1_2.a(t1_2.b(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            float startPadding = p2.g_2.f(zero);
            // 24 is reused for the header, the close button, the button area and both sides of the
            // description.
            float horizontalPadding = 24;
            // Header with the title and close button
            androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.l(
                    modifierCompanion, startPadding, p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(16)), 0.0F, 1,
                    null);
            // The header box repeats the column's group-and-node sequence with a TopStart box
            // policy. It is closed right after the IconButton.
            restarted.startReplaceableGroup(733328855);
            MeasurePolicy headerPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, restarted, 0);
            restarted.startReplaceableGroup(-1323940314);
            CompositionLocalMap headerLocals = restarted.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> headerConstructor = nodeFactory.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> headerSkippable = LayoutKt.materializerOf(headerModifier);
            if (!(restarted.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(headerConstructor);
            } else {
                restarted.useNode();
            }
            androidx.compose.runtime.Composer headerUpdater = o2_2.a(restarted);
            o2_2.c(headerUpdater, headerPolicy, nodeFactory.getSetMeasurePolicy());
            o2_2.c(headerUpdater, headerLocals, nodeFactory.getSetResolvedCompositionLocals());
            headerSkippable.invoke(t1_2.a(t1_2.b(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            long titleSize = TextUnitKt.getSp(20);
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            o2.j_2.a_2 textAligns = o2.j_2.a;
            int titleAlign = textAligns.a();
            long titleColor = l0.s_2.i(theme.getColors(restarted, themeKey));
            // dirty & 0xe passes title's slot unchanged, since title is the first argument in both
            // calls. 0x30c00 is code 6 in the fourth and sixth slots (size and weight). Default
            // mask 130512 leaves only arguments 0, 1, 2, 3, 5 and 9 explicit: text, modifier,
            // colour, size, weight and alignment.
            j3_2.b(title, boxScope.align(androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null),
                    alignment.getCenter()), titleColor, titleSize, null, titleWeight, null, 0L, null, o2.j_2.g(titleAlign), 0L, 0,
                    false, 0, 0, null, null, restarted, dirty & 0xe | 0x30c00, 0, 130512);
            // The close button is aligned to the centre of the header's end edge, on top of the
            // full-width title.
            androidx.compose.ui.Modifier closeModifier = androidx.compose.foundation.layout.d_2.m(boxScope.align(modifierCompanion, alignment.getCenterEnd()),
                    0.0F, 0.0F, p2.g_2.f(horizontalPadding), 0.0F, 11, null);
            kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> closeIcon = ComposableSingletonsBottomSheetLayout.INSTANCE.getLambda2();
            // dirty is reassigned above, so it is not effectively final; the local classes below
            // can capture only this copy.
            int dirtyFlags = dirty;
            // dirtyFlags >> 9 & 0xe moves goBack's slot (bits 10 to 12) into IconButton's first
            // slot, so code 4 (2048) becomes 4. 0x6000 is code 6 for closeIcon in slot 4, and
            // default mask 12 leaves the third and fourth arguments, false and null, to their
            // defaults.
            IconButtonKt.IconButton(goBack, closeModifier, false, null, closeIcon, restarted, dirtyFlags >> 9 & 0xe | 0x6000, 12);
            // Closes the header in reverse order: group 2058660585, the node, -1323940314, then
            // 733328855.
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            // Main content (customized by passing the content parameter)
            restarted.startReplaceableGroup(733328855);
            MeasurePolicy contentPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, restarted, 0);
            restarted.startReplaceableGroup(-1323940314);
            CompositionLocalMap contentLocals = restarted.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> contentConstructor = nodeFactory.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> contentSkippable = LayoutKt.materializerOf(modifierCompanion);
            if (!(restarted.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            restarted.startReusableNode();
            if (restarted.getInserting()) {
                restarted.createNode(contentConstructor);
            } else {
                restarted.useNode();
            }
            androidx.compose.runtime.Composer contentUpdater = o2_2.a(restarted);
            o2_2.c(contentUpdater, contentPolicy, nodeFactory.getSetMeasurePolicy());
            o2_2.c(contentUpdater, contentLocals, nodeFactory.getSetResolvedCompositionLocals());
            contentSkippable.invoke(t1_2.a(t1_2.b(restarted)), restarted, 0);
            restarted.startReplaceableGroup(2058660585);
            // dirtyFlags >> 21 & 0xe moves content's slot (bits 22 to 24) into slot 0 of the
            // lambda's own flags, so a defaulted 0xc00000 arrives as 6.
            contentLambda.invoke(restarted, dirtyFlags >> 21 & 0xe);
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            // Action button with loading state, cross-faded when its enabled state changes
            androidx.compose.animation.core.TweenSpec<Float> fadeSpec = new androidx.compose.animation.core.TweenSpec<>(500, 0, androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
            // The button area is centred horizontally in the column.
            androidx.compose.ui.Modifier buttonModifier = androidx.compose.foundation.layout.d_2.m(columnScope.align(modifierCompanion,
                    alignment.getCenterHorizontally()), 0.0F, p2.g_2.f(horizontalPadding), 0.0F, 0.0F, 13, null);
            // Crossfade content that builds the Material Button for one value of enabled. It
            // captures confirmButtonClicked, isLoading, buttonText and dirtyFlags from the
            // enclosing call.
            final class ConfirmButtonCrossfade extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                ConfirmButtonCrossfade() {
                    super(3);
                }

                @Override
                public Object invoke(Object o, Object o1, Object o3) {
                    content((Boolean) o, (androidx.compose.runtime.Composer) o1, ((Number) o3).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(boolean enabled, androidx.compose.runtime.Composer buttonComposer, int buttonChanged) {
                    // Fills slot 0 for enabled only when the caller left it empty.
                    if ((buttonChanged & 0xe) == 0) {
                        buttonChanged |= buttonComposer.changed(enabled) ? 4 : 2;
                    }
                    // Skips only when bit 0 is clear, bits 1 and 4 are set and bits 3 and 6 are
                    // clear. For example, a caller's 0 with enabled unchanged becomes 2, and 2 &
                    // 0x5b = 2, not 18, so the body runs.
                    if ((buttonChanged & 0x5b) == 18 && buttonComposer.getSkipping()) {
                        buttonComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-1480431384, buttonChanged, -1,
                                    "com.mirodor.app.ui.emergency_mode.BottomSheetLayout.<anonymous>.<anonymous> (BottomSheetLayout.kt:86)");
                        }
                        androidx.compose.ui.Modifier shapedModifier = androidx.compose.foundation.layout.g_2.b(androidx.compose.ui.draw.ClipKt.clip(
                                androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.Modifier.Companion, 0.0F, 1, null),
                                h0.g_2.c(p2.g_2.f(20))), 0.0F, p2.g_2.f(64), 1, null);
                        float buttonPadding = 24;
                        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.d_2.l(shapedModifier,
                                p2.g_2.f(buttonPadding), p2.g_2.f(0), p2.g_2.f(buttonPadding), p2.g_2.f(12));
                        // The same reference serves as the change key of the remembered slot and
                        // as the callback wrapped inside it.
                        kotlin.jvm.functions.Function0<Unit> onConfirm = confirmButtonClicked;
                        // A new ConfirmClickAction is built only when R returns true for the
                        // callback or the stored value equals androidx.compose.runtime.Composer.a.a(). Otherwise the stored
                        // instance is reused.
                        buttonComposer.startReplaceableGroup(1157296644);
                        boolean callbackChanged = buttonComposer.changed(onConfirm);
                        Object remembered = buttonComposer.rememberedValue();
                        if (callbackChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = new ConfirmClickAction(onConfirm);
                            buttonComposer.updateRememberedValue(remembered);
                        }
                        buttonComposer.endReplaceableGroup();
                        // buttonChanged << 6 & 0x380 moves enabled's slot from bits 1 to 3 to bits
                        // 7 to 9, the Button's third slot. 0x30000000 is code 6 for the label
                        // lambda in slot 9, and mask 504 sets bits 3 to 8 so all six nulls take
                        // defaults. The label receives dirtyFlags so it can read buttonText's
                        // slot.
                        androidx.compose.material.ButtonKt.Button((kotlin.jvm.functions.Function0) remembered, paddedModifier, enabled, null, null, null, null, null, null,
                                (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(buttonComposer, -848654600, true,
                                        new ButtonLabelContent(isLoading, buttonText, dirtyFlags)),
                                buttonComposer, buttonChanged << 6 & 0x380 | 0x30000000, 504);
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // dirtyFlags >> 15 & 0xe moves isVisible's slot (bits 16 to 18) into slot 0. 0x6180
            // gives code 6 to fadeSpec in slot 2 and to the content lambda in slot 4, and mask 8
            // defaults the null fourth argument. During a change, Crossfade composes the lambda
            // for both the old and new state.
            androidx.compose.animation.CrossfadeKt.Crossfade(isVisible, buttonModifier, fadeSpec, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(restarted, -1480431384, true, new ConfirmButtonCrossfade()), restarted,
                    dirtyFlags >> 15 & 0xe | 0x6180, 8);
            // Bottom description
            androidx.compose.ui.Modifier descriptionModifier = columnScope.align(androidx.compose.foundation.layout.d_2.l(modifierCompanion,
                    p2.g_2.f(horizontalPadding), p2.g_2.f(zero), p2.g_2.f(horizontalPadding), p2.g_2.f(22)),
                    alignment.getCenterHorizontally());
            long descriptionSize = TextUnitKt.getSp(14);
            int descriptionAlign = textAligns.a();
            long descriptionLineHeight = TextUnitKt.getSp(20);
            // dirtyFlags >> 6 & 0xe moves bottomDescription's slot (bits 7 to 9) into slot 0, and
            // 0xc00 gives the 14 sp size code 6. The 6 in the second flag word marks the eleventh
            // argument, the line height. Mask 129520 leaves only arguments 0, 1, 2, 3, 9 and 10
            // explicit.
            j3_2.b(bottomDescription, descriptionModifier, l0.s_2.i(theme.getColors(restarted, themeKey)), descriptionSize, null,
                    null, null, 0L, null, o2.j_2.g(descriptionAlign), descriptionLineHeight, 0, false, 0, 0, null, null,
                    restarted, dirtyFlags >> 6 & 0xe | 0xc00, 6, 129520);
            // Closes the column's groups and node in reverse order of opening.
            restarted.endReplaceableGroup();
            restarted.endNode();
            restarted.endReplaceableGroup();
            restarted.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // Reached by both the skipped and the composed path, so every call closes its restart
        // group.
        ScopeUpdateScope recomposeScope = restarted.endRestartGroup();
        if (recomposeScope != null) {
            // Copied for capture for the same reason as dirtyFlags. After a composing pass with
            // defaulted content it holds the empty lambda, and the defaults passed again keep
            // marking it as defaulted.
            kotlin.jvm.functions.Function2 finalContent = contentLambda;
            // Re-runs this composable when the scope is invalidated
            final class RestartBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartBlock() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer nextComposer, int ignored) {
                    // Uses the caller's changed, not dirty, so every slot is derived again on the
                    // re-run. Bit 0 is ORed in before the value goes through androidx.compose.runtime.RecomposeScopeImplKt.a.
                    BottomSheetLayoutKt.BottomSheetLayout(title, buttonText, bottomDescription, goBack,
                            confirmButtonClicked, isVisible, isLoading, finalContent, nextComposer,
                            androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    recompose((androidx.compose.runtime.Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            // When the scope is invalidated, the runtime calls this block with a composer,
            // repeating BottomSheetLayout with the arguments of this call.
            recomposeScope.updateScope(new RestartBlock());
        }
    }
}
