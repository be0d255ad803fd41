package customviews.compose;

/**
 * Forwards the tag string from a chip click to the callback. It stores no tag of its own.
 */
final class TagRowClickHandler extends wy.q_2 implements vy.l_2 {
   final vy.l_2<? super String, jy.c0_2> onClick;

   TagRowClickHandler(vy.l_2<? super String, jy.c0_2> onClick) {
      super(1);
      this.onClick = onClick;
   }

   public final void onTagClick(String tag) {
      wy.p_2.j(tag, "it");
      this.onClick.invoke(tag);
   }

   @Override
   public Object invoke(Object tag) {
      this.onTagClick((String) tag);
      return jy.c0_2.a;
   }
}
