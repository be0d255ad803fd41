/*
 * A RelativeLayout that inflates a placeholder layout into itself and shows a person's avatar with
 * a message built from their name. Callers go through setPlaceholder, which turns a null name or
 * URL into an empty string before the avatar is loaded and the message is formatted.
 */
package com.mirodor.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.mirodor.app.R
import com.mirodor.util.ImageLoader
import databinding.TrackingDevicePlaceHolderBinding

class TrackingDevicePlaceHolderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: TrackingDevicePlaceHolderBinding

    init {
        // Inflating with attachToParent set to true makes the layout's views children of this
        // view, and every other method reads binding, so this must run first.
        binding = TrackingDevicePlaceHolderBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun showPlaceholder(name: String, url: String) {
        ImageLoader.loadAvatar(context, url, binding.avatarMapPlaceholder, name)
        binding.placeholderMessage.text = String.format(context.getString(R.string.map_placeholder_message), name)
    }

    fun initViews() {

    }

    fun setPlaceholder(name: String?, url: String?) {
        // orEmpty maps null to "", so showPlaceholder never receives null.
        showPlaceholder(name.orEmpty(), url.orEmpty())
    }
}
