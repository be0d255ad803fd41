/*
 * Shows a route's description and travel-mode icon, with a progress spinner in their place while
 * the route is loading. showProgress hides the text and icon and shows a white-tinted spinner.
 * setDirections hides the spinner, shows the text again and fills it from the model, or with a
 * fixed message when the model is null. All state lives in the inflated child views, and every
 * lookup goes through findViewById on each call.
 */
package com.mirodor.app.views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import am.DirectionsModel

import cl.ViewIds

import com.mirodor.app.R

import im.ViewStyler

class DirectionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_directions, this)
    }

    /**
     * Picks the text format by whether a summary exists. An empty or null summary uses the
     * two-argument string with duration and distance. Otherwise the three-argument string takes
     * duration, summary and distance in that order.
     */
    fun setDirections(model: DirectionsModel?) {
        if (model != null) {
            if (model.summary.isNullOrEmpty()) {
                findViewById<TextView>(ViewIds.directions_text).text =
                    context.getString(2131951881, model.duration, model.distance)
            } else {
                findViewById<TextView>(ViewIds.directions_text).text = context.getString(
                    2131951882,
                    model.duration,
                    model.summary,
                    model.distance
                )
            }
            // The icon is made visible only for a non-null model. With a null model it keeps its
            // previous visibility, so after showProgress it stays hidden.
            findViewById<ImageView>(ViewIds.direction_type).visibility = View.VISIBLE
            // Only the exact string "driving" gets the car icon. Any other value, including null
            // or a different case, gets the walking icon.
            if (model.travelMode == "driving") {
                findViewById<ImageView>(ViewIds.direction_type).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_nav_car
                    )
                )
            } else {
                findViewById<ImageView>(ViewIds.direction_type).setImageDrawable(
                    resources.getDrawable(
                        R.drawable.ic_nav_walk
                    )
                )
            }
        } else {
            findViewById<TextView>(ViewIds.directions_text).setText(2131956205)
        }
        // Runs for both the null and non-null model, undoing the spinner and hidden text set by
        // showProgress.
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.GONE
        findViewById<TextView>(ViewIds.directions_text).visibility = View.VISIBLE
        // Styling is applied again on every call, after the visibilities have been set.
        ViewStyler.apply {
            styleProgressBar(findViewById<ProgressBar>(ViewIds.progress_bar), context)
            styleView(findViewById<TextView>(ViewIds.directions_text), context)
            styleView(findViewById<ImageView>(ViewIds.direction_type), context)
        }
    }

    /**
     * The view is looked up as an ImageButton and returned as its superclass ImageView, so the
     * host can attach a click handler.
     */
    fun getDirectionsCloseButton(): ImageView {
        return findViewById<ImageButton>(ViewIds.directions_close)
    }

    fun showProgress() {
        // Tints the spinner's shared indeterminate drawable white with MULTIPLY on every call.
        // This happens before the spinner is shown.
        val drawable = findViewById<ProgressBar>(ViewIds.progress_bar).indeterminateDrawable
        drawable.setColorFilter(
            ContextCompat.getColor(
                context,
                R.color.white
            ), PorterDuff.Mode.MULTIPLY
        )
        // Progress hides text and icon; setDirections makes them visible again.
        findViewById<ProgressBar>(ViewIds.progress_bar).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.directions_text).visibility = View.GONE
        findViewById<ImageView>(ViewIds.direction_type).visibility = View.GONE
    }
}
