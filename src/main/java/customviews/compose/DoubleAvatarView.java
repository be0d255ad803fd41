package customviews.compose;

import android.webkit.URLUtil;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import l0.g1_2;
import androidx.compose.material.SurfaceKt;

import r0.b2_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

import resources.BatteryColors;
import resources.BatteryIcons;

/**
 * Draws two overlapping avatars in a constraint layout: a main avatar with an edit icon and
 * optional badge, and a second headshot centred in the parent.
 */
public final class DoubleAvatarView {
    /**
     * Parameter slots in changedFlags and defaultFlags follow the parameter order: secondaryImage
     * is slot 0, onClickEdit is slot 5. All image strings may be null or empty and fall back to
     * drawables.
     */
    public static final void DoubleAvatarView(String secondaryImage, String primaryImage, androidx.compose.ui.Modifier modifier, String tertiaryImage, String bannerImage, kotlin.jvm.functions.Function0<kotlin.Unit> onClickEdit, androidx.compose.runtime.Composer parentComposer, int changedFlags, int defaultFlags) {
        // changedFlags is left untouched because RestartBlock passes it back in on the next call.
        int changed = changedFlags;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClickEdit, "onClickEdit");
        androidx.compose.runtime.Composer $composer = parentComposer.startRestartGroup(190632408);
        // A defaulted parameter gets 6 in its three-bit slot (6, 48, 384, ...). Under the skip
        // mask that leaves 2, so it never blocks the short path.
        if ((defaultFlags & 1) != 0) {
            changed = changedFlags | 6;
        } else if ((changedFlags & 14) == 0) {
            changed = ($composer.changed(secondaryImage) ? 4 : 2) | changedFlags;
        }
        if ((defaultFlags & 2) != 0) {
            changed |= 48;
        } else if ((changedFlags & 112) == 0) {
            changed |= $composer.changed(primaryImage) ? 32 : 16;
        }
        // Kept in a local because it is tested again below when the default modifier is
        // substituted.
        int useDefaultModifier = defaultFlags & 4;
        if (useDefaultModifier != 0) {
            changed |= 384;
        } else if ((changedFlags & 896) == 0) {
            changed |= $composer.changed(modifier) ? 256 : 128;
        }
        if ((defaultFlags & 8) != 0) {
            changed |= 3072;
        } else if ((changedFlags & 7168) == 0) {
            changed |= $composer.changed(tertiaryImage) ? 2048 : 1024;
        }
        if ((defaultFlags & 16) != 0) {
            changed |= 24576;
        } else if ((changedFlags & 57344) == 0) {
            changed |= $composer.changed(bannerImage) ? 16384 : 8192;
        }
        if ((defaultFlags & 32) != 0) {
            changed |= 196608;
        } else if ((changedFlags & 458752) == 0) {
            // onClickEdit is checked with B, not R like the other parameters.
            changed |= $composer.changedInstance(onClickEdit) ? 131072 : 65536;
        }
        // The short path needs bit 0 clear and every masked slot equal to 2. For example, 2 + 16 +
        // 128 + 1024 + 8192 + 65536 = 74898.
        if ((374491 & changed) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The default modifier is only substituted on the full path. RestartBlock later
            // receives this substituted value.
            if (useDefaultModifier != 0) {
                modifier = androidx.compose.ui.Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(190632408, changed, -1, "com.example.customviews.compose.DoubleAvatarView (DoubleAvatarView.kt:33)");
            }
            androidx.compose.ui.Modifier boxMod = androidx.compose.foundation.layout.g_2.C(modifier, null, false, 3, null);
            $composer.startReplaceableGroup(-492369756);
            Object it = $composer.rememberedValue();
            androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
            // Built only when z() returns the composerCompanion.a() sentinel. Otherwise the
            // earlier interaction source is reused, and the same holds for each block below.
            if (it == composerCompanion.getEmpty()) {
                it = androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource();
                $composer.updateRememberedValue(it);
            }
            $composer.endReplaceableGroup();
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) it;
            androidx.compose.foundation.Indication ripple = androidx.compose.material.ripple.RippleKt.e(false, 0.0F, 0L, $composer, 6, 6);
            $composer.startReplaceableGroup(1157296644);
            boolean it2 = $composer.changed(onClickEdit);
            Object it3 = $composer.rememberedValue();
            // EditClick is rebuilt when R(onClickEdit) is true, so the click always calls the
            // latest onClickEdit.
            if (it2 || it3 == composerCompanion.getEmpty()) {
                final class EditClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    EditClick() {
                        super(0);
                    }

                    public final void click() {
                        onClickEdit.invoke();
                    }

                    @Override
                    public Object invoke() {
                        click();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                it3 = new EditClick();
                $composer.updateRememberedValue(it3);
            }
            $composer.endReplaceableGroup();
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.ClickableKt.c(boxMod, interactionSource, ripple, false, null, null, (kotlin.jvm.functions.Function0) it3, 28, null);
            $composer.startReplaceableGroup(475845883);
            androidx.compose.ui.unit.Density density = $composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
            $composer.startReplaceableGroup(-492369756);
            Object it5 = $composer.rememberedValue();
            if (it5 == composerCompanion.getEmpty()) {
                it5 = new androidx.constraintlayout.compose.Measurer(density);
                $composer.updateRememberedValue(it5);
            }
            $composer.endReplaceableGroup();
            androidx.constraintlayout.compose.Measurer densityMeasureState = (androidx.constraintlayout.compose.Measurer) it5;
            $composer.startReplaceableGroup(-492369756);
            Object it6 = $composer.rememberedValue();
            if (it6 == composerCompanion.getEmpty()) {
                it6 = new androidx.constraintlayout.compose.ConstraintLayoutScope();
                $composer.updateRememberedValue(it6);
            }
            $composer.endReplaceableGroup();
            androidx.constraintlayout.compose.ConstraintLayoutScope constraintLayoutScope = (androidx.constraintlayout.compose.ConstraintLayoutScope) it6;
            $composer.startReplaceableGroup(-492369756);
            Object it7 = $composer.rememberedValue();
            if (it7 == composerCompanion.getEmpty()) {
                it7 = b2_2.h(Boolean.FALSE, null, 2, null);
                $composer.updateRememberedValue(it7);
            }
            $composer.endReplaceableGroup();
            androidx.compose.runtime.MutableState editState = (androidx.compose.runtime.MutableState) it7;
            $composer.startReplaceableGroup(-492369756);
            Object it8 = $composer.rememberedValue();
            if (it8 == composerCompanion.getEmpty()) {
                it8 = new androidx.constraintlayout.compose.ConstraintSetForInlineDsl(constraintLayoutScope);
                $composer.updateRememberedValue(it8);
            }
            $composer.endReplaceableGroup();
            androidx.constraintlayout.compose.ConstraintSetForInlineDsl constraintSet = (androidx.constraintlayout.compose.ConstraintSetForInlineDsl) it8;
            $composer.startReplaceableGroup(-492369756);
            Object it9 = $composer.rememberedValue();
            if (it9 == composerCompanion.getEmpty()) {
                it9 = b2_2.g(kotlin.Unit.INSTANCE, b2_2.i());
                $composer.updateRememberedValue(it9);
            }
            $composer.endReplaceableGroup();
            androidx.compose.runtime.MutableState recompose = (androidx.compose.runtime.MutableState) it9;
            // The measure pass reads recompose and editState and discards both values. EditToggle
            // flips editState, which ties helper changes to this policy.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = new androidx.compose.ui.layout.MeasurePolicy() {
                @Override
                public final androidx.compose.ui.layout.MeasureResult b(androidx.compose.ui.layout.MeasureScope $this$MeasurePolicy, List<? extends androidx.compose.ui.layout.Measurable> measurables, long constraints) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$MeasurePolicy, "$this$MeasurePolicy");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurables, "measurables");
                    recompose.getValue();
                    long layoutSize = densityMeasureState.i(constraints, $this$MeasurePolicy.getLayoutDirection(), constraintSet, measurables, 257);
                    editState.getValue();
                    return androidx.compose.ui.layout.MeasureScope.r0($this$MeasurePolicy, androidx.compose.ui.unit.IntSize.g(layoutSize), androidx.compose.ui.unit.IntSize.f(layoutSize), null,
                            new AvatarLayoutBlock(densityMeasureState, measurables), 4, null);
                }
            };
            // Flips editState and passes true to constraintSet.j. It runs only when the helper id
            // changes during content.
            final class EditToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                public EditToggle() {
                    super(0);
                }

                public final void toggle() {
                    androidx.compose.runtime.MutableState state = editState;
                    state.setValue(!(Boolean) state.getValue());
                    constraintSet.setKnownDirty(true);
                }

                @Override
                public Object invoke() {
                    toggle();
                    return kotlin.Unit.INSTANCE;
                }
            }
            kotlin.jvm.functions.Function0 onHelpersChanged = new EditToggle();
            final class SemanticsBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                public SemanticsBlock() {
                    super(1);
                }

                public final void apply(androidx.compose.ui.semantics.SemanticsPropertyReceiver $this$semantics) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    androidx.constraintlayout.compose.ToolingUtilsKt.setDesignInfoProvider($this$semantics, densityMeasureState);
                }

                @Override
                public Object invoke(Object receiver) {
                    apply((androidx.compose.ui.semantics.SemanticsPropertyReceiver) receiver);
                    return kotlin.Unit.INSTANCE;
                }
            }
            // Emits the three images, the edit icon and the optional badge, each constrained
            // through scope.h.
            final class LayoutContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public LayoutContent() {
                    super(2);
                }

                public final void compose(androidx.compose.runtime.Composer composer, int contentChanged) {
                    // The short path here needs the masked contentChanged bits to equal exactly 2.
                    if ((contentChanged & 11) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(-1488813576, contentChanged, -1,
                                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
                        }
                        recompose.setValue(kotlin.Unit.INSTANCE);
                        // Captured before f() so the check at the end of content can tell whether
                        // helpers were added.
                        int latestHelperId = constraintLayoutScope.getHelpersHashCode();
                        constraintLayoutScope.reset();
                        androidx.constraintlayout.compose.ConstraintLayoutScope scope = constraintLayoutScope;
                        androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference component1 = refs.component1();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference component2 = refs.component2();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference component3 = refs.component3();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference component4 = refs.component4();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference component5 = refs.component5();
                        androidx.constraintlayout.compose.ConstrainedLayoutReference component6 = refs.component6();
                        // The main avatar, surface and edit icon all hang their e() edge from this
                        // 60 guideline. The headshot does not.
                        androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor topGuideline = scope.c(p2.g_2.f(60));
                        // Main avatar: banner image if present, else the primary image, else the default drawable.
                        coil.request.ImageRequest imageRequest;
                        androidx.compose.ui.graphics.painter.Painter avatarPainter;
                        if (bannerImage != null && bannerImage.length() != 0) {
                            // Each branch passes its own key to y, and the single P() after the
                            // if/else closes whichever ran. A new branch needs its own key.
                            composer.startReplaceableGroup(-2110468730);
                            imageRequest = new coil.request.ImageRequest.Builder(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).c(bannerImage).t(new coil.transform.CircleCropTransformation()).b();
                            avatarPainter = q5.f_2.a(imageRequest, null, null, null, 0, composer, 8, 30);
                        } else if (primaryImage == null || primaryImage.length() == 0) {
                            composer.startReplaceableGroup(-2110468293);
                            avatarPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(BatteryIcons.defaultAvatar, composer, 0);
                        } else {
                            composer.startReplaceableGroup(-2110468491);
                            imageRequest = new coil.request.ImageRequest.Builder(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).c(primaryImage).t(new coil.transform.CircleCropTransformation())
                                    .b();
                            avatarPainter = q5.f_2.a(imageRequest, null, null, null, 0, composer, 8, 30);
                        }
                        composer.endReplaceableGroup();
                        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
                        // The main avatar, surface and headshot all use the same 80 size.
                        float avatarSize = 80;
                        androidx.compose.ui.Modifier avatarModifier = androidx.compose.foundation.layout.g_2.r(companion, p2.g_2.f(avatarSize));
                        composer.startReplaceableGroup(1157296644);
                        boolean guidelineChanged = composer.changed(topGuideline);
                        Object bannerPinRef = composer.rememberedValue();
                        // Rebuilt whenever topGuideline differs, so the constraint never keeps an
                        // old guideline.
                        if (guidelineChanged || bannerPinRef == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            bannerPinRef = new ImageConstraint(topGuideline);
                            composer.updateRememberedValue(bannerPinRef);
                        }
                        composer.endReplaceableGroup();
                        androidx.compose.foundation.ImageKt.Image(avatarPainter, null, androidx.compose.ui.draw.ClipKt.clip(scope.constrainAs(avatarModifier, component2, (kotlin.jvm.functions.Function1) bannerPinRef), h0.g_2.e()), null, null, 0.0F, null,
                                composer, 56, 120);
                        long backgroundColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(BatteryColors.avatarBackground, composer, 0);
                        composer.startReplaceableGroup(1157296644);
                        boolean surfaceGuidelineChanged = composer.changed(topGuideline);
                        Object receivedStatusIconRef = composer.rememberedValue();
                        if (surfaceGuidelineChanged || receivedStatusIconRef == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            receivedStatusIconRef = new TitleConstraint(topGuideline);
                            composer.updateRememberedValue(receivedStatusIconRef);
                        }
                        composer.endReplaceableGroup();
                        SurfaceKt.a(androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.g_2.r(scope.constrainAs(companion,
                                component3, (kotlin.jvm.functions.Function1) receivedStatusIconRef), p2.g_2.f(avatarSize)), h0.g_2.e()), 0.0F, 1, null), null, backgroundColor, 0L, null, 0.0F,
                                ComposableSingletons$DoubleAvatarViewKt.INSTANCE.getSurfaceContent(), composer, 1572864, 58);
                        androidx.compose.ui.graphics.vector.ImageVector shieldIcon = androidx.compose.material.icons.filled.AddKt.getAdd(androidx.compose.material.icons.Icons.Filled.INSTANCE);
                        composer.startReplaceableGroup(1157296644);
                        boolean iconGuidelineChanged = composer.changed(topGuideline);
                        Object focusedStateIconRef = composer.rememberedValue();
                        if (iconGuidelineChanged || focusedStateIconRef == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            focusedStateIconRef = new SubtitleConstraint(topGuideline);
                            composer.updateRememberedValue(focusedStateIconRef);
                        }
                        composer.endReplaceableGroup();
                        androidx.compose.ui.Modifier editIconModifier = scope.constrainAs(companion, component4, (kotlin.jvm.functions.Function1) focusedStateIconRef);
                        Color.Companion colors = Color.Companion;
                        // The edit icon is drawn whether or not a banner is present. Only the
                        // badge below depends on the banner.
                        g1_2.b(shieldIcon, "Edit Headshot", editIconModifier, colors.j(), composer, 3120, 0);
                        composer.startReplaceableGroup(-2110467009);
                        // Edit badge is only shown when there is no banner image.
                        if (bannerImage == null || bannerImage.length() == 0) {
                            composer.startReplaceableGroup(1157296644);
                            boolean avatarRefChanged = composer.changed(component2);
                            Object focusedDeviceStateIconRef = composer.rememberedValue();
                            if (avatarRefChanged || focusedDeviceStateIconRef == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                // Both badge parts are anchored on component2, the main avatar,
                                // not on the guideline.
                                focusedDeviceStateIconRef = new FirstLabelConstraint(component2);
                                composer.updateRememberedValue(focusedDeviceStateIconRef);
                            }
                            composer.endReplaceableGroup();
                            androidx.compose.ui.Modifier badgeModifier = scope.constrainAs(companion, component6, (kotlin.jvm.functions.Function1) focusedDeviceStateIconRef);
                            composer.startReplaceableGroup(733328855);
                            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 0);
                            composer.startReplaceableGroup(-1323940314);
                            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
                            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> nodeConstructor = nodeFactory.getConstructor();
                            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> skippableUpdate = androidx.compose.ui.layout.LayoutKt.materializerOf(badgeModifier);
                            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                                androidx.compose.runtime.ComposablesKt.invalidApplier();
                            }
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(nodeConstructor);
                            } else {
                                composer.useNode();
                            }
                            androidx.compose.runtime.Composer updater = o2_2.a(composer);
                            o2_2.c(updater, boxPolicy, nodeFactory.getSetMeasurePolicy());
                            o2_2.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
                            skippableUpdate.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
                            composer.startReplaceableGroup(2058660585);
                            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                            androidx.compose.foundation.layout.BoxKt.a(androidx.compose.foundation.layout.g_2.r(x.g_2.a(companion, colors.j(), h0.g_2.e()),
                                    p2.g_2.f(18)), composer, 0);
                            // These four closing calls balance y(733328855), y(-1323940314), E()
                            // and y(2058660585) above. Change them together.
                            composer.endReplaceableGroup();
                            composer.endNode();
                            composer.endReplaceableGroup();
                            composer.endReplaceableGroup();
                            androidx.compose.ui.graphics.painter.Painter badgePainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(BatteryIcons.editBadge, composer, 0);
                            composer.startReplaceableGroup(1157296644);
                            boolean badgeRefChanged = composer.changed(component2);
                            Object secondLabelRef = composer.rememberedValue();
                            if (badgeRefChanged || secondLabelRef == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                secondLabelRef = new SecondLabelConstraint(component2);
                                composer.updateRememberedValue(secondLabelRef);
                            }
                            composer.endReplaceableGroup();
                            g1_2.a(badgePainter, null, scope.constrainAs(companion, component5, (kotlin.jvm.functions.Function1) secondLabelRef), androidx.compose.ui.res.ColorResources_androidKt.colorResource(BatteryColors.editBadgeTint, composer, 0), composer, 56, 0);
                        }
                        composer.endReplaceableGroup();
                        // Second avatar: tertiary image when the secondary URL is valid, else the secondary URL, else the placeholder.
                        coil.request.ImageRequest.Builder requestBuilder;
                        androidx.compose.ui.graphics.painter.Painter headshotPainter;
                        // tertiaryImage is used only when secondaryImage passes
                        // URLUtil.isValidUrl. An invalid secondary gives the placeholder even when
                        // tertiary is set.
                        if (tertiaryImage != null && tertiaryImage.length() != 0 && URLUtil.isValidUrl(secondaryImage)) {
                            composer.startReplaceableGroup(-2110465902);
                            requestBuilder = new coil.request.ImageRequest.Builder(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).c(tertiaryImage).t(new coil.transform.CircleCropTransformation());
                            headshotPainter = q5.f_2.a(requestBuilder.b(), null, null, null, 0, composer, 8, 30);
                        } else if (secondaryImage == null || secondaryImage.length() == 0 || !URLUtil.isValidUrl(secondaryImage)) {
                            composer.startReplaceableGroup(-2110465320);
                            headshotPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(BatteryIcons.avatarPlaceholder, composer, 0);
                        } else {
                            composer.startReplaceableGroup(-2110465627);
                            coil.request.ImageRequest.Builder secondaryBuilder = new coil.request.ImageRequest.Builder(composer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext())).c(secondaryImage);
                            int placeholder = BatteryIcons.avatarPlaceholder;
                            // The same placeholder drawable goes to both g and e.
                            requestBuilder = secondaryBuilder.g(placeholder).e(placeholder).t(new coil.transform.CircleCropTransformation());
                            headshotPainter = q5.f_2.a(requestBuilder.b(), null, null, null, 0, composer, 8, 30);
                        }
                        composer.endReplaceableGroup();
                        // CenterConstraint ignores topGuideline, so moving the guideline does not
                        // shift the headshot.
                        androidx.compose.foundation.ImageKt.Image(headshotPainter, null,
                                androidx.compose.ui.draw.ClipKt.clip(scope.constrainAs(androidx.compose.foundation.layout.g_2.r(companion, p2.g_2.f(avatarSize)), component1, CenterConstraint.INSTANCE),
                                h0.g_2.e()), null, null, 0.0F, null, composer, 56, 120);
                        // onHelpersChanged is passed to androidx.compose.runtime.EffectsKt.h only when the helper id moved
                        // since the start of this pass.
                        if (constraintLayoutScope.getHelpersHashCode() != latestHelperId) {
                            androidx.compose.runtime.EffectsKt.SideEffect(onHelpersChanged, composer, 0);
                        }
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object composer, Object contentChanged) {
                    compose((androidx.compose.runtime.Composer) composer, ((Number) contentChanged).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The key -1488813576 matches the one used by the trace call inside LayoutContent.
            androidx.compose.ui.layout.LayoutKt.a(androidx.compose.ui.semantics.SemanticsModifierKt.d(modifier2, false, new SemanticsBlock(), 1, null), (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -1488813576, true, new LayoutContent()), measurePolicy,
                    $composer, 48, 0);
            $composer.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Java local classes can only capture effectively final locals. modifier is reassigned
            // above, so RestartBlock captures this copy.
            androidx.compose.ui.Modifier restartModifier = modifier;
            final class RestartBlock extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartBlock() {
                    super(2);
                }

                public final void restart(androidx.compose.runtime.Composer composer, int restartChanged) {
                    // Bit 0 of changedFlags is set before RecomposeScopeImplKt.a. If it reaches changed, the skip
                    // test fails, because 74898 is even.
                    DoubleAvatarView.DoubleAvatarView(secondaryImage, primaryImage, restartModifier, tertiaryImage, bannerImage, onClickEdit, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                }

                @Override
                public Object invoke(Object composer, Object restartChanged) {
                    restart((androidx.compose.runtime.Composer) composer, ((Number) restartChanged).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            endRestartGroup.updateScope(new RestartBlock());
        }
    }
}
