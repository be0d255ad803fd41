/*
 * Draws the side menu and its rows with the Compose runtime's low-level calls. Menu folds the
 * changed and defaults masks into the dirty and dirty1 flags and skips its body when no slot
 * reports a change. Otherwise it emits one column node holding the avatar, the name and email, the
 * rows drawn by MenuItem, a spacer, an optional survey button and a help button. Each click
 * callback goes through a remembered forwarding wrapper that is rebuilt only when its callback
 * changes. Both functions end by registering a restart lambda that calls the same function again
 * with the captured arguments.
 */
package customviews.compose;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.URLUtil;

import androidx.compose.material3.u1_2;

import androidx.compose.foundation.layout.RowScope;

import i1.h1_2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

import resources.Drawables;
import res.Strings;
import utils.AvatarPlaceholders;
import utils.Dimensions;

/**
 * Menu draws the side menu column; MenuItem draws one clickable row in it.
 */
public final class MenuKt {
    /**
     * Shows the avatar, name and email, then Account, Care team and Trusted places (non-guests
     * only), Notifications, Settings, an optional survey button and a help button. Bit k of
     * defaults marks parameter k as not supplied, from modifier at 0 to onGetHelpClicked at 12.
     */
    public static final void Menu(androidx.compose.ui.Modifier modifier,
            final String userName,
            final String avatarUrl,
            final String email,
            final boolean isGuest,
            final String surveyText,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onGalriVikClicked,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onCareTeamClicked,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onNotificationsClicked,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onSettingsClicked,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onAccountClicked,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onSurveyClicked,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onGetHelpClicked,
            androidx.compose.runtime.Composer composer,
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
        // Opens the restart group that endRestartGroup closes at the end of the method. The skip
        // path and the full path both reach that close, so a return placed between them would
        // leave the group open.
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(2024160108);
        // Kept in a local because the body reads it again to swap in Modifier.Companion, and the
        // skip path reads it to leave the modifier as passed.
        int modifierDefault = defaults & 1;
        // A defaulted parameter gets 6 in its slot without being checked.
        if (modifierDefault != 0) {
            // A slot value of 6 passes the skip test: the test masks each slot with 10 (its 2-bit
            // and 8-bit), and 6 & 10 is 2. A defaulted modifier therefore never forces the body to
            // run.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composerStartRestartGroup.changed(modifier) ? 4 : 2);
        }
        // Bit 1 of defaults is userName. Worked case: if changed says nothing about userName (bits
        // 4 to 6 zero) and the composer reports the same value, dirty gains 16, which is 2 in slot
        // 1 and passes the skip test. A new value gives 32, which is 4 in slot 1 and fails it.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerStartRestartGroup.changed(userName) ? 32 : 16;
        }
        // avatarUrl is slot 2, bits 7 to 9. 384 is 6 shifted left by 6, and 896 is the whole
        // three-bit slot.
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerStartRestartGroup.changed(avatarUrl) ? 256 : 128;
        }
        // email is slot 3. 3072 is 6 shifted left by 9, and 7168 masks bits 10 to 12.
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerStartRestartGroup.changed(email) ? 2048 : 1024;
        }
        // isGuest is slot 4, bits 13 to 15. The boolean overload of changed is used, so the value
        // is compared and not the object.
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composerStartRestartGroup.changed(isGuest) ? 16384 : 8192;
        }
        // A defaulted surveyText ends up as null, not the value passed in; see surveyOrNull below.
        int surveyDefault = defaults & 32;
        // Declared outside the branches because the restart lambda at the end captures whatever
        // value this ends up holding.
        String survey;
        if (surveyDefault != 0) {
            // surveyText is slot 5: 196608 is 6 shifted left by 15, and 458752 masks bits 16 to
            // 18.
            dirty |= 196608;
            // Both branches start survey at the passed value. It is overwritten with survey3 only
            // if the body runs, so on the skip path the restart carries the value as passed.
            survey = surveyText;
        } else {
            survey = surveyText;
            if ((changed & 458752) == 0) {
                dirty |= composerStartRestartGroup.changed(surveyText) ? 131072 : 65536;
            }
        }
        // The callbacks are checked with changedInstance, which compares object identity, so a new
        // lambda instance counts as changed even when it behaves the same. onGalriVikClicked is
        // slot 6, and 1572864 is 6 shifted left by 18.
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onGalriVikClicked) ? 1048576 : 524288;
        }
        // onCareTeamClicked is slot 7, bits 22 to 24. 12582912 is 6 shifted left by 21.
        if ((defaults & 128) != 0) {
            dirty |= 12582912;
        } else if ((changed & 29360128) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onCareTeamClicked) ? 8388608 : 4194304;
        }
        // onNotificationsClicked is slot 8, bits 25 to 27. 100663296 is 6 shifted left by 24.
        if ((defaults & 256) != 0) {
            dirty |= 100663296;
        } else if ((changed & 234881024) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onNotificationsClicked) ? 67108864 : 33554432;
        }
        // onSettingsClicked is slot 9, bits 28 to 30, the last slot that fits in an int. The three
        // callbacks after it therefore spill into dirty1, and bit 31 is unused.
        if ((defaults & 512) != 0) {
            dirty |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            dirty |= composerStartRestartGroup.changedInstance(onSettingsClicked) ? 536870912 : 268435456;
        }
        // Bit 10 of defaults (1024) is onAccountClicked, which dirty1 numbers from slot 0 again: 6
        // means defaulted, and 4 or 2 mean changed or unchanged.
        if ((defaults & 1024) != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 14) == 0) {
            dirty1 = changed1 | (composerStartRestartGroup.changedInstance(onAccountClicked) ? 4 : 2);
        }
        // onSurveyClicked is dirty1's slot 1 (48, mask 112), and bit 11 of defaults.
        if ((defaults & 2048) != 0) {
            dirty1 |= 48;
        } else if ((changed1 & 112) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(onSurveyClicked) ? 32 : 16;
        }
        // onGetHelpClicked is dirty1's slot 2 (384, mask 896), and bit 12 of defaults.
        if ((defaults & 4096) != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 896) == 0) {
            dirty1 |= composerStartRestartGroup.changedInstance(onGetHelpClicked) ? 256 : 128;
        }
        // Assigned on both paths because the restart lambda after the group captures it.
        androidx.compose.ui.Modifier layoutModifier;
        // Skip test. 306783378 is 2 in each of the ten slots. 1533916891 is bit 0 plus the 2-bit
        // and 8-bit of every slot. So skipping needs bit 0 clear, and in every slot the 2-bit set
        // and the 8-bit clear. A slot holding 4 fails. 731 and 146 are the same pattern for
        // dirty1's three slots. Adding a parameter means widening both constants.
        if ((1533916891 & dirty) == 306783378 && (dirty1 & 731) == 146 && composerStartRestartGroup.getSkipping()) {
            // Leaves the children written by the previous run in place without visiting them, so
            // none of the groups opened in the body below are opened here.
            composerStartRestartGroup.skipToGroupEnd();
            // A defaulted modifier is kept as passed here; the restart re-applies defaults.
            layoutModifier = modifier;
        } else {
            if (modifierDefault != 0) {
                // An omitted modifier means the empty Modifier.Companion, whatever object the
                // caller passed in its place.
                layoutModifier = androidx.compose.ui.Modifier.Companion;
            } else {
                layoutModifier = modifier;
            }
            // A null survey hides the survey button further down.
            String surveyOrNull = surveyDefault != 0 ? null : survey;
            // Tracing brackets the body only while a trace is being recorded. The matching
            // traceEventEnd comes after the column is closed.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(2024160108, dirty, dirty1, "customviews.compose.Menu (Menu.kt:41)");
            }
            // The Android context from the composition local is needed to build the image request
            // for the avatar URL.
            Context context = composerStartRestartGroup.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext());
            // placeholder avatar built from the user's name, remembered across recompositions
            composerStartRestartGroup.startReplaceableGroup(-492369756);
            // Built only when the stored value equals companion.a(), so it does not follow a later
            // change of userName. Width and height both come from 80dp, the same size the avatar
            // image is drawn at.
            Object next = composerStartRestartGroup.rememberedValue();
            androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
            // The placeholder drawable is built only on the first run of this group. Later runs
            // read the stored drawable, even if the arguments differ.
            if (next == companion.getEmpty()) {
                AvatarPlaceholders avatarPlaceholders = AvatarPlaceholders.INSTANCE;
                Dimensions dimensions = Dimensions.INSTANCE;
                // The same value of 80 sizes the avatar image further down, so the placeholder and
                // the drawn image stay the same size.
                float avatarSize = 80;
                next = avatarPlaceholders.create(userName, (int) dimensions.dpToPx(p2.g_2.f(avatarSize)),
                        (int) dimensions.dpToPx(p2.g_2.f(avatarSize)));
                // Storing the drawable is what keeps it across recompositions. Without this, the
                // next run would see the empty marker again and rebuild it.
                composerStartRestartGroup.updateRememberedValue(next);
            }
            composerStartRestartGroup.endReplaceableGroup();
            Drawable drawable = (Drawable) next;
            // The column's modifier starts from layoutModifier and takes 0.8 of the available
            // height through fillMaxHeight. A scroll state that starts at position 0, remembered
            // across recompositions, is passed to the wrapping call.
            androidx.compose.ui.Modifier modifierScroll = androidx.compose.foundation.e_2.f(androidx.compose.foundation.layout.SizeKt.fillMaxHeight(
                    androidx.compose.foundation.layout.g_2.h(layoutModifier, 0.0f, 1, null), 0.8f),
                    androidx.compose.foundation.ScrollKt.rememberScrollState(0, composerStartRestartGroup, 0, 1), false, null, false, 14,
                    null);
            // The value 10 is reused for the column's own modifier, the name's modifier, the
            // Account row's modifier and the help button's modifier. Changing it moves all four
            // together.
            float f = 10;
            // The trailing int in these d_2.m calls flags defaulted float arguments. 7 (0b0111)
            // passes only the fourth, 13 (0b1101) only the second, 14 (0b1110) only the first.
            androidx.compose.ui.Modifier layoutModifier2 = androidx.compose.foundation.layout.d_2.m(modifierScroll, 0.0f, 0.0f, 0.0f,
                    p2.g_2.f(f), 7, null);
            androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            composerStartRestartGroup.startReplaceableGroup(-483455358);
            // The column lays out its children from the top, each centred horizontally.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> skippableContent = androidx.compose.ui.layout.LayoutKt.materializerOf(layoutModifier2);
            // invalidApplier stops the composition with an error when the applier is not an
            // Applier, before any node is created.
            if (!(composerStartRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // On the first composition a new node is made with the layout-node constructor. On
            // later ones the existing node at this position is reused.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            androidx.compose.runtime.Composer updater = o2_2.a(composerStartRestartGroup);
            // The measure policy and the current composition locals are written onto the node
            // through the updater each time the body runs.
            o2_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            o2_2.c(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            // Materializes the column's modifier chain onto the node before the children are
            // emitted.
            skippableContent.invoke(t1_2.a(t1_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            // This group and the node opened above are closed, in reverse order, after the help
            // button.
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
            Object obj;
            // A null, empty or malformed avatarUrl falls back to the placeholder. With a valid URL
            // the placeholder is still handed to the request builder.
            if (avatarUrl != null && avatarUrl.length() != 0 && URLUtil.isValidUrl(avatarUrl)) {
                // The two branches use different keys and share the single P() after the painter
                // call. Keep both balanced if either branch gains calls.
                composerStartRestartGroup.startReplaceableGroup(691254603);
                // If the image at avatarUrl fails to load, the request's error drawable shows the
                // name placeholder instead. The circle-crop transformation rounds the loaded
                // bitmap itself, on top of the clip applied when it is drawn.
                obj = new coil.request.ImageRequest.Builder(context).data(avatarUrl).error(drawable).transformations(new coil.transform.CircleCropTransformation()).build();
            } else {
                composerStartRestartGroup.startReplaceableGroup(691254856);
                // An invalid or missing URL skips the request entirely, and the remembered
                // placeholder drawable is passed on as the image data.
                obj = drawable;
            }
            // obj, either the request or the drawable, goes into one painter call whose result is
            // a coil AsyncImagePainter. Both branches feed the same call, so it sits after the if.
            coil.compose.AsyncImagePainter painter = q5.f_2.a(obj, null, null, null, 0, composerStartRestartGroup, 8, 30);
            // Closes whichever of the two keyed groups the branch above opened.
            composerStartRestartGroup.endReplaceableGroup();
            androidx.compose.ui.Modifier.Companion companion2 = androidx.compose.ui.Modifier.Companion;
            // The avatar has no content description, and it is clipped to a circle, so even the
            // placeholder drawable is shown round.
            androidx.compose.foundation.ImageKt.Image(painter, null, androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.g_2.r(companion2, p2.g_2.f(80)),
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape()), null, null, 0.0f, null, composerStartRestartGroup, 48, 120);
            // Modifier for the name text, built from the shared value 10.
            androidx.compose.ui.Modifier layoutModifier3 = androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, p2.g_2.f(f), 0.0f,
                    0.0f, 13, null);
            // The Material 3 theme's typography gives the name its style here, and the email and
            // row text their styles further on.
            androidx.compose.material3.MaterialTheme theme = androidx.compose.material3.MaterialTheme.INSTANCE;
            int themeStable = androidx.compose.material3.MaterialTheme.$stable;
            // ((dirty >> 3) & 14) moves userName's slot into the callee's slot 0, and 48 puts 6 in
            // slot 1 for the modifier.
            u1_2.b(userName, layoutModifier3, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography(composerStartRestartGroup, themeStable).getHeadlineSmall(), composerStartRestartGroup,
                    ((dirty >> 3) & 14) | 48, 0, 65532);
            // Modifier for the email text, built with 4 rather than the shared 10.
            androidx.compose.ui.Modifier emailModifier = androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, p2.g_2.f(4), 0.0f,
                    0.0f, 13, null);
            androidx.compose.ui.text.TextStyle emailStyle = theme.getTypography(composerStartRestartGroup, themeStable).getBodyLarge();
            long emailColor = h1_2.b.d();
            // Copied into a final local so SurveyButtonContent can read it; dirty itself is
            // reassigned above.
            final int menuDirty = dirty;
            // (dirty >> 9) & 14 moves email's slot (bits 10 to 12) into slot 0. 432 is 48 + 384,
            // which puts 6 in slots 1 and 2 for the modifier and the fixed color.
            u1_2.b(email, emailModifier, emailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    emailStyle, composerStartRestartGroup, ((dirty >> 9) & 14) | 432, 0, 65528);
            // Row labels are read from string resources on each run of the body.
            String strAccount = androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.menuAccount, composerStartRestartGroup, 0);
            int iconAccount = Drawables.icAccount;
            // Wraps the remembered-value check so the wrapper's slot has its own group. The same
            // group key is used for each callback wrapper in this method.
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            // The parameter was checked with changedInstance above, but here the composer's
            // changed(Object) decides whether the wrapper is rebuilt.
            boolean accountChanged = composerStartRestartGroup.changed(onAccountClicked);
            Object next2 = composerStartRestartGroup.rememberedValue();
            // The forwarding wrapper is rebuilt when the check on onAccountClicked returns true or
            // nothing has been stored yet; otherwise the stored one is reused. The same pattern
            // repeats for every callback below.
            if (accountChanged || next2 == companion.getEmpty()) {
                // The wrapper captures the onAccountClicked parameter itself. A wrapper left over
                // from an earlier run would still call the old callback, which is why it is
                // rebuilt when the callback changes.
                final class AccountClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    AccountClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onAccountClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // A new wrapper is stored in place of the old one, so the next run compares
                // against this callback.
                next2 = new AccountClick();
                composerStartRestartGroup.updateRememberedValue(next2);
            }
            // The Account row gets its own modifier built from the shared value 10. The rows after
            // it pass null and let MenuItem substitute the default.
            composerStartRestartGroup.endReplaceableGroup();
            // 3072 puts 6 in slot 3 for the modifier, and defaults 16 leaves selected at false.
            MenuItem(strAccount, iconAccount, (kotlin.jvm.functions.Function0) next2,
                    androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, p2.g_2.f(f), 0.0f, 0.0f, 13, null),
                    false, composerStartRestartGroup, 3072, 16);
            // The guest check sits inside its own group, so the children after it keep stable
            // positions whether the two extra rows are emitted or not.
            composerStartRestartGroup.startReplaceableGroup(691255669);
            // Guests see only Account, Notifications and Settings among the rows.
            if (!isGuest) {
                // Care team row, shown only for non-guests.
                String strCareTeam = androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.menuCareTeam, composerStartRestartGroup, 0);
                int iconCareTeam = Drawables.icCareTeam;
                composerStartRestartGroup.startReplaceableGroup(1157296644);
                boolean careTeamChanged = composerStartRestartGroup.changed(onCareTeamClicked);
                Object next3 = composerStartRestartGroup.rememberedValue();
                if (careTeamChanged || next3 == companion.getEmpty()) {
                    // Forwards to the onCareTeamClicked captured from this run's arguments.
                    final class CareTeamClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        CareTeamClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onCareTeamClicked.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    // Stored so that later runs reuse this wrapper while onCareTeamClicked stays
                    // the same.
                    next3 = new CareTeamClick();
                    composerStartRestartGroup.updateRememberedValue(next3);
                }
                composerStartRestartGroup.endReplaceableGroup();
                // Defaults 24 (8 + 16) mark both modifier and selected as defaulted. So the null
                // modifier is replaced and the row is unselected.
                MenuItem(strCareTeam, iconCareTeam, (kotlin.jvm.functions.Function0) next3, null, false, composerStartRestartGroup, 0, 24);
                // The row reported to onGalriVikClicked, also shown only for non-guests.
                String strGalriVik = androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.menuGalriVik, composerStartRestartGroup, 0);
                int iconGalriVik = Drawables.icGalriVik;
                composerStartRestartGroup.startReplaceableGroup(1157296644);
                boolean galriVikChanged = composerStartRestartGroup.changed(onGalriVikClicked);
                Object next4 = composerStartRestartGroup.rememberedValue();
                if (galriVikChanged || next4 == companion.getEmpty()) {
                    // Forwards to the onGalriVikClicked captured from this run's arguments.
                    final class GalriVikClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        GalriVikClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onGalriVikClicked.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    next4 = new GalriVikClick();
                    composerStartRestartGroup.updateRememberedValue(next4);
                }
                composerStartRestartGroup.endReplaceableGroup();
                // Same defaults 24 as the Care team row: null modifier replaced, row unselected.
                MenuItem(strGalriVik, iconGalriVik, (kotlin.jvm.functions.Function0) next4, null, false, composerStartRestartGroup,
                        0, 24);
            }
            // Closes the guest group whether or not its body ran.
            composerStartRestartGroup.endReplaceableGroup();
            // Notifications row, shown to guests and non-guests alike.
            String strNotifications = androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.menuNotifications, composerStartRestartGroup, 0);
            int iconNotifications = Drawables.icNotifications;
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean notificationsChanged = composerStartRestartGroup.changed(onNotificationsClicked);
            Object next5 = composerStartRestartGroup.rememberedValue();
            if (notificationsChanged || next5 == companion.getEmpty()) {
                // Forwards to the onNotificationsClicked captured from this run's arguments.
                final class NotificationsClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    NotificationsClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onNotificationsClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                next5 = new NotificationsClick();
                composerStartRestartGroup.updateRememberedValue(next5);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Drawn unselected, with the default modifier.
            MenuItem(strNotifications, iconNotifications, (kotlin.jvm.functions.Function0) next5, null, false, composerStartRestartGroup, 0,
                    24);
            // Settings row, shown to guests and non-guests alike.
            String strSettings = androidx.compose.ui.res.StringResources_androidKt.stringResource(Strings.menuSettings, composerStartRestartGroup, 0);
            int iconSettings = Drawables.icSettings;
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean settingsChanged = composerStartRestartGroup.changed(onSettingsClicked);
            Object next6 = composerStartRestartGroup.rememberedValue();
            if (settingsChanged || next6 == companion.getEmpty()) {
                // Forwards to the onSettingsClicked captured from this run's arguments.
                final class SettingsClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    SettingsClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onSettingsClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                next6 = new SettingsClick();
                composerStartRestartGroup.updateRememberedValue(next6);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // Settings is the only row passed selected = true. 24576 is 6 in slot 4, and defaults
            // 8 still replaces the null modifier.
            MenuItem(strSettings, iconSettings, (kotlin.jvm.functions.Function0) next6, null, true, composerStartRestartGroup, 24576, 8);
            // A spacer between the rows and the buttons below them. Its modifier is built from the
            // column scope and the value 1.0.
            androidx.compose.foundation.layout.SpacerKt.Spacer(b0.o_2.b(columnScope, companion2, 1.0f, false, 2, null), composerStartRestartGroup, 0);
            // The optional survey button sits in its own group, like the guest rows, so the help
            // button keeps a stable position whether the survey button is present or not.
            composerStartRestartGroup.startReplaceableGroup(691256695);
            // survey3 is final so SurveyButtonContent can capture it. survey is reassigned to it
            // so the restart below carries null when surveyText was defaulted.
            final String survey3 = surveyOrNull;
            // A defaulted surveyText becomes null here, so the button appears only when a survey
            // text was really passed. An empty string still shows the button.
            if (survey3 != null) {
                composerStartRestartGroup.startReplaceableGroup(1157296644);
                // The survey callback is wrapped only while the button is shown, so no wrapper is
                // stored when survey3 is null.
                boolean surveyChanged = composerStartRestartGroup.changed(onSurveyClicked);
                Object next7 = composerStartRestartGroup.rememberedValue();
                if (surveyChanged || next7 == companion.getEmpty()) {
                    // Forwards to the onSurveyClicked captured from this run's arguments.
                    final class SurveyClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                        SurveyClick() {
                            super(0);
                        }

                        public final void onClick() {
                            onSurveyClicked.invoke();
                        }

                        @Override
                        public Object invoke() {
                            onClick();
                            return kotlin.Unit.INSTANCE;
                        }
                    }
                    next7 = new SurveyClick();
                    composerStartRestartGroup.updateRememberedValue(next7);
                }
                composerStartRestartGroup.endReplaceableGroup();
                // Cast back to a function type for the TextButton call below.
                kotlin.jvm.functions.Function0 onSurveyClick = (kotlin.jvm.functions.Function0) next7;
                // The button's content lambda. It captures survey3 for the text and menuDirty to
                // pass on surveyText's change bits.
                final class SurveyButtonContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
                    SurveyButtonContent() {
                        super(3);
                    }

                    @Override
                    public Object invoke(Object scope, Object composerArg, Object changedArg) {
                        // Unboxes the generic arguments and hands them to the typed content
                        // method.
                        content((RowScope) scope, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                        return kotlin.Unit.INSTANCE;
                    }

                    /**
                     * Runs inside the button's row scope with the button's own composer and change
                     * flags, not Menu's.
                     */
                    public final void content(RowScope textButtonScope, androidx.compose.runtime.Composer buttonComposer, int buttonChanged) {
                        // 81 covers bits 0, 4 and 6. The body is skipped only when bit 4 is set
                        // and bits 0 and 6 are clear.
                        if ((buttonChanged & 81) == 16 && buttonComposer.getSkipping()) {
                            // Skipping keeps the button text from the previous run.
                            buttonComposer.skipToGroupEnd();
                        } else {
                            // Traced under its own key, separate from Menu's trace.
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventStart(73309639, buttonChanged, -1,
                                        "customviews.compose.Menu.<anonymous>.<anonymous> (Menu.kt:142)");
                            }
                            // (menuDirty >> 15) & 14 moves surveyText's slot (bits 16 to 18) into
                            // slot 0.
                            u1_2.b(survey3, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                    androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(buttonComposer,
                                            androidx.compose.material3.MaterialTheme.$stable).getTitleMedium(),
                                    buttonComposer, (menuDirty >> 15) & 14, 0, 65534);
                            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                                androidx.compose.runtime.ComposerKt.traceEventEnd();
                            }
                        }
                    }
                }
                // The key 73309639 matches the one the content traces with.
                androidx.compose.runtime.internal.ComposableLambda surveyContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composerStartRestartGroup, 73309639, true, new SurveyButtonContent());
                // On this path survey3 is the passed surveyText, so survey is unchanged in value.
                // The assignment keeps both branches setting it.
                survey = survey3;
                // 805306368 is 6 in slot 9 for the content lambda. Defaults 510 (0b111111110)
                // leaves arguments 1 to 8 defaulted.
                androidx.compose.material3.ButtonKt.TextButton(onSurveyClick, null, false, null, null, null, null, null, null,
                        (kotlin.jvm.functions.Function3) surveyContent, composerStartRestartGroup, 805306368, 510);
            } else {
                // Here survey3 is null, so the restart carries null and the next run hides the
                // button again.
                survey = survey3;
            }
            // Closes the survey group whether or not the button was emitted.
            composerStartRestartGroup.endReplaceableGroup();
            // The help button's modifier, built from the shared value 10 with the same trailing 7
            // as the column's own modifier.
            androidx.compose.ui.Modifier helpModifier = androidx.compose.foundation.layout.d_2.m(companion2, 0.0f, 0.0f, 0.0f,
                    p2.g_2.f(f), 7, null);
            // The help wrapper follows the same remember pattern as the rows, keyed on
            // onGetHelpClicked.
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean getHelpChanged = composerStartRestartGroup.changed(onGetHelpClicked);
            Object next8 = composerStartRestartGroup.rememberedValue();
            if (getHelpChanged || next8 == companion.getEmpty()) {
                // Forwards to the onGetHelpClicked captured from this run's arguments.
                final class GetHelpClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    GetHelpClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onGetHelpClicked.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Stored so later runs reuse this wrapper until onGetHelpClicked changes.
                next8 = new GetHelpClick();
                composerStartRestartGroup.updateRememberedValue(next8);
            }
            // The help button's content is a shared singleton lambda rather than one built per
            // run.
            composerStartRestartGroup.endReplaceableGroup();
            // 805306416 adds 48 for the modifier in slot 1. Defaults 508 (0b111111100) lets
            // helpModifier through while arguments 2 to 8 stay defaulted.
            androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) next8, helpModifier, false, null, null, null, null, null, null,
                    MenuSingletons.INSTANCE.getLambda1(), composerStartRestartGroup, 805306416, 508);
            // These closers pair, in reverse order, with y(2058660585), E(), y(-1323940314) and
            // y(-483455358) above. Reordering or dropping one unbalances them.
            composerStartRestartGroup.endReplaceableGroup();
            // Ends the column node begun by startReusableNode, after all its children have been
            // emitted.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart scope is needed, and then no restart lambda
        // is registered.
        ScopeUpdateScope scopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The restart gets the original changed masks with bit 0 set and defaults unchanged.
            // So defaulted parameters are defaulted again rather than frozen at this run's values.
            final androidx.compose.ui.Modifier restartModifier = layoutModifier;
            // When the body ran this is survey3; when it was skipped it is the surveyText passed
            // in.
            final String restartSurvey = survey;
            final class MenuRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                MenuRestart() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer restartComposer, int force) {
                    // Bit 0 set in changed is enough to make the skip test fail, because dirty
                    // starts from changed and the skip test needs bit 0 clear. A restart therefore
                    // always redraws the menu. changed1 is passed without that bit.
                    MenuKt.Menu(restartModifier, userName, avatarUrl, email, isGuest, restartSurvey,
                            onGalriVikClicked, onCareTeamClicked, onNotificationsClicked, onSettingsClicked,
                            onAccountClicked, onSurveyClicked, onGetHelpClicked, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1), defaults);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    recompose((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The scope stores this lambda and calls it to run Menu again with the captured
            // arguments.
            scopeEndRestartGroup.updateScope(new MenuRestart());
        }
    }

    /**
     * One 56dp row with a 40dp icon. itemName is used both as the icon call's second argument and
     * as the row text.
     */
    public static final void MenuItem(
            final String itemName,
            final int icon,
            final kotlin.jvm.functions.Function0<kotlin.Unit> onItemClick, androidx.compose.ui.Modifier modifier, boolean selected, androidx.compose.runtime.Composer composer,
            final int changed, final int defaultsChanged) {
        // Same three-bit slot layout as Menu: itemName in bits 1 to 3, icon 4 to 6, onItemClick 7
        // to 9, modifier 10 to 12, selected 13 to 15.
        int dirty = changed;
        // MenuItem's own restart group, closed by endRestartGroup after the row.
        androidx.compose.runtime.Composer composerStartRestartGroup = composer.startRestartGroup(-929217089);
        // Bit 0 of defaultsChanged is itemName, bit 1 icon and bit 2 onItemClick, in the same
        // order as the parameters. The callers here leave all three unset.
        if ((defaultsChanged & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerStartRestartGroup.changed(itemName) ? 4 : 2) | changed;
        }
        if ((defaultsChanged & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            // icon is an int resource id, compared by value.
            dirty |= composerStartRestartGroup.changed(icon) ? 32 : 16;
        }
        if ((defaultsChanged & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            // As in Menu, the callback is compared by identity, so a new lambda instance forces a
            // redraw.
            dirty |= composerStartRestartGroup.changedInstance(onItemClick) ? 256 : 128;
        }
        // Bit 3 of defaultsChanged is modifier. Menu sets it for every row but Account, so those
        // rows ignore the null they pass.
        int modifierDefault = defaultsChanged & 8;
        androidx.compose.ui.Modifier modifier2;
        // modifier2 takes the passed value on all three paths; the substitution of the default
        // happens only once the body runs.
        if (modifierDefault != 0) {
            dirty |= 3072;
            modifier2 = modifier;
        } else if ((changed & 7168) == 0) {
            modifier2 = modifier;
            dirty |= composerStartRestartGroup.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int selectedDefault = defaultsChanged & 16;
        // Bit 4 of defaultsChanged is selected, which Menu leaves unset only for Settings.
        if (selectedDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerStartRestartGroup.changed(selected) ? 16384 : 8192;
        }
        // 9362 is 2 in each of the five slots, and 46811 is bit 0 plus their 2-bits and 8-bits.
        // This is the same test as in Menu.
        if ((dirty & 46811) == 9362 && composerStartRestartGroup.getSkipping()) {
            // On a skip, modifier2 and selected stay as passed, and the restart re-derives them
            // from defaultsChanged.
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                // A defaulted modifier becomes the empty Modifier.Companion, so the null that Menu
                // passes never reaches the modifier calls.
                modifier2 = androidx.compose.ui.Modifier.Companion;
            }
            // A defaulted selected is false whatever value was passed.
            if (selectedDefault != 0) {
                selected = false;
            }
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-929217089, dirty, -1, "customviews.compose.MenuItem (Menu.kt:167)");
            }
            // The row's modifier is built from modifier2 and 56, the height the doc comment gives.
            androidx.compose.ui.Modifier modifierSize = androidx.compose.foundation.layout.g_2.i(
                    androidx.compose.foundation.layout.g_2.h(modifier2, 0.0f, 1, null), p2.g_2.f(56));
            // Keeps the click wrapper in its own group, in the same way as Menu.
            composerStartRestartGroup.startReplaceableGroup(1157296644);
            boolean clickChanged = composerStartRestartGroup.changed(onItemClick);
            Object next = composerStartRestartGroup.rememberedValue();
            if (clickChanged || next == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                // Forwards to the onItemClick captured from this run's arguments.
                final class ItemClick extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
                    ItemClick() {
                        super(0);
                    }

                    public final void onClick() {
                        onItemClick.invoke();
                    }

                    @Override
                    public Object invoke() {
                        onClick();
                        return kotlin.Unit.INSTANCE;
                    }
                }
                // Stored so that later runs reuse the wrapper until onItemClick changes.
                next = new ItemClick();
                composerStartRestartGroup.updateRememberedValue(next);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // The remembered wrapper is passed with modifierSize into the wrapping call, and the
            // result becomes the row's modifier.
            androidx.compose.ui.Modifier modifierClickable = androidx.compose.foundation.a_2.e(modifierSize, false, null, null,
                    (kotlin.jvm.functions.Function0) next, 7, null);
            androidx.compose.ui.Alignment.Vertical verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            composerStartRestartGroup.startReplaceableGroup(693286680);
            // The row lays out its children from the start, each centred vertically.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composerStartRestartGroup, 48);
            composerStartRestartGroup.startReplaceableGroup(-1323940314);
            androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composerStartRestartGroup.getCurrentCompositionLocalMap();
            androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
            kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> nodeFactory = nodeCompanion.getConstructor();
            kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> skippableContent = androidx.compose.ui.layout.LayoutKt.materializerOf(modifierClickable);
            if (!(composerStartRestartGroup.getApplier() instanceof androidx.compose.runtime.Applier)) {
                androidx.compose.runtime.ComposablesKt.invalidApplier();
            }
            composerStartRestartGroup.startReusableNode();
            // As in Menu, a node is created only on first insertion and reused afterwards.
            if (composerStartRestartGroup.getInserting()) {
                composerStartRestartGroup.createNode(nodeFactory);
            } else {
                composerStartRestartGroup.useNode();
            }
            androidx.compose.runtime.Composer updater = o2_2.a(composerStartRestartGroup);
            // The measure policy and composition locals are written onto the row node each time
            // the body runs.
            o2_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
            o2_2.c(updater, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
            skippableContent.invoke(t1_2.a(t1_2.b(composerStartRestartGroup)), composerStartRestartGroup, 0);
            // This group and the node are closed in reverse order after the text.
            composerStartRestartGroup.startReplaceableGroup(2058660585);
            // (dirty >> 3) & 14 moves icon's slot into slot 0.
            androidx.compose.ui.graphics.painter.Painter iconPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(icon, composerStartRestartGroup, (dirty >> 3) & 14);
            // The icon's modifier uses 24 and 40 and an elevation of 1 when selected and 0
            // otherwise. itemName doubles as the icon's content description.
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // selected items get an elevation of 1dp on the circular icon
            androidx.compose.foundation.ImageKt.Image(iconPainter, itemName,
                    f1.l_2.b(androidx.compose.foundation.layout.g_2.r(androidx.compose.foundation.layout.d_2.m(
                            companion, p2.g_2.f(24), 0.0f, 0.0f, 0.0f, 14, null), p2.g_2.f(40)),
                            p2.g_2.f(selected ? (float) 1 : 0), androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape(), false, 0L, 0L, 28, null),
                    null, null, 0.0f, null, composerStartRestartGroup, ((dirty << 3) & 112) | 8, 120);
            // (dirty & 14) | 48 passes itemName's slot as is. The icon call above instead shifts
            // it into slot 1 with (dirty << 3) & 112.
            u1_2.b(itemName, androidx.compose.foundation.layout.d_2.m(companion, p2.g_2.f(16), 0.0f, 0.0f, 0.0f, 14,
                    null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.material3.MaterialTheme.INSTANCE.getTypography(composerStartRestartGroup,
                            androidx.compose.material3.MaterialTheme.$stable).getTitleMedium(),
                    composerStartRestartGroup, (dirty & 14) | 48, 0, 65532);
            composerStartRestartGroup.endReplaceableGroup();
            // Ends the row node after the icon and the text.
            composerStartRestartGroup.endNode();
            composerStartRestartGroup.endReplaceableGroup();
            composerStartRestartGroup.endReplaceableGroup();
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        // Null here means no restart lambda is registered for this row.
        ScopeUpdateScope scopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeEndRestartGroup != null) {
            // The restart keeps defaultsChanged, so a defaulted modifier or selected is re-derived
            // on the next run.
            final androidx.compose.ui.Modifier restartModifier = modifier2;
            // When the body ran, this is the already-derived value: false if selected was
            // defaulted.
            final boolean restartSelected = selected;
            final class MenuItemRestart extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                MenuItemRestart() {
                    super(2);
                }

                public final void recompose(androidx.compose.runtime.Composer restartComposer, int force) {
                    // Bit 0 set in changed makes the skip test fail, because dirty starts from
                    // changed and the skip test needs bit 0 clear, so a restarted row always
                    // redraws.
                    MenuKt.MenuItem(itemName, icon, onItemClick, restartModifier, restartSelected, restartComposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaultsChanged);
                }

                @Override
                public Object invoke(Object composerArg, Object forceArg) {
                    recompose((androidx.compose.runtime.Composer) composerArg, ((Number) forceArg).intValue());
                    return kotlin.Unit.INSTANCE;
                }
            }
            // The scope calls this lambda to run MenuItem again with the captured arguments.
            scopeEndRestartGroup.updateScope(new MenuItemRestart());
        }
    }
}
