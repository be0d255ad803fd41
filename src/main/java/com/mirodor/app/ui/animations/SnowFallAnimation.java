/*
 * Shows falling snow in a given view group by emitting small white circle particles along its top
 * edge, and stops when the lifecycle owner is destroyed. The constructor registers the object as
 * an observer, start builds and runs a ConfettiManager, and the ON_DESTROY callback calls cancel,
 * which terminates that manager.
 */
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

import com.github.jinatonic.confetti.ConfettiManager;
import com.github.jinatonic.confetti.ConfettoGenerator;
import com.github.jinatonic.confetti.Utils;

import com.github.jinatonic.confetti.confetto.Confetto;

import java.util.ArrayList;
import java.util.Random;

public final class SnowFallAnimation implements LifecycleObserver {

  private final Context context;
  /**
   * Written only by the manager's listener, false on start and true on end; while it is true,
   * start returns at once.
   */
  private boolean finished;
  /**
   * Built on the first start call and never rebuilt, so later start calls do nothing, even after
   * cancel.
   */
  private ConfettiManager animator;
  private final float density;

  public SnowFallAnimation(Context context, LifecycleOwner lifecycleOwner) {
    this.context = context;
    lifecycleOwner.getLifecycle().addObserver(this);
    // Converts the dp sizes below to pixels; at density 2.0 the 8 dp flake gets a size of (int)
    // 16.0 = 16 px.
    density = Resources.getSystem().getDisplayMetrics().density;
  }

  public void start(ViewGroup rootView) {
    if (finished){
      return;
    }

    if (animator == null){
      final ArrayList<Bitmap> bitmapList = new ArrayList<>();
      bitmapList.add(Utils.createCircleBitmap(Color.WHITE, (int) (density*8)));
      bitmapList.add(Utils.createCircleBitmap(Color.WHITE,(int) (density*6)));
      bitmapList.add(Utils.createCircleBitmap(Color.WHITE,(int) (density*5)));
      bitmapList.add(Utils.createCircleBitmap(Color.WHITE,(int) (density*1)));

      ConfettoGenerator particleGenerator = random -> pickRandomBitmap(bitmapList, random);

      // The source is the line y = 0 from x = 0 to the root's width at this moment; before layout
      // that width is 0 and every flake starts at x = 0.
      com.github.jinatonic.confetti.ConfettiSource buildAreaBounds = new com.github.jinatonic.confetti.ConfettiSource(0, 0, rootView.getWidth(), 0);

      // A Long.MAX_VALUE emission duration keeps flakes coming until terminate is called, three
      // per second, with a fixed sideways speed of 10 and no spread, and a downward speed of 100.
      animator = new ConfettiManager(context, particleGenerator, buildAreaBounds, rootView).setEmissionDuration(Long.MAX_VALUE).setEmissionRate(3.0f).setVelocityX(10.0f, 0.0f).setVelocityY(100.0f);
      if (animator != null) {
        // Remember whether the emission has ended so it is not started again.
        animator.setConfettiAnimationListener((new ConfettiManager.ConfettiAnimationListener() {
          @Override
          public void onAnimationStart(ConfettiManager animator) {
            SnowFallAnimation.this.finished = false;
          }
          @Override
          public void onConfettoEnter(Confetto particle) {
            }
          @Override
          public void onConfettoExit(Confetto particle) {
            }

          @Override
          public void onAnimationEnd(ConfettiManager animator) {
            SnowFallAnimation.this.finished = true;
          }
        }));

      }
      if (animator != null) {
        animator.animate();
      }
    }
  }

  public void cancel() {
    if (animator != null) {
      animator.terminate();
    }
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public  void stop() {
    this.cancel();
  }

  /**
   * Chooses one of the bitmaps uniformly with the generator's Random; the same Bitmap objects are
   * wrapped again for every flake.
   */
  private static  Confetto pickRandomBitmap(ArrayList bitmapList,Random it) {
    Object picked = bitmapList.get(it.nextInt(bitmapList.size()));
    Bitmap bitmap = (Bitmap)picked;
    return new com.github.jinatonic.confetti.confetto.BitmapConfetto(bitmap);
  }
 }
