/*
 * Builds a Compose column that holds an outlined text field and a menu of string entries. A
 * remembered boolean state, created once and kept across recompositions, is shared by every piece:
 * gaining focus sets it true, while dismissing the menu or clicking an entry sets it false. That
 * same state controls the field's enabled flag, one of its colors, the arrow's rotation and
 * whether the menu is shown. Both typed text and a chosen entry reach the caller only through
 * valueChanged, and the field always shows the value it is passed. The composer's start and end
 * calls are strictly nested and must stay balanced.
 */
package customviews.compose;

import androidx.compose.ui.graphics.Color;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import l0.g1_2;
import l0.j3_2;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.OutlinedTextFieldKt;

import r0.b2_2;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

/**
 * Read-only outlined text field that opens a dropdown menu with the given items.
 */
public final class DropDownOutlineTextField {
   /**
    * Every reference argument is checked for null first. The changed flags from the caller are
    * shifted and masked below so that per-argument bits reach nested calls, for example changed &
    * 14 for the placeholder text and changed >> 3 & 14 for the label.
    */
   public static final void dropDownField(String placeholder,
                                          String label,
                                          List<String> list,
                                          String value,
                                          Function1<? super String, Unit> valueChanged,
                                          androidx.compose.ui.Modifier modifier,
                                          androidx.compose.runtime.Composer composer,
                                          int changed) {
      Intrinsics.checkNotNullParameter(placeholder, "placeholder");
      Intrinsics.checkNotNullParameter(label, "label");
      Intrinsics.checkNotNullParameter(list, "list");
      Intrinsics.checkNotNullParameter(value, "value");
      Intrinsics.checkNotNullParameter(valueChanged, "valueChanged");
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      // Opens the restart group that endRestartGroup closes near the end. Every group or node
      // started in between must be ended in reverse order, or the composer's group structure no
      // longer matches.
      androidx.compose.runtime.Composer $composer = composer.startRestartGroup(-513768796);
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(-513768796, changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField (DropDownOutlineTextField.kt:18)");
      }

      // The focus manager is captured by DismissHandler and by each DropDownItemClick, which clear
      // focus whenever the menu closes.
      androidx.compose.ui.focus.FocusManager focusManager = $composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager());
      $composer.startReplaceableGroup(-492369756);
      // On the first composition rememberedValue returns the Empty sentinel, so the object built
      // by b2_2.h from Boolean.FALSE is stored. Later passes get that same object back, which is
      // what keeps the open or closed flag between recompositions.
      Object remembered = $composer.rememberedValue();
      androidx.compose.runtime.Composer.Companion companion = androidx.compose.runtime.Composer.Companion;
      if (remembered == companion.getEmpty()) {
         remembered = b2_2.h(Boolean.FALSE, null, 2, null);
         $composer.updateRememberedValue(remembered);
      }

      $composer.endReplaceableGroup();
      androidx.compose.runtime.MutableState expandedState = (androidx.compose.runtime.MutableState) remembered;
      androidx.compose.ui.graphics.vector.ImageVector icon = androidx.compose.material.icons.filled.ArrowDropDownKt.getArrowDropDown(androidx.compose.material.icons.Icons.Filled.INSTANCE);
      // Takes the caller's bits starting at bit 15 and masks them with 0xe for the column. With
      // changed equal to 0, this gives 0, and measureChanged is then also 0.
      int columnChanged = changed >> 15 & 0xe;
      // Column holding the text field and its dropdown menu
      $composer.startReplaceableGroup(-483455358);
      androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement = androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop();
      androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
      int measureChanged = columnChanged >> 3;
      androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, $composer, measureChanged & 0xe | measureChanged & 0x70);
      $composer.startReplaceableGroup(-1323940314);
      androidx.compose.runtime.CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
      androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
      Function0<androidx.compose.ui.node.ComposeUiNode> factory = nodeCompanion.getConstructor();
      Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, Unit> materialized = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
      // With columnChanged at 0 this evaluates to 0 | 6, which is 6. The value passed to
      // materialized further down, 6 >> 3 & 0x70, is then 0.
      int contentChanged = (columnChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
      // Node operations need an Applier. If the composer's applier is anything else,
      // invalidApplier is called before any node is touched.
      if (!($composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         androidx.compose.runtime.ComposablesKt.invalidApplier();
      }

      $composer.startReusableNode();
      // A new node is created only while the composer is inserting, which is the first
      // composition. Later passes reuse the existing node, and endNode near the end closes it in
      // both cases.
      if ($composer.getInserting()) {
         $composer.createNode(factory);
      } else {
         $composer.useNode();
      }

      androidx.compose.runtime.Composer updater = o2_2.a($composer);
      o2_2.c(updater, measurePolicy, nodeCompanion.getSetMeasurePolicy());
      o2_2.c(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
      // The caller's modifier is applied here to the column node and not to the text field.
      materialized.invoke(t1_2.a(t1_2.b($composer)), $composer, contentChanged >> 3 & 0x70);
      $composer.startReplaceableGroup(2058660585);
      androidx.compose.foundation.layout.ColumnScopeInstance columnScope = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
      // The field is enabled only while the menu is closed. Once a focus gain opens the menu, the
      // field is recomposed as disabled.
      boolean enabled = !readExpanded(expandedState);
      TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
      Color.Companion colorCompanion = Color.Companion;
      long transparent = i1.h1_2.b.h();
      $composer.startReplaceableGroup(1086682248);
      // The color depends on the state: when open it comes from l0.s_2.j of the theme colors, and
      // when closed it is the same i1.h1_2.b.h() value used for transparent. The replaceable group
      // keeps the group layout the same whether or not the theme read happens.
      long stateColor = readExpanded(expandedState) ? l0.s_2.j(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable)) : i1.h1_2.b.h();
      $composer.endReplaceableGroup();
      long secondTransparent = i1.h1_2.b.h();
      long thirdTransparent = i1.h1_2.b.h();
      MaterialTheme theme = MaterialTheme.INSTANCE;
      int themeKey = MaterialTheme.$stable;
      // The disabled and normal text colors come from the same l0.s_2.i theme call, so the text
      // keeps one color when the field turns disabled while the menu is open.
      long disabledTextColor = l0.s_2.i(theme.getColors($composer, themeKey));
      long textColor = l0.s_2.i(theme.getColors($composer, themeKey));
      androidx.compose.runtime.MutableState expandedRef = expandedState;
      androidx.compose.ui.graphics.vector.ImageVector arrowIcon = icon;
      TextFieldColors colors = l0.c3_2.f(textColor, disabledTextColor, 0L, 0L, 0L, 0L, transparent, stateColor, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, secondTransparent, 0L, 0L, thirdTransparent, $composer, 1572864, 12582912, 54, 917308);
      androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
      $composer.startReplaceableGroup(1157296644);
      // The focus handler is remembered with expandedRef as its key. A new FocusChangeHandler is
      // built only when changed reports a different state object or nothing has been stored yet,
      // so the modifier otherwise receives the same instance on every pass.
      boolean stateChanged = $composer.changed(expandedRef);
      Object focusHandler = $composer.rememberedValue();
      if (stateChanged || focusHandler == companion.getEmpty()) {
         // Opens the menu when the text field gains focus
         final class FocusChangeHandler extends Lambda implements Function1 {
            FocusChangeHandler() {
               super(1);
            }

            public final void onFocusChanged(androidx.compose.ui.focus.FocusState it) {
               Intrinsics.checkNotNullParameter(it, "it");
               // Only gaining focus opens the menu. Losing focus does nothing here, so the menu
               // closes only through DismissHandler or an entry click.
               if (it.isFocused()) {
                  DropDownOutlineTextField.access$setExpanded(expandedRef, true);
               }

            }

            @Override
            public Object invoke(Object t) {
               this.onFocusChanged((androidx.compose.ui.focus.FocusState) t);
               return Unit.INSTANCE;
            }
         }

         focusHandler = new FocusChangeHandler();
         $composer.updateRememberedValue(focusHandler);
      }

      $composer.endReplaceableGroup();
      // The focus listener is chained onto a fresh Modifier.Companion because the caller's
      // modifier has already gone to the column.
      androidx.compose.ui.Modifier dropdownTextModifier = androidx.compose.foundation.layout.g_2.h(androidx.compose.ui.focus.FocusChangedModifierKt.onFocusChanged(modifierCompanion, (Function1) focusHandler), 0.0F, 1, null);
      $composer.startReplaceableGroup(1157296644);
      // Uses the same remember pattern, keyed on valueChanged, so a new callback from the caller
      // produces a new handler and typed text always reaches the current callback.
      boolean callbackChanged = $composer.changed(valueChanged);
      Object valueHandler = $composer.rememberedValue();
      if (callbackChanged || valueHandler == companion.getEmpty()) {
         final class ValueChangeHandler extends Lambda implements Function1 {
            ValueChangeHandler() {
               super(1);
            }

            public final void onValueChange(String it) {
               Intrinsics.checkNotNullParameter(it, "it");
               // Typed text is forwarded as is. DropDownItemClick ends at this same callback with
               // the chosen entry.
               valueChanged.invoke(it);
            }

            @Override
            public Object invoke(Object t) {
               this.onValueChange((String) t);
               return Unit.INSTANCE;
            }
         }

         valueHandler = new ValueChangeHandler();
         $composer.updateRememberedValue(valueHandler);
      }

      $composer.endReplaceableGroup();
      final class LabelContent extends Lambda implements Function2 {
         LabelContent() {
            super(2);
         }

         public final void content(androidx.compose.runtime.Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventStart(320207380, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:37)");
               }

               // changed >> 3 & 14 selects the outer bits at label's position, while the
               // placeholder content below uses changed & 14, matching that placeholder comes
               // before label in the parameter list.
               j3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, changed >> 3 & 14, 0, 131070);
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventEnd();
               }
            }

         }

         @Override
         public Object invoke(Object t1, Object t2) {
            this.content((androidx.compose.runtime.Composer) t1, ((Number) t2).intValue());
            return Unit.INSTANCE;
         }
      }

      final class PlaceholderContent extends Lambda implements Function2 {
         PlaceholderContent() {
            super(2);
         }

         public final void content(androidx.compose.runtime.Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventStart(1792485973, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:36)");
               }

               j3_2.b(placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, changed & 14, 0, 131070);
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventEnd();
               }
            }

         }

         @Override
         public Object invoke(Object t1, Object t2) {
            this.content((androidx.compose.runtime.Composer) t1, ((Number) t2).intValue());
            return Unit.INSTANCE;
         }
      }

      // Trailing arrow icon, rotated while the menu is open
      final class ArrowIconContent extends Lambda implements Function2 {
         ArrowIconContent() {
            super(2);
         }

         public final void content(androidx.compose.runtime.Composer $composer, int $changed) {
            if (($changed & 11) == 2 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventStart(442075863, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:38)");
               }

               // The state is read through access$isExpanded every time this content runs, so the
               // arrow switches between 0 and 180 degrees as the state changes. Its tint is the
               // same l0.s_2.i theme color used for the text.
               g1_2.b(arrowIcon, null, androidx.compose.ui.draw.RotateKt.rotate(androidx.compose.ui.Modifier.Companion, DropDownOutlineTextField.access$isExpanded(expandedRef) ? 180.0F : 0.0F), l0.s_2.i(MaterialTheme.INSTANCE.getColors($composer, MaterialTheme.$stable)), $composer, 48, 0);
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventEnd();
               }
            }

         }

         @Override
         public Object invoke(Object t1, Object t2) {
            this.content((androidx.compose.runtime.Composer) t1, ((Number) t2).intValue());
            return Unit.INSTANCE;
         }
      }

      // Each content lambda is wrapped with the key that its own traceEventStart uses. changed >>
      // 9 & 0xe moves the outer bits at value's position into the first slot. With changed equal
      // to 0, the first flag word is just 0x30d86000.
      OutlinedTextFieldKt.OutlinedTextField(value, (Function1) valueHandler, dropdownTextModifier, enabled, true, null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 320207380, true, new LabelContent()), (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1792485973, true, new PlaceholderContent()), null, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 442075863, true, new ArrowIconContent()), false, null, null, null, true, 0, 0, null, null, colors, $composer, changed >> 9 & 0xe | 0x30d86000, 24576, 507168);
      // The menu's visibility is read from the same state that controls enabled and the arrow.
      boolean show = readExpanded(expandedRef);
      // The first PopupProperties argument, focusable, is false, so the popup does not take focus
      // from the field. Dismissal on back press and on a click outside are both enabled.
      androidx.compose.ui.window.PopupProperties params = new androidx.compose.ui.window.PopupProperties(false, true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, true, true);
      final class DismissHandler extends Lambda implements Function0 {
         DismissHandler() {
            super(0);
         }

         /**
          * Focus is cleared before the menu is closed. Because FocusChangeHandler reacts only to
          * gaining focus, losing it here does not reopen the menu, and the next focus gain can
          * open the menu again.
          */
         public final void dismiss() {
            focusManager.clearFocus(true);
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
            this.content((androidx.compose.foundation.layout.ColumnScope) t1, (androidx.compose.runtime.Composer) t2, ((Number) t3).intValue());
            return Unit.INSTANCE;
         }

         public final void content(androidx.compose.foundation.layout.ColumnScope $this$DropdownMenu, androidx.compose.runtime.Composer $composer, int $changed) {
            Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
            if (($changed & 81) == 16 && $composer.getSkipping()) {
               $composer.skipToGroupEnd();
            } else {
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventStart(1666674364, $changed, -1, "com.mirodor.customviews.compose.DropDownOutlineTextField.<anonymous>.<anonymous> (DropDownOutlineTextField.kt:72)");
               }

               // Captured values are copied into locals. Each entry gets its own DropDownItemClick
               // that holds its string and the shared state, so every entry closes the same menu.
               // An empty list composes no entries.
               Iterable<String> items = list;
               androidx.compose.ui.focus.FocusManager itemFocusManager = focusManager;
               Function1<? super String, Unit> onSelect = valueChanged;
               androidx.compose.runtime.MutableState<Boolean> expanded = expandedRef;
               for (String item : items) {
                  // Each entry's content is wrapped with key -765315543, the key that
                  // DropDownItemText traces with.
                  androidx.compose.material.AndroidMenu_androidKt.DropdownMenuItem(new DropDownItemClick(itemFocusManager, onSelect, item, expanded), null, false, null, null, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, -765315543, true, new DropDownItemText(item)), $composer, 196608, 30);
               }

               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventEnd();
               }
            }

         }
      }

      // Passes show, a new DismissHandler, the popup properties and the menu content to l0.d_2.a.
      // The content key 1666674364 matches the trace key in MenuContent.
      l0.d_2.a(show, new DismissHandler(), null, 0L, params, (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda($composer, 1666674364, true, new MenuContent()), $composer, 221184, 12);
      // Closes in reverse order of opening: the 2058660585 group, then the node, then the
      // -1323940314 group and finally the -483455358 group.
      $composer.endReplaceableGroup();
      $composer.endNode();
      $composer.endReplaceableGroup();
      $composer.endReplaceableGroup();
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }

      // When a scope is returned, RecomposeHandler is registered so that the runtime can rerun
      // dropDownField on its own with the same captured arguments.
      ScopeUpdateScope scope = $composer.endRestartGroup();
      if (scope != null) {
         final class RecomposeHandler extends Lambda implements Function2 {
            RecomposeHandler() {
               super(2);
            }

            public final void recompose(androidx.compose.runtime.Composer $composer, int $changed) {
               // changed | 1 sets the lowest bit before updateChangedFlags adjusts the flags for
               // the rerun.
               DropDownOutlineTextField.dropDownField(placeholder, label, list, value, valueChanged, modifier, $composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object t1, Object t2) {
               this.recompose((androidx.compose.runtime.Composer) t1, ((Number) t2).intValue());
               return Unit.INSTANCE;
            }
         }

         scope.updateScope(new RecomposeHandler());
      }
   }

   /**
    * Unboxes the stored Boolean. The state is created from Boolean.FALSE and written only through
    * writeExpanded with primitive values, so getValue never yields null here.
    */
   private static final boolean readExpanded(androidx.compose.runtime.MutableState<Boolean> state) {
      return state.getValue().booleanValue();
   }

   private static final void writeExpanded(androidx.compose.runtime.MutableState<Boolean> state, boolean value) {
      state.setValue(value);
   }

   // Accessors used by the lambda classes for the expanded state
   public static final boolean access$isExpanded(androidx.compose.runtime.MutableState state) {
      return readExpanded(state);
   }

   /**
    * Called by DropDownItemClick, FocusChangeHandler and DismissHandler. Writing the state makes
    * readers such as enabled, the arrow rotation and show recompose.
    */
   public static final void access$setExpanded(androidx.compose.runtime.MutableState state, boolean value) {
      writeExpanded(state, value);
   }
}
