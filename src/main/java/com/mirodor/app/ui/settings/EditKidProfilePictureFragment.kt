/*
 * Hosts a Compose screen for editing a kid profile's two pictures, a photo (avatar) and a head
 * shot, and connects it to EditKidProfilePicturesViewModel. onViewCreated loads the profile for
 * the device id from the nav arguments. It also routes system back to the view model and listens
 * for an avatar URL that another screen leaves in this back stack entry's saved state. Tapping
 * either picture opens a list dialog. Camera and gallery choices start an activity for result, and
 * the result handlers push the returned URI string into the view model, whose LiveData then
 * redraws the circles. Navigation back, snackbar messages, the leave-confirmation dialog and the
 * upgrade-plan spinner are all driven by view model LiveData.
 */
package com.mirodor.app.ui.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.compose.rememberImagePainter
import coil.transform.CircleCropTransformation
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.google.accompanist.insets.ui.Scaffold
import com.google.accompanist.insets.ui.TopAppBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mirodor.app.R
import com.mirodor.app.backend.servermodels.ProfileType
import com.mirodor.app.ui.AppTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import utils.AddImageUtils
import utils.ThemeUtils
import utils.showSnackbarMessage

@AndroidEntryPoint
class EditKidProfilePictureFragment : Fragment() {

    /**
     * The view model is scoped to this fragment, so the composable and the result handlers share
     * one instance and its state.
     */
    private val viewModel: EditKidProfilePicturesViewModel by viewModels()
    private val args: EditKidProfilePictureFragmentArgs by navArgs()

    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, which registerForActivityResult requires. Results go to handleHeadShotResult.
     */
    private val headShotLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleHeadShotResult)

    /**
     * Same contract as the head shot launcher, but results go to handleAvatarResult. The avatar
     * dialog uses it for its camera and gallery options.
     */
    private val avatarLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleAvatarResult)

    /**
     * Opens the avatar picker screen for a CHILD profile type. That screen's answer comes back
     * through the "avatar_url_key" entry observed in onViewCreated, not through avatarLauncher.
     */
    private fun navigateToAvatarSelect() {
        findNavController().navigate(
            EditKidProfilePictureFragmentDirections
                .actionEditKidProfilePictureFragmentToAvatarSelectFragment22(
                    ProfileType.CHILD,
                    true
                )
        )
    }

    /**
     * Navigates with horizontal slide animations, forward when entering and reversed on pop. The
     * offer's offerId and currentPlan are copied into the action's arguments.
     */
    private fun navigateToUpgradePlan(offer: EditKidProfilePicturesViewModel.UpgradePlan) {
        val options = NavOptions.Builder()
            .setEnterAnim(R.anim.enter_from_right)
            .setExitAnim(R.anim.exit_to_left)
            .setPopEnterAnim(R.anim.enter_from_left)
            .setPopExitAnim(R.anim.exit_to_right)
            .build()
        val action = EditKidProfilePictureFragmentDirections.actionGlobalUpgradePlanFragment()
        action.setOfferId(offer.offerId)
        action.setCurrentPlan(offer.currentPlan)
        findNavController().navigate(
            action,
            options
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The whole UI is a ComposeView. The composable function below is a member of the
        // fragment, so its callbacks can reach the fragment's dialogs and launchers.
        return ComposeView(requireContext()).apply {
            setContent {
                // Inset animations are off, so LocalWindowInsets only reports settled inset
                // values. The status bar padding in the top bar and content column depends on this
                // provider.
                ProvideWindowInsets(windowInsetsAnimationsEnabled = false) {
                    // Dark or light colors are chosen once from ThemeUtils.isDarkMode when this
                    // content composes. Button text is merged with Medium weight and a SansSerif
                    // family, and every other typography style is left as is.
                    MaterialTheme(
                        colors = if (ThemeUtils.isDarkMode(requireContext())) AppTheme.darkColors else AppTheme.lightColors,
                        typography = MaterialTheme.typography.copy(
                            button = MaterialTheme.typography.button.merge(
                                TextStyle(fontWeight = FontWeight.Medium, fontFamily = FontFamily.SansSerif)
                            )
                        )
                    ) {
                        // The dialogs get the ComposeView so they read their string arrays from
                        // its resources. The NavController is found from that same view rather
                        // than from the fragment. showMessage uses requireView, which composition
                        // only reaches while the view exists.
                        EditProfilePictures(
                            viewModel = viewModel,
                            openAvatarDialog = { showAvatarSelectionDialog(this@apply) },
                            openHeadShotDialog = { showUploadOptionDialog(this@apply) },
                            showMessage = {
                                showSnackbarMessage(requireView(), it)
                            },
                            navController = this@apply.findNavController()
                        )
                    }
                }
            }
        }
    }

    /**
     * A RESULT_OK result passes the returned data URI, as a string, to setAvatarUrl. Any other
     * result code is handed to AddImageUtils.parseImagePickerError, and a snackbar appears only if
     * that returns a non-null message.
     */
    private fun handleAvatarResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.setAvatarUrl(result.data?.data.toString())
        } else {
            val error = AddImageUtils.parseImagePickerError(result)
            if (error != null) {
                showSnackbarMessage(view, error)
            }
        }
    }

    /**
     * Mirrors handleAvatarResult, but writes the returned URI into the head shot through
     * setHeadShotUrl.
     */
    private fun handleHeadShotResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.setHeadShotUrl(result.data?.data.toString())
        } else {
            val error = AddImageUtils.parseImagePickerError(result)
            if (error != null) {
                showSnackbarMessage(view, error)
            }
        }
    }

    /**
     * Each row of R.array.take_picture_options is matched to an action by its index, so the array
     * must stay in the order camera, gallery, avatar picker.
     */
    private fun showAvatarSelectionDialog(composeView: ComposeView) {
        val optionsArray = composeView.resources.getStringArray(R.array.take_picture_options)
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.select_dialog_item, optionsArray)
        val builder = MaterialAlertDialogBuilder(requireActivity())

        // Passing -1 leaves no row preselected. Whatever row is tapped, the dialog is dismissed
        // afterwards, and an index other than 0 to 2 only closes it.
        builder.setSingleChoiceItems(adapter, -1) { dialog, which ->
            when (which) {
                0 -> {
                    // The camera result comes back through avatarLauncher to handleAvatarResult.
                    avatarLauncher.launch(AddImageUtils.getCameraIntent(requireActivity()))
                }
                1 -> {
                    avatarLauncher.launch(AddImageUtils.getGalleryIntent(requireActivity(), true))
                }
                2 -> {
                    // Unlike the other two choices, this one leaves the screen, and the chosen
                    // avatar returns through the saved state handle.
                    navigateToAvatarSelect()
                }
            }
            dialog?.dismiss()
        }

        builder.show()
    }

    /**
     * Rows of R.array.upload_image_list are matched by index in the same way: camera, gallery,
     * then the current photo. Every tap dismisses the dialog.
     */
    private fun showUploadOptionDialog(composeView: ComposeView) {
        val optionsArray = composeView.resources.getStringArray(R.array.upload_image_list)
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.select_dialog_item, optionsArray)
        val builder = MaterialAlertDialogBuilder(requireActivity())

        builder.setSingleChoiceItems(adapter, -1) { dialog, which ->
            when (which) {
                0 -> {
                    headShotLauncher.launch(AddImageUtils.getCameraIntent(requireActivity()))
                }
                1 -> {
                    headShotLauncher.launch(AddImageUtils.getGalleryIntent(requireActivity(), true))
                }
                2 -> {
                    // Reuse the current avatar as the head shot
                    viewModel.setHeadShotUrl(viewModel.photoUrl.value ?: "")
                }
            }
            dialog?.dismiss()
        }

        builder.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts from the deviceId nav argument each time the view is created.
        viewModel.loadProfile(args.deviceId)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Because it is always enabled, system back never pops directly. Popping happens only when
        // the view model sets navigateBack to true.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
            }
        })

        // Here the current entry is this fragment's own back stack entry. A value stored under
        // "avatar_url_key" in its saved state handle is forwarded to setAvatarUrl. As LiveData, it
        // also hands its latest value to a newly created view's observer.
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        val data = savedStateHandle?.getLiveData<String>("avatar_url_key")
        data?.observe(viewLifecycleOwner) { result ->
            viewModel.setAvatarUrl(result)
        }
        // Each offer emitted by upgradePlanEvent triggers navigateToUpgradePlan while the view is
        // alive.
        viewModel.upgradePlanEvent.observe(viewLifecycleOwner) { offer ->
            navigateToUpgradePlan(offer)
        }
    }

    /**
     * Lays out the top bar, the two tappable picture circles with their captions, the profile name
     * and an optional button. It collects one-shot events from the view model inside
     * LaunchedEffect blocks.
     */
    @Composable
    fun EditProfilePictures(
        viewModel: EditKidProfilePicturesViewModel,
        openAvatarDialog: () -> Unit,
        openHeadShotDialog: () -> Unit,
        showMessage: (String) -> Unit,
        navController: NavController
    ) {
        // Keyed on the LiveData object, so the collector starts once and runs for as long as this
        // composable stays composed. asFlow also delivers the current value when collection
        // starts, and only a true value pops the back stack.
        LaunchedEffect(viewModel.navigateBack) {
            viewModel.navigateBack.asFlow().collect { exitPop ->
                if (exitPop) {
                    navController.popBackStack()
                }
            }
        }

        // Blank or whitespace-only messages are skipped, so the view model can clear its message
        // without a snackbar appearing.
        LaunchedEffect(viewModel.userMessage.observeAsState()) {
            viewModel.userMessage.asFlow().collect { userMessage ->
                if (userMessage.isNotBlank()) {
                    showMessage(userMessage)
                }
            }
        }

        // Every path out of the dialog sets showExitMessage back to false first, so it is not
        // shown again on the next recomposition. Confirm calls onClose, and dismiss (stay) only
        // closes the dialog.
        if (viewModel.showExitMessage.observeAsState(false).value) {
            AlertDialog(
                onDismissRequest = {
                    viewModel.showExitMessage.value = false
                },
                confirmButton = {
                    TextButton(
                        onClick = {
                            viewModel.showExitMessage.value = false
                            viewModel.onClose()
                        }
                    ) {
                        // The confirm button is the leave choice, so it is the only path from this
                        // dialog that calls onClose.
                        Text(stringResource(id = R.string.kid_profile_leave_button))
                    }
                },
                dismissButton = {
                    TextButton(
                        onClick = {
                            viewModel.showExitMessage.value = false
                        }
                    ) {
                        Text(stringResource(id = R.string.kid_profile_stay_button))
                    }
                },
                text = {
                    Text(stringResource(id = R.string.kid_profile_leave_message))
                }
            )
        }

        // The title falls back to an empty string until the view model has a value. The top bar's
        // content padding equals the status bar inset, so its icons sit below the status bar.
        Scaffold(topBar = {
            TopAppBar(
                title = {
                    val title = viewModel.title.observeAsState("").value
                    Text(
                        text = title,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTheme.fontFamily
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                contentPadding = rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars),
                navigationIcon = {
                    IconButton(
                        onClick = {
                            viewModel.onBackPressed()
                        }
                    ) {
                        Icon(painterResource(id = R.drawable.ic_back), contentDescription = null)
                    }
                },
                actions = {
                    IconButton(
                        onClick = {
                            viewModel.onClose()
                        }
                    ) {
                        Icon(painterResource(id = R.drawable.ic_close), contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.surface.copy(alpha = 0.95f),
                elevation = 0.dp
            )
        }) {
            // Inside a Box, later children are drawn on top, so the spinner shown while
            // showUpgradePlan is true sits behind the content column.
            Box(modifier = Modifier.fillMaxSize()) {
                if (viewModel.showUpgradePlan.observeAsState(false).value) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
                // The top offset is 56dp for the app bar plus the status bar height. For example,
                // with a 24dp status bar, the content starts 80dp from the top. composed is needed
                // because rememberInsetsPaddingValues must be called inside a composition.
                Column(
                    modifier = Modifier
                        .padding(top = 56.dp)
                        .composed {
                            padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // SpaceEvenly puts the photo column on the left and the head shot column on
                    // the right, with equal gaps around them.
                    Row(
                        modifier = Modifier
                            .padding(top = 24.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly
                    ) {
                        Column {
                            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                val photoUrl = viewModel.photoUrl.observeAsState().value
                                // A non-empty URL loads through Coil with a circle crop. A null or
                                // empty value shows the ic_ct_contact placeholder instead.
                                val avatarPainter = if (!photoUrl.isNullOrEmpty()) {
                                    rememberImagePainter(
                                        data = viewModel.photoUrl.value,
                                        builder = {
                                            transformations(CircleCropTransformation())
                                        }
                                    )
                                } else {
                                    painterResource(id = R.drawable.ic_ct_contact)
                                }
                                Image(
                                    painter = avatarPainter,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(100.dp)
                                        .align(Alignment.Center)
                                )
                                // This 100dp circle is drawn over the image in the same bounds and
                                // is the tap target that opens the avatar dialog. It has no
                                // children of its own.
                                Surface(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(100.dp)
                                        .clip(CircleShape)
                                        .fillMaxWidth()
                                        .clickable { openAvatarDialog() },
                                    color = colorResource(id = R.color.devices_picker_background)
                                ) {
                                }
                                // This white label is centred on top of the overlay. The head shot
                                // circle uses the same string id.
                                Text(
                                    text = stringResource(id = 2131952247),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White
                                )
                            }
                            // A caption under the photo circle, 24dp below it.
                            Text(
                                text = stringResource(id = 2131952251),
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .align(Alignment.CenterHorizontally)
                            )
                        }
                        // The head shot column mirrors the photo column, but clips the image
                        // itself to a circle and gives the overlay an elevation of 1dp.
                        Column {
                            Box(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                                val headShotUrl = viewModel.headShotUrl.observeAsState().value
                                val headShotPainter = if (!headShotUrl.isNullOrEmpty()) {
                                    rememberImagePainter(
                                        data = viewModel.headShotUrl.value,
                                        builder = {
                                            transformations(CircleCropTransformation())
                                        }
                                    )
                                } else {
                                    painterResource(id = R.drawable.ic_ct_contact)
                                }
                                Image(
                                    painter = headShotPainter,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(100.dp)
                                        .clip(CircleShape)
                                        .align(Alignment.Center)
                                )
                                // The tap target for the head shot opens the upload-option dialog,
                                // including the choice to reuse the current photo.
                                Surface(
                                    modifier = Modifier
                                        .align(Alignment.Center)
                                        .size(100.dp)
                                        .clip(CircleShape)
                                        .fillMaxWidth()
                                        .clickable { openHeadShotDialog() },
                                    color = colorResource(id = R.color.devices_picker_background),
                                    elevation = 1.dp
                                ) {
                                }
                                Text(
                                    text = stringResource(id = 2131952247),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White
                                )
                                // Missing head shot badge: white dot behind the error icon
                                if (viewModel.headShotUrl.observeAsState(null).value.isNullOrEmpty() &&
                                    viewModel.isPhotoWritable.value == false
                                ) {
                                    // The dot is inset 8dp from the top-right corner and the icon
                                    // only 5dp, so the larger icon overlaps the 18dp white dot.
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
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_baseline_error_24),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .align(Alignment.TopEnd)
                                            .padding(top = 5.dp, end = 5.dp),
                                        tint = colorResource(id = R.color.error_color)
                                    )
                                }
                            }
                            // A caption under the head shot circle, placed the same way as the
                            // photo caption.
                            Text(
                                text = stringResource(id = 2131952250),
                                modifier = Modifier
                                    .padding(top = 24.dp)
                                    .align(Alignment.CenterHorizontally)
                            )
                        }
                    }
                    // The profile name falls back to an empty string and is padded 24dp on each
                    // side, so long names wrap within that width.
                    val name = viewModel.name.observeAsState("").value
                    Text(
                        text = name,
                        modifier = Modifier.padding(start = 24.dp, top = 36.dp, end = 24.dp),
                        lineHeight = 24.sp
                    )
                    // The button exists only while isPhotoWritable is true. Align Start overrides
                    // the column's horizontal centring for this one child, and the tap goes to
                    // onPhotoButtonClick.
                    if (viewModel.isPhotoWritable.observeAsState(false).value) {
                        TextButton(
                            onClick = {
                                viewModel.onPhotoButtonClick()
                            },
                            modifier = Modifier
                                .padding(start = 16.dp, top = 4.dp)
                                .align(Alignment.Start)
                        ) {
                            Icon(painterResource(id = R.drawable.ic_close_circle), contentDescription = null)
                        }
                    }
                }
            }
        }
    }

}
