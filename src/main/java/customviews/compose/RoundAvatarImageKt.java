/*
 * Composable round avatar: it builds an image request from imageUrl, draws it in a size-dp square
 * whose f1.f_2.a and border calls share one shape, and attaches click and long-click callbacks. An
 * initials drawable built from name at the pixel size is remembered. It becomes the request data
 * when imageUrl is null or rejected by fz.i_2.v, and it is also handed to the request's i and f
 * setters. The function first turns the caller's change bits and nine defaults flags into a dirty
 * value. It then resolves defaults, builds the request and painter, remembers forwarding click
 * handlers and registers RestartAvatar with the resolved arguments.
 */
package customviews.compose;

import android.content.Context;
import android.graphics.drawable.Drawable;

import i1.h1_2;

import r0.b2_2;
import r0.l1_2;
import r0.r1_2;

public final class RoundAvatarImageKt {
    /**
     * Bits 1, 2, 4, 8, 0x10, 0x20, 0x40, 0x80 and 0x100 of defaults mark name, size, context,
     * imageUrl, borderFraction, borderColor, modifier, onClick and onLongClick as omitted, in that
     * order.
     */
    public static final void RoundAvatarImage(String name, float size, Context context, String imageUrl,
            float borderFraction, long borderColor, d1.g_2 modifier, vy.a_2<jy.c0_2> onClick,
            vy.a_2<jy.c0_2> onLongClick, r0.k_2 composer, int changed, int defaults) {
        int dirty = changed;
        r0.k_2 restartComposer = composer.i(-299100058);
        // Each parameter owns a 3-bit slot of dirty, from 0xe for name to 0xe000000 for
        // onLongClick; a comparison reporting no change writes the slot's low value (2, 16, 128,
        // ...) and a reported change writes double that.
        int nameDefault = defaults & 1;
        if (nameDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (restartComposer.R(name) ? 4 : 2) | changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.b(size) ? 32 : 16;
        }
        // context is never compared: a defaulted context writes the unchanged value 0x80, and an
        // explicit one leaves its slot as the caller set it in changed.
        int contextDefault = defaults & 4;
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
            dirty |= restartComposer.R(imageUrl) ? 2048 : 1024;
        } else {
            imageUrlValue = imageUrl;
        }
        int borderFractionDefault = defaults & 0x10;
        if (borderFractionDefault != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= restartComposer.b(borderFraction) ? 16384 : 8192;
        }
        int borderColorDefault = defaults & 0x20;
        if (borderColorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x70000) == 0) {
            dirty |= restartComposer.e(borderColor) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 0x40;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= restartComposer.R(modifier) ? 1048576 : 524288;
        }
        int onClickDefault = defaults & 0x80;
        if (onClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= restartComposer.B(onClick) ? 8388608 : 4194304;
        }
        int onLongClickDefault = defaults & 0x100;
        if (onLongClickDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= restartComposer.B(onLongClick) ? 67108864 : 33554432;
        }
        String nameValue;
        Context contextValue;
        vy.a_2 onClickValue;
        vy.a_2 onLongClickValue;
        d1.g_2 modifierValue;
        // Skipping needs a defaulted context and every slot at its unchanged value. 0xb6db6db
        // keeps bit 0 and the lowest and highest bit of each slot, and 38347922 is 2 + 16 + 128 +
        // 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432. A defaulted slot such as 0x30 still
        // reads as 16, so it counts as unchanged.
        if (contextDefault == 4 && (0xb6db6db & dirty) == 38347922 && restartComposer.j()) {
            restartComposer.J();
            nameValue = name;
            contextValue = context;
            onClickValue = onClick;
            onLongClickValue = onLongClick;
            modifierValue = modifier;
        } else {
            restartComposer.C();
            // When bit 0 of changed is set and L() is false, the arguments are used exactly as
            // passed. RestartAvatar passes already-resolved values with this bit set, so defaults
            // are not applied again on that path.
            if ((changed & 1) != 0 && !restartComposer.L()) {
                restartComposer.J();
                if (contextDefault != 0) {
                    // Clearing 0x380 drops the context slot's bits, since the context value was
                    // never compared.
                    dirty &= ~0x380;
                }
                nameValue = name;
                contextValue = context;
                modifierValue = modifier;
                onClickValue = onClick;
                onLongClickValue = onLongClick;
            } else {
                // Defaults: name and imageUrl null, size 45 dp, border fraction 0.1, border color
                // from h1_2.b.d(), modifier d1.g_2.c0_3, and the two no-op callbacks.
                if (nameDefault != 0) {
                    nameValue = null;
                } else {
                    nameValue = name;
                }
                if (sizeDefault != 0) {
                    size = p2.g_2.f(45);
                }
                if (contextDefault != 0) {
                    // An omitted context is read through Q with
                    // androidx.compose.ui.platform.f0_2.g(), and its slot bits are cleared as on
                    // the other path.
                    contextValue = restartComposer.Q(androidx.compose.ui.platform.f0_2.g());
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
                    modifierValue = d1.g_2.c0_3;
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
            restartComposer.u();
            if (r0.m_2.K()) {
                r0.m_2.V(-299100058, dirty, -1,
                        "com.example.customviews.compose.RoundAvatarImage (RoundAvatarImage.kt:30)");
            }
            // Initials drawable, remembered per name and size; used as placeholder, error image and fallback data
            restartComposer.y(-492369756);
            boolean placeholderChanged = restartComposer.R(nameValue) | restartComposer.b(size);
            Object placeholderState = restartComposer.z();
            r0.k_2.a_2 composerCompanion = r0.k_2.a;
            // Built while the slot is empty or when name or size changes.
            if (placeholderChanged || placeholderState == composerCompanion.a()) {
                com.mirodor.util.ImageLoader imageLoader = com.mirodor.util.ImageLoader.INSTANCE;
                // A null name falls back to the letter "J", so an initials drawable always exists.
                String initialsSource = nameValue == null ? "J" : nameValue;
                com.mirodor.util.TextUtils2 textUtils = com.mirodor.util.TextUtils2.INSTANCE;
                // The drawable is requested square, with dpToPx(size) truncated to int for both
                // width and height; for example 112.5 px would become 112.
                placeholderState = b2_2.h(imageLoader.loadDrawable(initialsSource, (int) textUtils.dpToPx(size),
                        (int) textUtils.dpToPx(size)), null, 2, null);
                restartComposer.s(placeholderState);
            }
            restartComposer.P();
            r0.w0_2 placeholder = (r0.w0_2) placeholderState;
            a6.g_2.a_2 requestBuilder = new a6.g_2.a_2(contextValue);
            // The data is imageUrlValue only when it is non-null and fz.i_2.v returns false for
            // it; in every other case, null included, the remembered drawable is used.
            requestBuilder.c((imageUrlValue != null && !fz.i_2.v(imageUrlValue) ? 0 : 1) == 0 ? imageUrlValue
                    : RoundAvatarImage$lambda$2(placeholder));
            requestBuilder.t(new d6.a_2());
            requestBuilder.i(RoundAvatarImage$lambda$2(placeholder));
            requestBuilder.f(RoundAvatarImage$lambda$2(placeholder));
            q5.a_2 painter = q5.f_2.a(requestBuilder.b(), null, null, null, 0, restartComposer, 8, 30);
            // The border width is half of size * borderFraction: with the defaults, 45 dp * 0.1 =
            // 4.5 dp, halved to 2.25 dp.
            float borderWidth = p2.g_2.f(p2.g_2.f(size * borderFraction) / 2.0F);
            // The caller's modifier comes first; f1.f_2.a and x.i_2.g both receive the same
            // h0.g_2.e() shape, and the size from g_2.r is applied last.
            d1.g_2 imageModifier = androidx.compose.foundation.layout.g_2.r(
                    x.i_2.g(f1.f_2.a(modifierValue, h0.g_2.e()), borderWidth, borderColor, h0.g_2.e()), size);
            // Each wrapper is remembered under key 1157296644 and rebuilt only when R reports that
            // its callback changed or the slot still holds composerCompanion.a(); otherwise the
            // stored wrapper is reused.
            restartComposer.y(1157296644);
            boolean longClickChanged = restartComposer.R(onLongClickValue);
            Object longClickState = restartComposer.z();
            if (longClickChanged || longClickState == composerCompanion.a()) {
                vy.a_2 longClick = onLongClickValue;
                final class LongClickHandler extends wy.q_2 implements vy.a_2 {
                    LongClickHandler() {
                        super(0);
                    }

                    /**
                     * Forwards to the onLongClickValue captured when this handler was created.
                     */
                    public final void invokeLongClick() {
                        longClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeLongClick();
                        return jy.c0_2.a;
                    }
                }
                longClickState = new LongClickHandler();
                restartComposer.s(longClickState);
            }
            restartComposer.P();
            vy.a_2 longClickAction = (vy.a_2) longClickState;
            restartComposer.y(1157296644);
            boolean clickChanged = restartComposer.R(onClickValue);
            Object clickState = restartComposer.z();
            if (clickChanged || clickState == composerCompanion.a()) {
                vy.a_2 click = onClickValue;
                final class ClickHandler extends wy.q_2 implements vy.a_2 {
                    ClickHandler() {
                        super(0);
                    }

                    /**
                     * Forwards to the onClickValue captured when this handler was created.
                     */
                    public final void invokeClick() {
                        click.invoke();
                    }

                    @Override
                    public Object invoke() {
                        invokeClick();
                        return jy.c0_2.a;
                    }
                }
                clickState = new ClickHandler();
                restartComposer.s(clickState);
            }
            restartComposer.P();
            // The painter is drawn with the combined modifier extended by foundation a_2.h, which
            // receives the long-click wrapper and the click wrapper.
            x.z_2.a(painter, null,
                    androidx.compose.foundation.a_2.h(imageModifier, false, null, null, null, longClickAction, null,
                            (vy.a_2) clickState, 47, null),
                    null, null, 0.0F, null, restartComposer, 48, 120);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        // When l() yields a scope, it gets a RestartAvatar that captures the resolved values so a
        // later recomposition can re-run this function on its own.
        r1_2 scope = restartComposer.l();
        if (scope != null) {
            String restartName = nameValue;
            float restartSize = size;
            Context restartContext = contextValue;
            String restartImageUrl = imageUrlValue;
            float restartBorderFraction = borderFraction;
            long restartBorderColor = borderColor;
            d1.g_2 restartModifier = modifierValue;
            vy.a_2 restartOnClick = onClickValue;
            vy.a_2 restartOnLongClick = onLongClickValue;
            final class RestartAvatar extends wy.q_2 implements vy.p_2 {
                RestartAvatar() {
                    super(2);
                }

                /**
                 * Re-enters RoundAvatarImage with the resolved arguments, changed | 1 passed
                 * through l1_2.a, and the original defaults.
                 */
                public final void drawContent(r0.k_2 restartedComposer, int force) {
                    RoundAvatarImageKt.RoundAvatarImage(restartName, restartSize, restartContext, restartImageUrl,
                            restartBorderFraction, restartBorderColor, restartModifier, restartOnClick,
                            restartOnLongClick, restartedComposer, l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    drawContent((r0.k_2) composerArg, ((Number) forceArg).intValue());
                    return jy.c0_2.a;
                }
            }
            scope.a(new RestartAvatar());
        }
    }

    /**
     * Reads the drawable held by the remembered state; it is called for the request data when no
     * URL is used and for the i and f setters.
     */
    private static final Drawable RoundAvatarImage$lambda$2(r0.w0_2<Drawable> state) {
        return state.getValue();
    }
}
