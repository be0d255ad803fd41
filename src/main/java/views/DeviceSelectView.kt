/*
 * Builds a horizontal row in code: a 40 dp avatar, a name that takes the remaining width, and a
 * check box. bind fills all three in one call, and checked reads and writes the check box
 * directly.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import coil.transform.CircleCropTransformation

/** A row for picking a device: its avatar, its name and a check box. */
class DeviceSelectView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val avatar: ImageView = ImageView(context)
    val nameText: TextView = TextView(context)
    val checkBox: CheckBox = CheckBox(context)

    /**
     * Keeps no state of its own; the check box's isChecked is the value.
     */
    var checked: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Converts 40 dp to pixels and truncates, so a density of 1.5 gives 60.
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(avatar, LayoutParams(size, size))
        // Width 0 with weight 1 gives the name all the space the avatar and check box leave.
        addView(nameText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(checkBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bind(name: String?, imageUrl: String?, checked: Boolean) {
        nameText.text = name
        // Coil loads the URL asynchronously and crops it to a circle.
        avatar.load(imageUrl) { transformations(CircleCropTransformation()) }
        this.checked = checked
    }
}
