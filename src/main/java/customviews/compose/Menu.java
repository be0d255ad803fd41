package customviews.compose;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import androidx.compose.material3.u1_2;

import b0.r0_2;

import i1.h1_2;

import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

import resources.Drawables;
import resources.Strings;
import utils.AvatarPlaceholders;
import utils.Dimensions;

/**
 * Menu draws the side menu column; MenuItem draws one clickable row in it.
 */
final class MenuKt {
    /**
     * Shows the avatar, name and email, then Account, Care team and Trusted places (non-guests
     * only), Notifications, Settings, an optional survey button and a help button. Bit k of
     * defaults marks parameter k as not supplied, from modifier at 0 to onGetHelpClicked at 12.
     */
    public static final void Menu(d1.g_2 modifier,
            final String userName,
            final String avatarUrl,
            final String email,
            final boolean isGuest,
            final String surveyText,
            final vy.a_2<jy.c0_2> onGalriVikClicked,
            final vy.a_2<jy.c0_2> onCareTeamClicked,
            final vy.a_2<jy.c0_2> onNotificationsClicked,
            final vy.a_2<jy.c0_2> onSettingsClicked,
            final vy.a_2<jy.c0_2> onAccountClicked,
            final vy.a_2<jy.c0_2> onSurveyClicked,
            final vy.a_2<jy.c0_2> onGetHelpClicked,
            r0.k_2 composer,
            final int changed,
            final int changed1,
            final int defaults) {
        // dirty flags: which parameters are known to have changed since the last composition
        int dirty = changed;
        // dirty holds parameters 0 to 9 and dirty1 parameters 10 to 12. Each parameter has three
        // bits, starting at bit 1, and bit 0 is left for the incoming flag. For userName
        // (parameter 1) the slot is bits 4 to 6, mask 112, and 48, 32 and 16 are 6, 4 and 2
        // shifted left by 3.
        int dirty1 = changed1;
        r0.k_2 composerStartRestartGroup = composer.i(2024160108);
        int modifierDefault = defaults & 1;
        // A defaulted parameter gets 6 in its slot without being checked.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerStartRestartGroup.R(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.R(userName) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.R(avatarUrl) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerStartRestartGroup.R(email) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerStartRestartGroup.a(isGuest) ? 16384 : 8192;
        }
        // A defaulted surveyText ends up as null, not the value passed in; see surveyOrNull below.
        int surveyDefault = defaults & 32;
        String survey;
        if (surveyDefault != 0) {
            dirty |= 196608;
            survey = surveyText;
        } else {
            survey = surveyText;
            if ((changed & 458752) == 0) {
                dirty |= composerStartRestartGroup.R(surveyText) ? 131072 : 65536;
            }
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composerStartRestartGroup.B(onGalriVikClicked) ? 1048576 : 524288;
        }
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= composerStartRestartGroup.B(onCareTeamClicked) ? 8388608 : 4194304;
        }
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composerStartRestartGroup.B(onNotificationsClicked) ? 67108864 : 33554432;
        }
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composerStartRestartGroup.B(onSettingsClicked) ? 536870912 : 268435456;
        }
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composerStartRestartGroup.B(onAccountClicked) ? 4 : 2);
        }
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composerStartRestartGroup.B(onSurveyClicked) ? 32 : 16;
        }
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= composerStartRestartGroup.B(onGetHelpClicked) ? 256 : 128;
        }
        d1.g_2 layoutModifier;
        // Skip test. 306783378 is 2 in each of the ten slots. 1533916891 is bit 0 plus the 2-bit
        // and 8-bit of every slot. So skipping needs bit 0 clear, and in every slot the 2-bit set
        // and the 8-bit clear. A slot holding 4 fails. 731 and 146 are the same pattern for
        // dirty1's three slots. Adding a parameter means widening both constants.
        if ((1533916891 & dirty) == 306783378 && (dirty1 & 731) == 146 && composerStartRestartGroup.j()) {
            composerStartRestartGroup.J();
            // A defaulted modifier is kept as passed here; the restart re-applies defaults.
            layoutModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                layoutModifier = d1.g_2.c0_3;
            } else {
                layoutModifier = modifier;
            }
            // A null survey hides the survey button further down.
            String surveyOrNull = surveyDefault != 0 ? null : survey;
            if (r0.m_2.K()) {
                r0.m_2.V(2024160108, dirty, dirty1, "customviews.compose.Menu (Menu.kt:41)");
            }
            Context context = (Context) composerStartRestartGroup.Q(androidx.compose.ui.platform.f0_2.g());
            // placeholder avatar built from the user's name, remembered across recompositions
            composerStartRestartGroup.y(-492369756);
            // Built only when the stored value equals companion.a(), so it does not follow a later
            // change of userName. Width and height both come from 80dp, the same size the avatar
            // image is drawn at.
            Object next = composerStartRestartGroup.z();
            r0.k_2.a_2 companion = r0.k_2.a;
            if (next == companion.a()) {
                AvatarPlaceholders avatarPlaceholders = AvatarPlaceholders.INSTANCE;
                Dimensions dimensions = Dimensions.INSTANCE;
                float avatarSize = 80;
                next = avatarPlaceholders.create(userName, (int) dimensions.dpToPx(p2.g_2.f(avatarSize)),
                        (int) dimensions.dpToPx(p2.g_2.f(avatarSize)));
                composerStartRestartGroup.s(next);
            }
            composerStartRestartGroup.P();
            Drawable drawable = (Drawable) next;
            d1.g_2 modifierScroll = androidx.compose.foundation.e_2.f(androidx.compose.foundation.layout.g_2.c(
                    androidx.compose.foundation.layout.g_2.h(layoutModifier, 0.0f, 1, null), 0.8f),
                    androidx.compose.foundation.e_2.c(0, composerStartRestartGroup, 0, 1), false, null, false, 14,
                    null);
            float f = 10;
            // The trailing int in these d_2.m calls flags defaulted float arguments. 7 (0b0111)
            // passes only the fourth, 13 (0b1101) only the second, 14 (0b1110) only the first.
            d1.g_2 layoutModifier2 = androidx.compose.foundation.layout.d_2.m(modifierScroll, 0.0f, 0.0f, 0.0f,
                    p2.g_2.f(f), 7, null);
            d1.b_2.b_3 horizontalAlignment = d1.b_2.a.g();
            composerStartRestartGroup.y(-483455358);
            v1.e0_2 measurePolicy = b0.n_2.a(b0.f_2.a.g(), horizontalAlignment, composerStartRestartGroup, 48);
            composerStartRestartGroup.y(-1323940314);
            r0.u_2 currentCompositionLocalMap = composerStartRestartGroup.p();
            x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
            vy.a_2<x1.g_2> nodeFactory = nodeCompanion.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> skippableContent = v1.v_2.b(layoutModifier2);
            if (!(composerStartRestartGroup.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composerStartRestartGroup.E();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.H(nodeFactory);
            } else {
                composerStartRestartGroup.r();
            }
            r0.k_2 updater = o2_2.a(composerStartRestartGroup);
            o2_2.c(updater, measurePolicy, nodeCompanion.d());
            o2_2.c(updater, currentCompositionLocalMap, nodeCompanion.f());
            skippableContent.C0(t1_2.a(t1_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.y(2058660585);
            b0.p_2 columnScope = b0.p_2.a;
            Object obj;
            // A null, empty or malformed avatarUrl falls back to the placeholder. With a valid URL
            // the placeholder is still handed to the request builder.
            if (avatarUrl != null && avatarUrl.length() != 0 && URLUtil.isValidUrl(avatarUrl)) {
                // The two branches use different keys and share the single P() after the painter
                // call. Keep both balanced if either branch gains calls.
                composerStartRestartGroup.y(691254603);
                obj = new a6.g_2.a_2(context).c(avatarUrl).f(drawable).t(new d6.a_2()).b();
            } else {
                composerStartRestartGroup.y(691254856);
                obj = drawable;
            }
            q5.a_2 painter = q5.f_2.a(obj, null, null, null, 0, composerStartRestartGroup, 8, 30);
            composerStartRestartGroup.P();
            d1.g_2.a_2 companion2 = d1.g_2.c0_3;
            x.z_2.a(painter, null, f1.f_2.a(androidx.compose.foundation.layout.g_2.r(companion2, p2.g_2.f(80)),
                    h0.g_2.e()), null, null, 0.0f, null, composerStartRestartGroup, 48, 120);
            d1.g_2 layoutModifier3 = androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, p2.g_2.f(f), 0.0f,
                    0.0f, 13, null);
            androidx.compose.material3.o0_2 theme = androidx.compose.material3.o0_2.a;
            int themeStable = androidx.compose.material3.o0_2.b;
            // ((dirty >> 3) & 14) moves userName's slot into the callee's slot 0, and 48 puts 6 in
            // slot 1 for the modifier.
            u1_2.b(userName, layoutModifier3, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.c(composerStartRestartGroup, themeStable).i(), composerStartRestartGroup,
                    ((dirty >> 3) & 14) | 48, 0, 65532);
            d1.g_2 emailModifier = androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, p2.g_2.f(4), 0.0f,
                    0.0f, 13, null);
            d2.h0_2 emailStyle = theme.c(composerStartRestartGroup, themeStable).a();
            long emailColor = h1_2.b.d();
            // Copied into a final local so SurveyButtonContent can read it; dirty itself is
            // reassigned above.
            final int menuDirty = dirty;
            // (dirty >> 9) & 14 moves email's slot (bits 10 to 12) into slot 0. 432 is 48 + 384,
            // which puts 6 in slots 1 and 2 for the modifier and the fixed color.
            u1_2.b(email, emailModifier, emailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    emailStyle, composerStartRestartGroup, ((dirty >> 9) & 14) | 432, 0, 65528);
            String strAccount = a2.g_2.b(Strings.menuAccount, composerStartRestartGroup, 0);
            int iconAccount = Drawables.icAccount;
            composerStartRestartGroup.y(1157296644);
            boolean accountChanged = composerStartRestartGroup.R(onAccountClicked);
            Object next2 = composerStartRestartGroup.z();
            // The forwarding wrapper is rebuilt when the check on onAccountClicked returns true or
            // nothing has been stored yet; otherwise the stored one is reused. The same pattern
            // repeats for every callback below.
            if (accountChanged || next2 == companion.a()) {
                final class AccountClick extends wy.q_2 implements vy.a_2 {
                    AccountClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onAccountClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return jy.c0_2.a;
                    }
                }
                next2 = new AccountClick();
                composerStartRestartGroup.s(next2);
            }
            composerStartRestartGroup.P();
            // 3072 puts 6 in slot 3 for the modifier, and defaults 16 leaves selected at false.
            MenuItem(strAccount, iconAccount, (vy.a_2) next2,
                    androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, p2.g_2.f(f), 0.0f, 0.0f, 13, null),
                    false, composerStartRestartGroup, 3072, 16);
            composerStartRestartGroup.y(691255669);
            // Guests see only Account, Notifications and Settings among the rows.
            if (!isGuest) {
                String strCareTeam = a2.g_2.b(Strings.menuCareTeam, composerStartRestartGroup, 0);
                int iconCareTeam = Drawables.icCareTeam;
                composerStartRestartGroup.y(1157296644);
                boolean careTeamChanged = composerStartRestartGroup.R(onCareTeamClicked);
                Object next3 = composerStartRestartGroup.z();
                if (careTeamChanged || next3 == companion.a()) {
                    final class CareTeamClick extends wy.q_2 implements vy.a_2 {
                        CareTeamClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onCareTeamClicked.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return jy.c0_2.a;
                        }
                    }
                    next3 = new CareTeamClick();
                    composerStartRestartGroup.s(next3);
                }
                composerStartRestartGroup.P();
                // Defaults 24 (8 + 16) mark both modifier and selected as defaulted. So the null
                // modifier is replaced and the row is unselected.
                MenuItem(strCareTeam, iconCareTeam, (vy.a_2) next3, null, false, composerStartRestartGroup, 0, 24);
                String strGalriVik = a2.g_2.b(Strings.menuGalriVik, composerStartRestartGroup, 0);
                int iconGalriVik = Drawables.icGalriVik;
                composerStartRestartGroup.y(1157296644);
                boolean galriVikChanged = composerStartRestartGroup.R(onGalriVikClicked);
                Object next4 = composerStartRestartGroup.z();
                if (galriVikChanged || next4 == companion.a()) {
                    final class GalriVikClick extends wy.q_2 implements vy.a_2 {
                        GalriVikClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onGalriVikClicked.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return jy.c0_2.a;
                        }
                    }
                    next4 = new GalriVikClick();
                    composerStartRestartGroup.s(next4);
                }
                composerStartRestartGroup.P();
                MenuItem(strGalriVik, iconGalriVik, (vy.a_2) next4, null, false, composerStartRestartGroup,
                        0, 24);
            }
            composerStartRestartGroup.P();
            String strNotifications = a2.g_2.b(Strings.menuNotifications, composerStartRestartGroup, 0);
            int iconNotifications = Drawables.icNotifications;
            composerStartRestartGroup.y(1157296644);
            boolean notificationsChanged = composerStartRestartGroup.R(onNotificationsClicked);
            Object next5 = composerStartRestartGroup.z();
            if (notificationsChanged || next5 == companion.a()) {
                final class NotificationsClick extends wy.q_2 implements vy.a_2 {
                    NotificationsClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onNotificationsClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return jy.c0_2.a;
                    }
                }
                next5 = new NotificationsClick();
                composerStartRestartGroup.s(next5);
            }
            composerStartRestartGroup.P();
            MenuItem(strNotifications, iconNotifications, (vy.a_2) next5, null, false, composerStartRestartGroup, 0,
                    24);
            String strSettings = a2.g_2.b(Strings.menuSettings, composerStartRestartGroup, 0);
            int iconSettings = Drawables.icSettings;
            composerStartRestartGroup.y(1157296644);
            boolean settingsChanged = composerStartRestartGroup.R(onSettingsClicked);
            Object next6 = composerStartRestartGroup.z();
            if (settingsChanged || next6 == companion.a()) {
                final class SettingsClick extends wy.q_2 implements vy.a_2 {
                    SettingsClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onSettingsClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return jy.c0_2.a;
                    }
                }
                next6 = new SettingsClick();
                composerStartRestartGroup.s(next6);
            }
            composerStartRestartGroup.P();
            // Settings is the only row passed selected = true. 24576 is 6 in slot 4, and defaults
            // 8 still replaces the null modifier.
            MenuItem(strSettings, iconSettings, (vy.a_2) next6, null, true, composerStartRestartGroup, 24576, 8);
            b0.u0_2.a(b0.o_2.b(columnScope, companion2, 1.0f, false, 2, null), composerStartRestartGroup, 0);
            composerStartRestartGroup.y(691256695);
            // survey3 is final so SurveyButtonContent can capture it. survey is reassigned to it
            // so the restart below carries null when surveyText was defaulted.
            final String survey3 = surveyOrNull;
            if (survey3 != null) {
                composerStartRestartGroup.y(1157296644);
                boolean surveyChanged = composerStartRestartGroup.R(onSurveyClicked);
                Object next7 = composerStartRestartGroup.z();
                if (surveyChanged || next7 == companion.a()) {
                    final class SurveyClick extends wy.q_2 implements vy.a_2 {
                        SurveyClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onSurveyClicked.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return jy.c0_2.a;
                        }
                    }
                    next7 = new SurveyClick();
                    composerStartRestartGroup.s(next7);
                }
                composerStartRestartGroup.P();
                vy.a_2 onSurveyClick = (vy.a_2) next7;
                final class SurveyButtonContent extends wy.q_2 implements vy.q_2 {
                    SurveyButtonContent() {
                        super(3);
                    }

                    @Override
                    public Object C0(Object scope, Object composerArg, Object changedArg) {
                        content((r0_2) scope, (r0.k_2) composerArg, ((Number) changedArg).intValue());
                        return jy.c0_2.a;
                    }

                    public final void content(r0_2 textButtonScope, r0.k_2 buttonComposer, int buttonChanged) {
                        // 81 covers bits 0, 4 and 6. The body is skipped only when bit 4 is set
                        // and bits 0 and 6 are clear.
                        if ((buttonChanged & 81) == 16 && buttonComposer.j()) {
                            buttonComposer.J();
                        } else {
                            if (r0.m_2.K()) {
                                r0.m_2.V(73309639, buttonChanged, -1,
                                        "customviews.compose.Menu.<anonymous>.<anonymous> (Menu.kt:142)");
                            }
                            // (menuDirty >> 15) & 14 moves surveyText's slot (bits 16 to 18) into
                            // slot 0.
                            u1_2.b(survey3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    androidx.compose.material3.o0_2.a.c(buttonComposer,
                                            androidx.compose.material3.o0_2.b).n(),
                                    buttonComposer, (menuDirty >> 15) & 14, 0, 65534);
                            if (r0.m_2.K()) {
                                r0.m_2.U();
                            }
                        }
                    }
                }
                // The key 73309639 matches the one the content traces with.
                y0.a_2 surveyContent = y0.c_2.b(composerStartRestartGroup, 73309639, true, new SurveyButtonContent());
                survey = survey3;
                // 805306368 is 6 in slot 9 for the content lambda. Defaults 510 (0b111111110)
                // leaves arguments 1 to 8 defaulted.
                androidx.compose.material3.l_2.c(onSurveyClick, null, false, null, null, null, null, null, null,
                        (vy.q_2) surveyContent, composerStartRestartGroup, 805306368, 510);
            } else {
                survey = survey3;
            }
            composerStartRestartGroup.P();
            d1.g_2 helpModifier = androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, 0.0f, 0.0f,
                    p2.g_2.f(f), 7, null);
            composerStartRestartGroup.y(1157296644);
            boolean getHelpChanged = composerStartRestartGroup.R(onGetHelpClicked);
            Object next8 = composerStartRestartGroup.z();
            if (getHelpChanged || next8 == companion.a()) {
                final class GetHelpClick extends wy.q_2 implements vy.a_2 {
                    GetHelpClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onGetHelpClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return jy.c0_2.a;
                    }
                }
                next8 = new GetHelpClick();
                composerStartRestartGroup.s(next8);
            }
            composerStartRestartGroup.P();
            // 805306416 adds 48 for the modifier in slot 1. Defaults 508 (0b111111100) lets
            // helpModifier through while arguments 2 to 8 stay defaulted.
            androidx.compose.material3.l_2.c((vy.a_2) next8, helpModifier, false, null, null, null, null, null, null,
                    MenuComposableSingletons.INSTANCE.helpButtonContent(), composerStartRestartGroup, 805306416, 508);
            // These closers pair, in reverse order, with y(2058660585), E(), y(-1323940314) and
            // y(-483455358) above. Reordering or dropping one unbalances them.
            composerStartRestartGroup.P();
            composerStartRestartGroup.t();
            composerStartRestartGroup.P();
            composerStartRestartGroup.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        r1_2 scopeEndRestartGroup = composerStartRestartGroup.l();
        if (scopeEndRestartGroup != null) {
            // The restart gets the original changed masks with bit 0 set and defaults unchanged.
            // So defaulted parameters are defaulted again rather than frozen at this run's values.
            final d1.g_2 restartModifier = layoutModifier;
            final String restartSurvey = survey;
            final class MenuRestart extends wy.q_2 implements vy.p_2 {
                MenuRestart() {
                    super(2);
                }

                public final void recompose(r0.k_2 restartComposer, int force) {
                    MenuKt.Menu(restartModifier, userName, avatarUrl, email, isGuest, restartSurvey,
                            onGalriVikClicked, onCareTeamClicked, onNotificationsClicked, onSettingsClicked,
                            onAccountClicked, onSurveyClicked, onGetHelpClicked, restartComposer,
                            l1_2.a(changed | 1), l1_2.a(changed1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    recompose((r0.k_2) composerArg, ((Number) forceArg).intValue());
                    return jy.c0_2.a;
                }
            }
            scopeEndRestartGroup.a(new MenuRestart());
        }
    }

    /**
     * One 56dp row with a 40dp icon. itemName is used both as the icon call's second argument and
     * as the row text.
     */
    public static final void MenuItem(
            final String itemName,
            final int icon,
            final vy.a_2<jy.c0_2> onItemClick, d1.g_2 modifier, boolean selected, r0.k_2 composer,
            final int changed, final int defaultsChanged) {
        // Same three-bit slot layout as Menu: itemName in bits 1 to 3, icon 4 to 6, onItemClick 7
        // to 9, modifier 10 to 12, selected 13 to 15.
        int dirty = changed;
        r0.k_2 composerStartRestartGroup = composer.i(-929217089);
        if ((defaultsChanged & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.R(itemName) ? 4 : 2) | changed;
        }
        if ((defaultsChanged & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.d(icon) ? 32 : 16;
        }
        if ((defaultsChanged & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.B(onItemClick) ? 256 : 128;
        }
        int modifierDefault = defaultsChanged & 8;
        d1.g_2 modifier2;
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 7168) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.R(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int selectedDefault = defaultsChanged & 16;
        if (selectedDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerStartRestartGroup.a(selected) ? 16384 : 8192;
        }
        // 9362 is 2 in each of the five slots, and 46811 is bit 0 plus their 2-bits and 8-bits.
        // This is the same test as in Menu.
        if ((dirty & 46811) == 9362 && composerStartRestartGroup.j()) {
            composerStartRestartGroup.J();
        } else {
            if (modifierDefault != 0) {
                modifier2 = d1.g_2.c0_3;
            }
            // A defaulted selected is false whatever value was passed.
            if (selectedDefault != 0) {
                selected = false;
            }
            if (r0.m_2.K()) {
                r0.m_2.V(-929217089, dirty, -1, "customviews.compose.MenuItem (Menu.kt:167)");
            }
            d1.g_2 modifierSize = androidx.compose.foundation.layout.g_2.i(
                    androidx.compose.foundation.layout.g_2.h(modifier2, 0.0f, 1, null), p2.g_2.f(56));
            composerStartRestartGroup.y(1157296644);
            boolean clickChanged = composerStartRestartGroup.R(onItemClick);
            Object next = composerStartRestartGroup.z();
            if (clickChanged || next == r0.k_2.a.a()) {
                final class ItemClick extends wy.q_2 implements vy.a_2 {
                    ItemClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onItemClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return jy.c0_2.a;
                    }
                }
                next = new ItemClick();
                composerStartRestartGroup.s(next);
            }
            composerStartRestartGroup.P();
            d1.g_2 modifierClickable = androidx.compose.foundation.a_2.e(modifierSize, false, null, null,
                    (vy.a_2) next, 7, null);
            d1.b_2.c_2 verticalAlignment = d1.b_2.a.i();
            composerStartRestartGroup.y(693286680);
            v1.e0_2 measurePolicy = b0.q0_2.a(b0.f_2.a.f(), verticalAlignment, composerStartRestartGroup, 48);
            composerStartRestartGroup.y(-1323940314);
            r0.u_2 currentCompositionLocalMap = composerStartRestartGroup.p();
            x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
            vy.a_2<x1.g_2> nodeFactory = nodeCompanion.a();
            vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> skippableContent = v1.v_2.b(modifierClickable);
            if (!(composerStartRestartGroup.k() instanceof r0.e_2)) {
                r0.h_2.c();
            }
            composerStartRestartGroup.E();
            if (composerStartRestartGroup.g()) {
                composerStartRestartGroup.H(nodeFactory);
            } else {
                composerStartRestartGroup.r();
            }
            r0.k_2 updater = o2_2.a(composerStartRestartGroup);
            o2_2.c(updater, measurePolicy, nodeCompanion.d());
            o2_2.c(updater, currentCompositionLocalMap, nodeCompanion.f());
            skippableContent.C0(t1_2.a(t1_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            composerStartRestartGroup.y(2058660585);
            // (dirty >> 3) & 14 moves icon's slot into slot 0.
            l1.d_2 iconPainter = a2.e_2.d(icon, composerStartRestartGroup, (dirty >> 3) & 14);
            d1.g_2.a_2 companion = d1.g_2.c0_3;
            // selected items get an elevation of 1dp on the circular icon
            x.z_2.a(iconPainter, itemName,
                    f1.l_2.b(androidx.compose.foundation.layout.g_2.r(androidx.compose.foundation.layout.d_2.m(
                            companion, p2.g_2.f(24), 0.0f, 0.0f, 0.0f, 14, null), p2.g_2.f(40)),
                            p2.g_2.f(selected ? (float) 1 : 0), h0.g_2.e(), false, 0L, 0L, 28, null),
                    null, null, 0.0f, null, composerStartRestartGroup, ((dirty << 3) & 112) | 8, 120);
            // (dirty & 14) | 48 passes itemName's slot as is. The icon call above instead shifts
            // it into slot 1 with (dirty << 3) & 112.
            u1_2.b(itemName, androidx.compose.foundation.layout.d_2.m(companion, p2.g_2.f(16), 0.0f, 0.0f, 0.0f, 14,
                    null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.material3.o0_2.a.c(composerStartRestartGroup,
                            androidx.compose.material3.o0_2.b).n(),
                    composerStartRestartGroup, (dirty & 14) | 48, 0, 65532);
            composerStartRestartGroup.P();
            composerStartRestartGroup.t();
            composerStartRestartGroup.P();
            composerStartRestartGroup.P();
            if (r0.m_2.K()) {
                r0.m_2.U();
            }
        }
        r1_2 scopeEndRestartGroup = composerStartRestartGroup.l();
        if (scopeEndRestartGroup != null) {
            // The restart keeps defaultsChanged, so a defaulted modifier or selected is re-derived
            // on the next run.
            final d1.g_2 restartModifier = modifier2;
            final boolean restartSelected = selected;
            final class MenuItemRestart extends wy.q_2 implements vy.p_2 {
                MenuItemRestart() {
                    super(2);
                }

                public final void recompose(r0.k_2 restartComposer, int force) {
                    MenuKt.MenuItem(itemName, icon, onItemClick, restartModifier, restartSelected, restartComposer,
                            l1_2.a(changed | 1), defaultsChanged);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    recompose((r0.k_2) composerArg, ((Number) forceArg).intValue());
                    return jy.c0_2.a;
                }
            }
            scopeEndRestartGroup.a(new MenuItemRestart());
        }
    }
}
