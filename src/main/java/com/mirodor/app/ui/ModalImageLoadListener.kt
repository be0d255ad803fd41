/*
 * Glide listener for the modal message image: once the image is ready it reveals the modal layout
 * that InAppMessageDisplayImpl attached invisibly, makes the CardView visible and animates only
 * the card, then starts the impression timer. A failed load reveals nothing and times no
 * impression.
 */
package com.mirodor.app.ui

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.cardview.widget.CardView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mirodor.app.R
import com.mirodor.util.SnackbarUtils

internal class ModalImageLoadListener(private val cardView: CardView,
                                      private val display: InAppMessageDisplayImpl,
                                      private val view: View,
                                      private val activity: Activity) :
    RequestListener<Drawable?> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // The reveal runs later through cardView.post, while the timer starts at once; returning
        // false from either callback keeps Glide's default handling of the target.
        cardView.post{ animateModalCardIn(view, cardView, activity) }
        display.startImpressionTimer()
        return false
    }

    companion object {
        private fun animateModalCardIn(cardView: View, modalView: CardView, activity: Activity) {
            SnackbarUtils.reveal(cardView)
            modalView.visibility = View.VISIBLE
            val charAnimation = AnimationUtils.loadAnimation(activity, R.anim.scale_in)
            modalView.startAnimation(charAnimation)
        }
    }
}
