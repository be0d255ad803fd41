/*
 * Screen for editing another profile: it loads a device by the id in its navigation arguments and
 * fills name, use case, firmware and avatar from the view model's state stream. Every text edit is
 * pushed back to the view model. Back press and toolbar navigation leave at once when nothing
 * changed and otherwise start a save. A successful finished state queues a user-properties work
 * request and navigates up; a failed one shows a retry dialog. Avatar choices made elsewhere
 * return through two keys in the current back stack entry's saved state, and binding, args and
 * view model are all resolved lazily through the provider helpers.
 */
package com.mirodor.app.ui.account;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.appbar.MaterialToolbar;
import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;
import com.mirodor.app.workers.UpdateUserPropertiesWorker;

import app.binding.ProfileEditBinding2;

import app.nav.directions.PairingFragmentDirections;

import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

import androidx.work.WorkManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.mirodor.util.ImageLoader;
import ui.ViewExtensionsKt;

import utils.KeyboardUtils;
import app.settings.NavExtensionsKt;

public final class EditOtherProfileFragment extends EditOtherProfileFragmentBase {

    /**
     * Shared by the system back callback and the toolbar navigation icon. With unsaved changes it
     * only starts a save and stays put, so on success leaving is left to the FinishedState branch
     * of the state observer.
     */
    public final void handleBackPress() {
        if (!this.getViewModel().hasChanges()) {
            FragmentKt.findNavController(this).navigateUp();
        } else {
            this.getViewModel().saveProfile();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Handle back press
        this.requireActivity().getOnBackPressedDispatcher().addCallback(
                this.getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    // Enabled from the start and registered against the view lifecycle, so it
                    // intercepts back presses only while the view exists and is removed with it.
                    @Override
                    public void handleOnBackPressed() {
                        handleBackPress();
                    }
                }
        );

        MaterialToolbar toolbar = getBinding().toolbar;
        // Insets are applied as padding on the toolbar but as margin on the scroll view; the
        // boolean flags pick which edges each one takes.
        ViewExtensionsKt.applySystemWindowInsetsPadding(toolbar, false, true, false, false, 13, null);
        NestedScrollView scrollView = getBinding().nestedScrollView;
        ViewExtensionsKt.applySystemWindowInsetsMargin(scrollView, false, false, false, true, 7, null);

        // Setup observers
        this.getViewModel().getStateLiveData().observe(
                getViewLifecycleOwner(),
                new FunctionObserver((Function1<EditOtherProfileViewModel.ViewState, Unit>) state -> {
                    // AvatarChanged only refreshes the image, ProfileLoaded fills every field, and
                    // FinishedState chooses between leaving and the retry dialog. BusyState and
                    // any other state fall through with no effect here.
                    if (state instanceof EditOtherProfileViewModel.ViewState.AvatarChanged) {
                        EditOtherProfileViewModel.ViewState.AvatarChanged avatarUpdated =
                                (EditOtherProfileViewModel.ViewState.AvatarChanged) state;
                        loadAvatarFor(this, avatarUpdated.getAvatarUrl(), avatarUpdated.getName());
                    } else if (state instanceof EditOtherProfileViewModel.ViewState.ProfileLoaded) {
                        EditOtherProfileViewModel.ViewState.ProfileLoaded loaded =
                                (EditOtherProfileViewModel.ViewState.ProfileLoaded) state;
                        Toolbar titleBar = getBinding().toolbar;
                        titleBar.setTitle(getString(R.string.edit_other_profile_title, loaded.getProfile().getName()));
                        // Once the TextWatchers below are attached, these setText calls also
                        // trigger onNameChanged and onUseCaseChanged with the loaded values.
                        getBinding().nameEditText.setText(loaded.getProfile().getName());
                        getBinding().useCaseEditText.setText(loaded.getProfile().getOtherUseCase());
                        getBinding().firmwareVersionTextView.setText(loaded.getProfile().getFirmwareVersion());
                        // Suggestions come from the profile's use case list. The adapter is
                        // attached only when the input layout's edit field is an
                        // AutoCompleteTextView and is skipped otherwise.
                        ArrayAdapter adapter = new ArrayAdapter<>(requireActivity(),
                                R.layout.item_dropdown, loaded.getProfile().getUseCaseList());
                        EditText editText = getBinding().useCaseTextInput.getEditText();
                        AutoCompleteTextView dropdown;
                        if (editText instanceof AutoCompleteTextView) {
                            dropdown = (AutoCompleteTextView) editText;
                        } else {
                            dropdown = null;
                        }
                        if (dropdown != null) {
                            dropdown.setAdapter(adapter);
                        }
                        loadAvatarFor(this, loaded.getProfile().getAvatarUrl(), loaded.getProfile().getName());
                    } else if (!(state instanceof EditOtherProfileViewModel.ViewState.BusyState)
                            && state instanceof EditOtherProfileViewModel.ViewState.FinishedState) {
                        // Success enqueues the worker's request with WorkManager before navigating
                        // up. Failure keeps the screen open behind a dialog offering retry, close
                        // or cancel.
                        if (((EditOtherProfileViewModel.ViewState.FinishedState) state).getSuccess()) {
                            WorkManager.getInstance(requireContext()).enqueue(UpdateUserPropertiesWorker.Companion.buildWorkRequest());
                            FragmentKt.findNavController(this).navigateUp();
                        } else {
                            showDeleteDialogFor(this);
                        }
                    }
                    return Unit.INSTANCE;
                })
        );

        this.getViewModel().getSavingLiveData().observe(
                getViewLifecycleOwner(),
                new FunctionObserver((Function1<Boolean, Unit>) isSaving -> {
                    // The progress bar's visibility follows the saving flag on every emission.
                    ProgressBar progressBar = getBinding().progressBar;
                    ViewExtensionsKt.setVisible(progressBar, isSaving);
                    return Unit.INSTANCE;
                })
        );

        // The Next action clears focus and hides the keyboard.
        getBinding().nameEditText.setOnEditorActionListener((textView, actionId, event) -> {
            return onNameEditorAction(this, view, textView, actionId, event);
        });

        getBinding().nameEditText.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // String.valueOf turns a null Editable into the text null rather than throwing. An
                // empty name only sets an error on the field and is still forwarded, so the view
                // model also receives empty strings.
                if (String.valueOf(editable).length() == 0)
                    getBinding().nameEditText.setError("Enter name of Trakora");
                else
                    getBinding().nameEditText.setError((String) null);
                getViewModel().onNameChanged(String.valueOf(editable));
            }
        });

        getBinding().useCaseEditText.addTextChangedListener(new TextWatcher() {
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Every use case edit is forwarded as a plain string with no validation.
                getViewModel().onUseCaseChanged(String.valueOf(s));
            }
        });

        // Setup navigation
        getBinding().toolbar.setNavigationOnClickListener(v -> onNavigationClick(this, v));

        // Setup avatar click
        getBinding().profileImageView.setOnClickListener(v -> onAvatarClick(this, v));

        // Handle avatar selection result
        NavBackStackEntry avatarResultEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        // Each value posted under avatar_url_key in the current entry's saved state is passed
        // straight to setAvatar.
        if (avatarResultEntry != null) {
            SavedStateHandle savedStateHandle = avatarResultEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                LiveData<String> liveData = savedStateHandle.getLiveData("avatar_url_key");
                if (liveData != null) {
                    liveData.observe(
                            getViewLifecycleOwner(),
                            new FunctionObserver((Function1<String, Unit>) result -> {
                                getViewModel().setAvatar(result);
                                return Unit.INSTANCE;
                            })
                    );
                }
            }
        }

        // Handle photo picker result
        NavBackStackEntry photoPickerEntry = FragmentKt.findNavController(this).getCurrentBackStackEntry();
        // Photo picker results use a separate key but end in the same setAvatar call, so whichever
        // key changes last decides the avatar.
        if (photoPickerEntry != null) {
            SavedStateHandle savedStateHandle = photoPickerEntry.getSavedStateHandle();
            if (savedStateHandle != null) {
                LiveData<String> liveData = savedStateHandle.getLiveData("photo_picker_result");
                if (liveData != null) {
                    liveData.observe(
                            getViewLifecycleOwner(),
                            new FunctionObserver((Function1<String, Unit>) result -> {
                                getViewModel().setAvatar(result);
                                return Unit.INSTANCE;
                            })
                    );
                }
            }
        }

        // Load device
        getViewModel().loadDevice(this.getArgs().getDeviceId());
    }

    /**
     * Parsed on first access from the fragment's Bundle through ArgumentsProvider, which throws if
     * the fragment has no arguments.
     */
    private final EditOtherProfileFragmentArgs getArgs() {
        NavArgsLazy navArgs = this.args;
        return (EditOtherProfileFragmentArgs) navArgs.getValue();
    }
    /**
     * The binding delegate takes the KProperty for binding as its second argument, hence
     * delegatedProperties[0].
     */
    private final ProfileEditBinding2 getBinding() {
        return (ProfileEditBinding2) binding.getValue(this, delegatedProperties[0]);
    }
    /**
     * The first call creates or fetches the view model through the Lazy built in the constructor;
     * later calls return that same instance.
     */
    private final EditOtherProfileViewModel getViewModel() {
        Lazy lazy = this.viewModel;
        return (EditOtherProfileViewModel) lazy.getValue();
    }
    private static final void onAvatarClick(EditOtherProfileFragment fragment, View it) {
        fragment.showPictureOptions();
    }
    private static final void onNavigationClick(EditOtherProfileFragment fragment, View it) {
        fragment.handleBackPress();
    }
    /**
     * Returns true only for IME_ACTION_NEXT, consuming the action so focus does not move on by
     * default. Any other action returns false and keeps the default handling.
     */
    private static final boolean onNameEditorAction(EditOtherProfileFragment fragment, View rootView, TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId != EditorInfo.IME_ACTION_NEXT) {
            return false;
        } else {
            fragment.getBinding().nameEditText.clearFocus();
            KeyboardUtils.Companion companion = KeyboardUtils.Companion;
            Context requireContext = fragment.requireContext();
            companion.hideKeyboard(rootView, requireContext);
            return true;
        }
    }
    /**
     * Maps the picked row to a destination: 0 opens camera capture, 1 the photo picker, and any
     * other index the avatar select screen. Row order in take_picture_options must match this
     * mapping, because the rows are matched by position, not by text. The dialog is dismissed
     * afterwards when one is given.
     */
    private static final void onPictureOptionSelected(EditOtherProfileFragment fragment, DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                fragment.navigateToCameraCapture();
                break;
            case 1:
                fragment.navigateToPhotoPicker();
                break;
            default:
                fragment.navigateToKidProfile();
                break;
        }

        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }

    /**
     * No row is preselected (-1). If the fragment has no activity, no builder is made and nothing
     * is shown.
     */
    private final void showPictureOptions() {
        String[] stringArray = getResources().getStringArray(R.array.take_picture_options);
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(requireActivity(), android.R.layout.select_dialog_item, stringArray);

        FragmentActivity activity = getActivity();
        MaterialAlertDialogBuilder builder;
        if (activity != null) {
            builder = new MaterialAlertDialogBuilder(activity);
        } else {
            builder = null;
        }
        if (builder != null) {
            builder.setSingleChoiceItems(arrayAdapter, -1, (dialog, which) -> onPictureOptionSelected(this, dialog, which));
            builder.show();
        }
    }

    /**
     * Shown after a failed save with the save-failed message. Positive calls saveProfile again,
     * negative pops this screen off the back stack, and neutral only dismisses the dialog.
     */
    private final void showDeleteDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        builder.setPositiveButton(R.string.upgrade_plan_retry, ((dialog, which) -> onDeleteConfirmed(this, dialog, which)));
        builder.setNegativeButton(com.mirodor.app.R.string.close, (dialog, which) -> onCloseClicked(this, dialog, which));
        builder.setNeutralButton(android.R.string.cancel, (dialog, which) -> onCancelClicked(dialog, which));
        builder.setMessage(R.string.edit_other_profile_save_failed);
        builder.create().show();
    }

    /**
     * Uses ProfileType.CHILD when the device has no profile type, then opens avatar select with
     * that type and a true flag through navigateIfDestinationExists.
     */
    private final void navigateToKidProfile() {
        NavController navController = FragmentKt.findNavController(this);
        ProfileType profileType = this.getViewModel().getDevice().getProfileType();
        ProfileType type;
        if (profileType == null) {
            type = ProfileType.CHILD;
        } else {
            type = profileType;
        }

        EditKidProfileFragmentDirections.ActionEditKidProfileFragmentToAvatarSelectFragment22 action =
                EditKidProfileFragmentDirections.actionToAvatarSelect(type, true);
        NavExtensionsKt.navigateIfDestinationExists$default(navController, action, null, 2, null);
    }
    /**
     * Camera capture and photo picker both go through the same navigation helper with default
     * options.
     */
    private final void navigateToCameraCapture() {
        NavController navController = FragmentKt.findNavController(this);
        NavDirections action = PairingFragmentDirections.actionGlobalCameraCaptureFragment();
        NavExtensionsKt.navigateIfDestinationExists$default(navController, action, null, 2, null);
    }

    private final void navigateToPhotoPicker() {
        NavController navController = FragmentKt.findNavController(this);
        NavDirections action = PairingFragmentDirections.actionGlobalPhotoPicker();
        NavExtensionsKt.navigateIfDestinationExists$default(navController, action, null, 2, null);
    }
    /**
     * Retrying reuses the state observer already registered, so a later success still enqueues the
     * work request and navigates up.
     */
    private static final void onDeleteConfirmed(EditOtherProfileFragment editOtherProfileFragment, DialogInterface dialogInterface, int i) {
        editOtherProfileFragment.getViewModel().saveProfile();
    }
    /**
     * Pops this screen without saving, so pending edits are not sent.
     */
    private static final void onCloseClicked(EditOtherProfileFragment editOtherProfileFragment, DialogInterface dialogInterface, int i) {
        FragmentKt.findNavController(editOtherProfileFragment).popBackStack();
    }
    private static final void onCancelClicked(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
    private final void loadAvatar(String url, String name) {
        ImageLoader.loadAvatar(
                getContext(),
                url,
                getBinding().profileImageView,
                name);
    }

    public static final void loadAvatarFor(EditOtherProfileFragment fragment, String avatarUrl, String name) {
        fragment.loadAvatar(avatarUrl, name);
    }

    public static final EditOtherProfileViewModel getViewModelOf(EditOtherProfileFragment fragment) {
        return fragment.getViewModel();
    }
    public static final void showDeleteDialogFor(EditOtherProfileFragment fragment) {
        fragment.showDeleteDialog();
    }
    public static final ProfileEditBinding2 getBindingOf(EditOtherProfileFragment fragment) {
        return fragment.getBinding();
    }

    /**
     * Property metadata for binding, passed to the delegate's getValue; the descriptor string must
     * match getBinding's signature.
     */
    static final KProperty<Object>[] delegatedProperties =
            new KProperty[]{Reflection.property1(new PropertyReference1Impl(
                    EditOtherProfileFragment.class,
                    "binding",
                    "getBinding()Lapp/binding/ProfileEditBinding2;",
                    0))};

    /**
     * The delegate is created with the fragment, but the binding itself comes from applying
     * ViewBindingFunction to the fragment's view.
     */
    private final FragmentViewBindingDelegate binding =
            FragmentViewBindingDelegates.viewBinding(this, ViewBindingFunction.INSTANCE);

    /**
     * Parsed on the first getArgs call, not at construction, since a fragment's arguments are
     * usually set after it is constructed.
     */
    private final NavArgsLazy args =
            new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EditOtherProfileFragmentArgs.class),
                    new ArgumentsProvider(this));

    /**
     * Assigned in the constructor; no ViewModelStore is touched until the first getValue.
     */
    private final Lazy viewModel;

    public static final int $stable = 8;

    /**
     * The layout id goes to the base constructor. A single Lazy store owner, here the fragment
     * itself through FragmentProvider, is shared by the store, extras and factory providers, so
     * all three see the same owner. NONE skips locking, so first access is expected on one thread.
     */
    public EditOtherProfileFragment() {
        super(R.layout.fragment_edit_other_profile);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy lazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(EditOtherProfileViewModel.class),
                new ViewModelStoreProvider(lazy),
                new CreationExtrasProvider(null, lazy),
                new ViewModelFactoryProvider(this, lazy));
    }
}
