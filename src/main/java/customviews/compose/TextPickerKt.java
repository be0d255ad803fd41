package customviews.compose;

import android.content.Context;
import android.widget.NumberPicker;

import r0.l1_2;
import r0.r1_2;

public final class TextPickerKt {
   /**
    * Wraps a platform NumberPicker whose entries are list, so picker value i always stands for
    * list[i].
    */
   public static final void TextPicker(String[] list, final int initialIndex, final vy.l_2<? super String, jy.c0_2> onValueChanged, boolean wrapSelectorWheel, d1.g_2 modifier, r0.k_2 composer, int changed, int defaults) {
      wy.p_2.j(list, "list");
      wy.p_2.j(onValueChanged, "onValueChanged");
      composer = composer.i(-1236774467);
      // Only bits 8 and 16 of defaults are read. list, initialIndex and onValueChanged have no
      // defaults.
      if ((defaults & 8) != 0) {
         wrapSelectorWheel = false;
      }

      if ((defaults & 16) != 0) {
         modifier = d1.g_2.c0_3;
      }

      if (r0.m_2.K()) {
         r0.m_2.V(-1236774467, changed, -1, "com.example.customviews.compose.TextPicker (TextPicker.kt:8)");
      }

      final boolean wrapSelector = wrapSelectorWheel;
      final d1.g_2 pickerModifier = modifier;
      final class PickerFactory extends wy.q_2<NumberPicker> implements vy.l_2<Context, NumberPicker> {
         PickerFactory() {
            super(1);
         }

         private static void notifyValueChanged(vy.l_2 valueChangedHandler, String[] values, NumberPicker picker, int oldValue, int newValue) {
            wy.p_2.j(valueChangedHandler, "$onValueChanged");
            wy.p_2.j(values, "$list");
            // newValue indexes list directly because the minimum is 0 and the displayed values are
            // list itself.
            valueChangedHandler.invoke(values[newValue]);
         }

         @Override
         public final NumberPicker invoke(Context context) {
            wy.p_2.j(context, "context");
            NumberPicker picker = new NumberPicker(context);
            boolean wrap = wrapSelector;
            String[] items = list;
            int index = initialIndex;
            vy.l_2 handler = onValueChanged;
            picker.setWrapSelectorWheel(wrap);
            // The range is set before the displayed values and the value, so both are applied
            // against the final range. initialIndex has to fall inside it.
            picker.setMaxValue(ky.l_2.S(items));
            picker.setMinValue(0);
            picker.setDisplayedValues(items);
            picker.setValue(index);
            picker.setScrollBarSize(0);
            picker.setOnValueChangedListener((changedPicker, oldValue, newValue) -> notifyValueChanged(handler, items, changedPicker, oldValue, newValue));
            return picker;
         }
      }
      // changed >> 9 & 112 moves the modifier slot (bits 13-15) into bits 4-6: 16384 >> 9 = 32.
      androidx.compose.ui.viewinterop.e_2.b(new PickerFactory(), pickerModifier, null, null, null, composer, changed >> 9 & 112, 28);
      if (r0.m_2.K()) {
         r0.m_2.U();
      }

      r1_2 scope = composer.l();
      if (scope != null) {
         final class RestartTextPicker extends wy.q_2 implements vy.p_2 {
            RestartTextPicker() {
               super(2);
            }

            public final void render(r0.k_2 restartComposer, int restartChanged) {
               TextPickerKt.TextPicker(list, initialIndex, onValueChanged, wrapSelector, pickerModifier, restartComposer, l1_2.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               this.render((r0.k_2) restartComposer, ((Number) restartChanged).intValue());
               return jy.c0_2.a;
            }
         }
         scope.a(new RestartTextPicker());
      }

   }
}
