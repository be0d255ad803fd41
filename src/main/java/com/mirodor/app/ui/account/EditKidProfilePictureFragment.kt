/*
 * Hosts a Compose screen where a child profile's avatar and head-shot pictures are edited for the
 * device named by the navigation argument. The fragment loads that device into the view model,
 * draws both pictures from its LiveData, and opens option dialogs that navigate to the camera,
 * photo picker or avatar selection screens. Those screens hand URLs back through the current back
 * stack entry's saved state under "photo_picker_result" or "avatar_url_key". The observers route
 * each URL into the matching view model slot and then clear the key. The uploadingHeadShot flag,
 * kept across recreation, tells a picker result which slot it belongs to. Leaving goes through the
 * view model: system back and the arrow both call promptUploadOrSave, and the screen pops when
 * saveCompleteLiveData emits true or when Discard is chosen.
 */
package com.mirodor.app.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.insets.ui.TopAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.AppThemeTokens
import com.mirodor.app.ui.AppTheme
import app.nav.directions.PairingFragmentDirections as AppDirections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.mirodor.util.SnackbarUtils

/**
 * Fragment whose view is a ComposeView; the picker results it reads and the slot they land in
 * depend on uploadingHeadShot, which both dialogs set before navigating.
 */
class EditKidProfilePictureFragment : EditKidProfilePictureFragmentBase() {

    /**
     * Scoped to this fragment, so the loaded device and edited URLs survive configuration changes
     * but not leaving the screen.
     */
    private val viewModel by viewModels<EditKidProfilePicturesViewModel>()

    /**
     * Supplies deviceId, which onViewCreated passes to loadDevice each time the view is created.
     */
    private val args by navArgs<EditKidProfilePictureFragmentArgs>()

    /**
     * True while a head-shot choice is in progress; openHeadShotDialog sets it, while
     * openAvatarDialog and a consumed head-shot picker result clear it. It is saved in
     * onSaveInstanceState so a picker result that arrives after recreation still goes to the right
     * slot.
     */
    private var uploadingHeadShot = false

    /**
     * Opens avatar selection for a CHILD profile; a URL delivered back under "avatar_url_key" is
     * applied by the second observer in onViewCreated.
     */
    private fun navigateToEditKidProfile() {
        findNavController().navigate(
            EditKidProfilePictureFragmentDirections.toAvatarSelect(ProfileType.CHILD, true)
        )
    }

    // Clears the results handed back through the saved state so they are not applied again.
    private fun resetUrls() {
        // The handle is read now, before the delay, so the keys cleared are those of the entry
        // current at call time.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // Runs on lifecycleScope, so the clearing is dropped if the fragment is destroyed within
        // the delay.
        lifecycleScope.launch {
            // The clearing waits half a second, so it happens after the observer callback that
            // called resetUrls has returned.
            delay(500)
            // A null value still reaches both observers, but each one skips null, so clearing
            // never writes into the view model.
            savedStateHandle?.getLiveData<String>("photo_picker_result")?.value = null
            savedStateHandle?.getLiveData<String>("avatar_url_key")?.value = null
        }
    }

    /**
     * With no saved bundle the flag keeps its initial false; otherwise the stored value is
     * restored, with the current value as the default when the key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uploadingHeadShot = savedInstanceState?.getBoolean("uploading_head_shot", uploadingHeadShot) ?: uploadingHeadShot
    }

    /**
     * Stores the flag under the same key that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("uploading_head_shot", uploadingHeadShot)
    }

    /**
     * Each dialog lambda sets uploadingHeadShot before showing its choices, so a photo returned
     * later is routed to the slot whose picture was tapped.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EditProfilePictures(
                        viewModel = viewModel,
                        openAvatarDialog = {
                            uploadingHeadShot = false
                            val takePictureDialogOptions = resources.getStringArray(R.array.take_picture_options)
                            val takePictureAdapter = ArrayAdapter(
                                requireActivity(),
                                android.R.layout.select_dialog_item,
                                takePictureDialogOptions
                            )
                            val takePictureDialog = MaterialAlertDialogBuilder(requireActivity())
                            takePictureDialog.setSingleChoiceItems(takePictureAdapter, -1) { dialogInterface, index ->
                                when (index) {
                                    // Indexes follow the order of entries in take_picture_options:
                                    // 0 opens the camera, 1 the photo picker, 2 avatar selection;
                                    // reordering that array changes which action runs. The
                                    // NavController is looked up from the ComposeView itself.
                                    0 -> this@apply.findNavController().navigate(
                                        AppDirections.actionGlobalCameraCaptureFragment()
                                    )
                                    1 -> this@apply.findNavController().navigate(
                                        AppDirections.actionGlobalPhotoPicker()
                                    )
                                    2 -> navigateToEditKidProfile()
                                }
                                // The dialog is dismissed after any choice, including an index
                                // outside 0 to 2, which does nothing.
                                dialogInterface?.dismiss()
                            }
                            takePictureDialog.show()
                        },
                        openHeadShotDialog = {
                            uploadingHeadShot = true
                            val uploadPictureDialogOptions = resources.getStringArray(R.array.upload_image_list)
                            val uploadPictureAdapter = ArrayAdapter(
                                requireActivity(),
                                android.R.layout.select_dialog_item,
                                uploadPictureDialogOptions
                            )
                            val uploadPictureDialog = MaterialAlertDialogBuilder(requireActivity())
                            uploadPictureDialog.setSingleChoiceItems(uploadPictureAdapter, -1) { dialogInterface, index ->
                                when (index) {
                                    // Indexes follow upload_image_list; the camera and picker
                                    // destinations are the same as for the avatar, and only the
                                    // flag set earlier tells the result apart.
                                    0 -> this@apply.findNavController().navigate(
                                        AppDirections.actionGlobalCameraCaptureFragment()
                                    )
                                    1 -> this@apply.findNavController().navigate(
                                        AppDirections.actionGlobalPhotoPicker()
                                    )
                                    // Option 2 copies the current avatar URL into the head-shot
                                    // slot instead of navigating anywhere.
                                    2 -> {
                                        // A null avatar becomes "", which the head-shot painter
                                        // treats as empty, so the default contact icon and the
                                        // error badge are shown.
                                        viewModel.setPhotoUrl(
                                            viewModel.avatarUrlLiveData.value ?: ""
                                        )
                                    }
                                }
                                dialogInterface?.dismiss()
                            }
                            uploadPictureDialog.show()
                        },
                        showMessage = {
                            SnackbarUtils.showSnackbar(requireView(), it)
                        },
                        navController = this@apply.findNavController()
                    )
                }
            }
        }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they are dropped when the view is
     * destroyed and added again on the next onViewCreated. A LiveData redelivers its current value
     * to a new observer, which is why each handled URL is cleared afterwards.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called on every view creation, including after returning from the camera or picker
        // screens.
        viewModel.loadDevice(args.deviceId)

        // Observe photo picker results
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("photo_picker_result")
            ?.observe(viewLifecycleOwner, Observer { selectedPhotoUrl ->
                if (selectedPhotoUrl != null) {
                    // A head-shot result clears the flag so the next result goes to the avatar
                    // again; an avatar result leaves it false.
                    if (uploadingHeadShot) {
                        viewModel.setPhotoUrl(selectedPhotoUrl)
                        uploadingHeadShot = false
                    } else {
                        viewModel.setAvatarUrl(selectedPhotoUrl)
                    }
                    // Clearing the key stops the same URL from being applied again when the
                    // observer is reattached on a later view creation.
                    resetUrls()
                }
            })

        // Observe avatar URL changes
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<String>("avatar_url_key")
            ?.observe(viewLifecycleOwner, Observer { url ->
                if (url != null) {
                    // URLs under this key always go to the avatar slot, whatever the flag holds.
                    viewModel.setAvatarUrl(url)
                    resetUrls()
                }
            })

        // The callback is enabled from the start, so system back never pops this screen directly.
        // The view model decides, and leaving happens through saveCompleteLiveData or the Discard button.
        // It is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // Defers to the view model; leaving then happens through the confirmation dialog
                // or saveCompleteLiveData.
                override fun handleOnBackPressed() {
                    viewModel.promptUploadOrSave()
                }
            }
        )
    }

    /**
     * Renders the screen from the view model's LiveData and forwards taps to the lambdas passed
     * in; navigation away is done only through navController.popBackStack.
     */
    @Composable
    fun EditProfilePictures(
        viewModel: EditKidProfilePicturesViewModel,
        openAvatarDialog: () -> Unit,
        openHeadShotDialog: () -> Unit,
        showMessage: (String) -> Unit,
        navController: NavController
    ) {

        // Keyed on the LiveData object, so the collection starts once and lasts while this
        // composable is shown; a false value is ignored.
        LaunchedEffect(viewModel.saveCompleteLiveData) {
            viewModel.saveCompleteLiveData.asFlow().collect { popBack ->
                if (popBack) {
                    navController.popBackStack()
                }
            }
        }

        // Collects error messages and passes only non-blank ones to showMessage, which shows a
        // snackbar on the fragment's view.
        LaunchedEffect(viewModel.errorMessage.observeAsState()) {
            viewModel.errorMessage.asFlow().collect { message ->
                if (message.isNotBlank()) {
                    showMessage(message)
                }
            }
        }

        // The dialog stays visible while pendingUploadData is true. Every button and the
        // outside-dismiss set it back to false first, so the dialog disappears on the next
        // recomposition.
        if (viewModel.pendingUploadData.observeAsState(false).value) {
            AlertDialog(
                onDismissRequest = {
                    viewModel.pendingUploadData.value = false
                },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.pendingUploadData.value = false
                        viewModel.save()
                    }) {
                        // Save does not pop here; leaving waits until saveCompleteLiveData emits
                        // true.
                        Text(text = "Save")
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        viewModel.pendingUploadData.value = false
                        navController.popBackStack()
                    }) {
                        // Discard pops the screen at once without calling save.
                        Text(text = "Discard")
                    }
                },
                text = { Text(text = "Do you want to save your changes?") }
            )
        }

        // The title shows the device name, falling back to "" before the device is loaded or when
        // the value is null.
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = viewModel.deviceNameText.observeAsState("").value ?: "",
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppThemeTokens.INSTANCE.fontFamily
                        )
                    },
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = WindowInsets.statusBars.asPaddingValues(),
                    navigationIcon = {
                        IconButton(onClick = {
                            viewModel.promptUploadOrSave()
                        }) {
                            // The arrow does the same as system back, going through
                            // promptUploadOrSave.
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = {
                            viewModel.save()
                        }) {
                            // The check saves directly without the confirmation dialog.
                            Icon(Icons.Filled.Check, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.95f),
                    elevation = 0.dp
                )
            }
        ) {
            // The progress indicator is placed before the Column, so it is drawn beneath the
            // content and only shows while savingLiveData is true.
            Box(modifier = Modifier.fillMaxSize()) {
                if (viewModel.savingLiveData.observeAsState(false).value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                // Shifts the content down by 56dp plus the status bar inset, so it starts below
                // the top bar, which pads itself by the same inset.
                Column(
                    modifier = Modifier
                        .padding(top = 56.dp)
                        .statusBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // SpaceEvenly splits the free width into three equal gaps around the two
                    // picture columns.
                    Row(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        // Avatar column: the picture, a tappable overlay with the edit label, and
                        // a caption below.
                        Column {
                            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                val avatarUrl = viewModel.avatarUrlLiveData.observeAsState().value
                                // The network image is used only when the URL is non-empty and
                                // URLUtil.isValidUrl accepts it; for example "" or "avatar.png"
                                // fall back to the default profile drawable.
                                val avatarPainter = if (!avatarUrl.isNullOrEmpty() &&
                                    URLUtil.isValidUrl(viewModel.avatarUrlLiveData.value)
                                ) {
                                    rememberAsyncImagePainter(
                                        ImageRequest.Builder(LocalContext.current)
                                            .data(viewModel.avatarUrlLiveData.value)
                                            .transformations(CircleCropTransformation())
                                            .build()
                                    )
                                } else {
                                    painterResource(R.drawable.ic_default_profile)
                                }
                                // The image relies on the circle-crop transformation for its round
                                // shape, since it has no clip modifier.
                                Image(
                                    painter = avatarPainter,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(100.dp)
                                        .align(Alignment.Center)
                                )
                                // The Surface is drawn after the image, so it covers it as a
                                // tinted 100dp circle and takes the taps that open the avatar
                                // dialog.
                                Surface(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(100.dp)
                                        .clip(CircleShape)
                                        .fillMaxWidth()
                                        .clickable { openAvatarDialog() },
                                    color = colorResource(R.color.devices_picker_background)
                                ) {}
                                // Drawn last in the Box, so the edit label sits on top of the
                                // overlay.
                                Text(
                                    text = stringResource(R.string.edit_picture_label),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White
                                )
                            }
                            Text(
                                text = stringResource(R.string.profile_avatar_label),
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .align(Alignment.CenterHorizontally)
                            )
                        }
                        // Head-shot column, laid out like the avatar column but with an error
                        // badge while no head shot is set.
                        Column {
                            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                val headShotUrl = viewModel.photoUrlLiveData.observeAsState().value
                                // Unlike the avatar, there is no URL validity check here, so any
                                // non-empty string is handed to the image loader.
                                val headShotPainter = if (!headShotUrl.isNullOrEmpty()) {
                                    rememberAsyncImagePainter(
                                        ImageRequest.Builder(LocalContext.current)
                                            .data(viewModel.photoUrlLiveData.value)
                                            .transformations(CircleCropTransformation())
                                            .build()
                                    )
                                } else {
                                    painterResource(R.drawable.ic_ct_contact)
                                }
                                // This image is also clipped to a circle, which shapes the default
                                // contact drawable as well as the loaded photo.
                                Image(
                                    painter = headShotPainter,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(100.dp)
                                        .clip(CircleShape)
                                        .align(Alignment.Center)
                                )
                                // Same overlay as the avatar's, with a 1dp elevation, opening the
                                // head-shot dialog on tap.
                                Surface(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(100.dp)
                                        .clip(CircleShape)
                                        .fillMaxWidth()
                                        .clickable { openHeadShotDialog() },
                                    color = colorResource(R.color.devices_picker_background),
                                    elevation = 1.dp
                                ) {}
                                Text(
                                    text = stringResource(R.string.edit_picture_label),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White
                                )
                                // A missing head shot is flagged with an error badge.
                                if (viewModel.photoUrlLiveData.observeAsState(null).value.isNullOrEmpty()) {
                                    // A white 18dp circle behind the error icon, offset 8dp from
                                    // the top-end corner; its centre sits 8 + 9 = 17dp in.
                                    Box(
                                        modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .padding(top = 8.dp, end = 8.dp)
                                    ) {
                                        Box(
                                            modifier = Modifier
                                                .background(Color.White, CircleShape)
                                                .size(18.dp)
                                        )
                                    }
                                    // With Material's default 24dp icon size and 5dp padding, the
                                    // icon's centre is 5 + 12 = 17dp in, matching the white circle
                                    // so the icon sits centred on it.
                                    Icon(
                                        painter = painterResource(R.drawable.ic_error),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .padding(top = 5.dp, end = 5.dp),
                                        tint = colorResource(R.color.error_color)
                                    )
                                }
                            }
                            // Caption under the head-shot picture, spaced like the avatar caption
                            // so the two columns line up.
                            Text(
                                text = stringResource(R.string.profile_head_shot_label),
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .align(Alignment.CenterHorizontally)
                            )
                        }
                    }
                    // The emergency-service note is shown only for devices with that service. It appears below the
                    // two pictures.
                    if (viewModel.emergencyServiceLiveData.observeAsState(false).value) {
                        // The note's text comes from the view model's title and is "" until that
                        // value is set.
                        Text(
                            text = viewModel.title.observeAsState("").value,
                            modifier = Modifier.padding(start = 24.dp, top = 36.dp, end = 24.dp),
                            lineHeight = 24.sp
                        )
                    }
                }
            }
        }
    }
}
