/*
 * Embeds an Android NumberPicker in composition through AndroidView, showing the strings of list
 * and reporting the chosen string to onValueChanged. PickerFactory builds the view with the range
 * 0 to the last index of list, the strings as displayed values and initialIndex as the start.
 * pickerUpdate rebinds range, values and listener so they follow the current arguments. The
 * listener turns the picker's new index into list[newValue], and a restart lambda re-invokes
 * TextPicker with the same arguments.
 */
package customviews.compose;

import android.content.Context;
import android.widget.NumberPicker;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

public final class TextPickerKt {
   public static final void TextPicker(String[] list, final int initialIndex, final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onValueChanged, boolean wrapSelectorWheel, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "list");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChanged, "onValueChanged");
      composer = composer.startRestartGroup(-1236774467);
      // Bits 8 and 16 of defaults choose false for wrapSelectorWheel and Modifier.Companion for
      // modifier; there is no skip test, so AndroidView is called whenever TextPicker runs.
      if ((defaults & 8) != 0) {
         wrapSelectorWheel = false;
      }

      if ((defaults & 16) != 0) {
         modifier = androidx.compose.ui.Modifier.Companion;
      }

      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(-1236774467, changed, -1, "com.example.customviews.compose.TextPicker (TextPicker.kt:8)");
      }

      final boolean wrapSelector = wrapSelectorWheel;
      final androidx.compose.ui.Modifier pickerModifier = modifier;
      final class PickerFactory extends kotlin.jvm.internal.Lambda<NumberPicker> implements kotlin.jvm.functions.Function1<Context, NumberPicker> {
         PickerFactory() {
            super(1);
         }

         private static void notifyValueChanged(kotlin.jvm.functions.Function1 valueChangedHandler, String[] values, NumberPicker picker, int oldValue, int newValue) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(valueChangedHandler, "$onValueChanged");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "$list");
            // Because the range starts at 0, newValue is already an index into values; the picker
            // and oldValue arguments are not used.
            valueChangedHandler.invoke(values[newValue]);
         }

         @Override
         public final NumberPicker invoke(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            NumberPicker picker = new NumberPicker(context);
            boolean wrap = wrapSelector;
            String[] items = list;
            int index = initialIndex;
            kotlin.jvm.functions.Function1 handler = onValueChanged;
            picker.setWrapSelectorWheel(wrap);
            // An empty list gives getLastIndex -1, which NumberPicker.setMaxValue rejects with an
            // IllegalArgumentException, so list must hold at least one string.
            picker.setMaxValue(kotlin.collections.ArraysKt.getLastIndex(items));
            picker.setMinValue(0);
            picker.setDisplayedValues(items);
            // initialIndex is applied only here; pickerUpdate never calls setValue, so a later
            // initialIndex does not move an existing picker.
            picker.setValue(index);
            picker.setScrollBarSize(0);
            picker.setOnValueChangedListener((changedPicker, oldValue, newValue) -> notifyValueChanged(handler, items, changedPicker, oldValue, newValue));
            return picker;
         }
      }
      final kotlin.jvm.functions.Function1<NumberPicker, kotlin.Unit> pickerUpdate = picker -> {
         // Clearing the displayed values first means setMaxValue never indexes the previous array
         // with the new range when list has grown.
         picker.setDisplayedValues(null);
         picker.setMaxValue(kotlin.collections.ArraysKt.getLastIndex(list));
         picker.setDisplayedValues(list);
         // Rebinding the listener lets a new list or onValueChanged take effect without recreating
         // the view.
         picker.setOnValueChangedListener((changedPicker, oldValue, newValue) -> PickerFactory.notifyValueChanged(onValueChanged, list, changedPicker, oldValue, newValue));
         return kotlin.Unit.INSTANCE;
      };
      // wrapSelectorWheel is read only inside PickerFactory, so changing it on a later run leaves
      // an existing picker as it was.
      androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(new PickerFactory(), pickerModifier, null, null, pickerUpdate, composer, changed >> 9 & 112, 12);
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final class RestartTextPicker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            RestartTextPicker() {
               super(2);
            }

            public final void render(androidx.compose.runtime.Composer restartComposer, int restartChanged) {
               // A restart passes wrapSelector and pickerModifier, the values after defaulting,
               // together with the same defaults and the original changed with bit 0 set through
               // updateChangedFlags.
               TextPickerKt.TextPicker(list, initialIndex, onValueChanged, wrapSelector, pickerModifier, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               this.render((androidx.compose.runtime.Composer) restartComposer, ((Number) restartChanged).intValue());
               return kotlin.Unit.INSTANCE;
            }
         }
         scope.updateScope(new RestartTextPicker());
      }

   }
}
