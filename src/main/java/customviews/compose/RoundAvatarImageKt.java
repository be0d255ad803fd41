package customviews.compose;

import android.content.Context;
import android.graphics.drawable.Drawable;

import i1.h1_2;

import r0.b2_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class RoundAvatarImageKt {
    /**
     * Round image of imageUrl with a border. Defaults are a 45 dp size, borderFraction 0.1,
     * modifier androidx.compose.ui.Modifier.c0_3 and click handlers that do nothing.
     */
    public static final void RoundAvatarImage(String name, float size, Context context, String imageUrl,
            float borderFraction, long borderColor, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0<kotlin.Unit> onClick,
            kotlin.jvm.functions.Function0<kotlin.Unit> onLongClick, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.Composer restartComposer = composer.startRestartGroup(-299100058);
        // Each parameter has a 3-bit slot in dirty from bit 1, in argument order: name 0xe, size
        // 0x70, context 0x380, up to onLongClick 0xe000000. The lower value (2, 16, ...) is chosen
        // when the check returns false.
        int nameDefault = defaults & 1;
        if (nameDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.changed(name) ? 4 : 2) | changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(size) ? 32 : 16;
        }
        int contextDefault = defaults & 4;
        // context is never compared. Its slot is marked only when the argument was defaulted.
        if (contextDefault != 0) {
            dirty |= 0x80;
        }
        int imageUrlDefault = defaults & 8;
        String imageUrlValue;
        if (imageUrlDefault != 0) {
            dirty |= 0xc00;
            imageUrlValue = imageUrl;
        } else if ((changed & 0x1c00) == 0) {
            imageUrlValue = imageUrl;
            dirty |= restartComposer.changed(imageUrl) ? 2048 : 1024;
        } else {
            imageUrlValue = imageUrl;
        }
        int borderFractionDefault = defaults & 0x10;
        if (borderFractionDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.changed(borderFraction) ? 16384 : 8192;
        }
        int borderColorDefault = defaults & 0x20;
        if (borderColorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= restartComposer.changed(borderColor) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 0x40;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.changed(modifier) ? 1048576 : 524288;
        }
        int onClickDefault = defaults & 0x80;
        if (onClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartComposer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        int onLongClickDefault = defaults & 0x100;
        if (onLongClickDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= restartComposer.changedInstance(onLongClick) ? 67108864 : 33554432;
        }
        String nameValue;
        Context contextValue;
        kotlin.jvm.functions.Function0 onClickValue;
        kotlin.jvm.functions.Function0 onLongClickValue;
        androidx.compose.ui.Modifier modifierValue;
        // 38347922 is 0x2492492, the sum 2 + 16 + 128 + ... + 33554432. That is the lower value in
        // all nine slots with bit 0 clear. Skipping also needs contextDefault == 4, so a
        // caller-supplied context always runs the body.
        if (contextDefault == 4 && (0xb6db6db & dirty) == 38347922 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
            nameValue = name;
            contextValue = context;
            onClickValue = onClick;
            onLongClickValue = onLongClick;
            modifierValue = modifier;
        } else {
            restartComposer.startDefaults();
            // With bit 0 of changed set and L() false, the values passed in are kept and no
            // default is applied.
            if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
                restartComposer.skipToGroupEnd();
                if (contextDefault != 0) {
                    dirty &= ~0x380;
                }
                nameValue = name;
                contextValue = context;
                modifierValue = modifier;
                onClickValue = onClick;
                onLongClickValue = onLongClick;
            } else {
                if (nameDefault != 0) {
                    nameValue = null;
                } else {
                    nameValue = name;
                }
                if (sizeDefault != 0) {
                    size = p2.g_2.f(45);
                }
                if (contextDefault != 0) {
                    contextValue = restartComposer.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
                    // After Q supplies the value, the context slot is cleared.
                    dirty &= ~0x380;
                } else {
                    contextValue = context;
                }
                if (imageUrlDefault != 0) {
                    imageUrlValue = null;
                }
                if (borderFractionDefault != 0) {
                    borderFraction = 0.1F;
                }
                if (borderColorDefault != 0) {
                    borderColor = h1_2.b.d();
                }
                if (modifierDefault != 0) {
                    modifierValue = androidx.compose.ui.Modifier.Companion;
                } else {
                    modifierValue = modifier;
                }
                if (onClickDefault != 0) {
                    onClickValue = AvatarNoOpClick.INSTANCE;
                } else {
                    onClickValue = onClick;
                }
                if (onLongClickDefault != 0) {
                    onLongClickValue = AvatarNoOpLongClick.INSTANCE;
                } else {
                    onLongClickValue = onLongClick;
                }
            }
            restartComposer.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-299100058, dirty, -1,
                        "com.example.customviews.compose.RoundAvatarImage (RoundAvatarImage.kt:30)");
            }
            // Initials drawable, remembered once; used as placeholder, error image and fallback data
            restartComposer.startReplaceableGroup(-492369756);
            Object placeholderState = restartComposer.rememberedValue();
            androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
            // Built only while the slot is empty. Later changes to name or size keep the first
            // drawable.
            if (placeholderState == composerCompanion.getEmpty()) {
                com.mirodor.util.ImageLoader imageLoader = com.mirodor.util.ImageLoader.INSTANCE;
                // A null name gives initials from "J". The size goes through dpToPx for both width
                // and height.
                String initialsSource = nameValue == null ? "J" : nameValue;
                com.mirodor.util.TextUtils2 textUtils = com.mirodor.util.TextUtils2.INSTANCE;
                placeholderState = b2_2.h(imageLoader.loadDrawable(initialsSource, (int) textUtils.dpToPx(size),
                        (int) textUtils.dpToPx(size)), null, 2, null);
                restartComposer.updateRememberedValue(placeholderState);
            }
            restartComposer.endReplaceableGroup();
            androidx.compose.runtime.MutableState placeholder = (androidx.compose.runtime.MutableState) placeholderState;
            coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(contextValue);
            // The URL is the request data only when it is non-null and kotlin.text.StringsKt.v returns false for
            // it. Otherwise the initials drawable is loaded directly.
            requestBuilder.c((imageUrlValue != null && !kotlin.text.StringsKt.isBlank(imageUrlValue) ? 0 : 1) == 0 ? imageUrlValue
                    : RoundAvatarImage$lambda$2(placeholder));
            requestBuilder.t(new coil.transform.CircleCropTransformation());
            requestBuilder.i(RoundAvatarImage$lambda$2(placeholder));
            requestBuilder.f(RoundAvatarImage$lambda$2(placeholder));
            coil.compose.AsyncImagePainter painter = q5.f_2.a(requestBuilder.b(), null, null, null, 0, restartComposer, 8, 30);
            // The border is half of size × borderFraction. With the defaults, 45 × 0.1 / 2 = 2.25
            // dp.
            float borderWidth = p2.g_2.f(p2.g_2.f(size * borderFraction) / 2.0F);
            androidx.compose.ui.Modifier imageModifier = androidx.compose.foundation.layout.g_2.r(
                    androidx.compose.foundation.BorderKt.g(androidx.compose.ui.draw.ClipKt.clip(modifierValue, h0.g_2.e()), borderWidth, borderColor, h0.g_2.e()), size);
            restartComposer.startReplaceableGroup(1157296644);
            // Rebuilt only when R reports a different onLongClickValue or the slot is empty. An
            // unchanged callback keeps the same wrapper.
            boolean longClickChanged = restartComposer.changed(onLongClickValue);
            Object longClickState = restartComposer.rememberedValue();
            if (longClickChanged || longClickState == composerCompanion.getEmpty()) {
                kotlin.jvm.functions.Function0 longClick = onLongClickValue;
                final class LongClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    LongClickHandler() {
                        super(0);
                    }

                    public final void invokeLongClick() {
                        longClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeLongClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                longClickState = new LongClickHandler();
                restartComposer.updateRememberedValue(longClickState);
            }
            restartComposer.endReplaceableGroup();
            kotlin.jvm.functions.Function0 longClickAction = (kotlin.jvm.functions.Function0) longClickState;
            restartComposer.startReplaceableGroup(1157296644);
            // Same keying as the long-click handler, using onClickValue.
            boolean clickChanged = restartComposer.changed(onClickValue);
            Object clickState = restartComposer.rememberedValue();
            if (clickChanged || clickState == composerCompanion.getEmpty()) {
                kotlin.jvm.functions.Function0 click = onClickValue;
                final class ClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ClickHandler() {
                        super(0);
                    }

                    public final void invokeClick() {
                        click.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                clickState = new ClickHandler();
                restartComposer.updateRememberedValue(clickState);
            }
            restartComposer.endReplaceableGroup();
            androidx.compose.foundation.ImageKt.a(painter, null,
                    androidx.compose.foundation.ClickableKt.h(imageModifier, false, null, null, null, longClickAction, null,
                            (kotlin.jvm.functions.Function0) clickState, 47, null),
                    null, null, 0.0F, null, restartComposer, 48, 120);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Resolved values are captured. The original defaults are passed back so omitted
            // arguments are resolved again.
            String restartName = nameValue;
            float restartSize = size;
            Context restartContext = contextValue;
            String restartImageUrl = imageUrlValue;
            float restartBorderFraction = borderFraction;
            long restartBorderColor = borderColor;
            androidx.compose.ui.Modifier restartModifier = modifierValue;
            kotlin.jvm.functions.Function0 restartOnClick = onClickValue;
            kotlin.jvm.functions.Function0 restartOnLongClick = onLongClickValue;
            final class RestartAvatar extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                RestartAvatar() {
                    super(2);
                }

                public final void drawContent(androidx.compose.runtime.Composer restartedComposer, int force) {
                    RoundAvatarImageKt.RoundAvatarImage(restartName, restartSize, restartContext, restartImageUrl,
                            restartBorderFraction, restartBorderColor, restartModifier, restartOnClick,
                            restartOnLongClick, restartedComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    drawContent((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            scope.updateScope(new RestartAvatar());
        }
    }

    private static final Drawable RoundAvatarImage$lambda$2(androidx.compose.runtime.MutableState<Drawable> state) {
        return state.getValue();
    }
}
