/*
 * Builds a Jetpack Compose card from 33 value parameters. The card shows an upper-cased name, a
 * battery line sized from sizeState, two auto-resizing texts, an action row and an expand button,
 * with a status chip, one or two round avatars and a top-button bar layered over it.
 * CardOnMapDeviceCardPhase1 first packs every parameter into a three-bit slot of dirty to dirty3
 * and resolves defaults. It then either takes the composer.J() path or builds the layout, and
 * finally hands a Restart to the scope from composer.l() when there is one. The action row
 * delegates to VirtualLeashButton or SeparationAlarmControls, which follow the same slot, default
 * and Restart scheme.
 */
package customviews.compose;

import androidx.compose.material3.u1_2;

import b0.r0_2;

import i1.h1_2;

import java.util.Locale;

import r0.b2_2;
import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

import resources.R;

import theme.CardColors;

public final class CardOnMapDeviceCardPhase1Kt {

    // Shrinks the remembered font size by 10% while the last line of the text is ellipsized.
    private static final class LayoutCallback extends wy.q_2 implements vy.l_2 {
        /**
         * The card creates this state object and reads it through getSize for BatteryText's font
         * size, so a write here changes the size the card passes the next time it builds its
         * content.
         */
        private final r0.w0_2<p2.r_2> sizeState;

        LayoutCallback(r0.w0_2<p2.r_2> sizeState) {
            super(1);
            this.sizeState = sizeState;
        }

        /**
         * The line index tested is it.m() - 1. When it.C returns true for it, a new size is packed
         * with p2.s_2.i from the old p2.r_2.f part and 0.9 times the old p2.r_2.h part. Calls
         * compound: an h part of 20 becomes 18 and then 16.2 for as long as C keeps returning
         * true.
         */
        public final void onTextLayout(d2.d0_2 it) {
            wy.p_2.j(it, "it");
            if (it.C(it.m() - 1)) {
                long size = getSize(this.sizeState);
                p2.s_2.b(size);
                setSize(this.sizeState, p2.s_2.i(p2.r_2.f(size), p2.r_2.h(size) * 0.9F));
            }
        }

        /**
         * The argument is cast to d2.d0_2, so any other type fails with ClassCastException before
         * onTextLayout runs.
         */
        @Override
        public Object invoke(Object obj) {
            onTextLayout((d2.d0_2) obj);
            return jy.c0_2.a;
        }
    }

    /**
     * Adapts the status-chip callback for StatusChip by passing each new String straight to the
     * wrapped function. The card rebuilds this wrapper only when composer.R(statusChipCallback) is
     * true or its stored slot holds the composerCompanion.a() marker.
     */
    private static final class OnValueChangeHandler extends wy.q_2 implements vy.l_2 {
        private final vy.l_2 onValueChange;

        OnValueChangeHandler(vy.l_2 onValueChange) {
            super(1);
            this.onValueChange = onValueChange;
        }

        public final void onValueChange(String newValue) {
            this.onValueChange.invoke(newValue);
        }

        /**
         * A non-String argument fails the cast with ClassCastException before the wrapped callback
         * runs.
         */
        @Override
        public Object invoke(Object obj) {
            onValueChange((String) obj);
            return jy.c0_2.a;
        }
    }

    /**
     * Unpacks the state's value with k(). setSize packs with p2.r_2.b, so the state only ever
     * holds the wrapped form, never a raw long.
     */
    private static final long getSize(r0.w0_2<p2.r_2> sizeState) {
        return sizeState.getValue().k();
    }

    private static final void setSize(r0.w0_2<p2.r_2> sizeState, long size) {
        sizeState.setValue(p2.r_2.b(size));
    }

    /**
     * Parameter k (counting from 0 in declaration order) lives in change word k / 10 under mask
     * 0xe << 3 * (k % 10). For example, followMeState is index 19, so it sits in dirty1 under 0xe
     * << 27 = 0x70000000. defaults bit k marks parameter k for k below 31, and defaults1 bits 0
     * and 1 mark indexes 31 and 32, onFollowMeAlertClick and followMeAlertState.
     */
    public static final void CardOnMapDeviceCardPhase1(String name, String initials, String statusChipText, String avatarUrl,
            String secondaryAvatarUrl, long accentColor, float avatarSize, vy.a_2<jy.c0_2> onAvatarClick,
            FancyTextData primaryFancyTextData, FancyTextData secondaryFancyTextData, int batteryPercentage,
            boolean topButtonsEnabled, boolean showWifiFenceBadge, d1.g_2 modifier, boolean emphasizeStatus,
            long secondaryAccentColor, boolean showSecondaryAvatar, long topButtonBackgroundColor,
            long topButtonContentColor, FollowMeState followMeState, vy.a_2<jy.c0_2> onAvatarRowClick,
            vy.a_2<jy.c0_2> onExpandClick, vy.a_2<jy.c0_2> onTimelineClick, ShortTermStatusText shortTermStatusText,
            vy.l_2<? super String, jy.c0_2> onStatusChipValueChange, vy.a_2<jy.c0_2> onTopButtonPrimaryClick,
            vy.a_2<jy.c0_2> onTopButtonSecondaryClick, float topButtonsAlpha, boolean virtualLeashMode,
            vy.a_2<jy.c0_2> onRingClick, AlertState2 ringAlertState, vy.a_2<jy.c0_2> onFollowMeAlertClick,
            AlertState2 followMeAlertState, r0.k_2 parentComposer, int changed, int changed1, int changed2,
            int changed3, int defaults, int defaults1) {
        // Compose change flags, three bits per parameter
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;
        int dirty3 = changed3;
        wy.p_2.j(statusChipText, "statusChipText");
        wy.p_2.j(followMeState, "followMeState");
        // Every later call in this method goes through composer, the value parentComposer.i
        // returns for this method's key; Restart hands in its own composer the same way.
        r0.k_2 composer = parentComposer.i(110176138);
        // Every block below follows one rule. A set defaults bit writes 6, shifted into the
        // parameter's slot. Otherwise, if the caller left the slot at 0, the slot gets 4 when the
        // composer comparison returns true and 2 when it returns false. A slot the caller already
        // filled is kept.
        int defaultName = defaults & 1;
        if (defaultName != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            // Example: with changed = 0 and composer.R(name) true, dirty becomes 4; with it false,
            // dirty becomes 2.
            dirty = (composer.R(name) ? 4 : 2) | changed;
        }
        int defaultInitials = defaults & 2;
        if (defaultInitials != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // The same rule one slot up: 32 and 16 are 4 and 2 shifted left by 3 into mask 0x70,
            // and 0x30 is 6 shifted the same way.
            dirty |= composer.R(initials) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.R(statusChipText) ? 256 : 128;
        }
        int defaultAvatarUrl = defaults & 8;
        if (defaultAvatarUrl != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.R(avatarUrl) ? 2048 : 1024;
        }
        int defaultSecondaryAvatarUrl = defaults & 0x10;
        if (defaultSecondaryAvatarUrl != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composer.R(secondaryAvatarUrl) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 196608;
        } else if ((changed & 0x70000) == 0) {
            // Colors are compared with composer.e, floats with b, ints with d, booleans with a,
            // lambdas with B and other objects with R; the slot codes written are the same for
            // every kind.
            dirty |= composer.e(accentColor) ? 131072 : 65536;
        }
        int defaultAvatarSize = defaults & 0x40;
        if (defaultAvatarSize != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.b(avatarSize) ? 1048576 : 524288;
        }
        int defaultOnAvatarClick = defaults & 0x80;
        if (defaultOnAvatarClick != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composer.B(onAvatarClick) ? 8388608 : 4194304;
        }
        // The two FancyTextData parameters get no fixed 6 code. When their defaults bit is set,
        // the false-side code 33554432 (2 << 24) is written, and the default branch below zeroes
        // the slot once it builds a new FancyTextData.
        if ((changed & 0xe000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composer.R(primaryFancyTextData) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composer.R(secondaryFancyTextData) ? 536870912 : 268435456;
        }
        // batteryPercentage opens dirty1; its defaults bit 0x400 is bit 10, one past the ten
        // parameters held in dirty.
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = (composer.d(batteryPercentage) ? 4 : 2) | changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composer.a(topButtonsEnabled) ? 32 : 16;
        }
        int defaultShowWifiFenceBadge = defaults & 0x1000;
        if (defaultShowWifiFenceBadge != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composer.a(showWifiFenceBadge) ? 256 : 128;
        }
        int defaultModifier = defaults & 0x2000;
        if (defaultModifier != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= composer.R(modifier) ? 2048 : 1024;
        }
        int defaultEmphasizeStatus = defaults & 0x4000;
        if (defaultEmphasizeStatus != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= composer.a(emphasizeStatus) ? 16384 : 8192;
        }
        int defaultSecondaryAccentColor = defaults & 0x8000;
        if (defaultSecondaryAccentColor != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x70000) == 0) {
            dirty1 |= composer.e(secondaryAccentColor) ? 131072 : 65536;
        }
        int defaultShowSecondaryAvatar = defaults & 0x10000;
        if (defaultShowSecondaryAvatar != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x380000) == 0) {
            dirty1 |= composer.a(showSecondaryAvatar) ? 1048576 : 524288;
        }
        int defaultTopButtonBackgroundColor = 0x20000 & defaults;
        if (defaultTopButtonBackgroundColor != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= composer.e(topButtonBackgroundColor) ? 8388608 : 4194304;
        }
        int defaultTopButtonContentColor = defaults & 0x40000;
        if (defaultTopButtonContentColor != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0xe000000) == 0) {
            dirty1 |= composer.e(topButtonContentColor) ? 67108864 : 33554432;
        }
        if ((defaults & 0x80000) != 0) {
            dirty1 |= 805306368;
        } else if ((changed1 & 0x70000000) == 0) {
            dirty1 |= composer.R(followMeState) ? 536870912 : 268435456;
        }
        int defaultOnAvatarRowClick = defaults & 0x100000;
        if (defaultOnAvatarRowClick != 0) {
            dirty2 = changed2 | 6;
        } else if ((changed2 & 0xe) == 0) {
            dirty2 = changed2 | (composer.B(onAvatarRowClick) ? 4 : 2);
        }
        int defaultOnExpandClick = defaults & 0x200000;
        if (defaultOnExpandClick != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x70) == 0) {
            dirty2 |= composer.B(onExpandClick) ? 32 : 16;
        }
        int defaultOnTimelineClick = defaults & 0x400000;
        if (defaultOnTimelineClick != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x380) == 0) {
            dirty2 |= composer.B(onTimelineClick) ? 256 : 128;
        }
        // shortTermStatusText is never compared. A defaulted value writes 0x400, which is 2
        // shifted into mask 0x1c00; otherwise the slot keeps whatever the caller put in changed2.
        int defaultShortTermStatusText = defaults & 0x800000;
        if (defaultShortTermStatusText != 0) {
            dirty2 |= 0x400;
        }
        int defaultOnStatusChipValueChange = defaults & 0x1000000;
        if (defaultOnStatusChipValueChange != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0xe000) == 0) {
            dirty2 |= composer.B(onStatusChipValueChange) ? 16384 : 8192;
        }
        int defaultOnTopButtonPrimaryClick = 0x2000000 & defaults;
        if (defaultOnTopButtonPrimaryClick != 0) {
            dirty2 |= 0x30000;
        } else if ((changed2 & 0x70000) == 0) {
            dirty2 |= composer.B(onTopButtonPrimaryClick) ? 131072 : 65536;
        }
        int defaultOnTopButtonSecondaryClick = defaults & 0x4000000;
        if (defaultOnTopButtonSecondaryClick != 0) {
            dirty2 |= 0x180000;
        } else if ((changed2 & 0x380000) == 0) {
            dirty2 |= composer.B(onTopButtonSecondaryClick) ? 1048576 : 524288;
        }
        int defaultTopButtonsAlpha = defaults & 0x8000000;
        if (defaultTopButtonsAlpha != 0) {
            dirty2 |= 0xc00000;
        } else if ((changed2 & 0x1c00000) == 0) {
            dirty2 |= composer.b(topButtonsAlpha) ? 8388608 : 4194304;
        }
        int defaultVirtualLeashMode = defaults & 0x10000000;
        if (defaultVirtualLeashMode != 0) {
            dirty2 |= 0x6000000;
        } else if ((changed2 & 0xe000000) == 0) {
            dirty2 |= composer.a(virtualLeashMode) ? 67108864 : 33554432;
        }
        int defaultOnRingClick = defaults & 0x20000000;
        if (defaultOnRingClick != 0) {
            dirty2 |= 0x30000000;
        } else if ((changed2 & 0x70000000) == 0) {
            dirty2 |= composer.B(onRingClick) ? 536870912 : 268435456;
        }
        if ((changed3 & 0xe) == 0) {
            // ringAlertState follows the FancyTextData pattern: when defaulted it gets the 2 code
            // here and is cleared later, after a new IdleState is built.
            dirty3 = changed3 | ((defaults & 0x40000000) == 0 && composer.R(ringAlertState) ? 4 : 2);
        }
        int defaultOnFollowMeAlertClick = defaults1 & 1;
        if (defaultOnFollowMeAlertClick != 0) {
            dirty3 |= 0x30;
        } else if ((changed3 & 0x70) == 0) {
            // The negated test yields the same codes as the other lambdas: 32 when composer.B is
            // true and 16 when false.
            dirty3 |= !composer.B(onFollowMeAlertClick) ? 16 : 32;
        }
        // followMeAlertState uses the same pattern, keyed on defaults1 bit 2 and slot 0x380 of
        // dirty3.
        dirty3 = (changed3 & 0x380) == 0
                ? dirty3 | ((defaults1 & 2) == 0 && composer.R(followMeAlertState) ? 256 : 128) : dirty3;
        // These locals hold the value each parameter resolves to on this pass; the layout and the
        // Restart read them instead of the raw parameters.
        String nameValue;
        String initialsValue;
        String avatarUrlValue;
        String secondaryAvatarUrlValue;
        vy.a_2 onAvatarClickValue;
        FancyTextData primaryText;
        FancyTextData secondaryText;
        d1.g_2 modifierValue;
        vy.a_2 onAvatarRowClickValue;
        vy.a_2 onExpandClickValue;
        vy.a_2 onTimelineClickValue;
        ShortTermStatusText shortTermStatusTextValue;
        vy.l_2 onStatusChipValueChangeValue;
        vy.a_2 onTopButtonPrimaryClickValue;
        vy.a_2 onTopButtonSecondaryClickValue;
        vy.a_2 onRingClickValue;
        AlertState2 ringAlertStateValue;
        vy.a_2 onFollowMeAlertClickValue;
        AlertState2 followMeAlertStateValue;
        // The J() path needs four things: shortTermStatusText defaulted (defaults bit 0x800000,
        // which is 8388608), every slot of dirty, dirty1 and dirty2 matching 306783378 under mask
        // 0x5b6db6db, dirty3 matching 146 under 0x2db, and composer.j() true. The masks test each
        // slot's 2 bit (must be set) and its 8 bit (must be clear), and also require bit 0 clear.
        // So codes 2 and 6 pass, while 4 or an untouched 0 fail.
        if (defaultShortTermStatusText == 8388608 && (defaults1 & 0) == 0 && (0x5b6db6db & dirty) == 306783378
                && (0x5b6db6db & dirty1) == 306783378 && (0x5b6db6db & dirty2) == 306783378
                && (dirty3 & 0x2db) == 146 && composer.j()) {
            // This branch issues no layout calls; each resolved local is simply the incoming
            // parameter, so the Restart below repeats the call with the same values.
            composer.J();
            nameValue = name;
            initialsValue = initials;
            avatarUrlValue = avatarUrl;
            secondaryAvatarUrlValue = secondaryAvatarUrl;
            onAvatarClickValue = onAvatarClick;
            primaryText = primaryFancyTextData;
            secondaryText = secondaryFancyTextData;
            modifierValue = modifier;
            onAvatarRowClickValue = onAvatarRowClick;
            onExpandClickValue = onExpandClick;
            onTimelineClickValue = onTimelineClick;
            shortTermStatusTextValue = shortTermStatusText;
            onStatusChipValueChangeValue = onStatusChipValueChange;
            onTopButtonPrimaryClickValue = onTopButtonPrimaryClick;
            onTopButtonSecondaryClickValue = onTopButtonSecondaryClick;
            onRingClickValue = onRingClick;
            ringAlertStateValue = ringAlertState;
            onFollowMeAlertClickValue = onFollowMeAlertClick;
            followMeAlertStateValue = followMeAlertState;
        } else {
            // Build branch. When bit 0 of changed is set and composer.L() returns false, the
            // passed values are kept even for defaulted parameters. Restart calls pass changed | 1
            // through l1_2.a together with values resolved on an earlier pass. Otherwise each
            // defaults bit swaps in its default value.
            composer.C();
            vy.l_2 statusChipCallback;
            if ((changed & 1) != 0 && !composer.L()) {
                composer.J();
                if ((defaults & 0x100) != 0) {
                    // The slots of parameters whose defaults are freshly built objects are zeroed
                    // even though the passed values are kept: 0xf1ffffff and 0x8fffffff clear the
                    // two FancyTextData slots, and ~0xe and ~0x380 clear the two AlertState2
                    // slots.
                    dirty &= 0xf1ffffff;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                if ((0x40000000 & defaults) != 0) {
                    dirty3 &= ~0xe;
                }
                dirty3 = (defaults1 & 2) != 0 ? dirty3 & ~0x380 : dirty3;
                nameValue = name;
                avatarUrlValue = avatarUrl;
                secondaryAvatarUrlValue = secondaryAvatarUrl;
                onAvatarClickValue = onAvatarClick;
                primaryText = primaryFancyTextData;
                secondaryText = secondaryFancyTextData;
                modifierValue = modifier;
                onAvatarRowClickValue = onAvatarRowClick;
                onExpandClickValue = onExpandClick;
                onTimelineClickValue = onTimelineClick;
                shortTermStatusTextValue = shortTermStatusText;
                statusChipCallback = onStatusChipValueChange;
                onTopButtonPrimaryClickValue = onTopButtonPrimaryClick;
                onTopButtonSecondaryClickValue = onTopButtonSecondaryClick;
                onRingClickValue = onRingClick;
                ringAlertStateValue = ringAlertState;
                onFollowMeAlertClickValue = onFollowMeAlertClick;
                followMeAlertStateValue = followMeAlertState;
                initialsValue = initials;
            } else {
                // Defaults: empty strings for name and initials, null for both avatar URLs and
                // shortTermStatusText, and p2.g_2.f(60) for avatarSize. Every callback gets a
                // no-op singleton, the four flag booleans get false, topButtonsAlpha gets 1.0F,
                // the modifier gets d1.g_2.c0_3, and secondaryAccentColor and both top-button
                // colors get h1_2.b values. accentColor, batteryPercentage and topButtonsEnabled
                // keep the passed value.
                if (defaultName != 0) {
                    nameValue = "";
                } else {
                    nameValue = name;
                }
                initialsValue = defaultInitials != 0 ? "" : initials;
                avatarUrlValue = defaultAvatarUrl != 0 ? null : avatarUrl;
                secondaryAvatarUrlValue = defaultSecondaryAvatarUrl != 0 ? null : secondaryAvatarUrl;
                avatarSize = defaultAvatarSize != 0 ? p2.g_2.f(60) : avatarSize;
                if (defaultOnAvatarClick != 0) {
                    onAvatarClickValue = EmptyClickAction.INSTANCE;
                } else {
                    onAvatarClickValue = onAvatarClick;
                }
                if ((defaults & 0x100) != 0) {
                    // A new FancyTextData is built on each defaulted pass, so no earlier
                    // comparison covers it and its slot is cleared to 0.
                    primaryText = new FancyTextData(null, 0L, 3, null);
                    dirty &= 0xf1ffffff;
                } else {
                    primaryText = primaryFancyTextData;
                }
                if ((defaults & 0x200) != 0) {
                    secondaryText = new FancyTextData(null, 0L, 3, null);
                    dirty &= 0x8fffffff;
                } else {
                    secondaryText = secondaryFancyTextData;
                }
                showWifiFenceBadge = defaultShowWifiFenceBadge != 0 ? false : showWifiFenceBadge;
                modifierValue = defaultModifier != 0 ? d1.g_2.c0_3 : modifier;
                emphasizeStatus = defaultEmphasizeStatus != 0 ? false : emphasizeStatus;
                secondaryAccentColor = defaultSecondaryAccentColor != 0 ? h1_2.b.b() : secondaryAccentColor;
                showSecondaryAvatar = defaultShowSecondaryAvatar != 0 ? false : showSecondaryAvatar;
                topButtonBackgroundColor = defaultTopButtonBackgroundColor != 0 ? h1_2.b.b() : topButtonBackgroundColor;
                topButtonContentColor = defaultTopButtonContentColor != 0 ? h1_2.b.d() : topButtonContentColor;
                onAvatarRowClickValue = defaultOnAvatarRowClick != 0 ? EmptyAction.INSTANCE : onAvatarRowClick;
                onExpandClickValue = defaultOnExpandClick != 0 ? EmptyFollowAction.INSTANCE : onExpandClick;
                onTimelineClickValue = defaultOnTimelineClick != 0 ? EmptyRangeAction.INSTANCE : onTimelineClick;
                shortTermStatusTextValue = defaultShortTermStatusText != 0 ? null : shortTermStatusText;
                statusChipCallback = defaultOnStatusChipValueChange != 0 ? EmptyValueAction.INSTANCE : onStatusChipValueChange;
                onTopButtonPrimaryClickValue = defaultOnTopButtonPrimaryClick != 0 ? EmptyBoundsAction.INSTANCE : onTopButtonPrimaryClick;
                onTopButtonSecondaryClickValue = defaultOnTopButtonSecondaryClick != 0 ? EmptyLeadingAction.INSTANCE : onTopButtonSecondaryClick;
                topButtonsAlpha = defaultTopButtonsAlpha != 0 ? 1.0F : topButtonsAlpha;
                virtualLeashMode = defaultVirtualLeashMode != 0 ? false : virtualLeashMode;
                onRingClickValue = defaultOnRingClick != 0 ? EmptyTrailingAction.INSTANCE : onRingClick;
                if ((defaults & 0x40000000) != 0) {
                    // A defaulted ringAlertState becomes a new AlertState2.IdleState(false), and
                    // slot 0xe of dirty3 is cleared; RingAlertCircularIconButton's flags later
                    // read that slot.
                    ringAlertStateValue = new AlertState2.IdleState(false);
                    dirty3 &= ~0xe;
                } else {
                    ringAlertStateValue = ringAlertState;
                }
                if (defaultOnFollowMeAlertClick != 0) {
                    onFollowMeAlertClickValue = EmptyFollowMeAction.INSTANCE;
                } else {
                    onFollowMeAlertClickValue = onFollowMeAlertClick;
                }
                // A defaulted followMeAlertState likewise becomes a new IdleState(false);
                // FollowMeAlertCircularIconButton reads its slot 0x380 through cardDirty3 >> 3.
                if ((defaults1 & 2) != 0) {
                    followMeAlertStateValue = new AlertState2.IdleState(false);
                    dirty3 &= ~0x380;
                } else {
                    followMeAlertStateValue = followMeAlertState;
                }
            }
            composer.u();
            // This K()/V() pair is matched by the K()/U() pair at the end of the branch; V
            // receives this method's key together with dirty and dirty1.
            if (r0.m_2.K()) {
                r0.m_2.V(110176138, dirty, dirty1,
                        "com.example.customviews.compose.CardOnMapDeviceCardPhase1 (CardOnMapDeviceCardPhase1.kt:42)");
            }
            // textStyle is read once and feeds three places: the seed of sizeState and the second
            // argument of both createFontSizeRange calls.
            final d2.h0_2 textStyle = androidx.compose.material3.o0_2.a.c(composer, androidx.compose.material3.o0_2.b).b();
            // The state holder is created only when composer.z() returns the composerCompanion.a()
            // marker. The new object then goes to composer.s, and the y/P pair brackets the
            // lookup.
            composer.y(-492369756);
            Object sizeStateValue = composer.z();
            r0.k_2.a_2 composerCompanion = r0.k_2.a;
            if (sizeStateValue == composerCompanion.a()) {
                sizeStateValue = b2_2.h(p2.r_2.b(textStyle.l()), null, 2, null);
                composer.s(sizeStateValue);
            }
            composer.P();
            final r0.w0_2 sizeState = (r0.w0_2) sizeStateValue;
            // LayoutCallback is rebuilt when composer.R(sizeState) is true or the marker comes
            // back, so the stored callback follows the sizeState obtained just above.
            composer.y(1157296644);
            boolean sizeStateChanged = composer.R(sizeState);
            Object layoutCallbackValue = composer.z();
            if (sizeStateChanged || layoutCallbackValue == composerCompanion.a()) {
                layoutCallbackValue = new LayoutCallback(sizeState);
                composer.s(layoutCallbackValue);
            }
            composer.P();
            final vy.l_2 layoutCallback = (vy.l_2) layoutCallbackValue;
            // fromPercentage picks the level whose text-color, icon and icon-tint resources the
            // battery line uses.
            final BatteryLevel batteryLevel = BatteryLevel.Companion.fromPercentage(batteryPercentage);
            // cardState is fixed to CardState.NORMAL. Its corner radius shapes the card, its card
            // height sizes the card, and its avatar size sets the avatar row, the badge offset and
            // the top-button width.
            CardState cardState = CardState.NORMAL;
            h0.f_2 cardShape = h0.g_2.c(cardState.getCornerRadius());
            d1.g_2 boxModifier = androidx.compose.foundation.layout.g_2.h(modifierValue, 0.0F, 1, null);
            composer.y(733328855);
            d1.b_2.a_2 alignment = d1.b_2.a;
            v1.e0_2 boxPolicy = b0.h_2.h(alignment.o(), false, composer, 0);
            composer.y(-1323940314);
            r0.u_2 boxLocals = composer.p();
            x1.g_2.a_2 uiNode = x1.g_2.p0;
            // Final copy of dirty1 so the local class CardContent can read it; the avatar and
            // top-button flag words below use it as well.
            final int savedDirty1 = dirty1;
            vy.a_2<x1.g_2> boxFactory = uiNode.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> boxContent = v1.v_2.b(boxModifier);
            // Each container below follows the same order. It opens with two y calls, this r0.e_2
            // check, E(), then H(factory) or r() depending on g(), two o2_2.c calls, the content
            // C0 call and one more y. It is closed later by P, t, P, P, so adding or moving a
            // container means keeping both runs matched.
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(boxFactory);
            } else {
                composer.r();
            }
            r0.k_2 boxUpdater = o2_2.a(composer);
            o2_2.c(boxUpdater, boxPolicy, uiNode.d());
            o2_2.c(boxUpdater, boxLocals, uiNode.f());
            boxContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            b0.i_2 boxScope = b0.j_2.a;
            d1.g_2.a_2 emptyModifier = d1.g_2.c0_3;
            d1.g_2 columnModifier = androidx.compose.foundation.layout.g_2.h(emptyModifier, 0.0F, 1, null);
            composer.y(-483455358);
            b0.f_2 arrangement = b0.f_2.a;
            b0.f_2.l_2 columnVertical = arrangement.g();
            d1.b_2.b_3 columnHorizontal = alignment.k();
            v1.e0_2 columnPolicy = b0.n_2.a(columnVertical, columnHorizontal, composer, 0);
            composer.y(-1323940314);
            r0.u_2 columnLocals = composer.p();
            vy.a_2<x1.g_2> columnFactory = uiNode.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> columnContent = v1.v_2.b(columnModifier);
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(columnFactory);
            } else {
                composer.r();
            }
            r0.k_2 columnUpdater = o2_2.a(composer);
            o2_2.c(columnUpdater, columnPolicy, uiNode.d());
            o2_2.c(columnUpdater, columnLocals, uiNode.f());
            columnContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            b0.o_2 columnScope = b0.p_2.a;
            b0.u0_2.a(androidx.compose.foundation.layout.g_2.i(emptyModifier, p2.g_2.f(89)), composer, 6);
            androidx.compose.material3.o_2 cardElevation = androidx.compose.material3.n_2.a.b(p2.g_2.f(5), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, composer, androidx.compose.material3.n_2.b << 18 | 6, 62);
            // The lambda given to androidx.compose.foundation.a_2.e for the card is the no-op
            // EmptyLeashAction; the card's height comes from cardState.getCardHeight().
            d1.g_2 clickableCard = columnScope.c(androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.a_2.e(emptyModifier,
                    false, null, null, EmptyLeashAction.INSTANCE, 6, null), 0.0F, 1, null), cardState.getCardHeight()), alignment.g());
            // The card gets 4 for startPadding and endPadding, 6 for bottomPadding and 2 as the
            // value between them, each passed through p2.g_2.f.
            float sidePadding = 4;
            float startPadding = p2.g_2.f(sidePadding);
            float bottomPadding = p2.g_2.f(6);
            float endPadding = p2.g_2.f(sidePadding);
            float two = 2;
            d1.g_2 cardModifier = androidx.compose.foundation.layout.d_2.l(clickableCard, startPadding, p2.g_2.f(two), endPadding, bottomPadding);
            // Java lets a local class read only final or effectively final locals. dirty2, dirty3,
            // showWifiFenceBadge and virtualLeashMode are reassigned above, so CardContent reads
            // these final copies instead.
            final vy.a_2 cardExpandClick = onExpandClickValue;
            final int cardDirty2 = dirty2;
            final String cardName = nameValue;
            final FancyTextData cardPrimaryText = primaryText;
            final boolean cardShowWifiFenceBadge = showWifiFenceBadge;
            final FancyTextData cardSecondaryText = secondaryText;
            final vy.a_2 cardTimelineClick = onTimelineClickValue;
            final boolean cardVirtualLeashMode = virtualLeashMode;
            final vy.a_2 cardFollowMeAlertClick = onFollowMeAlertClickValue;
            final AlertState2 cardFollowMeAlertState = followMeAlertStateValue;
            final int cardDirty3 = dirty3;
            final vy.a_2 cardRingClick = onRingClickValue;
            final AlertState2 cardRingAlertState = ringAlertStateValue;
            // Builds the inside of the card. A box from surfaceModifier holds a column with two
            // parts: an upper column (name, battery row, secondary row) and an action row. The
            // expand button is added to the same box afterwards. C0 casts its three arguments, so
            // a wrong type fails with ClassCastException.
            final class CardContent extends wy.q_2 implements vy.q_2 {
                CardContent() {
                    super(3);
                }

                @Override
                public Object C0(Object arg1, Object arg2, Object arg3) {
                    content((b0.o_2) arg1, (r0.k_2) arg2, ((Number) arg3).intValue());
                    return jy.c0_2.a;
                }

                public final void content(b0.o_2 cardScope, r0.k_2 cardComposer, int cardChanged) {
                    wy.p_2.j(cardScope, "$this$Card");
                    // CardContent has its own skip test on cardChanged; when it is not met, it
                    // builds with the same container order as the outer method.
                    if ((cardChanged & 0x51) == 16 && cardComposer.j()) {
                        cardComposer.J();
                    } else {
                        if (r0.m_2.K()) {
                            r0.m_2.V(105976156, cardChanged, -1,
                                    "com.example.customviews.compose.CardOnMapDeviceCardPhase1.<anonymous>.<anonymous>.<anonymous> (CardOnMapDeviceCardPhase1.kt:111)");
                        }
                        d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
                        d1.g_2 fullWidth = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
                        androidx.compose.material3.o0_2 materialTheme = androidx.compose.material3.o0_2.a;
                        int themeChanged = androidx.compose.material3.o0_2.b;
                        d1.g_2 surfaceModifier = x.g_2.b(fullWidth, materialTheme.a(cardComposer, themeChanged).A(), null, 2, null);
                        cardComposer.y(733328855);
                        d1.b_2.a_2 alignments = d1.b_2.a;
                        v1.e0_2 innerBoxPolicy = b0.h_2.h(alignments.o(), false, cardComposer, 0);
                        cardComposer.y(-1323940314);
                        r0.u_2 innerBoxLocals = cardComposer.p();
                        x1.g_2.a_2 innerNode = x1.g_2.p0;
                        vy.a_2<x1.g_2> innerBoxFactory = innerNode.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> innerBoxContent = v1.v_2.b(surfaceModifier);
                        if (!(cardComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        cardComposer.E();
                        if (cardComposer.g()) {
                            cardComposer.H(innerBoxFactory);
                        } else {
                            cardComposer.r();
                        }
                        r0.k_2 innerBoxUpdater = o2_2.a(cardComposer);
                        o2_2.c(innerBoxUpdater, innerBoxPolicy, innerNode.d());
                        o2_2.c(innerBoxUpdater, innerBoxLocals, innerNode.f());
                        innerBoxContent.C0(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.y(2058660585);
                        b0.i_2 innerBoxScope = b0.j_2.a;
                        b0.f_2 arrangements = b0.f_2.a;
                        float smallSpacing = 4;
                        b0.f_2.e_2 bodySpacing = arrangements.n(p2.g_2.f(smallSpacing));
                        d1.g_2 bodyModifier = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
                        cardComposer.y(-483455358);
                        v1.e0_2 bodyPolicy = b0.n_2.a(bodySpacing, alignments.k(), cardComposer, 6);
                        cardComposer.y(-1323940314);
                        r0.u_2 bodyLocals = cardComposer.p();
                        vy.a_2<x1.g_2> bodyFactory = innerNode.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> bodyContent = v1.v_2.b(bodyModifier);
                        if (!(cardComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        cardComposer.E();
                        if (cardComposer.g()) {
                            cardComposer.H(bodyFactory);
                        } else {
                            cardComposer.r();
                        }
                        r0.k_2 bodyUpdater = o2_2.a(cardComposer);
                        o2_2.c(bodyUpdater, bodyPolicy, innerNode.d());
                        o2_2.c(bodyUpdater, bodyLocals, innerNode.f());
                        bodyContent.C0(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.y(2058660585);
                        b0.o_2 bodyScope = b0.p_2.a;
                        // topHalfModifier and the action row both come from b0.o_2.b on bodyScope
                        // with 0.5F.
                        d1.g_2 topHalfModifier = b0.o_2.b(bodyScope, modifierCompanion, 0.5F, false, 2, null);
                        cardComposer.y(-483455358);
                        v1.e0_2 topHalfPolicy = b0.n_2.a(arrangements.g(), alignments.k(), cardComposer, 0);
                        cardComposer.y(-1323940314);
                        r0.u_2 topHalfLocals = cardComposer.p();
                        vy.a_2<x1.g_2> topHalfFactory = innerNode.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> topHalfContent = v1.v_2.b(topHalfModifier);
                        if (!(cardComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        cardComposer.E();
                        if (cardComposer.g()) {
                            cardComposer.H(topHalfFactory);
                        } else {
                            cardComposer.r();
                        }
                        r0.k_2 topHalfUpdater = o2_2.a(cardComposer);
                        o2_2.c(topHalfUpdater, topHalfPolicy, innerNode.d());
                        o2_2.c(topHalfUpdater, topHalfLocals, innerNode.f());
                        topHalfContent.C0(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.y(2058660585);
                        // Locale.ROOT keeps the upper-casing the same under any device locale; for
                        // example "anna" becomes "ANNA" even where the default locale has its own
                        // rules for i.
                        String upperName = cardName.toUpperCase(Locale.ROOT);
                        wy.p_2.i(upperName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        int centerAlign = o2.j_2.b.a();
                        // The name sits at bodyScope's g() alignment, with p2.g_2.f(18) as the
                        // padding's second value and o2.j_2.g(centerAlign) as the tenth argument.
                        u1_2.b(upperName,
                                androidx.compose.foundation.layout.d_2.m(bodyScope.c(modifierCompanion, alignments.g()), 0.0F, p2.g_2.f(18),
                                0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, o2.j_2.g(centerAlign), 0L, 0, false,
                                0, 0, null, null, cardComposer, 0, 0, 130556);
                        d1.b_2.c_2 centerVertically = alignments.i();
                        d1.g_2 batteryRowBase = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
                        float horizontalPadding = 22;
                        d1.g_2 batteryRowModifier = androidx.compose.foundation.layout.d_2.m(batteryRowBase, p2.g_2.f(horizontalPadding), p2.g_2.f(smallSpacing),
                                p2.g_2.f(horizontalPadding), 0.0F, 8, null);
                        cardComposer.y(693286680);
                        v1.e0_2 batteryRowPolicy = b0.q0_2.a(arrangements.f(), centerVertically, cardComposer, 48);
                        cardComposer.y(-1323940314);
                        r0.u_2 batteryRowLocals = cardComposer.p();
                        vy.a_2<x1.g_2> batteryRowFactory = innerNode.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> batteryRowContent = v1.v_2.b(batteryRowModifier);
                        if (!(cardComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        cardComposer.E();
                        if (cardComposer.g()) {
                            cardComposer.H(batteryRowFactory);
                        } else {
                            cardComposer.r();
                        }
                        r0.k_2 batteryRowUpdater = o2_2.a(cardComposer);
                        o2_2.c(batteryRowUpdater, batteryRowPolicy, innerNode.d());
                        o2_2.c(batteryRowUpdater, batteryRowLocals, innerNode.f());
                        batteryRowContent.C0(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.y(2058660585);
                        r0_2 rowScope = b0.s0_2.a;
                        String batteryLabel = batteryPercentage + "% \u2022 ";
                        // getSize is read on every pass, so a size lowered by LayoutCallback
                        // reaches BatteryText the next time this content builds.
                        long fontSize = getSize(sizeState);
                        long batteryTextColor = a2.b_2.a(batteryLevel.getTextColorRes(), cardComposer, 0);
                        l1.d_2 batteryIcon = a2.e_2.d(batteryLevel.getIconRes(), cardComposer, 0);
                        long batteryIconTint = a2.b_2.a(batteryLevel.getIconTintRes(), cardComposer, 0);
                        // The forwarder is rebuilt when composer.R(layoutCallback) is true or the
                        // marker comes back, and BatteryText receives it as its ninth argument.
                        cardComposer.y(1157296644);
                        boolean layoutCallbackChanged = cardComposer.R(layoutCallback);
                        Object layoutForwarder = cardComposer.z();
                        if (layoutCallbackChanged || layoutForwarder == r0.k_2.a.a()) {
                            layoutForwarder = new TextLayoutForwarder(layoutCallback);
                            cardComposer.s(layoutForwarder);
                        }
                        cardComposer.P();
                        BatteryTextKt.BatteryText(batteryLabel, fontSize, batteryTextColor, batteryIcon, null, batteryIconTint, null, null,
                                (vy.l_2) layoutForwarder, cardComposer, 4096, 208);
                        // If getText() returns null, String.valueOf turns it into the text "null";
                        // the secondary text below is passed without this conversion.
                        String primaryLabel = String.valueOf(cardPrimaryText.getText());
                        o2.t_2.a_2 overflow = o2.t_2.a;
                        int primaryOverflow = overflow.b();
                        // Both texts get a FontSizeRange built from p2.s_2.f(8) and textStyle.l(),
                        // the same value that seeds sizeState.
                        FontSizeRange primaryRange = AutoResizeTextKt.createFontSizeRange(p2.s_2.f(8), textStyle.l());
                        cardComposer.y(-1045026852);
                        // When x.p_2.a returns true, the theme's p() color replaces the
                        // FancyTextData color. The y/P pair brackets this conditional read and is
                        // matched on both outcomes.
                        long primaryColor = x.p_2.a(cardComposer, 0) ? materialTheme.a(cardComposer, themeChanged).p() : cardPrimaryText.getColor();
                        cardComposer.P();
                        AutoResizeTextKt.AutoResizeText(primaryLabel, primaryRange, null, primaryColor, null, null, null, 0L, null, null, 0L,
                                primaryOverflow, false, 1, false, null, cardComposer, 0, 3120, 55284);
                        // This run closes the battery row only. The upper column stays open and
                        // also holds the secondary row; it is closed by the second run after the
                        // badge.
                        cardComposer.P();
                        cardComposer.t();
                        cardComposer.P();
                        cardComposer.P();
                        d1.b_2.c_2 secondaryAlignment = alignments.i();
                        d1.g_2 secondaryRowModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.g_2.h(modifierCompanion,
                                0.0F, 1, null), p2.g_2.f(horizontalPadding), p2.g_2.f(smallSpacing), p2.g_2.f(horizontalPadding), 0.0F, 8, null);
                        b0.f_2.e_2 secondarySpacing = arrangements.n(p2.g_2.f(10));
                        cardComposer.y(693286680);
                        v1.e0_2 secondaryRowPolicy = b0.q0_2.a(secondarySpacing, secondaryAlignment, cardComposer, 54);
                        cardComposer.y(-1323940314);
                        r0.u_2 secondaryRowLocals = cardComposer.p();
                        vy.a_2<x1.g_2> secondaryRowFactory = innerNode.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> secondaryRowContent = v1.v_2.b(secondaryRowModifier);
                        if (!(cardComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        cardComposer.E();
                        if (cardComposer.g()) {
                            cardComposer.H(secondaryRowFactory);
                        } else {
                            cardComposer.r();
                        }
                        r0.k_2 secondaryRowUpdater = o2_2.a(cardComposer);
                        o2_2.c(secondaryRowUpdater, secondaryRowPolicy, innerNode.d());
                        o2_2.c(secondaryRowUpdater, secondaryRowLocals, innerNode.f());
                        secondaryRowContent.C0(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.y(2058660585);
                        // With showWifiFenceBadge set, three things change. The secondary text
                        // gets a modifier from androidx.compose.foundation.layout.g_2.y using half
                        // of CardState.NORMAL.getAvatarSize(). AutoResizeText receives the flag as
                        // its fifteenth argument. WifiFenceBadge is drawn after the text in the
                        // same row.
                        d1.g_2 secondaryModifier = cardShowWifiFenceBadge
                                ? androidx.compose.foundation.layout.g_2.y(modifierCompanion, 0.0F, p2.g_2.f(CardState.NORMAL.getAvatarSize() / 2), 1,
                                null) : modifierCompanion;
                        String secondaryLabel = cardSecondaryText.getText();
                        int secondaryOverflow = overflow.b();
                        FontSizeRange secondaryRange = AutoResizeTextKt.createFontSizeRange(p2.s_2.f(8), textStyle.l());
                        cardComposer.y(-1045025733);
                        long secondaryColor = x.p_2.a(cardComposer, 0) ? materialTheme.a(cardComposer, themeChanged).p() : cardSecondaryText.getColor();
                        cardComposer.P();
                        // savedDirty1 << 6 & 0xe000 moves showWifiFenceBadge's slot 0x380 up to
                        // 0xe000, which is the slot of AutoResizeText's fifteenth argument, the
                        // same flag.
                        AutoResizeTextKt.AutoResizeText(secondaryLabel, secondaryRange, secondaryModifier, secondaryColor, null, null, null, 0L,
                                null, null, 0L, secondaryOverflow, false, 1, cardShowWifiFenceBadge, null, cardComposer, 0,
                                savedDirty1 << 6 & 0xe000 | 0xc30, 38896);
                        // The badge's y/P pair is opened and closed whether or not the badge is
                        // drawn, so both outcomes leave the same nesting.
                        cardComposer.y(-1229353036);
                        if (cardShowWifiFenceBadge) {
                            WifiFenceBadgeKt.WifiFenceBadge(cardComposer, 0);
                        }
                        cardComposer.P();
                        cardComposer.P();
                        cardComposer.t();
                        cardComposer.P();
                        cardComposer.P();
                        cardComposer.P();
                        cardComposer.t();
                        cardComposer.P();
                        cardComposer.P();
                        b0.f_2.e_2 spaceBetween = arrangements.d();
                        // The action row takes arrangements.d() spacing,
                        // CardColors.INSTANCE.panelBackground() through x.g_2.b, and the second
                        // 0.5F call of b0.o_2.b.
                        d1.g_2 actionRowModifier = androidx.compose.foundation.layout.g_2.h(x.g_2
                                .b(androidx.compose.foundation.layout.d_2.m(b0.o_2.b(bodyScope, modifierCompanion, 0.5F, false, 2, null),
                                0.0F, p2.g_2.f(8), 0.0F, 0.0F, 13, null), CardColors.INSTANCE.panelBackground(), null, 2, null), 0.0F, 1, null);
                        cardComposer.y(693286680);
                        v1.e0_2 actionRowPolicy = b0.q0_2.a(spaceBetween, alignments.l(), cardComposer, 6);
                        cardComposer.y(-1323940314);
                        r0.u_2 actionRowLocals = cardComposer.p();
                        vy.a_2<x1.g_2> actionRowFactory = innerNode.a();
                        vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> actionRowContent = v1.v_2.b(actionRowModifier);
                        if (!(cardComposer.k() instanceof r0.e_2)) {
                            r0.h_2.c();
                        }
                        cardComposer.E();
                        if (cardComposer.g()) {
                            cardComposer.H(actionRowFactory);
                        } else {
                            cardComposer.r();
                        }
                        r0.k_2 actionRowUpdater = o2_2.a(cardComposer);
                        o2_2.c(actionRowUpdater, actionRowPolicy, innerNode.d());
                        o2_2.c(actionRowUpdater, actionRowLocals, innerNode.f());
                        actionRowContent.C0(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.y(2058660585);
                        String timelineLabel = a2.g_2.b(R.string.timeline, cardComposer, 0);
                        // cardDirty2 << 18 & 0xe000000 moves onTimelineClick's slot 0x380 to
                        // 0xe000000, the slot of CircularIconButton's ninth argument, which is
                        // cardTimelineClick.
                        CircularIconButtonKt.CircularIconButton(a2.e_2.d(R.drawable.ic_timeline, cardComposer, 0), "Timeline",
                                rowScope.b(androidx.compose.foundation.layout.d_2.m(modifierCompanion, p2.g_2.f(horizontalPadding), 0.0F, 0.0F, 0.0F,
                                14, null), alignments.i()), false, 0L, 0L, 0L, 0L, cardTimelineClick, timelineLabel, cardComposer,
                                cardDirty2 << 18 & 0xe000000 | 0x38, 248);
                        // virtualLeashMode chooses the follow-me controls: either
                        // VirtualLeashButton plus a follow-me alert button, or
                        // SeparationAlarmControls. Each branch opens its own y, and the single P
                        // after the if closes whichever one ran. Both branches read
                        // followMeState's click callback, isActive, isAlerting and isEnabled.
                        if (cardVirtualLeashMode) {
                            cardComposer.y(-1229351856);
                            VirtualLeashButton(followMeState.getOnFollowMeClick(), followMeState.isActive(), followMeState.isAlerting(),
                                    followMeState.isEnabled(), rowScope.b(modifierCompanion, alignments.i()), cardComposer, 0, 0);
                            d1.g_2 followMeAlertModifier = rowScope.b(modifierCompanion, alignments.i());
                            // cardDirty3 >> 3 brings onFollowMeAlertClick's slot 0x70 down to 0xe
                            // and followMeAlertState's 0x380 down to 0x70, the first two argument
                            // slots.
                            int followMeAlertChanged = cardDirty3 >> 3;
                            AlertCircularIconButtonKt.FollowMeAlertCircularIconButton(cardFollowMeAlertClick, cardFollowMeAlertState,
                                    followMeAlertModifier, cardComposer, followMeAlertChanged & 0xe | followMeAlertChanged & 0x70, 0);
                        } else {
                            cardComposer.y(-1229350978);
                            // FollowMeStateRangeClick keeps followMeState rather than its range
                            // callback, and is rebuilt when composer.R(followMeState) is true or
                            // the marker comes back.
                            boolean followMeEnabled = followMeState.isEnabled();
                            vy.a_2<jy.c0_2> followMeClick = followMeState.getOnFollowMeClick();
                            cardComposer.y(1157296644);
                            boolean followMeStateChanged = cardComposer.R(followMeState);
                            Object rangeClick = cardComposer.z();
                            if (followMeStateChanged || rangeClick == r0.k_2.a.a()) {
                                rangeClick = new FollowMeStateRangeClick(followMeState);
                                cardComposer.s(rangeClick);
                            }
                            cardComposer.P();
                            SeparationAlarmControls(followMeEnabled, followMeClick, (vy.a_2) rangeClick, rowScope.b(modifierCompanion, alignments.i()),
                                    followMeState.isActive(), followMeState.isAlerting(), cardComposer, 0, 0);
                        }
                        cardComposer.P();
                        // cardDirty2 >> 27 & 0xe moves onRingClick's slot 0x70000000 to 0xe, and
                        // cardDirty3 << 3 & 0x70 moves ringAlertState's slot 0xe to 0x70.
                        AlertCircularIconButtonKt.RingAlertCircularIconButton(cardRingClick, cardRingAlertState,
                                rowScope.b(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 0.0F, p2.g_2.f(horizontalPadding), 0.0F,
                                11, null), alignments.i()), cardComposer, cardDirty2 >> 27 & 0xe | cardDirty3 << 3 & 0x70, 0);
                        cardComposer.P();
                        cardComposer.t();
                        cardComposer.P();
                        cardComposer.P();
                        cardComposer.P();
                        cardComposer.t();
                        cardComposer.P();
                        cardComposer.P();
                        // The expand button sits at innerBoxScope's n() alignment and passes 0.5F
                        // through f1.a_2.a. cardDirty2 >> 3 & 0xe moves onExpandClick's slot 0x70
                        // into the first slot.
                        androidx.compose.material3.j0_2.a(cardExpandClick, f1.a_2.a(innerBoxScope.b(modifierCompanion, alignments.n()), 0.5F), false, null,
                                null, ComposableSingletonsCardOnMapDeviceCardPhase1Kt.INSTANCE.getIconButtonContent(), cardComposer,
                                cardDirty2 >> 3 & 0xe | 0x30000, 28);
                        cardComposer.P();
                        cardComposer.t();
                        cardComposer.P();
                        cardComposer.P();
                        if (r0.m_2.K()) {
                            r0.m_2.U();
                        }
                    }
                }
            }
            // CardContent reaches material3's p_2.a through y0.c_2.b under key 105976156, the same
            // key CardContent passes to r0.m_2.V.
            androidx.compose.material3.p_2.a(cardModifier, cardShape, null, cardElevation, null,
                    (vy.q_2) y0.c_2.b(composer, 105976156, true, new CardContent()), composer, 196608, 20);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            // The status column holds the chip and the avatar images, sits at boxScope's m()
            // alignment with p2.g_2.f(14) given to arrangement.n, and is added to the outer box
            // after the card column.
            d1.g_2 statusColumnModifier = boxScope.b(emptyModifier, alignment.m());
            d1.b_2.b_3 statusColumnAlignment = alignment.g();
            b0.f_2.e_2 statusColumnSpacing = arrangement.n(p2.g_2.f(14));
            composer.y(-483455358);
            v1.e0_2 statusColumnPolicy = b0.n_2.a(statusColumnSpacing, statusColumnAlignment, composer, 54);
            composer.y(-1323940314);
            r0.u_2 statusColumnLocals = composer.p();
            vy.a_2<x1.g_2> statusColumnFactory = uiNode.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> statusColumnContent = v1.v_2.b(statusColumnModifier);
            if (!(composer.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composer.E();
            if (composer.g()) {
                composer.H(statusColumnFactory);
            } else {
                composer.r();
            }
            r0.k_2 statusColumnUpdater = o2_2.a(composer);
            o2_2.c(statusColumnUpdater, statusColumnPolicy, uiNode.d());
            o2_2.c(statusColumnUpdater, statusColumnLocals, uiNode.f());
            statusColumnContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.y(2058660585);
            long chipColor;
            // The chip color is R.color.status_chip_emphasized when emphasizeStatus is set.
            // Otherwise it is accentColor, replaced by R.color.status_chip_default when
            // h1_2.q(accentColor, h1_2.b.j()) is true. Each of the three outcomes opens and closes
            // its own y/P pair, even the one that reads no resource.
            if (emphasizeStatus) {
                composer.y(-8549414);
                chipColor = a2.b_2.a(R.color.status_chip_emphasized, composer, 0);
                composer.P();
            } else {
                long unspecified = h1_2.b.j();
                chipColor = accentColor;
                if (h1_2.q(accentColor, unspecified)) {
                    composer.y(-8549269);
                    chipColor = a2.b_2.a(R.color.status_chip_default, composer, 0);
                    composer.P();
                } else {
                    composer.y(-8549173);
                    composer.P();
                }
            }
            // The handler is rebuilt when composer.R(statusChipCallback) is true or the marker
            // comes back.
            composer.y(1157296644);
            boolean statusCallbackChanged = composer.R(statusChipCallback);
            Object statusChangeHandler = composer.z();
            if (statusCallbackChanged || statusChangeHandler == composerCompanion.a()) {
                statusChangeHandler = new OnValueChangeHandler(statusChipCallback);
                composer.s(statusChangeHandler);
            }
            composer.P();
            // 0xe & dirty >> 6 moves statusChipText's slot 0x380 into StatusChip's first slot; for
            // example, a dirty carrying 4 << 6 = 256 there yields 4.
            StatusChipKt.StatusChip(statusChipText, chipColor, null, null, null, (vy.l_2) statusChangeHandler, shortTermStatusTextValue,
                    composer, 0xe & dirty >> 6 | 0x200000, 28);
            // With showSecondaryAvatar, a row drawn with secondaryAccentColor and h0.g_2.a(50)
            // gets onAvatarRowClickValue through androidx.compose.foundation.a_2.c. The row holds
            // two images: first initials with secondaryAvatarUrl, then name with avatarUrl, both
            // given secondaryAccentColor as the sixth argument. Otherwise one image uses name,
            // avatarUrl and accentColor.
            if (showSecondaryAvatar) {
                composer.y(-8548997);
                b0.f_2.e_2 avatarRowArrangement = arrangement.d();
                d1.b_2.c_2 avatarRowAlignment = alignment.i();
                d1.g_2 avatarRowModifier = androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.g_2.w(androidx.compose.foundation.layout.g_2.A(x.g_2
                        .a(emptyModifier, secondaryAccentColor, h0.g_2.a(50)), null, false, 3, null), p2.g_2.f(cardState.getAvatarSize() / two)),
                        a0.l_2.a(), null, false, null, null, onAvatarRowClickValue, 28, null);
                composer.y(693286680);
                v1.e0_2 avatarRowPolicy = b0.q0_2.a(avatarRowArrangement, avatarRowAlignment, composer, 54);
                composer.y(-1323940314);
                r0.u_2 avatarRowLocals = composer.p();
                vy.a_2<x1.g_2> avatarRowFactory = uiNode.a();
                vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> avatarRowContent = v1.v_2.b(avatarRowModifier);
                if (!(composer.k() instanceof r0.e_2)) {
                    r0.h_2.c();
                }
                composer.E();
                if (composer.g()) {
                    composer.H(avatarRowFactory);
                } else {
                    composer.r();
                }
                r0.k_2 avatarRowUpdater = o2_2.a(composer);
                o2_2.c(avatarRowUpdater, avatarRowPolicy, uiNode.d());
                o2_2.c(avatarRowUpdater, avatarRowLocals, uiNode.f());
                avatarRowContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
                composer.y(2058660585);
                b0.s0_2 avatarRowScope = b0.s0_2.a;
                // dirty >> 3 lines up initials (0x70 to 0xe) and secondaryAvatarUrl (0xe000 to
                // 0x1c00) with the first and fourth slots. dirty >> 15 & 0x70 moves avatarSize's
                // 0x380000 to the second slot. secondaryAccentColor's 0x70000 in savedDirty1
                // already matches the sixth slot. dirty2 << 21 and dirty << 3 move
                // onAvatarRowClick to the eighth slot and onAvatarClick to the ninth.
                int shiftedDirty = dirty >> 3;
                int avatarSizeChanged = dirty >> 15 & 0x70;
                int avatarColorChanged = savedDirty1 & 0x70000;
                int avatarRowClickChanged = dirty2 << 21 & 0x1c00000;
                int avatarClickChanged = dirty << 3 & 0xe000000;
                RoundAvatarImageKt.RoundAvatarImage(initialsValue, avatarSize, null, secondaryAvatarUrlValue, 0.0F, secondaryAccentColor, null,
                        onAvatarRowClickValue, onAvatarClickValue, composer,
                        shiftedDirty & 0x1c00 | (shiftedDirty & 0xe | avatarSizeChanged) | avatarColorChanged | avatarRowClickChanged | avatarClickChanged, 84);
                // For the second image, name (0xe) and avatarUrl (0x1c00) already sit in the first
                // and fourth slots, so dirty is masked without shifting.
                RoundAvatarImageKt.RoundAvatarImage(nameValue, avatarSize, null, avatarUrlValue, 0.0F, secondaryAccentColor, null,
                        onAvatarRowClickValue, onAvatarClickValue, composer,
                        dirty & 0x1c00 | (dirty & 0xe | avatarSizeChanged) | avatarColorChanged | avatarRowClickChanged | avatarClickChanged, 84);
                composer.P();
                composer.t();
                composer.P();
                composer.P();
            } else {
                composer.y(-8547487);
                // dirty & 0x70000 passes accentColor's slot unchanged, because accentColor is the
                // sixth parameter here and also RoundAvatarImage's sixth argument.
                RoundAvatarImageKt.RoundAvatarImage(nameValue, avatarSize, null, avatarUrlValue, 0.0F, accentColor, null,
                        onAvatarRowClickValue, onAvatarClickValue, composer,
                        dirty << 3 & 0xe000000
                        | (dirty & 0xe | dirty >> 15 & 0x70 | dirty & 0x1c00 | dirty & 0x70000 | dirty2 << 21 & 0x1c00000), 84);
            }
            composer.P();
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            // The top-button bar sits at boxScope's m() alignment, with width from
            // cardState.getAvatarSize() plus p2.g_2.f(24) and p2.g_2.f(28) as the padding's second
            // value.
            d1.g_2 topButtonsModifier = androidx.compose.foundation.layout.d_2.m(boxScope.b(androidx.compose.foundation.layout.g_2.w(emptyModifier,
                    p2.g_2.f(cardState.getAvatarSize() + p2.g_2.f(24))), alignment.m()), 0.0F, p2.g_2.f(28), 0.0F, 0.0F, 13, null);
            // savedDirty1 >> 18 moves topButtonBackgroundColor (0x1c00000) to 0x70 and
            // topButtonContentColor (0xe000000) to 0x380. >> 3 moves emphasizeStatus (0xe000) to
            // 0x1c00, and << 18 moves topButtonsEnabled (0x70) to 0x1c00000. dirty2 << 3 moves
            // topButtonsAlpha to 0xe000000, and the two click slots 0x70000 and 0x380000 already
            // line up.
            int topButtonsShift = savedDirty1 >> 18;
            CardOnMapTopButtonsKt.CardOnMapTopButtons(0.0F, topButtonBackgroundColor, topButtonContentColor, emphasizeStatus,
                    topButtonsModifier, onTopButtonPrimaryClickValue, onTopButtonSecondaryClickValue, topButtonsEnabled, topButtonsAlpha, composer,
                    topButtonsShift & 0x380 | topButtonsShift & 0x70 | savedDirty1 >> 3 & 0x1c00 | dirty2 & 0x70000 | dirty2 & 0x380000
                    | savedDirty1 << 18 & 0x1c00000 | dirty2 << 3 & 0xe000000, 1);
            composer.P();
            composer.t();
            composer.P();
            composer.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
            // Only the build branch copies statusChipCallback out; the J path took the parameter
            // as passed.
            onStatusChipValueChangeValue = statusChipCallback;
        }
        // When composer.l() returns a scope, a Restart built from the resolved values goes to its
        // a(); a null scope means no Restart is made.
        r1_2 restartScope = composer.l();
        if (restartScope != null) {
            // Final copies for the Restart class, because avatarSize, the flag booleans and the
            // colors may have been reassigned by the default branch.
            final String restartName = nameValue;
            final String restartInitials = initialsValue;
            final String restartAvatarUrl = avatarUrlValue;
            final String restartSecondaryAvatarUrl = secondaryAvatarUrlValue;
            final float restartAvatarSize = avatarSize;
            final vy.a_2 restartOnAvatarClick = onAvatarClickValue;
            final FancyTextData restartPrimaryText = primaryText;
            final FancyTextData restartSecondaryText = secondaryText;
            final boolean restartShowWifiFenceBadge = showWifiFenceBadge;
            final d1.g_2 restartModifier = modifierValue;
            final boolean restartEmphasizeStatus = emphasizeStatus;
            final long restartSecondaryAccentColor = secondaryAccentColor;
            final boolean restartShowSecondaryAvatar = showSecondaryAvatar;
            final long restartTopButtonBackgroundColor = topButtonBackgroundColor;
            final long restartTopButtonContentColor = topButtonContentColor;
            final vy.a_2 restartOnAvatarRowClick = onAvatarRowClickValue;
            final vy.a_2 restartOnExpandClick = onExpandClickValue;
            final vy.a_2 restartOnTimelineClick = onTimelineClickValue;
            final ShortTermStatusText restartShortTermStatusText = shortTermStatusTextValue;
            final vy.l_2 restartOnStatusChipValueChange = onStatusChipValueChangeValue;
            final vy.a_2 restartOnTopButtonPrimaryClick = onTopButtonPrimaryClickValue;
            final vy.a_2 restartOnTopButtonSecondaryClick = onTopButtonSecondaryClickValue;
            final float restartTopButtonsAlpha = topButtonsAlpha;
            final boolean restartVirtualLeashMode = virtualLeashMode;
            final vy.a_2 restartOnRingClick = onRingClickValue;
            final AlertState2 restartRingAlertState = ringAlertStateValue;
            final vy.a_2 restartOnFollowMeAlertClick = onFollowMeAlertClickValue;
            final AlertState2 restartFollowMeAlertState = followMeAlertStateValue;
            // Recomposes this card with the same arguments.
            final class Restart extends wy.q_2 implements vy.p_2 {
                Restart() {
                    super(2);
                }

                /**
                 * Repeats the call with the resolved values, the same defaults and defaults1, and
                 * changed | 1 through l1_2.a; the other three change words go to l1_2.a as
                 * received.
                 */
                public final void recompose(r0.k_2 nextComposer, int force) {
                    CardOnMapDeviceCardPhase1(restartName, restartInitials, statusChipText, restartAvatarUrl, restartSecondaryAvatarUrl,
                            accentColor, restartAvatarSize, restartOnAvatarClick, restartPrimaryText, restartSecondaryText,
                            batteryPercentage, topButtonsEnabled, restartShowWifiFenceBadge, restartModifier, restartEmphasizeStatus,
                            restartSecondaryAccentColor, restartShowSecondaryAvatar, restartTopButtonBackgroundColor,
                            restartTopButtonContentColor, followMeState, restartOnAvatarRowClick, restartOnExpandClick,
                            restartOnTimelineClick, restartShortTermStatusText, restartOnStatusChipValueChange,
                            restartOnTopButtonPrimaryClick, restartOnTopButtonSecondaryClick, restartTopButtonsAlpha,
                            restartVirtualLeashMode, restartOnRingClick, restartRingAlertState, restartOnFollowMeAlertClick,
                            restartFollowMeAlertState, nextComposer, l1_2.a(changed | 1), l1_2.a(changed1), l1_2.a(changed2),
                            l1_2.a(changed3), defaults, defaults1);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    recompose((r0.k_2) arg1, ((Number) arg2).intValue());
                    return jy.c0_2.a;
                }
            }
            restartScope.a(new Restart());
        }
    }

    /**
     * Slots: enabled 0xe, onFollowMeClick 0x70, onFollowMeRangeClick 0x380, modifier 0x1c00,
     * active 0xe000, alerting 0x70000. Only the modifier, active and alerting get default values
     * (d1.g_2.c0_3, false, false); the first three keep the passed values even when their defaults
     * bit is set. When active, a row shows a toggle button and a range button; otherwise a single
     * alarm button is shown.
     */
    public static final void SeparationAlarmControls(final boolean enabled, final vy.a_2<jy.c0_2> onFollowMeClick,
            final vy.a_2<jy.c0_2> onFollowMeRangeClick, d1.g_2 modifier, boolean active, boolean alerting,
            r0.k_2 parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        wy.p_2.j(onFollowMeClick, "onFollowMeClick");
        wy.p_2.j(onFollowMeRangeClick, "onFollowMeRangeClick");
        r0.k_2 composer = parentComposer.i(-277696768);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.a(enabled) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.B(onFollowMeClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.B(onFollowMeRangeClick) ? 256 : 128;
        }
        // modifierValue holds the passed modifier on all three paths; d1.g_2.c0_3 is swapped in
        // only inside the build branch.
        int defaultModifier = defaults & 8;
        d1.g_2 modifierValue;
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            modifierValue = modifier;
        } else if ((changed & 0x1c00) == 0) {
            modifierValue = modifier;
            dirty |= composer.R(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int defaultActive = defaults & 0x10;
        if (defaultActive != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.a(active) ? 16384 : 8192;
        }
        int defaultAlerting = defaults & 0x20;
        if (defaultAlerting != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composer.a(alerting) ? 131072 : 65536;
        }
        // 74898 is 0x12492, the 2 code in all six slots. Under mask 0x5b6db, codes 2 and 6 pass, 4
        // fails, and bit 0 of changed must be clear.
        if ((0x5b6db & dirty) == 74898 && composer.j()) {
            composer.J();
        } else {
            if (defaultModifier != 0) {
                modifierValue = d1.g_2.c0_3;
            }
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultAlerting != 0) {
                alerting = false;
            }
            if (r0.m_2.K()) {
                r0.m_2.V(-277696768, dirty, -1,
                        "com.example.customviews.compose.SeparationAlarmControls (CardOnMapDeviceCardPhase1.kt:329)");
            }
            // The active path applies modifierValue to the column and does not read enabled; the
            // inactive path below applies it to the single button instead.
            if (active) {
                composer.y(2069388831);
                int columnChanged = dirty >> 9 & 0xe;
                composer.y(-483455358);
                b0.f_2 arrangement = b0.f_2.a;
                b0.f_2.l_2 columnVertical = arrangement.g();
                d1.b_2.a_2 alignment = d1.b_2.a;
                d1.b_2.b_3 columnHorizontal = alignment.k();
                int policyChanged = columnChanged >> 3;
                v1.e0_2 columnPolicy = b0.n_2.a(columnVertical, columnHorizontal, composer, policyChanged & 0x70 | policyChanged & 0xe);
                composer.y(-1323940314);
                r0.u_2 columnLocals = composer.p();
                x1.g_2.a_2 uiNode = x1.g_2.p0;
                vy.a_2<x1.g_2> columnFactory = uiNode.a();
                vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> columnContent = v1.v_2.b(modifierValue);
                int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
                if (!(composer.k() instanceof r0.e_2)) {
                    r0.h_2.c();
                }
                composer.E();
                if (composer.g()) {
                    composer.H(columnFactory);
                } else {
                    composer.r();
                }
                r0.k_2 columnUpdater = o2_2.a(composer);
                o2_2.c(columnUpdater, columnPolicy, uiNode.d());
                o2_2.c(columnUpdater, columnLocals, uiNode.f());
                columnContent.C0(t1_2.a(t1_2.b(composer)), composer, contentChanged >> 3 & 0x70);
                composer.y(2058660585);
                b0.p_2 columnScopeInstance = b0.p_2.a;
                // The toggle and range buttons sit in a row, with p2.g_2.f(24) given to
                // arrangement.n and alignment.l() for the cross axis.
                b0.f_2.e_2 rowSpacing = arrangement.n(p2.g_2.f(24));
                d1.g_2 rowModifier = androidx.compose.foundation.layout.g_2.E(d1.g_2.c0_3, null, false, 3, null);
                composer.y(693286680);
                v1.e0_2 rowPolicy = b0.q0_2.a(rowSpacing, alignment.l(), composer, 6);
                composer.y(-1323940314);
                r0.u_2 rowLocals = composer.p();
                vy.a_2<x1.g_2> rowFactory = uiNode.a();
                vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> rowContent = v1.v_2.b(rowModifier);
                if (!(composer.k() instanceof r0.e_2)) {
                    r0.h_2.c();
                }
                composer.E();
                if (composer.g()) {
                    composer.H(rowFactory);
                } else {
                    composer.r();
                }
                r0.k_2 rowUpdater = o2_2.a(composer);
                o2_2.c(rowUpdater, rowPolicy, uiNode.d());
                o2_2.c(rowUpdater, rowLocals, uiNode.f());
                rowContent.C0(t1_2.a(t1_2.b(composer)), composer, 0);
                composer.y(2058660585);
                b0.s0_2 rowScopeInstance = b0.s0_2.a;
                l1.d_2 toggleIcon = a2.e_2.d(R.drawable.ic_separation_alarm, composer, 0);
                String toggleLabel = a2.g_2.b(R.string.separation_alarm_active, composer, 0);
                CardColors backgroundColors = CardColors.INSTANCE;
                // alerting switches both the toggle's background and its content color to the
                // CardColors alert pair; otherwise the active pair is used.
                long toggleBackground = alerting ? backgroundColors.alertBackground() : backgroundColors.activeBackground();
                CardColors contentColors = CardColors.INSTANCE;
                long toggleContent = alerting ? contentColors.alertContent() : contentColors.activeContent();
                // ToggleClick is rebuilt when composer.R(onFollowMeClick) is true or the marker
                // comes back; it calls onFollowMeClick with no arguments.
                composer.y(1157296644);
                boolean toggleClickChanged = composer.R(onFollowMeClick);
                Object toggleClick = composer.z();
                if (toggleClickChanged || toggleClick == r0.k_2.a.a()) {
                    final class ToggleClick extends wy.q_2 implements vy.a_2 {
                        ToggleClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onFollowMeClick.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return jy.c0_2.a;
                        }
                    }
                    toggleClick = new ToggleClick();
                    composer.s(toggleClick);
                }
                composer.P();
                CircularIconButtonKt.CircularIconButton(toggleIcon, "Separation Alarm Toggle", null, false, 0L, toggleBackground,
                        toggleContent, 0L, (vy.a_2) toggleClick, toggleLabel, composer, 56, 156);
                l1.d_2 rangeIcon = a2.e_2.d(R.drawable.ic_separation_alarm_range, composer, 0);
                String rangeLabel = a2.g_2.b(R.string.separation_alarm_range, composer, 0);
                // RangeClick follows the same rebuild rule, keyed on onFollowMeRangeClick.
                composer.y(1157296644);
                boolean rangeClickChanged = composer.R(onFollowMeRangeClick);
                Object rangeClick = composer.z();
                if (rangeClickChanged || rangeClick == r0.k_2.a.a()) {
                    final class RangeClick extends wy.q_2 implements vy.a_2 {
                        RangeClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onFollowMeRangeClick.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return jy.c0_2.a;
                        }
                    }
                    rangeClick = new RangeClick();
                    composer.s(rangeClick);
                }
                composer.P();
                CircularIconButtonKt.CircularIconButton(rangeIcon, "Separation Alarm Range", null, false, 0L, 0L, 0L, 0L,
                        (vy.a_2) rangeClick, rangeLabel, composer, 56, 252);
                composer.P();
                composer.t();
                composer.P();
                composer.P();
                composer.P();
                composer.t();
                composer.P();
                composer.P();
            } else {
                // The inactive path shows one button that uses modifierValue and enabled;
                // onFollowMeRangeClick and alerting are not read here.
                composer.y(2069390191);
                String alarmLabel = a2.g_2.b(R.string.separation_alarm, composer, 0);
                l1.d_2 alarmIcon = a2.e_2.d(R.drawable.ic_separation_alarm, composer, 0);
                int shiftedDirty = dirty >> 3;
                composer.y(1157296644);
                boolean alarmClickChanged = composer.R(onFollowMeClick);
                Object alarmClick = composer.z();
                if (alarmClickChanged || alarmClick == r0.k_2.a.a()) {
                    final class AlarmClick extends wy.q_2 implements vy.a_2 {
                        AlarmClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onFollowMeClick.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return jy.c0_2.a;
                        }
                    }
                    alarmClick = new AlarmClick();
                    composer.s(alarmClick);
                }
                composer.P();
                // dirty >> 3 & 0x380 moves the modifier's 0x1c00 into the third slot, and dirty <<
                // 9 & 0x1c00 moves enabled's 0xe into the fourth; 0x38 is a fixed part.
                CircularIconButtonKt.CircularIconButton(alarmIcon, "Separation Alarm", modifierValue, enabled, 0L, 0L, 0L, 0L,
                        (vy.a_2) alarmClick, alarmLabel, composer, shiftedDirty & 0x380 | 0x38 | dirty << 9 & 0x1c00, 240);
            }
            composer.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        r1_2 restartScope = composer.l();
        if (restartScope != null) {
            // Restart reuses the three values resolved in this call, plus the final parameters
            // exactly as passed.
            final d1.g_2 restartModifier = modifierValue;
            final boolean restartActive = active;
            final boolean restartAlerting = alerting;
            final class Restart extends wy.q_2 implements vy.p_2 {
                Restart() {
                    super(2);
                }

                public final void recompose(r0.k_2 nextComposer, int force) {
                    SeparationAlarmControls(enabled, onFollowMeClick, onFollowMeRangeClick, restartModifier, restartActive,
                            restartAlerting, nextComposer, l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    recompose((r0.k_2) arg1, ((Number) arg2).intValue());
                    return jy.c0_2.a;
                }
            }
            restartScope.a(new Restart());
        }
    }

    /**
     * Slots: onFollowMeClick 0xe, active 0x70, alerting 0x380, enabled 0x1c00, modifier 0xe000.
     * Only the modifier gets a default value, d1.g_2.c0_3, applied in the build branch.
     */
    public static final void VirtualLeashButton(final vy.a_2<jy.c0_2> onFollowMeClick, final boolean active,
            final boolean alerting, final boolean enabled, d1.g_2 modifier, r0.k_2 parentComposer, final int changed,
            final int defaults) {
        int dirty = changed;
        wy.p_2.j(onFollowMeClick, "onFollowMeClick");
        r0.k_2 composer = parentComposer.i(696323901);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.B(onFollowMeClick) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.a(active) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.a(alerting) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.a(enabled) ? 2048 : 1024;
        }
        int defaultModifier = defaults & 0x10;
        d1.g_2 modifierValue;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
            modifierValue = modifier;
        } else if ((0xe000 & changed) == 0) {
            modifierValue = modifier;
            dirty |= composer.R(modifier) ? 16384 : 8192;
        } else {
            modifierValue = modifier;
        }
        // 9362 is 0x2492, the 2 code in all five slots, compared under mask 0xb6db; as in the
        // other two methods, codes 2 and 6 pass.
        if ((0xb6db & dirty) == 9362 && composer.j()) {
            composer.J();
        } else {
            if (defaultModifier != 0) {
                modifierValue = d1.g_2.c0_3;
            }
            if (r0.m_2.K()) {
                r0.m_2.V(696323901, dirty, -1,
                        "com.example.customviews.compose.VirtualLeashButton (CardOnMapDeviceCardPhase1.kt:383)");
            }
            String leashLabel = a2.g_2.b(R.string.virtual_leash, composer, 0);
            l1.d_2 leashIcon = a2.e_2.d(R.drawable.ic_virtual_leash, composer, 0);
            CardColors backgroundColors = CardColors.INSTANCE;
            // Precedence: active gives the active pair even when alerting is true; alerting alone
            // gives the alert pair; neither flag gives the inactive pair.
            long backgroundColor = active ? backgroundColors.activeBackground()
                    : alerting ? backgroundColors.alertBackground() : backgroundColors.inactiveBackground();
            CardColors contentColors = CardColors.INSTANCE;
            long contentColor = active ? contentColors.activeContent()
                    : alerting ? contentColors.alertContent() : contentColors.inactiveContent();
            // LeashClick is rebuilt when composer.R(onFollowMeClick) is true or the marker comes
            // back, and calls onFollowMeClick with no arguments.
            composer.y(1157296644);
            boolean leashClickChanged = composer.R(onFollowMeClick);
            Object leashClick = composer.z();
            if (leashClickChanged || leashClick == r0.k_2.a.a()) {
                final class LeashClick extends wy.q_2 implements vy.a_2 {
                    LeashClick() {
                        super(0);
                    }

                    public final void onVirtualLeashClick() {
                        onFollowMeClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onVirtualLeashClick();
                        return jy.c0_2.a;
                    }
                }
                leashClick = new LeashClick();
                composer.s(leashClick);
            }
            composer.P();
            // dirty >> 6 & 0x380 moves the modifier's 0xe000 into the third slot, and enabled's
            // 0x1c00 already matches the fourth.
            CircularIconButtonKt.CircularIconButton(leashIcon, "Virtual Leash Toggle", modifierValue, enabled, 0L, backgroundColor,
                    contentColor, 0L, (vy.a_2) leashClick, leashLabel, composer,
                    dirty >> 6 & 0x380 | 0x38 | dirty & 0x1c00, 144);
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        r1_2 restartScope = composer.l();
        if (restartScope != null) {
            final d1.g_2 restartModifier = modifierValue;
            final class Restart extends wy.q_2 implements vy.p_2 {
                Restart() {
                    super(2);
                }

                public final void recompose(r0.k_2 nextComposer, int force) {
                    VirtualLeashButton(onFollowMeClick, active, alerting, enabled, restartModifier, nextComposer,
                            l1_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    recompose((r0.k_2) arg1, ((Number) arg2).intValue());
                    return jy.c0_2.a;
                }
            }
            restartScope.a(new Restart());
        }
    }
}
