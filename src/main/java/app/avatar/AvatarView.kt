/*
 * Shows a circular, tappable avatar with an edit badge and an optional tooltip, and lets the user
 * pick a new image through a menu that navigates to a camera, photo picker or avatar selection
 * destination. Those destinations hand back a URL through the current back stack entry's saved
 * state handle under two keys. Observers registered while the view is in composition store the URL
 * locally, pass it to newAvatarUrl and clear both keys after 500 ms. The image shown prefers the
 * URL received this way, then the caller's imageUrl, then a default drawable.
 */
package app.avatar

import android.webkit.URLUtil
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.lifecycle.Observer
import androidx.core.os.bundleOf
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.R
import customviews.compose.ChoiceMenu
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * With a null navController no observers are registered and the menu items do nothing but close
 * the menu; newAvatarUrl runs once for each non-null value delivered on either key.
 */
@Composable
fun AvatarView(
    imageUrl: String?,
    navController: NavController?,
    profileType: ProfileType,
    newAvatarUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
    tooltipText: String? = null,
) {

    var showMenu by remember { mutableStateOf(false) }
    // True means the tooltip was dismissed; nothing sets it back to false, so the tooltip stays
    // hidden for the rest of this composition.
    var showTooltip by remember { mutableStateOf(false) }
    // Stays empty until a result arrives; once set it overrides imageUrl when choosing what to
    // draw.
    var photoUrl by remember { mutableStateOf("") }
    val lifeCycle = LocalLifecycleOwner.current
    // Scope of this composition, so a pending 500 ms reset is cancelled if the view leaves
    // composition first.
    val coro = rememberCoroutineScope()

    // Keyed on a constant, so the observers are registered once per entry into composition, not on
    // every recomposition. They are tied to the lifecycle owner and are removed when this view
    // leaves composition.
    DisposableEffect(true) {
        // Observes the entry that is current when the effect starts, which is the one the pushed
        // destinations write their result into.
        val pickerData = navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("photo_picker_result")
        // Null is skipped, so clearing the keys below does not feed back into photoUrl or
        // newAvatarUrl.
        val pickerObserver = Observer<String?> {
                if (it != null) {
                    photoUrl = it
                    // Send to form what image is being used
                    newAvatarUrl(it)
                    // Reset both keys after a 500 ms delay
                    coro.launch {
                        delay(500)
                        // Clearing consumes the result: LiveData replays its latest value to a new
                        // observer, so without this a later entry into composition would report
                        // the same URL again.
                        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("photo_picker_result")?.value =
                            null
                        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("avatar_url_key")?.value =
                            null
                    }
                }
            }
        // Bound to the lifecycle owner, so values are delivered only while it is at least started
        // and a value set while stopped arrives on restart.
        pickerData?.observe(lifeCycle, pickerObserver)
        val avatarData = navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("avatar_url_key")
        // Same handling as the picker result, for the key filled by the avatar selection
        // destination.
        val avatarObserver = Observer<String?> {
                if (it != null) {
                    photoUrl = it
                    // Send to form what image is being used
                    newAvatarUrl(it)
                    // Reset both keys after a 500 ms delay
                    coro.launch {
                        delay(500)
                        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("photo_picker_result")?.value =
                            null
                        navController?.currentBackStackEntry?.savedStateHandle?.getLiveData<String>("avatar_url_key")?.value =
                            null
                    }
                }
            }
        avatarData?.observe(lifeCycle, avatarObserver)
        onDispose {
            pickerData?.removeObserver(pickerObserver)
            avatarData?.removeObserver(avatarObserver)
        }
    }

    if (showMenu) {
        // The menu reports the selected position, so the order of this string array must match the
        // 0, 1, 2 cases below; any other position only closes the menu.
        val options = stringArrayResource(R.array.take_picture_options).toList()
        ChoiceMenu(
            onDismissRequest = { showMenu = false }, items = options,
            onItemSelected = {
                when (it) {
                    0 -> {
                        navController?.navigate(R.id.action_global_cameraCaptureFragment)
                    }

                    1 -> {
                        navController?.navigate(R.id.action_global_photo_picker)
                    }

                    2 -> {
                        // Passes the profile type and asks the destination to show its title.
                        navController?.navigate(
                            R.id.action_global_avatarSelectFragment2,
                            bundleOf("profileType" to profileType, "displayTitle" to true),
                        )
                    }
                }
                showMenu = false
            },
        )
    }

    // The 115 dp minimum height fits the 100 dp avatar plus the offset edit badge.
    ConstraintLayout(
        modifier = modifier
            .wrapContentSize()
            .defaultMinSize(minHeight = 115.dp),
    ) {
        val (avatarRef, editRef, tooltipRef) = createRefs()
        val placeholder = if (photoUrl.isNotEmpty()) {
            // A URL received from navigation falls back to the default drawable if loading fails.
            rememberAsyncImagePainter(
                ImageRequest.Builder(LocalContext.current)
                    .data(photoUrl)
                    .error(R.drawable.ic_default_profile)
                    .transformations(CircleCropTransformation())
                    .build(),
            )
        } else {
            if (imageUrl.isNullOrEmpty() || !URLUtil.isValidUrl(imageUrl)) {
                painterResource(R.drawable.ic_default_profile)
            } else {
                rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(imageUrl)
                        .transformations(CircleCropTransformation())
                        .build(),
                )
            }
        }

        // The whole 100 dp circle is clickable and opens the choice menu.
        Image(
            painter = placeholder,
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .constrainAs(avatarRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .clip(CircleShape)
                .clickable { showMenu = true },
        )

        // Badge pinned to the avatar's top end corner; it opens the same menu as tapping the
        // image.
        Box(modifier = Modifier
            .constrainAs(editRef) {
                end.linkTo(avatarRef.end)
                top.linkTo(avatarRef.top)
            }
            .clip(CircleShape)
            .background(Color.LightGray)
            .clickable { showMenu = true }
            .size(24.dp)) {
            Icon(
                Icons.Filled.Edit,
                contentDescription = "Edit",
                modifier = Modifier.padding(4.dp),
                tint = Color.White,
            )
        }

        // Tooltip below the avatar, hidden once it has been dismissed
        AnimatedVisibility(
            visible = !tooltipText.isNullOrEmpty() && !showTooltip,
            modifier = Modifier
                .constrainAs(tooltipRef) {
                    top.linkTo(avatarRef.bottom)
                    start.linkTo(avatarRef.start)
                    end.linkTo(avatarRef.end)
                },
        ) {
            // Tapping the tooltip body both hides it and opens the menu, taking the user straight
            // to picking an image.
            Surface(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .padding(start = 12.dp, top = 8.dp, end = 12.dp)
                    .clickable {
                        showTooltip = true
                        showMenu = true
                    },
                shape = RoundedCornerShape(8.dp),
                color = colorResource(R.color.avatar_view_tooltip_color),
            ) {
                Column(
                    modifier = Modifier.padding(8.dp)
                ) {

                    // The close icon only sets the dismissed flag and does not open the menu.
                    Icon(
                        Icons.Filled.Close,
                        contentDescription = "Close tooltip",
                        modifier = Modifier
                            .align(Alignment.End)
                            .clickable {
                                showTooltip = true
                            },
                        tint = Color.White,
                    )
                    // Long tooltip text is cut to two lines; the fallback only satisfies the
                    // nullable type, since the tooltip is visible only for non-empty text.
                    Text(text = tooltipText ?: "", color = Color.White, maxLines = 2)
                }
            }
        }
    }
}
