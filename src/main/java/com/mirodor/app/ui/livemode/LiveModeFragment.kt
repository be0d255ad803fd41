package com.mirodor.app.ui.livemode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class LiveModeFragment : Fragment() {

    class AnimationEndListener(private val showInfo: Boolean, private val fragment: LiveModeFragment) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            // When showInfo is false, the end of the animation changes nothing.
            if (showInfo) {
                fragment.showInfoContainer()
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    class MarkerMoveListener(private val marker: Marker, private val latLng: LatLng, private val fragment: LiveModeFragment) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            // Android also calls onAnimationEnd after a cancel, so the marker still lands exactly
            // on latLng.
            marker.position = latLng
            // The accuracy circle may be null; then only the marker moves.
            fragment.accuracyCircle?.center = latLng
        }
    }
    /**
     * Unlike MarkerMoveListener, this leaves the accuracy circle where it is.
     */
    class MarkerAnimationEndListener(private val marker: Marker, private val latLng: LatLng) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            marker.position = latLng
        }
    }
}
