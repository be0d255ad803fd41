package customviews.compose;

import androidx.compose.material3.u1_2;

import androidx.compose.foundation.layout.RowScope;

import i1.h1_2;

import java.util.Locale;

import r0.b2_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

import resources.R;

import theme.CardColors;

/**
 * Holds the device card drawn over the map and the two follow-me controls it picks between. Each
 * composable here takes change words: parameter i uses a 3-bit slot at bits 3(i mod 10)+1 to 3(i
 * mod 10)+3 of word i / 10, and bit 0 of the first word forces the body to run. For example,
 * accentColor is parameter 5, so its slot is 0x70000. A slot reading 2 or 6 passes the skip tests
 * below; 0 or 4 makes the body run.
 */
public final class CardOnMapDeviceCardPhase1Kt {

    // Shrinks the remembered font size by 10% while the last line of the text is ellipsized.
    private static final class LayoutCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        private final androidx.compose.runtime.MutableState<androidx.compose.ui.unit.TextUnit> sizeState;

        LayoutCallback(androidx.compose.runtime.MutableState<androidx.compose.ui.unit.TextUnit> sizeState) {
            super(1);
            this.sizeState = sizeState;
        }

        /**
         * Each pass that meets the condition shrinks the size again, so 20 becomes 18, then 16.2,
         * then 14.58. In this file the size is only ever lowered and never restored.
         */
        public final void onTextLayout(androidx.compose.ui.text.TextLayoutResult it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            if (it.isLineEllipsized(it.getLineCount() - 1)) {
                long size = getSize(this.sizeState);
                androidx.compose.ui.unit.TextUnitKt.b(size);
                setSize(this.sizeState, androidx.compose.ui.unit.TextUnitKt.i(androidx.compose.ui.unit.TextUnit.f(size), androidx.compose.ui.unit.TextUnit.h(size) * 0.9F));
            }
        }

        @Override
        public Object invoke(Object obj) {
            onTextLayout((androidx.compose.ui.text.TextLayoutResult) obj);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Forwards each new status chip text to the caller's callback. The card rebuilds it whenever
     * that callback is a different object.
     */
    private static final class OnValueChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        private final kotlin.jvm.functions.Function1 onValueChange;

        OnValueChangeHandler(kotlin.jvm.functions.Function1 onValueChange) {
            super(1);
            this.onValueChange = onValueChange;
        }

        public final void onValueChange(String newValue) {
            this.onValueChange.invoke(newValue);
        }

        @Override
        public Object invoke(Object obj) {
            onValueChange((String) obj);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The state holds the size wrapped in androidx.compose.ui.unit.TextUnit. These two helpers let callers work with the raw
     * long.
     */
    private static final long getSize(androidx.compose.runtime.MutableState<androidx.compose.ui.unit.TextUnit> sizeState) {
        return sizeState.getValue().k();
    }

    private static final void setSize(androidx.compose.runtime.MutableState<androidx.compose.ui.unit.TextUnit> sizeState, long size) {
        sizeState.setValue(androidx.compose.ui.unit.TextUnit.b(size));
    }

    /**
     * Draws the device card over the map in one full-width box. The box holds a column with an 89
     * gap and then the card, a status column with the chip and one or two avatars, and the top
     * buttons strip. With 33 parameters, the words changed to changed3 hold 10, 10, 10 and 3
     * slots.
     */
    public static final void CardOnMapDeviceCardPhase1(String name, String initials, String statusChipText, String avatarUrl,
            String secondaryAvatarUrl, long accentColor, float avatarSize, kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarClick,
            FancyTextData primaryFancyTextData, FancyTextData secondaryFancyTextData, int batteryPercentage,
            boolean topButtonsEnabled, boolean showWifiFenceBadge, androidx.compose.ui.Modifier modifier, boolean emphasizeStatus,
            long secondaryAccentColor, boolean showSecondaryAvatar, long topButtonBackgroundColor,
            long topButtonContentColor, FollowMeState followMeState, kotlin.jvm.functions.Function0<kotlin.Unit> onAvatarRowClick,
            kotlin.jvm.functions.Function0<kotlin.Unit> onExpandClick, kotlin.jvm.functions.Function0<kotlin.Unit> onTimelineClick, ShortTermStatusText shortTermStatusText,
            kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onStatusChipValueChange, kotlin.jvm.functions.Function0<kotlin.Unit> onTopButtonPrimaryClick,
            kotlin.jvm.functions.Function0<kotlin.Unit> onTopButtonSecondaryClick, float topButtonsAlpha, boolean virtualLeashMode,
            kotlin.jvm.functions.Function0<kotlin.Unit> onRingClick, AlertState2 ringAlertState, kotlin.jvm.functions.Function0<kotlin.Unit> onFollowMeAlertClick,
            AlertState2 followMeAlertState, androidx.compose.runtime.Composer parentComposer, int changed, int changed1, int changed2,
            int changed3, int defaults, int defaults1) {
        // Compose change flags, three bits per parameter
        int dirty = changed;
        int dirty1 = changed1;
        int dirty2 = changed2;
        int dirty3 = changed3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusChipText, "statusChipText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(followMeState, "followMeState");
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(110176138);
        // Bit i of defaults marks parameter i as omitted: bit 0 is name and bit 30 is
        // ringAlertState. The last two parameters use bits 0 and 1 of defaults1. An omitted
        // parameter gets its slot's fixed value (6 shifted into place) instead of a comparison.
        int defaultName = defaults & 1;
        if (defaultName != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(name) ? 4 : 2) | changed;
        }
        int defaultInitials = defaults & 2;
        if (defaultInitials != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(initials) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(statusChipText) ? 256 : 128;
        }
        int defaultAvatarUrl = defaults & 8;
        if (defaultAvatarUrl != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(avatarUrl) ? 2048 : 1024;
        }
        int defaultSecondaryAvatarUrl = defaults & 0x10;
        if (defaultSecondaryAvatarUrl != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composer.changed(secondaryAvatarUrl) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 196608;
        } else if ((changed & 0x70000) == 0) {
            dirty |= composer.changed(accentColor) ? 131072 : 65536;
        }
        int defaultAvatarSize = defaults & 0x40;
        if (defaultAvatarSize != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x380000) == 0) {
            dirty |= composer.changed(avatarSize) ? 1048576 : 524288;
        }
        int defaultOnAvatarClick = defaults & 0x80;
        if (defaultOnAvatarClick != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0x1c00000) == 0) {
            dirty |= composer.changedInstance(onAvatarClick) ? 8388608 : 4194304;
        }
        // The two FancyTextData parameters are compared only when not omitted. An omitted one
        // first reads 2 and is cleared later, once its fresh default object is built.
        if ((changed & 0xe000000) == 0) {
            dirty |= (defaults & 0x100) == 0 && composer.changed(primaryFancyTextData) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composer.changed(secondaryFancyTextData) ? 536870912 : 268435456;
        }
        if ((defaults & 0x400) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 0xe) == 0) {
            dirty1 = (composer.changed(batteryPercentage) ? 4 : 2) | changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composer.changed(topButtonsEnabled) ? 32 : 16;
        }
        int defaultShowWifiFenceBadge = defaults & 0x1000;
        if (defaultShowWifiFenceBadge != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composer.changed(showWifiFenceBadge) ? 256 : 128;
        }
        int defaultModifier = defaults & 0x2000;
        if (defaultModifier != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0x1c00) == 0) {
            dirty1 |= composer.changed(modifier) ? 2048 : 1024;
        }
        int defaultEmphasizeStatus = defaults & 0x4000;
        if (defaultEmphasizeStatus != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0xe000) == 0) {
            dirty1 |= composer.changed(emphasizeStatus) ? 16384 : 8192;
        }
        int defaultSecondaryAccentColor = defaults & 0x8000;
        if (defaultSecondaryAccentColor != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x70000) == 0) {
            dirty1 |= composer.changed(secondaryAccentColor) ? 131072 : 65536;
        }
        int defaultShowSecondaryAvatar = defaults & 0x10000;
        if (defaultShowSecondaryAvatar != 0) {
            dirty1 |= 0x180000;
        } else if ((changed1 & 0x380000) == 0) {
            dirty1 |= composer.changed(showSecondaryAvatar) ? 1048576 : 524288;
        }
        int defaultTopButtonBackgroundColor = 0x20000 & defaults;
        if (defaultTopButtonBackgroundColor != 0) {
            dirty1 |= 0xc00000;
        } else if ((changed1 & 0x1c00000) == 0) {
            dirty1 |= composer.changed(topButtonBackgroundColor) ? 8388608 : 4194304;
        }
        int defaultTopButtonContentColor = defaults & 0x40000;
        if (defaultTopButtonContentColor != 0) {
            dirty1 |= 0x6000000;
        } else if ((changed1 & 0xe000000) == 0) {
            dirty1 |= composer.changed(topButtonContentColor) ? 67108864 : 33554432;
        }
        // 805306368 is 0x30000000, which is value 6 in slot 9, the slot of followMeState.
        if ((defaults & 0x80000) != 0) {
            dirty1 |= 805306368;
        } else if ((changed1 & 0x70000000) == 0) {
            dirty1 |= composer.changed(followMeState) ? 536870912 : 268435456;
        }
        int defaultOnAvatarRowClick = defaults & 0x100000;
        if (defaultOnAvatarRowClick != 0) {
            dirty2 = changed2 | 6;
        } else if ((changed2 & 0xe) == 0) {
            dirty2 = changed2 | (composer.changedInstance(onAvatarRowClick) ? 4 : 2);
        }
        int defaultOnExpandClick = defaults & 0x200000;
        if (defaultOnExpandClick != 0) {
            dirty2 |= 0x30;
        } else if ((changed2 & 0x70) == 0) {
            dirty2 |= composer.changedInstance(onExpandClick) ? 32 : 16;
        }
        int defaultOnTimelineClick = defaults & 0x400000;
        if (defaultOnTimelineClick != 0) {
            dirty2 |= 0x180;
        } else if ((changed2 & 0x380) == 0) {
            dirty2 |= composer.changedInstance(onTimelineClick) ? 256 : 128;
        }
        // shortTermStatusText is never compared. Its slot reads 0x400 (value 2) only when it is
        // omitted and stays 0 otherwise, so passing it explicitly always makes the body run.
        int defaultShortTermStatusText = defaults & 0x800000;
        if (defaultShortTermStatusText != 0) {
            dirty2 |= 0x400;
        }
        int defaultOnStatusChipValueChange = defaults & 0x1000000;
        if (defaultOnStatusChipValueChange != 0) {
            dirty2 |= 0x6000;
        } else if ((changed2 & 0xe000) == 0) {
            dirty2 |= composer.changedInstance(onStatusChipValueChange) ? 16384 : 8192;
        }
        int defaultOnTopButtonPrimaryClick = 0x2000000 & defaults;
        if (defaultOnTopButtonPrimaryClick != 0) {
            dirty2 |= 0x30000;
        } else if ((changed2 & 0x70000) == 0) {
            dirty2 |= composer.changedInstance(onTopButtonPrimaryClick) ? 131072 : 65536;
        }
        int defaultOnTopButtonSecondaryClick = defaults & 0x4000000;
        if (defaultOnTopButtonSecondaryClick != 0) {
            dirty2 |= 0x180000;
        } else if ((changed2 & 0x380000) == 0) {
            dirty2 |= composer.changedInstance(onTopButtonSecondaryClick) ? 1048576 : 524288;
        }
        int defaultTopButtonsAlpha = defaults & 0x8000000;
        if (defaultTopButtonsAlpha != 0) {
            dirty2 |= 0xc00000;
        } else if ((changed2 & 0x1c00000) == 0) {
            dirty2 |= composer.changed(topButtonsAlpha) ? 8388608 : 4194304;
        }
        int defaultVirtualLeashMode = defaults & 0x10000000;
        if (defaultVirtualLeashMode != 0) {
            dirty2 |= 0x6000000;
        } else if ((changed2 & 0xe000000) == 0) {
            dirty2 |= composer.changed(virtualLeashMode) ? 67108864 : 33554432;
        }
        int defaultOnRingClick = defaults & 0x20000000;
        if (defaultOnRingClick != 0) {
            dirty2 |= 0x30000000;
        } else if ((changed2 & 0x70000000) == 0) {
            dirty2 |= composer.changedInstance(onRingClick) ? 536870912 : 268435456;
        }
        // ringAlertState and followMeAlertState are compared only when not omitted. An omitted one
        // reads 2 until its default object is built.
        if ((changed3 & 0xe) == 0) {
            dirty3 = changed3 | ((defaults & 0x40000000) == 0 && composer.changed(ringAlertState) ? 4 : 2);
        }
        int defaultOnFollowMeAlertClick = defaults1 & 1;
        if (defaultOnFollowMeAlertClick != 0) {
            dirty3 |= 0x30;
        } else if ((changed3 & 0x70) == 0) {
            dirty3 |= !composer.changedInstance(onFollowMeAlertClick) ? 16 : 32;
        }
        dirty3 = (changed3 & 0x380) == 0
                ? dirty3 | ((defaults1 & 2) == 0 && composer.changed(followMeAlertState) ? 256 : 128) : dirty3;
        String nameValue;
        String initialsValue;
        String avatarUrlValue;
        String secondaryAvatarUrlValue;
        kotlin.jvm.functions.Function0 onAvatarClickValue;
        FancyTextData primaryText;
        FancyTextData secondaryText;
        androidx.compose.ui.Modifier modifierValue;
        kotlin.jvm.functions.Function0 onAvatarRowClickValue;
        kotlin.jvm.functions.Function0 onExpandClickValue;
        kotlin.jvm.functions.Function0 onTimelineClickValue;
        ShortTermStatusText shortTermStatusTextValue;
        kotlin.jvm.functions.Function1 onStatusChipValueChangeValue;
        kotlin.jvm.functions.Function0 onTopButtonPrimaryClickValue;
        kotlin.jvm.functions.Function0 onTopButtonSecondaryClickValue;
        kotlin.jvm.functions.Function0 onRingClickValue;
        AlertState2 ringAlertStateValue;
        kotlin.jvm.functions.Function0 onFollowMeAlertClickValue;
        AlertState2 followMeAlertStateValue;
        // Skips only when shortTermStatusText was omitted and every masked slot reads 2 or 6 with
        // bit 0 clear. 0x5b6db6db keeps bit 0 plus the 1-bit and 4-bit of each of ten slots, and
        // 306783378 (0x12492492) is value 2 in all ten. The fourth word has three slots, hence
        // 0x2db and 146 (0x92).
        if (defaultShortTermStatusText == 8388608 && (defaults1 & 0) == 0 && (0x5b6db6db & dirty) == 306783378
                && (0x5b6db6db & dirty1) == 306783378 && (0x5b6db6db & dirty2) == 306783378
                && (dirty3 & 0x2db) == 146 && composer.getSkipping()) {
            // Nothing is rebuilt; the arguments are kept as passed so the restart lambda below can
            // rerun with them.
            composer.skipToGroupEnd();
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
            composer.startDefaults();
            kotlin.jvm.functions.Function1 statusChipCallback;
            // Taken only with bit 0 set and composer.L() false. Restart passes changed | 1
            // together with values already resolved, so defaults are not applied again here. Only
            // the slots of the object defaults are cleared, as on the first run.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x100) != 0) {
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
                // Each omitted parameter gets its default value here. Object defaults are built
                // anew, so their slots are cleared to 0 instead of reading unchanged.
                if (defaultName != 0) {
                    nameValue = "";
                } else {
                    nameValue = name;
                }
                initialsValue = defaultInitials != 0 ? "" : initials;
                avatarUrlValue = defaultAvatarUrl != 0 ? null : avatarUrl;
                secondaryAvatarUrlValue = defaultSecondaryAvatarUrl != 0 ? null : secondaryAvatarUrl;
                // An omitted avatarSize becomes p2.g_2.f(60), and the same size serves both
                // avatars below.
                avatarSize = defaultAvatarSize != 0 ? p2.g_2.f(60) : avatarSize;
                if (defaultOnAvatarClick != 0) {
                    onAvatarClickValue = EmptyClickAction.INSTANCE;
                } else {
                    onAvatarClickValue = onAvatarClick;
                }
                if ((defaults & 0x100) != 0) {
                    primaryText = new FancyTextData(null, 0L, 3, null);
                    // The new FancyTextData is not the object seen on the last pass. Clearing its
                    // slot (0xe000000) keeps children from treating it as unchanged; 0x8fffffff
                    // does the same for the secondary text at 0x70000000.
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
                modifierValue = defaultModifier != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                emphasizeStatus = defaultEmphasizeStatus != 0 ? false : emphasizeStatus;
                secondaryAccentColor = defaultSecondaryAccentColor != 0 ? h1_2.b.b() : secondaryAccentColor;
                showSecondaryAvatar = defaultShowSecondaryAvatar != 0 ? false : showSecondaryAvatar;
                topButtonBackgroundColor = defaultTopButtonBackgroundColor != 0 ? h1_2.b.b() : topButtonBackgroundColor;
                topButtonContentColor = defaultTopButtonContentColor != 0 ? h1_2.b.d() : topButtonContentColor;
                onAvatarRowClickValue = defaultOnAvatarRowClick != 0 ? EmptyAction.INSTANCE : onAvatarRowClick;
                onExpandClickValue = defaultOnExpandClick != 0 ? EmptyFollowAction.INSTANCE : onExpandClick;
                onTimelineClickValue = defaultOnTimelineClick != 0 ? EmptyRangeAction.INSTANCE : onTimelineClick;
                // An omitted shortTermStatusText stays null and is handed to StatusChip as is.
                shortTermStatusTextValue = defaultShortTermStatusText != 0 ? null : shortTermStatusText;
                statusChipCallback = defaultOnStatusChipValueChange != 0 ? EmptyValueAction.INSTANCE : onStatusChipValueChange;
                onTopButtonPrimaryClickValue = defaultOnTopButtonPrimaryClick != 0 ? EmptyBoundsAction.INSTANCE : onTopButtonPrimaryClick;
                onTopButtonSecondaryClickValue = defaultOnTopButtonSecondaryClick != 0 ? EmptyLeadingAction.INSTANCE : onTopButtonSecondaryClick;
                topButtonsAlpha = defaultTopButtonsAlpha != 0 ? 1.0F : topButtonsAlpha;
                virtualLeashMode = defaultVirtualLeashMode != 0 ? false : virtualLeashMode;
                onRingClickValue = defaultOnRingClick != 0 ? EmptyTrailingAction.INSTANCE : onRingClick;
                // ringAlertState is parameter 30, the last one covered by defaults; from parameter
                // 31 on, defaults1 takes over.
                if ((defaults & 0x40000000) != 0) {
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
                if ((defaults1 & 2) != 0) {
                    followMeAlertStateValue = new AlertState2.IdleState(false);
                    dirty3 &= ~0x380;
                } else {
                    followMeAlertStateValue = followMeAlertState;
                }
            }
            composer.endDefaults();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(110176138, dirty, dirty1,
                        "com.example.customviews.compose.CardOnMapDeviceCardPhase1 (CardOnMapDeviceCardPhase1.kt:42)");
            }
            // Theme text style. Its size seeds the shrinking font size and is the upper end of
            // both auto-resize ranges.
            final androidx.compose.ui.text.TextStyle textStyle = androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composer, androidx.compose.material3.MaterialTheme.$stable).getBodyMedium();
            composer.startReplaceableGroup(-492369756);
            Object sizeStateValue = composer.rememberedValue();
            androidx.compose.runtime.Composer.Companion composerCompanion = androidx.compose.runtime.Composer.Companion;
            // Created only when the slot holds the empty marker, so the theme size is captured
            // once. Otherwise the stored state, with any shrinking already applied, is reused, and
            // a later theme change does not reset it.
            if (sizeStateValue == composerCompanion.getEmpty()) {
                sizeStateValue = b2_2.h(androidx.compose.ui.unit.TextUnit.b(textStyle.l()), null, 2, null);
                composer.updateRememberedValue(sizeStateValue);
            }
            composer.endReplaceableGroup();
            final androidx.compose.runtime.MutableState sizeState = (androidx.compose.runtime.MutableState) sizeStateValue;
            composer.startReplaceableGroup(1157296644);
            boolean sizeStateChanged = composer.changed(sizeState);
            Object layoutCallbackValue = composer.rememberedValue();
            // Rebuilt when sizeState is a different object, so the callback always writes to the
            // state being read.
            if (sizeStateChanged || layoutCallbackValue == composerCompanion.getEmpty()) {
                layoutCallbackValue = new LayoutCallback(sizeState);
                composer.updateRememberedValue(layoutCallbackValue);
            }
            composer.endReplaceableGroup();
            final kotlin.jvm.functions.Function1 layoutCallback = (kotlin.jvm.functions.Function1) layoutCallbackValue;
            final BatteryLevel batteryLevel = BatteryLevel.Companion.fromPercentage(batteryPercentage);
            // The card always uses CardState.NORMAL. Its corner radius, card height and avatar
            // size set the card, the avatar row and the top buttons strip.
            CardState cardState = CardState.NORMAL;
            androidx.compose.foundation.shape.RoundedCornerShape cardShape = h0.g_2.c(cardState.getCornerRadius());
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.g_2.h(modifierValue, 0.0F, 1, null);
            composer.startReplaceableGroup(733328855);
            androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
            // dirty1 is reassigned above, so Java needs a final copy to read it inside
            // CardContent. The avatar and top-button flag arithmetic below also reads this copy.
            final int savedDirty1 = dirty1;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> boxFactory = uiNode.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> boxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(boxModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(boxFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer boxUpdater = o2_2.a(composer);
            o2_2.c(boxUpdater, boxPolicy, uiNode.getSetMeasurePolicy());
            o2_2.c(boxUpdater, boxLocals, uiNode.getSetResolvedCompositionLocals());
            boxContent.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.BoxScope boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.g_2.h(emptyModifier, 0.0F, 1, null);
            composer.startReplaceableGroup(-483455358);
            androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
            androidx.compose.foundation.layout.Arrangement.Vertical columnVertical = arrangement.getTop();
            androidx.compose.ui.Alignment.Horizontal columnHorizontal = alignment.getStart();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnVertical, columnHorizontal, composer, 0);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = uiNode.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(columnModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(columnFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer columnUpdater = o2_2.a(composer);
            o2_2.c(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
            o2_2.c(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
            columnContent.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.ColumnScope columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            // The card starts 89 below the top of the box. The status column and top buttons are
            // placed in the same box.
            androidx.compose.foundation.layout.SpacerKt.Spacer(androidx.compose.foundation.layout.g_2.i(emptyModifier, p2.g_2.f(89)), composer, 6);
            androidx.compose.material3.CardElevation cardElevation = androidx.compose.material3.CardDefaults.INSTANCE.b(p2.g_2.f(5), 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, composer, androidx.compose.material3.CardDefaults.$stable << 18 | 6, 62);
            // The card surface takes taps with EmptyLeashAction, which does nothing. Its height
            // comes from cardState.
            androidx.compose.ui.Modifier clickableCard = columnScope.c(androidx.compose.foundation.layout.g_2.i(androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.a_2.e(emptyModifier,
                    false, null, null, EmptyLeashAction.INSTANCE, 6, null), 0.0F, 1, null), cardState.getCardHeight()), alignment.getCenterHorizontally());
            float sidePadding = 4;
            float startPadding = p2.g_2.f(sidePadding);
            float bottomPadding = p2.g_2.f(6);
            float endPadding = p2.g_2.f(sidePadding);
            float two = 2;
            androidx.compose.ui.Modifier cardModifier = androidx.compose.foundation.layout.d_2.l(clickableCard, startPadding, p2.g_2.f(two), endPadding, bottomPadding);
            // Final copies for CardContent. These locals are reassigned above, and Java lets an
            // inner class capture only effectively final variables.
            final kotlin.jvm.functions.Function0 cardExpandClick = onExpandClickValue;
            final int cardDirty2 = dirty2;
            final String cardName = nameValue;
            final FancyTextData cardPrimaryText = primaryText;
            final boolean cardShowWifiFenceBadge = showWifiFenceBadge;
            final FancyTextData cardSecondaryText = secondaryText;
            final kotlin.jvm.functions.Function0 cardTimelineClick = onTimelineClickValue;
            final boolean cardVirtualLeashMode = virtualLeashMode;
            final kotlin.jvm.functions.Function0 cardFollowMeAlertClick = onFollowMeAlertClickValue;
            final AlertState2 cardFollowMeAlertState = followMeAlertStateValue;
            final int cardDirty3 = dirty3;
            final kotlin.jvm.functions.Function0 cardRingClick = onRingClickValue;
            final AlertState2 cardRingAlertState = ringAlertStateValue;
            // Card body: the top half holds the name, the battery line with the primary text, and
            // the secondary text with an optional badge. The action row holds the timeline,
            // follow-me and ring buttons, and the expand button sits on the inner box.
            final class CardContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                CardContent() {
                    super(3);
                }

                @Override
                public Object invoke(Object arg1, Object arg2, Object arg3) {
                    content((androidx.compose.foundation.layout.ColumnScope) arg1, (androidx.compose.runtime.Composer) arg2, ((Number) arg3).intValue());
                    return kotlin.Unit.INSTANCE;
                }

                public final void content(androidx.compose.foundation.layout.ColumnScope cardScope, androidx.compose.runtime.Composer cardComposer, int cardChanged) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // 0x51 keeps bit 0 and the 1-bit and 4-bit of the second slot. The body is
                    // skipped only when that reads 16, which is value 2 with bit 0 clear.
                    if ((cardChanged & 0x51) == 16 && cardComposer.getSkipping()) {
                        cardComposer.skipToGroupEnd();
                    } else {
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventStart(105976156, cardChanged, -1,
                                    "com.example.customviews.compose.CardOnMapDeviceCardPhase1.<anonymous>.<anonymous>.<anonymous> (CardOnMapDeviceCardPhase1.kt:111)");
                        }
                        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                        androidx.compose.ui.Modifier fullWidth = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
                        androidx.compose.material3.MaterialTheme materialTheme = androidx.compose.material3.MaterialTheme.INSTANCE;
                        int themeChanged = androidx.compose.material3.MaterialTheme.$stable;
                        androidx.compose.ui.Modifier surfaceModifier = x.g_2.b(fullWidth, materialTheme.getColorScheme(cardComposer, themeChanged).A(), null, 2, null);
                        cardComposer.startReplaceableGroup(733328855);
                        androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
                        androidx.compose.ui.layout.MeasurePolicy innerBoxPolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(alignments.getTopStart(), false, cardComposer, 0);
                        cardComposer.startReplaceableGroup(-1323940314);
                        androidx.compose.runtime.CompositionLocalMap innerBoxLocals = cardComposer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.node.ComposeUiNode.Companion innerNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> innerBoxFactory = innerNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> innerBoxContent = androidx.compose.ui.layout.LayoutKt.materializerOf(surfaceModifier);
                        if (!(cardComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(innerBoxFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        androidx.compose.runtime.Composer innerBoxUpdater = o2_2.a(cardComposer);
                        o2_2.c(innerBoxUpdater, innerBoxPolicy, innerNode.getSetMeasurePolicy());
                        o2_2.c(innerBoxUpdater, innerBoxLocals, innerNode.getSetResolvedCompositionLocals());
                        innerBoxContent.invoke(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.startReplaceableGroup(2058660585);
                        androidx.compose.foundation.layout.BoxScope innerBoxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                        androidx.compose.foundation.layout.Arrangement arrangements = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                        float smallSpacing = 4;
                        androidx.compose.foundation.layout.Arrangement.Horizontal bodySpacing = arrangements.n(p2.g_2.f(smallSpacing));
                        androidx.compose.ui.Modifier bodyModifier = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
                        cardComposer.startReplaceableGroup(-483455358);
                        androidx.compose.ui.layout.MeasurePolicy bodyPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(bodySpacing, alignments.getStart(), cardComposer, 6);
                        cardComposer.startReplaceableGroup(-1323940314);
                        androidx.compose.runtime.CompositionLocalMap bodyLocals = cardComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> bodyFactory = innerNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> bodyContent = androidx.compose.ui.layout.LayoutKt.materializerOf(bodyModifier);
                        if (!(cardComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(bodyFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        androidx.compose.runtime.Composer bodyUpdater = o2_2.a(cardComposer);
                        o2_2.c(bodyUpdater, bodyPolicy, innerNode.getSetMeasurePolicy());
                        o2_2.c(bodyUpdater, bodyLocals, innerNode.getSetResolvedCompositionLocals());
                        bodyContent.invoke(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.startReplaceableGroup(2058660585);
                        androidx.compose.foundation.layout.ColumnScope bodyScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                        // The action row below takes the other 0.5, so the two share the body's
                        // height.
                        androidx.compose.ui.Modifier topHalfModifier = b0.o_2.b(bodyScope, modifierCompanion, 0.5F, false, 2, null);
                        cardComposer.startReplaceableGroup(-483455358);
                        androidx.compose.ui.layout.MeasurePolicy topHalfPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangements.getTop(), alignments.getStart(), cardComposer, 0);
                        cardComposer.startReplaceableGroup(-1323940314);
                        androidx.compose.runtime.CompositionLocalMap topHalfLocals = cardComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> topHalfFactory = innerNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> topHalfContent = androidx.compose.ui.layout.LayoutKt.materializerOf(topHalfModifier);
                        if (!(cardComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(topHalfFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        androidx.compose.runtime.Composer topHalfUpdater = o2_2.a(cardComposer);
                        o2_2.c(topHalfUpdater, topHalfPolicy, innerNode.getSetMeasurePolicy());
                        o2_2.c(topHalfUpdater, topHalfLocals, innerNode.getSetResolvedCompositionLocals());
                        topHalfContent.invoke(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.startReplaceableGroup(2058660585);
                        // Locale.ROOT gives the same uppercase form on every device.
                        // Default-locale casing differs; Turkish, for example, turns i into a
                        // dotted capital I.
                        String upperName = cardName.toUpperCase(Locale.ROOT);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperName, "this as java.lang.String).toUpperCase(Locale.ROOT)");
                        int centerAlign = o2.j_2.a.a();
                        u1_2.b(upperName,
                                androidx.compose.foundation.layout.d_2.m(bodyScope.align(modifierCompanion, alignments.getCenterHorizontally()), 0.0F, p2.g_2.f(18),
                                0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, o2.j_2.g(centerAlign), 0L, 0, false,
                                0, 0, null, null, cardComposer, 0, 0, 130556);
                        androidx.compose.ui.Alignment.Vertical centerVertically = alignments.getCenterVertically();
                        androidx.compose.ui.Modifier batteryRowBase = androidx.compose.foundation.layout.g_2.h(modifierCompanion, 0.0F, 1, null);
                        // 22 is the side inset shared by the battery row, the secondary text row
                        // and the outer timeline and ring buttons.
                        float horizontalPadding = 22;
                        androidx.compose.ui.Modifier batteryRowModifier = androidx.compose.foundation.layout.d_2.m(batteryRowBase, p2.g_2.f(horizontalPadding), p2.g_2.f(smallSpacing),
                                p2.g_2.f(horizontalPadding), 0.0F, 8, null);
                        cardComposer.startReplaceableGroup(693286680);
                        androidx.compose.ui.layout.MeasurePolicy batteryRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(arrangements.getStart(), centerVertically, cardComposer, 48);
                        cardComposer.startReplaceableGroup(-1323940314);
                        androidx.compose.runtime.CompositionLocalMap batteryRowLocals = cardComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> batteryRowFactory = innerNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> batteryRowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(batteryRowModifier);
                        if (!(cardComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(batteryRowFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        androidx.compose.runtime.Composer batteryRowUpdater = o2_2.a(cardComposer);
                        o2_2.c(batteryRowUpdater, batteryRowPolicy, innerNode.getSetMeasurePolicy());
                        o2_2.c(batteryRowUpdater, batteryRowLocals, innerNode.getSetResolvedCompositionLocals());
                        batteryRowContent.invoke(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.startReplaceableGroup(2058660585);
                        RowScope rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                        // Example: 75 becomes "75% • ", with the primary text following in the
                        // same row.
                        String batteryLabel = batteryPercentage + "% \u2022 ";
                        // Read from sizeState so BatteryText follows each shrink. Its layout
                        // results go back to layoutCallback through the forwarder.
                        long fontSize = getSize(sizeState);
                        long batteryTextColor = androidx.compose.ui.res.ColorResources_androidKt.colorResource(batteryLevel.getTextColorRes(), cardComposer, 0);
                        androidx.compose.ui.graphics.painter.Painter batteryIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(batteryLevel.getIconRes(), cardComposer, 0);
                        long batteryIconTint = androidx.compose.ui.res.ColorResources_androidKt.a(batteryLevel.getIconTintRes(), cardComposer, 0);
                        cardComposer.startReplaceableGroup(1157296644);
                        boolean layoutCallbackChanged = cardComposer.changed(layoutCallback);
                        Object layoutForwarder = cardComposer.rememberedValue();
                        // Rebuilt only when layoutCallback is a different object.
                        if (layoutCallbackChanged || layoutForwarder == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            layoutForwarder = new TextLayoutForwarder(layoutCallback);
                            cardComposer.updateRememberedValue(layoutForwarder);
                        }
                        cardComposer.endReplaceableGroup();
                        BatteryTextKt.BatteryText(batteryLabel, fontSize, batteryTextColor, batteryIcon, null, batteryIconTint, null, null,
                                (kotlin.jvm.functions.Function1) layoutForwarder, cardComposer, 4096, 208);
                        // String.valueOf turns a null text into the four letters "null". The
                        // secondary text below is passed without this conversion.
                        String primaryLabel = String.valueOf(cardPrimaryText.getText());
                        androidx.compose.ui.text.style.TextOverflow.Companion overflow = androidx.compose.ui.text.style.TextOverflow.Companion;
                        int primaryOverflow = overflow.b();
                        // The text may shrink from the theme size down to 8. A theme size of 16
                        // gives a range of 8 to 16, and the secondary text uses the same range.
                        FontSizeRange primaryRange = AutoResizeTextKt.createFontSizeRange(androidx.compose.ui.unit.TextUnitKt.getSp(8), textStyle.l());
                        cardComposer.startReplaceableGroup(-1045026852);
                        // When androidx.compose.foundation.DarkThemeKt.a returns true, the theme colour replaces the colour carried
                        // by the text data. The secondary text follows the same rule.
                        long primaryColor = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(cardComposer, 0) ? materialTheme.getColorScheme(cardComposer, themeChanged).p() : cardPrimaryText.getColor();
                        cardComposer.endReplaceableGroup();
                        AutoResizeTextKt.AutoResizeText(primaryLabel, primaryRange, null, primaryColor, null, null, null, 0L, null, null, 0L,
                                primaryOverflow, false, 1, false, null, cardComposer, 0, 3120, 55284);
                        cardComposer.endReplaceableGroup();
                        cardComposer.endNode();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        androidx.compose.ui.Alignment.Vertical secondaryAlignment = alignments.getCenterVertically();
                        androidx.compose.ui.Modifier secondaryRowModifier = androidx.compose.foundation.layout.d_2.m(androidx.compose.foundation.layout.g_2.h(modifierCompanion,
                                0.0F, 1, null), p2.g_2.f(horizontalPadding), p2.g_2.f(smallSpacing), p2.g_2.f(horizontalPadding), 0.0F, 8, null);
                        androidx.compose.foundation.layout.Arrangement.Horizontal secondarySpacing = arrangements.n(p2.g_2.f(10));
                        cardComposer.startReplaceableGroup(693286680);
                        androidx.compose.ui.layout.MeasurePolicy secondaryRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(secondarySpacing, secondaryAlignment, cardComposer, 54);
                        cardComposer.startReplaceableGroup(-1323940314);
                        androidx.compose.runtime.CompositionLocalMap secondaryRowLocals = cardComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> secondaryRowFactory = innerNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> secondaryRowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(secondaryRowModifier);
                        if (!(cardComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(secondaryRowFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        androidx.compose.runtime.Composer secondaryRowUpdater = o2_2.a(cardComposer);
                        o2_2.c(secondaryRowUpdater, secondaryRowPolicy, innerNode.getSetMeasurePolicy());
                        o2_2.c(secondaryRowUpdater, secondaryRowLocals, innerNode.getSetResolvedCompositionLocals());
                        secondaryRowContent.invoke(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.startReplaceableGroup(2058660585);
                        // With the badge shown, the secondary text's modifier is built from half
                        // of CardState.NORMAL's avatar size. The badge follows it in the same row,
                        // 10 apart.
                        androidx.compose.ui.Modifier secondaryModifier = cardShowWifiFenceBadge
                                ? androidx.compose.foundation.layout.g_2.y(modifierCompanion, 0.0F, p2.g_2.f(CardState.NORMAL.getAvatarSize() / 2), 1,
                                null) : modifierCompanion;
                        String secondaryLabel = cardSecondaryText.getText();
                        int secondaryOverflow = overflow.b();
                        FontSizeRange secondaryRange = AutoResizeTextKt.createFontSizeRange(androidx.compose.ui.unit.TextUnitKt.getSp(8), textStyle.l());
                        cardComposer.startReplaceableGroup(-1045025733);
                        long secondaryColor = androidx.compose.foundation.DarkThemeKt.isSystemInDarkTheme(cardComposer, 0) ? materialTheme.getColorScheme(cardComposer, themeChanged).p() : cardSecondaryText.getColor();
                        cardComposer.endReplaceableGroup();
                        // savedDirty1 << 6 & 0xe000 moves showWifiFenceBadge's slot from 0x380 in
                        // dirty1 to 0xe000. That is the slot of argument 14, which sits in
                        // AutoResizeText's second change word.
                        AutoResizeTextKt.AutoResizeText(secondaryLabel, secondaryRange, secondaryModifier, secondaryColor, null, null, null, 0L,
                                null, null, 0L, secondaryOverflow, false, 1, cardShowWifiFenceBadge, null, cardComposer, 0,
                                savedDirty1 << 6 & 0xe000 | 0xc30, 38896);
                        cardComposer.startReplaceableGroup(-1229353036);
                        if (cardShowWifiFenceBadge) {
                            WifiFenceBadgeKt.WifiFenceBadge(cardComposer, 0);
                        }
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endNode();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endNode();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        androidx.compose.foundation.layout.Arrangement.Horizontal spaceBetween = arrangements.getSpaceBetween();
                        androidx.compose.ui.Modifier actionRowModifier = androidx.compose.foundation.layout.g_2.h(x.g_2
                                .b(androidx.compose.foundation.layout.d_2.m(b0.o_2.b(bodyScope, modifierCompanion, 0.5F, false, 2, null),
                                0.0F, p2.g_2.f(8), 0.0F, 0.0F, 13, null), CardColors.INSTANCE.panelBackground(), null, 2, null), 0.0F, 1, null);
                        cardComposer.startReplaceableGroup(693286680);
                        androidx.compose.ui.layout.MeasurePolicy actionRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(spaceBetween, alignments.getTop(), cardComposer, 6);
                        cardComposer.startReplaceableGroup(-1323940314);
                        androidx.compose.runtime.CompositionLocalMap actionRowLocals = cardComposer.getCurrentCompositionLocalMap();
                        kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> actionRowFactory = innerNode.getConstructor();
                        kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> actionRowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(actionRowModifier);
                        if (!(cardComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                            androidx.compose.runtime.ComposablesKt.invalidApplier();
                        }
                        cardComposer.startReusableNode();
                        if (cardComposer.getInserting()) {
                            cardComposer.createNode(actionRowFactory);
                        } else {
                            cardComposer.useNode();
                        }
                        androidx.compose.runtime.Composer actionRowUpdater = o2_2.a(cardComposer);
                        o2_2.c(actionRowUpdater, actionRowPolicy, innerNode.getSetMeasurePolicy());
                        o2_2.c(actionRowUpdater, actionRowLocals, innerNode.getSetResolvedCompositionLocals());
                        actionRowContent.invoke(t1_2.a(t1_2.b(cardComposer)), cardComposer, 0);
                        cardComposer.startReplaceableGroup(2058660585);
                        String timelineLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.timeline, cardComposer, 0);
                        // cardDirty2 << 18 & 0xe000000 moves onTimelineClick's slot from 0x380 to
                        // argument 8, the click handler.
                        CircularIconButtonKt.CircularIconButton(androidx.compose.ui.res.PainterResources_androidKt.d(R.drawable.ic_timeline, cardComposer, 0), "Timeline",
                                rowScope.align(androidx.compose.foundation.layout.d_2.m(modifierCompanion, p2.g_2.f(horizontalPadding), 0.0F, 0.0F, 0.0F,
                                14, null), alignments.getCenterVertically()), false, 0L, 0L, 0L, 0L, cardTimelineClick, timelineLabel, cardComposer,
                                cardDirty2 << 18 & 0xe000000 | 0x38, 248);
                        // Virtual leash mode shows the leash button and the follow-me alert
                        // button; otherwise the separation alarm controls take their place. The
                        // ring button follows in both cases.
                        if (cardVirtualLeashMode) {
                            cardComposer.startReplaceableGroup(-1229351856);
                            VirtualLeashButton(followMeState.getOnFollowMeClick(), followMeState.isActive(), followMeState.isAlerting(),
                                    followMeState.isEnabled(), rowScope.align(modifierCompanion, alignments.getCenterVertically()), cardComposer, 0, 0);
                            androidx.compose.ui.Modifier followMeAlertModifier = rowScope.align(modifierCompanion, alignments.getCenterVertically());
                            // Shifting dirty3 right by 3 moves onFollowMeAlertClick (0x70) to
                            // argument 0 and followMeAlertState (0x380) to argument 1.
                            int followMeAlertChanged = cardDirty3 >> 3;
                            AlertCircularIconButtonKt.FollowMeAlertCircularIconButton(cardFollowMeAlertClick, cardFollowMeAlertState,
                                    followMeAlertModifier, cardComposer, followMeAlertChanged & 0xe | followMeAlertChanged & 0x70, 0);
                        } else {
                            cardComposer.startReplaceableGroup(-1229350978);
                            boolean followMeEnabled = followMeState.isEnabled();
                            kotlin.jvm.functions.Function0<kotlin.Unit> followMeClick = followMeState.getOnFollowMeClick();
                            cardComposer.startReplaceableGroup(1157296644);
                            // The range handler is rebuilt only when followMeState is a different
                            // object. FollowMeStateRangeClick still looks up the handler on each
                            // click.
                            boolean followMeStateChanged = cardComposer.changed(followMeState);
                            Object rangeClick = cardComposer.rememberedValue();
                            if (followMeStateChanged || rangeClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                                rangeClick = new FollowMeStateRangeClick(followMeState);
                                cardComposer.updateRememberedValue(rangeClick);
                            }
                            cardComposer.endReplaceableGroup();
                            SeparationAlarmControls(followMeEnabled, followMeClick, (kotlin.jvm.functions.Function0) rangeClick, rowScope.align(modifierCompanion, alignments.getCenterVertically()),
                                    followMeState.isActive(), followMeState.isAlerting(), cardComposer, 0, 0);
                        }
                        cardComposer.endReplaceableGroup();
                        // cardDirty2 >> 27 & 0xe moves onRingClick from slot 9 (0x70000000) to
                        // argument 0. cardDirty3 << 3 & 0x70 moves ringAlertState from 0xe to
                        // argument 1.
                        AlertCircularIconButtonKt.RingAlertCircularIconButton(cardRingClick, cardRingAlertState,
                                rowScope.align(androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 0.0F, p2.g_2.f(horizontalPadding), 0.0F,
                                11, null), alignments.getCenterVertically()), cardComposer, cardDirty2 >> 27 & 0xe | cardDirty3 << 3 & 0x70, 0);
                        cardComposer.endReplaceableGroup();
                        cardComposer.endNode();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endNode();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        // cardDirty2 >> 3 & 0xe moves onExpandClick from 0x70 to argument 0.
                        // 0x30000 gives the fixed icon content, argument 5, the value 6.
                        androidx.compose.material3.IconButtonKt.a(cardExpandClick, androidx.compose.ui.draw.AlphaKt.alpha(innerBoxScope.align(modifierCompanion, alignments.getTopEnd()), 0.5F), false, null,
                                null, ComposableSingletonsCardOnMapDeviceCardPhase1Kt.INSTANCE.getIconButtonContent(), cardComposer,
                                cardDirty2 >> 3 & 0xe | 0x30000, 28);
                        cardComposer.endReplaceableGroup();
                        cardComposer.endNode();
                        cardComposer.endReplaceableGroup();
                        cardComposer.endReplaceableGroup();
                        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                            androidx.compose.runtime.ComposerKt.traceEventEnd();
                        }
                    }
                }
            }
            // 196608 (0x30000) likewise gives the card content, argument 5, the value 6.
            androidx.compose.material3.CardKt.Card(cardModifier, cardShape, null, cardElevation, null,
                    (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 105976156, true, new CardContent()), composer, 196608, 20);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            androidx.compose.ui.Modifier statusColumnModifier = boxScope.align(emptyModifier, alignment.getTopCenter());
            androidx.compose.ui.Alignment.Horizontal statusColumnAlignment = alignment.getCenterHorizontally();
            androidx.compose.foundation.layout.Arrangement.Horizontal statusColumnSpacing = arrangement.n(p2.g_2.f(14));
            composer.startReplaceableGroup(-483455358);
            androidx.compose.ui.layout.MeasurePolicy statusColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(statusColumnSpacing, statusColumnAlignment, composer, 54);
            composer.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap statusColumnLocals = composer.getCurrentCompositionLocalMap();
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> statusColumnFactory = uiNode.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> statusColumnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(statusColumnModifier);
            if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(statusColumnFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Composer statusColumnUpdater = o2_2.a(composer);
            o2_2.c(statusColumnUpdater, statusColumnPolicy, uiNode.getSetMeasurePolicy());
            o2_2.c(statusColumnUpdater, statusColumnLocals, uiNode.getSetResolvedCompositionLocals());
            statusColumnContent.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
            composer.startReplaceableGroup(2058660585);
            long chipColor;
            // Chip colour: the emphasized colour wins. Otherwise accentColor is used, unless it
            // equals h1_2.b.j(), in which case the default chip colour applies.
            if (emphasizeStatus) {
                composer.startReplaceableGroup(-8549414);
                chipColor = androidx.compose.ui.res.ColorResources_androidKt.a(R.color.status_chip_emphasized, composer, 0);
                composer.endReplaceableGroup();
            } else {
                long unspecified = h1_2.b.j();
                chipColor = accentColor;
                if (h1_2.q(accentColor, unspecified)) {
                    composer.startReplaceableGroup(-8549269);
                    chipColor = androidx.compose.ui.res.ColorResources_androidKt.a(R.color.status_chip_default, composer, 0);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-8549173);
                    composer.endReplaceableGroup();
                }
            }
            // Rebuilt when statusChipCallback is a different object, so the chip always forwards
            // to the current callback.
            composer.startReplaceableGroup(1157296644);
            boolean statusCallbackChanged = composer.changed(statusChipCallback);
            Object statusChangeHandler = composer.rememberedValue();
            if (statusCallbackChanged || statusChangeHandler == composerCompanion.getEmpty()) {
                statusChangeHandler = new OnValueChangeHandler(statusChipCallback);
                composer.updateRememberedValue(statusChangeHandler);
            }
            composer.endReplaceableGroup();
            // 0xe & dirty >> 6 moves statusChipText from 0x380 to argument 0. 0x200000 is the top
            // bit of argument 6's slot, which holds shortTermStatusTextValue.
            StatusChipKt.StatusChip(statusChipText, chipColor, null, null, null, (kotlin.jvm.functions.Function1) statusChangeHandler, shortTermStatusTextValue,
                    composer, 0xe & dirty >> 6 | 0x200000, 28);
            // With the secondary avatar shown, two avatars share one clickable row tinted with
            // secondaryAccentColor. The row is sized from half of CardState.NORMAL's avatar size,
            // and both avatars use secondaryAccentColor rather than accentColor.
            if (showSecondaryAvatar) {
                composer.startReplaceableGroup(-8548997);
                androidx.compose.foundation.layout.Arrangement.Horizontal avatarRowArrangement = arrangement.getSpaceBetween();
                androidx.compose.ui.Alignment.Vertical avatarRowAlignment = alignment.getCenterVertically();
                androidx.compose.ui.Modifier avatarRowModifier = androidx.compose.foundation.ClickableKt.c(androidx.compose.foundation.layout.g_2.w(androidx.compose.foundation.layout.g_2.A(x.g_2
                        .a(emptyModifier, secondaryAccentColor, h0.g_2.a(50)), null, false, 3, null), p2.g_2.f(cardState.getAvatarSize() / two)),
                        androidx.compose.foundation.interaction.InteractionSourceKt.MutableInteractionSource(), null, false, null, null, onAvatarRowClickValue, 28, null);
                composer.startReplaceableGroup(693286680);
                androidx.compose.ui.layout.MeasurePolicy avatarRowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(avatarRowArrangement, avatarRowAlignment, composer, 54);
                composer.startReplaceableGroup(-1323940314);
                androidx.compose.runtime.CompositionLocalMap avatarRowLocals = composer.getCurrentCompositionLocalMap();
                kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> avatarRowFactory = uiNode.getConstructor();
                kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> avatarRowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(avatarRowModifier);
                if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(avatarRowFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.Composer avatarRowUpdater = o2_2.a(composer);
                o2_2.c(avatarRowUpdater, avatarRowPolicy, uiNode.getSetMeasurePolicy());
                o2_2.c(avatarRowUpdater, avatarRowLocals, uiNode.getSetResolvedCompositionLocals());
                avatarRowContent.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                androidx.compose.foundation.layout.RowScopeInstance avatarRowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                // Flag remapping for RoundAvatarImage: initials (0x70) and secondaryAvatarUrl
                // (0xe000) shift right 3 to arguments 0 and 3. avatarSize at 0x380000 >> 15 gives
                // 0x70, and secondaryAccentColor already sits at 0x70000 in dirty1.
                // onAvatarRowClick 0xe << 21 gives 0x1c00000, and onAvatarClick 0x1c00000 << 3
                // gives 0xe000000.
                int shiftedDirty = dirty >> 3;
                int avatarSizeChanged = dirty >> 15 & 0x70;
                int avatarColorChanged = savedDirty1 & 0x70000;
                int avatarRowClickChanged = dirty2 << 21 & 0x1c00000;
                int avatarClickChanged = dirty << 3 & 0xe000000;
                RoundAvatarImageKt.RoundAvatarImage(initialsValue, avatarSize, null, secondaryAvatarUrlValue, 0.0F, secondaryAccentColor, null,
                        onAvatarRowClickValue, onAvatarClickValue, composer,
                        shiftedDirty & 0x1c00 | (shiftedDirty & 0xe | avatarSizeChanged) | avatarColorChanged | avatarRowClickChanged | avatarClickChanged, 84);
                // The second avatar reuses those flags but takes name and avatarUrl from their own
                // slots, 0xe and 0x1c00, which already match arguments 0 and 3.
                RoundAvatarImageKt.RoundAvatarImage(nameValue, avatarSize, null, avatarUrlValue, 0.0F, secondaryAccentColor, null,
                        onAvatarRowClickValue, onAvatarClickValue, composer,
                        dirty & 0x1c00 | (dirty & 0xe | avatarSizeChanged) | avatarColorChanged | avatarRowClickChanged | avatarClickChanged, 84);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-8547487);
                // A single avatar uses accentColor, whose slot 0x70000 already matches argument 5.
                // The other slots move as for the two-avatar row.
                RoundAvatarImageKt.RoundAvatarImage(nameValue, avatarSize, null, avatarUrlValue, 0.0F, accentColor, null,
                        onAvatarRowClickValue, onAvatarClickValue, composer,
                        dirty << 3 & 0xe000000
                        | (dirty & 0xe | dirty >> 15 & 0x70 | dirty & 0x1c00 | dirty & 0x70000 | dirty2 << 21 & 0x1c00000), 84);
            }
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            // The top buttons strip is as wide as CardState.NORMAL's avatar size plus 24 and is
            // pushed 28 down.
            androidx.compose.ui.Modifier topButtonsModifier = androidx.compose.foundation.layout.d_2.m(boxScope.b(androidx.compose.foundation.layout.g_2.w(emptyModifier,
                    p2.g_2.f(cardState.getAvatarSize() + p2.g_2.f(24))), alignment.getTopCenter()), 0.0F, p2.g_2.f(28), 0.0F, 0.0F, 13, null);
            // Flag remapping: savedDirty1 >> 18 moves the two colours from 0x1c00000 and 0xe000000
            // to 0x70 and 0x380. emphasizeStatus 0xe000 >> 3 lands at 0x1c00, topButtonsEnabled
            // 0x70 << 18 at 0x1c00000, and topButtonsAlpha 0x1c00000 << 3 at 0xe000000. The click
            // handlers already sit at 0x70000 and 0x380000, and the final 1 marks the first
            // argument as omitted.
            int topButtonsShift = savedDirty1 >> 18;
            CardOnMapTopButtonsKt.CardOnMapTopButtons(0.0F, topButtonBackgroundColor, topButtonContentColor, emphasizeStatus,
                    topButtonsModifier, onTopButtonPrimaryClickValue, onTopButtonSecondaryClickValue, topButtonsEnabled, topButtonsAlpha, composer,
                    topButtonsShift & 0x380 | topButtonsShift & 0x70 | savedDirty1 >> 3 & 0x1c00 | dirty2 & 0x70000 | dirty2 & 0x380000
                    | savedDirty1 << 18 & 0x1c00000 | dirty2 << 3 & 0xe000000, 1);
            composer.endReplaceableGroup();
            composer.endNode();
            composer.endReplaceableGroup();
            composer.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
            // The restart lambda must get the resolved callback, which is EmptyValueAction when
            // the callback was omitted.
            onStatusChipValueChangeValue = statusChipCallback;
        }
        // With no restart scope, no rerun is registered.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Final copies of the resolved values. Parameters that are never reassigned
            // (statusChipText, accentColor, batteryPercentage, topButtonsEnabled, followMeState)
            // are captured directly.
            final String restartName = nameValue;
            final String restartInitials = initialsValue;
            final String restartAvatarUrl = avatarUrlValue;
            final String restartSecondaryAvatarUrl = secondaryAvatarUrlValue;
            final float restartAvatarSize = avatarSize;
            final kotlin.jvm.functions.Function0 restartOnAvatarClick = onAvatarClickValue;
            final FancyTextData restartPrimaryText = primaryText;
            final FancyTextData restartSecondaryText = secondaryText;
            final boolean restartShowWifiFenceBadge = showWifiFenceBadge;
            final androidx.compose.ui.Modifier restartModifier = modifierValue;
            final boolean restartEmphasizeStatus = emphasizeStatus;
            final long restartSecondaryAccentColor = secondaryAccentColor;
            final boolean restartShowSecondaryAvatar = showSecondaryAvatar;
            final long restartTopButtonBackgroundColor = topButtonBackgroundColor;
            final long restartTopButtonContentColor = topButtonContentColor;
            final kotlin.jvm.functions.Function0 restartOnAvatarRowClick = onAvatarRowClickValue;
            final kotlin.jvm.functions.Function0 restartOnExpandClick = onExpandClickValue;
            final kotlin.jvm.functions.Function0 restartOnTimelineClick = onTimelineClickValue;
            final ShortTermStatusText restartShortTermStatusText = shortTermStatusTextValue;
            final kotlin.jvm.functions.Function1 restartOnStatusChipValueChange = onStatusChipValueChangeValue;
            final kotlin.jvm.functions.Function0 restartOnTopButtonPrimaryClick = onTopButtonPrimaryClickValue;
            final kotlin.jvm.functions.Function0 restartOnTopButtonSecondaryClick = onTopButtonSecondaryClickValue;
            final float restartTopButtonsAlpha = topButtonsAlpha;
            final boolean restartVirtualLeashMode = virtualLeashMode;
            final kotlin.jvm.functions.Function0 restartOnRingClick = onRingClickValue;
            final AlertState2 restartRingAlertState = ringAlertStateValue;
            final kotlin.jvm.functions.Function0 restartOnFollowMeAlertClick = onFollowMeAlertClickValue;
            final AlertState2 restartFollowMeAlertState = followMeAlertStateValue;
            // Recomposes this card with the same arguments.
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                /**
                 * changed | 1 sets bit 0, which fails every skip test and routes the rerun through
                 * the branch that keeps the passed values. The original change words and defaults
                 * masks are passed, not the computed ones.
                 */
                public final void recompose(androidx.compose.runtime.Composer nextComposer, int force) {
                    CardOnMapDeviceCardPhase1(restartName, restartInitials, statusChipText, restartAvatarUrl, restartSecondaryAvatarUrl,
                            accentColor, restartAvatarSize, restartOnAvatarClick, restartPrimaryText, restartSecondaryText,
                            batteryPercentage, topButtonsEnabled, restartShowWifiFenceBadge, restartModifier, restartEmphasizeStatus,
                            restartSecondaryAccentColor, restartShowSecondaryAvatar, restartTopButtonBackgroundColor,
                            restartTopButtonContentColor, followMeState, restartOnAvatarRowClick, restartOnExpandClick,
                            restartOnTimelineClick, restartShortTermStatusText, restartOnStatusChipValueChange,
                            restartOnTopButtonPrimaryClick, restartOnTopButtonSecondaryClick, restartTopButtonsAlpha,
                            restartVirtualLeashMode, restartOnRingClick, restartRingAlertState, restartOnFollowMeAlertClick,
                            restartFollowMeAlertState, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), RecomposeScopeImplKt.updateChangedFlags(changed2),
                            RecomposeScopeImplKt.updateChangedFlags(changed3), defaults, defaults1);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    recompose((androidx.compose.runtime.Composer) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new Restart());
        }
    }

    /**
     * Separation alarm controls. When active, a row holds the toggle and range buttons coloured by
     * alerting; otherwise a single alarm button is shown. enabled is read only in the inactive
     * branch. Omitted modifier, active and alerting become the empty modifier, false and false.
     */
    public static final void SeparationAlarmControls(final boolean enabled, final kotlin.jvm.functions.Function0<kotlin.Unit> onFollowMeClick,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onFollowMeRangeClick, androidx.compose.ui.Modifier modifier, boolean active, boolean alerting,
            androidx.compose.runtime.Composer parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFollowMeClick, "onFollowMeClick");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFollowMeRangeClick, "onFollowMeRangeClick");
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(-277696768);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changed(enabled) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changedInstance(onFollowMeClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changedInstance(onFollowMeRangeClick) ? 256 : 128;
        }
        // The modifier default is applied only when the body runs. On a skip, modifierValue keeps
        // the argument as passed, and a restart resolves it again from defaults.
        int defaultModifier = defaults & 8;
        androidx.compose.ui.Modifier modifierValue;
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            modifierValue = modifier;
        } else if ((changed & 0x1c00) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        } else {
            modifierValue = modifier;
        }
        int defaultActive = defaults & 0x10;
        if (defaultActive != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composer.changed(active) ? 16384 : 8192;
        }
        int defaultAlerting = defaults & 0x20;
        if (defaultAlerting != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composer.changed(alerting) ? 131072 : 65536;
        }
        // Six slots: 0x5b6db keeps bit 0 and the 1-bit and 4-bit of each, and 74898 (0x12492) is
        // value 2 in all six.
        if ((0x5b6db & dirty) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifierValue = androidx.compose.ui.Modifier.Companion;
            }
            if (defaultActive != 0) {
                active = false;
            }
            if (defaultAlerting != 0) {
                alerting = false;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-277696768, dirty, -1,
                        "com.example.customviews.compose.SeparationAlarmControls (CardOnMapDeviceCardPhase1.kt:329)");
            }
            if (active) {
                composer.startReplaceableGroup(2069388831);
                // Flags for the column come from modifier's slot (0x1c00 >> 9 = 0xe).
                // policyChanged then works out to 0 and contentChanged to 6 for any dirty, so 0 is
                // what gets passed on.
                int columnChanged = dirty >> 9 & 0xe;
                composer.startReplaceableGroup(-483455358);
                androidx.compose.foundation.layout.Arrangement arrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE;
                androidx.compose.foundation.layout.Arrangement.Vertical columnVertical = arrangement.getTop();
                androidx.compose.ui.Alignment.Companion alignment = androidx.compose.ui.Alignment.Companion;
                androidx.compose.ui.Alignment.Horizontal columnHorizontal = alignment.getStart();
                int policyChanged = columnChanged >> 3;
                androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnVertical, columnHorizontal, composer, policyChanged & 0x70 | policyChanged & 0xe);
                composer.startReplaceableGroup(-1323940314);
                androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.node.ComposeUiNode.Companion uiNode = androidx.compose.ui.node.ComposeUiNode.Companion;
                kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> columnFactory = uiNode.getConstructor();
                kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> columnContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierValue);
                int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
                if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(columnFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.Composer columnUpdater = o2_2.a(composer);
                o2_2.c(columnUpdater, columnPolicy, uiNode.getSetMeasurePolicy());
                o2_2.c(columnUpdater, columnLocals, uiNode.getSetResolvedCompositionLocals());
                columnContent.invoke(t1_2.a(t1_2.b(composer)), composer, contentChanged >> 3 & 0x70);
                composer.startReplaceableGroup(2058660585);
                androidx.compose.foundation.layout.ColumnScopeInstance columnScopeInstance = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
                androidx.compose.foundation.layout.Arrangement.Horizontal rowSpacing = arrangement.n(p2.g_2.f(24));
                androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.g_2.E(androidx.compose.ui.Modifier.Companion, null, false, 3, null);
                composer.startReplaceableGroup(693286680);
                androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowSpacing, alignment.getTop(), composer, 6);
                composer.startReplaceableGroup(-1323940314);
                androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> rowFactory = uiNode.getConstructor();
                kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> rowContent = androidx.compose.ui.layout.LayoutKt.materializerOf(rowModifier);
                if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    androidx.compose.runtime.ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.Composer rowUpdater = o2_2.a(composer);
                o2_2.c(rowUpdater, rowPolicy, uiNode.getSetMeasurePolicy());
                o2_2.c(rowUpdater, rowLocals, uiNode.getSetResolvedCompositionLocals());
                rowContent.invoke(t1_2.a(t1_2.b(composer)), composer, 0);
                composer.startReplaceableGroup(2058660585);
                androidx.compose.foundation.layout.RowScopeInstance rowScopeInstance = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
                androidx.compose.ui.graphics.painter.Painter toggleIcon = androidx.compose.ui.res.PainterResources_androidKt.d(R.drawable.ic_separation_alarm, composer, 0);
                String toggleLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.separation_alarm_active, composer, 0);
                CardColors backgroundColors = CardColors.INSTANCE;
                // alerting picks the alert colours over the active ones, for both background and
                // content.
                long toggleBackground = alerting ? backgroundColors.alertBackground() : backgroundColors.activeBackground();
                CardColors contentColors = CardColors.INSTANCE;
                long toggleContent = alerting ? contentColors.alertContent() : contentColors.activeContent();
                composer.startReplaceableGroup(1157296644);
                // Both click wrappers are rebuilt only when the handler they call is a different
                // object.
                boolean toggleClickChanged = composer.changed(onFollowMeClick);
                Object toggleClick = composer.rememberedValue();
                if (toggleClickChanged || toggleClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    final class ToggleClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        ToggleClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onFollowMeClick.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    toggleClick = new ToggleClick();
                    composer.updateRememberedValue(toggleClick);
                }
                composer.endReplaceableGroup();
                CircularIconButtonKt.CircularIconButton(toggleIcon, "Separation Alarm Toggle", null, false, 0L, toggleBackground,
                        toggleContent, 0L, (kotlin.jvm.functions.Function0) toggleClick, toggleLabel, composer, 56, 156);
                androidx.compose.ui.graphics.painter.Painter rangeIcon = androidx.compose.ui.res.PainterResources_androidKt.d(R.drawable.ic_separation_alarm_range, composer, 0);
                String rangeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.separation_alarm_range, composer, 0);
                composer.startReplaceableGroup(1157296644);
                boolean rangeClickChanged = composer.changed(onFollowMeRangeClick);
                Object rangeClick = composer.rememberedValue();
                if (rangeClickChanged || rangeClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    final class RangeClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        RangeClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onFollowMeRangeClick.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    rangeClick = new RangeClick();
                    composer.updateRememberedValue(rangeClick);
                }
                composer.endReplaceableGroup();
                CircularIconButtonKt.CircularIconButton(rangeIcon, "Separation Alarm Range", null, false, 0L, 0L, 0L, 0L,
                        (kotlin.jvm.functions.Function0) rangeClick, rangeLabel, composer, 56, 252);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(2069390191);
                String alarmLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.separation_alarm, composer, 0);
                androidx.compose.ui.graphics.painter.Painter alarmIcon = androidx.compose.ui.res.PainterResources_androidKt.d(R.drawable.ic_separation_alarm, composer, 0);
                int shiftedDirty = dirty >> 3;
                composer.startReplaceableGroup(1157296644);
                boolean alarmClickChanged = composer.changed(onFollowMeClick);
                Object alarmClick = composer.rememberedValue();
                if (alarmClickChanged || alarmClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    final class AlarmClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        AlarmClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onFollowMeClick.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    alarmClick = new AlarmClick();
                    composer.updateRememberedValue(alarmClick);
                }
                composer.endReplaceableGroup();
                // dirty >> 3 moves modifier from 0x1c00 to 0x380, argument 2. enabled at 0xe << 9
                // lands at 0x1c00, argument 3.
                CircularIconButtonKt.CircularIconButton(alarmIcon, "Separation Alarm", modifierValue, enabled, 0L, 0L, 0L, 0L,
                        (kotlin.jvm.functions.Function0) alarmClick, alarmLabel, composer, shiftedDirty & 0x380 | 0x38 | dirty << 9 & 0x1c00, 240);
            }
            composer.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final androidx.compose.ui.Modifier restartModifier = modifierValue;
            final boolean restartActive = active;
            final boolean restartAlerting = alerting;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                /**
                 * changed | 1 forces the rerun past the skip test. Defaults are resolved again
                 * from the same mask.
                 */
                public final void recompose(androidx.compose.runtime.Composer nextComposer, int force) {
                    SeparationAlarmControls(enabled, onFollowMeClick, onFollowMeRangeClick, restartModifier, restartActive,
                            restartAlerting, nextComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    recompose((androidx.compose.runtime.Composer) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new Restart());
        }
    }

    /**
     * Single virtual leash toggle. Colour priority is active, then alerting, then inactive, unlike
     * the separation alarm row, where alerting wins. enabled is passed through to the button.
     */
    public static final void VirtualLeashButton(final kotlin.jvm.functions.Function0<kotlin.Unit> onFollowMeClick, final boolean active,
            final boolean alerting, final boolean enabled, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer parentComposer, final int changed,
            final int defaults) {
        int dirty = changed;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onFollowMeClick, "onFollowMeClick");
        androidx.compose.runtime.Composer composer = parentComposer.startRestartGroup(696323901);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composer.changedInstance(onFollowMeClick) ? 4 : 2) | changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composer.changed(active) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composer.changed(alerting) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composer.changed(enabled) ? 2048 : 1024;
        }
        int defaultModifier = defaults & 0x10;
        androidx.compose.ui.Modifier modifierValue;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
            modifierValue = modifier;
        } else if ((0xe000 & changed) == 0) {
            modifierValue = modifier;
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        } else {
            modifierValue = modifier;
        }
        // Five slots: 0xb6db keeps bit 0 and the 1-bit and 4-bit of each, and 9362 (0x2492) is
        // value 2 in all five.
        if ((0xb6db & dirty) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifierValue = androidx.compose.ui.Modifier.Companion;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(696323901, dirty, -1,
                        "com.example.customviews.compose.VirtualLeashButton (CardOnMapDeviceCardPhase1.kt:383)");
            }
            String leashLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.virtual_leash, composer, 0);
            androidx.compose.ui.graphics.painter.Painter leashIcon = androidx.compose.ui.res.PainterResources_androidKt.d(R.drawable.ic_virtual_leash, composer, 0);
            CardColors backgroundColors = CardColors.INSTANCE;
            long backgroundColor = active ? backgroundColors.activeBackground()
                    : alerting ? backgroundColors.alertBackground() : backgroundColors.inactiveBackground();
            CardColors contentColors = CardColors.INSTANCE;
            long contentColor = active ? contentColors.activeContent()
                    : alerting ? contentColors.alertContent() : contentColors.inactiveContent();
            composer.startReplaceableGroup(1157296644);
            boolean leashClickChanged = composer.changed(onFollowMeClick);
            Object leashClick = composer.rememberedValue();
            if (leashClickChanged || leashClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                final class LeashClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    LeashClick() {
                        super(0);
                    }

                    public final void onVirtualLeashClick() {
                        onFollowMeClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onVirtualLeashClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                leashClick = new LeashClick();
                composer.updateRememberedValue(leashClick);
            }
            composer.endReplaceableGroup();
            // dirty >> 6 & 0x380 moves modifier from 0xe000 to argument 2. enabled's slot, 0x1c00,
            // already matches argument 3.
            CircularIconButtonKt.CircularIconButton(leashIcon, "Virtual Leash Toggle", modifierValue, enabled, 0L, backgroundColor,
                    contentColor, 0L, (kotlin.jvm.functions.Function0) leashClick, leashLabel, composer,
                    dirty >> 6 & 0x380 | 0x38 | dirty & 0x1c00, 144);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            final androidx.compose.ui.Modifier restartModifier = modifierValue;
            final class Restart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                Restart() {
                    super(2);
                }

                /**
                 * changed | 1 forces the rerun past the skip test. The omitted modifier is
                 * resolved again from defaults.
                 */
                public final void recompose(androidx.compose.runtime.Composer nextComposer, int force) {
                    VirtualLeashButton(onFollowMeClick, active, alerting, enabled, restartModifier, nextComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object arg1, Object arg2) {
                    recompose((androidx.compose.runtime.Composer) arg1, ((Number) arg2).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            restartScope.updateScope(new Restart());
        }
    }
}
