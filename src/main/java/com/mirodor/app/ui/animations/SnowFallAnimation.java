package com.mirodor.app.ui.animations;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import c8.a_2;
import c8.d_2;
import c8.f_2;

import d8.b_2;

import java.util.ArrayList;
import java.util.Random;

/**
 * Snowfall particle effect that runs until its emission ends; stop runs on ON_DESTROY and cancels
 * the animator.
 */
public final class SnowFallAnimation implements LifecycleObserver {

  private final Context context;
  private boolean finished;
  private a_2 animator;
  private final float density;

  public SnowFallAnimation(Context context, LifecycleOwner lifecycleOwner) {
    this.context = context;
    lifecycleOwner.getLifecycle().a(this);
    density = Resources.getSystem().getDisplayMetrics().density;
  }

  public void start(ViewGroup rootView) {
    // Once the end callback has set finished, start does nothing, so the effect cannot be
    // restarted on this instance.
    if (finished){
      return;
    }

    if (animator == null || animator.h() == null){
      final ArrayList<Bitmap> bitmapList = new ArrayList<>();
      // Flake sizes are in dp and are scaled by the system density, then truncated: at 2.75, 8 dp
      // gives 22 px and 1 dp gives 2 px.
      bitmapList.add(f_2.a(Color.WHITE, (int) (density*8)));
      bitmapList.add(f_2.a(Color.WHITE,(int) (density*6)));
      bitmapList.add(f_2.a(Color.WHITE,(int) (density*5)));
      bitmapList.add(f_2.a(Color.WHITE,(int) (density*1)));

      d_2 particleGenerator = random -> pickRandomBitmap(bitmapList, random);

      // The width is read from rootView when start runs, so a root that is not laid out yet gives
      // a zero-width area.
      c8.b_2 buildAreaBounds = new c8.b_2(0, 0, rootView.getWidth(), 0);

      animator = new a_2(context, particleGenerator, buildAreaBounds, rootView).p(Long.MAX_VALUE).q(3.0f).r(10.0f, 0.0f).s(100.0f);
      if (animator != null) {
        // Remember whether the emission has ended so it is not started again.
        animator.o((new a_2.c_2() {
          @Override
          public void a(a_2 animator) {
            SnowFallAnimation.this.finished = false;
          }
          @Override
          public void b(b_2 particle) {
            }
          @Override
          public void c(b_2 particle) {
            }

          @Override
          public void d(a_2 animator) {
            SnowFallAnimation.this.finished = true;
          }
        }));

      }
      if (animator != null) {
        animator.h();
      }
    }
  }

  public void cancel() {
    if (animator != null) {
      animator.v();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public  void stop() {
    // cancel checks for null, so ON_DESTROY before any start does nothing.
    this.cancel();
  }

  /**
   * The bitmap is picked uniformly from the list, so the list must be non-empty; nextInt(0) throws
   * IllegalArgumentException. Here it always holds four bitmaps.
   */
  private static  b_2 pickRandomBitmap(ArrayList bitmapList,Random it) {
    Object picked = bitmapList.get(it.nextInt(bitmapList.size()));
    Bitmap bitmap = (Bitmap)picked;
    return new d8.a_2(bitmap);
  }
 }
