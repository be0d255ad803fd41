package com.mirodor.util;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

/**
 * In-memory cache for bitmaps and bitmap descriptors.
 */
public final class BitmapMemoryCache {
  private final LruCache<String, BitmapDescriptor> descriptorCache = new LruCache<>();
  private final LruCache<String, Bitmap> bitmapCache = new LruCache<>();

  /**
   * Checks if the bitmap is cached or not.
   */
  public boolean hasBitmap(String key) {
    return bitmapCache.containsKey(key);
  }

  /**
   * Gets bitmap descriptor.
   * <p>
   * Creates if not found.
   */
  public BitmapDescriptor getOrCreateDescriptor(String key, Function0<BitmapDescriptor> block) {
    BitmapDescriptor descriptor = descriptorCache.get(key);
    return descriptor == null ? block.invoke() : descriptor;
  }

  /**
   * Gets bitmap
   */
  public Bitmap getBitmap(String key) {
    return MapsKt.getValue(bitmapCache, key);
  }

  /**
   * Gets bitmap.
   * <p>
   * Creates if not found.
   */
  public Bitmap getOrCreateBitmap(String key, Function0<Bitmap> block) {
    Bitmap bitmap = bitmapCache.get(key);
    return bitmap == null ? block.invoke() : bitmap;
  }

  /**
   * Registers bitmap descriptor to cache.
   */
  public void putDescriptor(String key, BitmapDescriptor bitmapDescriptor) {
    descriptorCache.put(key, bitmapDescriptor);
  }

  /**
   * Registers bitmap to cache
   */
  public void putBitmap(String key, Bitmap bitmap) {
    bitmapCache.put(key, bitmap);
  }
}
