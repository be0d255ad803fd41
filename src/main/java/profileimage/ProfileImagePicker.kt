package profileimage

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import widgets.ProfileAvatar

/** The key AvatarSelectFragment writes the picked avatar's address under. */
private const val AVATAR_URL_KEY = "avatar_url_key"

/**
 * The wearer's round picture. A tap opens the avatar list for [profileType]; the avatar picked
 * there comes back through this screen's saved state and is handed to [onImageChanged].
 * [errorText], when not null, is shown under the picture.
 */
@Composable
fun ProfileImagePicker(
    imageUrl: String?,
    navController: NavController?,
    profileType: ProfileType,
    onImageChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    errorText: String? = null,
) {
    val handle = navController?.currentBackStackEntry?.savedStateHandle
    val picked by (handle?.getStateFlow<String?>(AVATAR_URL_KEY, null)
        ?: kotlinx.coroutines.flow.MutableStateFlow<String?>(null)).collectAsState()
    LaunchedEffect(picked) {
        picked?.let {
            onImageChanged(it)
            handle?.remove<String>(AVATAR_URL_KEY)
        }
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        ProfileAvatar(imageUrl = imageUrl, name = "", onClick = {
            navController?.navigate(
                R.id.action_global_avatarSelectFragment2,
                bundleOf("profileType" to profileType, "displayTitle" to false),
            )
        })
        if (errorText != null) {
            Text(text = errorText, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
    }
}
