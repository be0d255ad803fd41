/*
 * Renders a developer settings panel for a mock Darwin device and writes each choice straight back
 * to a RemoteAlertManager. MockDarwinDeviceSettingsView reads three values from that storage once,
 * on first composition, into remembered state holders: the device location state and two flags for
 * failing network and Bluetooth alert calls. It lays out a title, a dropdown of every AlertContext
 * name and two labelled switches inside nested column and row nodes. Each of the three listener
 * classes persists the new value to storage first, then updates its state holder so the panel
 * redraws with it.
 */
package com.mirodor.app.ui.dashboard;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;

import customviews.compose.DropDownOutlineTextField;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import devoptions.storage.RemoteAlertManager;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.foundation.shape.CornerSizeKt;

import java.util.ArrayList;

import kotlin.Unit;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.SwitchKt;
import l0.TextKt;

import androidx.compose.ui.text.style.TextAlign;

import p2.Dp;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.SkippableUpdater;
import r0.SnapshotStateKt;
import r0.Updater;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

import x.BackgroundKt;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * Holds the panel composable and the callback classes it creates on each composition. It has no
 * instance state of its own.
 */
public final class MockDarwinDeviceSettingsViewKt {
    /**
     * Dropdown callback that turns a selected option name back into an AlertContext. Options come
     * from AlertContext.values() names, so each one maps to a constant; any other string would
     * make valueOf throw IllegalArgumentException.
     */
    public static final class DeviceStateSelectionListener extends Lambda<Unit> implements Function1<String, Unit> {
        MutableState<RemoteAlertManager.AlertContext> alertContextHolder;
        RemoteAlertManager developerOptionsStorage;

        public DeviceStateSelectionListener(RemoteAlertManager remoteAlertManager, MutableState<RemoteAlertManager.AlertContext> mutableState) {
            // Arity 1 matches Function1: a single String argument.
            super(1);
            this.developerOptionsStorage = remoteAlertManager;
            this.alertContextHolder = mutableState;
        }

        /**
         * Called by the dropdown with the chosen name. It returns Unit.INSTANCE because the
         * callback yields no value.
         */
        @Override
        public Unit invoke(String str) {
            onStateSelected(str);
            return Unit.INSTANCE;
        }

        public final void onStateSelected(String it) {
            RemoteAlertManager.AlertContext alertContextToSet = RemoteAlertManager.AlertContext.valueOf(it);
            // Persists the choice before setting the holder. The holder is filled from storage
            // only at first composition, so without this write the choice would be lost the next
            // time the panel is built.
            this.developerOptionsStorage.setMockDarwinDeviceLocationState(alertContextToSet);
            this.alertContextHolder.setValue(alertContextToSet);
        }
    }

    /**
     * Switch callback for the network failure flag. It follows the same persist-then-update order
     * as DeviceStateSelectionListener, but with a Boolean instead of a name.
     */
    public static final class FailNetworkAlertCallsListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
        MutableState<Boolean> failNetworkHolder;
        RemoteAlertManager developerOptionsStorage;

        public FailNetworkAlertCallsListener(RemoteAlertManager remoteAlertManager, MutableState<Boolean> mutableState) {
            super(1);
            this.developerOptionsStorage = remoteAlertManager;
            this.failNetworkHolder = mutableState;
        }

        @Override
        public Unit invoke(Boolean bool) {
            // Unboxes the switch value; a null Boolean would throw NullPointerException here.
            onFailNetworkAlertCallsChanged(bool.booleanValue());
            return Unit.INSTANCE;
        }

        public final void onFailNetworkAlertCallsChanged(boolean it) {
            this.developerOptionsStorage.setMockDarwinDeviceFailNetworkAlertCalls(it);
            this.failNetworkHolder.setValue(Boolean.valueOf(it));
        }
    }

    /**
     * Switch callback for the Bluetooth failure flag, writing through
     * setMockDarwinDeviceFailBleAlertCalls before updating failBluetoothHolder.
     */
    public static final class FailBluetoothAlertCallsListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
        MutableState<Boolean> failBluetoothHolder;
        RemoteAlertManager developerOptionsStorage;

        public FailBluetoothAlertCallsListener(RemoteAlertManager remoteAlertManager, MutableState<Boolean> mutableState) {
            super(1);
            this.developerOptionsStorage = remoteAlertManager;
            this.failBluetoothHolder = mutableState;
        }

        @Override
        public Unit invoke(Boolean bool) {
            onFailBluetoothAlertCallsChanged(bool.booleanValue());
            return Unit.INSTANCE;
        }

        public final void onFailBluetoothAlertCallsChanged(boolean it) {
            this.developerOptionsStorage.setMockDarwinDeviceFailBleAlertCalls(it);
            this.failBluetoothHolder.setValue(Boolean.valueOf(it));
        }
    }

    /**
     * Composable entry point following the Compose calling convention: $changed carries bit flags
     * saying whether developerOptionsStorage is known to be unchanged. The whole body sits in a
     * restart group so the runtime can rerun only this function when state it read changes.
     */
    public static final void MockDarwinDeviceSettingsView(final RemoteAlertManager developerOptionsStorage, Composer composer, final int $changed) {
        Composer startRestartGroup = composer.startRestartGroup(-2102414550);
        // Skip test. When the caller gave no information about the parameter (bits 0xe clear), the
        // composer compares developerOptionsStorage with its last value and adds 4 if it differs
        // or 2 if it is the same. Example: $changed = 0 with the same storage gives 2, and 2 & 0xb
        // = 2, so the body is skipped if getSkipping is true. When the lowest bit of $changed is
        // set, the masked value is odd, can never equal 2, and the body runs.
        if (((($changed & 0xe) == 0 ? (startRestartGroup.changed(developerOptionsStorage) ? 4 : 2) | $changed : $changed) & 0xb) == 2
                && startRestartGroup.getSkipping()) {
            startRestartGroup.skipToGroupEnd();
        } else {
            // Tracing runs only while a trace is active; the traceEventEnd call at the end of this
            // branch pairs with this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2102414550, $changed, -1,
                        "com.mirodor.app.ui.dashboard.MockDarwinDeviceSettingsView (MockDarwinDeviceDialogFragment.kt:81)");
            }
            // Remembered state, initialised from the stored developer options
            startRestartGroup.startReplaceableGroup(-492369756);
            // First of three remember blocks. rememberedValue returns the Empty marker only while
            // this slot has never been filled, so storage is read once, at first composition, and
            // later passes reuse the same holder. Later changes to the storage made elsewhere are
            // not picked up by this panel.
            Object rememberedAlertContext = startRestartGroup.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (rememberedAlertContext == composerCompanion.getEmpty()) {
                // A null stored location state falls back to ON_THE_MOVE, so the holder always
                // contains a constant when name() is later called on it in the dropdown row.
                RemoteAlertManager.AlertContext alertContext = developerOptionsStorage.getMockDarwinDeviceLocationState();
                rememberedAlertContext = SnapshotStateKt.h(
                        alertContext == null ? RemoteAlertManager.AlertContext.ON_THE_MOVE : alertContext, null, 2, null);
                // Writing the holder into the slot is what lets the next composition find a
                // non-Empty value and skip the storage read.
                startRestartGroup.updateRememberedValue(rememberedAlertContext);
            }
            startRestartGroup.endReplaceableGroup();
            MutableState alertContextHolder = (MutableState) rememberedAlertContext;
            // The same group key is reused for each remember block, so the composer tells the
            // blocks apart by position. Keep all three in the same order on every composition.
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedFailNetwork = startRestartGroup.rememberedValue();
            if (rememberedFailNetwork == composerCompanion.getEmpty()) {
                // The network failure flag is read once, like the location state, but with no null
                // fallback.
                rememberedFailNetwork = SnapshotStateKt.h(developerOptionsStorage.isMockDarwinDeviceFailNetworkAlertCalls(), null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedFailNetwork);
            }
            startRestartGroup.endReplaceableGroup();
            MutableState failNetworkHolder = (MutableState) rememberedFailNetwork;
            startRestartGroup.startReplaceableGroup(-492369756);
            Object rememberedFailBluetooth = startRestartGroup.rememberedValue();
            if (rememberedFailBluetooth == composerCompanion.getEmpty()) {
                // The Bluetooth failure flag is read into its own slot in the same way, as the
                // third block in the sequence.
                rememberedFailBluetooth = SnapshotStateKt.h(developerOptionsStorage.isMockDarwinDeviceFailBleAlertCalls(), null, 2, null);
                startRestartGroup.updateRememberedValue(rememberedFailBluetooth);
            }
            startRestartGroup.endReplaceableGroup();
            MutableState failBluetoothHolder = (MutableState) rememberedFailBluetooth;

            // Sheet container: height limited to 400dp, full width, 20dp top corners, themed background
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // This 400 is also used below as the height bound of the inner content column, so
            // changing it here changes both.
            float maxHeight = 400;
            Modifier sheetModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.g_2.b(modifierCompanion, 0.0F, Dp.f(maxHeight), 1, null), 0.0F, 1, null);
            // RoundedCornerShape takes corners in the order top-start, top-end, bottom-end,
            // bottom-start. The two bottom corners get 0, so only the top of the sheet is rounded.
            float bottomCorner = 0;
            float topCorner = 20;
            // The clip is applied to sheetModifier before the rest of the chain is built on it, so
            // what the later modifiers draw is cut to the rounded shape.
            Modifier backgroundModifier = BackgroundKt.b(ClipKt.clip(sheetModifier,
                    new androidx.compose.foundation.shape.RoundedCornerShape(CornerSizeKt.CornerSize(Dp.f(topCorner)), CornerSizeKt.CornerSize(Dp.f(topCorner)),
                            CornerSizeKt.CornerSize(Dp.f(bottomCorner)), CornerSizeKt.CornerSize(Dp.f(bottomCorner)))),
                    l0.s_2.c(MaterialTheme.INSTANCE.getColors(startRestartGroup, MaterialTheme.$stable)), null, 2, null);

            // Outer column
            startRestartGroup.startReplaceableGroup(-483455358);
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical outerArrangement = arrangement.getTop();
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // The outer column stacks children from the top and aligns them to the start edge; its
            // only child is the padded content column.
            MeasurePolicy outerMeasurePolicy = ColumnKt.columnMeasurePolicy(outerArrangement, alignmentCompanion.getStart(), startRestartGroup, 0);
            // Each layout node follows one sequence: read the composition locals, get a node
            // constructor, build the modifier content, create or reuse the node, set its measure
            // policy and locals, then run the modifier content. The endNode and end-group calls
            // further down must mirror this nesting exactly.
            startRestartGroup.startReplaceableGroup(-1323940314);
            CompositionLocalMap outerLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion uiNodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> outerFactory = uiNodeCompanion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> outerContent = LayoutKt.materializerOf(backgroundModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            // getInserting is true when this position had no node in the previous composition, so
            // a new node is created; otherwise the existing node is reused and only updated.
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(outerFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer outerUpdater = Updater.a(startRestartGroup);
            // Both the measure policy and the resolved composition locals are applied through the
            // setters from ComposeUiNode.Companion.
            Updater.c(outerUpdater, outerMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
            Updater.c(outerUpdater, outerLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
            outerContent.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            // Opens the group for the column's children, which is closed just before the column's
            // endNode.
            startRestartGroup.startReplaceableGroup(2058660585);
            ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;

            // Padded content column
            Modifier contentHeightModifier = androidx.compose.foundation.layout.g_2.b(modifierCompanion, 0.0F, Dp.f(maxHeight), 1, null);
            float horizontalPadding = 32;
            float startPadding = Dp.f(horizontalPadding);
            float endPadding = Dp.f(horizontalPadding);
            float verticalPadding = 24;
            Modifier contentModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.d_2.l(contentHeightModifier, startPadding,
                    Dp.f(verticalPadding), endPadding, Dp.f(verticalPadding)), 0.0F, 1, null);
            // Children of the content column are centred horizontally, unlike the outer column,
            // which aligns to the start edge.
            Alignment.Horizontal contentAlignment = alignmentCompanion.getCenterHorizontally();
            startRestartGroup.startReplaceableGroup(-483455358);
            MeasurePolicy contentMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangement.getTop(), contentAlignment, startRestartGroup, 48);
            startRestartGroup.startReplaceableGroup(-1323940314);
            CompositionLocalMap contentLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> contentFactory = uiNodeCompanion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> contentContent = LayoutKt.materializerOf(contentModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(contentFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer contentUpdater = Updater.a(startRestartGroup);
            Updater.c(contentUpdater, contentMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
            Updater.c(contentUpdater, contentLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
            contentContent.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            // Title shown at the top of the panel, above the three setting rows.
            TextKt.b("Mock Darwin Settings", null, 0L, 0L, null, null, null, 0L, null, o2.j_2.g(o2.j_2.a.a()), 0L,
                    0, false, 0, 0, null, null, startRestartGroup, 6, 0, 130558);

            // Device state row
            float rowSpacing = 8;
            // rowSpacing, which is 8, is shared by all three rows and by the spacers between each
            // label and its switch.
            Modifier stateRowModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, Dp.f(rowSpacing), 0.0F, 0.0F, 13, null);
            startRestartGroup.startReplaceableGroup(693286680);
            // The state row aligns its child to the top; the two switch rows below centre theirs
            // vertically instead.
            MeasurePolicy stateRowMeasurePolicy = RowKt.rowMeasurePolicy(arrangement.getStart(), alignmentCompanion.getTop(), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(-1323940314);
            CompositionLocalMap stateRowLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> stateRowFactory = uiNodeCompanion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> stateRowContent = LayoutKt.materializerOf(stateRowModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(stateRowFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer stateRowUpdater = Updater.a(startRestartGroup);
            Updater.c(stateRowUpdater, stateRowMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
            Updater.c(stateRowUpdater, stateRowLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
            stateRowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance stateRowScope = RowScopeInstance.INSTANCE;
            // Dropdown options are every AlertContext name in declaration order. The list grows
            // with the enum, and each option converts back through valueOf in
            // DeviceStateSelectionListener.
            RemoteAlertManager.AlertContext[] alertContexts = RemoteAlertManager.AlertContext.values();
            ArrayList<String> alertContextNames = new ArrayList<>(alertContexts.length);
            for (RemoteAlertManager.AlertContext alertContext : alertContexts) {
                alertContextNames.add(alertContext.name());
            }
            // The selection is read from the holder, not from storage, so it reflects the latest
            // pick in this panel. Reading the holder during composition also means setValue in the
            // listener triggers a redraw with the new name.
            String selectedName = ((RemoteAlertManager.AlertContext) alertContextHolder.getValue()).name();
            // A new listener object is created on each composition. It captures the same storage
            // and holder, so its behaviour does not change between passes.
            DropDownOutlineTextField.dropDownField("", "Selected Device State", alertContextNames, selectedName,
                    new DeviceStateSelectionListener(developerOptionsStorage, alertContextHolder), modifierCompanion,
                    startRestartGroup, 197174);
            // Closes the row in the reverse order of opening: the children group, the node, the
            // node group, then the row's own group.
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();

            // Fail network alert calls row
            Modifier failNetworkRowModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, Dp.f(rowSpacing), 0.0F, 0.0F, 13, null);
            Alignment.Vertical failNetworkRowAlignment = alignmentCompanion.getCenterVertically();
            Arrangement.Horizontal failNetworkRowArrangement = arrangement.getStart();
            startRestartGroup.startReplaceableGroup(693286680);
            // The switch rows centre their children vertically and start from the start edge.
            MeasurePolicy failNetworkRowMeasurePolicy = RowKt.rowMeasurePolicy(failNetworkRowArrangement, failNetworkRowAlignment,
                    startRestartGroup, 54);
            startRestartGroup.startReplaceableGroup(-1323940314);
            CompositionLocalMap failNetworkRowLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> failNetworkRowFactory = uiNodeCompanion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> failNetworkRowContent = LayoutKt.materializerOf(failNetworkRowModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(failNetworkRowFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer failNetworkRowUpdater = Updater.a(startRestartGroup);
            Updater.c(failNetworkRowUpdater, failNetworkRowMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
            Updater.c(failNetworkRowUpdater, failNetworkRowLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
            failNetworkRowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            RowScopeInstance failNetworkRowScope = RowScopeInstance.INSTANCE;
            // Label, spacer and switch make up the row, from start to end.
            TextKt.b("Fail Network Alert Calls", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, startRestartGroup, 6, 0, 131070);
            // The spacer built from rowSpacing separates the label from the switch.
            SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.m(modifierCompanion, Dp.f(rowSpacing), 0.0F, 0.0F, 0.0F, 14, null), startRestartGroup, 6);
            // The switch shows the remembered flag and reports each toggle to
            // FailNetworkAlertCallsListener, which persists the value and updates the holder so
            // the switch redraws in its new position.
            SwitchKt.Switch((Boolean) failNetworkHolder.getValue(),
                    new FailNetworkAlertCallsListener(developerOptionsStorage, failNetworkHolder), null, false, null, null,
                    startRestartGroup, 0, 60);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();

            // Fail Bluetooth alert calls row
            Modifier failBluetoothRowModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, Dp.f(rowSpacing), 0.0F, 0.0F, 13, null);
            // Same layout as the network row; only the label, holder and listener differ.
            Alignment.Vertical failBluetoothRowAlignment = alignmentCompanion.getCenterVertically();
            Arrangement.Horizontal failBluetoothRowArrangement = arrangement.getStart();
            startRestartGroup.startReplaceableGroup(693286680);
            MeasurePolicy failBluetoothRowMeasurePolicy = RowKt.rowMeasurePolicy(failBluetoothRowArrangement,
                    failBluetoothRowAlignment, startRestartGroup, 54);
            startRestartGroup.startReplaceableGroup(-1323940314);
            CompositionLocalMap failBluetoothRowLocalMap = startRestartGroup.getCurrentCompositionLocalMap();
            Function0<ComposeUiNode> failBluetoothRowFactory = uiNodeCompanion.getConstructor();
            Function3<androidx.compose.runtime.SkippableUpdater<ComposeUiNode>, Composer, Integer, Unit> failBluetoothRowContent = LayoutKt.materializerOf(failBluetoothRowModifier);
            if (!(startRestartGroup.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(failBluetoothRowFactory);
            } else {
                startRestartGroup.useNode();
            }
            Composer failBluetoothRowUpdater = Updater.a(startRestartGroup);
            Updater.c(failBluetoothRowUpdater, failBluetoothRowMeasurePolicy, uiNodeCompanion.getSetMeasurePolicy());
            Updater.c(failBluetoothRowUpdater, failBluetoothRowLocalMap, uiNodeCompanion.getSetResolvedCompositionLocals());
            failBluetoothRowContent.invoke(SkippableUpdater.a(SkippableUpdater.b(startRestartGroup)), startRestartGroup, 0);
            startRestartGroup.startReplaceableGroup(2058660585);
            TextKt.b("Fail Bluetooth Alert Calls", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, startRestartGroup, 6, 0, 131070);
            SpacerKt.Spacer(androidx.compose.foundation.layout.d_2.m(modifierCompanion, Dp.f(rowSpacing), 0.0F, 0.0F, 0.0F, 14, null), startRestartGroup, 6);
            // The Bluetooth switch mirrors the network one but writes through
            // setMockDarwinDeviceFailBleAlertCalls.
            SwitchKt.Switch((Boolean) failBluetoothHolder.getValue(),
                    new FailBluetoothAlertCallsListener(developerOptionsStorage, failBluetoothHolder), null, false, null, null,
                    startRestartGroup, 0, 60);
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();

            // Close the content column and the outer column
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endNode();
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.endReplaceableGroup();
            // Closes the trace section opened at the start of the branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing read in this pass can invalidate the scope; in
        // that case no restart lambda is registered.
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // Restart lambda: when state read in this scope changes, the runtime calls it to rerun
            // this composable with the same storage argument.
            endRestartGroup.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer2, Integer num) {
                    // Bridge for the generic Function2 signature. It unboxes the Integer and
                    // forwards to the int overload.
                    invoke(composer2, num.intValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(Composer composer2, int i3) {
                    // ORs 1 into the original flags before passing them to updateChangedFlags; the
                    // skip test above masks with 0xb, which includes that lowest bit.
                    MockDarwinDeviceSettingsViewKt.MockDarwinDeviceSettingsView(developerOptionsStorage, composer2,
                            RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                }
            });
        }
    }
}
