/*
 * Lays out a contact row in code: a 40 dp avatar, a stack of name over phone that fills the
 * middle, and a 40 dp remove icon. bind sets every view and wires the remove tap to the caller's
 * lambda.
 */
package widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A picked contact shown in a popup: avatar, name, phone number and a remove button. */
class ContactPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    val avatar: ImageView = ImageView(context)
    val nameText: TextView = TextView(context)
    val phoneText: TextView = TextView(context)
    val removeButton: ImageView = ImageView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (40 * resources.displayMetrics.density).toInt()
        addView(avatar, LayoutParams(size, size))
        // Name and phone sit in an inner vertical LinearLayout, so they stack while the outer row
        // stays horizontal.
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(nameText)
        texts.addView(phoneText)
        // Zero width with weight 1 gives the texts every pixel the two 40 dp icons leave.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        removeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        // The icon has no text, so this description gives accessibility services a label.
        removeButton.contentDescription = "Remove"
        addView(removeButton, LayoutParams(size, size))
    }

    /** Shows the contact; onRemove runs when the remove button is tapped. */
    fun bind(name: String?, phone: String, avatarUri: String?, onRemove: (View) -> Unit) {
        // With no name, the phone number appears in both lines.
        nameText.text = name ?: phone
        phoneText.text = phone
        // Clearing the drawable when there is no URI keeps a rebound row from showing an earlier
        // contact's picture.
        if (avatarUri != null) avatar.setImageURI(Uri.parse(avatarUri)) else avatar.setImageDrawable(null)
        // Each bind replaces the earlier listener, so only the latest onRemove runs, and it
        // receives the tapped button.
        removeButton.setOnClickListener { onRemove(it) }
    }
}
