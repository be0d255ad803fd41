package camera;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import controls.Audio;
import controls.Codec;
import controls.Control;
import controls.Engine;
import controls.Facing;
import controls.Filter;
import controls.Flash;
import controls.Gesture;
import controls.Grid;
import controls.Mode;
import controls.Pointer;
import controls.Preview;
import controls.VideoCodec;
import size.AspectRatio;
import size.Size;

/**
 * Options for the current Camera being used.
 * This class exposes the getSupported..() methods and some more.
 */
public abstract class CameraOptions {

  /**
   * Every set starts empty, and a subclass fills it. The capacities are only sizing hints.
   */
  protected Set<Pointer> pointers = new HashSet<>(5);
  protected Set<Filter> filters = new HashSet<>(2);
  protected Set<Gesture> gestures = new HashSet<>(4);
  protected Set<Mode> modes = new HashSet<>(2);
  protected Set<Size> videoSizes = new HashSet<>(15);
  protected Set<Size> photoSizes = new HashSet<>(5);
  protected Set<AspectRatio> frameRates = new HashSet<>(4);
  protected Set<AspectRatio> formats = new HashSet<>(3);
  protected Set<Codec> codecs = new HashSet<>(2);
  protected Set<Integer> orientations = new HashSet<>(2);

  /**
   * These bounds and the flags below stay 0 and false until a subclass sets them. Nothing here
   * checks that min is at most max.
   */
  protected float exposureCorrectionMinValue;
  protected float exposureCorrectionMaxValue;
  protected float zoomMinValue;
  protected float zoomMaxValue;

  protected boolean exposureCorrectionSupported;
  protected boolean flashSupported;
  protected boolean focusSupported;

  /**
   * A concrete subclass must populate the sets, bounds and flags, since this constructor sets
   * nothing.
   */
  protected CameraOptions() {
    // Do nothing
  }

  /**
   * Returns the maximum value allowed for zoom level.
   *
   * @return a value
   * @see #getZoomMinValue()
   */
  public final float getZoomMaxValue() {
    return zoomMaxValue;
  }

  /**
   * Returns the minimum value allowed for zoom level.
   *
   * @return a value
   */
  public final float getZoomMinValue() {
    return zoomMinValue;
  }

  /**
   * Returns the maximum value allowed for exposure correction.
   *
   * @return a value
   * @see #getExposureCorrectionMinValue()
   */
  public final float getExposureCorrectionMaxValue() {
    return exposureCorrectionMaxValue;
  }

  /**
   * Returns the minimum value allowed for exposure correction.
   *
   * @return a value
   */
  public final float getExposureCorrectionMinValue() {
    return exposureCorrectionMinValue;
  }

  /**
   * Returns a Collection of supported options for the given {@link Control}
   * subclass. Classes without a tracked set return all of their values;
   * unknown classes return an empty list.
   *
   * @param optionClass a Control subclass
   * @param <T> the type for the returned Collection elements
   * @return a Collection of supported options
   */
  @SuppressWarnings("unchecked")
  public final <T extends Control> Collection<T> getSupported(Class<T> optionClass) {
    // Matching uses the exact class, so a subclass of a listed class falls through to the empty
    // list. Audio, Flash, Grid, VideoCodec, Facing, Engine and Preview report every constant.
    // Filter, Gesture, Mode, Pointer and Codec report only what a subclass added.
    if (optionClass.equals(Audio.class)) {
      // noinspection all
      return (Collection<T>) Arrays.asList(Audio.values());
    }
    if (optionClass.equals(Filter.class)) {
      // noinspection all
      return (Collection<T>) getFilters();
    }
    if (optionClass.equals(Gesture.class)) {
      // noinspection all
      return (Collection<T>) getGestures();
    }
    if (optionClass.equals(Flash.class)) {
      // noinspection all
      return (Collection<T>) Arrays.asList(Flash.values());
    }
    if (optionClass.equals(Mode.class)) {
      // noinspection all
      return (Collection<T>) getModes();
    }
    if (optionClass.equals(Grid.class)) {
      // noinspection all
      return (Collection<T>) Arrays.asList(Grid.values());
    }
    if (optionClass.equals(VideoCodec.class)) {
      // noinspection all
      return (Collection<T>) Arrays.asList(VideoCodec.values());
    }
    if (optionClass.equals(Facing.class)) {
      // noinspection all
      return (Collection<T>) Arrays.asList(Facing.values());
    }
    if (optionClass.equals(Pointer.class)) {
      // noinspection all
      return (Collection<T>) getPointers();
    }
    if (optionClass.equals(Engine.class)) {
      // noinspection all
      return (Collection<T>) Arrays.asList(Engine.values());
    }
    if (optionClass.equals(Preview.class)) {
      // noinspection all
      return (Collection<T>) Arrays.asList(Preview.values());
    }
    if (optionClass.equals(Codec.class)) {
      // noinspection all
      return (Collection<T>) getCodecs();
    }
    // Any unmatched class yields an empty list, so supports() returns false for its values.
    return Collections.emptyList();
  }

  /**
   * Returns the allowed filter values.
   *
   * @return a collection of supported filters
   */
  public final Collection<Filter> getFilters() {
    // These are read-only views, not copies: callers see later changes to the set but cannot
    // modify it.
    return Collections.unmodifiableSet(filters);
  }

  /**
   * Returns the set gesture values.
   *
   * @return a collection of supported gestures
   */
  public final Collection<Gesture> getGestures() {
    return Collections.unmodifiableSet(gestures);
  }

  /**
   * Returns the supported mode values.
   *
   * @return a collection of supported modes
   */
  public final Collection<Mode> getModes() {
    return Collections.unmodifiableSet(modes);
  }

  /**
   * Returns supported codecs.
   *
   * @return a collection of supported codecs
   */
  public final Collection<Codec> getCodecs() {
    return Collections.unmodifiableSet(codecs);
  }

  /**
   * Returns supported capture sizes for videos.
   *
   * @return a collection of supported sizes
   */
  public final Collection<Size> getVideoSizes() {
    return Collections.unmodifiableSet(videoSizes);
  }

  /**
   * Returns supported capture sizes for pictures.
   *
   * @return a collection of supported sizes
   */
  public final Collection<Size> getPhotoSizes() {
    return Collections.unmodifiableSet(photoSizes);
  }

  /**
   * Returns the set of supported pointer types.
   *
   * @return a collection of supported pointer types
   */
  public final Collection<Pointer> getPointers() {
    return Collections.unmodifiableSet(pointers);
  }

  /**
   * Returns whether exposure correction is supported.
   *
   * @return true if supported
   */
  public final boolean isOrientationSupported() {
    return exposureCorrectionSupported;
  }

  /**
   * Returns whether flash is supported.
   *
   * @return true if supported
   */
  public final boolean isFlashSupported() {
    return flashSupported;
  }

  /**
   * Returns whether autofocus or tap to focus is supported.
   *
   * @return true if supported
   */
  public final boolean isAutoFocusSupported() {
    return focusSupported;
  }

  /**
   * Returns true if a certain option is supported.
   *
   * @param value a value
   * @return true if this value is among the supported ones
   */
  public final boolean supports(Control value) {
    //noinspection unchecked
    return getSupported((Class<Control>) value.getClass()).contains(value);
  }
}
