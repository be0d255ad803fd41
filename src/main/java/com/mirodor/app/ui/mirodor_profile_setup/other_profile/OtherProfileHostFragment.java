/*
 * Hosts the nested screens for setting up a profile of type OTHER, keeping a shared title,
 * subtitle, progress bar and error messages above them and moving between screens as the flow's
 * state changes. MirodorOobeViewModel lives in the store of the oobe_navigation_graph back-stack
 * entry, and OtherProfileViewModel lives in the store of the nested
 * other_profile_navigation_graph, so every nested screen sees the same one. onCreateView creates
 * the binding, and onViewCreated wires the back handler, view models, listener and observers in
 * that order. onDestroyView removes the listener and drops the binding.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;
import com.mirodor.app.workers.UpdateUserPropertiesWorker;

import app.binding.OtherProfileHostBinding;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import androidx.work.WorkManager;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import messaging.HelpLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.mirodor.util.SnackbarUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class OtherProfileHostFragment extends HiltHostFragmentBase {

    public OtherProfileHostFragment() {
        super();
        // The onboarding graph's back-stack entry is looked up only when first read, because the
        // fragment has no NavController while it is being constructed. The store producer, the
        // extras and the factory all read this same Lazy.
        Lazy<NavBackStackEntry> backStackEntry = LazyKt.lazy(new NavBackStackEntryLazy(this, R.id.oobe_navigation_graph));
        BackStackViewModelStoreLazy storeProducer = new BackStackViewModelStoreLazy(backStackEntry, null);
        // Creates the view model through the entry's store, its default creation extras and a Hilt
        // factory built from the activity and the entry, so it outlives this fragment for as long
        // as that entry stays on the back stack.
        this.oobeViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(MirodorOobeViewModel.class),
                storeProducer,
                () -> backStackEntry.getValue().getDefaultViewModelCreationExtras(),
                new BackStackViewModelFactoryLazy(this, backStackEntry, null)
        );
        // Looks up, on first read, the NavController of the view with id
        // other_profile_navigation_host in the activity. Later reads return the same cached
        // controller, including after the view is recreated.
        this.navControllerLazy = LazyKt.lazy(
                () -> Navigation.findNavController(requireActivity(), R.id.other_profile_navigation_host)
        );
    }

    /**
     * Non-null only between onCreateView and onDestroyView; read it through getBinding, which
     * throws outside that span.
     */
    private OtherProfileHostBinding binding;

    private final Lazy<NavController> navControllerLazy;

    private final Lazy<MirodorOobeViewModel> oobeViewModelLazy;

    /**
     * Stays null until onViewCreated, and each use checks for null and throws
     * UninitializedPropertyAccessException.
     */
    private OtherProfileViewModel viewModel;

    /**
     * Kept so onDestroyView can remove the same listener that was added; it stays null if the view
     * never reached that step.
     */
    private NavController.OnDestinationChangedListener destinationListener;

    /**
     * Asks whether to leave setup. Yes pops the main navigation back to the dashboard, and No
     * leaves the user on the current screen.
     */
    private final void showLeaveDialog() {
        MaterialAlertDialogBuilder confirmDialog = new MaterialAlertDialogBuilder(requireActivity());

        confirmDialog.setPositiveButton(
                R.string.dialog_yes,
                (dialog, which) -> navigateToDashboard(this, dialog, which)
        );
        confirmDialog.setNegativeButton(R.string.dialog_no, (dialog, which) -> onNoOpClick(dialog, which));
        confirmDialog.setMessage(R.string.leave_setup_message);
        confirmDialog.create().show();
    }

    /**
     * this click should do nothing
     *
     * @param dialog the dialog listening to the click
     * @param button the click
     */
    private static final void onNoOpClick(
            DialogInterface dialog, int button
    ) {
    }

    /**
     * Pops the activity's main nav host, not the nested one, back to oneMapDashboardFragment. Passing
     * false keeps the dashboard itself on the stack.
     */
    private static final void navigateToDashboard(
            OtherProfileHostFragment fragment,
            DialogInterface dialogInterface,
            int which
    ) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        NavController navController = Navigation.findNavController(fragment.requireActivity(), R.id.nav_host_fragment);
        navController.popBackStack(R.id.oneMapDashboardFragment, false);
    }


    /**
     * These static accessors let the anonymous listeners and observers below reach this fragment's
     * private state through the outer instance.
     */
    public static final OtherProfileHostBinding bindingOf(OtherProfileHostFragment receiver) {
        return receiver.getBinding();
    }

    public static final NavController navControllerOf(OtherProfileHostFragment receiver) {
        return receiver.getNavController();
    }

    public static final MirodorOobeViewModel oobeViewModelOf(OtherProfileHostFragment receiver) {
        return receiver.getOobeViewModel();
    }

    public static final OtherProfileViewModel viewModelOf(OtherProfileHostFragment receiver) {
        return receiver.viewModel;
    }

    public static final void showLeaveDialogFor(OtherProfileHostFragment receiver) {
        receiver.showLeaveDialog();
    }

    /**
     * checkNotNull throws NullPointerException when the view is not yet created or already
     * destroyed.
     */
    private final OtherProfileHostBinding getBinding() {
        OtherProfileHostBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private final NavController getNavController() {
        return this.navControllerLazy.getValue();
    }

    private final MirodorOobeViewModel getOobeViewModel() {
        return this.oobeViewModelLazy.getValue();
    }

    @Inject
    public HelpLauncher customerCareLauncher;

    /**
     * Throws UninitializedPropertyAccessException if read before Hilt has injected the field on
     * attach.
     */
    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher launcher = this.customerCareLauncher;
        if (launcher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        }

        return launcher;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = OtherProfileHostBinding.inflate(inflater, container, false);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        // The NavController is cached in a Lazy that outlives the view. Without this removal, a
        // recreated view would register a second listener, and each destination change would reach
        // showPrompt twice.
        super.onDestroyView();
        if (this.destinationListener != null) {
            this.getNavController().removeOnDestinationChangedListener(this.destinationListener);
        }
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The callback is bound to the view lifecycle owner, so it is removed with the view, and
        // while enabled it takes back presses from the activity. On the enter-name screen, back
        // asks whether to leave the whole setup. On any other nested screen, or with no current
        // destination, it steps up the nested graph instead.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), (OnBackPressedCallback) (new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavDestination destination = OtherProfileHostFragment.this.getNavController().getCurrentDestination();
                boolean onEnterName;
                if (destination != null) {
                    onEnterName = destination.getId() == R.id.otherProfileEnterNameFragment;
                } else {
                    onEnterName = false;
                }

                if (onEnterName) {
                    OtherProfileHostFragment.showLeaveDialogFor(OtherProfileHostFragment.this);
                } else {
                    OtherProfileHostFragment.this.getNavController().navigateUp();
                }
            }
        }));
        // getViewModelStoreOwner throws IllegalArgumentException if the nested graph is not on the
        // back stack. Scoping to the graph gives every nested screen this same instance, created
        // with this fragment's Hilt-routed factory.
        ViewModelStoreOwner storeOwner = this.getNavController().getViewModelStoreOwner(R.id.other_profile_navigation_graph);
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        // ViewModelProvider returns the instance already in that store if one was made earlier, so
        // a recreated view reuses the flow's state.
        this.viewModel = (new ViewModelProvider(storeOwner, factory)).get(OtherProfileViewModel.class);
        OtherProfileViewModel created = this.viewModel;
        if (created == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        // Seeds the flow with the device OOBE already holds. checkNotNull throws if OOBE has no
        // device, so this screen must only be reached after one is selected.
        String deviceId = this.getOobeViewModel().getDeviceId();
        Intrinsics.checkNotNull(deviceId);
        created.setDeviceId(deviceId);

        // NavController calls a newly added listener at once with the current destination if there
        // is one, so the prompt for the starting screen appears without waiting for a navigation.
        this.getNavController().addOnDestinationChangedListener(this.destinationListener = new NavController.OnDestinationChangedListener() {
            @Override
            public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
                Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(destination, "destination");
                OtherProfileViewModel.ProfileStep step;
                OtherProfileViewModel model;
                // Each known nested screen maps to one prompt step; for example, arriving at
                // otherProfileAddPicFragment calls showPrompt(AddPic). Any other destination
                // returns without touching the view model.
                switch (destination.getId()) {
                    case R.id.avatarSelectFragment:
                        model = OtherProfileHostFragment.viewModelOf(OtherProfileHostFragment.this);
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }

                        step = OtherProfileViewModel.ProfileStep.SelectAvatar;
                        break;
                    case R.id.otherProfileAddPicFragment:
                        model = OtherProfileHostFragment.viewModelOf(OtherProfileHostFragment.this);
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }

                        step = OtherProfileViewModel.ProfileStep.AddPic;
                        break;
                    case R.id.otherProfileEnterNameFragment:
                        model = OtherProfileHostFragment.viewModelOf(OtherProfileHostFragment.this);
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }

                        step = OtherProfileViewModel.ProfileStep.EnterName;
                        break;
                    case R.id.otherProfileSelectUseCaseFragment:
                        model = OtherProfileHostFragment.viewModelOf(OtherProfileHostFragment.this);
                        if (model == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        }

                        step = OtherProfileViewModel.ProfileStep.SelectUseCase;
                        break;
                    default:
                        return;
                }

                model.showPrompt(step);

            }
        });


        OtherProfileViewModel titleModel = this.viewModel;
        if (titleModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // All observers use the view lifecycle owner, so LiveData drops them when the view is
        // destroyed, before onDestroyView clears the binding, and bindingOf never sees null from
        // them.
        titleModel.getTitle().observe(this.getViewLifecycleOwner(), (Observer<String>) (new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                // Each title value replaces the header text; the subtitle observer below does the
                // same for the description.
                OtherProfileHostFragment.bindingOf(OtherProfileHostFragment.this).titleTextView.setText(it);
            }
        }));

        OtherProfileViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.getSubtitle().observe(this.getViewLifecycleOwner(), (Observer<String>) (new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                OtherProfileHostFragment.bindingOf(OtherProfileHostFragment.this).descriptionTextView.setText(it);
            }
        }));

        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.getErrorMessage().observe(this.getViewLifecycleOwner(), (Observer<String>) (new Observer<String>() {
            @Override
            public final void onChanged(String it) {
                // Each error message is shown as a snackbar anchored on the scroll view, and a
                // null message fails the checkNotNullExpressionValue check.
                ScrollView scrollView = OtherProfileHostFragment.bindingOf(OtherProfileHostFragment.this).scrollView;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                SnackbarUtils.showSnackbar((View) scrollView, it);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.isLoading().observe(this.getViewLifecycleOwner(), (Observer<Boolean>) (new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                View progressBar = OtherProfileHostFragment.bindingOf(OtherProfileHostFragment.this).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // For example, true shows the progress bar, and false removes it from layout with
                // GONE instead of leaving blank space.
                progressBar.setVisibility(it ? View.VISIBLE : View.GONE);
            }
        }));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        LiveData data = model.getSaveError();
        LifecycleOwner owner = this.getViewLifecycleOwner();
        // Save errors open a dialog that cannot be dismissed by back or outside taps. Close
        // dismisses it, and the neutral button opens help under the Registration tag.
        Function1 showDialogFunction = (Function1) (new Function1() {
            private final void showDialog(String msg) {
                // requireContext throws if the fragment is detached; the observer is bound to the
                // view, so it only runs while attached.
                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(OtherProfileHostFragment.this.requireContext());
                dialog.setNegativeButton(com.instabug.all.R.string.close, (clickedDialog, which) -> dismissDialog(clickedDialog, which));
                dialog.setNeutralButton(R.string.contact_customer_experience, (clickedDialog, which) -> openRegistrationHelp(OtherProfileHostFragment.this, clickedDialog, which));
                dialog.setCancelable(false);
                dialog.setMessage(msg);
                dialog.create().show();
            }

            private static final void dismissDialog(
                    DialogInterface dialogInterface,
                    int which
            ) {
                dialogInterface.dismiss();
            }

            private static final void openRegistrationHelp(
                    OtherProfileHostFragment fragment,
                    DialogInterface dialog,
                    int which
            ) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getCustomerCareLauncher().open(HelpLauncher.HelpTag.Registration);
            }

            @Override
            public Object invoke(Object message) {
                this.showDialog((String) message);
                // Returns Unit because Function1 must return a value; showing the dialog is its
                // only effect.
                return Unit.INSTANCE;
            }
        });
        // Wrapped in FunctionObserver so the function can be registered as a LiveData Observer,
        // bound to the view lifecycle like the others.
        data.observe(owner, new FunctionObserver(showDialogFunction));
        model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Drives navigation from the flow state. Name entered goes to the use-case step. Use case
        // selected goes to the add-picture step. Saved activates the tracker as OTHER through the
        // OOBE view model. Idle (after reset) moves on from the add-picture step to the avatar list.
        model.getState().observe(this.getViewLifecycleOwner(), (Observer<OtherProfileViewModel.ProfileState>) (new Observer<OtherProfileViewModel.ProfileState>() {
            @Override
            public final void onChanged(OtherProfileViewModel.ProfileState it) {
                if (Intrinsics.areEqual(it, OtherProfileViewModel.ProfileState.NameEntered.INSTANCE)) {
                    OtherProfileHostFragment.navControllerOf(OtherProfileHostFragment.this).navigate(R.id.action_otherProfileEnterNameFragment_to_otherProfileSelectUseCaseFragment);
                } else if (Intrinsics.areEqual(it, OtherProfileViewModel.ProfileState.UseCaseSelected.INSTANCE)) {
                    // The destination check keeps this to one step. LiveData redelivers its latest
                    // value to a new observer, for example when the view is recreated on the
                    // add-picture screen, and navigating this action from anywhere but use-case
                    // selection would throw IllegalArgumentException.
                    NavDestination destination = OtherProfileHostFragment.navControllerOf(OtherProfileHostFragment.this).getCurrentDestination();
                    boolean onSelectUseCase;
                    if (destination != null) {
                        onSelectUseCase = destination.getId() == R.id.otherProfileSelectUseCaseFragment;
                    } else {
                        onSelectUseCase = false;
                    }

                    if (onSelectUseCase) {
                        OtherProfileHostFragment.navControllerOf(OtherProfileHostFragment.this).navigate(R.id.action_otherProfileSelectUseCaseFragment_to_otherProfileAddPicFragment);
                    }
                } else if (it instanceof OtherProfileViewModel.ProfileState.Saved) {
                    // The user-properties worker is enqueued before the OOBE view model is told and does
                    // not wait for it. The OOBE view model then activates the tracker with the picture.
                    WorkManager.getInstance(OtherProfileHostFragment.this.requireContext()).enqueue(UpdateUserPropertiesWorker.Companion.buildWorkRequest());
                    MirodorOobeViewModel oobeViewModel = OtherProfileHostFragment.oobeViewModelOf(OtherProfileHostFragment.this);
                    String profileName = ((OtherProfileViewModel.ProfileState.Saved) it).getName();
                    String imagePath = ((OtherProfileViewModel.ProfileState.Saved) it).getSelectedImgUrl();
                    ProfileType profileType = ProfileType.OTHER;
                    // A saved profile without a picture passes an empty string as the image path
                    // instead of null.
                    oobeViewModel.submitProfile(imagePath != null ? imagePath : "", profileName, profileType);

                } else if (Intrinsics.areEqual(it, OtherProfileViewModel.ProfileState.Idle.INSTANCE)) {
                    NavController navController = OtherProfileHostFragment.navControllerOf(OtherProfileHostFragment.this);
                    // Builds the add-picture screen's directions to the avatar list, passing
                    // ProfileType.OTHER and false as its arguments.
                    OtherProfileAddPicFragmentDirections.ToAvatarSelectFragment directions = OtherProfileAddPicFragmentDirections.toAvatarSelectFragment(ProfileType.OTHER, false);
                    Intrinsics.checkNotNullExpressionValue(directions, "actionOtherProfileAddPic\u2026ProfileType.OTHER, false)");
                    navController.navigate(directions);
                }

            }
        }));
    }
}
