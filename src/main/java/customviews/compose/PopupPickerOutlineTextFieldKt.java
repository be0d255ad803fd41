/*
 * Composable entry point for a read-only outlined text field that opens a picker menu.
 * PopupPickerOutlineTextField remembers a Boolean expanded state and hands it, with the focus
 * manager, to ExposedDropdownMenuBox. DropdownBox then draws the field with the formatted current
 * values. While the menu is expanded it also keeps a remembered list of in-progress selections,
 * which the pickers edit and the confirm action reports through valueChanged. Gaining focus opens
 * the menu, and every close path clears focus. RecomposeBlock lets the runtime rerun the entry
 * point with the same arguments.
 */
package customviews.compose;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.ExposedDropdownMenu_androidKt;
import androidx.compose.material.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.OutlinedTextFieldKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PopupPickerOutlineTextFieldKt {
    /**
     * data, label, placeholder, valueChanged and valueFormatter must be non-null. isError,
     * modifier, trailingIcon and title may be left out, as flagged in defaults. changed carries
     * the caller's change flags and is forwarded to the slots and to RecomposeBlock.
     */
    public static final void PopupPickerOutlineTextField(boolean isError, List<PopupPickerData> data, String label, String placeholder, Modifier modifier, Function3<? super Boolean, ? super Composer, ? super Integer, Unit> trailingIcon, Function1<? super List<String>, Unit> valueChanged, Function1<? super List<String>, String> valueFormatter, String title, Composer parentComposer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(placeholder, "placeholder");
        Intrinsics.checkNotNullParameter(valueChanged, "valueChanged");
        Intrinsics.checkNotNullParameter(valueFormatter, "valueFormatter");

        // Opens a restart group that endRestartGroup closes below; from here on the composer used
        // is the one this call returns.
        Composer composer = parentComposer.startRestartGroup(1851198778);
        // Bits of "defaults" mark the optional parameters the caller left out
        boolean resolvedIsError = (defaults & 1) != 0 ? false : isError;
        Modifier resolvedModifier = (defaults & 16) != 0 ? Modifier.Companion : modifier;
        Function3<? super Boolean, ? super Composer, ? super Integer, Unit> resolvedTrailingIcon = (defaults & 32) != 0 ? PopupPickerSingletons.INSTANCE.getLambda1() : trailingIcon;
        String resolvedTitle = (defaults & 256) != 0 ? null : title;
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1851198778, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField (PopupPickerOutlineTextField.kt:14)");
        }
        // The focus manager is read from the composition local so that the close paths can clear
        // focus from the field.
        FocusManager focusManager = composer.consume(CompositionLocalsKt.getLocalFocusManager());
        // The expanded flag is remembered once, starting false, and survives recompositions; every
        // helper class shares this one state object.
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        MutableState expandedState = (MutableState) rememberedValue;
        final Modifier finalModifier = resolvedModifier;
        final boolean finalIsError = resolvedIsError;
        Function3<? super Boolean, ? super Composer, ? super Integer, Unit> finalTrailingIcon = resolvedTrailingIcon;
        final String finalTitle = resolvedTitle;

        // ExposedDropdownMenuBox receives the current flag and an ExpandedToggle built on each
        // run. Its content is DropdownBox, wrapped as a composable lambda under a fixed key and
        // capturing every resolved parameter.
        ExposedDropdownMenu_androidKt.ExposedDropdownMenuBox(isExpanded(expandedState), new ExpandedToggle(expandedState, focusManager), null, (Function3) ComposableLambdaKt.composableLambda(composer, 1541123172, true, new DropdownBox(data, valueFormatter, finalModifier, expandedState, focusManager, label, changed, placeholder, finalTrailingIcon, finalIsError, finalTitle, valueChanged)), composer, 3072, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }

        // A non-null scope means the runtime may need to redraw this call on its own;
        // RecomposeBlock repeats it with the stored arguments.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeBlock(finalIsError, data, label, placeholder, finalModifier, finalTrailingIcon, valueChanged, valueFormatter, finalTitle, changed, defaults));
        }
    }

    /**
     * Typed read and write of the Boolean state. The public isExpanded and setExpanded below take
     * a raw MutableState and delegate here, so other classes in the package can use them.
     */
    private static final boolean readExpanded(MutableState<Boolean> mutableState) {
        return mutableState.getValue().booleanValue();
    }

    private static final void writeExpanded(MutableState<Boolean> mutableState, boolean expanded) {
        mutableState.setValue(Boolean.valueOf(expanded));
    }

    public static final boolean isExpanded(MutableState mutableState) {
        return readExpanded(mutableState);
    }

    public static final void setExpanded(MutableState mutableState, boolean expanded) {
        writeExpanded(mutableState, expanded);
    }

    /**
     * Callback for the box's expand requests; it shares the expanded state and focus manager with
     * the rest of the picker.
     */
    static final class ExpandedToggle extends Lambda implements Function1 {
        final MutableState<Boolean> expandedState;
        final FocusManager focusManager;

        ExpandedToggle(MutableState<Boolean> expandedState, FocusManager focusManager) {
            super(1);
            this.expandedState = expandedState;
            this.focusManager = focusManager;
        }

        // Flips the menu whatever state is requested and drops focus once it is closed
        public final void onExpandedChange(boolean expanded) {
            // For example, a tap while closed turns false into true and leaves focus alone; a
            // second tap turns true into false, and the check below then force-clears focus.
            setExpanded(this.expandedState, !isExpanded(this.expandedState));
            if (!isExpanded(this.expandedState)) {
                this.focusManager.clearFocus(true);
            }
        }

        @Override
        public Object invoke(Object obj) {
            onExpandedChange((Boolean) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Content lambda for ExposedDropdownMenuBox. It holds every resolved parameter of the entry
     * point, plus the shared expanded state and focus manager.
     */
    static final class DropdownBox extends Lambda implements Function3 {
        final List<PopupPickerData> data;
        final Function1<? super List<String>, String> valueFormatter;
        final Modifier modifier;
        final MutableState<Boolean> expandedState;
        final FocusManager focusManager;
        final String label;
        final int parentChanged;
        final String placeholder;
        final Function3<? super Boolean, ? super Composer, ? super Integer, Unit> trailingIcon;
        final boolean isError;
        final String title;
        final Function1<? super List<String>, Unit> valueChanged;

        DropdownBox(List<PopupPickerData> data, Function1<? super List<String>, String> valueFormatter, Modifier modifier, MutableState<Boolean> expandedState, FocusManager focusManager, String label, int parentChanged, String placeholder, Function3<? super Boolean, ? super Composer, ? super Integer, Unit> trailingIcon, boolean isError, String title, Function1<? super List<String>, Unit> valueChanged) {
            super(3);
            this.data = data;
            this.valueFormatter = valueFormatter;
            this.modifier = modifier;
            this.expandedState = expandedState;
            this.focusManager = focusManager;
            this.label = label;
            this.parentChanged = parentChanged;
            this.placeholder = placeholder;
            this.trailingIcon = trailingIcon;
            this.isError = isError;
            this.title = title;
            this.valueChanged = valueChanged;
        }

        /**
         * Static helper through which ConfirmSelectionAction and ItemSelectionHandler reach the
         * selection list held in a state; it returns the held list itself.
         */
        public static final List getItems(MutableState mutableState) {
            return readItems(mutableState);
        }

        private static final List<String> readItems(MutableState<List<String>> mutableState) {
            return mutableState.getValue();
        }

        @Override
        public Object invoke(Object obj, Object obj2, Object obj3) {
            // The box calls this with its scope, the composer and the change flags, which are
            // unpacked and passed on.
            renderContent((ExposedDropdownMenuBoxScope) obj, (Composer) obj2, ((Number) obj3).intValue());
            return Unit.INSTANCE;
        }

        public final void renderContent(ExposedDropdownMenuBoxScope scope, Composer composer, int changed) {
            Intrinsics.checkNotNullParameter(scope, "$this$ExposedDropdownMenuBox");
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1541123172, changed, -1, "com.example.customviews.compose.PopupPickerOutlineTextField.<anonymous> (PopupPickerOutlineTextField.kt:35)");
            }
            // The field stays empty while any item has no current value
            boolean hasEmptyValue = false;
            // The scan stops at the first empty value. For current values ["10", ""] the text is
            // "". For ["10", "30"] it is whatever valueFormatter returns for that list.
            for (PopupPickerData item : this.data) {
                if (item.getCurrentValue().length() == 0) {
                    hasEmptyValue = true;
                    break;
                }
            }
            String text;
            if (hasEmptyValue) {
                text = "";
            } else {
                // A new list in data order is built for the formatter on every run.
                List<String> values = new ArrayList<>();
                for (PopupPickerData item : this.data) {
                    values.add(item.getCurrentValue());
                }
                text = this.valueFormatter.invoke(values);
            }
            MutableState<Boolean> expandedState = this.expandedState;
            // The focus listener is remembered with the expanded state as its key, so it is
            // rebuilt only when that state object changes or on first composition.
            composer.startReplaceableGroup(1157296644);
            boolean stateChanged = composer.changed(expandedState);
            Object focusHandler = composer.rememberedValue();
            if (stateChanged || focusHandler == Composer.Companion.getEmpty()) {
                focusHandler = new FocusChangedHandler(expandedState);
                composer.updateRememberedValue(focusHandler);
            }
            composer.endReplaceableGroup();
            Modifier fieldModifier = androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(this.modifier, (Function1) focusHandler);
            // The field is disabled while the menu is open and enabled again once it closes.
            boolean enabled = !isExpanded(expandedState);
            // The text is read-only and changes go to NoOpTextHandler, so typing never alters it.
            // Label, placeholder and trailing icon are supplied as composable lambdas under fixed
            // keys, and isError passes through.
            OutlinedTextFieldKt.OutlinedTextField(text, NoOpTextHandler.instance, fieldModifier, enabled, true, null,
                    (Function2) ComposableLambdaKt.composableLambda(composer, 142623498, true, new LabelContent(this.label, this.parentChanged)),
                    (Function2) ComposableLambdaKt.composableLambda(composer, -11149557, true, new PlaceholderContent(this.placeholder, this.parentChanged)), null,
                    (Function2) ComposableLambdaKt.composableLambda(composer, -318695667, true, new TrailingIconContent(this.trailingIcon, this.parentChanged, expandedState)),
                    this.isError, null, null, null, true, 0, 0, null, null, null, composer, 819486768,
                    this.parentChanged & 0xe | 0x6000, 1030432);
            // The menu content exists only while expanded. When the flag turns false, this branch
            // leaves composition and the remembered selections below are dropped, so each opening
            // starts again from the data.
            if (isExpanded(expandedState)) {
                List<PopupPickerData> items = this.data;
                composer.startReplaceableGroup(-492369756);
                Object rememberedValues = composer.rememberedValue();
                // Runs once per opening, when no value is remembered yet.
                if (rememberedValues == Composer.Companion.getEmpty()) {
                    // Start from each item's current value, or its default option when it has none
                    List<String> initialValues = new ArrayList<>();
                    for (PopupPickerData item : items) {
                        // Example: an item with an empty current value, options ["S","M","L"] and
                        // default index 1 starts as "M". The default index must be a valid option
                        // index when the current value is empty, or get throws.
                        initialValues.add(item.getCurrentValue().length() > 0 ? item.getCurrentValue() : item.getValueOptions().get(item.getDefaultIndex()));
                    }
                    rememberedValues = SnapshotStateKt.mutableStateOf(initialValues, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(rememberedValues);
                }
                composer.endReplaceableGroup();
                // This one state object is shared by the pickers, which write into it, and by the
                // confirm button, which reports it.
                MutableState selectedValues = (MutableState) rememberedValues;
                Modifier dialogModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                // l0.c_2.b receives the dismiss action, the action row, a full-width modifier, the
                // optional title and the picker row; each composable piece is wrapped under its
                // own fixed key.
                l0.c_2.b(new DismissAction(this.focusManager, expandedState),
                        (Function2) ComposableLambdaKt.composableLambda(composer, 1518967409, true, new MenuContent(this.focusManager, expandedState, this.valueChanged, selectedValues)),
                        dialogModifier,
                        (Function2) ComposableLambdaKt.composableLambda(composer, -1879768717, true, new OptionalTextContent(this.title, this.parentChanged)),
                        (Function2) ComposableLambdaKt.composableLambda(composer, -1431653132, true, new DropdownItemsContent(this.data, selectedValues)),
                        null, 0L, 0L, null, composer, 28080, 480);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Restart block that stores the resolved arguments and the original flags, so the runtime can
     * rerun PopupPickerOutlineTextField for this scope.
     */
    static final class RecomposeBlock extends Lambda implements Function2 {
        final boolean isError;
        final List<PopupPickerData> data;
        final String label;
        final String placeholder;
        final Modifier modifier;
        final Function3<? super Boolean, ? super Composer, ? super Integer, Unit> trailingIcon;
        final Function1<? super List<String>, Unit> valueChanged;
        final Function1<? super List<String>, String> valueFormatter;
        final String title;
        final int changed;
        final int defaults;

        RecomposeBlock(boolean isError, List<PopupPickerData> data, String label, String placeholder, Modifier modifier, Function3<? super Boolean, ? super Composer, ? super Integer, Unit> trailingIcon, Function1<? super List<String>, Unit> valueChanged, Function1<? super List<String>, String> valueFormatter, String title, int changed, int defaults) {
            super(2);
            this.isError = isError;
            this.data = data;
            this.label = label;
            this.placeholder = placeholder;
            this.modifier = modifier;
            this.trailingIcon = trailingIcon;
            this.valueChanged = valueChanged;
            this.valueFormatter = valueFormatter;
            this.title = title;
            this.changed = changed;
            this.defaults = defaults;
        }

        public final void recompose(Composer composer, int changedFlags) {
            // The stored changed value is combined with 1 and passed through updateChangedFlags.
            // defaults is reused, so arguments already resolved resolve the same way again: for
            // example, a defaulted trailing icon stored as lambda1 is replaced by lambda1 once
            // more.
            PopupPickerOutlineTextField(this.isError, this.data, this.label, this.placeholder, this.modifier, this.trailingIcon, this.valueChanged, this.valueFormatter, this.title, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            recompose((Composer) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }
    }
}
