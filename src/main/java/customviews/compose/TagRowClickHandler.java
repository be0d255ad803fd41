/*
 * Adapts a String callback into the Function1 that TagRow remembers and passes to each Chip.
 * invoke casts its argument to String, rejects null, forwards it to onClick and returns Unit; the
 * tag comes from the caller at invoke time, not from this object.
 */
package customviews.compose;

final class TagRowClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onClick;

   TagRowClickHandler(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onClick) {
      super(1);
      this.onClick = onClick;
   }

   public final void onTagClick(String tag) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "it");
      this.onClick.invoke(tag);
   }

   @Override
   public Object invoke(Object tag) {
      this.onTagClick((String) tag);
      return kotlin.Unit.INSTANCE;
   }
}
