package app.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 ** Computes a point between two positions; a fraction of 0.0 gives the start, 1.0 the end.
 **/
public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    /**
     * Interpolates degrees directly with no wrap at the antimeridian: longitudes 170 and -170 at
     * fraction 0.5 give 0. Fractions outside 0..1 extrapolate past the ends.
     */
    class LinearLatLngInterpolator implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {return new LatLng(a.latitude + (b.latitude - a.latitude) * fraction, a.longitude + (b.longitude - a.longitude) * fraction);}
    }

}
