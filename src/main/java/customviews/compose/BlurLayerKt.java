/*
 * Composes a full-size overlay that fades in and out around an optional bitmap, following the
 * isVisible argument. A transition state kept across compositions receives isVisible on each run
 * and drives AnimatedVisibility. Its content lambda builds a Box node by hand and draws the bitmap
 * with a filter chosen by API level. The same content checks the shared state and may call
 * becameNotVisible, and the restart scope re-invokes BlurLayer with the resolved fade durations.
 */
package customviews.compose;

import android.graphics.Bitmap;
import android.os.Build;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.BlurKt;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorMatrix;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class BlurLayerKt {
    /**
     * $changed carries argument change flags and $default has one bit per omitted parameter,
     * following the Compose calling convention.
     */
    public static final void BlurLayer(final Bitmap bitmap, final boolean isVisible, final Function0<Unit> becameNotVisible, int fadeInMillis, int fadeOutMillis, Composer $this$recompose, final int $changed, final int $default) {
        Intrinsics.checkNotNullParameter(becameNotVisible, "becameNotVisible");
        // This key must be the same on every composition; the group pairs with endRestartGroup
        // below, which yields the scope used to re-run this function.
        $this$recompose = $this$recompose.startRestartGroup(1646165016);
        // Bit 8 of $default marks fadeInMillis as omitted, so BlurLayer(b, true, cb) fades in over
        // 1000 ms and, through bit 16, fades out over 500 ms.
        if (($default & 8) != 0) {
            fadeInMillis = 1000;
        }
        if (($default & 16) != 0) {
            fadeOutMillis = 500;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1646165016, $changed, -1, "com.example.customviews.compose.BlurLayer (BlurLayer.kt:24)");
        }
        // Held in a Ref so the Content lambda reads the same state object that this call updates.
        final Ref.ObjectRef visible = new Ref.ObjectRef();
        $this$recompose.startReplaceableGroup(-492369756);
        // On the first composition the slot is empty, so a state starting at false is created and
        // stored. Later compositions get that same instance back, which keeps animation progress
        // across recompositions and makes the first show a fade-in from hidden.
        Object it$iv$iv = $this$recompose.rememberedValue();
        if (it$iv$iv == Composer.Companion.getEmpty()) {
            it$iv$iv = new MutableTransitionState(Boolean.FALSE);
            $this$recompose.updateRememberedValue(it$iv$iv);
        }
        $this$recompose.endReplaceableGroup();
        visible.element = it$iv$iv;
        ((MutableTransitionState) visible.element).g(isVisible);

        // Runs as AnimatedVisibility's content, only while the layer is shown or animating,
        // reading bitmap, visible and becameNotVisible captured from the enclosing call.
        final class Content extends Lambda implements Function3 {
            Content() {
                super(3);
            }

            @Override
            public Object invoke(Object p1, Object p2, Object p3) {
                AnimatedContent((AnimatedVisibilityScope) p1, (Composer) p2, ((Number) p3).intValue());
                return Unit.INSTANCE;
            }

            public final void AnimatedContent(AnimatedVisibilityScope $this$AnimatedVisibility, Composer $this$recompose3, int $changed) {
                Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-2030480320, $changed, -1, "com.example.customviews.compose.BlurLayer.<anonymous> (BlurLayer.kt:40)");
                }
                // Built with EmptyClickAction as its action, then handed to materializerOf below
                // so it applies to the box node.
                Modifier clickableModifier = ClickableKt.e(SizeKt.f(Modifier.Companion, 0.0f, 1, null), false, null, null, EmptyClickAction.INSTANCE, 6, null);
                Bitmap layerBitmap = bitmap;
                Ref.ObjectRef<MutableTransitionState<Boolean>> visibleState = visible;
                Function0<Unit> onHidden = becameNotVisible;
                // Every group opened from here is closed at the bottom in reverse order; removing
                // or reordering one breaks the composer's slot layout.
                $this$recompose3.startReplaceableGroup(733328855);
                Alignment contentAlignment$iv = Alignment.Companion.o();
                MeasurePolicy measurePolicy$iv = BoxKt.rememberBoxMeasurePolicy(contentAlignment$iv, false, $this$recompose3, 0);
                $this$recompose3.startReplaceableGroup(-1323940314);
                CompositionLocalMap currentCompositeLocals$iv = $this$recompose3.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion companion = ComposeUiNode.Companion;
                Function0<ComposeUiNode> constructor$iv = companion.a();
                Function3<SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> materializerOf$iv$iv = LayoutKt.materializerOf(clickableModifier);
                Applier<?> applier$iv = $this$recompose3.getApplier();
                // A Box node needs a UI applier; any other applier stops composition through
                // invalidApplier.
                if (!(applier$iv instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                $this$recompose3.startReusableNode();
                // A node is created only while inserting, on the first composition of this
                // content; otherwise the existing node is reused and its properties are rewritten
                // below.
                if ($this$recompose3.getInserting()) {
                    $this$recompose3.createNode(constructor$iv);
                } else {
                    $this$recompose3.useNode();
                }
                Composer composer$iv$iv = Updater.a($this$recompose3);
                // Writes the measure policy and composition locals into the node, so it must run
                // after createNode or useNode.
                Updater.c(composer$iv$iv, measurePolicy$iv, companion.d());
                Updater.c(composer$iv$iv, currentCompositeLocals$iv, companion.f());
                materializerOf$iv$iv.invoke(SkippableUpdater.a(SkippableUpdater.b($this$recompose3)), $this$recompose3, 0);
                $this$recompose3.startReplaceableGroup(2058660585);
                BoxScopeInstance this_$iv = BoxScopeInstance.INSTANCE;
                $this$recompose3.startReplaceableGroup(-1058179842);
                // With a null bitmap the box is still emitted, just without an image.
                if (layerBitmap != null) {
                    Modifier modifier;
                    ImageBitmap asImageBitmap;
                    ColorFilter colorFilter;
                    int $dirty$iv$iv;
                    int $changed2$iv$iv;
                    // API 31+ blurs the bitmap; older versions tint it with a half-transparent theme color
                    if (Build.VERSION.SDK_INT >= 31) {
                        // Each branch opens its own keyed group, closed after ImageKt.b, which
                        // keeps the two branches' slots apart.
                        $this$recompose3.startReplaceableGroup(-1035064456);
                        asImageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(layerBitmap);
                        ColorFilter.Companion companion2 = ColorFilter.Companion;
                        // The matrix is created, passed to ColorMatrix.d with 0.0f and wrapped as
                        // the filter; the blur modifier is built separately from the value 10.
                        float[] colorMatrix = ColorMatrix.b(null, 1, null);
                        ColorMatrix.d(colorMatrix, 0.0f);
                        colorFilter = companion2.a(colorMatrix);
                        float blurRadius = 10;
                        modifier = BlurKt.b(Modifier.Companion, Dp.f(blurRadius), Dp.f(blurRadius), null, 4, null);
                        $dirty$iv$iv = 440;
                        $changed2$iv$iv = 184;
                    } else {
                        $this$recompose3.startReplaceableGroup(-1035063830);
                        asImageBitmap = AndroidImageBitmap_androidKt.asImageBitmap(layerBitmap);
                        modifier = null;
                        // The modifier stays null in this branch, so only the theme-based filter
                        // is applied to the image.
                        colorFilter = ColorFilter.Companion.c(ColorFilter.Companion, Color.o(MaterialTheme.INSTANCE.a($this$recompose3, MaterialTheme.$stable).x(), 0.5f, 0.0f, 0.0f, 0.0f, 14, null), 0, 2, null);
                        $dirty$iv$iv = 56;
                        $changed2$iv$iv = 188;
                    }
                    ImageKt.b(asImageBitmap, null, modifier, null, null, 0.0f, colorFilter, 0, $this$recompose3, $dirty$iv$iv, $changed2$iv$iv);
                    $this$recompose3.endReplaceableGroup();
                }
                $this$recompose3.endReplaceableGroup();
                // This check runs during composition, so becameNotVisible can be called on every
                // composition of this content while both conditions on the shared state hold.
                if (visibleState.element.c() && !visibleState.element.a().booleanValue()) {
                    onHidden.invoke();
                }
                $this$recompose3.endReplaceableGroup();
                $this$recompose3.endNode();
                $this$recompose3.endReplaceableGroup();
                $this$recompose3.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        // Enter and exit use tween specs of fadeInMillis and fadeOutMillis. The content lambda is
        // keyed -2030480320, the same key Content uses for its trace event.
        AnimatedVisibilityKt.AnimatedVisibility((MutableTransitionState) visible.element, (Modifier) null, EnterExitTransitionKt.fadeIn$default(AnimationSpecKt.tween$default(fadeInMillis, 0, null, 6, null), 0.0f, 2, null), EnterExitTransitionKt.fadeOut$default(AnimationSpecKt.tween$default(fadeOutMillis, 0, null, 6, null), 0.0f, 2, null), (String) null, (Function3) ComposableLambdaKt.composableLambda($this$recompose, -2030480320, true, new Content()), $this$recompose, MutableTransitionState.$stable | 0x30000, 18);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // A null scope means nothing read here can trigger a restart, so no restart lambda is
        // registered.
        ScopeUpdateScope restartScope = $this$recompose.endRestartGroup();
        if (restartScope != null) {
            // Copies the resolved durations, so a restart reuses the values after defaults were
            // applied.
            final int savedFadeInMillis = fadeInMillis;
            final int savedFadeOutMillis = fadeOutMillis;

            final class RecomposeBlock extends Lambda implements Function2 {
                RecomposeBlock() {
                    super(2);
                }

                public final void Recompose(Composer composer, int force) {
                    // Re-runs with the same arguments; $changed | 1 goes through
                    // updateChangedFlags to mark this as a forced restart.
                    BlurLayerKt.BlurLayer(bitmap, isVisible, becameNotVisible, savedFadeInMillis, savedFadeOutMillis, composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), $default);
                }

                @Override
                public Object invoke(Object p1, Object p2) {
                    Recompose((Composer) p1, ((Number) p2).intValue());
                    return Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new RecomposeBlock());
        }
    }
}
