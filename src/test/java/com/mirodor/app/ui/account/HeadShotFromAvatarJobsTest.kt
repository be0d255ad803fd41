package com.mirodor.app.ui.account

import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** From the app's start: the head shot's menu offers the wearer's avatar, which becomes the head shot. */
class HeadShotFromAvatarJobsTest : ProfilePictureJobs() {

    private val avatar = "https://storage.example/avatars/ic_avatar_03.png"

    /** The tracker of the signed-in user has an avatar. */
    override fun signedInWithTracker(): String =
        super.signedInWithTracker().also { call("POST", "edit-mirodor-device", "device_id", "tracker-1", "avatar_url", avatar) }

    @Test
    fun theHeadShotTakesTheAvatar() {
        openPictureScreen()
        val picture = ViewModelProvider(fragment()!!)[EditKidProfilePicturesViewModel::class.java]
        waitUntil("the avatar on the picture screen") { picture.avatarUrlLiveData.value == avatar }

        // The head shot's circle (the right one) opens its menu; its third entry is the avatar.
        clickables().last { !it.config.contains(SemanticsProperties.Role) }.click()
        val menu = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(3, menu.listView.adapter.count)
        menu.listView.performItemClick(null, 2, 2L)
        waitUntil("the avatar as the head shot") { picture.photoUrlLiveData.value == avatar }
    }
}
