package customviews.compose;

import java.util.Iterator;
import java.util.List;

/**
 * Places rows top to bottom. Each row starts at an x chosen from the alignment, and its items
 * follow left to right with horizontalSpacing between them.
 */
final class FlowRowPlacer extends wy.q_2 implements vy.l_2 {
   final List<FlowRowLine> rows;
   final d1.b_2.b_3 alignment;
   final int width;
   final int horizontalSpacing;
   final int verticalSpacing;

   FlowRowPlacer(List<FlowRowLine> rows, d1.b_2.b_3 alignment, int width, int horizontalSpacing, int verticalSpacing) {
      super(1);
      this.rows = rows;
      this.alignment = alignment;
      this.width = width;
      this.horizontalSpacing = horizontalSpacing;
      this.verticalSpacing = verticalSpacing;
   }

   public final void placeChildren(v1.s0_2.a_2 placementScope) {
      wy.p_2.j(placementScope, "$this$layout");
      int y = 0;
      Iterator<FlowRowLine> rowIterator = this.rows.iterator();

      while(rowIterator.hasNext()) {
         FlowRowLine row = rowIterator.next();
         d1.b_2.a_2 alignments = d1.b_2.a;
         int x;
         // x is 0, half the free space, or all of it: width 300 and row 200 give 0, 50 or 100. Odd
         // free space rounds down, so 101 gives 50. Any other alignment throws.
         if (wy.p_2.e(this.alignment, alignments.k())) {
            x = 0;
         } else if (wy.p_2.e(this.alignment, alignments.g())) {
            x = (this.width - row.getWidth()) / 2;
         } else {
            if (!wy.p_2.e(this.alignment, alignments.j())) {
               throw FlowRowPlacer.<RuntimeException>sneakyThrow(new Exception("unsupported alignment"));
            }

            x = this.width - row.getWidth();
         }

         for (v1.s0_2 placeable : row.getItems()) {
            v1.s0_2.a_2.n(placementScope, placeable, x, y, 0.0F, 4, null);
            x += placeable.r1() + this.horizontalSpacing;
         }

         // Advances by row height plus verticalSpacing, the same sum used for height during
         // measuring.
         y += row.getHeight() + this.verticalSpacing;
      }

   }

   @Override
   public Object invoke(Object placementScope) {
      this.placeChildren((v1.s0_2.a_2) placementScope);
      return jy.c0_2.a;
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
