/*
 * A custom frame layout that switches between five display states by fading child views in and out
 * and swapping the bar background. The bar's width comes from a fraction: a background stream maps
 * it to pixels, then one reused ValueAnimator on the main thread resizes the container.
 * containerWidth stays zero until a post queued after the first measure pass fills it in, so width
 * requests made before then do nothing. release cancels the animator, subscription and spinner and
 * returns to the alone layout.
 */
package com.mirodor.app.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mirodor.app.R;

import drawables.SpinnerDrawable;

import images.ImageLoader;

import io.reactivex.disposables.Disposable;

import mainthread.MainThreadSchedulers;

import observers.ValueObserver;

import reactive.Stream;
import reactive.StreamEmitter;

import workers.BackgroundSchedulers;

public class DistanceIndicatorView extends FrameLayout {

  /**
   * Pixel width of the container, captured after layout. Width animation is skipped while it is
   * under 300, which includes the unmeasured 0.
   */
  private int containerWidth = 0;
  /**
   * The current width computation. A new request disposes the previous one, so only the latest
   * fraction drives the animator.
   */
  Disposable progressSubscription;
  private ValueAnimator widthAnimator;
  private SpinnerDrawable spinnerDrawable;
  /**
   * Each show method checks this, so asking for the current state again does nothing.
   */
  private ConnectionState state = ConnectionState.Alone;

  FrameLayout container;
  ImageView connectedToAvatarImage;
  FrameLayout connectedToPlaceholder;
  FrameLayout avatarPlaceholder;
  ImageView avatarImage;
  FrameLayout centerAvatar;
  ImageView centerAvatarImage;
  FrameLayout connectedToSomeoneContainer;
  ImageView connectedToAvatarImageShort;
  ImageView shortAvatarImage;
  FrameLayout shortConnectedToPlaceholder;
  FrameLayout shortAvatarPlaceholder;
  ImageView connectingView;

  public DistanceIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  private void initViews(Context context) {
    LayoutInflater inflater = LayoutInflater.from(context);
    // Inflating with this view as root attaches the layout directly under this frame layout.
    View view = inflater.inflate(R.layout.view_distance_indicator, this);
    container = view.findViewById(R.id.container);
    connectedToAvatarImage = view.findViewById(R.id.item_avatar_connected_to_image_view);
    connectedToPlaceholder = view.findViewById(R.id.item_connected_to_avatar_placeholder);
    avatarPlaceholder = view.findViewById(R.id.item_avatar_image_view_placeholder);
    avatarImage = view.findViewById(R.id.item_avatar_image_view);
    centerAvatar = view.findViewById(R.id.item_avatar_center);
    centerAvatarImage = view.findViewById(R.id.item_avatar_center_image_view);
    connectedToSomeoneContainer = view.findViewById(R.id.connected_to_someone_container);
    connectedToAvatarImageShort = view
        .findViewById(R.id.item_avatar_connected_to_image_view_short);
    shortAvatarImage = view.findViewById(R.id.item_avatar_image_view_short);
    shortConnectedToPlaceholder = view
        .findViewById(R.id.item_avatar_connected_to_image_view_short_placeholder);
    shortAvatarPlaceholder = view.findViewById(R.id.item_avatar_image_view_short_placeholder);
    connectingView = view.findViewById(R.id.connecting_view);
    // This background and both ring placeholder backgrounds must be GradientDrawable in the
    // layout, or these casts throw ClassCastException.
    GradientDrawable centerBg = (GradientDrawable) centerAvatar.getBackground();
    centerBg.setColor(getResources().getColor(R.color.white));

    // The rings start transparent until a caller sets a colour.
    setConnectedToRingColor(getResources().getColor(R.color.transparent));
    setMirodorRingColor(getResources().getColor(R.color.transparent));
    spinnerDrawable = new SpinnerDrawable();
    spinnerDrawable.setColor(Color.WHITE);
    connectingView.setImageDrawable(spinnerDrawable);
    resetToAlone();
  }

  /**
   * Returns early while the container is narrower than 300 px or not yet measured, so such calls
   * are dropped, not queued.
   */
  private void animateWidth(double fraction) {
    if (containerWidth < 300) {
      return;
    }
    if (progressSubscription != null && !progressSubscription.isDisposed()) {
      progressSubscription.dispose();
    }
    progressSubscription = Stream.create(emitter -> emitProgress(fraction, emitter))
        .subscribeOn(BackgroundSchedulers.background())
        .observeOn(MainThreadSchedulers.mainThread())
        .subscribeWith(new ValueObserver<Double>() {
          @Override
          public void onComplete() {

          }

          @Override
          public void onError(Throwable e) {

          }

          @Override
          public void onNext(Double progress) {

            // The animator is created once and then reused. A new target cancels the running
            // animation and restarts from the container's current measured width, so the bar moves
            // from where it is to the new width over 600 ms.
            if (widthAnimator == null) {
              widthAnimator = ValueAnimator.ofInt(container.getMeasuredWidth(), progress.intValue());
              widthAnimator.addUpdateListener(animator -> updateContainerWidth(animator));
              widthAnimator.setDuration(600);
            } else {
              widthAnimator.cancel();
              widthAnimator.setIntValues(container.getMeasuredWidth(), progress.intValue());
            }
            widthAnimator.start();
          }

          // Writes each animated value into the layout params; setting them again triggers a new
          // layout.
          private void updateContainerWidth(ValueAnimator animator) {
            int newWidth = (Integer) animator.getAnimatedValue();
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            layoutParams.width = newWidth;
            container.setLayoutParams(layoutParams);
          }
        });
  }

  /**
   * Clamps the fraction to (0, 1], raising zero or negative values to 0.01, then maps it between
   * twice the placeholder width and the full container width. With containerWidth 1000 and
   * placeholder 100, fraction 0.5 gives 0.5*800+200=600, fraction 0 gives 208, and fraction 2
   * gives 1000.
   */
  private void emitProgress(double fraction, StreamEmitter emitter) throws Exception {
    if (fraction > 1.0) {
      fraction = 1.0;
    } else if (fraction <= 0) {
      fraction = 0.01;
    }
    double progress =
        fraction * (containerWidth - avatarPlaceholder.getMeasuredWidth() * 2) + avatarPlaceholder
            .getMeasuredWidth() * 2;
    // When twice the placeholder exceeds the container, fractions below 1 land above
    // containerWidth. For example, width 300, placeholder 200 and fraction 0.5 give 350, which is
    // emitted as 300.
    emitter.onNext(progress > containerWidth ? containerWidth : progress);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Posting defers the read until after layout, so getWidth returns a laid-out size. If that
    // read still yields 0, the next measure pass schedules another.
    if (containerWidth == 0) {
      container.post(() -> measureContainer());
    }
  }

  private void measureContainer() {
    containerWidth = container.getWidth();
  }

  /**
   * Acts only on INVISIBLE views, so a repeat call does not restart the fade and a GONE view is
   * left alone.
   */
  private void fadeIn(View view) {
    if (view.getVisibility() == INVISIBLE) {
      Animation fadeInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fadein);
      view.setVisibility(VISIBLE);
      view.startAnimation(fadeInAnim);
    }
  }

  /**
   * Acts only on VISIBLE views. The view is marked INVISIBLE at once, and the fade-out plays over
   * it as a visual transition.
   */
  private void fadeOut(View view) {
    if (view.getVisibility() == VISIBLE) {
      Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_fadeout);
      view.setVisibility(INVISIBLE);
      view.startAnimation(fadeOutAnim);
    }
  }

  /**
   * Sets visibilities directly, with no fades, for the constructor and release.
   */
  private void resetToAlone() {
    state = ConnectionState.Alone;
    spinnerDrawable.stop();
    container.setVisibility(INVISIBLE);
    connectedToSomeoneContainer.setVisibility(INVISIBLE);
    centerAvatar.setVisibility(VISIBLE);
  }

  /**
   * The animator is set to null so that a later width request builds a fresh one.
   */
  public void release() {
    centerAvatar.clearAnimation();
    connectedToSomeoneContainer.clearAnimation();
    container.clearAnimation();
    if (widthAnimator != null) {
      widthAnimator.cancel();
      widthAnimator.removeAllUpdateListeners();
      widthAnimator = null;
    }
    if (progressSubscription != null && !progressSubscription.isDisposed()) {
      progressSubscription.dispose();
    }
    if (spinnerDrawable.isRunning()) {
      spinnerDrawable.stop();
    }
    resetToAlone();
  }

  /**
   * Unlike the other states, this leaves the spinner and the bar background untouched.
   */
  public void showWithSomeone() {
    if (state != ConnectionState.With_Someone) {
      fadeIn(connectedToSomeoneContainer);
      fadeOut(container);
      fadeOut(centerAvatar);
      state = ConnectionState.With_Someone;
    }
  }

  /**
   * Keeps the current bar width, so the bar stays at whatever size the last request set.
   */
  public void showWithYou() {
    if (state != ConnectionState.With_You) {
      spinnerDrawable.stop();
      setBackgroundAsDrawable(getContext().getDrawable(R.drawable.with_background));
      fadeIn(container);
      fadeOut(connectedToSomeoneContainer);
      fadeOut(centerAvatar);
      state = ConnectionState.With_You;
    }
  }

  /**
   * The bar is faded in and given its background before the spinner starts and the width animates
   * to full (fraction 1.0).
   */
  public void showConnecting() {
    if (state != ConnectionState.Connecting) {
      fadeIn(container);
      fadeOut(connectedToSomeoneContainer);
      fadeOut(centerAvatar);
      setBackgroundAsDrawable(getContext().getDrawable(R.drawable.connecting_background));
      spinnerDrawable.start();
      setIndicatorWidth(1.0);
      state = ConnectionState.Connecting;
    }
  }

  /**
   * Like Connecting, the bar goes to full width, but the spinner is stopped and the away
   * background is used.
   */
  public void showFollowMeAlert() {
    if (state != ConnectionState.Follow_Me_Alert) {
      spinnerDrawable.stop();
      fadeIn(container);
      fadeOut(connectedToSomeoneContainer);
      fadeOut(centerAvatar);
      setBackgroundAsDrawable(getContext().getDrawable(R.drawable.away_from_you_background));
      setIndicatorWidth(1.0);
      state = ConnectionState.Follow_Me_Alert;
    }
  }


  public void showAlone() {
    if (state != ConnectionState.Alone) {
      spinnerDrawable.stop();
      fadeOut(container);
      fadeOut(connectedToSomeoneContainer);
      fadeIn(centerAvatar);
      state = ConnectionState.Alone;
    }
  }

  /**
   * Loads the same image into the full and short connected-to views, passing the initials to the
   * loader as well.
   */
  public void showConnectedToAvatar(String url, String initials) {
    ImageLoader.loadAvatar(getContext(), url, connectedToAvatarImage, initials);
    ImageLoader.loadAvatar(getContext(), url, connectedToAvatarImageShort, initials);
  }

  /**
   * Loads the same image into the bar, centre and short avatar views.
   */
  public void showAvatar(String url, String initials) {
    ImageLoader.loadAvatar(getContext(), url, avatarImage, initials);
    ImageLoader.loadAvatar(getContext(), url, centerAvatarImage, initials);
    ImageLoader.loadAvatar(getContext(), url, shortAvatarImage, initials);
  }

  public void setBackgroundAsDrawable(Drawable drawable) {
    container.setBackground(drawable);
  }

  /**
   * Replaces any drawable set by a show method with a flat colour, until a show method sets a
   * drawable again.
   */
  public void setBarColor(int color) {
    container.setBackgroundColor(color);
  }

  /**
   * Colours the full and short connected-to rings together.
   */
  public void setConnectedToRingColor(int color) {
    GradientDrawable connectedToIndicatorBg = (GradientDrawable) connectedToPlaceholder
        .getBackground();
    connectedToIndicatorBg.setColor(color);
    GradientDrawable connectedToIndicatorShortBg = (GradientDrawable) shortConnectedToPlaceholder
        .getBackground();
    connectedToIndicatorShortBg.setColor(color);
  }

  public void setConnectedToSomeoneBackgroundAsDrawable(Drawable drawable) {
    connectedToSomeoneContainer.setBackground(drawable);
  }

  public void setIndicatorWidth(double widthFraction) {
    animateWidth(widthFraction);
  }

  /**
   * Colours both the short and the full avatar rings.
   */
  public void setMirodorRingColor(int color) {
    GradientDrawable circleAvatarBg = (GradientDrawable) shortAvatarPlaceholder.getBackground();
    circleAvatarBg.setColor(color);
    GradientDrawable backgroundBg = (GradientDrawable) avatarPlaceholder.getBackground();
    backgroundBg.setColor(color);
  }

  /**
   * Only the show methods and resetToAlone move between these states.
   */
  private enum ConnectionState {
    Alone,
    With_Someone,
    With_You,
    Connecting,
    Follow_Me_Alert
  }
}
