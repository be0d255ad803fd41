package customviews.compose;

import i1.h1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import l0.a3_2;
import l0.c3_2;
import l0.g1_2;
import l0.j3_2;
import l0.l1_2;
import l0.s1_2;

import r0.b2_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

/**
 * Read-only outlined text field that opens a dropdown menu with the given items.
 */
public final class DropDownOutlineTextField {
   /**
    * Draws the field and, below it in the same column, a menu with one row per entry of list.
    * Picking a row closes the menu and reports that string through valueChanged. The value is
    * shown as given and need not be one of the entries.
    */
   public static final void dropDownField(String placeholder,
                                          String label,
                                          List<String> list,
                                          String value,
                                          Function1<? super String, Unit> valueChanged,
                                          d1.g_2 modifier,
                                          r0.k_2 composer,
                                          int changed) {
      Intrinsics.checkNotNullParameter(placeholder, "placeholder");
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(list, "list");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(valueChanged, "valueChanged");
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      r0.k_2 $composer = composer.i(-513768796);
      if (r0.m_2.K()) {
         r0.m_2.V(-513768796, changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField (DropDownOutlineTextField.kt:18)");
      }

      g1.f_2 focusManager = $composer.Q(androidx.compose.ui.platform.w0_2.f());
      $composer.y(-492369756);
      Object remembered = $composer.z();
      r0.k_2.a_2 companion = r0.k_2.a;
      // The expanded flag is created once, starting as false so the menu begins closed, and
      // cached; later calls reuse it, so the open or closed state persists between calls.
      if (remembered == companion.a()) {
         remembered = b2_2.h(Boolean.FALSE, null, 2, null);
         $composer.s(remembered);
      }

      $composer.P();
      r0.w0_2 expandedState = (r0.w0_2) remembered;
      m1.e_2 icon = n0.c_2.a(m0.a_2.a_3.a);
      // changed packs 3 bits per parameter in declaration order, so a shift of 15 (5 × 3) selects
      // modifier, the sixth parameter. Placeholder uses `changed & 14`, label `>> 3`, and value
      // `>> 9`. Reordering the parameters shifts every mask.
      int columnChanged = changed >> 15 & 0xe;
      // Column holding the text field and its dropdown menu
      $composer.y(-483455358);
      b0.f_2.l_2 verticalArrangement = b0.f_2.a.g();
      d1.b_2.b_3 horizontalAlignment = d1.b_2.a.k();
      int measureChanged = columnChanged >> 3;
      v1.e0_2 measurePolicy = b0.n_2.a(verticalArrangement, horizontalAlignment, $composer, measureChanged & 0xe | measureChanged & 0x70);
      $composer.y(-1323940314);
      r0.u_2 localMap = $composer.p();
      x1.g_2.a_2 nodeCompanion = x1.g_2.p0;
      Function0<x1.g_2> factory = nodeCompanion.a();
      Function3<t1_2<x1.g_2>, r0.k_2, Integer, Unit> materialized = v1.v_2.b(modifier);
      int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
      if (!($composer.k() instanceof r0.e_2)) {
         r0.h_2.c();
      }

      $composer.E();
      if ($composer.g()) {
         $composer.H(factory);
      } else {
         $composer.r();
      }

      r0.k_2 updater = o2_2.a($composer);
      o2_2.c(updater, measurePolicy, nodeCompanion.d());
      o2_2.c(updater, localMap, nodeCompanion.f());
      materialized.invoke(t1_2.a(t1_2.b($composer)), $composer, contentChanged >> 3 & 0x70);
      $composer.y(2058660585);
      b0.p_2 columnScope = b0.p_2.a;
      // The field is disabled while the menu is open, so it cannot gain focus again until the menu
      // closes.
      boolean enabled = !readExpanded(expandedState);
      c3_2 textFieldDefaults = c3_2.a;
      h1_2.a_2 colorCompanion = h1_2.b;
      long transparent = colorCompanion.d();
      $composer.y(1086682248);
      // The theme colour applies only while the menu is open; when it is closed, the transparent
      // colour is used instead.
      long stateColor = readExpanded(expandedState) ? l1_2.a.a($composer, l1_2.b).j() : colorCompanion.d();
      $composer.P();
      long secondTransparent = colorCompanion.d();
      long thirdTransparent = colorCompanion.d();
      l1_2 theme = l1_2.a;
      int themeKey = l1_2.b;
      long disabledTextColor = theme.a($composer, themeKey).i();
      long textColor = theme.a($composer, themeKey).i();
      r0.w0_2 expandedRef = expandedState;
      m1.e_2 arrowIcon = icon;
      a3_2 colors = textFieldDefaults.f(textColor, disabledTextColor, 0L, 0L, 0L, 0L, transparent, stateColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, secondTransparent, 0L, 0L, thirdTransparent, $composer, 1572864, 12582912, 54, 917308);
      d1.g_2.a_2 modifierCompanion = d1.g_2.c0_3;
      $composer.y(1157296644);
      // The focus handler is rebuilt only when the expanded state object differs or nothing is
      // cached yet. Otherwise the cached handler is reused, so the modifier built from it stays
      // the same across calls.
      boolean stateChanged = $composer.R(expandedRef);
      Object focusHandler = $composer.z();
      if (stateChanged || focusHandler == companion.a()) {
         // Opens the menu when the text field gains focus
         final class FocusChangeHandler extends Lambda implements Function1 {
            FocusChangeHandler() {
               super(1);
            }

            public final void onFocusChanged(g1.m_2 it) {
               Intrinsics.checkNotNullParameter(it, "it");
               // Only gaining focus opens the menu; losing focus does nothing. Closing happens
               // only through dismissal or selection.
               if (it.a()) {
                  DropDownOutlineTextField.access$setExpanded(expandedRef, true);
               }

            }

            @Override
            public Object invoke(Object t) {
               this.onFocusChanged((g1.m_2) t);
               return Unit.INSTANCE;
            }
         }

         focusHandler = new FocusChangeHandler();
         $composer.s(focusHandler);
      }

      $composer.P();
      d1.g_2 dropdownTextModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.focus.b_2.a(modifierCompanion, (Function1) focusHandler), 0.0F, 1, null);
      $composer.y(1157296644);
      // A new valueChanged replaces the cached wrapper; keeping the old wrapper would forward
      // edits to a callback the caller no longer passes.
      boolean callbackChanged = $composer.R(valueChanged);
      Object valueHandler = $composer.z();
      if (callbackChanged || valueHandler == companion.a()) {
         final class ValueChangeHandler extends Lambda implements Function1 {
            ValueChangeHandler() {
               super(1);
            }

            public final void onValueChange(String it) {
               Intrinsics.checkNotNullParameter(it, "it");
               valueChanged.invoke(it);
            }

            @Override
            public Object invoke(Object t) {
               this.onValueChange((String) t);
               return Unit.INSTANCE;
            }
         }

         valueHandler = new ValueChangeHandler();
         $composer.s(valueHandler);
      }

      $composer.P();
      final class LabelContent extends Lambda implements Function2 {
         LabelContent() {
            super(2);
         }

         public final void content(r0.k_2 $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.j()) {
               $composer.J();
            } else {
               if (r0.m_2.K()) {
                  r0.m_2.V(320207380, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:37)");
               }

               // This reads the label's bits from the enclosing changed, which the lambda
               // captures, not from its own $changed.
               j3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, changed >> 3 & 14, 0, 131070);
               if (r0.m_2.K()) {
                  r0.m_2.U();
               }
            }

         }

         @Override
         public Object invoke(Object t1, Object t2) {
            this.content((r0.k_2) t1, ((Number) t2).intValue());
            return Unit.INSTANCE;
         }
      }

      final class PlaceholderContent extends Lambda implements Function2 {
         PlaceholderContent() {
            super(2);
         }

         public final void content(r0.k_2 $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.j()) {
               $composer.J();
            } else {
               if (r0.m_2.K()) {
                  r0.m_2.V(1792485973, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:36)");
               }

               j3_2.b(placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, changed & 14, 0, 131070);
               if (r0.m_2.K()) {
                  r0.m_2.U();
               }
            }

         }

         @Override
         public Object invoke(Object t1, Object t2) {
            this.content((r0.k_2) t1, ((Number) t2).intValue());
            return Unit.INSTANCE;
         }
      }

      // Trailing arrow icon, rotated while the menu is open
      final class ArrowIconContent extends Lambda implements Function2 {
         ArrowIconContent() {
            super(2);
         }

         public final void content(r0.k_2 $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.j()) {
               $composer.J();
            } else {
               if (r0.m_2.K()) {
                  r0.m_2.V(442075863, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:38)");
               }

               // The arrow turns 180 degrees while the menu is open and sits at 0 degrees while it
               // is closed.
               g1_2.b(arrowIcon, null, f1.k_2.a(d1.g_2.c0_3, DropDownOutlineTextField.access$isExpanded(expandedRef) ? 180.0F : 0.0F), l1_2.a.a($composer, l1_2.b).i(), $composer, 48, 0);
               if (r0.m_2.K()) {
                  r0.m_2.U();
               }
            }

         }

         @Override
         public Object invoke(Object t1, Object t2) {
            this.content((r0.k_2) t1, ((Number) t2).intValue());
            return Unit.INSTANCE;
         }
      }

      // The value's bits (changed >> 9) are merged with constant flags for the arguments fixed
      // here.
      s1_2.a(value, (Function1) valueHandler, dropdownTextModifier, enabled, true, null, (Function2) y0.c_2.b($composer, 320207380, true, new LabelContent()), (Function2) y0.c_2.b($composer, 1792485973, true, new PlaceholderContent()), null, (Function2) y0.c_2.b($composer, 442075863, true, new ArrowIconContent()), false, null, null, null, true, 0, 0, null, null, colors, $composer, changed >> 9 & 0xe | 0x30d86000, 24576, 507168);
      boolean show = readExpanded(expandedRef);
      androidx.compose.ui.window.p_2 params = new androidx.compose.ui.window.p_2(false, false, true, null, false, false, 59, null);
      final class DismissHandler extends Lambda implements Function0 {
         DismissHandler() {
            super(0);
         }

         public final void dismiss() {
            // Focus is cleared as the menu closes. Because the menu opens only when focus is
            // gained, a field that kept focus could not be reopened by tapping it again.
            focusManager.c(true);
            DropDownOutlineTextField.access$setExpanded(expandedRef, false);
         }

         @Override
         public Object invoke() {
            this.dismiss();
            return Unit.INSTANCE;
         }
      }

      final class MenuContent extends Lambda implements Function3 {
         MenuContent() {
            super(3);
         }

         @Override
         public Object invoke(Object t1, Object t2, Object t3) {
            this.content((b0.o_2) t1, (r0.k_2) t2, ((Number) t3).intValue());
            return Unit.INSTANCE;
         }

         public final void content(b0.o_2 $this$DropdownMenu, r0.k_2 $composer, int $changed) {
            Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
            if (($changed & 81) == 16 && $composer.j()) {
               $composer.J();
            } else {
               if (r0.m_2.K()) {
                  r0.m_2.V(1666674364, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:72)");
               }

               Iterable<String> items = list;
               g1.f_2 itemFocusManager = focusManager;
               Function1<? super String, Unit> onSelect = valueChanged;
               r0.w0_2<Boolean> expanded = expandedRef;
               // An empty list yields an open menu with no rows. Duplicate strings get separate
               // rows that report the same string.
               for (String item : items) {
                  l0.d_2.b(new DropDownItemClick(itemFocusManager, onSelect, item, expanded), null, false, null, null, (Function3) y0.c_2.b($composer, -765315543, true, new DropDownItemText(item)), $composer, 196608, 30);
               }

               if (r0.m_2.K()) {
                  r0.m_2.U();
               }
            }

         }
      }

      l0.d_2.a(show, new DismissHandler(), null, 0L, params, (Function3) y0.c_2.b($composer, 1666674364, true, new MenuContent()), $composer, 221184, 12);
      // These calls close, in reverse order, the y call made before the column's content, the E
      // call that started the node, and the two y calls before it. Changing the order or count
      // breaks the pairing with those openers.
      $composer.P();
      $composer.t();
      $composer.P();
      $composer.P();
      if (r0.m_2.K()) {
         r0.m_2.U();
      }

      // When no scope is returned, nothing is registered to re-run. Otherwise the re-run repeats
      // the call with the same arguments and with the lowest bit of changed set.
      r1_2 scope = $composer.l();
      if (scope != null) {
         final class RecomposeHandler extends Lambda implements Function2 {
            RecomposeHandler() {
               super(2);
            }

            public final void recompose(r0.k_2 $composer, int $changed) {
               DropDownOutlineTextField.dropDownField(placeholder, label, list, value, valueChanged, modifier, $composer, r0.l1_2.a(changed | 1));
            }

            @Override
            public Object invoke(Object t1, Object t2) {
               this.recompose((r0.k_2) t1, ((Number) t2).intValue());
               return Unit.INSTANCE;
            }
         }

         scope.a(new RecomposeHandler());
      }
   }

   /**
    * The state always holds a Boolean, since it starts as Boolean.FALSE and is only written with
    * primitives, so unboxing here never meets null.
    */
   private static final boolean readExpanded(r0.w0_2<Boolean> state) {
      return state.getValue().booleanValue();
   }

   private static final void writeExpanded(r0.w0_2<Boolean> state, boolean value) {
      state.setValue(value);
   }

   // Accessors used by the lambda classes for the expanded state
   public static final boolean access$isExpanded(r0.w0_2 state) {
      return readExpanded(state);
   }

   public static final void access$setExpanded(r0.w0_2 state, boolean value) {
      writeExpanded(state, value);
   }
}
