package customviews.compose;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import r0.l1_2;
import r0.o2_2;
import r0.r1_2;
import r0.t1_2;

public final class TagRowKt {
   /**
    * Wraps children into rows. Each parameter owns a 3-bit slot in dirty: modifier 14, alignment
    * 112, verticalSpacing 896, horizontalSpacing 7168, content 57344. A defaulted parameter writes
    * 6 into its slot; otherwise the check below writes 2 or 4.
    */
   public static final void SimpleFlowRow(d1.g_2 modifier, d1.b_2.b_3 alignment, float verticalSpacing, float horizontalSpacing, vy.p_2<? super r0.k_2, ? super Integer, jy.c0_2> content, r0.k_2 composer, int changed, int defaults) {
      wy.p_2.j(content, "content");
      composer = composer.i(-61587188);
      // dirty starts from the caller's bits. A slot the caller already filled is kept as is and is
      // not probed again.
      int dirty = changed;
      if ((defaults & 1) != 0) {
         dirty |= 6;
      } else if ((changed & 14) == 0) {
         int modifierFlag;
         if (composer.R(modifier)) {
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
         if (composer.R(alignment)) {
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
         if (composer.b(verticalSpacing)) {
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
         if (composer.b(horizontalSpacing)) {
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
         if (composer.B(content)) {
            contentFlag = 16384;
         } else {
            contentFlag = 8192;
         }

         dirty |= contentFlag;
      }

      // Skip when no parameter changed and the composer allows skipping
      if ((46811 & dirty) == 9362 && composer.j()) {
         // 46811 keeps bit 0 and the 2 and 8 bits of each slot. 9362 is 2+16+128+1024+8192, so
         // skipping needs every slot to hold 2 or 6 and bit 0 to be clear. A slot set to 4
         // prevents it.
         composer.J();
      } else {
         // Defaults are applied only on this branch. On the skip branch the parameters stay as
         // passed, and those values are what the restart lambda captures.
         if ((defaults & 1) != 0) {
            modifier = d1.g_2.c0_3;
         }

         if ((defaults & 2) != 0) {
            alignment = d1.b_2.a.k();
         }

         if ((defaults & 4) != 0) {
            verticalSpacing = p2.g_2.f(0);
         }

         if ((defaults & 8) != 0) {
            horizontalSpacing = p2.g_2.f(0);
         }

         if (r0.m_2.K()) {
            r0.m_2.V(-61587188, dirty, -1, "com.example.customviews.compose.SimpleFlowRow (TagRow.kt:26)");
         }

         // Final copies let the measure policy capture the values after defaults were applied.
         final float horizontalGap = horizontalSpacing;
         final float verticalGap = verticalSpacing;
         final d1.b_2.b_3 rowAlignment = alignment;
         // Lays children out left to right and starts a new row when the next child no longer fits the max width
         v1.e0_2 measurePolicy = new v1.e0_2() {
            @Override
            public final v1.f0_2 b(v1.g0_2 layoutScope, List<? extends v1.d0_2> measurables, long constraints) {
               wy.p_2.j(layoutScope, "$this$Layout");
               wy.p_2.j(measurables, "measurables");
               int itemSpacing = layoutScope.n0(horizontalGap);
               int rowSpacing = layoutScope.n0(verticalGap);
               List<FlowRowLine> rows = new ArrayList<>();
               long childConstraints = p2.b_2.e(constraints, 0, 0, 0, 0, 14, null);

               // Children are measured once, in order. A child joins the last row only if that
               // row's width plus itemSpacing plus its own width stays within the limit. The first
               // child, or one that overflows, opens a new row even if it alone exceeds the limit.
               for (v1.d0_2 measurable : measurables) {
                  FlowRowLine lastRow = (FlowRowLine) ky.r_2.m0(rows);
                  v1.s0_2 placeable = measurable.u0(childConstraints);
                  if (lastRow != null && lastRow.getWidth() + itemSpacing + placeable.r1() <= p2.b_2.n(constraints)) {
                     lastRow.getItems().add(placeable);
                     // Row width counts the gaps between items: three items of 50 with itemSpacing
                     // 8 give 50+8+50+8+50 = 166.
                     lastRow.setWidth(lastRow.getWidth() + placeable.r1() + itemSpacing);
                     // A row is as tall as its tallest item.
                     lastRow.setHeight(Math.max(lastRow.getHeight(), placeable.m1()));
                     continue;
                  }

                  rows.add(new FlowRowLine(ky.r_2.o(new v1.s0_2[]{placeable}), placeable.r1(), placeable.m1()));
               }

               // With no children there are no rows, so widestRow stays null and contentWidth
               // becomes 0.
               Iterator<FlowRowLine> widthIterator = rows.iterator();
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
               for (contentHeight = 0; heightIterator.hasNext(); contentHeight += heightIterator.next().getHeight()) {
                  ;
               }

               // Gaps sit only between rows: three rows of 40 with rowSpacing 8 give 120 + 16 =
               // 136. With no rows, the max keeps the gap term at 0 instead of -rowSpacing.
               contentHeight += Math.max((rows.size() - 1) * rowSpacing, 0);
               int layoutWidth = cz.j_2.m(contentWidth, p2.b_2.p(constraints), p2.b_2.n(constraints));
               // The placer gets layoutWidth, not contentWidth, so alignment offsets are measured
               // against the final width.
               return v1.g0_2.r0(layoutScope, layoutWidth, cz.j_2.m(contentHeight, p2.b_2.o(constraints), p2.b_2.m(constraints)), null, new FlowRowPlacer(rows, rowAlignment, layoutWidth, itemSpacing, rowSpacing), 4, null);
            }
         };
         composer.y(-1323940314);
         r0.u_2 localMap = composer.p();
         x1.g_2.a_2 nodeFactory = x1.g_2.p0;
         vy.a_2<x1.g_2> nodeConstructor = nodeFactory.a();
         vy.q_2<t1_2<x1.g_2>, r0.k_2, Integer, jy.c0_2> skippableUpdate = v1.v_2.b(modifier);
         // Only the content slot reaches the masks used below. Example: content flag 16384 gives
         // 16384>>12 = 4, &14 = 4, <<9 = 2048, and 2048|6 = 2054. Then 2054>>9&14 = 4 for content,
         // and 2054>>3&112 = 0.
         int layoutChanged = (dirty >> 12 & 14 | dirty << 3 & 112) << 9 & 7168 | 6;
         if (!(composer.k() instanceof r0.e_2)) {
            r0.h_2.c();
         }

         composer.E();
         if (composer.g()) {
            composer.H(nodeConstructor);
         } else {
            composer.r();
         }

         r0.k_2 updater = o2_2.a(composer);
         o2_2.c(updater, measurePolicy, nodeFactory.d());
         o2_2.c(updater, localMap, nodeFactory.f());
         skippableUpdate.C0(t1_2.a(t1_2.b(composer)), composer, layoutChanged >> 3 & 112);
         composer.y(2058660585);
         content.invoke(composer, layoutChanged >> 9 & 14);
         composer.P();
         composer.t();
         composer.P();
         if (r0.m_2.K()) {
            r0.m_2.U();
         }
      }

      // The restart lambda calls again with the values after defaults plus the original defaults
      // bits, so defaulted parameters are reset to their defaults again.
      final d1.g_2 restartModifier = modifier;
      final d1.b_2.b_3 restartAlignment = alignment;
      final float restartVerticalSpacing = verticalSpacing;
      final float restartHorizontalSpacing = horizontalSpacing;
      r1_2 scope = composer.l();
      if (scope != null) {
         final class RestartSimpleFlowRow extends wy.q_2 implements vy.p_2 {
            RestartSimpleFlowRow() {
               super(2);
            }

            public final void render(r0.k_2 restartComposer, int restartChanged) {
               TagRowKt.SimpleFlowRow(restartModifier, restartAlignment, restartVerticalSpacing, restartHorizontalSpacing, content, restartComposer, l1_2.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               this.render((r0.k_2) restartComposer, ((Number) restartChanged).intValue());
               return jy.c0_2.a;
            }
         }
         scope.a(new RestartSimpleFlowRow());
      }

   }

   /**
    * One Chip per tag, in the collection's iteration order. Duplicate tags produce duplicate
    * chips, and an empty collection lays out at zero content size.
    */
   public static final void TagRow(Collection<String> tags, d1.g_2 modifier, vy.l_2<? super String, jy.c0_2> clicked, r0.k_2 composer, int changed, int defaults) {
      wy.p_2.j(tags, "tags");
      wy.p_2.j(clicked, "clicked");
      composer = composer.i(547685789);
      d1.g_2 rowModifier;
      // Only bit 2 of defaults is read. tags and clicked have no default.
      if ((defaults & 2) != 0) {
         rowModifier = d1.g_2.c0_3;
      } else {
         rowModifier = modifier;
      }

      if (r0.m_2.K()) {
         r0.m_2.V(547685789, changed, -1, "com.example.customviews.compose.TagRow (TagRow.kt:12)");
      }

      // 8 between chips in both directions, plus 16 of padding on two sides of the row.
      float verticalSpacing = p2.g_2.f((float) 8);
      float horizontalSpacing = p2.g_2.f((float) 8);
      d1.b_2.b_3 alignment = d1.b_2.a.k();
      d1.g_2 paddedModifier = androidx.compose.foundation.layout.d_2.m(rowModifier, p2.g_2.f((float) 16), 0.0F, p2.g_2.f((float) 16), 0.0F, 10, null);
      final class TagRowContent extends wy.q_2 implements vy.p_2 {
         TagRowContent() {
            super(2);
         }

         /**
          * Mask 11 keeps bits 0, 1 and 3. The content is skipped only when bit 1 alone is set and
          * contentComposer.j() is true.
          */
         public final void render(r0.k_2 contentComposer, int contentChanged) {
            if ((contentChanged & 11) == 2 && contentComposer.j()) {
               contentComposer.J();
            } else {
               if (r0.m_2.K()) {
                  r0.m_2.V(1830437032, contentChanged, -1, "com.example.customviews.compose.TagRow.<anonymous> (TagRow.kt:18)");
               }

               for (String tag : tags) {
                  vy.l_2<? super String, jy.c0_2> onClick = clicked;
                  contentComposer.y(1157296644);
                  // Every chip gets its own remembered handler, all wrapping the same callback.
                  // The handler holds no tag; it forwards whatever string the chip hands it.
                  boolean handlerChanged = contentComposer.R(onClick);
                  Object handler = contentComposer.z();
                  // Reuses the remembered click handler unless the callback changed
                  if (handlerChanged || handler == r0.k_2.a.a()) {
                     handler = new TagRowClickHandler(onClick);
                     contentComposer.s(handler);
                  }

                  contentComposer.P();
                  ChipKt.Chip(tag, (vy.l_2) handler, null, contentComposer, 0, 4);
               }

               if (r0.m_2.K()) {
                  r0.m_2.U();
               }

            }
         }

         @Override
         public Object invoke(Object contentComposer, Object contentChanged) {
            this.render((r0.k_2) contentComposer, ((Number) contentChanged).intValue());
            return jy.c0_2.a;
         }
      }
      // 28080 is 48+384+3072+24576, which puts 6 in every slot except the modifier's. Only the
      // modifier goes through the per-parameter check in SimpleFlowRow.
      SimpleFlowRow(paddedModifier, alignment, verticalSpacing, horizontalSpacing, (vy.p_2) y0.c_2.b(composer, 1830437032, true, new TagRowContent()), composer, 28080, 0);
      if (r0.m_2.K()) {
         r0.m_2.U();
      }

      r1_2 scope = composer.l();
      if (scope != null) {
         final class RestartTagRow extends wy.q_2 implements vy.p_2 {
            RestartTagRow() {
               super(2);
            }

            public final void render(r0.k_2 restartComposer, int restartChanged) {
               // rowModifier already carries the default, but the same defaults bits are passed,
               // so a defaulted modifier is reset again.
               TagRowKt.TagRow(tags, rowModifier, clicked, restartComposer, l1_2.a(changed | 1), defaults);
            }

            @Override
            public Object invoke(Object restartComposer, Object restartChanged) {
               this.render((r0.k_2) restartComposer, ((Number) restartChanged).intValue());
               return jy.c0_2.a;
            }
         }
         scope.a(new RestartTagRow());
      }

   }
}
