package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;

import androidx.compose.material.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Composable lambda singletons used by UniversalWearerProfileFragment.
public final class UniversalWearerProfileComposables {
    public static final UniversalWearerProfileComposables INSTANCE = new UniversalWearerProfileComposables();
    /**
     * Each key passed to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance equals the key its lambda passes to ComposerKt.traceEventStart, e.g. -581801547 here
     * and in TextButtonContentOne; keep the two in step when editing either.
     */
    public static Function3<RowScope, Composer, Integer, Unit> textButtonLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-581801547, false, TextButtonContentOne.INSTANCE);
    public static Function3<RowScope, Composer, Integer, Unit> textButtonSecondLabel = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1106800340, false, TextButtonContentTwo.INSTANCE);
    public static Function2<Composer, Integer, Unit> contentLambdaThree = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2081023382, false, ContentLambdaThree.INSTANCE);
    public static Function2<Composer, Integer, Unit> contentLambdaFour = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1397236415, false, ContentLambdaFour.INSTANCE);
    public static Function2<Composer, Integer, Unit> contentLambdaFive = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1340422974, false, ContentLambdaFive.INSTANCE);
    public static Function2<Composer, Integer, Unit> contentLambdaSix = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-308029589, false, ContentLambdaSix.INSTANCE);
    public static Function2<Composer, Integer, Unit> contentLambdaSeven = (Function2<Composer, Integer, Unit>) (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1626893420, false, ContentLambdaSeven.INSTANCE);
    /**
     * The Function3 fields take a scope argument first (C0 has three parameters); the Function2 fields take
     * only composer and changed (invoke has two).
     */
    public static Function3<RowScope, Composer, Integer, Unit> buttonContentEight = (Function3<RowScope, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-20507244, false, ButtonContentEight.INSTANCE);

    public final Function3<RowScope, Composer, Integer, Unit> getTextButtonLabel() {
        return textButtonLabel;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getTextButtonSecondLabel() {
        return textButtonSecondLabel;
    }

    public final Function2<Composer, Integer, Unit> getContentLambdaThree() {
        return contentLambdaThree;
    }

    public final Function2<Composer, Integer, Unit> getContentLambdaFour() {
        return contentLambdaFour;
    }

    public final Function2<Composer, Integer, Unit> getContentLambdaFive() {
        return contentLambdaFive;
    }

    public final Function2<Composer, Integer, Unit> getContentLambdaSix() {
        return contentLambdaSix;
    }

    public final Function2<Composer, Integer, Unit> getContentLambdaSeven() {
        return contentLambdaSeven;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getButtonContentEight() {
        return buttonContentEight;
    }

    static final class TextButtonContentOne extends kotlin.jvm.internal.Lambda implements Function3 {
        public static final TextButtonContentOne INSTANCE;

        TextButtonContentOne() {
            // 3 is the argument count of C0: scope, composer and changed.
            super(3);
        }

        @Override
        public Object C0(Object scope, Object composer, Object changed) {
            // changed arrives boxed; a non-Number throws ClassCastException and null throws
            // NullPointerException.
            this.drawTextButtonLabel((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawTextButtonLabel(RowScope $this$TextButton, Composer composer, int changed) {
            // Runs before the skip check, so it applies on every call, skipped or not.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
            // Skip when nothing changed and the composer allows skipping.
            if ((changed & 0x51) == 16) {
                // Mask 0x51 = 81 tests bits 0, 4 and 6. changed = 16 gives 16 & 81 = 16, so the
                // call may skip; changed = 17 gives 17, so it always draws.
                if (composer.j()) {
                    // Returning here means neither ComposerKt.traceEventStart nor ComposerKt.traceEventEnd runs on a skipped call.
                    composer.J();
                    return;
                }
            }
            // Every ComposerKt.traceEventStart is matched by an ComposerKt.traceEventEnd at the end under the same ComposerKt.isTraceInProgress() check. Keep the
            // pair balanced when adding early returns after this point.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-581801547, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-1.<anonymous> (UniversalWearerProfileFragment.kt:159)");
            }
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017294, composer, 0);
            TextKt.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        static {
            // INSTANCE is set in the static initializer, which the JVM runs before the outer field
            // initializers read it, so they never see null.
            TextButtonContentOne instance = new TextButtonContentOne();
            INSTANCE = instance;
        }
    }

    
    static final class TextButtonContentTwo extends kotlin.jvm.internal.Lambda implements Function3 {
        public static final TextButtonContentTwo INSTANCE;

        TextButtonContentTwo() {
            super(3);
        }

        @Override
        public Object C0(Object scope, Object composer, Object changed) {
            this.drawTextButtonSecondLabel((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawTextButtonSecondLabel(RowScope $this$TextButton, Composer composer, int changed) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$TextButton, "$this$TextButton");
            
            // Same skip rule as TextButtonContentOne: only bit 4 may be set among bits 0, 4 and 6.
            if ((changed & 0x51) == 16) {
                if (composer.j()) {
                    composer.J();
                    return;
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                // Key -1106800340 must match the one given to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance for textButtonSecondLabel.
                ComposerKt.traceEventStart(-1106800340, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-2.<anonymous> (UniversalWearerProfileFragment.kt:166)");
            }
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132017396, composer, 0);
            TextKt.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        static {
            TextButtonContentTwo instance = new TextButtonContentTwo();
            INSTANCE = instance;
        }
    }

    
    static final class ContentLambdaThree extends kotlin.jvm.internal.Lambda implements Function2 {
        public static final ContentLambdaThree INSTANCE;

        ContentLambdaThree() {
            // 2 is the argument count of invoke: composer and changed.
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentThree((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawContentThree(Composer composer, int changed) {
            // The two-argument form uses mask 11. changed = 2 gives 2 & 11 = 2 and may skip;
            // changed = 6 also gives 2, since bit 2 is ignored; changed = 3 gives 3 and draws.
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(2081023382, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-3.<anonymous> (UniversalWearerProfileFragment.kt:143)");
                }
                
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        static {
            ContentLambdaThree instance = new ContentLambdaThree();
            INSTANCE = instance;
        }
    }

    
    static final class ContentLambdaFour extends kotlin.jvm.internal.Lambda implements Function2 {
        public static final ContentLambdaFour INSTANCE;

        ContentLambdaFour() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentFour((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawContentFour(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1397236415, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-4.<anonymous> (UniversalWearerProfileFragment.kt:210)");
                }
                // Reads the same id 2132019359 as ContentLambdaFive, so both render identical
                // text.
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019359, composer, 0);
                TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        static {
            ContentLambdaFour instance = new ContentLambdaFour();
            INSTANCE = instance;
        }
    }

    static final class ContentLambdaFive extends kotlin.jvm.internal.Lambda implements Function2 {
        public static final ContentLambdaFive INSTANCE;

        ContentLambdaFive() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentFive((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawContentFive(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1340422974, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-5.<anonymous> (UniversalWearerProfileFragment.kt:212)");
                }
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019359, composer, 0);
                TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        static {
            ContentLambdaFive instance = new ContentLambdaFive();
            INSTANCE = instance;
        }
    }

    static final class ContentLambdaSix extends kotlin.jvm.internal.Lambda implements Function2 {
        public static final ContentLambdaSix INSTANCE;

        ContentLambdaSix() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentSix((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawContentSix(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-308029589, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-6.<anonymous> (UniversalWearerProfileFragment.kt:285)");
                }
                // Reads the same id 2132019360 as ContentLambdaSeven, so both render identical
                // text.
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019360, composer, 0);
                TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        static {
            ContentLambdaSix instance = new ContentLambdaSix();
            INSTANCE = instance;
        }
    }

    
    static final class ContentLambdaSeven extends kotlin.jvm.internal.Lambda implements Function2 {
        public static final ContentLambdaSeven INSTANCE;

        ContentLambdaSeven() {
            super(2);
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            this.drawContentSeven((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawContentSeven(Composer composer, int changed) {
            if ((changed & 11) == 2 && composer.j()) {
                composer.J();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1626893420, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-7.<anonymous> (UniversalWearerProfileFragment.kt:286)");
                }
                String text = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132019360, composer, 0);
                TextKt.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        static {
            ContentLambdaSeven instance = new ContentLambdaSeven();
            INSTANCE = instance;
        }
    }

    static final class ButtonContentEight extends kotlin.jvm.internal.Lambda implements Function3 {
        public static final ButtonContentEight INSTANCE;

        ButtonContentEight() {
            super(3);
        }

        @Override
        public Object C0(Object scope, Object composer, Object changed) {
            this.drawButtonContentEight((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }

        public final void drawButtonContentEight(RowScope $this$Button, Composer composer, int changed) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
            
            // Same skip rule as the other scope lambdas: changed & 0x51 must equal 16.
            if ((changed & 0x51) == 16) {
                if (composer.j()) {
                    composer.J();
                    return;
                }
            }
            if (ComposerKt.isTraceInProgress()) {
                // Key -20507244 must match the one given to androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance for buttonContentEight.
                ComposerKt.traceEventStart(-20507244, changed, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.ComposableSingletons$UniversalWearerProfileFragmentKt.lambda-8.<anonymous> (UniversalWearerProfileFragment.kt:339)");
            }
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(2132018942, composer, 0);
            TextKt.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        static {
            ButtonContentEight instance = new ButtonContentEight();
            INSTANCE = instance;
        }
    }

}
