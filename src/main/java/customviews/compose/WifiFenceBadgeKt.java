package customviews.compose;

import androidx.compose.foundation.layout.RowScope;

import i1.h1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class WifiFenceBadgeKt {

    public static final void WifiFenceBadge(Composer composer, int changed) {
        Composer $composer = composer.startRestartGroup(-1329813765);
        // Draws when changed is nonzero or composer.j() returns false. Otherwise it calls J()
        // instead.
        if (changed != 0 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1329813765, changed, -1,
                    "com.mirodor.customviews.compose.WifiFenceBadge (WifiFenceBadge.kt:21)");
            }
            // The style is read once here, outside the inner content, and the content lambda
            // captures it.
            androidx.compose.ui.text.TextStyle textStyle = androidx.compose.material3.MaterialTheme.INSTANCE.getTypography($composer, androidx.compose.material3.MaterialTheme.$stable).getBodyMedium();
            // The background comes from the badgeBackground color resource. The remaining color
            // arguments are left at 0L.
            androidx.compose.material.ChipColors colors = androidx.compose.material.ChipDefaults.INSTANCE.a(
                androidx.compose.ui.res.ColorResources_androidKt.a(ht.BatteryColors.badgeBackground, $composer, 0) ,0L,0L,0L,0L,0L, $composer, androidx.compose.material.ChipDefaults.$stable << 18, 62);

            // The badge takes no action, and enabled is false as well.
            Function0<Unit> function0 = EmptyAction.INSTANCE;
            androidx.compose.foundation.shape.RoundedCornerShape build$iv = h0.g_2.a(45);
            androidx.compose.ui.Modifier modifier$iv = androidx.compose.foundation.layout.g_2.C(androidx.compose.ui.Modifier.Companion, null, false, 3, null);

            boolean enabled = false;

            androidx.compose.material.ChipKt.Chip(function0, modifier$iv, enabled, null, build$iv, null, colors, null,
                (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -1025381678, true,
                    new Function3() {

                        @Override
                        public Object invoke(Object arg1, Object arg2, Object arg3) {
                            render((RowScope)arg1, (Composer)arg2, ((Number)arg3).intValue());
                            return Unit.INSTANCE;
                        }

                        public final void render(RowScope this_Surface, Composer composer, int i) {
                            // The inner content draws when the bits of i masked with 0x51 are not
                            // 16, or when composer.j() returns false.
                            if ((i & 0x51) != 16 || !composer.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-1025381678, i, -1,
                                        "com.mirodor.customviews.compose.WifiFenceBadge.<anonymous> (WifiFenceBadge.kt:30)");
                                }

                                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(ht.Strings.wifiFenceLabel, composer, 0);
                                long getDefaultTextColor = h1_2.b.j();
                                int align = o2.j_2.a.a();

                                // The text size range runs from the value built from 8 up to the
                                // l() value of the captured style.
                                FontSizeRange createFontSizeRange = AutoResizeTextKt.createFontSizeRange(androidx.compose.ui.unit.TextUnitKt.getSp(8), textStyle.l());
                                int overflow = androidx.compose.ui.text.style.TextOverflow.Companion.b();

                                AutoResizeTextKt.AutoResizeText(text, createFontSizeRange,
                                null, getDefaultTextColor, null, null, null, 0L, null,
                                o2.j_2.g(align), 0L, overflow, false, 1,
                                false, null, composer, 3072, 3120, 54772);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            } else {
                                composer.skipToGroupEnd();
                            }
                        }
                    }),
                $composer, 100663350, 0xac);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new Function2() {

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    render((Composer)arg1, ((Number)arg2).intValue());
                    return Unit.INSTANCE;
                }

                // changed | 1 sets the low bit before the rerun, which makes changed nonzero, so
                // the rerun always takes the drawing branch.
                public final void render(Composer composer, int i) {
                    WifiFenceBadge(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                }
            });
        }
    }
}
