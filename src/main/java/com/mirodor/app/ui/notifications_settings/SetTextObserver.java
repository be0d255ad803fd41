/*
 * Shows each string it receives as a message on the given view through SnackbarUtils.showMessage,
 * and serves as the fragment's message-event observer.
 */
package com.mirodor.app.ui.notifications_settings;

import android.view.View;

import com.mirodor.util.SnackbarUtils;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class SetTextObserver extends Lambda implements Function1
{
  SetTextObserver(final View view)
  {
    super(1);
    this.view = view;
  }

  public final void showText(final String it)
  {
    final View targetView = this.view;
    // A null message throws here instead of reaching showMessage.
    Intrinsics.checkNotNullExpressionValue(it, "it");
    SnackbarUtils.showMessage(targetView, it);
  }

  @Override
  public Object invoke(Object p1)
  {
    this.showText ((String) p1);
    return Unit.INSTANCE;
  }

  final View view;
}
