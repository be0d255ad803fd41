package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt as f0_2
import androidx.compose.ui.platform.LocalSoftwareKeyboardController as p1_2
import androidx.compose.ui.platform.CompositionLocalsKt as w0_2
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import app.avatar.AvatarView
import androidx.compose.foundation.layout.BoxScopeInstance as j_2
import androidx.compose.foundation.layout.ColumnScope as o_2
import androidx.compose.foundation.layout.RowKt as q0_2
import androidx.compose.foundation.layout.RowScopeInstance as s0_2
import androidx.compose.foundation.layout.SpacerKt as u0_2
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
import customviews.compose.PopupPickerData
import customviews.compose.PopupPickerOutlineTextField
import androidx.compose.foundation.text.KeyboardActionScope as a0_2
import androidx.compose.ui.text.input.KeyboardCapitalization as y_2
import androidx.compose.material.TextFieldDefaults as c3_2
import androidx.compose.material.IconKt as g1_2
import androidx.compose.material.TextKt as j3_2
import androidx.compose.material.OutlinedTextFieldKt as s1_2
import androidx.compose.material.ExposedDropdownMenuBoxScope as t0_2
import androidx.compose.material.ExposedDropdownMenu_androidKt as v0_2
import androidx.compose.material.ProgressIndicatorKt as v1_2
import androidx.compose.ui.unit.TextUnitKt as s_2
import androidx.compose.runtime.SnapshotStateKt as b2_2
import androidx.compose.runtime.Composer as k_2
import androidx.compose.runtime.RecomposeScopeImplKt as l1_2
import androidx.compose.runtime.ComposerKt as m_2
import androidx.compose.runtime.Updater as o2_2
import androidx.compose.runtime.SkippableUpdater as t1_2
import androidx.compose.ui.layout.LayoutKt as v_2

/**
 * Draws the wearer profile form. navController and oobeViewModel may be null; every use of them
 * below is a null-safe call, so with null those steps do nothing.
 */
fun UniversalWearerProfile(
    navController: NavController?,
    oobeViewModel: MirodorOobeViewModel?,
    viewModel: UniversalWearerProfileViewModel,
    onContactUsClicked: () -> Unit,
    composer: k_2,
    changed: Int
) {
    val composer2 = composer.i(-551600051)
    if (m_2.K()) {
        m_2.V(
            -551600051,
            changed,
            -1,
            "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile (UniversalWearerProfileFragment.kt:88)"
        )
    }
    // The 18dp spacing is reused as the inner column's vertical arrangement further down.
    val columnSpacing = p2.g_2.f(18f)
    // The cast is non-null, so a null state value throws here instead of drawing an empty form.
    val universalProfileState = b2_2.b(
        viewModel.uiStateFlow,
        null,
        composer2,
        8,
        1
    ).value as UniversalWearerProfileUIState
    val context = composer2.Q(f0_2.g()) as Context
    // View events are handled by ProfileEventCollector with the context read just above, so
    // navigation and toasts use this screen's context.
    r0.f0_2.f(
        viewModel.eventFlow,
        { viewModel.eventFlow.collect(ProfileEventCollector(context, oobeViewModel, navController)) },
        composer2,
        72
    )
    // loading is read only when an oobeViewModel exists; otherwise it stays null and the
    // collection below finds nothing to collect.
    val liveData = if (oobeViewModel != null) oobeViewModel.loading else null
    composer2.y(-390315877)
    val loading = if (liveData == null) null else z0.a_2.b(liveData, composer2, 8)
    composer2.P()
    // ToggleCollector calls saveProfile on every true value from oobeViewModel.loading; false
    // values are ignored.
    r0.f0_2.f(
        loading,
        { oobeViewModel?.loading?.asFlow()?.collect(ToggleCollector(viewModel)) },
        composer2,
        64
    )
    val focusManager = composer2.Q(w0_2.f()) as g1.f_2
    val myKeyboardController = p1_2.a_5.b(composer2, p1_2.c)
    composer2.y(733328855)
    val companion = d1.g_2.c0_3
    val topCenter = d1.b_2.a.o()
    val defaultMinSize = false
    val rememberBoxMeasurePolicy = b0.h_2.h(topCenter, defaultMinSize, composer2, 0)
    composer2.y(-1323940314)
    val currentCompositionLocalMap = composer2.p()
    val companion2 = x1.g_2.p0
    val constructor = companion2.a()
    val materializerOf = v_2.b(companion)
    if (composer2.k() !is r0.e_2) {
        r0.h_2.c()
    }
    composer2.E()
    if (composer2.g()) {
        composer2.H(constructor)
    } else {
        composer2.r()
    }
    val boxComposer = o2_2.a(composer2)
    o2_2.c(boxComposer, rememberBoxMeasurePolicy, companion2.d())
    o2_2.c(boxComposer, currentCompositionLocalMap, companion2.f())
    materializerOf.C0(t1_2.a(t1_2.b(composer2)), composer2, 0)
    composer2.y(2058660585)
    val boxScope = j_2.a
    composer2.y(1639425251)
    // The dialog exists only while the alert state is not NONE, so every other status shows it.
    if (universalProfileState.getAlertDialogState() != ProfileUpdateStatus.NONE) {
        val confirmAction = { viewModel.clearError() }
        val composable = UniversalWearerProfileComposables
        val mainButton = y0.c_2.b(
            composer2,
            -1906397804,
            true
        ) { composer2: k_2, activityScope: Int ->
            if ((activityScope and 11) == 2 && composer2.j()) {
                composer2.J()
            } else {
                if (m_2.K()) {
                    m_2.V(-1906397804, activityScope, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:149)")
                }
                val rowModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.m(d1.g_2.c0_3, p2.g_2.f(8f), 0f, p2.g_2.f(8f), p2.g_2.f(4f), 2, null), 0f, 1, null)
                val focusManager3 = focusManager
                // formattedContactUsString holds the view model and colorScheme3 holds the contact
                // callback; both are passed on unchanged to the two button actions.
                val formattedContactUsString = viewModel
                val colorScheme3 = onContactUsClicked
                composer2.y(693286680)
                val rowPolicy = q0_2.a(b0.f_2.a.c(), d1.b_2.a.l(), composer2, 6)
                composer2.y(-1323940314)
                val rowLocalMap = composer2.p()
                val rowConstructor = companion2.a()
                val rowMaterializer = v_2.b(rowModifier)
                if (composer2.k() !is r0.e_2) {
                    r0.h_2.c()
                }
                composer2.E()
                if (composer2.g()) {
                    composer2.H(rowConstructor)
                } else {
                    composer2.r()
                }
                val rowComposer = o2_2.a(composer2)
                o2_2.c(rowComposer, rowPolicy, companion2.d())
                o2_2.c(rowComposer, rowLocalMap, companion2.f())
                rowMaterializer.C0(t1_2.a(t1_2.b(composer2)), composer2, 0)
                composer2.y(2058660585)
                val rowScope = s0_2.a
                // Calls the focus manager, then clears the error.
                l0.j_2.c(
                    ConfirmAction(focusManager3, formattedContactUsString),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composable.confirmButtonContent(),
                    composer2,
                    805306368,
                    510
                )
                // Calls the focus manager, then the contact callback, then clears the error, so
                // the callback runs while the error is still set.
                l0.j_2.c(
                    ConfirmAndContactAction(focusManager3, colorScheme3, formattedContactUsString),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    composable.contactUsButtonContent(),
                    composer2,
                    805306368,
                    510
                )
                composer2.P()
                composer2.t()
                composer2.P()
                composer2.P()
                if (m_2.K()) {
                    m_2.U()
                }
            }
        }
        val mainButtonTextValue = UniversalWearerProfileComposables.dialogDismissButton()
        val dismissButton = y0.c_2.b(
            composer2,
            1927250327,
            true
        ) { composer2: k_2, activityScope: Int ->
            if ((activityScope and 11) == 2 && composer2.j()) {
                composer2.J()
            } else {
                if (m_2.K()) {
                    m_2.V(1927250327, activityScope, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:135)")
                }
                u0_2.a(androidx.compose.foundation.layout.d_2.m(d1.g_2.c0_3, 0f, 0f, 0f, p2.g_2.f(12f), 7, null), composer2, 6)
                // Only the internet and registration statuses have message text; any other status
                // shown in the dialog gets an empty body.
                val valueOf = when (universalProfileState.getAlertDialogState()) {
                    ProfileUpdateStatus.INTERNET_ERRROR -> {
                        composer2.y(-1533386836)
                        val stringResource = a2.g_2.b(R.string.internet_error_body_text, composer2, 0)
                        composer2.P()
                        stringResource
                    }
                    ProfileUpdateStatus.REGISTRATION_ERROR -> {
                        composer2.y(-1533386709)
                        val stringResource2 = a2.g_2.b(R.string.registration_failed_error_body_text, composer2, 0)
                        composer2.P()
                        stringResource2
                    }
                    else -> {
                        composer2.y(-290345026)
                        composer2.P()
                        ""
                    }
                }
                j3_2.b(
                    valueOf,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer2,
                    0,
                    0,
                    131070
                )
                if (m_2.K()) {
                    m_2.U()
                }
            }
        }
        l0.c_2.b(confirmAction, mainButton, null, mainButtonTextValue, dismissButton, null, 0L, 0L, null, composer2, 27696, 484)
    }
    composer2.P()
    composer2.y(1639426975)
    // The progress indicator is drawn in the outer box, over the form, only while the state
    // reports loading.
    if (universalProfileState.isLoading()) {
        v1_2.a(
            boxScope.b(
                companion,
                d1.b_2.a.e()
            ),
            0L,
            0.0f,
            0L,
            0,
            composer2,
            0,
            30
        )
    }
    composer2.P()
    composer2.y(-483455358)
    val arrangement = b0.f_2.a
    val vertical = arrangement.g()
    val horizontal = d1.b_2.a.k()
    val columnMeasurePolicy = b0.n_2.a(vertical, horizontal, composer2, 0)
    composer2.y(-1323940314)
    val currentCompositionLocalMap2 = composer2.p()
    val constructor2 = companion2.a()
    val materializerOf2 = v_2.b(companion)
    if (composer2.k() !is r0.e_2) {
        r0.h_2.c()
    }
    composer2.E()
    if (composer2.g()) {
        composer2.H(constructor2)
    } else {
        composer2.r()
    }
    val columnComposer = o2_2.a(composer2)
    o2_2.c(columnComposer, columnMeasurePolicy, companion2.d())
    o2_2.c(columnComposer, currentCompositionLocalMap2, companion2.f())
    materializerOf2.C0(t1_2.a(t1_2.b(composer2)), composer2, 0)
    composer2.y(2058660585)
    val columnScope = b0.p_2.a
    val horizontal2 = d1.b_2.a.g()
    val verticalArrangement = arrangement.n(columnSpacing)
    val modifier = androidx.compose.foundation.e_2.f(
        o_2.b(
            columnScope,
            androidx.compose.foundation.layout.g_2.h(companion, 0f, 1, null),
            1f,
            false,
            2,
            null
        ),
        androidx.compose.foundation.e_2.c(0, composer2, 0, 1),
        false,
        null,
        false,
        14,
        null
    )
    composer2.y(-483455358)
    val columnMeasurePolicy2 = b0.n_2.a(verticalArrangement, horizontal2, composer2, 54)
    composer2.y(-1323940314)
    val currentCompositionLocalMap3 = composer2.p()
    val constructor3 = companion2.a()
    val materializerOf3 = v_2.b(modifier)
    if (composer2.k() !is r0.e_2) {
        r0.h_2.c()
    }
    composer2.E()
    if (composer2.g()) {
        composer2.H(constructor3)
    } else {
        composer2.r()
    }
    val innerColumnComposer = o2_2.a(composer2)
    o2_2.c(innerColumnComposer, columnMeasurePolicy2, companion2.d())
    o2_2.c(innerColumnComposer, currentCompositionLocalMap3, companion2.f())
    materializerOf3.C0(t1_2.a(t1_2.b(composer2)), composer2, 0)
    composer2.y(2058660585)
    val subheadText = a2.g_2.b(R.string.universal_profile_subhead, composer2, 0)
    val type = s_2.f(24)
    j3_2.b(
        subheadText,
        androidx.compose.foundation.layout.d_2.m(companion, 0f, p2.g_2.f(32f), 0f, 0f, 13, null),
        0L,
        type,
        null,
        null,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer2,
        3120,
        0,
        131060
    )
    val avatarUrl = viewModel.getAvatarUrl()
    // The avatar always gets the CHILD profile type on this screen.
    val profileType = ProfileType.CHILD
    val onAvatarUrlChanged = { url: String -> viewModel.onAvatarUrlChanged(url) }
    val plus = androidx.compose.foundation.layout.d_2.m(companion, 0f, p2.g_2.f(24f), 0f, 0f, 13, null)
    composer2.y(1419164031)
    // The editing subhead with the display name is built only while editing; otherwise null is
    // passed to AvatarView.
    val listenerWrapper = if (universalProfileState.isEditing()) a2.g_2.c(R.string.universal_profile_editing_subhead_with_first_name, arrayOf<Any?>(viewModel.getDisplayName()), composer2, 64) else null
    composer2.P()
    AvatarView(avatarUrl, navController, profileType, onAvatarUrlChanged, plus, listenerWrapper, composer2, 25024, 0)
    val text = viewModel.getName()
    val message = universalProfileState.isNameError()
    val modifier2 = androidx.compose.foundation.layout.d_2.m(companion, 0f, p2.g_2.f(32f), 0f, 0f, 13, null)
    val keyboardCommonType = c3_2.a
    val outlinedTextFieldModifier = androidx.compose.foundation.layout.g_2.x(modifier2, keyboardCommonType.d(), keyboardCommonType.d())
    val keyboardActions = i0.c0_2(
        y_2.a.d(),
        false,
        0,
        0,
        14,
        null
    )
    // The keyboard controller may be null, and then only the focus manager call runs.
    val password = i0.b0_2(
        { _: a0_2 ->
            myKeyboardController?.b()
            g1.f_2.a(focusManager, false, 1, null)
        },
        null,
        null,
        null,
        null,
        null,
        62,
        null
    )
    val name = { newName: String ->
        viewModel.onNameChanged(newName)
    }
    val composable2 = UniversalWearerProfileComposables
    val visualTransformation = y0.c_2.b(
        composer2,
        -1226796092,
        true
    ) { composer2: k_2, activityScope: Int ->
        if ((activityScope and 11) == 2 && composer2.j()) {
            composer2.J()
        } else {
            if (m_2.K()) {
                m_2.V(-1226796092, activityScope, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:227)")
            }
            // The name field's trailing icon appears only when there is a name error; otherwise
            // the slot stays empty.
            if (universalProfileState.isNameError()) {
                g1_2.b(n0.o_2.a(m0.a_2.a_3.a), "Trailing icon for error", null, 0L, composer2, 48, 12)
            }
            if (m_2.K()) {
                m_2.U()
            }
        }
    }
    s1_2.a(
        text,
        name,
        outlinedTextFieldModifier,
        false,
        false,
        null,
        composable2.nameLabel(),
        composable2.namePlaceholder(),
        null,
        visualTransformation,
        message,
        null,
        keyboardActions,
        password,
        true,
        0,
        0,
        null,
        null,
        null,
        composer2,
        819462144,
        24960,
        1018168
    )
    // Order matters: the change handler below and NameListFormatter read index 0 as the month and
    // index 1 as the year. The year picker starts at the last index of getBirthYears().
    val boxUI = listOf(
        PopupPickerData(
            viewModel.getBirthMonth(),
            viewModel.getMonthNames(),
            false
        ),
        PopupPickerData(
            viewModel.getBirthYear(),
            viewModel.getBirthYears(),
            true,
            viewModel.getBirthYears().lastIndex
        )
    )
    // The label and the hint use the same string resource.
    val dateOfBirthLabel = a2.g_2.b(R.string.universal_profile_date_of_birth, composer2, 0)
    val dateOfBirthHint = a2.g_2.b(R.string.universal_profile_date_of_birth, composer2, 0)
    // One error icon covers the whole date field when either the month or the year is in error;
    // otherwise the expand indicator follows expanded.
    val eventValue = { expanded: Boolean, composer2: k_2, activityScope: Int ->
        var dirty = activityScope
        if ((activityScope and 14) == 0) {
            dirty = dirty or (if (composer2.a(expanded)) 4 else 2)
        }
        if ((dirty and 91) == 18 && composer2.j()) {
            composer2.J()
        } else {
            if (m_2.K()) {
                m_2.V(-1457946636, dirty, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:258)")
            }
            if (universalProfileState.isBirthMonthError() || universalProfileState.isBirthYearError()) {
                composer2.y(-1686181079)
                g1_2.b(n0.o_2.a(m0.a_2.a_3.a), "Trailing icon for error", null, 0L, composer2, 48, 12)
            } else {
                composer2.y(-1686180869)
                l0.u0_2.a_5.a(expanded, null, composer2, (dirty and 14) or (l0.u0_2.b_5 shl 6), 2)
            }
            composer2.P()
            if (m_2.K()) {
                m_2.U()
            }
        }
    }
    val finalComposeObject = y0.c_2.b(composer2, -1457946636, true, eventValue)
    // Needs at least two entries, month first and year second. A shorter list throws
    // IndexOutOfBoundsException.
    val textPopupPickerOutlineTextField = { newData: List<String> ->
        viewModel.onBirthMonthChanged(newData[0])
        viewModel.onBirthYearChanged(newData[1])
    }
    PopupPickerOutlineTextField(
        universalProfileState.isBirthMonthError() || universalProfileState.isBirthYearError(),
        boxUI,
        dateOfBirthLabel,
        dateOfBirthHint,
        null,
        finalComposeObject,
        textPopupPickerOutlineTextField,
        NameListFormatter,
        null,
        composer2,
        (PopupPickerData.e shl 3) or 0xc30000,
        272
    )
    // selected holds the special-needs dropdown's open flag and starts as false.
    // FocusChangeHandler, DismissDropdownAction, SelectOptionAction and onExpandedChange all write
    // it.
    composer2.y(-492369756)
    var remembered = composer2.z()
    val companion3 = k_2.a
    if (remembered == companion3.a()) {
        remembered = b2_2.h(false, null, 2, null)
        composer2.s(remembered)
    }
    composer2.P()
    val selected = remembered as r0.w0_2<Boolean>
    // Flips the flag and calls the focus manager only when the result is closed. Opening leaves
    // focus where it is.
    val onExpandedChange = { _: Boolean ->
        setExpanded(selected, !isExpanded(selected))
        if (!isExpanded(selected)) {
            focusManager.c(true)
        }
    }
    val menuBoxContent = { menuBoxScope: t0_2, composer2: k_2, activityScope: Int ->
        if (m_2.K()) {
            m_2.V(-1498690875, activityScope, -1, "com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfile.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UniversalWearerProfileFragment.kt:282)")
        }
        val specialNeed = viewModel.getSpecialNeed()
        val companion4 = d1.g_2.c0_3
        val textFieldDefaults = c3_2.a
        val sizedModifier = androidx.compose.foundation.layout.g_2.x(companion4, textFieldDefaults.d(), textFieldDefaults.d())
        composer2.y(1157296644)
        val stateChanged = composer2.R(selected)
        var focusHandler = composer2.z()
        if (stateChanged || focusHandler == k_2.a.a()) {
            focusHandler = FocusChangeHandler(selected)
            composer2.s(focusHandler)
        }
        composer2.P()
        val focusModifier = androidx.compose.ui.focus.b_2.a(sizedModifier, focusHandler as (g1.m_2) -> Unit)
        val fieldEnabled = !isExpanded(selected)
        val isSpecialNeedsError = universalProfileState.isSpecialNeedsError()
        val onValueChange = NoOpTextListener
        val composable3 = UniversalWearerProfileComposables
        s1_2.a(
            specialNeed,
            onValueChange,
            focusModifier,
            fieldEnabled,
            true,
            null,
            composable3.specialNeedsLabel(),
            composable3.specialNeedsPlaceholder(),
            null,
            y0.c_2.b(composer2, 1201772142, true, ErrorTrailingIconContent(universalProfileState, selected)),
            isSpecialNeedsError,
            null,
            null,
            null,
            true,
            0,
            0,
            null,
            null,
            null,
            composer2,
            819486768,
            24576,
            1030432
        )
        menuBoxScope.b(
            isExpanded(selected),
            DismissDropdownAction(focusManager, selected),
            null,
            y0.c_2.b(composer2, -965865453, true, DropdownOptions(viewModel, focusManager, selected)),
            composer2,
            35840,
            4
        )
        if (m_2.K()) {
            m_2.U()
        }
    }
    v0_2.a(
        isExpanded(selected),
        onExpandedChange,
        null,
        y0.c_2.b(composer2, -1498690875, true, menuBoxContent),
        composer2,
        3072,
        4
    )
    composer2.P()
    composer2.t()
    composer2.P()
    composer2.P()
    val bottomStart = d1.b_2.a.j()
    val bottomModifier = androidx.compose.foundation.layout.g_2.h(companion, 0f, 1, null)
    composer2.y(-483455358)
    val rowMeasurePolicy = b0.n_2.a(arrangement.g(), bottomStart, composer2, 48)
    composer2.y(-1323940314)
    val currentCompositionLocalMap4 = composer2.p()
    val constructor4 = companion2.a()
    val materializerOf4 = v_2.b(bottomModifier)
    if (composer2.k() !is r0.e_2) {
        r0.h_2.c()
    }
    composer2.E()
    if (composer2.g()) {
        composer2.H(constructor4)
    } else {
        composer2.r()
    }
    val bottomColumnComposer = o2_2.a(composer2)
    o2_2.c(bottomColumnComposer, rowMeasurePolicy, companion2.d())
    o2_2.c(bottomColumnComposer, currentCompositionLocalMap4, companion2.f())
    materializerOf4.C0(t1_2.a(t1_2.b(composer2)), composer2, 0)
    composer2.y(2058660585)
    // normalizationFactor holds the Next button's enabled flag. The button is disabled while
    // loading, which blocks a second submit during a save.
    val normalizationFactor = !universalProfileState.isLoading()
    val endPadding = p2.g_2.f(24f)
    val currentContext = p2.g_2.f(24f)
    val modifier3 = androidx.compose.foundation.layout.d_2.m(companion, 0f, p2.g_2.f(24f), endPadding, currentContext, 1, null)
    val buttonTextValue2 = UniversalWearerProfileComposables.nextButtonContent()
    l0.j_2.a({ viewModel.onNextClicked() }, modifier3, normalizationFactor, null, null, null, null, null, null, buttonTextValue2, composer2, 805306368, 504)
    composer2.P()
    composer2.t()
    composer2.P()
    composer2.P()
    composer2.P()
    composer2.t()
    composer2.P()
    composer2.P()
    composer2.P()
    composer2.t()
    composer2.P()
    composer2.P()
    if (m_2.K()) {
        m_2.U()
    }
    val endRestartGroup = composer2.l()
    if (endRestartGroup != null) {
        endRestartGroup.a { composer2: k_2, _: Int ->
            UniversalWearerProfile(navController, oobeViewModel, viewModel, onContactUsClicked, composer2, l1_2.a(changed or 1))
        }
    }
}

/**
 * Reads and writes the dropdown's open flag. All the dropdown actions go through these two
 * helpers.
 */
fun isExpanded(state: r0.w0_2<Boolean>): Boolean = state.value

fun setExpanded(state: r0.w0_2<Boolean>, expanded: Boolean) {
    state.value = expanded
}
