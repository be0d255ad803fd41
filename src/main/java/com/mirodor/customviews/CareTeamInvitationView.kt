/*
 * Compound view that inflates its layout into itself when constructed and shows one care-team
 * invitation: an avatar loaded through ImageLoader and a title. Callers fill it with
 * bindInvitation and reach the accept and reject buttons and the progress bar through accessors to
 * attach their own handling.
 */
package com.mirodor.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import databinding.DashboardMode
import com.mirodor.util.ImageLoader

class CareTeamInvitationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private var _binding: DashboardMode? =
        DashboardMode.inflate(LayoutInflater.from(context), this, true)

    /**
     * Throws if _binding is ever null; nothing in this class sets it to null.
     */
    private val binding: DashboardMode
        get() = _binding!!

    fun bindInvitation(
        imageUrl: String?,
        placeholder: String?,
        invitationTitle: String
    ) {
        ImageLoader.loadAvatar(
            context,
            imageUrl,
            binding.avatarInvitationBit,
            placeholder
        )

        with(binding) {
            invitationTitleText.text = invitationTitle
        }
    }

    fun getRejectButton(): Button = binding.invitationRejectButton

    fun getAcceptButton(): Button = binding.invitationAcceptButton

    val careTeamInvitationProgressBar: ProgressBar get() = binding.careTeamInvitationProgressBar
}
