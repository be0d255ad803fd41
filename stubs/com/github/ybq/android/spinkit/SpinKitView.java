// Stand-in for SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served by the registry):
// an indeterminate ProgressBar, as the real view is, without SpinKit's animated sprites.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
  public SpinKitView(Context context) {
    this(context, null);
  }

  public SpinKitView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
  }
}
