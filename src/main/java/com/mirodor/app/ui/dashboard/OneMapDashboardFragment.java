/*
 * Hosts the dashboard screen as a Compose view and turns its callbacks and the current
 * authentication state into navigation. The constructor sets up lazy, fragment-scoped view models
 * for the dashboard and emergency mode, plus lazily parsed navigation arguments. onCreate reads
 * those arguments and the activity intent's data to hand the view model a pending deep link.
 * onViewCreated registers the dashboard view model on the fragment lifecycle and starts observing
 * authentication state. onResume re-applies the latest state. The composable content gets both
 * view models, the bitmap cache and one callback per action, most of which navigate from the
 * ComposeView's NavController.
 */
package com.mirodor.app.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentKt;

import app.auth.AuthHandler;
import app.auth.NotificationHelper;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeKt;
import com.mirodor.app.ui.OneMapBitmapCache;

import app.nav.directions.PairingFragmentDirections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import logging.Logger;

import maps.MapsAppLauncher;

import app.settings.NavExtensionsKt;

import state.AppState;

/**
 * The bitmap cache and notification helper are not created here; each getter throws if its field
 * is read before it has been assigned.
 */
public final class OneMapDashboardFragment extends AbstractHiltFragment {
    /**
     * Handed to the dashboard composable on every composition, so it must be assigned before the
     * view is first composed.
     */
    public OneMapBitmapCache bitmapCache;

    /**
     * Used only to show a message when no maps app can show a location.
     */
    public NotificationHelper userNotifHandler;

    /**
     * Holds an OneMapDashboardViewModel that is created on first getValue(). That first read must
     * happen while the fragment is attached, because it needs the fragment's ViewModelStore. Here
     * the first read is in onCreate.
     */
    private final Lazy oneMapViewModel;

    /**
     * Created on first use, which here is the first composition of the dashboard content.
     */
    private final Lazy emergencyModeViewModel;

    /**
     * Arguments are parsed from the fragment's Bundle on first access. A fragment started without
     * arguments fails in onCreate, not when it is built.
     */
    private final NavArgsLazy<OneMapDashboardFragmentArgs> navArgs;

    public OneMapDashboardFragment() {
        // Both view models are scoped to this fragment, the same way Kotlin's viewModels() does it.
        final Function0<Fragment> ownerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return OneMapDashboardFragment.this;
            }
        };
        // NONE skips locking, which is only sound because the lifecycle callbacks that read these
        // lazies run on one thread.
        final Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        // The store, extras and factory producers are only invoked when the view model is first
        // requested, not during construction.
        this.oneMapViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OneMapDashboardViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                return owner.getValue().getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            @Override
            public CreationExtras invoke() {
                Function0<CreationExtras> extrasProducer = null;
                CreationExtras creationExtras;
                // extrasProducer is always null here, so the owner's default creation extras are
                // used. Empty extras are used only if the owner offered no defaults.
                if (extrasProducer == null || (creationExtras = extrasProducer.invoke()) == null) {
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    if (factoryOwner != null) {
                        creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    } else {
                        creationExtras = CreationExtras.Empty.INSTANCE;
                    }
                }
                return creationExtras;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner storeOwner = owner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                // Since the owner is this fragment, which implements
                // HasDefaultViewModelProviderFactory, the fragment's own default factory is
                // normally chosen.
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory == null) {
                    // The fallback asks the same fragment again, so both branches end up with the
                    // fragment's default factory.
                    defaultViewModelProviderFactory = OneMapDashboardFragment.this.getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
        });
        // Same wiring as above for EmergencyModeViewModel, with its own owner lazy. The two view
        // models therefore share one store but are created independently.
        final Function0<Fragment> emergencyOwnerProducer = new Function0<Fragment>() {
            @Override
            public Fragment invoke() {
                return OneMapDashboardFragment.this;
            }
        };
        final Lazy<ViewModelStoreOwner> emergencyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<ViewModelStoreOwner>() {
            @Override
            public ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) emergencyOwnerProducer.invoke();
            }
        });
        this.emergencyModeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EmergencyModeViewModel.class), new Function0<ViewModelStore>() {
            @Override
            public ViewModelStore invoke() {
                return emergencyOwner.getValue().getViewModelStore();
            }
        }, new Function0<CreationExtras>() {
            @Override
            public CreationExtras invoke() {
                Function0<CreationExtras> extrasProducer = null;
                CreationExtras creationExtras;
                if (extrasProducer == null || (creationExtras = extrasProducer.invoke()) == null) {
                    ViewModelStoreOwner storeOwner = emergencyOwner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                    if (factoryOwner != null) {
                        creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
                    } else {
                        creationExtras = CreationExtras.Empty.INSTANCE;
                    }
                }
                return creationExtras;
            }
        }, new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner storeOwner = emergencyOwner.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory == null) {
                    defaultViewModelProviderFactory = OneMapDashboardFragment.this.getDefaultViewModelProviderFactory();
                }
                return defaultViewModelProviderFactory;
            }
        });
        // The Bundle producer runs when the args are read, so arguments must be attached to the
        // fragment before onCreate.
        this.navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OneMapDashboardFragmentArgs.class), new Function0<Bundle>() {
            @Override
            public Bundle invoke() {
                Bundle arguments = OneMapDashboardFragment.this.getArguments();
                if (arguments != null) {
                    return arguments;
                }
                // The message includes the fragment's toString, which identifies the instance when
                // this error appears in logs.
                throw new IllegalStateException("Fragment " + OneMapDashboardFragment.this + " has null arguments");
            }
        });
    }

    /**
     * Called twice in onCreate; the lazy parses the Bundle once and hands back the same args
     * object.
     */
    private final OneMapDashboardFragmentArgs getNavArgs() {
        return this.navArgs.getValue();
    }

    private final EmergencyModeViewModel getEmergencyModeViewModel() {
        return (EmergencyModeViewModel) this.emergencyModeViewModel.getValue();
    }

    private final OneMapDashboardViewModel getOneMapViewModel() {
        return (OneMapDashboardViewModel) this.oneMapViewModel.getValue();
    }

    // Sends the user to whatever screen the current authentication state requires.
    private final void navigateForAuthState(AuthHandler.AuthState authState) {
        // Each branch navigates and returns. Only the two fully authenticated states stay on the
        // dashboard and refresh its devices instead.
        switch (authState) {
            case UNAUTHENTICATED:
                NavController navController = FragmentKt.findNavController(this);
                NavDirections loginAction = PairingFragmentDirections.actionGlobalLogin();
                // Global login action, reachable from wherever the graph currently is.
                NavExtensionsKt.navigateIfDestinationExists$default(navController, loginAction, null, 2, null);
                return;
            case AUTHENTICATED_NO_DEVICES:
                NavController navController2 = FragmentKt.findNavController(this);
                NavDirections addRetailMirodor = DashboardFragmentDirections.toAddRetailMirodor(false);
                NavExtensionsKt.navigateIfDestinationExists$default(navController2, addRetailMirodor, null, 2, null);
                return;
            case AUTHENTICATED_NEED_PARENTAL_CONSENT:
                NavController navController3 = FragmentKt.findNavController(this);
                NavDirections registrationFlow = DashboardFragmentDirections.toRegistrationFlow(false);
                NavExtensionsKt.navigateIfDestinationExists$default(navController3, registrationFlow, null, 2, null);
                return;
            // Phone verification and account registration both lead to the same account
            // registration destination.
            case AUTHENTICATED_NEED_PHONE_VERIFICATION:
            case AUTHENTICATED_NEED_TO_REGISTER_ACCOUNT:
                NavController navController4 = FragmentKt.findNavController(this);
                NavDirections accountRegistration = DashboardFragmentDirections.toAccountRegistration();
                NavExtensionsKt.navigateIfDestinationExists$default(navController4, accountRegistration, null, 2, null);
                return;
            // A watcher-only user is treated like a full user here: no navigation, just a device
            // refresh.
            case AUTHENTICATED_WATCHER_ONLY:
            case AUTHENTICATED:
                getOneMapViewModel().refreshDevices(false);
                return;
            // Any other state leaves the screen as is.
            default:
                return;
        }
    }

    /**
     * Called from onViewCreated, so a new observer is attached each time the view is recreated.
     * Tying it to the view lifecycle owner keeps it from outliving that view.
     */
    private final void observeAuthHandler() {
        OneMapDashboardViewModel oneMapViewModel2 = getOneMapViewModel();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        oneMapViewModel2.observeAuthenticationState(viewLifecycleOwner, new Observer<AuthHandler.AuthState>() {
            @Override
            public void onChanged(AuthHandler.AuthState authState) {
                // Each delivered state is logged before being acted on. This also runs when the
                // same state arrives again through onResume or on a later delivery.
                Logger.appLogger.log("auth handler changed: " + authState);
                navigateForAuthState(authState);
            }
        });
    }

    // Only opens the location permission screen while the dashboard is the visible, resumed destination.
    private final void showLocationPermissionIfNeeded() {
        // A null current destination counts as being off the dashboard. For example, during a
        // transition with no destination yet, nothing is opened.
        NavController navController = FragmentKt.findNavController(this);
        boolean onDashboard = true;
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination == null || currentDestination.getId() != R.id.oneMapDashboardFragment) {
            onDashboard = false;
        }
        // Both checks are needed: the callback can fire while another destination is on top, or
        // while the fragment is paused.
        if (onDashboard && getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
            NavController navController2 = FragmentKt.findNavController(this);
            PairingFragmentDirections.ActionGlobalLocationPermissionFragment locationPermissionAction = DashboardFragmentDirections.toSettingsFlow(false);
            // Unlike the other actions, this calls navigate directly rather than going through the
            // navigateIfDestinationExists helper.
            navController2.navigate(locationPermissionAction);
        }
    }

    /**
     * Mirrors Kotlin lateinit: returns the field when set, otherwise throws
     * UninitializedPropertyAccessException naming "bitmapCache", so null is never returned.
     */
    public final OneMapBitmapCache getBitmapCache() {
        OneMapBitmapCache oneMapBitmapCache = this.bitmapCache;
        if (oneMapBitmapCache != null) {
            return oneMapBitmapCache;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bitmapCache");
        return null;
    }

    /**
     * Same lateinit behaviour as getBitmapCache, for the notification helper.
     */
    public final NotificationHelper getUserNotifHandler() {
        NotificationHelper notificationHelper = this.userNotifHandler;
        if (notificationHelper != null) {
            return notificationHelper;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userNotifHandler");
        return null;
    }

    /**
     * Runs before the view exists. It is the first use of both the dashboard view model and the
     * navigation args, so it fixes their creation point.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        OneMapDashboardViewModel oneMapViewModel2 = getOneMapViewModel();
        // The activity intent may be null. Its data URI is then passed as null, but the device id
        // and origin from the args are still recorded.
        Intent intent = requireActivity().getIntent();
        // The deep link is only stored as pending here; acting on it is left to the view model.
        oneMapViewModel2.setPendingDeepLink(new DeeplinkData(intent != null ? intent.getData() : null, getNavArgs().getDeviceId(), getNavArgs().getOrigin()));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context requireContext = requireContext();
        // The whole UI is Compose content inside this one view. It is created fresh on every
        // onCreateView, and its content lambdas capture it for NavController lookups.
        final ComposeView composeView = new ComposeView(requireContext, null, 0);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-879313117, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer changed) {
                // When Compose reports that nothing this group depends on has changed and skipping
                // is allowed, the body is not re-run.
                if ((changed & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end calls bracket the content only while a composition trace
                    // is being recorded.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-879313117, changed, -1,
                                "com.mirodor.app.ui.dashboard.OneMapDashboardFragment.onCreateView.<anonymous>.<anonymous> (OneMapDashboardFragment.kt:119)");
                    }
                    // Wraps the dashboard in the app theme so the composable inside sees its
                    // styling.
                    AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda(composer, -173944253, true, new Function2<Composer, Integer, Unit>() {
                        @Override
                        public Unit invoke(Composer innerComposer, Integer innerChanged) {
                            if ((innerChanged & 0xb) == 2 && innerComposer.getSkipping()) {
                                innerComposer.skipToGroupEnd();
                            } else {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(-173944253, innerChanged, -1,
                                            "com.mirodor.app.ui.dashboard.OneMapDashboardFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (OneMapDashboardFragment.kt:120)");
                                }
                                // Callbacks are passed by position, and many share the Function0
                                // type. Reordering them would compile but wire buttons to the
                                // wrong destinations. Each lambda looks up the NavController from
                                // composeView at click time, not at composition time.
                                OneMapDashboardFragmentKtKt.OneMapDashboard(getOneMapViewModel(), getEmergencyModeViewModel(), getBitmapCache(),
                                        new Function2<String, Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(String deviceId, Boolean liveModeFlag) {
                                                // Only the device id is copied onto the live mode
                                                // action; the boolean passed with it plays no part
                                                // in the navigation.
                                                DashboardFragmentDirections.LiveModeAction liveModeAction = DashboardFragmentDirections.toLiveMode();
                                                liveModeAction.setDeviceId(deviceId);
                                                NavExtensionsKt.navigateIfDestinationExists$default(Navigation.findNavController(composeView), liveModeAction, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                DashboardFragmentDirections.GalriVikManageAction placesManage = DashboardFragmentDirections.toGalriVikManage();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, placesManage, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                NavDirections careTeamManage = DashboardFragmentDirections.toCareTeamManage();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, careTeamManage, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                NavDirections deviceNotifications = DashboardFragmentDirections.toTrustedPlaceNotifications();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, deviceNotifications, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                NavDirections settings = DashboardFragmentDirections.toSettings();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, settings, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                DashboardFragmentDirections.MirodorProfileAction mirodorProfile = DashboardFragmentDirections.toMirodorProfile();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, mirodorProfile, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                NavDirections survey = PairingFragmentDirections.actionGlobalSurvey();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, survey, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                NavDirections helpCenter = DashboardFragmentDirections.toHelpCenter();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, helpCenter, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function1<String, Unit>() {
                                            @Override
                                            public Unit invoke(String it) {
                                                NavController navController = Navigation.findNavController(composeView);
                                                // The string from the dashboard becomes the location
                                                // history action's argument.
                                                DashboardFragmentDirections.LocationHistoryAction deviceScreen = DashboardFragmentDirections.toLocationHistory(it);
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, deviceScreen, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function1<String, Unit>() {
                                            @Override
                                            public Unit invoke(String value) {
                                                NavController navController = Navigation.findNavController(composeView);
                                                // The string from the dashboard is passed to the
                                                // device flow action.
                                                PairingFragmentDirections.ActionGlobalSetupManagerFragment mirodorSetup = DashboardFragmentDirections.toDeviceFlow(value);
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, mirodorSetup, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                NavDirections twinDeviceDialog = DashboardFragmentDirections.toMockDarwinDeviceDialog();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, twinDeviceDialog, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function3<Double, Double, String, Unit>() {
                                            @Override
                                            public Unit invoke(Double latitude, Double longitude, String label) {
                                                // Falls back to a message when no maps app can show the location.
                                                if (!MapsAppLauncher.launch(OneMapDashboardFragment.this, latitude, longitude, label)) {
                                                    // getString needs the fragment attached to a
                                                    // context, which holds while the dashboard is
                                                    // interacting with it.
                                                    NotificationHelper notificationHelper = getUserNotifHandler();
                                                    String message = getString(R.string.no_maps_app);
                                                    // Only the message is chosen; the other three
                                                    // arguments are the defaults (0, false, false).
                                                    notificationHelper.showMessage(message, 0, false, false);
                                                }
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function3<String, String, String, Unit>() {
                                            @Override
                                            public Unit invoke(String deviceId, String firstArg, String secondArg) {
                                                NavController navController = Navigation.findNavController(composeView);
                                                DashboardFragmentDirections.CareTeamNotificationOobeAction deviceDetail = DashboardFragmentDirections.toCareTeamNotificationOobe(deviceId, firstArg, secondArg);
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, deviceDetail, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                // Goes through the destination and resumed checks
                                                // instead of navigating directly.
                                                showLocationPermissionIfNeeded();
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        new Function0<Unit>() {
                                            @Override
                                            public Unit invoke() {
                                                NavController navController = Navigation.findNavController(composeView);
                                                NavDirections wifiHealthCheck = DashboardFragmentDirections.toHomeWifiHealthCheck();
                                                NavExtensionsKt.navigateIfDestinationExists$default(navController, wifiHealthCheck, null, 2, null);
                                                return Unit.INSTANCE;
                                            }
                                        },
                                        innerComposer, 584, 0);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                    }), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }));
        // Returned without attaching to the container; the fragment manager adds the view itself.
        return composeView;
    }

    /**
     * Re-applies the latest known authentication state on every resume, so returning from another
     * screen re-runs the routing even if no new state was observed.
     */
    @Override
    public void onResume() {
        super.onResume();
        AuthHandler.AuthState authenticationState = getOneMapViewModel().getAuthenticationState();
        // A null state means none is known yet. The routing then waits for the observer started in
        // onViewCreated.
        if (authenticationState != null) {
            navigateForAuthState(authenticationState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The app holds campaign messages back from its start until the dashboard shows.
        com.google.firebase.inappmessaging.FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
        // Writes FALSE into the shared AppState singleton each time the dashboard view is created.
        AppState.getInstance().setValue(Boolean.FALSE);
        // The view model is registered on the fragment lifecycle, not the view lifecycle.
        // Re-adding the same observer when the view is recreated is ignored by the lifecycle
        // registry.
        getLifecycle().addObserver(getOneMapViewModel());
        // Must come after the view exists, because the observer is bound to
        // getViewLifecycleOwner(), which throws before onCreateView returns a view.
        observeAuthHandler();
    }
}
