/*
 * Placement block for the rows that SimpleFlowRow's measure policy built. invoke hands the
 * PlacementScope to placeChildren, which places each row's placeables left to right and stacks the
 * rows from top to bottom. The start of each row comes from the alignment measured against width.
 * Items advance by their own width plus horizontalSpacing, and rows advance by row height plus
 * verticalSpacing, all as ints from the measure pass.
 */
package customviews.compose;

import java.util.Iterator;
import java.util.List;

final class FlowRowPlacer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final List<FlowRowLine> rows;
   final androidx.compose.ui.Alignment.Horizontal alignment;
   final int width;
   final int horizontalSpacing;
   final int verticalSpacing;

   FlowRowPlacer(List<FlowRowLine> rows, androidx.compose.ui.Alignment.Horizontal alignment, int width, int horizontalSpacing, int verticalSpacing) {
      super(1);
      this.rows = rows;
      this.alignment = alignment;
      this.width = width;
      this.horizontalSpacing = horizontalSpacing;
      this.verticalSpacing = verticalSpacing;
   }

   public final void placeChildren(androidx.compose.ui.layout.Placeable.PlacementScope placementScope) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
      int y = 0;
      Iterator<FlowRowLine> rowIterator = this.rows.iterator();

      while(rowIterator.hasNext()) {
         FlowRowLine row = rowIterator.next();
         androidx.compose.ui.Alignment.Companion alignments = androidx.compose.ui.Alignment.Companion;
         int x;
         // Alignments are matched with equals against the three Alignment.Companion values; for
         // width 300 and a row 200 wide, Start gives x 0, CenterHorizontally 50 and End 100.
         if (kotlin.jvm.internal.Intrinsics.areEqual(this.alignment, alignments.getStart())) {
            x = 0;
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(this.alignment, alignments.getCenterHorizontally())) {
            x = (this.width - row.getWidth()) / 2;
         } else {
            if (!kotlin.jvm.internal.Intrinsics.areEqual(this.alignment, alignments.getEnd())) {
               // Any other alignment ends placement with a plain checked java.lang.Exception; the
               // throw keyword only tells the compiler this branch never reaches the use of x.
               throw FlowRowPlacer.<RuntimeException>sneakyThrow(new Exception("unsupported alignment"));
            }

            x = this.width - row.getWidth();
         }

         for (androidx.compose.ui.layout.Placeable placeable : row.getItems()) {
            placementScope.place(placeable, x, y, 0.0F);
            // The same step the measure pass used to grow the row, so the last item ends exactly
            // at the row's start plus its width.
            x += placeable.getWidth() + this.horizontalSpacing;
         }

         y += row.getHeight() + this.verticalSpacing;
      }

   }

   @Override
   public Object invoke(Object placementScope) {
      this.placeChildren((androidx.compose.ui.layout.Placeable.PlacementScope) placementScope);
      return kotlin.Unit.INSTANCE;
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the checked exception propagates unchanged; the
      // RuntimeException return type exists only so callers can put throw before the call.
      throw (T) thrown;
   }
}
