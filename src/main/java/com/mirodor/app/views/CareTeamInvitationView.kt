/*
 * A layout that inflates its own invitation layout and fills it from a CareTeamInvitationModel.
 * bindInvitation loads the inviter image into the thumbnail and sets the invitation sentence, and
 * callers drive the exposed progress bar and accept and reject buttons.
 */
package com.mirodor.app.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import ids.ViewIds

import com.google.android.material.button.MaterialButton
import com.mirodor.app.R

import model.CareTeamInvitationModel

import util.ImageLoader

class CareTeamInvitationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the parent attaches the inflated children directly to this view, which
        // every id lookup below depends on.
        LayoutInflater.from(context).inflate(R.layout.view_careteam_invitation, this)
    }

    /**
     * Each read runs findViewById again; the result is not cached.
     */
    val careTeamInvitationProgressBar: ProgressBar
        get() = findViewById(ViewIds.careTeamInvitationProgressBar)

    val acceptButton: Button
        get() = findViewById<MaterialButton>(ViewIds.invitationAcceptButton)

    val rejectButton: Button
        get() = findViewById<MaterialButton>(ViewIds.invitationRejectButton)

    fun bindInvitation(model: CareTeamInvitationModel) {
        ImageLoader.loadImage(context, model.imageUrl, findViewById<ImageView>(ViewIds.thumb), model.inviterName)

        val alertText = findViewById<TextView>(ViewIds.text)
        // When the owner and inviter names match, a fixed sentence names only the inviter;
        // otherwise the resource string is formatted with the owner name first and the inviter
        // name second.
        val invitationTitle = if (model.ownerName == model.inviterName) {
            "${model.inviterName} has invited you to track his/her location."
        } else {
            context.getString(R.string.invitation_title).format(model.ownerName, model.inviterName)
        }
        alertText.text = invitationTitle
    }
}
