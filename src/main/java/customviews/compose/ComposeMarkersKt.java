/*
 * Map marker composables built on le and x1_2 calls. IconMarkerWithAccuracyCircle forwards an
 * accuracy value to le.e_2.a and an icon marker to x1_2.a. TrustedPlaceCluster emits an overlay
 * sized from a radius and, when an icon is given, a clickable marker. Both fill unset arguments
 * from bits of defaultFlags, using AlwaysFalseMarkerFilter and NoOpClusterAction as default
 * callbacks. Each wraps its tap callback in a memoized Function1 and, when l() returns a value,
 * registers a Function2 on it that calls the same function again with the resolved arguments.
 */
package customviews.compose;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import le.x1_2;
import le.z1_2;

import r0.k_2;
import r0.l1_2;
import r0.m_2;
import r0.r1_2;

public final class ComposeMarkersKt {

    /**
     * Unset arguments come from defaultFlags. Bit 0x8 replaces anchor with h1.g_2.a(0.5f, 0.5f).
     * Bit 0x40 sets zIndex to 0. Bit 0x100 swaps onTap for AlwaysFalseMarkerFilter. For example,
     * defaultFlags 0x148 applies all three. consumeTap and zIndex are passed to both the le.e_2.a
     * and the x1_2.a call.
     */
    public static final void IconMarkerWithAccuracyCircle(
        final z1_2 state,
        final Function0<Float> accuracy,
        final BitmapDescriptor icon,
        long anchor,
        long accuracyCircleStroke,
        long accuracyCircleFill,
        float zIndex,
        boolean consumeTap,
        Function1<? super Marker, Boolean> onTap,
        k_2 composer,
        int changed,
        int defaultFlags) {
        k_2 $composer = composer.i(1927698215);

        if ((defaultFlags & 8) != 0) {
            anchor = h1.g_2.a(0.5f, 0.5f);
        }
        if ((defaultFlags & 0x40) != 0) {
            zIndex = 0.0f;
        }
        Function1<? super Marker, Boolean> tapFilter = (defaultFlags & 0x100) != 0
            ? AlwaysFalseMarkerFilter.INSTANCE
            : onTap;

        if (m_2.K()) {
            m_2.V(1927698215, changed, -1,
                "com.mirodor.customviews.compose.IconMarkerWithAccuracyCircle (ComposeMarkers.kt:36)");
        }

        // accuracy is invoked on every run of this function, so each pass forwards its current
        // float value rather than one captured earlier.
        le.e_2.a(state.b(),
            false, accuracyCircleFill, accuracy.invoke().floatValue(), accuracyCircleStroke, null, 5.0f, null, consumeTap, zIndex, null, $composer,
            (changed >> 9 & 0x380) | 0x180008 | (changed & 0xe000) | (changed << 3 & 0xe000000) | (changed << 9 & 0x70000000), 0, 1186);
        // The tap wrapper is kept between y(1157296644) and P(). It is rebuilt only when
        // R(tapFilter) returns true or z() yields the k_2.a.a() sentinel, and a newly built
        // wrapper is stored with s().
        $composer.y(1157296644);
        boolean invalid$iv = $composer.R(tapFilter);
        Object cached$iv = $composer.z();
        if (invalid$iv || cached$iv == k_2.a.a()) {
            Function1 filter$iv = tapFilter;

            // Delegates to the filter captured when the wrapper was built and returns that
            // filter's Boolean unchanged.
            cached$iv = new Function1<Marker, Boolean>() {
                @Override
                public final Boolean invoke(Marker it) {
                    return (Boolean) filter$iv.invoke(it);
                }
            };
            $composer.s(cached$iv);
        }
        $composer.P();
        x1_2.a(state,
            0.0f, anchor, false, false, icon, 0L, 0.0f, null, null, null, consumeTap, zIndex, (Function1)cached$iv, null, null, null, $composer, z1_2.e | 0x40000 | (changed >> 3 & 0x380) | (changed & 0xe),
            (changed >> 18 & 0x70) | (changed >> 12 & 0x380), 116698);

        if (m_2.K()) {
            m_2.U();
        }
        // When l() returns non-null, the function given to it reruns this composable with the same
        // arguments and with changed passed through l1_2.a(changed | 1).
        r1_2 endRestartGroup = $composer.l();
        if (endRestartGroup != null) {
            // The resolved anchor, zIndex and filter are captured so the rerun receives them,
            // while defaultFlags is passed again unchanged.
            final long anchorArg = anchor;
            final float zIndexArg = zIndex;
            final Function1 onTapArg = tapFilter;
            endRestartGroup.a(new Function2() {

                @Override
                public Object invoke(Object input1, Object input2) {
                    render((k_2) input1, ((Number) input2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(k_2 composer, int i) {
                    IconMarkerWithAccuracyCircle(state, accuracy, icon, anchorArg, accuracyCircleStroke, accuracyCircleFill, zIndexArg, consumeTap, onTapArg, composer, l1_2.a(changed | 1), defaultFlags);
                }
            });
        }
    }

    /**
     * Unset arguments come from defaultFlags. Bit 0x8 gives the anchor h1.g_2.a(0.5f, 0.5f) and
     * bit 0x20 gives NoOpClusterAction. Bit 0x200 forces pinned to false and bit 0x400 forces
     * notVisible to false. The overlay is always emitted, but the marker only when clusterIcon is
     * non-null.
     */
    public static final void TrustedPlaceCluster(
        LatLng center,
        BitmapDescriptor groundOverlayDescriptor,
        double radiusMeters,
        long clusterCenter,
        BitmapDescriptor clusterIcon,
        Function3<? super String, ? super Boolean, ? super Long, Unit> onClusterClicked,
        long sortKey,
        final boolean isSelected,
        final String id,
        final boolean isPinned,
        boolean isNotVisible,
        k_2 composer,
        int changed,
        int changed1,
        int defaultFlags) {
        k_2 $composer2 = composer.i(-734007714);

        long bottomCenter = (defaultFlags & 8) != 0 ? h1.g_2.a(0.5f, 0.5f) : clusterCenter;
        Function3<? super String, ? super Boolean, ? super Long, Unit> onClusterClick = (defaultFlags & 0x20) != 0
            ? NoOpClusterAction.INSTANCE : onClusterClicked;
        boolean pinned = (defaultFlags & 0x200) == 0 ? isPinned : false;
        boolean notVisible = (defaultFlags & 0x400) != 0 ? false : isNotVisible;

        if (m_2.K()) {
            m_2.V(-734007714, changed, changed1,
                "com.mirodor.customviews.compose.TrustedPlaceCluster (ComposeMarkers.kt:69)");
        }

        // The size passed is twice radiusMeters as a float, so 150.0 becomes 300.0f. The boolean
        // after the fixed arguments is !notVisible, which is true unless isNotVisible was passed
        // true with bit 0x400 clear.
        le.m_2.a(le.o_2.a_2.b(le.o_2.e,
            center, (float)(radiusMeters * 2), null, 4, null), groundOverlayDescriptor, 0L, 0.0f, false, null, 0.0f, !notVisible, 0.0f, null, $composer2, le.o_2.f | 0x40, 892);

        // With a null clusterIcon no marker state, alpha or click wrapper is created; only the
        // overlay call above runs.
        if (clusterIcon != null) {
            z1_2 state = new z1_2(center);
            // Selection maps to exactly two values: 1.0f when selected, 0.0f otherwise.
            float alpha = (isSelected ? 1.0f : 0.0f);
            final Function3<? super String, ? super Boolean, ? super Long, Unit> capturedOnClusterClick = onClusterClick;
            $composer2.y(-568225417);
            boolean invalid$iv = false;

            // The click wrapper is rebuilt when R returns true for any of these four keys, or when
            // z() yields the k_2.a.a() sentinel.
            Object[] keys = {onClusterClick, id, pinned, sortKey};
            for (int index = 0; index < 4; index++) {
                invalid$iv |= $composer2.R(keys[index]);
            }
            Object cached$iv = $composer2.z();
            if (invalid$iv || cached$iv == k_2.a.a()) {

                cached$iv = new Function1<Marker, Boolean>() {

                    @Override
                    public final Boolean invoke(Marker it) {
                        // Reports id, the resolved pinned flag and sortKey to the click callback,
                        // then returns TRUE for every tap.
                        capturedOnClusterClick.invoke(id, pinned, sortKey);
                        return Boolean.TRUE;
                    }
                };
                $composer2.s(cached$iv);
            }
            $composer2.P();

            // Here the argument after the three nulls is fixed to false, where
            // IconMarkerWithAccuracyCircle passes consumeTap.
            x1_2.a(state, 0.0f, bottomCenter, false, false, clusterIcon, 0L, 0.0f, null, null, null,
                false, alpha, (Function1)cached$iv, null,null,null, $composer2, z1_2.e | 0x40000 | ((changed >> 3) & 0x380), 0, 118746);
        }

        if (m_2.K()) {
            m_2.U();
        }
        r1_2 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a(new Function2() {
                @Override
                public Object invoke(Object input1, Object input2) {
                    render((k_2) input1, ((Number) input2).intValue());
                    return Unit.INSTANCE;
                }

                public final void render(k_2 composer, int i) {
                    // The rerun receives bottomCenter, pinned and notVisible as already resolved,
                    // plus the same defaultFlags.
                    TrustedPlaceCluster(center, groundOverlayDescriptor, radiusMeters, bottomCenter, clusterIcon, onClusterClick, sortKey, isSelected, id, pinned, notVisible, composer, l1_2.a(changed | 1), l1_2.a(changed1), defaultFlags);
                }
            });
        }
    }
}
