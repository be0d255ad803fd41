package styleables;

import com.mirodor.app.R;

/** The app's styleable arrays (index order as declared in res/values/attrs_views.xml). */
public final class Styleables {
  public static final int[] DividerView = R.styleable.DividerView;

  private Styleables() {
  }
}
