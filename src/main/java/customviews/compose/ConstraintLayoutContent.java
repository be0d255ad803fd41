/*
 * Composes the children of the card's constraint layout and records their constraints in the
 * shared ConstraintLayoutScope. Each run writes the remeasure state, notes the scope's helpers
 * hash, resets the scope and creates five references. It then composes a device image, a spacer, a
 * round avatar image, the invite description text, and a row with two buttons, each placed through
 * scope.constrainAs with a remembered constraint block. If the helpers hash differs after
 * composing, it schedules toggleExpanded as a side effect.
 */
package customviews.compose;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import resources.BatteryIcons;
import resources.StringIds;

public final class ConstraintLayoutContent extends Lambda implements Function2 {
    /**
     * Receives the Unit remeasure state with neverEqualPolicy from CardContent; this class only
     * writes it.
     */
    final MutableState expandedState;
    final ConstraintLayoutScope scope;
    /**
     * ToggleExpandedAction built on the same toggle state and constraint set that the measure
     * policy uses.
     */
    final Function0 toggleExpanded;
    final String deviceName;
    final String avatarUrl;
    /**
     * Dirty flags of the outer CareTeamInviteCard call, used to forward the change bits of
     * deviceName and avatarUrl.
     */
    final int contentFlags;
    final String ctmInviterName;
    final TextStyle bodyStyle;
    final Function0 onDismiss;
    final Function0 onConfirm;
    final int flags;

    public ConstraintLayoutContent(MutableState expandedState, ConstraintLayoutScope scope, int flags,
            Function0 toggleExpanded, String deviceName, String avatarUrl, int contentFlags, String ctmInviterName,
            TextStyle bodyStyle, Function0 onDismiss, Function0 onConfirm) {
        super(2);
        this.expandedState = expandedState;
        this.scope = scope;
        this.flags = flags;
        this.toggleExpanded = toggleExpanded;
        this.deviceName = deviceName;
        this.avatarUrl = avatarUrl;
        this.contentFlags = contentFlags;
        this.ctmInviterName = ctmInviterName;
        this.bodyStyle = bodyStyle;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Composes unless the composer allows skipping and the change bits show no change.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1488813576, $changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:155)");
            }
            // Writing Unit into a neverEqualPolicy state always counts as a change, so every
            // composition of this content makes CardMeasurePolicy measure again.
            this.expandedState.setValue(Unit.INSTANCE);
            // Taken before reset, so it can be compared with the hash after this run has added its
            // constraints.
            int initialHashCode = this.scope.getHelpersHashCode();
            // Clears what the previous run recorded before new references are created.
            this.scope.reset();
            ConstraintLayoutScope scope = this.scope;
            // createRefs supplies the five references by position. Their names do not match the
            // children they are used for: deviceNameRef goes to the device image, avatarRef to a
            // spacer, divider to the avatar, buttonsRef to the description and ctmInviterNameRef
            // to the button row.
            ConstraintLayoutScope.ConstrainedLayoutReferences createRefs = scope.createRefs();
            ConstrainedLayoutReference avatarRef = createRefs.component1();
            ConstrainedLayoutReference deviceNameRef = createRefs.component2();
            ConstrainedLayoutReference ctmInviterNameRef = createRefs.component3();
            ConstrainedLayoutReference divider = createRefs.component4();
            ConstrainedLayoutReference buttonsRef = createRefs.component5();
            Modifier height = SizeKt.r(Modifier.Companion, Dp.f(70));
            // Each remembered constraint block is rebuilt only when a reference it captures
            // changes or nothing is stored yet; otherwise the same block object is reused.
            $composer.startReplaceableGroup(1157296644);
            boolean invalid$iv$iv = $composer.changed(buttonsRef);
            Object it$iv$iv = $composer.rememberedValue();
            if (invalid$iv$iv || it$iv$iv == Composer.Companion.getEmpty()) {
                it$iv$iv = new AnchorConstraints(buttonsRef);
                $composer.updateRememberedValue(it$iv$iv);
            }
            $composer.endReplaceableGroup();
            // The device image is constrained as deviceNameRef through AnchorConstraints, whose
            // bottom edge is paired with buttonsRef's top.
            Modifier modifier$iv = scope.constrainAs(height, deviceNameRef, (Function1) it$iv$iv);
            // painterResource loads BatteryIcons.DEVICE_ICON; with a null content description,
            // accessibility services get no label for the image.
            ImageKt.Image(PainterResources_androidKt.painterResource(BatteryIcons.DEVICE_ICON, $composer, 0), null, modifier$iv, null, null, 0.0f, null, $composer, 56, 120);
            $composer.startReplaceableGroup(1157296644);
            boolean invalid$iv$iv2 = $composer.changed(deviceNameRef);
            Object it$iv$iv2 = $composer.rememberedValue();
            if (invalid$iv$iv2 || it$iv$iv2 == Composer.Companion.getEmpty()) {
                it$iv$iv2 = new TopConstraints(deviceNameRef);
                $composer.updateRememberedValue(it$iv$iv2);
            }
            $composer.endReplaceableGroup();
            // The spacer under avatarRef takes its start and end from the image, and its top from
            // the image's top with the Dp.f(10) argument, through TopConstraints.
            SpacerKt.Spacer(scope.constrainAs(Modifier.Companion, avatarRef, (Function1) it$iv$iv2), $composer, 0);
            float deviceSize = Dp.f(30);
            long deviceNameSize = Color.Companion.h();
            $composer.startReplaceableGroup(511388516);
            boolean invalid$iv$iv3 = $composer.changed(deviceNameRef) | $composer.changed(avatarRef);
            Object it$iv$iv3 = $composer.rememberedValue();
            if (invalid$iv$iv3 || it$iv$iv3 == Composer.Companion.getEmpty()) {
                // The avatar under divider takes its start and end from deviceNameRef and its top
                // and bottom from avatarRef.
                it$iv$iv3 = new MiddleConstraints(deviceNameRef, avatarRef);
                $composer.updateRememberedValue(it$iv$iv3);
            }
            $composer.endReplaceableGroup();
            Modifier deviceTextModifier = scope.constrainAs(Modifier.Companion, divider, (Function1) it$iv$iv3);
            String str = this.deviceName;
            String str2 = this.avatarUrl;
            // Forwards the outer change bits. (contentFlags >> 6) & 14 moves deviceName's field
            // (bits 7 to 9) into the first parameter's field, and (contentFlags << 9) & 7168 moves
            // avatarUrl's field (bits 1 to 3) into the fourth parameter's field. For example,
            // deviceName changed gives 256, which shifts to 4, and avatarUrl unchanged gives 2,
            // which shifts to 1024.
            RoundAvatarImageKt.RoundAvatarImage(str, deviceSize, null, str2, 0.0f, deviceNameSize, deviceTextModifier, null, null, $composer, ((this.contentFlags >> 6) & 14) | 196656 | ((this.contentFlags << 9) & 7168), 404);
            $composer.startReplaceableGroup(511388516);
            boolean invalid$iv$iv4 = $composer.changed(ctmInviterNameRef) | $composer.changed(deviceNameRef);
            Object it$iv$iv4 = $composer.rememberedValue();
            if (invalid$iv$iv4 || it$iv$iv4 == Composer.Companion.getEmpty()) {
                it$iv$iv4 = new BottomConstraints(ctmInviterNameRef, deviceNameRef);
                $composer.updateRememberedValue(it$iv$iv4);
            }
            $composer.endReplaceableGroup();
            // The description under buttonsRef has its top paired with deviceNameRef's bottom and
            // its bottom with ctmInviterNameRef's top, through BottomConstraints.
            Modifier descriptionModifier = scope.constrainAs(Modifier.Companion, buttonsRef, (Function1) it$iv$iv4);
            Modifier descriptionTextModifier = PaddingKt.m(descriptionModifier, Dp.f(10), 0.0f, Dp.f(10), 0.0f, 10, null);
            // The string resource is formatted with ctmInviterName first and deviceName second, so
            // its placeholders take them in that order. The style comes from
            // StyledTextKt.textStyle with TextUnitKt.f(8) and the body style.
            StyledTextKt.StyledText(StringResources_androidKt.stringResource(StringIds.CARE_TEAM_INVITE_DESCRIPTION, new Object[]{this.ctmInviterName, this.deviceName}, $composer, 64), StyledTextKt.textStyle(TextUnitKt.f(8), this.bodyStyle.l()), descriptionTextModifier, 0L, null, null, null, 0L, null, TextAlign.g(TextAlign.Companion.a()), 0L, 0, false, 2, false, null, $composer, 0, 3072, 56824);
            // The button row under ctmInviterNameRef uses the shared IconConstraints singleton,
            // which needs no remember because it captures no reference.
            Modifier buttonContainerModifier = PaddingKt.m(SizeKt.A(SizeKt.h(scope.constrainAs(Modifier.Companion, ctmInviterNameRef, IconConstraints.INSTANCE), 0.0f, 1, null), null, false, 3, null), Dp.f(20), 0.0f, Dp.f(20), 0.0f, 10, null);
            Arrangement.Horizontal arrangement = Arrangement.INSTANCE.d();
            Alignment.Vertical vertical = Alignment.Companion.i();
            // The Row is expanded inline from here. Groups 693286680, -1323940314 and 2058660585
            // open in that order and are closed in reverse by the three endReplaceableGroup calls
            // below, with endNode between the first two closes. Dropping any of them unbalances
            // the composer's group stack.
            $composer.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, vertical, $composer, 54);
            $composer.startReplaceableGroup(-1323940314);
            CompositionLocalMap localMap$iv$iv = $composer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion factory$iv$iv = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor$iv$iv = factory$iv$iv.getConstructor();
            Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf = LayoutKt.materializerOf(buttonContainerModifier);
            // The node may be built only under an Applier; otherwise invalidApplier is called.
            if (!($composer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer.startReusableNode();
            // A new layout node is created on first insertion; later compositions reuse the
            // existing node.
            if ($composer.getInserting()) {
                $composer.createNode(constructor$iv$iv);
            } else {
                $composer.useNode();
            }
            // The row's measure policy and composition locals are set on the node before its
            // modifier is materialized.
            Composer composer2 = Updater.a($composer);
            Updater.c(composer2, measurePolicy, factory$iv$iv.getSetMeasurePolicy());
            Updater.c(composer2, localMap$iv$iv, factory$iv$iv.getSetResolvedCompositionLocals());
            materializerOf.invoke(SkippableUpdater.a(SkippableUpdater.b($composer)), $composer, 0);
            $composer.startReplaceableGroup(2058660585);
            RowScopeInstance receiver$iv$iv = RowScopeInstance.INSTANCE;
            $composer.startReplaceableGroup(1157296644);
            // Remembered wrapper, rebuilt only when the onDismiss instance changes, so the button
            // gets the same click lambda across recompositions.
            boolean invalid$iv$iv5 = $composer.changed(this.onDismiss);
            Object it$iv$iv5 = $composer.rememberedValue();
            if (invalid$iv$iv5 || it$iv$iv5 == Composer.Companion.getEmpty()) {
                it$iv$iv5 = new DismissCallbackAction(this.onDismiss);
                $composer.updateRememberedValue(it$iv$iv5);
            }
            $composer.endReplaceableGroup();
            Function0 function0 = (Function0) it$iv$iv5;
            RoundedCornerShape buttonShape = RoundedCornerShapeKt.c(Dp.f(4));
            ComposableSingletonsCardOnMapCareTeamInviteCardKt singletons = ComposableSingletonsCardOnMapCareTeamInviteCardKt.INSTANCE;
            // First button: the dismiss wrapper, a corner shape built from Dp.f(4), and content
            // from getLambda1.
            ButtonKt.c(function0, null, false, buttonShape, null, null, null, null, null, singletons.getLambda1(), $composer, 805306368, 502);
            $composer.startReplaceableGroup(1157296644);
            boolean invalid$iv$iv6 = $composer.changed(this.onConfirm);
            Object it$iv$iv6 = $composer.rememberedValue();
            if (invalid$iv$iv6 || it$iv$iv6 == Composer.Companion.getEmpty()) {
                it$iv$iv6 = new ConfirmCallbackAction(this.onConfirm);
                $composer.updateRememberedValue(it$iv$iv6);
            }
            $composer.endReplaceableGroup();
            // Second button: the confirm wrapper and content from getLambda2, with no shape
            // argument.
            ButtonKt.a((Function0) it$iv$iv6, null, false, null, null, null, null, null, null, singletons.getLambda2(), $composer, 805306368, 510);
            $composer.endReplaceableGroup();
            $composer.endNode();
            $composer.endReplaceableGroup();
            $composer.endReplaceableGroup();
            // If the helpers hash changed, toggleExpanded runs as a side effect once this
            // composition is applied. It flips the toggle state and marks the constraint set
            // dirty, so the layout is measured again.
            if (this.scope.getHelpersHashCode() != initialHashCode) {
                EffectsKt.SideEffect(this.toggleExpanded, $composer, 0);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skip path: nothing is recomposed, and the scope and its references keep the previous
            // run's state.
            $composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }
}
