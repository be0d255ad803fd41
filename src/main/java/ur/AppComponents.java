/*
 * Wires the application's object graph. A root component keeps one caching provider per dependency
 * and builds each object on its first get() through an integer-keyed switch. Child components for
 * services, retained activities, activities, fragments, views and view models read those root
 * providers. The Builder supplies default modules, requires the application context module, and
 * then constructs the root, whose constructor runs two provider passes in a fixed order. A
 * dependency cycle through the push router is closed by a placeholder provider that the second
 * pass binds, together with one lazy argument. Inject methods fill instances created elsewhere by
 * calling get() at that moment, and workers and view models are looked up in maps keyed by
 * class-name strings.
 */
package ur;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.SettingsClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.mirodor.app.AppUpdateReceiver;
import com.mirodor.app.MirodorApp;
import com.mirodor.app.backend.local.AppDatabase;
import com.mirodor.app.backservices.JioService;
import com.mirodor.app.backservices.ble.JioBluetoothManager;
import com.mirodor.app.backservices.ble.NotifyDisconnectWorker;
import com.mirodor.app.backservices.ble.scanner.BluetoothScanBroadcastReceiver;
import com.mirodor.app.backservices.ble.scanner.BluetoothWorker;
import com.mirodor.app.backservices.location.PublishLocationWorker;
import com.mirodor.app.backservices.location.triggers.GeofenceBroadcastReceiver;
import com.mirodor.app.backservices.location.triggers.LocationUpdatesBroadcastReceiver;
import com.mirodor.app.handlers.SurveyHandler;
import com.mirodor.app.handlers.location.MyLocationHandler;
import com.mirodor.app.handlers.location.MyLocationHandlerOneMap;
import com.mirodor.app.ui.JioMainActivity;
import com.mirodor.app.ui.settings.EditAccountProfileFragment;
import com.mirodor.app.ui.account.EditAccountProfileViewModel;
import com.mirodor.app.ui.account.EditEmailFragment;
import com.mirodor.app.ui.account.EditEmailViewModel;
import com.mirodor.app.ui.account.EditKidProfilePictureFragment;
import com.mirodor.app.ui.account.EditKidProfilePicturesViewModel;
import com.mirodor.app.ui.account.EditOtherProfileFragment;
import com.mirodor.app.ui.account.EditOtherProfileViewModel;
import com.mirodor.app.ui.account.EditPetWearerProfileFragment;
import com.mirodor.app.ui.account.EditPhoneNumberFragment;
import com.mirodor.app.ui.account.EditPhoneNumberViewModel;
import com.mirodor.app.ui.account.EditUniversalWearerProfileFragment;
import com.mirodor.app.ui.account.MirodorProfileFragment;
import com.mirodor.app.ui.account.MirodorProfileViewModel;
import com.mirodor.app.ui.settings.buyitnow.BuyItNowFragment;
import com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel;
import com.mirodor.app.ui.account.MirodorProfileFragmentFieldSetters;
import com.mirodor.app.ui.account.EditUniversalWearerProfileFragmentFieldSetters;
import com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewFragment;
import com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewViewModel;
import com.mirodor.app.ui.account.upgradeplan.UpgradePlanFragment;
import com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragment;
import com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel;
import com.mirodor.app.ui.careteam.CareTeamEditFragment;
import com.mirodor.app.ui.careteam.CareTeamIntroFragment;
import com.mirodor.app.ui.careteam.CareTeamInviteFragment;
import com.mirodor.app.ui.careteam.CareTeamManageFragment;
import com.mirodor.app.ui.careteam.CareTeamManageViewModel;
import com.mirodor.app.ui.common.TrackingDeviceView;
import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;
import com.mirodor.app.ui.dashboard.HelpCenterWebViewFragment;
import com.mirodor.app.ui.dashboard.HelpCenterWebViewViewModel;
import com.mirodor.app.ui.dashboard.JioDashboardFragment;
import com.mirodor.app.ui.dashboard.JioDashboardViewModel;
import com.mirodor.app.ui.dashboard.MockDarwinDeviceDialogFragment;
import com.mirodor.app.ui.dashboard.OneMapDashboardFragment;
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel;
import com.mirodor.app.ui.dashboard.SetRangeFragment;
import com.mirodor.app.ui.device_activity.DeviceActivityFragment;
import com.mirodor.app.ui.device_activity.DeviceActivityViewModel;
import com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel;
import com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel;
import com.mirodor.app.ui.emergency_mode.EmergencyModeBottomSheetFragment;
import com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileAddPicFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileEnterNameFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileHostFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileSelectUseCaseFragment;
import com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel;
import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileFragment;
import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileFragment;
import com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel;
import com.mirodor.app.ui.livemode.LiveModeFragment;
import com.mirodor.app.ui.livemode.LiveModeViewModel;
import com.mirodor.app.ui.location_timeline.DummyViewModel;
import com.mirodor.app.ui.location_timeline.LocationHistoryDetailMapFragment;
import com.mirodor.app.ui.location_timeline.LocationHistoryFragment;
import com.mirodor.app.ui.location_timeline.LocationHistoryViewModel;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsFragment;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsFragment;
import com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsViewModel;
import com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertFragment;
import com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel;
import com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertFragment;
import com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel;
import com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageFragment;
import com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel;
import com.mirodor.app.ui.notifications_settings.commute_alert.SearchAddressFragment;
import com.mirodor.app.ui.notifications_settings.commute_alert.WayPointFragment;
import com.mirodor.app.ui.notifications_settings.message_me.AdditionalReceiversFragment;
import com.mirodor.app.ui.notifications_settings.message_me.MessageMeFragment;
import com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel;
import com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationDialogFragment;
import com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel;
import com.mirodor.app.ui.onboarding.AccountProfileAddPicFragment;
import com.mirodor.app.ui.onboarding.AccountProfileFragment;
import com.mirodor.app.ui.onboarding.CareTeamNotificationOOBEFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.HomeWifiNotMatchFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairedFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingErrorFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingGetHelpFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.MirodorSetupManagerFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.ProfileSelectionFragment;
import com.mirodor.app.ui.onboarding.jiobitoobe.SetupCompleteFragment;
import com.mirodor.app.ui.onboarding.login.AccountRegistrationFragment;
import com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel;
import com.mirodor.app.ui.onboarding.login.LandingPageFragment;
import com.mirodor.app.ui.onboarding.login.PasswordResetFragment;
import com.mirodor.app.ui.onboarding.login.PhoneVerificationEntryFragment;
import com.mirodor.app.ui.onboarding.login.PhoneVerificationFragment;
import com.mirodor.app.ui.onboarding.login.SignInFragment;
import com.mirodor.app.ui.onboarding.login.SignInViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyFragment;
import com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationFragment;
import com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.GiftedFragment;
import com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;
import com.mirodor.app.ui.onboarding.retailer.ActivatingServiceFragment;
import com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel;
import com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewFragment;
import com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferFragment;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyFragment;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyViewModel;
import com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraFragment;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryFragment;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragment;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel;
import com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel;
import com.mirodor.app.ui.onboarding.retailer.TileRedirectFragment;
import com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragmentFieldInjector;
import com.mirodor.app.ui.onboarding.retailer.TileRedirectFragmentMembersInjector;
import com.mirodor.app.ui.permissions.LocationPermissionFragment;
import com.mirodor.app.ui.settings.AboutFragment;
import com.mirodor.app.ui.settings.DevDeviceSettingsFragment;
import com.mirodor.app.ui.settings.DevOptionsFragment;
import com.mirodor.app.ui.settings.SettingsFragment;
import com.mirodor.app.ui.survey.SurveyWebViewFragment;
import com.mirodor.app.ui.galrivik.PlacesAutocompleteFragment;
import com.mirodor.app.ui.galrivik.PlacesViewModel;
import com.mirodor.app.ui.galrivik.GalriVikManageFragment;
import com.mirodor.app.ui.galrivik.GalriVikMapFragment;
import com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckFragment;
import com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckViewModel;
import com.mirodor.app.ui.wifi_setup.WifiConnectFragment;
import com.mirodor.app.ui.wifi_setup.WifiConnectViewModel;
import com.mirodor.app.ui.wifi_setup.WifiEnterPasswordFragment;
import com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel;
import com.mirodor.app.ui.wifi_setup.WifiErrorFragment;
import com.mirodor.app.ui.wifi_setup.WifiFenceFragment;
import com.mirodor.app.ui.wifi_setup.WifiFenceIntroFragment;
import com.mirodor.app.ui.wifi_setup.WifiFenceIntroViewModel;
import com.mirodor.app.ui.wifi_setup.WifiFenceViewModel;
import com.mirodor.app.ui.wifi_setup.WifiIntroCheckFragment;
import com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel;
import com.mirodor.app.ui.wifi_setup.WifiSelectionFragment;
import com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel;
import com.mirodor.app.ui.wifi_setup.WifiSharedViewModel;
import com.mirodor.app.ui.wifi_setup.WifiStartFragment;
import com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel;
import com.mirodor.app.ui.wifi_setup.WifiSelectionFragmentSetters;
import com.mirodor.app.workers.NotifyWatcherStateWorker;
import com.mirodor.app.workers.GalriVikWorker;
import com.mirodor.app.workers.UpdateUserPropertiesWorker;



import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

import app.config.dao.TrustedPlaceDao;
import app.config.dao.UserAccountDao;
import app.config.dao.WifiCredentialDao;

/**
 * Outer holder whose only public member is builder(). Every component and provider class is a
 * private nested type, so callers reach the graph only through the Builder, the
 * app.nav.directions.BaseReceiver that build() returns, and the child builders that root hands
 * out.
 */
public final class AppComponents {
    /**
     * Returns a new Builder on every call. Builders share nothing, so two builder()…build() chains
     * give two separate roots, each with its own cached singletons, database provider and HTTP
     * client.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects modules before build(). Only applicationContextModule has a setter. The thirteen
     * other module fields are private and this class has no setter for them, so the first build()
     * finds each of them null and fills it with a new default instance.
     */
    public static final class Builder {
        /**
         * Required module. It starts null, and build() stops with IllegalStateException naming
         * this module's class if the setter was never called. Every case that needs a Context or
         * an Application reads this module through provideContext or provideApplication.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;

        /**
         * Private, so AppComponents.builder() is the only way to obtain a Builder.
         */
        private Builder() {
        }

        /**
         * Stores the module after passing it through Preconditions.checkNotNull, and returns this so it can be
         * chained with build().
         */
        public Builder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
            // checkNotNull throws NullPointerException for a null argument. A null module is
            // therefore reported here at the call site, rather than as the builder-requirement
            // failure that build() would raise later.
            this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Each call fills any missing modules, checks the context module and constructs a new
         * AppComponentImpl. Construction only creates and wraps providers. No dependency object,
         * database, preference store or HTTP client is built until something calls get() on a
         * provider.
         */
        public app.nav.directions.BaseReceiver build() {
            // Each default is made with the module's no-argument constructor and stored back in
            // its field. The constructor call at the end reads these fields, so whatever is stored
            // here is what the graph keeps.
            if (appModule == null) {
                appModule = new app.di.FirebaseModule();
            }
            if (workerModule == null) {
                workerModule = new app.di.WorkerModule();
            }
            // The application context module is the one module without a default. It is handed to
            // Preconditions.checkBuilderRequirement together with dagger.hilt.android.internal.modules.ApplicationContextModule.class instead of being replaced by a new instance.
            dagger.internal.Preconditions.checkBuilderRequirement(this.applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            if (repositoryModule == null) {
                repositoryModule = new app.di.AppModule();
            }
            if (uiModule == null) {
                uiModule = new app.di.TrackingModule();
            }
            if (networkModule == null) {
                networkModule = new app.di.CoroutineScopeModule();
            }
            if (roomModule == null) {
                roomModule = new app.di.DatabaseModule();
            }
            if (databaseModule == null) {
                databaseModule = new app.di.FeatureFlagModule();
            }
            if (fileModule == null) {
                fileModule = new app.di.FirebaseAuthModule();
            }
            if (workModule == null) {
                workModule = new app.di.LocationModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new app.di.CrashReportingModule();
            }
            if (retrofitProvidersModule == null) {
                retrofitProvidersModule = new app.di.NetworkModule();
            }
            if (featureModule == null) {
                featureModule = new app.di.TimerModule();
            }
            if (authModule == null) {
                authModule = new app.di.AccountModule();
            }
            // Arguments follow the constructor's parameter order, not the field order. All
            // fourteen parameters have distinct module types, so a misplaced argument fails to
            // compile. The same-typed provider arguments inside the switch cases get no such
            // check.
            return new AppComponentImpl(appModule, workerModule, applicationContextModule, repositoryModule, uiModule, networkModule, roomModule, databaseModule, fileModule, workModule, analyticsModule, retrofitProvidersModule, featureModule, authModule);
        }

        /**
         * Optional module fields. They are declared after build() but are visible there, because
         * Java fields are in scope throughout the class. After the first build() each field holds
         * its default, so a second build() on the same Builder reuses these module instances in
         * the second graph.
         */
        private app.di.FirebaseModule appModule;
        private app.di.CoroutineScopeModule networkModule;
        private app.di.FeatureFlagModule databaseModule;
        private app.di.TimerModule featureModule;
        private app.di.AppModule repositoryModule;
        private app.di.TrackingModule uiModule;
        private app.di.DatabaseModule roomModule;
        private app.di.AccountModule authModule;
        private app.di.NetworkModule retrofitProvidersModule;
        private app.di.FirebaseAuthModule fileModule;
        private app.di.CrashReportingModule analyticsModule;
        private app.di.LocationModule workModule;
        private app.di.WorkerModule workerModule;
    }

    /**
     * The application-wide graph. It holds one javax.inject.Provider field per dependency, plus the module
     * instances those providers read. Creating a SwitchingProvider only stores its id. The object
     * for that id is made when SwitchingProvider.get() runs, and it takes its dependencies through
     * appImpl's fields.
     */
    private static final class AppComponentImpl extends app.nav.directions.BaseReceiver {
        /**
         * Provider fields are assigned only in the two initialize passes and are null until the
         * constructor finishes. Go by each field's generic type rather than its name. This one
         * yields the messaging object that id 11 builds from the Application; id 4 takes it lazily
         * and id 20 takes it with get().
         */
        private javax.inject.Provider<messaging.BrazeMessenger> pushTokenStore;
        /**
         * Caching wrapper for id 54, which builds app.remotelogging.RemoteLogger. Ids 63, 64, 65
         * and 68 read it as RemoteLogging, as do two dashboard view models, DevOptionsFragment and
         * BluetoothScanJobService, which casts it back to RemoteLogger.
         */
        private javax.inject.Provider<app.remotelogging.RemoteLogging> wifiTrustedStore;
        /**
         * Keeps the unwrapped SwitchingProvider for id 95, so get() on this field builds a new
         * config.JioEnvironmentImpl on every call. userInfoRepository instead returns one cached
         * instance to id 103, two dashboard view models, JioMainActivity and TrackingDeviceView.
         */
        private javax.inject.Provider<config.JioEnvironment> userInfoRepositoryProvider;
        /**
         * SharedPreferences from repositoryModule.getFlagPrefs (id 15). Only id 14 reads it, and
         * it wraps the store in FlagPreferences.
         */
        private javax.inject.Provider<SharedPreferences> consentPreferences;
        /**
         * Cached app.datasource.TrackingDevicesDataSource from id 45. Ids 21, 68, 69, 103 and 104,
         * three workers, job services, many view models and several fragments share this one
         * object.
         */
        private javax.inject.Provider<app.datasource.TrackingDevicesDataSource> deviceSettingsRepository;
        private javax.inject.Provider<config.JioEnvironment> userInfoRepository;
        /**
         * Cached FlagPreferences (id 14). FlagRepository (id 13) is its only reader.
         */
        private javax.inject.Provider<app.flags.FlagPreferences> consentStore;
        /**
         * Cached TrustedPlaceDao returned by roomModule.provideEventDao (id 58). Only the
         * trusted-place repository of id 57 reads it.
         */
        private javax.inject.Provider<app.config.dao.TrustedPlaceDao> commuteDao;
        /**
         * Holds the SingleCheck wrapper around id 96, which pushNotificationsRepository wraps
         * again in DoubleCheck. Whichever field is read first stores the value in the inner
         * wrapper, so once built both fields return the same HelpLauncherImpl.
         */
        private javax.inject.Provider<messaging.HelpLauncher> pushNotificationsRepositoryProvider;
        /**
         * Cached RemoteConfigFlagSource (id 16). It is the second argument of FlagRepository.
         */
        private javax.inject.Provider<app.flags.RemoteConfigFlagSource> consentState;
        /**
         * Cached WifiCredentialDao returned by provideProfileDao (id 60). Id 59 is its only
         * reader.
         */
        private javax.inject.Provider<app.config.dao.WifiCredentialDao> emergencyContactRepository;
        private javax.inject.Provider<messaging.HelpLauncher> pushNotificationsRepository;
        /**
         * Cached FlagRepository (id 13). Id 12 builds the FeatureFlagHandler over it, and
         * DevOptionsFragment receives it directly through injectFlagRepository.
         */
        private javax.inject.Provider<app.flags.FlagRepository> consentManager;
        /**
         * Unwrapped provider for id 59. A get() here builds a new WifiCredentialRepositoryImpl,
         * while commuteRepository returns the cached one used by ids 57 and 69 and by the view
         * models.
         */
        private javax.inject.Provider<app.repository.ReminderRepository> commuteRepositoryProvider;
        /**
         * FusedLocationProviderClient from workModule's provideFusedLocationClientB (id 97). Only
         * the two map location handlers read it: view model id 31 and activity id 0.
         */
        private javax.inject.Provider<FusedLocationProviderClient> fusedLocationClientForMap;
        /**
         * Cached featureflags.FeatureFlagHandler (id 12). Its first get() also builds ids 13 to
         * 16, and dozens of cases, view models and fragments read it.
         */
        private javax.inject.Provider<featureflags.FeatureFlagHandler> accountRepository;
        private javax.inject.Provider<app.repository.ReminderRepository> commuteRepository;
        /**
         * Cached resources.ResourceProvider (id 98) from LocalStoreFactory over repositoryModule.
         * Only view models read it.
         */
        private javax.inject.Provider<resources.ResourceProvider> userPreferencesRepository;
        /**
         * Cached analytics.AnalyticsHandler (id 4). Building it builds three analytics trackers
         * and the feature-flag chain, but not the messaging object that it takes lazily.
         */
        private javax.inject.Provider<analytics.AnalyticsHandler> settingsRepository;
        /**
         * Unwrapped provider for id 57. A get() here builds a new GalriVikRepositoryImpl instead
         * of returning the cached trustedPlaceRepository.
         */
        private javax.inject.Provider<app.repository.TrustedPlaceRepository> trustedPlaceRepositoryProvider;
        /**
         * Cached PlannedTripDao from provideFenceDao (id 100). Only id 99 reads it.
         */
        private javax.inject.Provider<app.config.dao.PlannedTripDao> geoCodeRepository;
        /**
         * Cached dispatchers.DispatcherProvider (id 19) from featureModule. The three
         * CoroutineScope cases 18, 78 and 80 are each built from it, and nearly every repository
         * takes it as well.
         */
        private javax.inject.Provider<dispatchers.DispatcherProvider> profileRepository;
        private javax.inject.Provider<app.repository.TrustedPlaceRepository> trustedPlaceRepository;
        /**
         * Unwrapped provider for id 99. The cached twin is geoStatusRepository, which the two
         * commute-alert view models read.
         */
        private javax.inject.Provider<app.repository.PlannedTripRepository> geoStatusRepositoryProvider;
        /**
         * Cached default CoroutineScope (id 18). Most repositories, several handlers and some view
         * models take this same scope.
         */
        private javax.inject.Provider<kotlinx.coroutines.CoroutineScope> coroutineDispatcher;
        /**
         * Cached TrackerDao from provideLocationDao (id 62). Only the care-team repository of id
         * 61 reads it.
         */
        private javax.inject.Provider<app.config.dao.TrackerDao> ownerDao;
        private javax.inject.Provider<app.repository.PlannedTripRepository> geoStatusRepository;
        /**
         * Cached app.nav.directions.ForegroundTracker (id 17). The application object receives it
         * through setAppComponent, and ids 68, 69, 71, 72 and 86 read it too.
         */
        private javax.inject.Provider<app.nav.directions.ForegroundTracker> notificationManager;
        /**
         * Unwrapped provider for id 61. The cached twin careTeamRepository feeds id 21, view
         * models and care-team fragments.
         */
        private javax.inject.Provider<app.repository.CareTeamRepository> careTeamRepositoryProvider;
        /**
         * Cached DeviceActivityDao from provideGeofenceDao (id 102). Only id 101 reads it.
         */
        private javax.inject.Provider<app.config.dao.DeviceActivityDao> geoRecordRepository;
        /**
         * Cached AppDatabase (id 24). Every DAO case reads this provider, so all DAOs come from
         * one database object.
         */
        private javax.inject.Provider<AppDatabase> appDatabase;
        private javax.inject.Provider<app.repository.CareTeamRepository> careTeamRepository;
        /**
         * Unwrapped provider for id 101. The cached twin userActionRepository is read only by
         * DeviceActivityViewModel (view model id 12).
         */
        private javax.inject.Provider<app.repository.DeviceSettingsRepository> userActionRepositoryProvider;
        /**
         * Cached RecordDao from provideNoteDao (id 23). It is shared by the settings repository of
         * id 22 and the settings repository of id 70.
         */
        private javax.inject.Provider<app.config.dao.RecordDao> locationRepository;
        /**
         * FusedLocationProviderClient from provideFusedLocationClient (id 66). Only the background
         * trigger of id 65 reads it.
         */
        private javax.inject.Provider<FusedLocationProviderClient> fusedLocationClientForTrigger;
        private javax.inject.Provider<app.repository.DeviceSettingsRepository> userActionRepository;
        /**
         * Cached SupplementalNotificationDao (id 25). Only id 22 reads it.
         */
        private javax.inject.Provider<app.config.dao.SupplementalNotificationDao> memberRepository;
        /**
         * Cached SettingsClient (id 67). It is shared by LocationPublisher (id 64) and the
         * background trigger (id 65).
         */
        private javax.inject.Provider<SettingsClient> settingsClient;
        /**
         * Unwrapped provider for id 103. The cached twin exposureSourceA is the RingManagerImpl
         * passed to the dashboard view models.
         */
        private javax.inject.Provider<app.alertmanager.AlertManager> exposureSourceAProvider;
        /**
         * Cached EventDao (id 26). Only id 22 reads it.
         */
        private javax.inject.Provider<app.config.dao.EventDao> careTeamStore;
        /**
         * Cached BackgroundLocationUpdatesLocationTrigger (id 65). It is the second
         * LocationTrigger of id 63, an argument of id 64 and of NotifyWatcherStateWorker, and the
         * trigger set on LocationUpdatesBroadcastReceiver.
         */
        private javax.inject.Provider<com.mirodor.app.backservices.location.triggers.BackgroundLocationUpdatesLocationTrigger> locationTriggers;
        private javax.inject.Provider<app.alertmanager.AlertManager> exposureSourceA;
        /**
         * Cached BatteryNotificationDao (id 27). Only id 22 reads it.
         */
        private javax.inject.Provider<app.config.dao.BatteryNotificationDao> deviceStatusDao;
        /**
         * Unwrapped provider for id 69. bleRepository, not this field, supplies the BitWifiManager
         * the rest of the graph uses.
         */
        private javax.inject.Provider<app.wifi.BitWifiManager> bleRepositoryProvider;
        /**
         * Unwrapped provider for id 104. The cached twin exposureSourceB is the BluetoothTracker
         * passed to the dashboard view models.
         */
        private javax.inject.Provider<app.alertmanager.AlertManager> exposureSourceBProvider;
        /**
         * Cached NotificationSoundDao (id 28). Only id 22 reads it.
         */
        private javax.inject.Provider<app.config.dao.NotificationSoundDao> subscriptionRepository;
        private javax.inject.Provider<app.wifi.BitWifiManager> bleRepository;
        private javax.inject.Provider<app.alertmanager.AlertManager> exposureSourceB;
        /**
         * Cached UserAccountDao (id 30). The user account repository of id 29 is its only reader.
         */
        private javax.inject.Provider<app.config.dao.UserAccountDao> deviceInfoRepository;
        /**
         * Unwrapped provider for id 70. The cached twin deviceStatusRepo feeds id 68 and two view
         * models.
         */
        private javax.inject.Provider<app.repository.SosSettingsRepository> deviceStatusRepoProvider;
        /**
         * Cached TrackingDao from provideAlertDao (id 106). Only the location history repository
         * of id 105 reads it.
         */
        private javax.inject.Provider<app.config.dao.TrackingDao> devicePresence;
        /**
         * Typed Provider<messaging.PushRouter>, but its object is a DelegateFactory. After pass B,
         * every get() forwards to the DoubleCheck over id 20, so all readers share one PushRouter.
         */
        private javax.inject.Provider<messaging.PushRouter> authenticationManager;
        private javax.inject.Provider<app.repository.SosSettingsRepository> deviceStatusRepo;
        /**
         * Unwrapped provider for id 105. The cached twin presenceRepository is read only by
         * LocationHistoryViewModel.
         */
        private javax.inject.Provider<app.repository.DeviceStatusRepository> presenceRepositoryProvider;
        /**
         * SharedPreferences for Retrofit (id 33). Only id 32 reads it.
         */
        private javax.inject.Provider<SharedPreferences> settingsPreferences;
        /**
         * Cached BleNightModeManager from TrackingStoreFactory (id 71). It is read by
         * JioBluetoothManager and BluetoothWorker.
         */
        private javax.inject.Provider<com.mirodor.app.backservices.ble.BleNightModeManager> bleScanner;
        private javax.inject.Provider<app.repository.DeviceStatusRepository> presenceRepository;
        /**
         * Cached app.auth2.TokenModel (id 36). Two interceptors share it: id 35 and the header
         * interceptor of id 43.
         */
        private javax.inject.Provider<app.auth2.TokenModel> userAccessRepository;
        /**
         * Cached BleScanner (id 72). It is read by id 68, BluetoothWorker and
         * DevDeviceSettingsFragment.
         */
        private javax.inject.Provider<com.mirodor.app.backservices.ble.scanner.BleScanner> bleScannerRepo;
        /**
         * Cached WifiManager (id 107). WifiScanGate (view model id 32) is its only reader.
         */
        private javax.inject.Provider<WifiManager> wifiManager;
        /**
         * Cached FirebaseAuth (id 37). Interceptors 35 and 43, the two auth handlers, several view
         * models and many fragments read it.
         */
        private javax.inject.Provider<FirebaseAuth> firebaseAuth;
        /**
         * Cached AccountLinkDao from provideSessionDao (id 74). Only id 73 reads it.
         */
        private javax.inject.Provider<app.config.dao.AccountLinkDao> companyRepository;
        /**
         * Cached interceptor of id 35. It fills the first same-typed interceptor slot of the
         * OkHttpClient.
         */
        private javax.inject.Provider<okhttp3.Interceptor> authInterceptor;
        /**
         * Unwrapped provider for id 73. JioBluetoothManager reads the cached twin
         * wifiStatusSource.
         */
        private javax.inject.Provider<app.repository.MemberRepository> wifiStatusSourceProvider;
        /**
         * Cached retry interceptor (id 38). It fills the second interceptor slot of id 34.
         */
        private javax.inject.Provider<okhttp3.Interceptor> staticInterceptor;
        private javax.inject.Provider<app.repository.MemberRepository> wifiStatusSource;
        /**
         * Unwrapped provider for id 41. A get() here makes a new SharedPreferenceStore; alertStore
         * holds the cached one that id 40 uses.
         */
        private javax.inject.Provider<devoptions.storage.PreferenceStore> alertStoreProvider;
        /**
         * Cached JioBluetoothManager (id 68). It is shared by receivers, services, workers,
         * location code, view models and fragments.
         */
        private javax.inject.Provider<JioBluetoothManager> jioBluetoothManager;
        private javax.inject.Provider<devoptions.storage.PreferenceStore> alertStore;
        /**
         * FusedLocationProviderClient from provideFusedLocationClientC (id 75). Only
         * LocationPublisher reads it.
         */
        private javax.inject.Provider<FusedLocationProviderClient> fusedLocationClientForState;
        /**
         * Unwrapped provider for id 40. The cached twin alertManager is the developer-options
         * storage passed to the HTTP stack and to the BLE and alert code.
         */
        private javax.inject.Provider<devoptions.storage.RemoteAlertManager> alertManagerProvider;
        /**
         * Cached LocationManager (id 76). Only LocationPublisher reads it.
         */
        private javax.inject.Provider<LocationManager> locationManager;
        private javax.inject.Provider<devoptions.storage.RemoteAlertManager> alertManager;
        /**
         * Cached LocationPublisher (id 64). LocationManager2 and NotifyWatcherStateJobService read
         * it; the job service only takes its location updates handler.
         */
        private javax.inject.Provider<com.mirodor.app.backservices.LocationPublisher> locationTriggerRepo;
        /**
         * Cached interceptor of id 39. It is the third interceptor slot of id 34 and needs the
         * PushRouter.
         */
        private javax.inject.Provider<okhttp3.Interceptor> responseInterceptor;
        /**
         * Cached CoroutineScope from IoScopeFactory (id 78). Only the geofence trigger of id 77
         * reads it.
         */
        private javax.inject.Provider<kotlinx.coroutines.CoroutineScope> geofenceDispatcher;
        /**
         * Cached interceptor of id 42. It is the last interceptor slot of id 34 and also needs the
         * PushRouter.
         */
        private javax.inject.Provider<okhttp3.Interceptor> statusInterceptor;
        /**
         * Cached GeofencingClient (id 79). Only id 77 reads it.
         */
        private javax.inject.Provider<GeofencingClient> geofencingClient;
        /**
         * Cached app.auth2.HeaderInterceptor (id 43). It is passed as a separately typed argument
         * of id 34.
         */
        private javax.inject.Provider<app.auth2.HeaderInterceptor> eventSender;
        /**
         * Cached GeofenceLocationTrigger (id 77). It is the first LocationTrigger of id 63 and the
         * trigger set on GeofenceBroadcastReceiver.
         */
        private javax.inject.Provider<com.mirodor.app.backservices.location.triggers.GeofenceLocationTrigger> geofenceRepository;
        /**
         * Cached OkHttpClient (id 34). Building it builds all five interceptors, the
         * developer-options storage and, through ids 39 and 42, the PushRouter.
         */
        private javax.inject.Provider<okhttp3.OkHttpClient> httpClient;
        /**
         * Cached CoroutineScope from MainScopeFactory (id 80). Only LocationManager2 reads it, as
         * its first scope.
         */
        private javax.inject.Provider<kotlinx.coroutines.CoroutineScope> triggerDispatcher;
        /**
         * Cached Retrofit (id 32), built from the SharedPreferences of id 33, Moshi and the
         * OkHttpClient.
         */
        private javax.inject.Provider<Retrofit> retrofit;
        /**
         * Unwrapped provider for id 81. locationStatusRepo holds the cached
         * NetworkAvailabilityHandlerFlow.
         */
        private javax.inject.Provider<app.auth.NetworkAvailabilityHandler> locationStatusRepoProvider;
        /**
         * Cached app.auth2.DeviceApi (id 31), the API every network-backed repository shares.
         * getApiService() returns it.
         */
        private javax.inject.Provider<app.auth2.DeviceApi> baseRepository;
        private javax.inject.Provider<app.auth.NetworkAvailabilityHandler> locationStatusRepo;
        /**
         * Unwrapped provider for id 44. permissionChecker holds the cached bug-reporting handler
         * given to id 29, JioMainActivity and SettingsFragment.
         */
        private javax.inject.Provider<app.auth.BugReportingHandler> permissionCheckerProvider;
        /**
         * Cached LocationManager2 (id 63). Id 21, SetupCompleteFragment and
         * DevDeviceSettingsFragment read it.
         */
        private javax.inject.Provider<app.location.LocationManager2> locationTriggerManager;
        private javax.inject.Provider<app.auth.BugReportingHandler> permissionChecker;
        /**
         * Unwrapped provider for id 82. The cached twin bleDeviceRepository is the
         * RemoteStateRepositoryImpl read by ids 21, 94, 103 and 104.
         */
        private javax.inject.Provider<app.repository.RemoteAlertRepository> bleDeviceRepositoryProvider;
        /**
         * Cached app.repository.UserAccountRepository (id 29). It is the most widely read
         * repository, and its first build pulls in the HTTP stack and the PushRouter.
         */
        private javax.inject.Provider<app.repository.UserAccountRepository> deviceManager;
        private javax.inject.Provider<app.repository.RemoteAlertRepository> bleDeviceRepository;
        /**
         * Unwrapped provider for id 22. The cached twin chargeRepository holds the
         * UserSettingsRepositoryImpl.
         */
        private javax.inject.Provider<app.repository.UserSettingsRepository> chargeRepositoryProvider;
        /**
         * Cached JioPushNotificationHandler (id 21). PushRouter receives it only as a Lazy, and
         * JioMainActivity and DevDeviceSettingsFragment receive the instance itself.
         */
        private javax.inject.Provider<app.messaging.JioPushNotificationHandler> wifiSetupManager;
        private javax.inject.Provider<app.repository.UserSettingsRepository> chargeRepository;
        /**
         * Unwrapped provider for id 83. The application object and id 94 read the cached twin
         * homeSensorRepository.
         */
        private javax.inject.Provider<app.auth.ShortcutHandler> homeSensorRepositoryProvider;
        /**
         * Cached DeviceLocationRepository (id 46). Only TrackingDevicesDataSource (id 45) reads
         * it.
         */
        private javax.inject.Provider<app.repository2.DeviceLocationRepository> wifiRepository;
        private javax.inject.Provider<app.auth.ShortcutHandler> homeSensorRepository;
        /**
         * Cached app.location2.LocationProvider (id 47), built from the context alone. Places
         * fragments, view models, PublishLocationWorker and id 57 read it.
         */
        private javax.inject.Provider<app.location2.LocationProvider> galriVikRepository;
        /**
         * Unwrapped provider for id 85. surveyHandler holds the cached SurveyHandlerImpl.
         */
        private javax.inject.Provider<SurveyHandler> surveyHandlerProvider;
        /**
         * Cached RefreshTimeoutHandlerImpl (id 48). Only the two dashboard view models read it.
         */
        private javax.inject.Provider<app.auth.RefreshTimeoutHandlerImpl> homeWifiRepository;
        private javax.inject.Provider<SurveyHandler> surveyHandler;
        /**
         * Cached Moshi (id 1). All JSON users share this one instance.
         */
        private javax.inject.Provider<com.squareup.moshi.Moshi> moshi;
        /**
         * Cached TrackingDeviceDao from provideZoneDao (id 50). Only id 49 reads it.
         */
        private javax.inject.Provider<app.config.dao.TrackingDeviceDao> mapsRepository;
        /**
         * Cached InAppMessageDisplayImpl (id 84). Only the application object receives it, through
         * setFiam.
         */
        private javax.inject.Provider<com.mirodor.app.ui.InAppMessageDisplayImpl> surveyStateManager;
        /**
         * Cached default SharedPreferences (id 2). It is read by id 0, id 94, createAuthRepository
         * and ReportIssueViewModel.
         */
        private javax.inject.Provider<SharedPreferences> sharedPreferences;
        /**
         * Cached app.auth.NotificationHelper (id 51), built from the context alone. It is widely
         * injected.
         */
        private javax.inject.Provider<app.auth.NotificationHelper> trackingRepository;
        /**
         * Factory provider for BluetoothWorker (id 86). Like the other seven worker fields, it is
         * wrapped with SingleCheck and reached only through workerFactories().
         */
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> bluetoothWorkerFactory;
        /**
         * Second SharedPreferences store (id 3). Only AppPreferences (id 0) reads it.
         */
        private javax.inject.Provider<SharedPreferences> secondarySharedPreferences;
        /**
         * Unwrapped provider for id 49. deviceRepository holds the cached
         * TrackingDeviceRepositoryImpl.
         */
        private javax.inject.Provider<app.repository.TrackingDeviceRepository> deviceRepositoryProvider;
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> notifyDisconnectWorkerFactory;
        /**
         * Cached app.settings.AppPreferences (id 0). getTokenPrefs() returns it, and many cases,
         * view models and fragments read it.
         */
        private javax.inject.Provider<app.settings.AppPreferences> sessionStore;
        private javax.inject.Provider<app.repository.TrackingDeviceRepository> deviceRepository;
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> notifyWatcherStateWorkerFactory;
        /**
         * Cached FirebaseApp from provideFirebaseInitializer (id 6). Only the tracker of id 5
         * reads it.
         */
        private javax.inject.Provider<com.google.firebase.FirebaseApp> firebaseInitializer;
        /**
         * Cached FirebasePerformance from CrashReporterFactory (id 53). Only the performance
         * tracer of id 52 reads it.
         */
        private javax.inject.Provider<com.google.firebase.perf.FirebasePerformance> remoteConfig;
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> publishLocationWorkerFactory;
        /**
         * Unwrapped provider for id 5. A get() here builds a new FirebaseAnalyticsTracker, while
         * eventTrackerA returns the cached one.
         */
        private javax.inject.Provider<app.analytics2.AnalyticsTracker> eventTrackerAProvider;
        /**
         * Unwrapped provider for id 52. locationHistoryStore holds the cached
         * PerformanceTracerImpl.
         */
        private javax.inject.Provider<app.trace.PerformanceTracer> locationHistoryStoreProvider;
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> galriVikWorkerFactory;
        private javax.inject.Provider<app.analytics2.AnalyticsTracker> eventTrackerA;
        private javax.inject.Provider<app.trace.PerformanceTracer> locationHistoryStore;
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> updateUserPropertiesWorkerFactory;
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> supportChatWorkerFactory;
        private javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>> initialWearReminderWorkerFactory;
        /**
         * Cached LogTracker (id 7). It is the second AnalyticsTracker argument of id 4.
         */
        private javax.inject.Provider<app.analytics2.LogTracker> eventTrackerB;
        /**
         * Cached RemoteLoggingDao from provideHistoryDao (id 56). Only id 55 reads it.
         */
        private javax.inject.Provider<app.config.dao.RemoteLoggingDao> geoRepository;
        /**
         * Cached PendingDeeplinkStore (id 93). Only the DeeplinkRouter of id 92 reads it.
         */
        private javax.inject.Provider<app.deeplink.PendingDeeplinkStore> notificationBuilder;
        /**
         * Cached FirebaseAnalytics (id 9). Only the CrashlyticsTracker of id 8 reads it.
         */
        private javax.inject.Provider<FirebaseAnalytics> firebaseAnalytics;
        /**
         * Unwrapped provider for id 55. galriVikSource holds the cached remote-log repository that
         * id 54 reads.
         */
        private javax.inject.Provider<app.repository.RemoteLogRepository> galriVikSourceProvider;
        /**
         * Cached DeeplinkRouter (id 92). It is read by id 94, createAuthRepository, the
         * application object and JioMainActivity.
         */
        private javax.inject.Provider<app.deeplink.DeeplinkRouter> notificationHelper;
        /**
         * Cached FirebaseCrashlytics (id 10). It is read by id 8 and set on the application
         * object.
         */
        private javax.inject.Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> firebaseCrashlytics;
        private javax.inject.Provider<app.repository.RemoteLogRepository> galriVikSource;
        /**
         * Unwrapped provider for id 94. The separately built handler that createAuthRepository
         * returns does not come from this field either.
         */
        private javax.inject.Provider<app.auth.AuthHandler> authRepositoryProvider;
        /**
         * Cached CrashlyticsTracker (id 8). It is the third AnalyticsTracker argument of id 4.
         */
        private javax.inject.Provider<app.analytics2.CrashlyticsTracker> analyticsHelper;
        /**
         * Unwrapped provider for id 54. wifiTrustedStore holds the cached RemoteLogger.
         */
        private javax.inject.Provider<app.remotelogging.RemoteLogging> wifiTrustedStoreProvider;
        private javax.inject.Provider<app.auth.AuthHandler> authRepository;
        /**
         * Cached WearReminderHandler (id 108). It is shared by the two wear-reminder receivers and
         * InitialWearReminderWorker.
         */
        private javax.inject.Provider<wl.WearReminderHandler> wearReminderHandler;
        /**
         * Self reference handed to every SwitchingProvider so that its cases can read sibling
         * provider and module fields. It is assigned at field initialization, so it is already set
         * when the constructor body creates providers.
         */
        private final AppComponentImpl appImpl = this;
        /**
         * Module fields that SwitchingProvider cases read when they build an object. The cases
         * call module methods directly or pass the module to an app.di factory; the initialize
         * methods' parameters are not what they use.
         */
        private final dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
        private final app.di.AppModule repositoryModule;
        private final app.di.FirebaseModule appModule;
        private final app.di.FeatureFlagModule databaseModule;
        private final app.di.CoroutineScopeModule networkModule;
        private final app.di.TimerModule featureModule;
        private final app.di.DatabaseModule roomModule;
        private final app.di.AccountModule authModule;
        private final app.di.NetworkModule retrofitProvidersModule;
        private final app.di.FirebaseAuthModule fileModule;
        private final app.di.CrashReportingModule analyticsModule;
        private final app.di.LocationModule workModule;
        private final app.di.TrackingModule uiModule;
        private final app.di.WorkerModule workerModule;

        /**
         * Stores the fourteen modules and then runs pass A before pass B. Pass A must come first
         * because it puts the DelegateFactory into authenticationManager. If pass B ran first,
         * setDelegate would receive that field while it is still null.
         */
        private AppComponentImpl(app.di.FirebaseModule appModule, app.di.WorkerModule workerModule, dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule, app.di.AppModule repositoryModule, app.di.TrackingModule uiModule, app.di.CoroutineScopeModule networkModule, app.di.DatabaseModule roomModule, app.di.FeatureFlagModule databaseModule, app.di.FirebaseAuthModule fileModule, app.di.LocationModule workModule, app.di.CrashReportingModule analyticsModule, app.di.NetworkModule retrofitProvidersModule, app.di.TimerModule featureModule, app.di.AccountModule authModule) {

            // Module fields must be set before the initialize passes only in the sense that later
            // get() calls read them. Both passes merely create providers, so nothing reads these
            // fields during construction.
            this.applicationContextModule = applicationContextModule;
            this.repositoryModule = repositoryModule;
            this.appModule = appModule;
            this.databaseModule = databaseModule;
            this.networkModule = networkModule;
            this.featureModule = featureModule;
            this.roomModule = roomModule;
            this.authModule = authModule;
            this.retrofitProvidersModule = retrofitProvidersModule;
            this.fileModule = fileModule;
            this.analyticsModule = analyticsModule;
            this.workModule = workModule;
            this.uiModule = uiModule;
            this.workerModule = workerModule;

            initializeProvidersA(appModule, workerModule, applicationContextModule, repositoryModule, uiModule, networkModule, roomModule, databaseModule, fileModule, workModule, analyticsModule, retrofitProvidersModule, featureModule, authModule);
            initializeProvidersB(appModule, workerModule, applicationContextModule, repositoryModule, uiModule, networkModule, roomModule, databaseModule, fileModule, workModule, analyticsModule, retrofitProvidersModule, featureModule, authModule);
        }

        /**
         * Builds a new app.auth.AuthenticationHandlerImpl on every call without going through the authRepository provider. It
         * fetches its 19 dependencies with get() at the moment of the call. Its only caller is
         * injectScanBarcodeIntroFragment.
         */
        private app.auth.AuthenticationHandlerImpl createAuthRepository() {
            // Unlike case 94, these get() calls need no casts because the provider fields carry
            // the exact types. The context comes from the module on each call. Any provider here
            // that has not been read before builds its object now, e.g. deviceManager.get() can
            // build ids 29 and 30 and the HTTP stack.
            return new app.auth.AuthenticationHandlerImpl(deviceManager.get(), locationStatusRepo.get(), trustedPlaceRepository.get(),
                    accountRepository.get(), deviceSettingsRepository.get(), profileRepository.get(),
                    deviceRepository.get(), firebaseAuth.get(), appDatabase.get(), authenticationManager.get(),
                    settingsRepository.get(), sharedPreferences.get(), sessionStore.get(), homeSensorRepository.get(),
                    bleDeviceRepository.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), coroutineDispatcher.get(),
                    jioBluetoothManager.get(), notificationHelper.get());
        }

        /**
         * Calls workerModule.provideBluetoothAdapter on every call, with no caching provider
         * around it. Its only caller is view model id 30, so each OneMapDashboardViewModel built
         * asks the module again.
         */
        private BluetoothAdapter bluetoothAdapter() {
            return workerModule.provideBluetoothAdapter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Rebuilds the worker factory map from workerFactories() on every call. Its only caller is
         * injectMirodorApp.
         */
        private androidx.hilt.work.HiltWorkerFactory workerFactory() {
            // provideFactory wraps the map in a HiltWorkerFactory. WorkManager calls that factory
            // with a worker class name, and it picks the WorkerAssistedFactory stored under the
            // matching key.
            return androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories());
        }

        /**
         * Ids do not follow field order. For example, sessionStore is id 0 but is assigned after
         * moshi and both preference fields. An id is only the switch key, so it must name the case
         * that builds the field's type. The (T) casts are unchecked, so a wrong id is not caught
         * here. It shows up later as a ClassCastException at the caller's cast, such as (app.settings.AppPreferences)
         * appImpl.sessionStore.get(). This method only creates and wraps providers and never calls
         * get(). Keep it that way, because authenticationManager is not bound until
         * initializeProvidersB.
         */
        private void initializeProvidersA(app.di.FirebaseModule appModule, app.di.WorkerModule workerModule, dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule, app.di.AppModule repositoryModule, app.di.TrackingModule uiModule, app.di.CoroutineScopeModule networkModule, app.di.DatabaseModule roomModule, app.di.FeatureFlagModule databaseModule, app.di.FirebaseAuthModule fileModule, app.di.LocationModule workModule, app.di.CrashReportingModule analyticsModule, app.di.NetworkModule retrofitProvidersModule, app.di.TimerModule featureModule, app.di.AccountModule authModule) {
            // Assignment order within this pass does not decide build order. An object is built
            // when something first calls get(), and its case reads whichever fields it needs at
            // that moment, all of which exist once both passes have finished.
            moshi = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 1));
            // DoubleCheck caches the first result and returns it on every later get(), so all
            // readers of this field share the one SharedPreferences that id 2 returns.
            sharedPreferences = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 2));
            secondarySharedPreferences = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 3));
            sessionStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 0));
            firebaseInitializer = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 6));
            // The assignment expression stores the raw SwitchingProvider in eventTrackerAProvider
            // and the caching wrapper in eventTrackerA. Only the wrapper guarantees a single
            // FirebaseAnalyticsTracker.
            eventTrackerA = dagger.internal.DoubleCheck.provider(eventTrackerAProvider = new SwitchingProvider<>(appImpl, 5));
            eventTrackerB = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 7));
            firebaseAnalytics = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 9));
            firebaseCrashlytics = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 10));
            // Id 8 combines the FirebaseAnalytics of id 9 and the FirebaseCrashlytics of id 10,
            // which are assigned just above, into one CrashlyticsTracker.
            analyticsHelper = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 8));
            pushTokenStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 11));
            // Feature-flag chain: id 12 reads FlagRepository (13), which reads FlagPreferences
            // (14) over the SharedPreferences of id 15 and a RemoteConfigFlagSource (16). The
            // first accountRepository.get() builds all five objects.
            consentPreferences = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 15));
            consentStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 14));
            consentState = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 16));
            consentManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 13));
            accountRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 12));
            // Id 4 reads the three trackers and accountRepository, all assigned above. It only
            // wraps pushTokenStore in a Lazy, so building the analytics handler does not build
            // that messaging object.
            settingsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 4));
            // Id 19 has no graph arguments. Id 18 builds its scope from id 19, and the
            // ForegroundTracker of id 17 takes that scope, so reading notificationManager first
            // builds 19, then 18, then 17.
            profileRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 19));
            coroutineDispatcher = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 18));
            notificationManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 17));
            // Id 24 builds the database once. Ids 23, 25 to 28 and 30 each ask roomModule for one
            // DAO from that cached database.
            appDatabase = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 24));
            locationRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 23));
            memberRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 25));
            careTeamStore = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 26));
            deviceStatusDao = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 27));
            subscriptionRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 28));
            deviceInfoRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 30));
            // Bound later in initializeProvidersB because of a dependency cycle.
            authenticationManager = new dagger.internal.DelegateFactory<>();
            // Id 33 makes the same SharedPreferencesFactory.get call as id 2, but under its own
            // cached provider, so Retrofit does not read the sharedPreferences field.
            settingsPreferences = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 33));
            // Id 36 and FirebaseAuth (id 37) feed the first interceptor (35) and the header
            // interceptor (43). Id 38 needs no graph values.
            userAccessRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 36));
            firebaseAuth = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 37));
            authInterceptor = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 35));
            staticInterceptor = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 38));
            // The developer-options storage (40) reads the PreferenceStore of id 41 and is then
            // shared by the HTTP stack, the BLE code and the alert managers.
            alertStore = dagger.internal.DoubleCheck.provider(alertStoreProvider = new SwitchingProvider<>(appImpl, 41));
            alertManager = dagger.internal.DoubleCheck.provider(alertManagerProvider = new SwitchingProvider<>(appImpl, 40));
            // Ids 39 and 42 both read authenticationManager. They are only wrapped here, which is
            // why the placeholder above is enough while this pass runs.
            responseInterceptor = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 39));
            statusInterceptor = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 42));
            eventSender = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 43));
            // HTTP stack: DeviceApi (31) is built on Retrofit (32), which is built on the
            // OkHttpClient (34). For example, a first getApiService() builds 31, then 32, 33, 1,
            // 34, and then interceptors 35 to 43, reaching PushRouter through 39 and 42.
            httpClient = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 34));
            retrofit = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 32));
            baseRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 31));
            // Id 44 builds the bug-reporting handler from the context, the application, the
            // default scope and the dispatchers.
            permissionChecker = dagger.internal.DoubleCheck.provider(permissionCheckerProvider = new SwitchingProvider<>(appImpl, 44));
            // Assigned late in this pass, though earlier cases read it. Id 29 reads
            // authenticationManager, which is why that placeholder must already exist before
            // anything can be built.
            deviceManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 29));
            // Id 22 reads five DAOs, deviceManager, DeviceApi, the dispatchers and the default
            // scope, so building user settings also builds the account repository and the HTTP
            // stack.
            chargeRepository = dagger.internal.DoubleCheck.provider(chargeRepositoryProvider = new SwitchingProvider<>(appImpl, 22));
            // Ids 46, 47 and 48 are leaf-like objects. Id 46 needs the database, id 47 only the
            // context, and id 48 only the default scope.
            wifiRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 46));
            galriVikRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 47));
            homeWifiRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 48));
            // Id 49 reads the TrackingDeviceDao of id 50 and the NotificationHelper of id 51, both
            // assigned just before it.
            mapsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 50));
            trackingRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 51));
            deviceRepository = dagger.internal.DoubleCheck.provider(deviceRepositoryProvider = new SwitchingProvider<>(appImpl, 49));
            // The PerformanceTracer of id 52 reads FirebasePerformance (53) and the analytics
            // handler.
            remoteConfig = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 53));
            locationHistoryStore = dagger.internal.DoubleCheck.provider(locationHistoryStoreProvider = new SwitchingProvider<>(appImpl, 52));
            // Remote logging chain: the RemoteLogger of id 54 reads the repository of id 55, which
            // reads the DAO of id 56 and the DeviceApi.
            geoRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 56));
            galriVikSource = dagger.internal.DoubleCheck.provider(galriVikSourceProvider = new SwitchingProvider<>(appImpl, 55));
            wifiTrustedStore = dagger.internal.DoubleCheck.provider(wifiTrustedStoreProvider = new SwitchingProvider<>(appImpl, 54));
            // Id 45 reads deviceManager, DeviceLocationRepository (46), deviceRepository,
            // DeviceApi and the dispatchers. Id 68 depends on it, which forms the chain 68 → 45 →
            // 29 mentioned at id 20.
            deviceSettingsRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 45));
            // Trusted-place chain: id 57 reads the TrustedPlaceDao (58), the reminder repository
            // (59) over the WifiCredentialDao (60), and the LocationProvider (47).
            commuteDao = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 58));
            emergencyContactRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 60));
            commuteRepository = dagger.internal.DoubleCheck.provider(commuteRepositoryProvider = new SwitchingProvider<>(appImpl, 59));
            trustedPlaceRepository = dagger.internal.DoubleCheck.provider(trustedPlaceRepositoryProvider = new SwitchingProvider<>(appImpl, 57));
            // The care-team repository of id 61 reads the TrackerDao of id 62, DeviceApi, the
            // scope and the dispatchers.
            ownerDao = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 62));
            careTeamRepository = dagger.internal.DoubleCheck.provider(careTeamRepositoryProvider = new SwitchingProvider<>(appImpl, 61));
            // The background location trigger of id 65 uses the FusedLocationProviderClient of id
            // 66 and the SettingsClient of id 67.
            fusedLocationClientForTrigger = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 66));
            settingsClient = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 67));
            locationTriggers = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 65));
            // Ids 69 to 74 feed JioBluetoothManager (id 68), which is assigned after them. They
            // are the Wi-Fi manager, SOS settings, night mode, the BLE scanner and the member
            // repository with its DAO.
            bleRepository = dagger.internal.DoubleCheck.provider(bleRepositoryProvider = new SwitchingProvider<>(appImpl, 69));
            deviceStatusRepo = dagger.internal.DoubleCheck.provider(deviceStatusRepoProvider = new SwitchingProvider<>(appImpl, 70));
            bleScanner = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 71));
            bleScannerRepo = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 72));
            companyRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 74));
            wifiStatusSource = dagger.internal.DoubleCheck.provider(wifiStatusSourceProvider = new SwitchingProvider<>(appImpl, 73));
            jioBluetoothManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 68));
            // LocationPublisher (id 64) takes its own location client (75), the LocationManager
            // (76), the background trigger (65) and JioBluetoothManager (68).
            fusedLocationClientForState = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 75));
            locationManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 76));
            locationTriggerRepo = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 64));
            // The geofence trigger of id 77 uses the IO scope (78) and the GeofencingClient (79).
            geofenceDispatcher = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 78));
            geofencingClient = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 79));
            geofenceRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 77));
            // LocationManager2 (id 63) combines the publisher, both triggers, JioBluetoothManager,
            // the main scope (80), the default scope and the network handler (81).
            triggerDispatcher = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 80));
            locationStatusRepo = dagger.internal.DoubleCheck.provider(locationStatusRepoProvider = new SwitchingProvider<>(appImpl, 81));
            locationTriggerManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 63));
            bleDeviceRepository = dagger.internal.DoubleCheck.provider(bleDeviceRepositoryProvider = new SwitchingProvider<>(appImpl, 82));
            // Id 21 is the last provider of this pass. PushRouter reaches it only through
            // DoubleCheck.lazy, so the handler is built when that Lazy is first used or when
            // JioMainActivity or DevDeviceSettingsFragment is injected.
            wifiSetupManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 21));
        }

        private void initializeProvidersB(app.di.FirebaseModule appModule, app.di.WorkerModule workerModule, dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule, app.di.AppModule repositoryModule, app.di.TrackingModule uiModule, app.di.CoroutineScopeModule networkModule, app.di.DatabaseModule roomModule, app.di.FeatureFlagModule databaseModule, app.di.FirebaseAuthModule fileModule, app.di.LocationModule workModule, app.di.CrashReportingModule analyticsModule, app.di.NetworkModule retrofitProvidersModule, app.di.TimerModule featureModule, app.di.AccountModule authModule) {
            // This binds the placeholder that initializeProvidersA put in authenticationManager.
            // Until this line runs, a get() on that field would find no target. Ids 29, 39, 42 and
            // 94, d(), injectMirodorApp and createAuthRepository all call
            // authenticationManager.get(). All of them run only after the constructor has
            // returned, so none of them can see the unbound state. Any get() added to either
            // initialize method would run before this binding and break that guarantee.
            dagger.internal.DelegateFactory.setDelegate(authenticationManager, dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 20)));
            // The ShortcutHandlerImpl of id 83 reads deviceRepository, the Application, the
            // dispatchers and the scope.
            homeSensorRepository = dagger.internal.DoubleCheck.provider(homeSensorRepositoryProvider = new SwitchingProvider<>(appImpl, 83));
            // Id 84 reads the SurveyHandler of id 85 through surveyHandler, not through the raw
            // surveyHandlerProvider, so the display and the dashboard view models share one
            // SurveyHandlerImpl.
            surveyHandler = dagger.internal.DoubleCheck.provider(surveyHandlerProvider = new SwitchingProvider<>(appImpl, 85));
            surveyStateManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 84));
            // The eight worker factories are wrapped with SingleCheck.provider, unlike most fields here, which
            // are wrapped with DoubleCheck.provider. They feed workerFactories(), which is keyed by the class
            // names in ids 86 to 91, 109 and 110.
            bluetoothWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 86));
            notifyDisconnectWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 87));
            notifyWatcherStateWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 88));
            // Each factory's create() calls get() on root providers every time WorkManager makes a
            // worker. The worker is new each time, but its repositories and managers are the
            // cached singletons.
            publishLocationWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 89));
            galriVikWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 90));
            updateUserPropertiesWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 91));
            supportChatWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 109));
            initialWearReminderWorkerFactory = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 110));
            // The DeeplinkRouter of id 92 reads the PendingDeeplinkStore of id 93. Both are built
            // from the Application only.
            notificationBuilder = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 93));
            notificationHelper = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 92));
            // Cached AuthenticationHandlerImpl (id 94) that view models and fragments receive.
            // ScanBarcodeIntroFragment gets a different instance through createAuthRepository().
            authRepository = dagger.internal.DoubleCheck.provider(authRepositoryProvider = new SwitchingProvider<>(appImpl, 94));
            // Id 95 takes no arguments. Wrapping it makes every reader see one JioEnvironmentImpl.
            userInfoRepository = dagger.internal.DoubleCheck.provider(userInfoRepositoryProvider = new SwitchingProvider<>(appImpl, 95));
            // The only field wrapped twice: first SingleCheck.provider and then DoubleCheck.provider.
            // pushNotificationsRepositoryProvider keeps a reference to the inner wrapper.
            pushNotificationsRepository = dagger.internal.DoubleCheck.provider(pushNotificationsRepositoryProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider<>(appImpl, 96)));
            // The map location client (97) is assigned in this pass because the map handlers that
            // read it live in the activity and view-model components, which are built only after
            // the root exists.
            fusedLocationClientForMap = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 97));
            // Id 98 builds the ResourceProvider from repositoryModule and the context, and only
            // view models read it.
            userPreferencesRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 98));
            // Id 99 reads the PlannedTripDao of id 100 and the DeviceApi.
            geoCodeRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 100));
            geoStatusRepository = dagger.internal.DoubleCheck.provider(geoStatusRepositoryProvider = new SwitchingProvider<>(appImpl, 99));
            // Id 101 reads the DeviceActivityDao of id 102, the DeviceApi and deviceManager.
            geoRecordRepository = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 102));
            userActionRepository = dagger.internal.DoubleCheck.provider(userActionRepositoryProvider = new SwitchingProvider<>(appImpl, 101));
            // Both alert managers have type app.alertmanager.AlertManager. The dashboard view
            // models must receive exposureSourceA (RingManagerImpl) before exposureSourceB
            // (BluetoothTracker), and the compiler cannot check that order.
            exposureSourceA = dagger.internal.DoubleCheck.provider(exposureSourceAProvider = new SwitchingProvider<>(appImpl, 103));
            exposureSourceB = dagger.internal.DoubleCheck.provider(exposureSourceBProvider = new SwitchingProvider<>(appImpl, 104));
            // Id 105 reads the TrackingDao of id 106, the DeviceApi, the dispatchers and the
            // scope.
            devicePresence = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 106));
            presenceRepository = dagger.internal.DoubleCheck.provider(presenceRepositoryProvider = new SwitchingProvider<>(appImpl, 105));
            // The WifiManager of id 107 comes from workerModule.provideWifiManager with the
            // context.
            wifiManager = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 107));
            // The WearReminderHandler of id 108 reads the context and deviceRepository.
            // InitialWearReminderWorker (id 110) reads this same cached field.
            wearReminderHandler = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, 108));
        }

        /**
         * Each inject method writes members into an instance that the caller has already created.
         * It fetches each value with get() at that moment and returns the same instance. This one
         * sets three members through AppUpdateReceiverFields.
         */
        private AppUpdateReceiver injectAppUpdateReceiver2(AppUpdateReceiver receiver) {
            app.nav.directions.AppUpdateReceiverFields.setSharedPrefsStorage(receiver, sessionStore.get());
            app.nav.directions.AppUpdateReceiverFields.setAnalyticsHandler(receiver, settingsRepository.get());
            app.nav.directions.AppUpdateReceiverFields.setInAppUpdateState(receiver, notificationManager.get());
            return receiver;
        }

        /**
         * Sets the one member through ScanReceiverDependencies. The cached JioBluetoothManager (id
         * 68) may be built by this call, which also builds most of the device and account graph.
         */
        private BluetoothScanBroadcastReceiver injectBluetoothScanBroadcastReceiver2(BluetoothScanBroadcastReceiver receiver) {
            com.mirodor.app.backservices.ble.scanner.ScanReceiverDependencies.setBluetoothManager(receiver, jioBluetoothManager.get());
            return receiver;
        }

        /**
         * Gives the receiver the cached GeofenceLocationTrigger (id 77), the same instance that
         * LocationManager2 holds as its first trigger.
         */
        private GeofenceBroadcastReceiver injectGeofenceBroadcastReceiver2(GeofenceBroadcastReceiver receiver) {
            com.mirodor.app.backservices.location.triggers.GeofenceReceiverDependencies.setLocationTrigger(receiver, geofenceRepository.get());
            return receiver;
        }

        /**
         * Sets nine members on the application object. The value passed to MirodorAppFields.setWorkerFactory comes from
         * workerFactory(), so it is a freshly built map wrapper, not a provider field.
         */
        private MirodorApp injectMirodorApp2(MirodorApp instance) {
            // The setter names differ from what they receive. setAppComponent gets the
            // ForegroundTracker of id 17, setMessenger the PushRouter, setShortcutHandler the
            // ShortcutHandlerImpl, and setFiam the in-app message display of id 84.
            app.nav.directions.MirodorAppFields.setAppComponent(instance, notificationManager.get());
            // The constructor has returned before the application is injected, so pass B has bound
            // this delegate and get() builds or returns the PushRouter of id 20.
            app.nav.directions.MirodorAppFields.setMessenger(instance, authenticationManager.get());
            app.nav.directions.MirodorAppFields.setShortcutHandler(instance, homeSensorRepository.get());
            app.nav.directions.MirodorAppFields.setFiam(instance, surveyStateManager.get());
            app.nav.directions.MirodorAppFields.setWorkerFactory(instance, workerFactory());
            // setUserNotifHandler receives the NotificationHelper of id 51, setFeatureFlagHandler
            // the FeatureFlagHandler of id 12, and setDeeplinkRouter the DeeplinkRouter of id 92.
            app.nav.directions.MirodorAppFields.setUserNotifHandler(instance, trackingRepository.get());
            app.nav.directions.MirodorAppFields.setFeatureFlagHandler(instance, accountRepository.get());
            app.nav.directions.MirodorAppFields.setCrashlytics(instance, firebaseCrashlytics.get());
            app.nav.directions.MirodorAppFields.setDeeplinkRouter(instance, notificationHelper.get());
            return instance;
        }

        /**
         * Gives the receiver the cached BackgroundLocationUpdatesLocationTrigger (id 65).
         * LocationPublisher, LocationManager2 and NotifyWatcherStateWorker hold the same instance.
         */
        private LocationUpdatesBroadcastReceiver injectLocationUpdatesBroadcastReceiver2(LocationUpdatesBroadcastReceiver receiver) {
            com.mirodor.app.backservices.location.triggers.LocationReceiverDependencies.setLocationTrigger(receiver, locationTriggers.get());
            return receiver;
        }

        // Worker factories keyed by the worker class name.
        private Map<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>> workerFactories() {
            // Each key must be exactly the fully qualified name of its worker class. The keys are
            // string literals, not class references, so renaming or moving a worker class leaves
            // its old key in place and that worker no longer has a factory in this map. The 8
            // passed first equals the number of entries listed below. The entries map as follows:
            // 86 to BluetoothWorker, 87 to NotifyDisconnectWorker, 88 to NotifyWatcherStateWorker,
            // 89 to PublishLocationWorker, 90 to GalriVikWorker, 91 to
            // UpdateUserPropertiesWorker, 109 to SupportChatWorker and 110 to InitialWearReminderWorker.
            return dagger.internal.MapBuilder.<String, javax.inject.Provider<androidx.hilt.work.WorkerAssistedFactory<? extends androidx.work.ListenableWorker>>>newMapBuilder(8)
                    .put("com.mirodor.app.backservices.ble.scanner.BluetoothWorker", bluetoothWorkerFactory)
                    .put("com.mirodor.app.backservices.ble.NotifyDisconnectWorker", notifyDisconnectWorkerFactory)
                    .put("com.mirodor.app.workers.NotifyWatcherStateWorker", notifyWatcherStateWorkerFactory)
                    .put("com.mirodor.app.backservices.location.PublishLocationWorker", publishLocationWorkerFactory)
                    .put("com.mirodor.app.workers.GalriVikWorker", galriVikWorkerFactory)
                    .put("com.mirodor.app.workers.UpdateUserPropertiesWorker", updateUserPropertiesWorkerFactory)
                    .put("com.mirodor.app.workers.SupportChatWorker", supportChatWorkerFactory)
                    .put("com.mirodor.app.workers.InitialWearReminderWorker", initialWearReminderWorkerFactory).build();
        }

        /**
         * Returns the cached DeviceApi (id 31). The first call builds Retrofit, the OkHttpClient
         * and all interceptors, which reaches the PushRouter through ids 39 and 42 but not the
         * push notification handler it takes lazily.
         */
        @Override
        public app.auth2.DeviceApi getApiService() {
            return baseRepository.get();
        }

        /**
         * Returns a new builder on each call, bound to this root. The service component it builds
         * reads root providers and caches nothing of its own.
         */
        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceComponentBuilder(appImpl);
        }

        /**
         * One of five injectReceiver overloads. Java chooses among them at compile time by the
         * receiver's static type, so the caller must pass the concrete receiver class.
         */
        @Override
        public void injectReceiver(GeofenceBroadcastReceiver receiver) {
            injectGeofenceBroadcastReceiver2(receiver);
        }

        /**
         * Builds a new app.messaging.MessageHandler on every call; no provider field stores it. Its argument is
         * read at call time: authenticationManager, which is already bound once
         * construction has finished.
         */
        @Override
        public app.messaging.MessageHandler getMessageHandler() {
            return new app.messaging.MessageHandler(authenticationManager.get());
        }

        /**
         * Returns the cached UserAccountRepository (id 29). The first call builds its
         * UserAccountDao, the flag chain, the HTTP stack and the PushRouter.
         */
        @Override
        public app.repository.UserAccountRepository getUserStorage() {
            return deviceManager.get();
        }

        @Override
        public void injectAppUpdateReceiver(AppUpdateReceiver receiver) {
            injectAppUpdateReceiver2(receiver);
        }

        /**
         * Returns the cached AppPreferences of id 0. The first call builds it from Moshi and the
         * SharedPreferences of ids 2 and 3.
         */
        @Override
        public app.settings.AppPreferences getTokenPrefs() {
            return sessionStore.get();
        }

        /**
         * Returns the default scope of id 18. The first call builds the DispatcherProvider of id
         * 19 before the scope.
         */
        @Override
        public kotlinx.coroutines.CoroutineScope getCoroutineScope() {
            return coroutineDispatcher.get();
        }

        /**
         * Returns an empty, immutable set because no binding contributes a value. Callers cannot
         * add to it.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return java.util.Collections.emptySet();
        }

        /**
         * Delegates to injectMirodorApp2, which also builds a fresh worker factory map for the
         * application.
         */
        @Override
        public void injectMirodorApp(MirodorApp app) {
            injectMirodorApp2(app);
        }

        /**
         * Delegates to the helper that sets JioBluetoothManager on the scan receiver.
         */
        @Override
        public void injectReceiver(BluetoothScanBroadcastReceiver receiver) {
            injectBluetoothScanBroadcastReceiver2(receiver);
        }

        /**
         * Returns a new builder on each call. Every retained component that it builds gets its own
         * lifecycle provider.
         */
        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedComponentBuilder(appImpl);
        }

        /**
         * Delegates to the helper that sets the background location trigger of id 65.
         */
        @Override
        public void injectReceiver(LocationUpdatesBroadcastReceiver receiver) {
            injectLocationUpdatesBroadcastReceiver2(receiver);
        }

        /**
         * Both wear-reminder receivers get the same cached WearReminderHandler (id 108) through a
         * plain setter. No helper injector class is involved.
         */
        @Override
        public void injectReceiver(com.mirodor.app.handlers.wearreminder.WearReminderAlarmReceiver receiver) {
            receiver.setWearReminderHandler(wearReminderHandler.get());
        }

        @Override
        public void injectReceiver(com.mirodor.app.handlers.wearreminder.WearNotificationBroadcastReceiver receiver) {
            receiver.setWearReminderHandler(wearReminderHandler.get());
        }

        /**
         * Holds nothing but the root and an id. get() builds a new object on every call, so
         * caching comes only from the DoubleCheck or SingleCheck wrapper that the initialize
         * passes put around it.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl appImpl;
            private final int id;

            /**
             * Stores the id without checking it. An unknown id shows up only when get() runs and
             * throws AssertionError.
             */
            SwitchingProvider(AppComponentImpl appImpl, int id) {
                this.appImpl = appImpl;
                this.id = id;
            }

            // Ids 0 to 99.
            private T get0() {
                switch (id) {
                    // Both SharedPreferences arguments have the same type. sharedPreferences (id
                    // 2, from AppModule.getDefaultPrefs) must come before secondarySharedPreferences (id 3, from
                    // AppModule.getFollowMePrefs). Swapping them compiles but hands each store to the wrong parameter.
                    case 0:
                        // The context comes from provideContext on every build, with no provider.
                        // The three other arguments are cached, so every AppPreferences reader
                        // shares the same Moshi and preference stores.
                        return (T) new app.settings.AppPreferences(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (com.squareup.moshi.Moshi) appImpl.moshi.get(),
                                (SharedPreferences) appImpl.sharedPreferences.get(), (SharedPreferences) appImpl.secondarySharedPreferences.get());
                    case 1:
                        // Moshi comes from a static factory over repositoryModule. The moshi
                        // wrapper caches it, so every JSON reader shares one instance.
                        return (T) app.di.MoshiFactory.get(appImpl.repositoryModule);
                    case 2:
                        // Default preferences through SharedPreferencesFactory. Id 33 makes the
                        // same call under a separate cached provider.
                        return (T) app.di.SharedPreferencesFactory.get(appImpl.repositoryModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 3:
                        // The second preferences store, from getFollowMePrefs. Only id 0 reads it,
                        // as its fourth argument.
                        return (T) appImpl.repositoryModule.getFollowMePrefs(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    // Three arguments have type app.analytics2.AnalyticsTracker. Their order is eventTrackerA (id 5),
                    // eventTrackerB (id 7), then analyticsHelper (id 8). pushTokenStore is passed
                    // as dagger.internal.DoubleCheck.lazy(...) rather than with get().
                    case 4:
                        return (T) appImpl.appModule.provideAnalyticsHandler((app.analytics2.AnalyticsTracker) appImpl.eventTrackerA.get(), (app.analytics2.AnalyticsTracker) appImpl.eventTrackerB.get(),
                                (app.analytics2.AnalyticsTracker) appImpl.analyticsHelper.get(), dagger.internal.DoubleCheck.lazy(appImpl.pushTokenStore),
                                (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 5:
                        // Wraps the FirebaseApp of id 6, so building this tracker first runs
                        // provideFirebaseInitializer.
                        return (T) new app.analytics2.FirebaseAnalyticsTracker((com.google.firebase.FirebaseApp) appImpl.firebaseInitializer.get());
                    // The two accessors provideContext and provideApplication are both passed here. They are not
                    // interchangeable, so a case that uses one of them should keep using that one.
                    case 6:
                        return (T) appImpl.appModule.provideFirebaseInitializer(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule));
                    case 7:
                        // Has no dependencies. This logging tracker fills the second
                        // AnalyticsTracker slot of id 4.
                        return (T) new app.analytics2.LogTracker();
                    case 8:
                        // Takes FirebaseAnalytics (id 9) first and FirebaseCrashlytics (id 10)
                        // second. The two have different types, so the order is checked.
                        return (T) new app.analytics2.CrashlyticsTracker((FirebaseAnalytics) appImpl.firebaseAnalytics.get(),
                                (com.google.firebase.crashlytics.FirebaseCrashlytics) appImpl.firebaseCrashlytics.get());
                    case 9:
                        // FirebaseAnalytics is obtained from appModule with the context. Only the
                        // CrashlyticsTracker of id 8 reads it.
                        return (T) appImpl.appModule.provideFirebaseAnalytics(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 10:
                        // Takes no graph arguments, so building it does not request the
                        // FirebaseApp of id 6 first.
                        return (T) appImpl.appModule.provideFirebaseCrashlytics();
                    case 11:
                        // Needs only the Application. Id 4 receives it as a Lazy, and id 20
                        // fetches it with get().
                        return (T) new messaging.BrazeMessenger(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule));
                    case 12:
                        // FeatureFlagHandlerFactory builds the handler over databaseModule and the
                        // FlagRepository of id 13.
                        return (T) app.di.FeatureFlagHandlerFactory.get(appImpl.databaseModule, (app.flags.FlagRepository) appImpl.consentManager.get());
                    case 13:
                        // FlagPreferences comes first and RemoteConfigFlagSource second. The types
                        // differ, so a swap would not compile.
                        return (T) new app.flags.FlagRepository((app.flags.FlagPreferences) appImpl.consentStore.get(), (app.flags.RemoteConfigFlagSource) appImpl.consentState.get());
                    case 14:
                        // Wraps the flag SharedPreferences of id 15.
                        return (T) new app.flags.FlagPreferences((SharedPreferences) appImpl.consentPreferences.get());
                    case 15:
                        // getFlagPrefs gives the flag store a SharedPreferences separate from ids
                        // 2, 3 and 33.
                        return (T) appImpl.repositoryModule.getFlagPrefs(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 16:
                        // No-argument constructor, with nothing from the graph.
                        return (T) new app.flags.RemoteConfigFlagSource();
                    case 17:
                        // Takes the Application and the default scope of id 18. The result is
                        // installed into the application object and shared by the BLE, Wi-Fi and
                        // worker code.
                        return (T) new app.nav.directions.ForegroundTracker(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    // The three dispatchers (ids 18, 78 and 80) all come from networkModule, are
                    // all built from profileRepository, and all have type kotlinx.coroutines.CoroutineScope. Which field a
                    // consumer reads therefore cannot be checked by the compiler.
                    case 18:
                        return (T) app.di.DefaultScopeFactory.get(appImpl.networkModule, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    case 19:
                        // The DispatcherProvider comes from featureModule with no other argument.
                        // It sits at the bottom of almost every chain in this switch.
                        return (T) app.di.DispatcherProviderFactory.get(appImpl.featureModule);
                    // wifiSetupManager is the only argument here that is passed as dagger.internal.DoubleCheck.lazy(...)
                    // and not fetched with get(). The chain from id 21 leads back to this object:
                    // 21 needs deviceManager (29), and 29 asks for authenticationManager. Other
                    // paths do the same, such as 21 → 63 → 68 → 45 → 29. Changing this argument to
                    // a plain get() would need id 20 while id 20 is still being built.
                    case 20:
                        return (T) new messaging.PushRouter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (messaging.BrazeMessenger) appImpl.pushTokenStore.get(), dagger.internal.DoubleCheck.lazy(appImpl.wifiSetupManager));
                    // Sits on the authenticationManager cycle through deviceManager and
                    // locationTriggerManager. Id 20 reaches it only through DoubleCheck.lazy. All 16 of
                    // its own arguments are fetched with get().
                    case 21:
                        return (T) new app.messaging.JioPushNotificationHandler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule), (app.repository.UserSettingsRepository) appImpl.chargeRepository.get(),
                                (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(),
                                (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.auth.NotificationHelper) appImpl.trackingRepository.get(),
                                (app.repository.CareTeamRepository) appImpl.careTeamRepository.get(), (app.location.LocationManager2) appImpl.locationTriggerManager.get(),
                                (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(),
                                (app.settings.AppPreferences) appImpl.sessionStore.get(), (app.repository.RemoteAlertRepository) appImpl.bleDeviceRepository.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get());
                    case 22:
                        // Five DAOs from the cached database plus deviceManager, DeviceApi, the
                        // dispatchers and the scope. Building user settings therefore also builds
                        // the account repository and the HTTP stack.
                        return (T) new app.repository.UserSettingsRepositoryImpl((app.config.dao.RecordDao) appImpl.locationRepository.get(), (app.config.dao.SupplementalNotificationDao) appImpl.memberRepository.get(),
                                (app.config.dao.EventDao) appImpl.careTeamStore.get(), (app.config.dao.BatteryNotificationDao) appImpl.deviceStatusDao.get(),
                                (app.config.dao.NotificationSoundDao) appImpl.subscriptionRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(),
                                (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 23:
                        // provideNoteDao returns the RecordDao stored in locationRepository. Ids
                        // 22 and 70 share that DAO.
                        return (T) appImpl.roomModule.provideNoteDao((AppDatabase) appImpl.appDatabase.get());
                    case 24:
                        // AppDatabaseFactory builds the database from roomModule and the context.
                        // Every DAO case reads the cached result, so the database object is built
                        // once.
                        return (T) app.di.AppDatabaseFactory.get(appImpl.roomModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 25:
                        // SupplementalNotificationDao from provideDeviceDao. Only id 22 reads it.
                        return (T) appImpl.roomModule.provideDeviceDao((AppDatabase) appImpl.appDatabase.get());
                    case 26:
                        // EventDao from provideTrackerDao. Only id 22 reads it.
                        return (T) appImpl.roomModule.provideTrackerDao((AppDatabase) appImpl.appDatabase.get());
                    case 27:
                        // BatteryNotificationDao from provideRecordDao. Only id 22 reads it.
                        return (T) appImpl.roomModule.provideRecordDao((AppDatabase) appImpl.appDatabase.get());
                    case 28:
                        // NotificationSoundDao from provideSettingsDao. Only id 22 reads it.
                        return (T) appImpl.roomModule.provideSettingsDao((AppDatabase) appImpl.appDatabase.get());
                    case 29:
                        // Reads the PushRouter through the delegate that pass B binds. Tracing the
                        // chain: 29 needs DeviceApi (31), which builds 32 and 34, and 34 builds 39
                        // and 42. Those build 20, and 20 takes 21 only lazily, so the chain never
                        // returns to 29.
                        return (T) app.di.UserAccountRepositoryFactory.get(appImpl.authModule, (app.config.dao.UserAccountDao) appImpl.deviceInfoRepository.get(),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get(), (messaging.PushRouter) appImpl.authenticationManager.get(),
                                (app.auth2.DeviceApi) appImpl.baseRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(),
                                (app.settings.AppPreferences) appImpl.sessionStore.get(), (app.auth.BugReportingHandler) appImpl.permissionChecker.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    case 30:
                        // UserAccountDao from provideUserAccountDao. The account repository of id
                        // 29 is its only reader.
                        return (T) appImpl.roomModule.provideUserAccountDao((AppDatabase) appImpl.appDatabase.get());
                    case 31:
                        // The DeviceApi is created by retrofitProvidersModule from the cached
                        // Retrofit, so every repository that takes DeviceApi shares one service
                        // object.
                        return (T) appImpl.retrofitProvidersModule.provideJioApiService((Retrofit) appImpl.retrofit.get());
                    // settingsPreferences (id 33, from AppModule.getDefaultPrefs) is a different SharedPreferences
                    // field from ids 2, 3 and 15, even though the type is the same.
                    case 32:
                        return (T) appImpl.retrofitProvidersModule.provideRetrofit((SharedPreferences) appImpl.settingsPreferences.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get(), (okhttp3.OkHttpClient) appImpl.httpClient.get());
                    case 33:
                        // Same factory call as id 2, but a separate cached provider. Only Retrofit
                        // (id 32) reads it.
                        return (T) app.di.SharedPreferencesFactory.get(appImpl.repositoryModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    // provideLoggingInterceptor is called directly here and not through a provider, so its result is
                    // made again each time id 34 is built. The four okhttp3.Interceptor arguments all have the
                    // same type, so their order (auth, static, response, status) is not checked by
                    // the compiler. Ids 39 and 42 both call authenticationManager.get(), so
                    // building the HTTP client also needs the authentication manager.
                    case 34:
                        return (T) appImpl.retrofitProvidersModule.provideOkHttpClient(appImpl.retrofitProvidersModule.provideLoggingInterceptor(),
                                (okhttp3.Interceptor) appImpl.authInterceptor.get(), (okhttp3.Interceptor) appImpl.staticInterceptor.get(),
                                (okhttp3.Interceptor) appImpl.responseInterceptor.get(), (okhttp3.Interceptor) appImpl.statusInterceptor.get(),
                                (app.auth2.HeaderInterceptor) appImpl.eventSender.get(), (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get());
                    // The only interceptor built from userAccessRepository and firebaseAuth. It
                    // fills the first okhttp3.Interceptor slot of id 34.
                    case 35:
                        return (T) appImpl.retrofitProvidersModule.provideMockDarwinInterceptor((app.auth2.TokenModel) appImpl.userAccessRepository.get(),
                                (FirebaseAuth) appImpl.firebaseAuth.get());
                    case 36:
                        // TokenModel from provideTokenModel with no arguments. The interceptors of
                        // ids 35 and 43 share it.
                        return (T) appImpl.retrofitProvidersModule.provideTokenModel();
                    case 37:
                        // FirebaseAuth from a static factory over fileModule. Interceptors, both
                        // auth handlers, view models and fragments share the cached instance.
                        return (T) app.di.FirebaseAuthFactory.get(appImpl.fileModule);
                    case 38:
                        // The retry interceptor needs no graph values. It fills the second of the
                        // four same-typed interceptor slots of id 34.
                        return (T) appImpl.retrofitProvidersModule.provideRetryInterceptor();
                    case 39:
                        // Fills the third interceptor slot of id 34. It reads the
                        // developer-options storage (40) and the PushRouter, so building the HTTP
                        // client builds both of them.
                        return (T) appImpl.retrofitProvidersModule.provideMockInterceptor((com.squareup.moshi.Moshi) appImpl.moshi.get(),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (messaging.PushRouter) appImpl.authenticationManager.get());
                    case 40:
                        // The developer-options storage is built over the PreferenceStore of id
                        // 41, the dispatchers and the default scope.
                        return (T) new devoptions.storage.DeveloperOptionsStorageImpl((devoptions.storage.PreferenceStore) appImpl.alertStore.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 41:
                        // SharedPreferenceStore needs only the context. alertStoreProvider keeps
                        // the unwrapped provider for it.
                        return (T) new devoptions.storage.SharedPreferenceStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    // Takes the same dependencies as id 39 plus coroutineDispatcher. Its result
                    // fills the last okhttp3.Interceptor slot of id 34.
                    case 42:
                        return (T) appImpl.retrofitProvidersModule.provideDarwinMockInterceptor((com.squareup.moshi.Moshi) appImpl.moshi.get(),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(),
                                (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (messaging.PushRouter) appImpl.authenticationManager.get());
                    // Built from firebaseAuth and userAccessRepository, as id 35 is, plus
                    // sessionStore and a dispatcher. It becomes the app.auth2.HeaderInterceptor argument of id 34.
                    case 43:
                        return (T) appImpl.retrofitProvidersModule.provideHeaderInterceptor((app.auth2.TokenModel) appImpl.userAccessRepository.get(),
                                (app.settings.AppPreferences) appImpl.sessionStore.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (FirebaseAuth) appImpl.firebaseAuth.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 44:
                        // Takes the context, the Application, the default scope and the
                        // dispatchers. It is given to id 29, JioMainActivity and SettingsFragment.
                        return (T) new app.auth.InstabugBugReportingHandler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    case 45:
                        // TrackingDevicesDataSource reads deviceManager and deviceRepository.
                        // JioBluetoothManager (68) depends on it, which gives the path 68 → 45 →
                        // 29 that leads to the PushRouter.
                        return (T) new app.datasource.TrackingDevicesDataSource((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.repository2.DeviceLocationRepository) appImpl.wifiRepository.get(),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule),
                                (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get());
                    case 46:
                        // The DeviceLocationRepository takes the AppDatabase directly rather than
                        // a DAO, plus the dispatchers and the scope.
                        return (T) new app.repository2.DeviceLocationRepository((dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (AppDatabase) appImpl.appDatabase.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 47:
                        // LocationProvider needs only the context, so building it never pulls in
                        // the rest of the graph.
                        return (T) new app.location2.LocationProvider(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 48:
                        // RefreshTimeoutHandlerImpl needs only the default scope.
                        return (T) new app.auth.RefreshTimeoutHandlerImpl((kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 49:
                        // TrackingDeviceRepositoryImpl reads DeviceApi, the TrackingDeviceDao of
                        // id 50, the dispatchers, NotificationHelper and the scope, so its first
                        // build also builds the HTTP stack.
                        return (T) new app.repository.TrackingDeviceRepositoryImpl((app.auth2.DeviceApi) appImpl.baseRepository.get(), (app.config.dao.TrackingDeviceDao) appImpl.mapsRepository.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.auth.NotificationHelper) appImpl.trackingRepository.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 50:
                        // provideZoneDao returns the TrackingDeviceDao that id 49 reads.
                        return (T) appImpl.roomModule.provideZoneDao((AppDatabase) appImpl.appDatabase.get());
                    case 51:
                        // NotificationHelper needs only the context.
                        return (T) new app.auth.NotificationHelper(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 52:
                        // PerformanceTracerImpl reads FirebasePerformance (53) and the analytics
                        // handler (4).
                        return (T) new app.trace.PerformanceTracerImpl((com.google.firebase.perf.FirebasePerformance) appImpl.remoteConfig.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    case 53:
                        // CrashReporterFactory over analyticsModule yields the FirebasePerformance
                        // instance that the remoteConfig field holds.
                        return (T) app.di.CrashReporterFactory.get(appImpl.analyticsModule);
                    case 54:
                        // Builds app.remotelogging.RemoteLogger. BluetoothScanJobService casts the
                        // cached value to RemoteLogger, and that cast holds because this case
                        // builds that class.
                        return (T) new app.remotelogging.RemoteLogger((app.repository.RemoteLogRepository) appImpl.galriVikSource.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 55:
                        // RemoteLoggingRepositoryImpl reads DeviceApi, the RemoteLoggingDao of id
                        // 56, the dispatchers and the scope.
                        return (T) new app.repository.RemoteLoggingRepositoryImpl((app.auth2.DeviceApi) appImpl.baseRepository.get(), (app.config.dao.RemoteLoggingDao) appImpl.geoRepository.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 56:
                        // provideHistoryDao returns the RemoteLoggingDao that id 55 reads.
                        return (T) appImpl.roomModule.provideHistoryDao((AppDatabase) appImpl.appDatabase.get());
                    case 57:
                        // GalriVikRepositoryImpl is the object behind the TrustedPlaceRepository
                        // type. It reads DeviceApi, the DAO of id 58, the reminder repository of
                        // id 59, the dispatchers, the scope and the LocationProvider.
                        return (T) new app.repository.GalriVikRepositoryImpl((app.auth2.DeviceApi) appImpl.baseRepository.get(), (app.config.dao.TrustedPlaceDao) appImpl.commuteDao.get(),
                                (app.repository.ReminderRepository) appImpl.commuteRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (app.location2.LocationProvider) appImpl.galriVikRepository.get());
                    case 58:
                        // provideEventDao returns the TrustedPlaceDao that id 57 reads.
                        return (T) appImpl.roomModule.provideEventDao((AppDatabase) appImpl.appDatabase.get());
                    case 59:
                        // WifiCredentialRepositoryImpl is the object behind the ReminderRepository
                        // type. It reads the WifiCredentialDao of id 60.
                        return (T) new app.repository.WifiCredentialRepositoryImpl((app.config.dao.WifiCredentialDao) appImpl.emergencyContactRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 60:
                        // provideProfileDao returns the WifiCredentialDao that id 59 reads.
                        return (T) appImpl.roomModule.provideProfileDao((AppDatabase) appImpl.appDatabase.get());
                    case 61:
                        // CareTeamRepositoryImpl reads DeviceApi, the TrackerDao of id 62, the
                        // scope and the dispatchers.
                        return (T) new app.repository.CareTeamRepositoryImpl((app.auth2.DeviceApi) appImpl.baseRepository.get(), (app.config.dao.TrackerDao) appImpl.ownerDao.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    case 62:
                        // provideLocationDao returns the TrackerDao that id 61 reads.
                        return (T) appImpl.roomModule.provideLocationDao((AppDatabase) appImpl.appDatabase.get());
                    // Two arguments share the type
                    // com.mirodor.app.backservices.location.triggers.LocationTrigger, and two share kotlinx.coroutines.CoroutineScope.
                    // Swapping either pair would still compile. The order must stay
                    // geofenceRepository then locationTriggers, and triggerDispatcher (id 80) then
                    // coroutineDispatcher (id 18).
                    case 63:
                        return (T) new app.location.LocationManager2((com.mirodor.app.backservices.LocationPublisher) appImpl.locationTriggerRepo.get(),
                                (com.mirodor.app.backservices.location.triggers.LocationTrigger) appImpl.geofenceRepository.get(),
                                (com.mirodor.app.backservices.location.triggers.LocationTrigger) appImpl.locationTriggers.get(),
                                (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (kotlinx.coroutines.CoroutineScope) appImpl.triggerDispatcher.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule),
                                (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(), (app.remotelogging.RemoteLogging) appImpl.wifiTrustedStore.get(),
                                (app.trace.PerformanceTracer) appImpl.locationHistoryStore.get());
                    // There are three FusedLocationProviderClient fields, each from a different
                    // workModule method: ForTrigger is id 66 via provideFusedLocationClient, ForState is id 75 via provideFusedLocationClientC,
                    // and ForMap is id 97 via provideFusedLocationClientB. This case takes ForState, id 65 takes
                    // ForTrigger, and both map handlers take ForMap. The three have the same type,
                    // so a swap between them compiles silently.
                    case 64:
                        return (T) new com.mirodor.app.backservices.LocationPublisher(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (app.repository.UserAccountRepository) appImpl.deviceManager.get(),
                                (com.mirodor.app.backservices.location.triggers.LocationTrigger) appImpl.locationTriggers.get(),
                                (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.remotelogging.RemoteLogging) appImpl.wifiTrustedStore.get(),
                                (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(),
                                (app.settings.AppPreferences) appImpl.sessionStore.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(),
                                (FusedLocationProviderClient) appImpl.fusedLocationClientForState.get(),
                                (SettingsClient) appImpl.settingsClient.get(), (LocationManager) appImpl.locationManager.get(),
                                (app.trace.PerformanceTracer) appImpl.locationHistoryStore.get());
                    case 65:
                        // The background trigger reads RemoteLogging, the default scope, the
                        // ForTrigger location client (66) and the SettingsClient shared with id
                        // 64.
                        return (T) new com.mirodor.app.backservices.location.triggers.BackgroundLocationUpdatesLocationTrigger(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule),
                                (app.remotelogging.RemoteLogging) appImpl.wifiTrustedStore.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(),
                                (FusedLocationProviderClient) appImpl.fusedLocationClientForTrigger.get(),
                                (SettingsClient) appImpl.settingsClient.get());
                    case 66:
                        // provideFusedLocationClient is reached through a static factory over
                        // workModule with the context. Only id 65 reads the result.
                        return (T) app.di.FusedLocationClientFactory.get(appImpl.workModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 67:
                        // SettingsClient is built from workModule and the context.
                        // LocationPublisher and the background trigger share it.
                        return (T) app.di.SettingsClientFactory.get(appImpl.workModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 68:
                        // Reads nineteen providers plus the context, so its first build creates
                        // most of the device, Wi-Fi, settings and HTTP graph. Receivers, services,
                        // workers and many view models then share the one cached manager.
                        return (T) new JioBluetoothManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule),
                                (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(),
                                (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.NotificationHelper) appImpl.trackingRepository.get(),
                                (app.remotelogging.RemoteLogging) appImpl.wifiTrustedStore.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(),
                                (app.wifi.BitWifiManager) appImpl.bleRepository.get(), (app.repository.UserSettingsRepository) appImpl.chargeRepository.get(),
                                (app.repository.SosSettingsRepository) appImpl.deviceStatusRepo.get(), (com.mirodor.app.backservices.ble.BleNightModeManager) appImpl.bleScanner.get(),
                                (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(),
                                (com.mirodor.app.backservices.ble.scanner.BleScanner) appImpl.bleScannerRepo.get(),
                                (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(),
                                (app.trace.PerformanceTracer) appImpl.locationHistoryStore.get(), (app.repository.MemberRepository) appImpl.wifiStatusSource.get());
                    case 69:
                        // BitWifiManagerImpl reads ten values, including the trusted-place,
                        // reminder, device and account repositories. It does not read
                        // JioBluetoothManager, which reads it.
                        return (T) new app.wifi.BitWifiManagerImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (app.auth.NotificationHelper) appImpl.trackingRepository.get(),
                                (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.repository.ReminderRepository) appImpl.commuteRepository.get(),
                                (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(),
                                (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 70:
                        // SOSMsgMeSettingsRepositoryImpl is the object behind
                        // SosSettingsRepository. It shares the RecordDao of id 23 with id 22.
                        return (T) new app.repository.SOSMsgMeSettingsRepositoryImpl((app.auth2.DeviceApi) appImpl.baseRepository.get(), (app.config.dao.RecordDao) appImpl.locationRepository.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    case 71:
                        // TrackingStoreFactory over uiModule builds the BleNightModeManager from
                        // AppPreferences, the context, the ForegroundTracker and the scope.
                        return (T) app.di.TrackingStoreFactory.get(appImpl.uiModule, (app.settings.AppPreferences) appImpl.sessionStore.get(),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 72:
                        // BleScannerFactory over uiModule builds the scanner from the
                        // ForegroundTracker, the context, the account and device repositories, the
                        // developer-options storage and the scope.
                        return (T) app.di.BleScannerFactory.get(appImpl.uiModule, (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (app.repository.UserAccountRepository) appImpl.deviceManager.get(),
                                (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 73:
                        // BitDebugDataRepositoryImpl, the object behind MemberRepository, reads
                        // only the AccountLinkDao of id 74.
                        return (T) new app.repository.BitDebugDataRepositoryImpl((app.config.dao.AccountLinkDao) appImpl.companyRepository.get());
                    case 74:
                        // provideSessionDao returns the AccountLinkDao that id 73 reads.
                        return (T) appImpl.roomModule.provideSessionDao((AppDatabase) appImpl.appDatabase.get());
                    case 75:
                        // The ForState location client comes from FusedLocationClientCFactory.
                        // Only LocationPublisher reads it.
                        return (T) app.di.FusedLocationClientCFactory.get(appImpl.workModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 76:
                        // The platform LocationManager is built from workModule and the context.
                        // Only LocationPublisher reads it.
                        return (T) app.di.LocationManagerFactory.get(appImpl.workModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    // Takes geofenceDispatcher (id 78) rather than coroutineDispatcher. Both have
                    // type kotlinx.coroutines.CoroutineScope, so the compiler would not catch a mix-up.
                    case 77:
                        return (T) new com.mirodor.app.backservices.location.triggers.GeofenceLocationTrigger((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(),
                                dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (kotlinx.coroutines.CoroutineScope) appImpl.geofenceDispatcher.get(),
                                (GeofencingClient) appImpl.geofencingClient.get());
                    case 78:
                        // The IO scope is built from the DispatcherProvider. Only the geofence
                        // trigger reads it.
                        return (T) app.di.IoScopeFactory.get(appImpl.networkModule, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    case 79:
                        // GeofencingClient is built from workModule and the context. Only the
                        // geofence trigger reads it.
                        return (T) app.di.GeofencingClientFactory.get(appImpl.workModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 80:
                        // The main scope is built from the DispatcherProvider. It becomes the
                        // first of the two CoroutineScope arguments of LocationManager2.
                        return (T) app.di.MainScopeFactory.get(appImpl.networkModule, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    case 81:
                        // NetworkAvailabilityHandlerFlow reads the context and the default scope.
                        // It is the NetworkAvailabilityHandler shared by id 63, id 94 and several
                        // view models.
                        return (T) new app.auth.NetworkAvailabilityHandlerFlow(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 82:
                        // RemoteStateRepositoryImpl is the object behind RemoteAlertRepository. It
                        // reads the scope and DeviceApi.
                        return (T) new app.repository.RemoteStateRepositoryImpl((kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get());
                    case 83:
                        // ShortcutHandlerImpl takes the Application rather than the context,
                        // together with deviceRepository, the dispatchers and the scope.
                        return (T) new app.auth.ShortcutHandlerImpl((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 84:
                        // The in-app message display reads deviceManager, the cached SurveyHandler
                        // (85), the analytics handler and the scope.
                        return (T) new com.mirodor.app.ui.InAppMessageDisplayImpl((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (SurveyHandler) appImpl.surveyHandler.get(),
                                (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 85:
                        // SurveyHandlerImpl reads AppPreferences, the feature flags, Moshi and the
                        // analytics handler.
                        return (T) new com.mirodor.app.handlers.SurveyHandlerImpl((app.settings.AppPreferences) appImpl.sessionStore.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (com.squareup.moshi.Moshi) appImpl.moshi.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    case 86:
                        // Anonymous WorkerAssistedFactory whose create() builds a new
                        // BluetoothWorker on each call. WorkManager's context and parameters come
                        // first, followed by seven cached root objects fetched at that moment.
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public BluetoothWorker create(Context context, WorkerParameters parameters) {
                                return new BluetoothWorker(context, parameters, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(),
                                        (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(),
                                        (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(), (com.mirodor.app.backservices.ble.BleNightModeManager) appImpl.bleScanner.get(),
                                        (app.repository.UserAccountRepository) appImpl.deviceManager.get(),
                                        (com.mirodor.app.backservices.ble.scanner.BleScanner) appImpl.bleScannerRepo.get());
                            }
                        };
                    case 87:
                        // create() builds a NotifyDisconnectWorker from DeviceApi and
                        // TrackingDevicesDataSource. Both are cached, so every such worker shares
                        // them.
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public NotifyDisconnectWorker create(Context context, WorkerParameters parameters) {
                                return new NotifyDisconnectWorker(context, parameters, (app.auth2.DeviceApi) appImpl.baseRepository.get(),
                                        (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get());
                            }
                        };
                    case 88:
                        // create() passes the background trigger of id 65 as the worker's
                        // LocationTrigger, not the geofence trigger of id 77, which has the same
                        // type.
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public NotifyWatcherStateWorker create(Context context, WorkerParameters parameters) {
                                return new NotifyWatcherStateWorker(context, parameters,
                                        (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(),
                                        (com.mirodor.app.backservices.location.triggers.LocationTrigger) appImpl.locationTriggers.get());
                            }
                        };
                    case 89:
                        // create() passes five cached values, among them LocationProvider (47) and
                        // AppPreferences (0), after WorkManager's arguments.
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public PublishLocationWorker create(Context context, WorkerParameters parameters) {
                                return new PublishLocationWorker(context, parameters, (app.auth2.DeviceApi) appImpl.baseRepository.get(),
                                        (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(),
                                        (app.location2.LocationProvider) appImpl.galriVikRepository.get(), (app.settings.AppPreferences) appImpl.sessionStore.get());
                            }
                        };
                    case 90:
                        // create() needs only the trusted-place repository (id 57).
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public GalriVikWorker create(Context context, WorkerParameters parameters) {
                                return new GalriVikWorker(context, parameters, (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get());
                            }
                        };
                    case 91:
                        // create() passes AppPreferences, deviceRepository and the analytics
                        // handler.
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public UpdateUserPropertiesWorker create(Context context, WorkerParameters parameters) {
                                return new UpdateUserPropertiesWorker(context, parameters, (app.settings.AppPreferences) appImpl.sessionStore.get(),
                                        (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                            }
                        };
                    case 92:
                        // DeeplinkRouter takes the Application and the cached PendingDeeplinkStore
                        // of id 93.
                        return (T) new app.deeplink.DeeplinkRouter(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule), (app.deeplink.PendingDeeplinkStore) appImpl.notificationBuilder.get());
                    case 93:
                        // PendingDeeplinkStore needs only the Application.
                        return (T) new app.deeplink.PendingDeeplinkStore(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule));
                    // This argument list is the same as createAuthRepository() in content and
                    // order, 19 arguments in all. A change to the app.auth.AuthenticationHandlerImpl constructor has to be
                    // made in both places, or the two instances will be built differently.
                    case 94:
                        return (T) new app.auth.AuthenticationHandlerImpl((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(),
                                (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(),
                                (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get(),
                                (AppDatabase) appImpl.appDatabase.get(), (messaging.PushRouter) appImpl.authenticationManager.get(),
                                (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (SharedPreferences) appImpl.sharedPreferences.get(),
                                (app.settings.AppPreferences) appImpl.sessionStore.get(), (app.auth.ShortcutHandler) appImpl.homeSensorRepository.get(),
                                (app.repository.RemoteAlertRepository) appImpl.bleDeviceRepository.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(),
                                (app.deeplink.DeeplinkRouter) appImpl.notificationHelper.get());
                    case 95:
                        // No arguments. Only the DoubleCheck wrapper makes readers share one
                        // environment object.
                        return (T) new config.JioEnvironmentImpl();
                    case 96:
                        // HelpLauncherImpl reads the feature flags, the Application and the
                        // analytics handler. Its provider is wrapped twice, but one instance
                        // results.
                        return (T) new messaging.HelpLauncherImpl((featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory.provideApplication(appImpl.applicationContextModule),
                                (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    // Takes fusedLocationClientForMap from provideFusedLocationClientB. Both MyLocationHandler and
                    // MyLocationHandlerOneMap read this field.
                    case 97:
                        return (T) app.di.FusedLocationClientBFactory.get(appImpl.workModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 98:
                        // LocalStoreFactory over repositoryModule yields the ResourceProvider that
                        // view models use for strings and resources.
                        return (T) app.di.LocalStoreFactory.get(appImpl.repositoryModule, dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 99:
                        // PlannedTripRepositoryImpl reads the PlannedTripDao of id 100 and
                        // DeviceApi.
                        return (T) new app.repository.PlannedTripRepositoryImpl((app.config.dao.PlannedTripDao) appImpl.geoCodeRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get());
                    default:
                        // Reached by ids that get0 does not list, including negative ones: -5 /
                        // 100 is 0 in Java, so get() sends id -5 to get0, which throws
                        // AssertionError(-5) here.
                        throw new AssertionError(id);
                }
            }

            // Ids 100 and above.
            private T get1() {
                // Only ids 100 to 108 exist. Adding id 109 or higher means adding a case here, as
                // long as the id stays below 200.
                switch (id) {
                    case 100:
                        // provideFenceDao returns the PlannedTripDao that id 99 reads.
                        return (T) appImpl.roomModule.provideFenceDao((AppDatabase) appImpl.appDatabase.get());
                    case 101:
                        // DeviceActivityRepositoryImpl, the object behind
                        // DeviceSettingsRepository, reads the DAO of id 102, DeviceApi and
                        // deviceManager.
                        return (T) new app.repository.DeviceActivityRepositoryImpl((app.config.dao.DeviceActivityDao) appImpl.geoRecordRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(),
                                (app.repository.UserAccountRepository) appImpl.deviceManager.get());
                    case 102:
                        // provideGeofenceDao returns the DeviceActivityDao that id 101 reads.
                        return (T) appImpl.roomModule.provideGeofenceDao((AppDatabase) appImpl.appDatabase.get());
                    case 103:
                        // RingManagerImpl is the only root case that reads the JioEnvironment (id
                        // 95). It becomes exposureSourceA, the first AlertManager argument of both
                        // dashboard view models.
                        return (T) new app.alertmanager.RingManagerImpl((JioBluetoothManager) appImpl.jioBluetoothManager.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(),
                                (app.auth2.DeviceApi) appImpl.baseRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (config.JioEnvironment) appImpl.userInfoRepository.get(), (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.RemoteAlertRepository) appImpl.bleDeviceRepository.get());
                    case 104:
                        // BluetoothTracker takes the same kinds of dependencies as id 103 except
                        // the environment, in a different order. It becomes exposureSourceB.
                        return (T) new app.alertmanager.BluetoothTracker((JioBluetoothManager) appImpl.jioBluetoothManager.get(),
                                (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(),
                                (app.auth2.DeviceApi) appImpl.baseRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(),
                                (app.repository.RemoteAlertRepository) appImpl.bleDeviceRepository.get());
                    case 105:
                        // LocationHistoryRepositoryImpl reads the TrackingDao of id 106,
                        // DeviceApi, the dispatchers and the scope.
                        return (T) new app.repository.LocationHistoryRepositoryImpl((app.config.dao.TrackingDao) appImpl.devicePresence.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(),
                                (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    case 106:
                        // provideAlertDao returns the TrackingDao that id 105 reads.
                        return (T) appImpl.roomModule.provideAlertDao((AppDatabase) appImpl.appDatabase.get());
                    case 107:
                        // The WifiManager comes from workerModule with the context. WifiScanGate
                        // is its only reader.
                        return (T) appImpl.workerModule.provideWifiManager(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule));
                    case 108:
                        // WearReminderHandler reads the context and deviceRepository. The cached
                        // result is shared by receivers and a worker.
                        return (T) new wl.WearReminderHandler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule),
                                (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
                    case 109:
                        // create() builds a SupportChatWorker from deviceManager, Moshi and
                        // DeviceApi. get() routes id 109 here because 109 / 100 is 1.
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public com.mirodor.app.workers.SupportChatWorker create(Context context, WorkerParameters parameters) {
                                return new com.mirodor.app.workers.SupportChatWorker(context, parameters, (app.repository.UserAccountRepository) appImpl.deviceManager.get(),
                                        (com.squareup.moshi.Moshi) appImpl.moshi.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get());
                            }
                        };
                    case 110:
                        // create() passes the cached WearReminderHandler, the same object both
                        // wear-reminder receivers hold, and the feature flags.
                        return (T) new androidx.hilt.work.WorkerAssistedFactory() {
                            @Override
                            public com.mirodor.app.workers.InitialWearReminderWorker create(Context context, WorkerParameters parameters) {
                                return new com.mirodor.app.workers.InitialWearReminderWorker(context, parameters, (wl.WearReminderHandler) appImpl.wearReminderHandler.get(),
                                        (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
                            }
                        };
                    default:
                        // Ids from 100 to 199 that are not listed end here, e.g. id 150 throws
                        // AssertionError(150).
                        throw new AssertionError(id);
                }
            }

            @Override
            public T get() {
                // Integer division picks the switch. For example, id 86 gives group 0 and get0, id
                // 110 gives group 1 and get1, and id 250 gives group 2, which throws before either
                // switch runs.
                int group = id / 100;
                if (group != 0) {
                    if (group != 1) {
                        throw new AssertionError(id);
                    }
                    return get1();
                }
                return get0();
            }
        }
    }

    /**
     * Collects the Service for one service component. build() throws IllegalStateException if
     * service() was never called.
     */
    private static final class ServiceComponentBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        private ServiceComponentBuilder(AppComponentImpl appImpl) {
            this.appImpl = appImpl;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service fails here with NullPointerException.
            this.service = dagger.internal.Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public app.nav.directions.BaseService build() {
            // The requirement check runs before construction, so a ServiceComponentImpl never
            // exists without a service having been supplied.
            dagger.internal.Preconditions.checkBuilderRequirement(this.service, Service.class);
            return new ServiceComponentImpl(appImpl, service);
        }

        private final AppComponentImpl appImpl;

        private Service service;
    }

    /**
     * The service scope. It injects JioService and the three job services.
     */
    private static final class ServiceComponentImpl extends app.nav.directions.BaseService {
        /**
         * Delegates to the helper that sets two members through JioServiceDependencies.
         */
        @Override
        public void injectService(JioService jioService) {
            injectJioService2(jioService);
        }

        @Override
        public void injectJobService(com.mirodor.app.backservices.BluetoothScanJobService service) {
            // Fields are assigned directly, not through helper setters. The casts match what the
            // root cases build: AppPreferences from id 0 and RemoteLogger from id 54.
            service.sharedPrefsStorage = (app.settings.AppPreferences) appImpl.sessionStore.get();
            service.remoteLogger = (app.remotelogging.RemoteLogger) appImpl.wifiTrustedStore.get();
        }

        @Override
        public void injectJobService(com.mirodor.app.backservices.ble.BluetoothStateJobService service) {
            service.sharedPrefsStorage = (app.settings.AppPreferences) appImpl.sessionStore.get();
            // DataRepository is created new for each injected service and wraps the cached
            // TrackingDevicesDataSource, so services never share the wrapper.
            service.dataRepository = new repository.DataRepository((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get());
        }

        @Override
        public void injectJobService(com.mirodor.app.backservices.ble.NotifyWatcherStateJobService service) {
            service.jioBluetoothManager = (JioBluetoothManager) appImpl.jioBluetoothManager.get();
            // ServerRequestHandler is new for each service, around the one cached DeviceApi.
            service.mServerRequestHandler = new server.ServerRequestHandler((app.auth2.DeviceApi) appImpl.baseRepository.get());
            service.connectionStateSource = (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get();
            // Calls getLocationUpdatesHandler() on the cached LocationPublisher at injection time.
            // If the publisher has not been built yet, this builds the whole location graph first.
            service.locationUpdatesHandler = ((com.mirodor.app.backservices.LocationPublisher) appImpl.locationTriggerRepo.get()).getLocationUpdatesHandler();
        }

        private JioService injectJioService2(JioService instance) {
            // The helper receives the NotificationHelper (51) and then JioBluetoothManager (68).
            // The two types differ, so the order is checked.
            com.mirodor.app.backservices.JioServiceDependencies.setHelper(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            com.mirodor.app.backservices.JioServiceDependencies.setBluetoothManager(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            return instance;
        }

        private ServiceComponentImpl(AppComponentImpl appImpl, Service service) {
            this.serviceImpl = this;
            this.appImpl = appImpl;

        }

        private final ServiceComponentImpl serviceImpl;

        private final AppComponentImpl appImpl;
    }

    /**
     * Per-view-model component. It keeps one uncached provider per view model and two cached
     * helpers, and it answers Hilt's lookups by class. Each build() of its builder makes a new
     * component with its own helper caches.
     */
    private static final class ViewModelComponentImpl extends app.nav.directions.BaseMapScreen {
        /**
         * The map holds 64 entries. The view model SwitchingProvider has ids 0 to 65, which is 66
         * ids, but 31 and 32 build helpers rather than view models, so 66 - 2 = 64; the 55
         * passed first is the builder's starting size. Each key is the view model's fully qualified class name as a literal
         * string, so renaming a view model class does not update its key.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
            // A new map is built on every call. The raw (Map) cast converts the value type without
            // a check, so every value must be a view-model provider; the two helper providers must
            // never be added here.
            return (Map) dagger.internal.LazyClassKeyMap.of(dagger.internal.MapBuilder.<String, Object>newMapBuilder(55).put("com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel", accountRegistrationViewModel).put("com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel", activatingServiceViewModel).put("com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel", addCommuteAlertViewModel).put("com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel", addEmergencyContactViewModel).put("com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel", addSubscriptionWebViewViewModel).put("com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel", buyItNowViewModel).put("com.mirodor.app.ui.careteam.CareTeamManageViewModel", careTeamManageViewModel).put("com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel", chargeAlertViewModel).put("com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel", commuteAlertsManageViewModel).put("com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel", confirmInfoViewModel).put("com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel", coppaCompliancyViewModel).put("com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel", creditCardVerificationViewModel).put("com.mirodor.app.ui.device_activity.DeviceActivityViewModel", deviceActivityViewModel).put("com.mirodor.app.ui.location_timeline.DummyViewModel", dummyViewModel).put("com.mirodor.app.ui.account.EditAccountProfileViewModel", editAccountProfileViewModel).put("com.mirodor.app.ui.account.EditEmailViewModel", editEmailViewModel).put("com.mirodor.app.ui.account.EditKidProfilePicturesViewModel", editKidProfilePicturesViewModel).put("com.mirodor.app.ui.account.EditOtherProfileViewModel", editOtherProfileViewModel).put("com.mirodor.app.ui.account.EditPhoneNumberViewModel", editPhoneNumberViewModel).put("com.mirodor.app.ui.dashboard.EmergencyModeViewModel", emergencyModeViewModel).put("com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel", emergencyProfileViewModel).put("com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel", giftedViewModel).put("com.mirodor.app.ui.dashboard.HelpCenterWebViewViewModel", helpCenterWebViewViewModel).put("com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckViewModel", homeWifiHealthCheckViewModel).put("com.mirodor.app.ui.dashboard.JioDashboardViewModel", jioDashboardViewModel).put("com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel", mirodorOobeViewModel).put("com.mirodor.app.ui.account.MirodorProfileViewModel", mirodorProfileViewModel).put("com.mirodor.app.ui.livemode.LiveModeViewModel", liveModeViewModel).put("com.mirodor.app.ui.location_timeline.LocationHistoryViewModel", locationHistoryViewModel).put("com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel", messageMeViewModel).put("com.mirodor.app.ui.dashboard.OneMapDashboardViewModel", oneMapDashboardViewModel).put("com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyViewModel", orderTransferVerifyViewModel).put("com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel", orderTransferViewModel).put("com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel", otherProfileViewModel).put("com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel", petWearerProfileViewModel).put("com.mirodor.app.ui.galrivik.PlacesViewModel", placesViewModel).put("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel", scanBarcodeCameraViewModel).put("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel", scanBarcodeEntryViewModel).put("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel", scanBarcodeIntroViewModel).put("com.mirodor.app.ui.onboarding.login.SignInViewModel", signInViewModel).put("com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel", somethingWentWrongViewModel).put("com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel", supplementalNotificationViewModel).put("com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewViewModel", suspendCancelWebViewViewModel).put("com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel", trustedPlaceNotificationSettingsViewModel).put("com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsViewModel", trustedPlaceNotificationsViewModel).put("com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel", universalWearerProfileViewModel).put("com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel", upgradePlanViewModel).put("com.mirodor.app.ui.wifi_setup.WifiConnectViewModel", wifiConnectViewModel).put("com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel", wifiEnterPasswordViewModel).put("com.mirodor.app.ui.wifi_setup.WifiFenceIntroViewModel", wifiFenceIntroViewModel).put("com.mirodor.app.ui.wifi_setup.WifiFenceViewModel", wifiFenceViewModel).put("com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel", wifiIntroCheckViewModel).put("com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel", wifiSelectionViewModel).put("com.mirodor.app.ui.wifi_setup.WifiSharedViewModel", wifiSharedViewModel).put("com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel", wifiStartFragmentViewModel).put("com.mirodor.app.ui.reportissue.ReportIssueViewModel", reportIssueViewModel).put("com.mirodor.app.ui.wifi_setup.WifiIntroViewModel", wifiIntroViewModel).put("com.mirodor.app.ui.wifi_setup.WifiSetupViewModel", wifiSetupViewModel).put("com.mirodor.app.ui.wifi_setup.NoWifiNetworkViewModel", noWifiNetworkViewModel).put("com.mirodor.app.ui.galrivik.wifialert.WifiAlertViewModel", wifiAlertViewModel).put("com.mirodor.app.ui.notifications_settings.notification_sound.NotificationSoundSettingsViewModel", notificationSoundSettingsViewModel).put("com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel", kidProfileViewModel).put("com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileViewModel", petProfileViewModel).put("com.mirodor.app.ui.settings.EditKidProfileViewModel", editKidProfileViewModel).build());
        }

        /**
         * No view model here uses assisted injection, so the map is empty and immutable.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return java.util.Collections.emptyMap();
        }

        /**
         * Fields are assigned before initialize() because initialize reads appImpl,
         * activityRetainedImpl and viewModelImpl to construct each SwitchingProvider. Calling it
         * first would give every provider null parents.
         */
        private ViewModelComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, androidx.lifecycle.SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.viewModelImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.savedStateHandle = savedStateHandle;
            initialize(savedStateHandle, viewModelLifecycle);

        }

        /**
         * The view model providers are used without a wrapper. The two helpers, ids 31 and 32, are
         * wrapped in DoubleCheck.provider and kept per component. That makes them the same provider wherever
         * id 30 reads them inside this component.
         */
        private void initialize(androidx.lifecycle.SavedStateHandle savedStateHandle, dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.accountRegistrationViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 0);
            this.activatingServiceViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 1);
            this.addCommuteAlertViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 2);
            this.addEmergencyContactViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 3);
            this.addSubscriptionWebViewViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 4);
            this.buyItNowViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 5);
            this.careTeamManageViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 6);
            this.chargeAlertViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 7);
            this.commuteAlertsManageViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 8);
            this.confirmInfoViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 9);
            this.coppaCompliancyViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 10);
            this.creditCardVerificationViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 11);
            this.deviceActivityViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 12);
            this.dummyViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 13);
            this.editAccountProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 14);
            this.editEmailViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 15);
            this.editKidProfilePicturesViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 16);
            this.editOtherProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 17);
            this.editPhoneNumberViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 18);
            this.emergencyModeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 19);
            this.emergencyProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 20);
            this.giftedViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 21);
            this.helpCenterWebViewViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 22);
            this.homeWifiHealthCheckViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 23);
            this.jioDashboardViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 24);
            this.mirodorOobeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 25);
            this.mirodorProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 26);
            this.liveModeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 27);
            this.locationHistoryViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 28);
            this.messageMeViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 29);
            // Assigned before oneMapDashboardViewModel only by position. Id 30 reads these fields
            // through viewModelImpl when its get() runs, so the order of these lines does not
            // matter.
            this.myLocationHandlerOneMap = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 31));
            this.permissionsHelper = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 32));
            this.oneMapDashboardViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 30);
            this.orderTransferVerifyViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 33);
            this.orderTransferViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 34);
            this.otherProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 35);
            this.petWearerProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 36);
            this.placesViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 37);
            this.scanBarcodeCameraViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 38);
            this.scanBarcodeEntryViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 39);
            this.scanBarcodeIntroViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 40);
            this.signInViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 41);
            this.somethingWentWrongViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 42);
            this.supplementalNotificationViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 43);
            this.suspendCancelWebViewViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 44);
            this.trustedPlaceNotificationSettingsViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 45);
            this.trustedPlaceNotificationsViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 46);
            this.universalWearerProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 47);
            this.upgradePlanViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 48);
            this.wifiConnectViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 49);
            this.wifiEnterPasswordViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 50);
            this.wifiFenceIntroViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 51);
            this.wifiFenceViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 52);
            this.wifiIntroCheckViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 53);
            this.wifiSelectionViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 54);
            this.wifiSharedViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 55);
            this.wifiStartFragmentViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 56);
            this.reportIssueViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 57);
            this.wifiIntroViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 58);
            this.wifiSetupViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 59);
            this.noWifiNetworkViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 60);
            this.wifiAlertViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 61);
            this.notificationSoundSettingsViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 62);
            this.kidProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 63);
            this.petProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 64);
            this.editKidProfileViewModel = new SwitchingProvider<>(appImpl, activityRetainedImpl, viewModelImpl, 65);

        }

        /**
         * Uses the same id scheme as the root SwitchingProvider, limited to ids 0 to 65. It can
         * also reach this component's savedStateHandle and helper providers. Every get() returns a
         * new object.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    // Every case reads root singletons through appImpl, so view models share
                    // repositories with services, workers and fragments. Only the view model
                    // itself is new on each get().
                    case 0:  {
                        // com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel
                        return (T) new AccountRegistrationViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 1:  {
                        // com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel
                        return (T) new ActivatingServiceViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 2:  {
                        // com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel
                        return (T) new AddCommuteAlertViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.PlannedTripRepository) appImpl.geoStatusRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.location2.LocationProvider) appImpl.galriVikRepository.get(), (app.repository.CareTeamRepository) appImpl.careTeamRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 3:  {
                        // com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel
                        return (T) new AddEmergencyContactViewModel((app.repository.CareTeamRepository) appImpl.careTeamRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    }

                    // Reads authRepository, so this view model shares the cached
                    // AuthenticationHandlerImpl of id 94 with fragments.
                    case 4:  {
                        // com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel
                        return (T) new AddSubscriptionWebViewViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (app.auth.AuthHandler) appImpl.authRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
                    }

                    case 5:  {
                        // com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel
                        return (T) new BuyItNowViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get());
                    }

                    case 6:  {
                        // com.mirodor.app.ui.careteam.CareTeamManageViewModel
                        return (T) new CareTeamManageViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.CareTeamRepository) appImpl.careTeamRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 7:  {
                        // com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel
                        return (T) new ChargeAlertViewModel((app.repository.UserSettingsRepository) appImpl.chargeRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 8:  {
                        // com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel
                        return (T) new CommuteAlertsManageViewModel((app.repository.PlannedTripRepository) appImpl.geoStatusRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 9:  {
                        // com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel
                        return (T) new ConfirmInfoViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 10:  {
                        // com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel
                        return (T) new CoppaCompliancyViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.AuthHandler) appImpl.authRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 11:  {
                        // com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel
                        return (T) new CreditCardVerificationViewModel((app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get());
                    }

                    case 12:  {
                        // com.mirodor.app.ui.device_activity.DeviceActivityViewModel
                        return (T) new DeviceActivityViewModel((app.repository.DeviceSettingsRepository) appImpl.userActionRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    // Has no dependencies, so a get() only allocates.
                    case 13:  {
                        // com.mirodor.app.ui.location_timeline.DummyViewModel
                        return (T) new DummyViewModel();
                    }

                    case 14:  {
                        // com.mirodor.app.ui.account.EditAccountProfileViewModel
                        return (T) new EditAccountProfileViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 15:  {
                        // com.mirodor.app.ui.account.EditEmailViewModel
                        return (T) new EditEmailViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (app.auth.AuthHandler) appImpl.authRepository.get());
                    }

                    case 16:  {
                        // com.mirodor.app.ui.account.EditKidProfilePicturesViewModel
                        return (T) new EditKidProfilePicturesViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 17:  {
                        // com.mirodor.app.ui.account.EditOtherProfileViewModel
                        return (T) new EditOtherProfileViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (com.squareup.moshi.Moshi) appImpl.moshi.get());
                    }

                    case 18:  {
                        // com.mirodor.app.ui.account.EditPhoneNumberViewModel
                        return (T) new EditPhoneNumberViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    // One of the view models that also takes the root default scope (id 18), which
                    // outlives the view model.
                    case 19:  {
                        // com.mirodor.app.ui.dashboard.EmergencyModeViewModel
                        return (T) new EmergencyModeViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    }

                    // The SavedStateHandle is the last argument and comes from this component, so
                    // each view-model component supplies its own handle.
                    case 20:  {
                        // com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel
                        return (T) new EmergencyProfileViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), viewModelImpl.savedStateHandle);
                    }

                    case 21:  {
                        // com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel
                        return (T) new GiftedViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    // The HelpLauncher comes from the doubly wrapped provider of id 96, so it is
                    // the same instance that many fragments receive.
                    case 22:  {
                        // com.mirodor.app.ui.dashboard.HelpCenterWebViewViewModel
                        return (T) new HelpCenterWebViewViewModel((featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
                    }

                    case 23:  {
                        // com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckViewModel
                        return (T) new HomeWifiHealthCheckViewModel((app.location2.LocationProvider) appImpl.galriVikRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    // Takes twenty arguments. The two AlertManager values must stay in the order
                    // exposureSourceA (RingManagerImpl) then exposureSourceB (BluetoothTracker),
                    // because a swap would still compile.
                    case 24:  {
                        // com.mirodor.app.ui.dashboard.JioDashboardViewModel
                        return (T) new JioDashboardViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.RefreshTimeoutHandlerImpl) appImpl.homeWifiRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(), (app.remotelogging.RemoteLogging) appImpl.wifiTrustedStore.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (SurveyHandler) appImpl.surveyHandler.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.alertmanager.AlertManager) appImpl.exposureSourceA.get(), (app.alertmanager.AlertManager) appImpl.exposureSourceB.get(), (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(), (config.JioEnvironment) appImpl.userInfoRepository.get(), (app.repository.RemoteAlertRepository) appImpl.bleDeviceRepository.get());
                    }

                    // A new providers.SchedulerProvider is created for each view model rather than
                    // taken from the graph.
                    case 25:  {
                        // com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel
                        return (T) new MirodorOobeViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (app.location2.LocationProvider) appImpl.galriVikRepository.get(), (app.repository.ReminderRepository) appImpl.commuteRepository.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(), new providers.SchedulerProvider(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 26:  {
                        // com.mirodor.app.ui.account.MirodorProfileViewModel
                        return (T) new MirodorProfileViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    // Takes the PerformanceTracer of id 52 and this component's SavedStateHandle,
                    // the latter as the last argument.
                    case 27:  {
                        // com.mirodor.app.ui.livemode.LiveModeViewModel
                        return (T) new LiveModeViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (com.squareup.moshi.Moshi) appImpl.moshi.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.trace.PerformanceTracer) appImpl.locationHistoryStore.get(), viewModelImpl.savedStateHandle);
                    }

                    case 28:  {
                        // com.mirodor.app.ui.location_timeline.LocationHistoryViewModel
                        return (T) new LocationHistoryViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.DeviceStatusRepository) appImpl.presenceRepository.get());
                    }

                    case 29:  {
                        // com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel
                        return (T) new MessageMeViewModel((app.repository.SosSettingsRepository) appImpl.deviceStatusRepo.get(), (app.repository.CareTeamRepository) appImpl.careTeamRepository.get(), (app.repository.UserSettingsRepository) appImpl.chargeRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    // The only case that reads the component helpers 31 and 32 and
                    // appImpl.bluetoothAdapter(). The adapter comes from a fresh module call,
                    // while the helpers are cached for the component. The AlertManager pair order
                    // matches case 24.
                    case 30:  {
                        // com.mirodor.app.ui.dashboard.OneMapDashboardViewModel
                        return (T) new OneMapDashboardViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.RefreshTimeoutHandlerImpl) appImpl.homeWifiRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(), (app.remotelogging.RemoteLogging) appImpl.wifiTrustedStore.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (SurveyHandler) appImpl.surveyHandler.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(), (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (config.JioEnvironment) appImpl.userInfoRepository.get(), (app.repository.CareTeamRepository) appImpl.careTeamRepository.get(), (app.auth.AuthHandler) appImpl.authRepository.get(), (app.alertmanager.AlertManager) appImpl.exposureSourceA.get(), (app.alertmanager.AlertManager) appImpl.exposureSourceB.get(), (app.repository.RemoteAlertRepository) appImpl.bleDeviceRepository.get(), (MyLocationHandlerOneMap) viewModelImpl.myLocationHandlerOneMap.get(), (com.mirodor.app.ui.permissions.WifiScanGate) viewModelImpl.permissionsHelper.get(), appImpl.bluetoothAdapter());
                    }

                    // Uses the ForMap location client (id 97), the same client the activity-scoped
                    // MyLocationHandler gets.
                    case 31:  {
                        // com.mirodor.app.handlers.location.MyLocationHandlerOneMap
                        return (T) new MyLocationHandlerOneMap(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (FusedLocationProviderClient) appImpl.fusedLocationClientForMap.get());
                    }

                    // WifiScanGate reads the context, the cached WifiManager (107), AppPreferences
                    // and the analytics handler. It is a helper of id 30, not a map entry.
                    case 32:  {
                        return (T) new com.mirodor.app.ui.permissions.WifiScanGate(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (WifiManager) appImpl.wifiManager.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 33:  {
                        // com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyViewModel
                        return (T) new OrderTransferVerifyViewModel((app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
                    }

                    case 34:  {
                        // com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel
                        return (T) new OrderTransferViewModel((app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 35:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel
                        return (T) new OtherProfileViewModel((resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get());
                    }

                    // SavedStateHandle is the last argument here, as in cases 20, 27 and 47.
                    case 36:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel
                        return (T) new PetWearerProfileViewModel((resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), viewModelImpl.savedStateHandle);
                    }

                    case 37:  {
                        // com.mirodor.app.ui.galrivik.PlacesViewModel
                        return (T) new PlacesViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.location2.LocationProvider) appImpl.galriVikRepository.get(), (app.settings.AppPreferences) appImpl.sessionStore.get(), (app.repository.ReminderRepository) appImpl.commuteRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 38:  {
                        // com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel
                        return (T) new ScanBarcodeCameraViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 39:  {
                        // com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel
                        return (T) new ScanBarcodeEntryViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 40:  {
                        // com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel
                        return (T) new ScanBarcodeIntroViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    // Reads only the ResourceProvider.
                    case 41:  {
                        // com.mirodor.app.ui.onboarding.login.SignInViewModel
                        return (T) new SignInViewModel((resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    case 42:  {
                        // com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel
                        return (T) new SomethingWentWrongViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    case 43:  {
                        // com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel
                        return (T) new SupplementalNotificationViewModel((app.repository.UserSettingsRepository) appImpl.chargeRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    // Shares the HelpLauncher of id 96 and the cached FirebaseAuth with the
                    // fragments.
                    case 44:  {
                        // com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewViewModel
                        return (T) new SuspendCancelWebViewViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (FirebaseAuth) appImpl.firebaseAuth.get(), (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
                    }

                    case 45:  {
                        // com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel
                        return (T) new TrustedPlaceNotificationSettingsViewModel((app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.auth.NotificationHelper) appImpl.trackingRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.repository.UserSettingsRepository) appImpl.chargeRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 46:  {
                        // com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsViewModel
                        return (T) new TrustedPlaceNotificationsViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.repository.SosSettingsRepository) appImpl.deviceStatusRepo.get(), (app.repository.UserSettingsRepository) appImpl.chargeRepository.get(), (app.auth.NotificationHelper) appImpl.trackingRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 47:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel
                        return (T) new UniversalWearerProfileViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), viewModelImpl.savedStateHandle);
                    }

                    case 48:  {
                        // com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel
                        return (T) new UpgradePlanViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    case 49:  {
                        // com.mirodor.app.ui.wifi_setup.WifiConnectViewModel
                        return (T) new WifiConnectViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.repository.ReminderRepository) appImpl.commuteRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.location2.LocationProvider) appImpl.galriVikRepository.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    // No dependencies.
                    case 50:  {
                        // com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel
                        return (T) new WifiEnterPasswordViewModel();
                    }

                    case 51:  {
                        // com.mirodor.app.ui.wifi_setup.WifiFenceIntroViewModel
                        return (T) new WifiFenceIntroViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 52:  {
                        // com.mirodor.app.ui.wifi_setup.WifiFenceViewModel
                        return (T) new WifiFenceViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(), (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    case 53:  {
                        // com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel
                        return (T) new WifiIntroCheckViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(), (app.location2.LocationProvider) appImpl.galriVikRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 54:  {
                        // com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel
                        return (T) new WifiSelectionViewModel((JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    // No dependencies.
                    case 55:  {
                        // com.mirodor.app.ui.wifi_setup.WifiSharedViewModel
                        return (T) new WifiSharedViewModel();
                    }

                    case 56:  {
                        // com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel
                        return (T) new WifiStartFragmentViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    // Reads the default SharedPreferences of id 2 directly, alongside Moshi and
                    // eight repository and handler values.
                    case 57:  {
                        // com.mirodor.app.ui.reportissue.ReportIssueViewModel
                        return (T) new com.mirodor.app.ui.reportissue.ReportIssueViewModel((app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.auth.NetworkAvailabilityHandler) appImpl.locationStatusRepo.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), (SharedPreferences) appImpl.sharedPreferences.get(), (com.squareup.moshi.Moshi) appImpl.moshi.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 58:  {
                        // com.mirodor.app.ui.wifi_setup.WifiIntroViewModel
                        return (T) new com.mirodor.app.ui.wifi_setup.WifiIntroViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 59:  {
                        // com.mirodor.app.ui.wifi_setup.WifiSetupViewModel
                        return (T) new com.mirodor.app.ui.wifi_setup.WifiSetupViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
                    }

                    case 60:  {
                        // com.mirodor.app.ui.wifi_setup.NoWifiNetworkViewModel
                        return (T) new com.mirodor.app.ui.wifi_setup.NoWifiNetworkViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get());
                    }

                    case 61:  {
                        // com.mirodor.app.ui.galrivik.wifialert.WifiAlertViewModel
                        return (T) new com.mirodor.app.ui.galrivik.wifialert.WifiAlertViewModel((app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (app.wifi.BitWifiManager) appImpl.bleRepository.get(), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
                    }

                    case 62:  {
                        // com.mirodor.app.ui.notifications_settings.notification_sound.NotificationSoundSettingsViewModel
                        return (T) new com.mirodor.app.ui.notifications_settings.notification_sound.NotificationSoundSettingsViewModel((app.repository.UserSettingsRepository) appImpl.chargeRepository.get());
                    }

                    // Builds a new ServerRequestHandler, RxUserAccountRepository and
                    // SchedulerProvider for each view model, around the cached DeviceApi and
                    // UserAccountRepository.
                    case 63:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel
                        return (T) new com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel(new server.ServerRequestHandler((app.auth2.DeviceApi) appImpl.baseRepository.get()), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), new app.repository.RxUserAccountRepository((app.repository.UserAccountRepository) appImpl.deviceManager.get()), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), new providers.SchedulerProvider());
                    }

                    // Same wrappers as case 63 except the SchedulerProvider, in the same order.
                    case 64:  {
                        // com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileViewModel
                        return (T) new com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileViewModel(new server.ServerRequestHandler((app.auth2.DeviceApi) appImpl.baseRepository.get()), (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), new app.repository.RxUserAccountRepository((app.repository.UserAccountRepository) appImpl.deviceManager.get()), (resources.ResourceProvider) appImpl.userPreferencesRepository.get());
                    }

                    // Receives both the cached DeviceApi and a new ServerRequestHandler that wraps
                    // that same DeviceApi.
                    case 65:  {
                        // com.mirodor.app.ui.settings.EditKidProfileViewModel
                        return (T) new com.mirodor.app.ui.settings.EditKidProfileViewModel((app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get(), (app.auth2.DeviceApi) appImpl.baseRepository.get(), (dispatchers.DispatcherProvider) appImpl.profileRepository.get(), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (analytics.AnalyticsHandler) appImpl.settingsRepository.get(), (resources.ResourceProvider) appImpl.userPreferencesRepository.get(), (featureflags.FeatureFlagHandler) appImpl.accountRepository.get(), new server.ServerRequestHandler((app.auth2.DeviceApi) appImpl.baseRepository.get()), (com.squareup.moshi.Moshi) appImpl.moshi.get());
                    }

                    // Ids outside 0 to 65 reach this line. 31 and 32 are valid even though no view
                    // model has those ids.
                    default: throw new AssertionError(id);
                }
            }
            /**
             * Takes the three parent references and the id without checking the id, so an unknown
             * id fails only at get().
             */
            SwitchingProvider(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ViewModelComponentImpl viewModelImpl, int id) {
                this.appImpl = appImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.viewModelImpl = viewModelImpl;
                this.id = id;
            }

            private final AppComponentImpl appImpl;

            private final ActivityRetainedComponentImpl activityRetainedImpl;

            private final ViewModelComponentImpl viewModelImpl;

            private final int id;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ViewModelComponentImpl viewModelImpl;

        /**
         * Unwrapped providers, so each get() builds a new view model. Reuse across configuration
         * changes is up to the ViewModelStore, not this component.
         */
        private javax.inject.Provider<AccountRegistrationViewModel> accountRegistrationViewModel;

        private javax.inject.Provider<ActivatingServiceViewModel> activatingServiceViewModel;

        private javax.inject.Provider<AddCommuteAlertViewModel> addCommuteAlertViewModel;

        private javax.inject.Provider<AddEmergencyContactViewModel> addEmergencyContactViewModel;

        private javax.inject.Provider<AddSubscriptionWebViewViewModel> addSubscriptionWebViewViewModel;

        private javax.inject.Provider<BuyItNowViewModel> buyItNowViewModel;

        private javax.inject.Provider<CareTeamManageViewModel> careTeamManageViewModel;

        private javax.inject.Provider<ChargeAlertViewModel> chargeAlertViewModel;

        private javax.inject.Provider<CommuteAlertsManageViewModel> commuteAlertsManageViewModel;

        private javax.inject.Provider<ConfirmInfoViewModel> confirmInfoViewModel;

        private javax.inject.Provider<CoppaCompliancyViewModel> coppaCompliancyViewModel;

        private javax.inject.Provider<CreditCardVerificationViewModel> creditCardVerificationViewModel;

        private javax.inject.Provider<DeviceActivityViewModel> deviceActivityViewModel;

        private javax.inject.Provider<DummyViewModel> dummyViewModel;

        private javax.inject.Provider<EditAccountProfileViewModel> editAccountProfileViewModel;

        private javax.inject.Provider<EditEmailViewModel> editEmailViewModel;

        private javax.inject.Provider<EditKidProfilePicturesViewModel> editKidProfilePicturesViewModel;

        private javax.inject.Provider<EditOtherProfileViewModel> editOtherProfileViewModel;

        private javax.inject.Provider<EditPhoneNumberViewModel> editPhoneNumberViewModel;

        private javax.inject.Provider<EmergencyModeViewModel> emergencyModeViewModel;

        private javax.inject.Provider<EmergencyProfileViewModel> emergencyProfileViewModel;

        private javax.inject.Provider<GiftedViewModel> giftedViewModel;

        private javax.inject.Provider<HelpCenterWebViewViewModel> helpCenterWebViewViewModel;

        private javax.inject.Provider<HomeWifiHealthCheckViewModel> homeWifiHealthCheckViewModel;

        private javax.inject.Provider<JioDashboardViewModel> jioDashboardViewModel;

        private javax.inject.Provider<MirodorOobeViewModel> mirodorOobeViewModel;

        private javax.inject.Provider<MirodorProfileViewModel> mirodorProfileViewModel;

        private javax.inject.Provider<LiveModeViewModel> liveModeViewModel;

        private javax.inject.Provider<LocationHistoryViewModel> locationHistoryViewModel;

        private javax.inject.Provider<MessageMeViewModel> messageMeViewModel;

        /**
         * Cached helper (id 31) for the lifetime of this component.
         */
        private javax.inject.Provider<MyLocationHandlerOneMap> myLocationHandlerOneMap;

        /**
         * Cached WifiScanGate (id 32) for the lifetime of this component.
         */
        private javax.inject.Provider<com.mirodor.app.ui.permissions.WifiScanGate> permissionsHelper;

        private javax.inject.Provider<OneMapDashboardViewModel> oneMapDashboardViewModel;

        private javax.inject.Provider<OrderTransferVerifyViewModel> orderTransferVerifyViewModel;

        private javax.inject.Provider<OrderTransferViewModel> orderTransferViewModel;

        private javax.inject.Provider<OtherProfileViewModel> otherProfileViewModel;

        private javax.inject.Provider<PetWearerProfileViewModel> petWearerProfileViewModel;

        private javax.inject.Provider<PlacesViewModel> placesViewModel;

        private javax.inject.Provider<ScanBarcodeCameraViewModel> scanBarcodeCameraViewModel;

        private javax.inject.Provider<ScanBarcodeEntryViewModel> scanBarcodeEntryViewModel;

        private javax.inject.Provider<ScanBarcodeIntroViewModel> scanBarcodeIntroViewModel;

        private javax.inject.Provider<SignInViewModel> signInViewModel;

        private javax.inject.Provider<SomethingWentWrongViewModel> somethingWentWrongViewModel;

        private javax.inject.Provider<SupplementalNotificationViewModel> supplementalNotificationViewModel;

        private javax.inject.Provider<SuspendCancelWebViewViewModel> suspendCancelWebViewViewModel;

        private javax.inject.Provider<TrustedPlaceNotificationSettingsViewModel> trustedPlaceNotificationSettingsViewModel;

        private javax.inject.Provider<TrustedPlaceNotificationsViewModel> trustedPlaceNotificationsViewModel;

        private javax.inject.Provider<UniversalWearerProfileViewModel> universalWearerProfileViewModel;

        private javax.inject.Provider<UpgradePlanViewModel> upgradePlanViewModel;

        private javax.inject.Provider<WifiConnectViewModel> wifiConnectViewModel;

        private javax.inject.Provider<WifiEnterPasswordViewModel> wifiEnterPasswordViewModel;

        private javax.inject.Provider<WifiFenceIntroViewModel> wifiFenceIntroViewModel;

        private javax.inject.Provider<WifiFenceViewModel> wifiFenceViewModel;

        private javax.inject.Provider<WifiIntroCheckViewModel> wifiIntroCheckViewModel;

        private javax.inject.Provider<WifiSelectionViewModel> wifiSelectionViewModel;

        private javax.inject.Provider<WifiSharedViewModel> wifiSharedViewModel;

        private javax.inject.Provider<WifiStartFragmentViewModel> wifiStartFragmentViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.reportissue.ReportIssueViewModel> reportIssueViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.wifi_setup.WifiIntroViewModel> wifiIntroViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.wifi_setup.WifiSetupViewModel> wifiSetupViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.wifi_setup.NoWifiNetworkViewModel> noWifiNetworkViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.galrivik.wifialert.WifiAlertViewModel> wifiAlertViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.notifications_settings.notification_sound.NotificationSoundSettingsViewModel> notificationSoundSettingsViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel> kidProfileViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileViewModel> petProfileViewModel;

        private javax.inject.Provider<com.mirodor.app.ui.settings.EditKidProfileViewModel> editKidProfileViewModel;

        /**
         * Handle passed to the constructor, read by the view models that take a SavedStateHandle.
         */
        private final androidx.lifecycle.SavedStateHandle savedStateHandle;
    }

    /**
     * Builder for the retained component. savedStateHandleHolder() rejects null with
     * NullPointerException.
     */
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

        /**
         * Returns a new retained component on each call. That component holds only the root and
         * its own lifecycle provider.
         */
        @Override
        public app.nav.directions.BaseFragment build() {
            return new ActivityRetainedComponentImpl(appImpl);
        }

        /**
         * Private, so only AppComponentImpl.retainedComponentBuilder() creates it.
         */
        private ActivityRetainedComponentBuilder(AppComponentImpl appImpl) {
            this.appImpl = appImpl;

        }

        private final AppComponentImpl appImpl;
    }

    /**
     * Sits between the root and the activity components. It holds only the retained-lifecycle
     * provider and passes itself to each activity builder.
     */
    private static final class ActivityRetainedComponentImpl extends app.nav.directions.BaseFragment {
        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call gives a new activity builder that carries this retained component and the
            // root.
            return new ActivityComponentBuilder(appImpl, activityRetainedImpl);
        }

        /**
         * Returns what lifecycleProvider yields. That provider is wrapped in DoubleCheck.provider and belongs
         * to this component.
         */
        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycleProvider.get();
        }

        /**
         * The self reference is set before initialize(), because initialize passes
         * activityRetainedImpl to the SwitchingProvider.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appImpl) {
            this.activityRetainedImpl = this;
            this.appImpl = appImpl;
            initialize();

        }

        private void initialize() {
            // DoubleCheck makes every getActivityRetainedLifecycle() call on this component return
            // one lifecycle object.
            this.lifecycleProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, activityRetainedImpl, 0));
        }

        /**
         * Has only id 0. Any other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:  {
                        // Hilt's lifecycle module factory supplies the retained lifecycle with no
                        // arguments.
                        return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    }

                    default: throw new AssertionError(id);
                }
            }
            SwitchingProvider(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, int id) {
                this.appImpl = appImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.id = id;
            }

            private final AppComponentImpl appImpl;

            private final ActivityRetainedComponentImpl activityRetainedImpl;

            private final int id;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;
    }

    /**
     * Collects the Activity for one activity component. Both activity() and build() reject a
     * missing activity.
     */
    private static final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public app.nav.directions.BaseActivity build() {
            // Throws IllegalStateException if activity() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(appImpl, activityRetainedImpl, activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private Activity activity;
    }

    /**
     * Per-activity component. It injects JioMainActivity, caches two activity-scoped helpers, and
     * creates fragment, view and view-model builders that carry these same parent references.
     */
    private static final class ActivityComponentImpl extends app.nav.directions.BaseActivity {
        @Override
        public void injectActivity(JioMainActivity jioMainActivity) {
            injectJioMainActivity2(jioMainActivity);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Each call gives a new builder carrying only the root and the retained component, so
            // the view models it builds cannot reach this activity's helpers.
            return new ViewModelComponentBuilder(appImpl, activityRetainedImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentComponentBuilder(appImpl, activityRetainedImpl, activityImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            return new ViewComponentBuilder(appImpl, activityRetainedImpl, activityImpl);
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // The factory receives the key set from getViewModelKeys() and a new view-model
            // builder. A class found among the keys is created through a new view-model component.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(appImpl, activityRetainedImpl));
        }

        /**
         * Keys are class-name strings that LazyClassKeyMap lets callers look up by Class. Every
         * value is Boolean.TRUE, so only the presence of a key matters. A new view model needs the
         * same literal here and in getHiltViewModelMap.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // The 64 keys of ViewModelComponentImpl.getHiltViewModelMap(), in the same order.
            return dagger.internal.LazyClassKeyMap.of(dagger.internal.MapBuilder.<String, Boolean>newMapBuilder(55)
                    .put("com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.ActivatingServiceViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.commute_alert.AddCommuteAlertViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.emergency_mode.AddEmergencyContactViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.buyitnow.BuyItNowViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.careteam.CareTeamManageViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.charge_alert.ChargeAlertViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.commute_alert.CommuteAlertsManageViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.device_activity.DeviceActivityViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.location_timeline.DummyViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.EditAccountProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.EditEmailViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.EditKidProfilePicturesViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.EditOtherProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.EditPhoneNumberViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.dashboard.EmergencyModeViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.emergency_mode.EmergencyProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.parentalconsent.GiftedViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.dashboard.HelpCenterWebViewViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.HomeWifiHealthCheckViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.dashboard.JioDashboardViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.MirodorProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.livemode.LiveModeViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.location_timeline.LocationHistoryViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.message_me.MessageMeViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.dashboard.OneMapDashboardViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.OrderTransferViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.galrivik.PlacesViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.login.SignInViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.supplemental_notification.SupplementalNotificationViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.upgradeplan.SuspendCancelWebViewViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationSettingsViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.UniversalWearerProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.account.upgradeplan.UpgradePlanViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiConnectViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiEnterPasswordViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiFenceIntroViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiFenceViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiSelectionViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiSharedViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.reportissue.ReportIssueViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiIntroViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.WifiSetupViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.wifi_setup.NoWifiNetworkViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.galrivik.wifialert.WifiAlertViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.notifications_settings.notification_sound.NotificationSoundSettingsViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileViewModel", Boolean.TRUE)
                    .put("com.mirodor.app.ui.settings.EditKidProfileViewModel", Boolean.TRUE).build());
        }

        /**
         * Sets eleven members from root providers. The push notification handler (21) and the auth
         * handler (94) may be built for the first time here.
         */
        private JioMainActivity injectJioMainActivity2(JioMainActivity instance) {
            com.mirodor.app.ui.MainActivityInjectors.injectTrackingDevicesRepository(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            com.mirodor.app.ui.MainActivityInjectors.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.MainActivityInjectors.injectMoshi(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            // The first eager use of id 21 may happen here. By now the PushRouter exists or is
            // built with only a Lazy reference back to this handler.
            com.mirodor.app.ui.MainActivityInjectors.injectPushNotificationHandler(instance, (app.messaging.JioPushNotificationHandler) appImpl.wifiSetupManager.get());
            com.mirodor.app.ui.MainActivityInjectors.injectDeviceWifiManager(instance, (app.wifi.BitWifiManager) appImpl.bleRepository.get());
            // Gets the cached handler of id 94, unlike ScanBarcodeIntroFragment, which gets a
            // separate instance.
            com.mirodor.app.ui.MainActivityInjectors.injectAuthenticationHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.MainActivityInjectors.injectBluetoothManager(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.MainActivityInjectors.injectLocationPermissionNavigator(instance, (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get());
            com.mirodor.app.ui.MainActivityInjectors.injectInstabugHandler(instance, (app.auth.BugReportingHandler) appImpl.permissionChecker.get());
            com.mirodor.app.ui.MainActivityInjectors.injectDeeplinkRouter(instance, (app.deeplink.DeeplinkRouter) appImpl.notificationHelper.get());
            // Receives the cached JioEnvironment of id 95, the same object TrackingDeviceView
            // gets.
            com.mirodor.app.ui.MainActivityInjectors.injectAppEnvironment(instance, (config.JioEnvironment) appImpl.userInfoRepository.get());
            return instance;
        }

        /**
         * The self reference and the parents are set before initialize(), because the providers it
         * creates capture activityImpl.
         */
        private ActivityComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, Activity activity) {
            this.activityImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;

            initialize(activity);
        }

        /**
         * Both helpers are cached per activity component, so fragments of one activity share one
         * MyLocationHandler and one OneMapBitmapCache.
         */
        private void initialize(Activity activity) {
            this.myLocationHandler = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 0));
            this.activityHelper = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(appImpl, activityRetainedImpl, activityImpl, 1));
        }

        private javax.inject.Provider<MyLocationHandler> myLocationHandler;

        private javax.inject.Provider<com.mirodor.app.ui.OneMapBitmapCache> activityHelper;

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        /**
         * Ids 0 and 1 are the two activity helpers. Any other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    // MyLocationHandler takes the same arguments, in the same order, as view model
                    // case 31, including the ForMap location client.
                    case 0:  {
                        // com.mirodor.app.handlers.location.MyLocationHandler
                        return (T) new MyLocationHandler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (app.repository.UserAccountRepository) appImpl.deviceManager.get(), (app.nav.directions.ForegroundTracker) appImpl.notificationManager.get(), (JioBluetoothManager) appImpl.jioBluetoothManager.get(), (FusedLocationProviderClient) appImpl.fusedLocationClientForMap.get());
                    }

                    // OneMapBitmapCache reads the context and the root default scope.
                    case 1:  {
                        return (T) new com.mirodor.app.ui.OneMapBitmapCache(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appImpl.applicationContextModule), (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
                    }

                    default: throw new AssertionError(id);
                }
            }
            SwitchingProvider(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, int id) {
                this.appImpl = appImpl;
                this.activityRetainedImpl = activityRetainedImpl;
                this.activityImpl = activityImpl;
                this.id = id;
            }

            private final AppComponentImpl appImpl;

            private final ActivityRetainedComponentImpl activityRetainedImpl;

            private final ActivityComponentImpl activityImpl;

            private final int id;
        }
    }

    /**
     * Collects the Fragment for one fragment component. Both fragment() and build() reject a
     * missing fragment.
     */
    private static final class FragmentComponentBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public app.nav.directions.BaseScreen build() {
            // Throws IllegalStateException if fragment() was never called before build().
            dagger.internal.Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragment);
        }

        private FragmentComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private Fragment fragment;
    }

    /**
     * Per-fragment component. Its overloads route each fragment type to a helper that sets members
     * from root providers, and some overloads set nothing. It reads activityImpl for the two
     * activity-scoped helpers.
     */
    private static final class FragmentComponentImpl extends app.nav.directions.BaseScreen {
        /**
         * Stores the parents and a self reference, which are passed on to view-with-fragment
         * builders.
         */
        private FragmentComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, Fragment fragment) {
            this.fragmentImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;


        }

        /**
         * Sets the HelpLauncher of id 96, the same instance other help-capable fragments receive.
         */
        private PetWearerProfileFragment injectPetWearerProfileFragment2(PetWearerProfileFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileLauncherSetter.setCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private PlacesAutocompleteFragment injectPlacesAutocompleteFragment2(PlacesAutocompleteFragment instance) {
            // Sets the LocationProvider of id 47 through the autocomplete listener setter.
            com.mirodor.app.ui.galrivik.PlacesAutocompleteFragmentFieldSetter.setAutocompleteListener(instance, (app.location2.LocationProvider) appImpl.galriVikRepository.get());
            return instance;
        }

        /**
         * setListSettings receives TrackingDevicesDataSource, setListHelper the
         * FeatureFlagHandler, and setAnalyticsHandler the analytics handler.
         */
        private com.mirodor.app.ui.galrivik.PlacesFragment injectGalriVikView(com.mirodor.app.ui.galrivik.PlacesFragment instance) {
            com.mirodor.app.ui.galrivik.ListFragmentFieldSetter.setListSettings(instance, (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.galrivik.ListFragmentFieldSetter.setListHelper(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.galrivik.ListFragmentFieldSetter.setAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        private ScanBarcodeCameraFragment injectScanBarcodeCameraFragment2(ScanBarcodeCameraFragment instance) {
            // Gets the HelpLauncher of id 96 through the camera fragment's injector.
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeCameraFragmentFieldInjector.injectScanBarcodeCameraDependency(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        private ScanBarcodeEntryFragment injectScanBarcodeEntryFragment2(ScanBarcodeEntryFragment instance) {
            // Sets the HelpLauncher and the feature flags through ScanBarcodeEntryFieldInjector.
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryFieldInjector.injectHelpLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeEntryFieldInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            return instance;
        }

        private ScanBarcodeIntroFragment injectScanBarcodeIntroFragment2(ScanBarcodeIntroFragment instance) {
            // This call uses createAuthRepository(), which builds a new app.auth.AuthenticationHandlerImpl, instead of
            // appImpl.authRepository.get(), which every other fragment here uses. So this
            // fragment's app.auth.AuthenticationHandlerImpl is a separate instance from the one held by the authRepository
            // provider.
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragmentFieldInjector.injectAuthHandler(instance, appImpl.createAuthRepository());
            // The remaining members come from cached providers, so only the auth handler differs
            // from what other fragments hold.
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragmentFieldInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragmentFieldInjector.injectDispatcherProvider(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragmentFieldInjector.injectUserNotifHandler(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            com.mirodor.app.ui.onboarding.retailer.ScanBarcodeIntroFragmentFieldInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            return instance;
        }

        private SetRangeFragment injectSetRangeFragment2(SetRangeFragment instance) {
            // injectService receives the analytics handler, not a service object.
            com.mirodor.app.ui.dashboard.SetRangeFragmentMembersInjector.injectBluetoothManager(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.dashboard.SetRangeFragmentMembersInjector.injectService(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * Sets seven members, including the cached auth handler (94) and the bug-reporting handler
         * (44).
         */
        private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
            com.mirodor.app.ui.settings.SettingsFragmentInjector.injectAppPreferences(instance, (app.settings.AppPreferences) appImpl.sessionStore.get());
            com.mirodor.app.ui.settings.SettingsFragmentInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.settings.SettingsFragmentInjector.injectNotificationHelper(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            com.mirodor.app.ui.settings.SettingsFragmentInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.settings.SettingsFragmentInjector.injectAuthHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.settings.SettingsFragmentInjector.injectHelpLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.settings.SettingsFragmentInjector.injectBugReportingHandler(instance, (app.auth.BugReportingHandler) appImpl.permissionChecker.get());
            return instance;
        }

        private SetupCompleteFragment injectSetupCompleteFragment2(SetupCompleteFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.SetupCompleteFragmentFieldInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.onboarding.jiobitoobe.SetupCompleteFragmentFieldInjector.injectLocationManager(instance, (app.location.LocationManager2) appImpl.locationTriggerManager.get());
            return instance;
        }

        /**
         * injectFactory receives the AuthHandler, injectSessionManager the analytics handler, and
         * injectAuthHelper the HelpLauncher.
         */
        private SignInFragment injectSignInFragment2(SignInFragment instance) {
            com.mirodor.app.ui.onboarding.login.SignInFragmentInjections.injectFactory(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.onboarding.login.SignInFragmentInjections.injectSessionManager(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.onboarding.login.SignInFragmentInjections.injectAuthHelper(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.login.SignInFragmentInjections.injectFirebaseAuth(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        private SomethingWentWrongFragment injectSomethingWentWrongFragment2(SomethingWentWrongFragment instance) {
            // injectAnalytics receives the HelpLauncher, injectNavigator the AuthHandler, and
            // injectSettings the DispatcherProvider.
            com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragmentMembersInjector.injectAnalytics(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragmentMembersInjector.injectNavigator(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragmentMembersInjector.injectSettings(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            return instance;
        }

        /**
         * Sets the account repository, the cached SurveyHandler (85) and the analytics handler.
         */
        private SurveyWebViewFragment injectSurveyWebViewFragment2(SurveyWebViewFragment instance) {
            com.mirodor.app.ui.survey.FragmentFieldInjector.injectUserAccountRepository(instance, (app.repository.UserAccountRepository) appImpl.deviceManager.get());
            com.mirodor.app.ui.survey.FragmentFieldInjector.injectSurveyHandler(instance, (SurveyHandler) appImpl.surveyHandler.get());
            com.mirodor.app.ui.survey.FragmentFieldInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        private TileRedirectFragment injectTileRedirectFragment2(TileRedirectFragment instance) {
            // Sets the feature flags and the analytics handler through
            // TileRedirectFragmentMembersInjector.
            com.mirodor.app.ui.onboarding.retailer.TileRedirectFragmentMembersInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.onboarding.retailer.TileRedirectFragmentMembersInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * injectViewModelFactory receives the analytics handler.
         */
        private TrustedPlaceNotificationsFragment injectTrustedPlaceNotificationsFragment2(TrustedPlaceNotificationsFragment instance) {
            com.mirodor.app.ui.notifications_settings.TrustedPlaceNotificationsFragmentInjection.injectViewModelFactory(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * setGalriVikListener receives the analytics handler.
         */
        private GalriVikManageFragment injectGalriVikManageFragment2(GalriVikManageFragment instance) {
            com.mirodor.app.ui.galrivik.GalriVikManageFragmentFieldSetter.setGalriVikListener(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * Sets the feature flags and deviceRepository.
         */
        private AboutFragment injectAboutFragment2(AboutFragment instance) {
            com.mirodor.app.ui.settings.AboutFragmentInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.settings.AboutFragmentInjector.injectTrackingDeviceRepository(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            return instance;
        }

        /**
         * setMapHelper receives the LocationProvider and setMapOptions the DispatcherProvider.
         */
        private GalriVikMapFragment injectGalriVikMapFragment2(GalriVikMapFragment instance) {
            com.mirodor.app.ui.galrivik.MapFragmentFieldSetter.setMapHelper(instance, (app.location2.LocationProvider) appImpl.galriVikRepository.get());
            com.mirodor.app.ui.galrivik.MapFragmentFieldSetter.setAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.galrivik.MapFragmentFieldSetter.setMapOptions(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            return instance;
        }

        /**
         * Sets only FirebaseAuth.
         */
        private AccountProfileAddPicFragment injectAccountProfileAddPicFragment2(AccountProfileAddPicFragment instance) {
            com.mirodor.app.ui.onboarding.AccountProfileAddPicFieldInjector.injectFirebaseAuth(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        /**
         * injectFragmentField receives the HelpLauncher of id 96.
         */
        private UniversalWearerProfileFragment injectUniversalWearerProfileFragment2(UniversalWearerProfileFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile.FragmentFieldInjector.injectFragmentField(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets the feature flags and FirebaseAuth.
         */
        private AccountProfileFragment injectAccountProfileFragment2(AccountProfileFragment instance) {
            com.mirodor.app.ui.onboarding.AccountProfileFieldInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.onboarding.AccountProfileFieldInjector.injectFirebaseAuth(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        /**
         * injectSession receives the HelpLauncher.
         */
        private UpgradePlanFragment injectUpgradePlanFragment2(UpgradePlanFragment instance) {
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanFragmentInjections.injectSession(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanFragmentInjections.injectFirebaseAuth(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        /**
         * injectFactory receives the cached AuthHandler.
         */
        private AccountRegistrationFragment injectAccountRegistrationFragment2(AccountRegistrationFragment instance) {
            com.mirodor.app.ui.onboarding.login.AccountRegistrationFragmentInjections.injectFactory(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            return instance;
        }

        /**
         * Sets six members. injectPreferences receives the feature flags, injectOfferRepository
         * the UserSettingsRepository, and injectNavigator the root CoroutineScope.
         */
        private UpgradePlanSuccessFragment injectUpgradePlanSuccessFragment2(UpgradePlanSuccessFragment instance) {
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragmentInjections.injectPlanRepository(instance, (app.repository.UserAccountRepository) appImpl.deviceManager.get());
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragmentInjections.injectPreferences(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragmentInjections.injectSubscriptionRepository(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragmentInjections.injectOfferRepository(instance, (app.repository.UserSettingsRepository) appImpl.chargeRepository.get());
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragmentInjections.injectTracker(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.account.upgradeplan.UpgradePlanSuccessFragmentInjections.injectNavigator(instance, (kotlinx.coroutines.CoroutineScope) appImpl.coroutineDispatcher.get());
            return instance;
        }

        /**
         * Sets the cached AuthHandler.
         */
        private ActivatingServiceFragment injectActivatingServiceFragment2(ActivatingServiceFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.ActivatingServiceFragmentFieldInjector.injectActivatingServiceDependency(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            return instance;
        }

        /**
         * Sets the cached BitWifiManager (69) and the HelpLauncher.
         */
        private WifiErrorFragment injectWifiErrorFragment2(WifiErrorFragment instance) {
            com.mirodor.app.ui.wifi_setup.WifiErrorFragmentSetters.setBitWifiManager(instance, (app.wifi.BitWifiManager) appImpl.bleRepository.get());
            com.mirodor.app.ui.wifi_setup.WifiErrorFragmentSetters.setCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets the cached AuthHandler.
         */
        private AddSubscriptionWebViewFragment injectAddSubscriptionWebViewFragment2(AddSubscriptionWebViewFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.AddSubscriptionWebViewFragmentMembersInjector.injectAuthHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            return instance;
        }

        /**
         * Sets the same two values as the Wi-Fi error fragment, through
         * WifiSelectionFragmentSetters.
         */
        private WifiSelectionFragment injectWifiSelectionFragment2(WifiSelectionFragment instance) {
            com.mirodor.app.ui.wifi_setup.WifiSelectionFragmentSetters.setBitWifiManager(instance, (app.wifi.BitWifiManager) appImpl.bleRepository.get());
            com.mirodor.app.ui.wifi_setup.WifiSelectionFragmentSetters.setCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets the HelpLauncher and the analytics handler.
         */
        private BuyItNowFragment injectBuyItNowFragment2(BuyItNowFragment instance) {
            com.mirodor.app.ui.account.buyitnow.BuyItNowFragmentFieldSetters.injectCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.account.buyitnow.BuyItNowFragmentFieldSetters.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * setRouter receives deviceRepository, setHelper the care-team repository,
         * setSessionManager AppPreferences, and setTrackingRepository the DispatcherProvider.
         */
        private CareTeamEditFragment injectCareTeamEditFragment2(CareTeamEditFragment instance) {
            com.mirodor.app.ui.careteam.CareTeamEditFragmentSetters.setRouter(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            com.mirodor.app.ui.careteam.CareTeamEditFragmentSetters.setHelper(instance, (app.repository.CareTeamRepository) appImpl.careTeamRepository.get());
            com.mirodor.app.ui.careteam.CareTeamEditFragmentSetters.setSessionManager(instance, (app.settings.AppPreferences) appImpl.sessionStore.get());
            com.mirodor.app.ui.careteam.CareTeamEditFragmentSetters.setAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.careteam.CareTeamEditFragmentSetters.setTrackingRepository(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            return instance;
        }

        /**
         * injectDependency receives the analytics handler.
         */
        private CareTeamIntroFragment injectCareTeamIntroFragment2(CareTeamIntroFragment instance) {
            com.mirodor.app.ui.careteam.CareTeamIntroFragmentFieldInjector.injectDependency(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * Sets six members, among them the care-team repository and the account repository.
         */
        private CareTeamInviteFragment injectCareTeamInviteFragment2(CareTeamInviteFragment instance) {
            com.mirodor.app.ui.careteam.CareTeamInviteFragmentFieldInjector.injectNotificationHelper(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            com.mirodor.app.ui.careteam.CareTeamInviteFragmentFieldInjector.injectCareTeamRepository(instance, (app.repository.CareTeamRepository) appImpl.careTeamRepository.get());
            com.mirodor.app.ui.careteam.CareTeamInviteFragmentFieldInjector.injectUserAccountRepository(instance, (app.repository.UserAccountRepository) appImpl.deviceManager.get());
            com.mirodor.app.ui.careteam.CareTeamInviteFragmentFieldInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.careteam.CareTeamInviteFragmentFieldInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.careteam.CareTeamInviteFragmentFieldInjector.injectDispatcherProvider(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            return instance;
        }

        /**
         * injectDependency receives deviceRepository.
         */
        private CareTeamNotificationOOBEFragment injectCareTeamNotificationOOBEFragment2(CareTeamNotificationOOBEFragment instance) {
            com.mirodor.app.ui.onboarding.CareTeamNotificationOOBEFragmentFieldInjector.injectDependency(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            return instance;
        }

        /**
         * injectViewModelFactory receives the feature flags.
         */
        private CoppaCompliancyFragment injectCoppaCompliancyFragment2(CoppaCompliancyFragment instance) {
            com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyFragmentMembersInjector.injectViewModelFactory(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            return instance;
        }

        /**
         * injectAnalytics receives the HelpLauncher, and injectAuthHandler the cached AuthHandler.
         */
        private CreditCardVerificationFragment injectCreditCardVerificationFragment2(CreditCardVerificationFragment instance) {
            com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationFragmentMembersInjector.injectAnalytics(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.CreditCardVerificationFragmentMembersInjector.injectAuthHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            return instance;
        }

        /**
         * Sets fourteen members. injectOtherDeviceApi and injectDeviceApi both receive the same
         * cached DeviceApi, and the fragment also gets LocationManager2, the BLE scanner and the
         * push notification handler.
         */
        private DevDeviceSettingsFragment injectDevDeviceSettingsFragment2(DevDeviceSettingsFragment instance) {
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectBluetoothManager(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectTrackingDeviceRepository(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectTrackingDevicesDataSource(instance, (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectNotificationHelper(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectTrustedPlaceRepository(instance, (app.repository.TrustedPlaceRepository) appImpl.trustedPlaceRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectUserSettingsRepository(instance, (app.repository.UserSettingsRepository) appImpl.chargeRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectOtherDeviceApi(instance, (app.auth2.DeviceApi) appImpl.baseRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectDispatcherProvider(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectDeviceApi(instance, (app.auth2.DeviceApi) appImpl.baseRepository.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectLocationManager(instance, (app.location.LocationManager2) appImpl.locationTriggerManager.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectRemoteAlertManager(instance, (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectScanController(instance, (com.mirodor.app.backservices.ble.scanner.BleScanner) appImpl.bleScannerRepo.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectPushNotificationHandler(instance, (app.messaging.JioPushNotificationHandler) appImpl.wifiSetupManager.get());
            com.mirodor.app.ui.settings.DevDeviceSettingsFragmentInjector.injectMoshi(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            return instance;
        }

        /**
         * Sets eight members, including RemoteLogging, the auth handler and the FlagRepository
         * (13) itself.
         */
        private DevOptionsFragment injectDevOptionsFragment2(DevOptionsFragment instance) {
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectTrackingDevicesDataSource(instance, (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectTrackingDeviceRepository(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectRemoteLogging(instance, (app.remotelogging.RemoteLogging) appImpl.wifiTrustedStore.get());
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectBluetoothManager(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectAuthHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectRemoteAlertManager(instance, (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get());
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectDispatcherProvider(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            com.mirodor.app.ui.settings.DevOptionsFragmentInjector.injectFlagRepository(instance, (app.flags.FlagRepository) appImpl.consentManager.get());
            return instance;
        }

        /**
         * injectCsService receives the account repository, injectCtService AppPreferences, and
         * injectAnalytics the DispatcherProvider.
         */
        private EditAccountProfileFragment injectEditAccountProfileFragment2(EditAccountProfileFragment instance) {
            com.mirodor.app.ui.account.EditAccountProfileFieldInjector.injectCsService(instance, (app.repository.UserAccountRepository) appImpl.deviceManager.get());
            com.mirodor.app.ui.account.EditAccountProfileFieldInjector.injectPreferences(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.account.EditAccountProfileFieldInjector.injectCtService(instance, (app.settings.AppPreferences) appImpl.sessionStore.get());
            com.mirodor.app.ui.account.EditAccountProfileFieldInjector.injectAnalytics(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            com.mirodor.app.ui.account.EditAccountProfileFieldInjector.injectFirebaseAuth(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        /**
         * Sets only the HelpLauncher.
         */
        private EditEmailFragment injectEditEmailFragment2(EditEmailFragment instance) {
            com.mirodor.app.ui.account.EditEmailFragmentFieldSetters.injectCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets only the HelpLauncher.
         */
        private EditPhoneNumberFragment injectEditPhoneNumberFragment2(EditPhoneNumberFragment instance) {
            com.mirodor.app.ui.account.EditPhoneNumberFragmentFieldSetters.injectCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets only the HelpLauncher.
         */
        private EditUniversalWearerProfileFragment injectEditUniversalWearerProfileFragment2(EditUniversalWearerProfileFragment instance) {
            com.mirodor.app.ui.account.EditUniversalWearerProfileFragmentFieldSetters.injectDependency(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets the HelpLauncher and the cached AuthHandler.
         */
        private GiftedFragment injectGiftedFragment2(GiftedFragment instance) {
            com.mirodor.app.ui.onboarding.parentalconsent.GiftedFragmentMembersInjector.injectAnalytics(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.parentalconsent.GiftedFragmentMembersInjector.injectAuthHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            return instance;
        }

        /**
         * Sets ten members. setLocationHandler reads activityImpl, so dashboard fragments in one
         * activity share one MyLocationHandler.
         */
        private JioDashboardFragment injectJioDashboardFragment2(JioDashboardFragment instance) {
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setUserNotifHandler(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setLocationProvider(instance, (app.location2.LocationProvider) appImpl.galriVikRepository.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setTrackingDevicesRepository(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setCareTeamRepository(instance, (app.repository.CareTeamRepository) appImpl.careTeamRepository.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setSharedPrefsStorage(instance, (app.settings.AppPreferences) appImpl.sessionStore.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setLocationHandler(instance, (MyLocationHandler) activityImpl.myLocationHandler.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setDispatcherProvider(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setAuthHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.dashboard.DashboardFragmentSetters.setFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            return instance;
        }

        /**
         * Sets the HelpLauncher.
         */
        private MirodorPairingErrorFragment injectMirodorPairingErrorFragment2(MirodorPairingErrorFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingErrorFragmentFieldInjector.injectCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets the analytics handler.
         */
        private MirodorPairingFragment injectMirodorPairingFragment2(MirodorPairingFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * injectFragment receives the HelpLauncher.
         */
        private MirodorPairingGetHelpFragment injectMirodorPairingGetHelpFragment2(MirodorPairingGetHelpFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.MirodorPairingGetHelpFragmentInjector.injectFragment(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Primary to quaternary members receive the analytics handler, the AuthHandler, the
         * HelpLauncher and NotificationHelper respectively.
         */
        private MirodorProfileFragment injectMirodorProfileFragment2(MirodorProfileFragment instance) {
            com.mirodor.app.ui.account.MirodorProfileFragmentFieldSetters.injectQuaternaryDependency(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            com.mirodor.app.ui.account.MirodorProfileFragmentFieldSetters.injectSecondaryDependency(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.account.MirodorProfileFragmentFieldSetters.injectTertiaryDependency(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.account.MirodorProfileFragmentFieldSetters.injectPrimaryDependency(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * Sets the cached AuthHandler.
         */
        private MirodorSetupManagerFragment injectMirodorSetupManagerFragment2(MirodorSetupManagerFragment instance) {
            com.mirodor.app.ui.onboarding.jiobitoobe.MirodorSetupManagerFragmentFieldInjector.injectMirodorSetupField(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            return instance;
        }

        /**
         * Sets the analytics handler and the feature flags.
         */
        private LandingPageFragment injectLandingPageFragment2(LandingPageFragment instance) {
            com.mirodor.app.ui.onboarding.login.LandingPageFragmentMemberInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.onboarding.login.LandingPageFragmentMemberInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            return instance;
        }

        /**
         * Sets nine members, including JioBluetoothManager, Moshi and the PerformanceTracer.
         */
        private LiveModeFragment injectLiveModeFragment2(LiveModeFragment instance) {
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectTrackingDevicesDataSource(instance, (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectTrackingDeviceRepository(instance, (app.repository.TrackingDeviceRepository) appImpl.deviceRepository.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectBluetoothManager(instance, (JioBluetoothManager) appImpl.jioBluetoothManager.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectAuthHandler(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectMoshi(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectDispatcherProvider(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            com.mirodor.app.ui.livemode.LiveModeFragmentMembersInjector.injectPerformanceTracer(instance, (app.trace.PerformanceTracer) appImpl.locationHistoryStore.get());
            return instance;
        }

        /**
         * injectFirstDependency receives the analytics handler, and injectSecondDependency the
         * AuthHandler.
         */
        private LocationHistoryFragment injectLocationHistoryFragment2(LocationHistoryFragment instance) {
            com.mirodor.app.ui.location_timeline.LocationHistoryFragmentInjections.injectFirstDependency(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            com.mirodor.app.ui.location_timeline.LocationHistoryFragmentInjections.injectSecondDependency(instance, (app.auth.AuthHandler) appImpl.authRepository.get());
            return instance;
        }

        /**
         * Sets AppPreferences and the analytics handler.
         */
        private LocationPermissionFragment injectLocationPermissionFragment2(LocationPermissionFragment instance) {
            com.mirodor.app.ui.permissions.LocationPermissionFragmentFieldInjector.injectSharedPrefsStorage(instance, (app.settings.AppPreferences) appImpl.sessionStore.get());
            com.mirodor.app.ui.permissions.LocationPermissionFragmentFieldInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * Sets the developer-options storage (id 40).
         */
        private MockDarwinDeviceDialogFragment injectMockDarwinDeviceDialogFragment2(MockDarwinDeviceDialogFragment instance) {
            com.mirodor.app.ui.dashboard.MockDarwinDeviceDialogFragmentKt.injectDeveloperOptionsStorage(instance, (devoptions.storage.RemoteAlertManager) appImpl.alertManager.get());
            return instance;
        }

        /**
         * The bitmap cache comes from the activity component, so it is shared by fragments of the
         * same activity.
         */
        private OneMapDashboardFragment injectOneMapDashboardFragment2(OneMapDashboardFragment instance) {
            com.mirodor.app.ui.dashboard.OneMapDashboardFragmentMembers.setBitmapCache(instance, (com.mirodor.app.ui.OneMapBitmapCache) activityImpl.activityHelper.get());
            com.mirodor.app.ui.dashboard.OneMapDashboardFragmentMembers.setUserNotifHandler(instance, (app.auth.NotificationHelper) appImpl.trackingRepository.get());
            return instance;
        }

        /**
         * Sets the HelpLauncher.
         */
        private OrderTransferFragment injectOrderTransferFragment2(OrderTransferFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.OrderTransferFragmentFieldInjector.injectOrderTransferDependency(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets the HelpLauncher and the analytics handler.
         */
        private OrderTransferVerifyFragment injectOrderTransferVerifyFragment2(OrderTransferVerifyFragment instance) {
            com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyFragmentMembersInjector.injectCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            com.mirodor.app.ui.onboarding.retailer.OrderTransferVerifyFragmentMembersInjector.injectAnalyticsHandler(instance, (analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            return instance;
        }

        /**
         * Sets the HelpLauncher.
         */
        private OtherProfileHostFragment injectOtherProfileHostFragment2(OtherProfileHostFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileHostFragmentInjector.injectCustomerCareLauncher(instance, (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
            return instance;
        }

        /**
         * Sets Moshi and the feature flags.
         */
        private OtherProfileSelectUseCaseFragment injectOtherProfileSelectUseCaseFragment2(OtherProfileSelectUseCaseFragment instance) {
            com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileSelectUseCaseFragmentInjector.injectMoshi(instance, (com.squareup.moshi.Moshi) appImpl.moshi.get());
            com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileSelectUseCaseFragmentInjector.injectFeatureFlagHandler(instance, (featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            return instance;
        }

        /**
         * Sets only FirebaseAuth.
         */
        private PasswordResetFragment injectPasswordResetFragment2(PasswordResetFragment instance) {
            com.mirodor.app.ui.onboarding.login.PasswordResetFragmentInjections.injectFirebaseAuth(instance, (FirebaseAuth) appImpl.firebaseAuth.get());
            return instance;
        }

        /**
         * Each public override only forwards to its helper. Overloads are resolved by the
         * fragment's static type when the caller is compiled.
         */
        @Override
        public void inject(WifiErrorFragment fragment) {
            injectWifiErrorFragment2(fragment);
        }

        @Override
        public void inject(SetupCompleteFragment fragment) {
            injectSetupCompleteFragment2(fragment);
        }

        @Override
        public void injectMembers(EditAccountProfileFragment fragment) {
            injectEditAccountProfileFragment2(fragment);
        }

        @Override
        public void injectOrderTransfer(OrderTransferFragment fragment) {
            injectOrderTransferFragment2(fragment);
        }

        /**
         * Each call returns a new builder carrying this fragment component and its parents.
         */
        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentComponentBuilder(appImpl, activityRetainedImpl, activityImpl, fragmentImpl);
        }

        @Override
        public void injectFragment(OtherProfileSelectUseCaseFragment fragment) {
            injectOtherProfileSelectUseCaseFragment2(fragment);
        }

        /**
         * Sets nothing on this fragment.
         */
        @Override
        public void injectMembers(EditKidProfilePictureFragment fragment) {
        }

        @Override
        public void injectFragment(CareTeamEditFragment fragment) {
            injectCareTeamEditFragment2(fragment);
        }

        @Override
        public void inject(EditEmailFragment fragment) {
            injectEditEmailFragment2(fragment);
        }

        @Override
        public void injectSomethingWentWrongFragment(SomethingWentWrongFragment fragment) {
            injectSomethingWentWrongFragment2(fragment);
        }

        @Override
        public void onCommuteAlertAdded(AddCommuteAlertFragment fragment) {
        }

        @Override
        public void inject(OrderTransferVerifyFragment fragment) {
            injectOrderTransferVerifyFragment2(fragment);
        }

        @Override
        public void inject(WifiConnectFragment fragment) {
        }

        @Override
        public void inject(ProfileSelectionFragment fragment) {
        }

        @Override
        public void injectLocationHistoryFragment(LocationHistoryFragment fragment) {
            injectLocationHistoryFragment2(fragment);
        }

        @Override
        public void injectSetRangeFragment(SetRangeFragment fragment) {
            injectSetRangeFragment2(fragment);
        }

        @Override
        public void inject(HomeWifiNotMatchFragment fragment) {
        }

        @Override
        public void inject(GalriVikManageFragment fragment) {
            injectGalriVikManageFragment2(fragment);
        }

        @Override
        public void inject(AccountRegistrationFragment fragment) {
            injectAccountRegistrationFragment2(fragment);
        }

        @Override
        public void injectFragment(MessageMeFragment fragment) {
        }

        /**
         * Sets five members through the fragment's own setters rather than a separate injector
         * class.
         */
        @Override
        public void inject(com.mirodor.app.ui.reportissue.ReportIssueFragment fragment) {
            fragment.setDispatcherProvider((dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            fragment.setFeatureFlagHandler((featureflags.FeatureFlagHandler) appImpl.accountRepository.get());
            fragment.setLocationProvider((app.location2.LocationProvider) appImpl.galriVikRepository.get());
            fragment.setAnalyticsHandler((analytics.AnalyticsHandler) appImpl.settingsRepository.get());
            fragment.setMessenger((messaging.HelpLauncher) appImpl.pushNotificationsRepository.get());
        }

        @Override
        public void injectLocationHistoryDetailMapFragment(LocationHistoryDetailMapFragment fragment) {
        }

        @Override
        public void injectFragment(OtherProfileAddPicFragment fragment) {
        }

        @Override
        public void injectMembers(TrustedPlaceNotificationSettingsFragment fragment) {
        }

        @Override
        public void inject(AddSubscriptionWebViewFragment fragment) {
            injectAddSubscriptionWebViewFragment2(fragment);
        }

        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment2(fragment);
        }

        @Override
        public void injectFragment(WifiEnterPasswordFragment fragment) {
        }

        @Override
        public void injectFragment(LocationPermissionFragment fragment) {
            injectLocationPermissionFragment2(fragment);
        }

        @Override
        public void inject(PlacesAutocompleteFragment fragment) {
            injectPlacesAutocompleteFragment2(fragment);
        }

        @Override
        public void injectWifiStartFragment(WifiStartFragment fragment) {
        }

        @Override
        public void inject(WifiSelectionFragment fragment) {
            injectWifiSelectionFragment2(fragment);
        }

        @Override
        public void injectJioDashboardFragment(JioDashboardFragment fragment) {
            injectJioDashboardFragment2(fragment);
        }

        @Override
        public void injectTileRedirect(TileRedirectFragment fragment) {
            injectTileRedirectFragment2(fragment);
        }

        @Override
        public void injectSuspendCancelWebViewFragment(SuspendCancelWebViewFragment fragment) {
        }

        @Override
        public void injectScanBarcodeCamera(ScanBarcodeCameraFragment fragment) {
            injectScanBarcodeCameraFragment2(fragment);
        }

        @Override
        public void injectMembers(MirodorProfileFragment fragment) {
            injectMirodorProfileFragment2(fragment);
        }

        @Override
        public void injectCreditCardVerificationFragment(CreditCardVerificationFragment fragment) {
            injectCreditCardVerificationFragment2(fragment);
        }

        @Override
        public void injectFragment(OtherProfileEnterNameFragment fragment) {
        }

        @Override
        public void injectLiveModeFragment(LiveModeFragment fragment) {
            injectLiveModeFragment2(fragment);
        }

        @Override
        public void injectSurveyWebViewFragment(SurveyWebViewFragment fragment) {
            injectSurveyWebViewFragment2(fragment);
        }

        @Override
        public void injectFragment(ChargeAlertFragment fragment) {
        }

        @Override
        public void inject(CareTeamManageFragment fragment) {
        }

        /**
         * Delegates to the activity component, so fragments use the same key set and get a new
         * view-model builder on each call.
         */
        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(ScanBarcodeEntryFragment fragment) {
            injectScanBarcodeEntryFragment2(fragment);
        }

        @Override
        public void injectFragment(UniversalWearerProfileFragment fragment) {
            injectUniversalWearerProfileFragment2(fragment);
        }

        @Override
        public void inject(DevDeviceSettingsFragment fragment) {
            injectDevDeviceSettingsFragment2(fragment);
        }

        @Override
        public void injectMembers(EditOtherProfileFragment fragment) {
        }

        @Override
        public void inject(MirodorPairingErrorFragment fragment) {
            injectMirodorPairingErrorFragment2(fragment);
        }

        @Override
        public void injectUpgradePlanFragment(UpgradePlanFragment fragment) {
            injectUpgradePlanFragment2(fragment);
        }

        @Override
        public void inject(EditPhoneNumberFragment fragment) {
            injectEditPhoneNumberFragment2(fragment);
        }

        /**
         * Despite the method name, this sets the pairing fragment's analytics handler, as the
         * other inject overloads do.
         */
        @Override
        public void onPairingError(MirodorPairingFragment fragment) {
            injectMirodorPairingFragment2(fragment);
        }

        @Override
        public void inject(CareTeamInviteFragment fragment) {
            injectCareTeamInviteFragment2(fragment);
        }

        @Override
        public void injectMapFragment(GalriVikMapFragment fragment) {
            injectGalriVikMapFragment2(fragment);
        }

        @Override
        public void injectCoppaCompliancyFragment(CoppaCompliancyFragment fragment) {
            injectCoppaCompliancyFragment2(fragment);
        }

        @Override
        public void injectBuyItNowFragment(BuyItNowFragment fragment) {
            injectBuyItNowFragment2(fragment);
        }

        /**
         * Uses the helper that gives this fragment its own AuthenticationHandlerImpl.
         */
        @Override
        public void injectScanBarcodeIntro(ScanBarcodeIntroFragment fragment) {
            injectScanBarcodeIntroFragment2(fragment);
        }

        @Override
        public void inject(EditPetWearerProfileFragment fragment) {
        }

        @Override
        public void inject(MirodorSetupManagerFragment fragment) {
            injectMirodorSetupManagerFragment2(fragment);
        }

        @Override
        public void inject(CommuteAlertsManageFragment fragment) {
        }

        @Override
        public void inject(PetWearerProfileFragment fragment) {
            injectPetWearerProfileFragment2(fragment);
        }

        @Override
        public void injectFragment(AccountProfileAddPicFragment fragment) {
            injectAccountProfileAddPicFragment2(fragment);
        }

        @Override
        public void inject(PasswordResetFragment fragment) {
            injectPasswordResetFragment2(fragment);
        }

        @Override
        public void injectMembers(TrustedPlaceNotificationsFragment fragment) {
            injectTrustedPlaceNotificationsFragment2(fragment);
        }

        @Override
        public void injectPhoneVerificationFragment(PhoneVerificationFragment fragment) {
        }

        @Override
        public void onGetHelp(MirodorPairingGetHelpFragment fragment) {
            injectMirodorPairingGetHelpFragment2(fragment);
        }

        @Override
        public void inject(CareTeamNotificationOOBEFragment fragment) {
            injectCareTeamNotificationOOBEFragment2(fragment);
        }

        @Override
        public void inject(WayPointFragment fragment) {
        }

        @Override
        public void inject(CareTeamIntroFragment fragment) {
            injectCareTeamIntroFragment2(fragment);
        }

        @Override
        public void inject(WifiFenceIntroFragment fragment) {
        }

        @Override
        public void injectOneMapDashboardFragment(OneMapDashboardFragment fragment) {
            injectOneMapDashboardFragment2(fragment);
        }

        @Override
        public void injectFragment(SupplementalNotificationDialogFragment fragment) {
        }

        @Override
        public void inject(PhoneVerificationEntryFragment fragment) {
        }

        @Override
        public void injectActivatingService(ActivatingServiceFragment fragment) {
            injectActivatingServiceFragment2(fragment);
        }

        @Override
        public void injectDeviceActivityFragment(DeviceActivityFragment fragment) {
        }

        @Override
        public void onGiftedResult(GiftedFragment fragment) {
            injectGiftedFragment2(fragment);
        }

        /**
         * Despite the method name, this sets the developer-options storage on the dialog.
         */
        @Override
        public void onDeviceDialogEvent(MockDarwinDeviceDialogFragment fragment) {
            injectMockDarwinDeviceDialogFragment2(fragment);
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment2(fragment);
        }

        @Override
        public void inject(DevOptionsFragment fragment) {
            injectDevOptionsFragment2(fragment);
        }

        @Override
        public void injectLandingPageFragment(LandingPageFragment fragment) {
            injectLandingPageFragment2(fragment);
        }

        @Override
        public void injectFragment(AccountProfileFragment fragment) {
            injectAccountProfileFragment2(fragment);
        }

        @Override
        public void inject(WifiFenceFragment fragment) {
        }

        @Override
        public void inject(HomeWifiHealthCheckFragment fragment) {
        }

        @Override
        public void inject(SignInFragment fragment) {
            injectSignInFragment2(fragment);
        }

        @Override
        public void injectUpgradePlanSuccessFragment(UpgradePlanSuccessFragment fragment) {
            injectUpgradePlanSuccessFragment2(fragment);
        }

        @Override
        public void injectListFragment(com.mirodor.app.ui.galrivik.PlacesFragment fragment) {
            injectGalriVikView(fragment);
        }

        @Override
        public void onSheetEvent(EmergencyModeBottomSheetFragment fragment) {
        }

        @Override
        public void injectFragment(AdditionalReceiversFragment fragment) {
        }

        @Override
        public void onReceiversUpdated(com.mirodor.app.ui.notifications_settings.commute_alert.AdditionalReceiversFragment fragment) {
        }

        @Override
        public void injectWifiIntroCheckFragment(WifiIntroCheckFragment fragment) {
        }

        @Override
        public void injectSetupWifiLaterFragment(com.mirodor.app.ui.wifi_setup.SetupWifiLaterFragment fragment) {
            // Sets the cached BitWifiManager (69) through the fragment's setter.
            fragment.setBitWifiManager((app.wifi.BitWifiManager) appImpl.bleRepository.get());
        }

        @Override
        public void injectNotificationSoundSettingsDialogFragment(com.mirodor.app.ui.notifications_settings.notification_sound.NotificationSoundSettingsDialogFragment fragment) {
        }

        @Override
        public void inject(MirodorPairedFragment fragment) {
        }

        @Override
        public void injectFragment(OtherProfileHostFragment fragment) {
            injectOtherProfileHostFragment2(fragment);
        }

        /**
         * Sets the fields of the screens built on BaseFragment (the profile setup steps and the pet
         * profile editor). The others on it (the add-picture steps, the pet profile's first step, the
         * older kid profile editor) have none.
         */
        @Override
        public void injectBaseFragment(com.mirodor.app.ui.settings.BaseFragment fragment) {
            // The instanceof tests run in order and the first match wins, so a subclass listed
            // below its own superclass would never reach its branch. A fragment that matches none
            // is left unchanged.
            if (fragment instanceof com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileHostFragment) {
                ((com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileHostFragment) fragment).messenger = (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get();
            } else if (fragment instanceof com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileHostFragment) {
                ((com.mirodor.app.ui.mirodor_profile_setup.pet_profile.PetProfileHostFragment) fragment).messenger = (messaging.HelpLauncher) appImpl.pushNotificationsRepository.get();
            } else if (fragment instanceof com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileBasicInformation) {
                // Two fields are assigned directly: Moshi and the feature flags.
                com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileBasicInformation screen = (com.mirodor.app.ui.mirodor_profile_setup.kid_profile.KidProfileBasicInformation) fragment;
                screen.moshi = (com.squareup.moshi.Moshi) appImpl.moshi.get();
                screen.featureFlagHandler = (featureflags.FeatureFlagHandler) appImpl.accountRepository.get();
            } else if (fragment instanceof com.mirodor.app.ui.wifi_setup.NoHomeWifiFragment) {
                ((com.mirodor.app.ui.wifi_setup.NoHomeWifiFragment) fragment).setBitWifiManager((app.wifi.BitWifiManager) appImpl.bleRepository.get());
            } else if (fragment instanceof com.mirodor.app.ui.wifi_setup.NoWifiNetworkFragment) {
                ((com.mirodor.app.ui.wifi_setup.NoWifiNetworkFragment) fragment).setBitWifiManager((app.wifi.BitWifiManager) appImpl.bleRepository.get());
            } else if (fragment instanceof com.mirodor.app.ui.settings.EditPetProfileFragment) {
                com.mirodor.app.ui.settings.EditPetProfileFragment screen = (com.mirodor.app.ui.settings.EditPetProfileFragment) fragment;
                // A new ServerRequestHandler for each fragment, around the cached DeviceApi.
                screen.mServerRequestHandler = new server.ServerRequestHandler((app.auth2.DeviceApi) appImpl.baseRepository.get());
                screen.mJioTrackingDevicesDataSource = (app.datasource.TrackingDevicesDataSource) appImpl.deviceSettingsRepository.get();
                // A new RxUserAccountRepository for each fragment, wrapping the cached
                // UserAccountRepository of id 29.
                screen.mUserAccountRepository = new app.repository.RxUserAccountRepository((app.repository.UserAccountRepository) appImpl.deviceManager.get());
                screen.analyticsHandler = (analytics.AnalyticsHandler) appImpl.settingsRepository.get();
            }
        }

        @Override
        public void onAddressSelected(SearchAddressFragment fragment) {
        }

        @Override
        public void injectMembers(EditUniversalWearerProfileFragment fragment) {
            injectEditUniversalWearerProfileFragment2(fragment);
        }

        @Override
        public void injectHelpCenterWebViewFragment(HelpCenterWebViewFragment fragment) {
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final FragmentComponentImpl fragmentImpl;
    }

    /**
     * Collects the View for one view-with-fragment component. A null view fails in view() and a
     * missing one fails in build().
     */
    private static final class ViewWithFragmentComponentBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
        @Override
        public ViewWithFragmentComponentBuilder view(View view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public app.nav.directions.BaseWorker build() {
            // Throws IllegalStateException if view() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewWithFragmentComponentImpl(appImpl, activityRetainedImpl, activityImpl, fragmentImpl, view);
        }

        private ViewWithFragmentComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, FragmentComponentImpl fragmentImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
            this.fragmentImpl = fragmentImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final FragmentComponentImpl fragmentImpl;

        private View view;
    }

    /**
     * Holds parent references only and has no providers, so it adds no objects of its own to the
     * graph.
     */
    private static final class ViewWithFragmentComponentImpl extends app.nav.directions.BaseWorker {
        private ViewWithFragmentComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, FragmentComponentImpl fragmentImpl, View view) {
            this.viewWithFragmentImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
            this.fragmentImpl = fragmentImpl;


        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final FragmentComponentImpl fragmentImpl;

        private final ViewWithFragmentComponentImpl viewWithFragmentImpl;
    }

    /**
     * Collects the two values that every view-model component requires. Each setter rejects null
     * with NullPointerException.
     */
    private static final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        @Override
        public ViewModelComponentBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
            // Stored for the component, which passes it to the view models that take a
            // SavedStateHandle.
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
            // Stored for the component constructor, which passes it to initialize().
            this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
            return this;
        }

        /**
         * Both values go to Preconditions.checkBuilderRequirement with their classes before the component is built. Only the
         * handle is used afterwards, by ids 20, 27, 36 and 47.
         */
        @Override
        public app.nav.directions.BaseMapScreen build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appImpl, activityRetainedImpl, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Carries only the root and the retained component, so view models cannot reach activity
         * or fragment helpers.
         */
        private ViewModelComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private androidx.lifecycle.SavedStateHandle savedStateHandle;

        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;
    }

    /**
     * Collects the View for one view component, under the same null checks as the other builders.
     */
    private static final class ViewComponentBuilder implements dagger.hilt.android.internal.builders.ViewComponentBuilder {
        @Override
        public ViewComponentBuilder view(View view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public app.nav.directions.BaseCommonScreen build() {
            // Throws IllegalStateException if view() was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(this.view, View.class);
            return new ViewComponentImpl(appImpl, activityRetainedImpl, activityImpl, view);
        }

        private ViewComponentBuilder(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;
        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private View view;
    }

    /**
     * Per-view component that injects TrackingDeviceView from root providers only.
     */
    private static final class ViewComponentImpl extends app.nav.directions.BaseCommonScreen {
        @Override
        public void injectTrackingDeviceView(TrackingDeviceView trackingDeviceView) {
            injectTrackingDeviceView2(trackingDeviceView);
        }

        /**
         * setDelegate receives the DispatcherProvider, and setController the cached JioEnvironment
         * (id 95).
         */
        private TrackingDeviceView injectTrackingDeviceView2(TrackingDeviceView instance) {
            com.mirodor.app.ui.common.TrackingDeviceViewFieldSetter.setDelegate(instance, (dispatchers.DispatcherProvider) appImpl.profileRepository.get());
            com.mirodor.app.ui.common.TrackingDeviceViewFieldSetter.setController(instance, (config.JioEnvironment) appImpl.userInfoRepository.get());
            return instance;
        }

        /**
         * Stores the parents and a self reference. No providers are created for a view component.
         */
        private ViewComponentImpl(AppComponentImpl appImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl, View view) {
            this.viewImpl = this;
            this.appImpl = appImpl;
            this.activityRetainedImpl = activityRetainedImpl;
            this.activityImpl = activityImpl;


        }

        private final AppComponentImpl appImpl;

        private final ActivityRetainedComponentImpl activityRetainedImpl;

        private final ActivityComponentImpl activityImpl;

        private final ViewComponentImpl viewImpl;
    }
}
