package com.mirodor.util;

public final class PlaceholderIds {

  public static final int PLACEHOLDER_IMAGE = R.drawable.ic_avatar;
}
