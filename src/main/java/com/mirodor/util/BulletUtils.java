package com.mirodor.util;

import kotlin.text.StringsKt;

/**
 * Bullet utility
 */
public final class BulletUtils {

  /**
   * Strips a trailing " • " separator from the text.
   */
  public static String withBulletSuffix(String $this$withBulletSuffix) {
    return StringsKt.removeSuffix($this$withBulletSuffix, " \u2022 ");
  }
}
