/*
 * Shows a placeholder for a person in place of live tracking: their image, plus a message with
 * their name put into a string resource. bindModel is the only public way to fill it. initViews
 * runs from init but does nothing.
 */
package com.mirodor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cl.ViewIds

import com.mirodor.app.R

import fm.CareTeamInvitationModel

import im.ImageLoader

class TrackingDevicePlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tracking_device_placeholder, this)
        initViews()
    }

    fun initViews() {
    }

    private fun showPlaceholder(model: CareTeamInvitationModel) {
        // The loader receives the model's name as well as the image URL and the target view.
        ImageLoader.loadImage(
            context,
            model.imageUrl,
            findViewById<ImageView>(ViewIds.placeholder_image),
            model.name
        )

        val text = context.getString(R.string.map_placeholder_message)
        // Fills the resource's format placeholder with the name using the default locale. If the
        // name is null, it is formatted as "null".
        val formatted = String.format(text, model.name)
        findViewById<TextView>(ViewIds.placeholder_message).text = formatted


    }

    fun bindModel(
        model: CareTeamInvitationModel
    ) {
        showPlaceholder(model)
    }
}
