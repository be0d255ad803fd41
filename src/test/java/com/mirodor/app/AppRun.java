package com.mirodor.app;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import androidx.lifecycle.ViewModelProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import com.google.firebase.auth.AuthProjectStandIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mirodor.app.ui.JioMainActivity;
import com.mirodor.app.ui.dashboard.OneMapDashboardViewModel;
import com.mirodor.logviewer.LogManager;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubserver.BackendServer;
import timber.log.Timber;

/**
 * Base of the tests that run the app as it starts: the manifest's MirodorApp (Robolectric makes it
 * before each test), JioMainActivity from the launcher intent, the nav graph. The stand-in backend
 * runs before the app is made, on one port for the whole sandbox (the app reads that port from the
 * "app.backend.url" setting), and starts empty for every test. The start fills app-wide singletons
 * (WorkManager, Timber trees, LogManager, the Firebase Auth stand-in), so these tests share a sandbox
 * of their own (the instrumentation setting below) and each test clears them when it ends.
 * Seeding goes through the Firebase Auth stand-in and the backend's own HTTP API. The device has
 * Google Play services, as a phone has (PlayServicesOnThePhone).
 */
@RunWith(AppRun.Runner.class)
@Config(instrumentedPackages = "com.mirodor.app.start", shadows = PlayServicesOnThePhone.class)
public abstract class AppRun {
    private static BackendServer server;

    /**
     * Robolectric's runner, which also drops the WorkManager before each test's app is made: a finished test's late
     * threads may have made it again for their own app after that test cleared it, and the new app would take it.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(org.robolectric.internal.bytecode.Sandbox sandbox, org.junit.runners.model.FrameworkMethod method,
                java.lang.reflect.Method bootstrappedMethod) throws Throwable {
            Class<?> workManager = sandbox.getRobolectricClassLoader().loadClass("androidx.work.impl.WorkManagerImpl");
            for (String name : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
                Field instance = workManager.getDeclaredField(name);
                instance.setAccessible(true);
                instance.set(null, null);
            }
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }
    private static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);

    protected FragmentActivity activity;
    private org.robolectric.android.controller.ActivityController<JioMainActivity> controller;

    @BeforeClass
    public static void startBackend() {
        if (server == null) {
            server = BackendServer.startForApp();
        }
        // The setting is JVM-wide: tests of other sandboxes, run in between, point it at servers of their own.
        System.setProperty(app.network.BackendUrl.PROPERTY, server.baseUrl());
    }

    /** A device has an ANDROID_ID (the app sends it as the phone's account id); Robolectric's has none. */
    @Before
    public void deviceId() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        System.setProperty(app.network.BackendUrl.PROPERTY, server.baseUrl());
    }

    /** The stand-in backend of this test (a test reads its state through its API). */
    protected BackendServer backend() {
        return server;
    }

    /** Launches the manifest's launcher activity and lets the start settle; returns the activity. */
    protected FragmentActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(org.robolectric.RuntimeEnvironment.getApplication().getPackageName());
        controller = Robolectric.buildActivity(JioMainActivity.class, launcher).setup();
        activity = controller.get();
        idle();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); // a few frames: Compose screens compose and start collecting
        return activity;
    }

    /** The user has let the app use location, Bluetooth and Wi-Fi scans (else the dashboard asks first). */
    protected void allowLocationAndScans() {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        org.robolectric.Shadows.shadowOf(app.getSystemService(LocationManager.class)).setLocationEnabled(true);
        Settings.Global.putInt(app.getContentResolver(), "wifi_scan_always_enabled", 1);
    }

    /** Launches the app for a user allowed location and scans; returns the dashboard's view model once it shows the tracker. */
    protected OneMapDashboardViewModel dashboardWithTracker() {
        allowLocationAndScans();
        launch();
        waitForDestination(R.id.oneMapDashboardFragment);
        OneMapDashboardViewModel dashboard = new ViewModelProvider(fragment()).get(OneMapDashboardViewModel.class);
        waitForCards(dashboard);
        return dashboard;
    }

    /**
     * Waits until the dashboard lists the account's trackers: the list reloads after a pause on the main
     * looper's clock, which each new source restarts, so the clock runs 100 ms a pass.
     */
    protected void waitForCards(OneMapDashboardViewModel dashboard) {
        waitUntil("the tracker's card", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return !dashboard.getDevicesView().getValue().isEmpty();
        });
    }

    protected NavController nav() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController();
    }

    protected int destination() {
        NavDestination current = nav().getCurrentDestination();
        return current == null ? 0 : current.getId();
    }

    /** The fragment the nav host shows now. */
    protected Fragment fragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        List<Fragment> shown = host.getChildFragmentManager().getFragments();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds (background calls to the backend take real time); fails after 20 s. */
    protected void waitUntil(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        try {
            // At least 250 frames (4 s on the looper's clock) before giving up, so a stalled machine
            // cannot end the wait before the app's own timed steps (the dashboard's 1 s reload) ran.
            for (int frames = 1; ; frames++) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS); // one frame on the looper's clock
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > deadline && frames >= 250) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for work on the mock tracker's and the app's own threads: real time and the looper's clock
     * move together, 100 ms a step, for up to 60 s.
     */
    protected void runUntil(String what, Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 60_000;
        try {
            while (!Boolean.TRUE.equals(condition.call())) {
                if (System.currentTimeMillis() >= deadline) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(100);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the nav graph shows the destination with this id. */
    protected void waitForDestination(int id) {
        try {
            waitUntil("destination " + activity.getResources().getResourceEntryName(id), () -> destination() == id);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " (now " + (destination() == 0 ? "none" : activity.getResources().getResourceEntryName(destination())) + ")");
        }
    }

    // ---- seeding: the Firebase Auth stand-in and the backend's HTTP API, as the real app's users make them

    /** A Firebase user with a verified phone number, signed in (as Firebase leaves a new user), with no backend account yet. */
    protected FirebaseUser firebaseUser(String email, String password, String phone) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseUser user = auth.createUserWithEmailAndPassword(email, password).getResult().getUser();
        String[] verificationId = new String[1];
        PhoneAuthProvider.verifyPhoneNumber(PhoneAuthOptions.newBuilder(auth).setPhoneNumber(phone).setTimeout(60L, TimeUnit.SECONDS)
                .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override public void onVerificationCompleted(com.google.firebase.auth.PhoneAuthCredential credential) { }
                    @Override public void onVerificationFailed(com.google.firebase.FirebaseException e) { throw new AssertionError(e); }
                    @Override public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) { verificationId[0] = id; }
                }).build());
        idle();
        user.linkWithCredential(PhoneAuthProvider.getCredential(verificationId[0], AuthProjectStandIn.lastSmsCode(phone))).getResult();
        return user;
    }

    /** A signed-in user with a backend account (parental consent given unless a test says otherwise). */
    protected String account(String name, String email, String password, String phone) {
        FirebaseUser user = firebaseUser(email, password, phone);
        call("POST", "register-user-account", "name", name, "email", email, "phone_number", phone);
        return user.getUid();
    }

    /** A tracker registered to the signed-in user, as the app's profile setup registers it. */
    protected void tracker(String deviceId, String name, String profileType) {
        call("POST", "register-mirodor-device", "device_id", deviceId, "device_name", name, "profile_type", profileType,
                "gender", "GIRL", "date_of_birth", 0L, "special_needs", "", "avatar_url", "", "tracking_myself", false);
    }

    /** A trusted place of the signed-in user; returns its id. */
    protected long place(String name, double latitude, double longitude) {
        Map<String, Object> reply = call("POST", "create-trusted-place", "name", name, "latitude", latitude, "longitude", longitude, "radius", 100L);
        return ((Number) reply.get("trusted_place_id")).longValue();
    }

    /** The signed-in user's account with one tracker (a kid), signed in: launch() then opens the dashboard. */
    protected String signedInWithTracker() {
        String uid = account("Dana", "dana@example.org", "Secret-pass1", "+15550100");
        tracker("tracker-1", "Kid", "CHILD");
        call("POST", "verify-subscription-zip-code", "zip_code", "94105");
        return uid;
    }

    /** Signs the Firebase user out before the app starts (so the test signs in through the app). */
    /** A signed-in parent with consent given and no tracker, the phone's Bluetooth on; the app opens on the scan intro. */
    protected void onScanIntro() {
        account("Robin Lee", "robin@example.org", "secret-pass", "+15550111");
        call("POST", "verify-subscription-zip-code", "zip_code", "94105");
        // The phone's Bluetooth is on (else the set-up's pairing waits on the Bluetooth-off screen).
        org.robolectric.Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        launch();
        waitForDestination(R.id.scanBarcodeIntroFragment);
    }

    protected void signedOut() {
        FirebaseAuth.getInstance().signOut();
        idle();
    }

    /** One call to the stand-in backend as the signed-in Firebase user; the JSON body from key/value pairs. */
    protected Map<String, Object> call(String method, String path, Object... keyValues) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        return callAs(user == null ? null : user.getIdToken(false).getResult().getToken(), method, path, keyValues);
    }

    /** One call to the stand-in backend as the user of this ID token (none: signed out), e.g. another phone's user. */
    protected Map<String, Object> callAs(String token, String method, String path, Object... keyValues) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            http.setRequestMethod(method);
            if (token != null) {
                http.setRequestProperty("authorization", "Bearer " + token);
            }
            if (keyValues.length > 0) {
                Map<String, Object> body = new LinkedHashMap<>();
                for (int i = 0; i < keyValues.length; i += 2) {
                    body.put((String) keyValues[i], keyValues[i + 1]);
                }
                http.setDoOutput(true);
                http.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = http.getOutputStream()) {
                    out.write(JSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = http.getResponseCode();
            InputStream in = status < 400 ? http.getInputStream() : http.getErrorStream();
            String text = "";
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                text = bytes.toString(StandardCharsets.UTF_8);
            }
            if (status >= 400) {
                throw new AssertionError(method + " " + path + ": " + status + " " + text);
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> reply = text.isEmpty() ? new LinkedHashMap<>() : (Map<String, Object>) JSON.fromJson(text);
            return reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The WorkManager is this test's app's: a finished test's late threads may have made one for their own app meanwhile. */
    @Before
    public void workManagerOfThisApp() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        androidx.work.impl.WorkManagerImpl current = androidx.work.impl.WorkManagerImpl.getInstance();
        if (current != null && current.getApplicationContext() != app) {
            Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            androidx.work.impl.WorkManagerImpl.setDelegate(null);
        }
        androidx.work.WorkManager.getInstance(app);
    }

    /** Clears what the start left app-wide, and gives the next test an empty backend on the same port. */
    @After
    public void resetAppWide() throws Exception {
        Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // A snackbar still up stays current in Material's app-wide queue, and its timeout went with this test's looper:
        // the next test's snackbars would wait behind it.
        Class<?> snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method queue = snackbars.getDeclaredMethod("getInstance");
        queue.setAccessible(true);
        for (String name : new String[] {"currentSnackbar", "nextSnackbar"}) {
            Field record = snackbars.getDeclaredField(name);
            record.setAccessible(true);
            record.set(queue.invoke(null), null);
        }
        Timber.uprootAll();
        LogManager.Companion.getInstance().getRepository().clear();
        Field enabled = LogManager.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(LogManager.Companion.getInstance(), false);
        AuthProjectStandIn.reset();
        for (String listeners : new String[] {"authStateListeners", "idTokenListeners"}) {
            Field field = FirebaseAuth.class.getDeclaredField(listeners);
            field.setAccessible(true);
            ((List<?>) field.get(FirebaseAuth.getInstance())).clear();
        }
        int port = server.port();
        server.stop();
        server = new BackendServer(port);
        server.start();
        System.setProperty(app.network.BackendUrl.PROPERTY, server.baseUrl());
    }
}
