/*
 * TagRow lays out a collection of tag strings as wrapping rows of ChipKt.Chip elements by giving
 * SimpleFlowRow a composable lambda that emits one chip per tag. SimpleFlowRow creates or reuses a
 * layout node. Its measure policy measures every child, packs the children greedily into
 * FlowRowLine rows and passes the rows, the final width and int spacings to FlowRowPlacer. Both
 * functions open a restart group first; after closing it, they register a lambda that calls the
 * function again with its arguments, so the composer can re-run either one alone.
 */
package customviews.compose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.RecomposeScopeImplKt;
import r0.o2_2;
import androidx.compose.runtime.ScopeUpdateScope;
import r0.t1_2;

public final class TagRowKt {
   /**
    * In defaults, bit 1 marks modifier, 2 alignment, 4 verticalSpacing and 8 horizontalSpacing as
    * omitted; bit 16 only stamps content's change bits, since content has no default value.
    */
   public static final void SimpleFlowRow(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment.Horizontal alignment, float verticalSpacing, float horizontalSpacing, kotlin.jvm.functions.Function2<? super androidx.compose.runtime.Composer, ? super Integer, kotlin.Unit> content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "content");
      composer = composer.startRestartGroup(-61587188);
      // dirty holds three bits per parameter. The caller's bits from changed are kept when already
      // present; otherwise the group gets 6 for a defaulted parameter, 4 when the composer reports
      // a new value and 2 when it does not, shifted left three bits for each later parameter
      // (48/32/16, 384/256/128, and so on).
      int dirty = changed;
      if ((defaults & 1) != 0) {
         dirty |= 6;
      } else if ((changed & 14) == 0) {
         int modifierFlag;
         if (composer.changed(modifier)) {
            modifierFlag = 4;
         } else {
            modifierFlag = 2;
         }

         dirty |= modifierFlag;
      }

      if ((defaults & 2) != 0) {
         dirty |= 48;
      } else if ((changed & 112) == 0) {
         int alignmentFlag;
         if (composer.changed(alignment)) {
            alignmentFlag = 32;
         } else {
            alignmentFlag = 16;
         }

         dirty |= alignmentFlag;
      }

      if ((defaults & 4) != 0) {
         dirty |= 384;
      } else if ((changed & 896) == 0) {
         int verticalFlag;
         if (composer.changed(verticalSpacing)) {
            verticalFlag = 256;
         } else {
            verticalFlag = 128;
         }

         dirty |= verticalFlag;
      }

      if ((defaults & 8) != 0) {
         dirty |= 3072;
      } else if ((changed & 7168) == 0) {
         int horizontalFlag;
         if (composer.changed(horizontalSpacing)) {
            horizontalFlag = 2048;
         } else {
            horizontalFlag = 1024;
         }

         dirty |= horizontalFlag;
      }

      if ((defaults & 16) != 0) {
         dirty |= 24576;
      } else if ((changed & 57344) == 0) {
         int contentFlag;
         // changedInstance compares the content lambda by identity rather than by equals.
         if (composer.changedInstance(content)) {
            contentFlag = 16384;
         } else {
            contentFlag = 8192;
         }

         dirty |= contentFlag;
      }

      // Skip when no parameter changed and the composer allows skipping
      if ((46811 & dirty) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Defaults are filled in only when the body actually runs, after the skip test.
         if ((defaults & 1) != 0) {
            modifier = androidx.compose.ui.Modifier.Companion;
         }

         if ((defaults & 2) != 0) {
            alignment = androidx.compose.ui.Alignment.Companion.getStart();
         }

         if ((defaults & 4) != 0) {
            verticalSpacing = p2.g_2.f(0);
         }

         if ((defaults & 8) != 0) {
            horizontalSpacing = p2.g_2.f(0);
         }

         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-61587188, dirty, -1, "com.example.customviews.compose.SimpleFlowRow (TagRow.kt:26)");
         }

         // The measure policy captures these final copies, so each composition builds a new policy
         // object carrying the current spacings and alignment.
         final float horizontalGap = horizontalSpacing;
         final float verticalGap = verticalSpacing;
         final androidx.compose.ui.Alignment.Horizontal rowAlignment = alignment;
         // Lays children out left to right and starts a new row when the next child no longer fits the max width
         androidx.compose.ui.layout.MeasurePolicy measurePolicy = new v1.e0_2() {
            @Override
            public final androidx.compose.ui.layout.MeasureResult b(androidx.compose.ui.layout.MeasureScope layoutScope, List<? extends androidx.compose.ui.layout.Measurable> measurables, long constraints) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutScope, "$this$Layout");
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurables, "measurables");
               // Spacings become ints once per measure pass through v1.g0_2.n0, and the same ints
               // drive both row packing and FlowRowPlacer, so the two passes agree.
               int itemSpacing = v1.g0_2.n0(layoutScope, horizontalGap);
               int rowSpacing = v1.g0_2.n0(layoutScope, verticalGap);
               List<FlowRowLine> rows = new ArrayList<>();
               // Every child is measured with these derived constraints, while the row limit below
               // still comes from the incoming constraints.
               long childConstraints = p2.b_2.e(constraints, 0, 0, 0, 0, 10, null);

               for (androidx.compose.ui.layout.Measurable measurable : measurables) {
                  // Only the most recent row is considered, so a row that has been left behind
                  // never takes a later child, even if that child would fit.
                  FlowRowLine lastRow = kotlin.collections.CollectionsKt.lastOrNull(rows);
                  androidx.compose.ui.layout.Placeable placeable = v1.d0_2.u0(measurable, childConstraints);
                  // With a limit of 100 and itemSpacing 8, widths 40, 40 and 30 give a first row
                  // of 40. Then 40+8+40 = 88 fits, but 88+8+30 = 126 does not, so the rows end up
                  // 88 and 30 wide.
                  if (lastRow != null && lastRow.getWidth() + itemSpacing + placeable.getWidth() <= p2.b_2.n(constraints)) {
                     lastRow.getItems().add(placeable);
                     lastRow.setWidth(lastRow.getWidth() + placeable.getWidth() + itemSpacing);
                     // A row is as tall as its tallest child; heights 20 and 24 give 24.
                     lastRow.setHeight(Math.max(lastRow.getHeight(), placeable.getHeight()));
                     continue;
                  }

                  // Reached for the first child and whenever the next child does not fit; a child
                  // wider than the limit still gets a row of its own and is never dropped.
                  rows.add(new FlowRowLine(kotlin.collections.CollectionsKt.mutableListOf(new androidx.compose.ui.layout.Placeable[]{placeable}), placeable.getWidth(), placeable.getHeight()));
               }

               Iterator<FlowRowLine> widthIterator = rows.iterator();
               // Boxed maximum of the row widths, null when there are no rows, so zero children
               // give contentWidth 0.
               Integer widestRow;
               if (!widthIterator.hasNext()) {
                  widestRow = null;
               } else {
                  widestRow = widthIterator.next().getWidth();

                  while (widthIterator.hasNext()) {
                     Integer rowWidth = widthIterator.next().getWidth();
                     if (widestRow.compareTo(rowWidth) < 0) {
                        widestRow = rowWidth;
                     }
                  }
               }

               int contentWidth;
               if (widestRow != null) {
                  contentWidth = widestRow.intValue();
               } else {
                  contentWidth = 0;
               }

               Iterator<FlowRowLine> heightIterator = rows.iterator();

               int contentHeight;
               // Sums the row heights; the loop body is empty because the update expression does
               // the work.
               for (contentHeight = 0; heightIterator.hasNext(); contentHeight += heightIterator.next().getHeight()) {
                  ;
               }

               // Spacing is added only between rows: heights 24 and 20 with rowSpacing 8 give 52,
               // and max keeps an empty layout at 0 instead of -8.
               contentHeight += Math.max((rows.size() - 1) * rowSpacing, 0);
               // The content size is forced into the bounds read from constraints by the p2.b_2
               // calls, and FlowRowPlacer aligns rows against this coerced width rather than the
               // widest row.
               int layoutWidth = kotlin.ranges.RangesKt.coerceIn(contentWidth, p2.b_2.p(constraints), p2.b_2.n(constraints));
               // No alignment lines are reported, and the placer built here runs later, in the
               // placement phase.
               return layoutScope.layout(layoutWidth, kotlin.ranges.RangesKt.coerceIn(contentHeight, p2.b_2.o(constraints), p2.b_2.m(constraints)), kotlin.collections.MapsKt.emptyMap(), new FlowRowPlacer(rows, rowAlignment, layoutWidth, itemSpacing, rowSpacing));
            }
         };
         // Group starts and ends must stay balanced: this replaceable group closes after endNode,
         // and the inner group around content closes before it.
         composer.startReplaceableGroup(-1323940314);
         androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.node.ComposeUiNode.Companion nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion;
         kotlin.jvm.functions.Function0<androidx.compose.ui.node.ComposeUiNode> nodeConstructor = nodeFactory.getConstructor();
         kotlin.jvm.functions.Function3<androidx.compose.runtime.SkippableUpdater<androidx.compose.ui.node.ComposeUiNode>, androidx.compose.runtime.Composer, Integer, kotlin.Unit> skippableUpdate = androidx.compose.ui.layout.LayoutKt.materializerOf(modifier);
         // Keeps only content's change bits from dirty: bits 13 to 15 move down to 1 to 3 and then
         // up to 10 to 12. The 7168 mask drops everything else, and the trailing 6 sets the low
         // group; content.invoke later shifts those bits back down.
         int layoutChanged = (dirty >> 12 & 14 | dirty << 3 & 112) << 9 & 7168 | 6;
         if (!(composer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            androidx.compose.runtime.ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // getInserting is true while this node is first composed, so createNode builds a
         // ComposeUiNode from its constructor; on later compositions useNode keeps the existing
         // node, and the calls below run in both cases.
         if (composer.getInserting()) {
            composer.createNode(nodeConstructor);
         } else {
            composer.useNode();
         }

         androidx.compose.runtime.Composer updater = o2_2.a(composer);
         o2_2.c(updater, measurePolicy, nodeFactory.getSetMeasurePolicy());
         o2_2.c(updater, localMap, nodeFactory.getSetResolvedCompositionLocals());
         skippableUpdate.invoke(t1_2.a(t1_2.b(composer)), composer, layoutChanged >> 3 & 112);
         composer.startReplaceableGroup(2058660585);
         // Children are emitted only after the node has started, so they become this layout's
         // measurables, in emission order.
         content.invoke(composer, layoutChanged >> 9 & 14);
         composer.endReplaceableGroup();
         composer.endNode();
         composer.endReplaceableGroup();
         if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
         }
      }

      // Captured after any default substitution; on a skipped run these are the arguments as
      // received, and the same defaults mask is passed again.
      final androidx.compose.ui.Modifier restartModifier = modifier;
      final androidx.compose.ui.Alignment.Horizontal restartAlignment = alignment;
      final float restartVerticalSpacing = verticalSpacing;
      final float restartHorizontalSpacing = horizontalSpacing;
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final class RestartSimpleFlowRow extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            RestartSimpleFlowRow() {
               super(2);
            }

            public final void render(androidx.compose.runtime.Composer restartComposer, int restartChanged) {
               // A restart reuses the original changed with bit 0 set, passed through
               // updateChangedFlags, plus the original defaults; restartChanged is not read.
               TagRowKt.SimpleFlowRow(restartModifier, restartAlignment, restartVerticalSpacing, restartHorizontalSpacing, content, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               this.render((androidx.compose.runtime.Composer) restartComposer, ((Number) restartChanged).intValue());
               return kotlin.Unit.INSTANCE;
            }
         }
         scope.updateScope(new RestartSimpleFlowRow());
      }

   }

   /**
    * Only bit 2 of defaults is read, choosing Modifier.Companion for modifier; unlike
    * SimpleFlowRow, this body has no skip test on changed.
    */
   public static final void TagRow(Collection<String> tags, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1<? super String, kotlin.Unit> clicked, androidx.compose.runtime.Composer composer, int changed, int defaults) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tags, "tags");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clicked, "clicked");
      composer = composer.startRestartGroup(547685789);
      androidx.compose.ui.Modifier rowModifier;
      if ((defaults & 2) != 0) {
         rowModifier = androidx.compose.ui.Modifier.Companion;
      } else {
         rowModifier = modifier;
      }

      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventStart(547685789, changed, -1, "com.example.customviews.compose.TagRow (TagRow.kt:12)");
      }

      // Spacing and alignment are fixed here rather than taken from the caller; both spacings are
      // p2.g_2.f applied to 8.
      float verticalSpacing = p2.g_2.f((float) 8);
      float horizontalSpacing = p2.g_2.f((float) 8);
      androidx.compose.ui.Alignment.Horizontal alignment = androidx.compose.ui.Alignment.Companion.getStart();
      androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.d_2.m(rowModifier, p2.g_2.f((float) 16), 0.0F, p2.g_2.f((float) 16), 0.0F, 10, null);
      final class TagRowContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
         TagRowContent() {
            super(2);
         }

         public final void render(androidx.compose.runtime.Composer contentComposer, int contentChanged) {
            // The content lambda's own change test; when it passes and the composer is skipping,
            // no chips are re-emitted.
            if ((contentChanged & 11) == 2 && contentComposer.getSkipping()) {
               contentComposer.skipToGroupEnd();
            } else {
               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventStart(1830437032, contentChanged, -1, "com.example.customviews.compose.TagRow.<anonymous> (TagRow.kt:18)");
               }

               // Chips follow the collection's iteration order: duplicate tags give duplicate
               // chips, and an empty collection leaves SimpleFlowRow with no children.
               for (String tag : tags) {
                  kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onClick = clicked;
                  // Each iteration opens its own replaceable group, so each chip position keeps a
                  // separate remembered handler even though the key repeats.
                  contentComposer.startReplaceableGroup(1157296644);
                  boolean handlerChanged = contentComposer.changed(onClick);
                  Object handler = contentComposer.rememberedValue();
                  // Reuses the remembered click handler unless the callback changed
                  if (handlerChanged || handler == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                     // The handler does not capture the tag; it forwards whatever string it is
                     // invoked with to clicked.
                     handler = new TagRowClickHandler(onClick);
                     contentComposer.updateRememberedValue(handler);
                  }

                  contentComposer.endReplaceableGroup();
                  ChipKt.Chip(tag, (kotlin.jvm.functions.Function1) handler, null, contentComposer, 0, 4);
               }

               if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                  androidx.compose.runtime.ComposerKt.traceEventEnd();
               }

            }
         }

         @Override
         public Object invoke(Object contentComposer, Object contentChanged) {
            this.render((androidx.compose.runtime.Composer) contentComposer, ((Number) contentChanged).intValue());
            return kotlin.Unit.INSTANCE;
         }
      }
      // 28080 presets SimpleFlowRow's groups for alignment, both spacings and content (48, 384,
      // 3072 and 24576) and leaves the modifier group empty, so only the modifier goes through
      // composer.changed; defaults 0 means every argument is used as given.
      SimpleFlowRow(paddedModifier, alignment, verticalSpacing, horizontalSpacing, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1830437032, true, new TagRowContent()), composer, 28080, 0);
      if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
         androidx.compose.runtime.ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         final class RestartTagRow extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            RestartTagRow() {
               super(2);
            }

            public final void render(androidx.compose.runtime.Composer restartComposer, int restartChanged) {
               // Re-invoked with rowModifier, which already holds the default when one applied,
               // the same defaults mask, and changed with bit 0 set through updateChangedFlags.
               TagRowKt.TagRow(tags, rowModifier, clicked, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               this.render((androidx.compose.runtime.Composer) restartComposer, ((Number) restartChanged).intValue());
               return kotlin.Unit.INSTANCE;
            }
         }
         scope.updateScope(new RestartTagRow());
      }

   }
}
