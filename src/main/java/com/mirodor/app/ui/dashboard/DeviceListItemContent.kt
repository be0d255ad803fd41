/*
 * Composes one page of the dashboard's horizontal device pager. Given a page index, it reads the
 * matching TrackingDeviceViewModel, turns its display state into colors, texts and alert states,
 * and emits a card inside two nested boxes. Online devices get the full device card, wired to
 * view-model and emergency-mode callbacks; offline devices get an invitation card or an
 * unregistered card, depending on the device source. The card's size factor follows the pager's
 * current page and offset, which a remembered graphics-layer block reads. Every group and node
 * opened on the composer is closed again at the end, in reverse order of opening.
 */
package com.mirodor.app.ui.dashboard

import a2.colorResource
import a2.painterResource
import a2.stringResource
import android.content.Context
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import app.alertmanager.TrackingMode
import b0.BoxScopeInstance
import b0.rememberBoxMeasurePolicy
import com.mirodor.app.R
import com.mirodor.app.ui.common.DeviceModel
import com.mirodor.app.ui.common.DeviceStatusInfo
import com.mirodor.app.ui.common.TrackingDeviceViewModel
import com.mirodor.util.resolveText
import customviews.compose.AlertState2
import customviews.compose.CardOnMapDeviceCardPhase1
import customviews.compose.CardOnMapUnregisteredCard
import customviews.compose.CareTeamInviteCard
import customviews.compose.FancyTextData
import customviews.compose.FollowMeState
import customviews.compose.ShortTermStatusText
import d1.Alignment
import d1.Modifier
import e0.PagerState
import p2.dp
import q2.lerp
import r0.Applier
import r0.Composer
import r0.SkippableUpdater
import r0.Updater
import r0.invalidApplier
import r0.isTraceInProgress
import r0.traceEventEnd
import r0.traceEventStart
import r0.w0_2
import v1.materializerOf
import vs.DeviceType
import wy.ObjectRef
import x1.ComposeUiNode

/**
 * Used as a function of page index, composer and change flags, and each call composes the card for
 * devices[index].
 */
internal class DeviceListItemContent(
    private val devices: List<TrackingDeviceViewModel>,
    private val context: Context,
    private val listState: PagerState,
    private val onBeforeAction: () -> Unit,
    private val viewModel: OneMapDashboardViewModel,
    private val alertVisibleRef: ObjectRef<w0_2<Boolean>>,
    private val emergencyModeViewModel: EmergencyModeViewModel,
) : (Int, Composer, Int) -> Unit {

    override fun invoke(index: Int, composer: Composer, composerValue: Int) {
        var localComposerValue = composerValue
        // When the caller has not already classified the index argument, the composer is asked
        // whether it changed, and 4 is recorded in the flags if it did and 2 if it did not.
        if ((localComposerValue and 14) == 0) {
            localComposerValue = localComposerValue or if (composer.changed(index)) 4 else 2
        }
        // The whole body is skipped, keeping the previous output, only when the masked flags equal
        // 18 and the composer is in skipping mode.
        if ((localComposerValue and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events bracket the body only while a trace is running, and the matching end call
        // is at the very bottom.
        if (isTraceInProgress()) {
            traceEventStart(
                1678260167,
                localComposerValue,
                -1,
                "com.mirodor.app.ui.dashboard.OneMapDashboard.<anonymous>.<anonymous>.<anonymous> (OneMapDashboardFragment.kt:912)"
            )
        }

        // This throws if index is outside devices, so the pager must not have more pages than the
        // list has entries.
        val deviceItem = devices[index]
        // Each display property comes from its own buildDisplayState() call, and each resource id
        // is turned into a color through the composer.
        val backgroundColor = colorResource(
            deviceItem.buildDisplayState().backgroundColor, composer,
            0
        )
        val statusTitle = deviceItem.buildDisplayState().line1Text.resolveText()
        val statusTitleColor = colorResource(
            deviceItem.buildDisplayState().liveModeColorRes, composer,
            0
        )
        // The title is resolved to a string, but the second line keeps its raw text, and the
        // second line is colored with the status bar color.
        val statusDesc = deviceItem.buildDisplayState().line2Text
        val statusBackgroundColor = colorResource(
            deviceItem.buildDisplayState().statusBarColorRes,
            composer,
            0
        )
        val line1Data = FancyTextData(statusTitle, statusTitleColor)
        val line2Data = FancyTextData(statusDesc, statusBackgroundColor)

        // The ring and light icon states use the same display mode, each with its own pin
        // resource.
        val deviceIconRingState = createAlertState(
            deviceItem.ringState,
            context,
            deviceItem.buildDisplayState().displayMode,
            deviceItem.buildDisplayState().ringPinResId,
            composer,
            72
        )
        val deviceIconAlertState = createAlertState(
            deviceItem.lightState,
            context,
            deviceItem.buildDisplayState().displayMode,
            deviceItem.buildDisplayState().lightPinResId,
            composer,
            72
        )
        val shortTermStatus = deviceItem.shortTermStatus
        composer.startReplaceableGroup(-32603736)
        // A missing short-term status gives null and loads no resources, and the enclosing group
        // keeps the two outcomes apart in the composition.
        val stStatus: ShortTermStatusText? = if (shortTermStatus == null) {
            null
        } else {
            val text = stringResource(shortTermStatus.text, composer, 0)
            // The optional text color and end icon are each read inside their own group, so
            // whether they are present does not shift the slots used by the calls after them.
            composer.startReplaceableGroup(-32603579)
            val textColor = shortTermStatus.textColorRes?.let { color ->
                colorResource(color, composer, 0)
            }
            composer.endReplaceableGroup()
            val containerColor = shortTermStatus.statusBackgroundColor
            composer.startReplaceableGroup(-32603354)
            val endDrawable = shortTermStatus.endIcon?.let { resId ->
                painterResource(resId, composer, 0)
            }
            composer.endReplaceableGroup()
            // The start icon is always the info drawable, and the status name is reused as the
            // tag.
            val startDrawable = painterResource(R.drawable.ic_dashboard_info, composer, 0)
            val tag = shortTermStatus.name
            ShortTermStatusText(
                text = text,
                textColor = textColor,
                containerColor = containerColor,
                endDrawable = endDrawable,
                startDrawable = startDrawable,
                tag = tag
            )
        }
        composer.endReplaceableGroup()
        // Cards shrink as they move away from the current page.
        composer.startReplaceableGroup(511388516)
        // The scale block is remembered with the pager state and the index as keys. It is rebuilt
        // only when either key changes or nothing is stored yet; otherwise the stored lambda is
        // handed back.
        val layerKeysChanged = composer.changed(listState) or composer.changed(index as Any)
        var layerBlock = composer.rememberedValue()
        if (layerKeysChanged || layerBlock == Composer.Empty) {
            // The block reads currentPage and currentPageOffsetFraction each time it runs, not
            // when it is built. Example: current page 2, offset fraction 0.5 and index 3 give |2 -
            // 3 + 0.5| = 0.5, which stays 0.5 after clamping, so 1 - 0.5 = 0.5 goes to lerp
            // between 0.9 and 1.0 for both layer setters. Any offset of 1 or more clamps, so it
            // passes a fraction of 0.
            layerBlock = { layer: GraphicsLayerScope ->
                val pageOffset =
                    Math.abs(listState.currentPage - index + listState.currentPageOffsetFraction)
                layer.s(lerp(0.9f, 1.0f, 1.0f - pageOffset.coerceIn(0.0f, 1.0f)))
                layer.y(lerp(0.9f, 1.0f, 1.0f - pageOffset.coerceIn(0.0f, 1.0f)))
            }
            composer.updateRememberedValue(layerBlock)
        }
        composer.endReplaceableGroup()
        // Every card is 300 dp wide whatever its content, and the remembered block is applied as
        // its graphics layer.
        val cardModifier = Modifier.width(
            300.dp
        ).graphicsLayer(layerBlock as GraphicsLayerScope.() -> Unit)
        // The click lambdas below capture these locals.
        val onBefore = onBeforeAction
        val model = viewModel
        val isAlertVisible = alertVisibleRef
        val emergencyModeState = emergencyModeViewModel
        composer.startReplaceableGroup(733328855)
        // To set up the outer box, a measure policy aligned to the top start is remembered, then
        // the current composition locals and a materializer for the card modifier are gathered for
        // the node.
        val boxMeasureP =
            rememberBoxMeasurePolicy(Alignment.TopStart, false, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val compositionRoot =
            composer.currentCompositionLocalMap
        val constructor = ComposeUiNode.Constructor
        val modifierSetter =
            materializerOf(cardModifier)
        // Node work goes ahead only when the composer's applier is an Applier; otherwise
        // invalidApplier is called.
        if (composer.applier !is Applier<*>) invalidApplier()
        composer.startReusableNode()
        // On first insertion a new node is created through the constructor; on recomposition the
        // node already at this slot is reused. The updater then writes the measure policy and
        // composition locals onto it.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(
            boxMeasureP,
            ComposeUiNode.SetMeasurePolicy
        )
        updater.set(
            compositionRoot,
            ComposeUiNode.SetResolvedCompositionLocals
        )
        // The materialized modifier, which carries the fixed width and the scale layer, is applied
        // last.
        modifierSetter.invoke(
            SkippableUpdater<ComposeUiNode>(composer),
            composer,
            0
        )
        composer.startReplaceableGroup(2058660585)
        val boxScope = BoxScopeInstance
        // Both follow-me actions run onBefore first. The click selects the device, and the place
        // action requests a fence range for the device's display name.
        val followMeData = FollowMeState(
            onFollowMeClick = {
                onBefore()
                model.onDeviceSelected(deviceItem)
            },
            onFollowMePlaceSet = {
                onBefore()
                model.onFenceRangeRequested(deviceItem.displayName)
            },
            showTrustedPlaceView = deviceItem.buildDisplayState().hasTrustedPlace,
            followMeLoading = deviceItem.isLocating,
            isShowLocating = deviceItem.isUpdating
        )
        // The inner box is aligned inside the outer one through the box scope and is built with
        // the same steps as the outer box.
        val modifier = with(boxScope) {
            Modifier.align(Alignment.b())
        }
        composer.startReplaceableGroup(733328855)
        val boxMeasurePolicy2 = rememberBoxMeasurePolicy(
            Alignment.TopStart,
            false,
            composer,
            0
        )
        composer.startReplaceableGroup(-1323940314)
        val compositionRoot2 =
            composer.currentCompositionLocalMap
        val constructor2 = ComposeUiNode.Constructor
        val modifierSetter2 = materializerOf(
            modifier
        )
        if (composer.applier !is Applier<*>) invalidApplier()
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor2)
        } else {
            composer.useNode()
        }
        val updater2 = Updater<ComposeUiNode>(composer)
        updater2.set(
            boxMeasurePolicy2,
            ComposeUiNode.SetMeasurePolicy
        )
        updater2.set(
            compositionRoot2,
            ComposeUiNode.SetResolvedCompositionLocals
        )
        modifierSetter2.invoke(
            SkippableUpdater<ComposeUiNode>(composer),
            composer,
            0
        )
        composer.startReplaceableGroup(2058660585)
        // Online devices get the full card here; the else branch handles offline ones with an
        // invitation card or an unregistered card.
        if (deviceItem.isOnline) {
            composer.startReplaceableGroup(-508809912)
            val deviceModel = deviceItem.model ?: ""
            val runtimeAction = deviceItem.isLightable
            // For a my-location status the card shows the device id and device name; for any other
            // status it shows the user name and location name. A null in either case becomes an
            // empty string.
            val userName = if (deviceItem.buildDisplayState() is DeviceStatusInfo.MyLocationBaseStatus) {
                deviceItem.deviceId ?: ""
            } else {
                deviceItem.userName ?: ""
            }
            val deviceName = if (deviceItem.buildDisplayState() is DeviceStatusInfo.MyLocationBaseStatus) {
                deviceItem.deviceName ?: ""
            } else {
                deviceItem.locationName ?: ""
            }
            // The trusted-place color is chosen only for a my-location status on a named device.
            // Each branch opens its own keyed group, which is closed after the color is loaded.
            val statusBarColorRes =
                if (deviceItem.buildDisplayState() is DeviceStatusInfo.MyLocationBaseStatus && deviceItem.isNamed) {
                    composer.startReplaceableGroup(-508809238)
                    com.mirodor.app.R.color.status_bar_color_trusted_place
                } else {
                    composer.startReplaceableGroup(-508809102)
                    com.mirodor.app.R.color.status_bar_color_with_you
                }
            val statusBarColor = colorResource(
                statusBarColorRes,
                composer,
                0
            )
            composer.endReplaceableGroup()
            // This is true for with-you and my-location statuses and false for every other status.
            val isLiveModeActive = deviceItem.buildDisplayState() is DeviceStatusInfo.WithYouBaseStatus ||
                    deviceItem.buildDisplayState() is DeviceStatusInfo.MyLocationBaseStatus
            // The ping text falls back from the status bar text to the title string resource, and
            // then to an empty string when both are null.
            var devicePingText = deviceItem.buildDisplayState().statusBarText
            composer.startReplaceableGroup(-508808740)
            if (devicePingText == null) {
                devicePingText = if (deviceItem.buildDisplayState().titleResId != null) {
                    val stringResId = deviceItem.buildDisplayState().titleResId
                    stringResource(stringResId!!, composer, 0)
                } else {
                    ""
                }
            }
            composer.endReplaceableGroup()
            val deviceNote = deviceItem.deviceNote ?: ""
            val cardHeight = getPeekHeight()
            val batteryProgress = deviceItem.progress
            // Example: if the held state is true and the emergency view model's active device id
            // equals this device's display name, showAlert is true; if the state is false or the
            // two ids differ, it is false.
            val showAlert = isAlertVisible.element.value &&
                    deviceItem.displayName == emergencyModeState.getActiveDeviceId()
            val strokeColor = colorResource(deviceItem.buildDisplayState().strokeColorRes, composer, 0)
            val pinColor = colorResource(deviceItem.buildDisplayState().pinColorRes, composer, 0)
            // This uses the same pager position as the scale block, but it is read at composition
            // time.
            val fenceRatio = computeFadeFraction(
                index,
                listState.currentPage,
                listState.currentPageOffsetFraction
            )
            val isDarwin = deviceItem.deviceType == DeviceModel.DARWIN
            val deviceIsRingable = deviceItem.isRingable
            val onCardClick: () -> Unit = {
                model.onCardClicked(deviceItem.displayName)
            }
            // The remove handler is remembered with onBefore as its key, so the same lambda
            // instance is passed on until onBefore changes; the handler only runs onBefore.
            composer.startReplaceableGroup(1157296644)
            val onRemoveClickChanged = composer.changed(onBefore)
            var onRemoveClickRememberedValue =
                composer.rememberedValue()
            if (onRemoveClickChanged || onRemoveClickRememberedValue == Composer.Empty) {
                onRemoveClickRememberedValue = {
                    onBefore()
                }
                composer.updateRememberedValue(onRemoveClickRememberedValue)
            }
            composer.endReplaceableGroup()
            val onRemoveClick = onRemoveClickRememberedValue as () -> Unit
            val onEditClick: () -> Unit = {
                onBefore()
                model.onEditClicked(deviceItem.itemId, deviceItem.itemType, deviceItem.model)
            }
            val onNameSubmit: () -> Unit = {
                onBefore()
                model.onNameChanged(deviceItem.displayName)
            }
            // Unlike the other handlers, this one submits the name together with the current
            // display mode and does not run onBefore.
            val onDeviceDetailsSubmit: (String?) -> Unit = { name: String? ->
                model.onDeviceNameSubmit(name, deviceItem.buildDisplayState().displayMode)
                Unit
            }
            val onSettingsClick: () -> Unit = {
                onBefore()
                model.onDeviceSettingsClicked(deviceItem, false)
            }
            // Nothing happens when the display name is null; otherwise onBefore runs and emergency
            // mode is requested for that name.
            val onEmergencyClick: () -> Unit = {
                if (deviceItem.displayName != null) {
                    onBefore()
                    emergencyModeState.onEmergencyModeRequested(deviceItem.displayName, false, true)
                }
            }
            // The locate and light handlers both call onRemoteAlertToggled and differ only in the
            // tracking mode, RING or LIGHT.
            val onLocateClick: () -> Unit = {
                onBefore()
                model.onRemoteAlertToggled(
                    deviceItem,
                    TrackingMode.RING
                )
            }
            val onToggleLightClick: () -> Unit = {
                onBefore()
                model.onRemoteAlertToggled(
                    deviceItem,
                    TrackingMode.LIGHT
                )
            }
            // The arguments are positional and must follow the card's parameter order. The null
            // fills the fourteenth slot, between the lightable flag and showAlert, and the
            // integers after composer are passed through as computed.
            CardOnMapDeviceCardPhase1(
                deviceModel,
                userName,
                devicePingText,
                deviceNote,
                deviceName,
                backgroundColor,
                cardHeight,
                onCardClick,
                line1Data,
                line2Data,
                batteryProgress,
                deviceIsRingable,
                runtimeAction,
                null,
                showAlert,
                statusBarColor,
                isLiveModeActive,
                strokeColor,
                pinColor,
                followMeData,
                onRemoveClick,
                onEditClick,
                onNameSubmit,
                stStatus,
                onDeviceDetailsSubmit,
                onSettingsClick,
                onEmergencyClick,
                fenceRatio,
                isDarwin,
                onLocateClick,
                deviceIconRingState,
                onToggleLightClick,
                deviceIconAlertState,
                composer,
                FancyTextData.ZERO shl 24 or
                        0x180000 or
                        (FancyTextData.ZERO shl 27),
                FollowMeState.ZERO shl 27,
                ShortTermStatusText.STABLE_BITS shl 9,
                AlertState2.DEFAULT_ID or
                        (AlertState2.DEFAULT_ID shl 6),
                8192,
                0
            )
        } else {
            composer.startReplaceableGroup(-508804582)
            // An invitation shows the device note as the user name, along with the invitation's
            // device name. The view and ignore actions both pass the display name, or an empty
            // string when it is null.
            if (deviceItem.deviceSource == DeviceType.INVITATION) {
                composer.startReplaceableGroup(-508804492)
                val userName = deviceItem.deviceNote ?: ""
                val deviceName = deviceItem.invitationDeviceName ?: ""
                val deviceModel = deviceItem.model ?: ""
                CareTeamInviteCard(
                    userName = userName,
                    deviceName = deviceName,
                    deviceModel = deviceModel,
                    onViewClick = {
                        model.onViewInvitationClicked(deviceItem.displayName ?: "")
                    },
                    onIgnoreClick = {
                        model.onIgnoreInvitationClicked(
                            deviceItem.displayName ?: "",
                            deviceItem.invitationDeviceName,
                            deviceItem.model
                        )
                    },
                    composer = composer,
                    paramStack = 0,
                    parameter0 = 0
                )
            } else {
                // Any other offline source shows the unregistered card, whose only action starts
                // adding a device.
                composer.startReplaceableGroup(-508803436)
                CardOnMapUnregisteredCard(
                    cardHeight = null,
                    onAddDeviceClick = {
                        model.onAddAMirodorClicked()
                    },
                    composer = composer,
                    defaultParam1 = 0,
                    defaultParam2 = 1
                )
            }
            composer.endReplaceableGroup()
        }
        // These calls close, in reverse order of opening, the branch group, then the inner box's
        // content group, node and two setup groups, then the outer box's content group, node and
        // two setup groups.
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
