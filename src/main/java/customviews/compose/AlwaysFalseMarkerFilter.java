/*
 * Marker tap callback that ignores its marker and always returns false; its shared INSTANCE is the
 * default tap filter in IconMarkerWithAccuracyCircle.
 */
package customviews.compose;

import com.google.android.gms.maps.model.Marker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AlwaysFalseMarkerFilter extends Lambda<Boolean> implements Function1<Marker, Boolean> {

    public static final AlwaysFalseMarkerFilter INSTANCE = new AlwaysFalseMarkerFilter();

    AlwaysFalseMarkerFilter() {
        super(1);
    }

    @Override
    public Boolean invoke(Marker it) {
        return false;
    }
}
