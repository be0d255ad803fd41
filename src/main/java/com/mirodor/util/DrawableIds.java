/*
 * Exposes the icon and icon-size theme attribute ids as constants.
 */
package com.mirodor.util;

import com.mirodor.app.R;

public final class DrawableIds {

  public static final int ICON_ATTR = R.attr.icon;
  public static final int ICON_SIZE_ATTR = R.attr.iconSize;
}
