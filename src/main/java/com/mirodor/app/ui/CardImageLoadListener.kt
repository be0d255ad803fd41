/*
 * Glide listener for the card message image: when the image is ready it reveals the card layout
 * that InAppMessageDisplayImpl attached invisibly and starts that display's impression timer. A
 * failed load does nothing, so the layout stays unrevealed and no impression is timed.
 */
package com.mirodor.app.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mirodor.app.R
import com.mirodor.util.SnackbarUtils

internal class CardImageLoadListener(private val layout: ConstraintLayout,
                                     private val display: InAppMessageDisplayImpl,
                                     private val view: View,
                                     private val activity: Activity) :
    RequestListener<Drawable?> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // The reveal is posted to the container's queue, but startImpressionTimer runs right away;
        // returning false lets Glide still set the drawable into the target.
        layout.post{ animateImageIn(view, activity) }
        display.startImpressionTimer()
        return false
    }

    companion object {
        private fun animateImageIn(cardView: View, activity: Activity) {
            SnackbarUtils.show(cardView)
            val charAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_in)
            cardView.startAnimation(charAnimation)
        }
    }
}
