/*
 * Holds the avatar drawable resource id that Glide shows while loading.
 */
package com.mirodor.util;

import com.mirodor.app.R;

public final class PlaceholderIds {

  public static final int PLACEHOLDER_IMAGE = R.drawable.ic_avatar;
}
