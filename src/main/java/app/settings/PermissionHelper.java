/*
 * Wraps the Gota runtime-permission library. Callers pass permissions and a Boolean callback, and
 * the request goes out with a fixed request id. After the result is logged through Timber, the
 * callback learns whether every requested permission was granted. hasPermission checks a
 * permission that is already held, through PackageManager, without prompting.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.alhazmy13.gota.Gota;
import net.alhazmy13.gota.GotaResponse;
import timber.log.Timber;

public final class PermissionHelper {
    public static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelper() {
    }

    /**
     * The request code is ignored and only isAllGranted reaches the caller, so one denied
     * permission among several gives false.
     */
    private static final void handleGotaResponse(Function1 onPermissionsGranted, int requestCode, GotaResponse gotaResponse) {
        Intrinsics.checkNotNullParameter(onPermissionsGranted, "$onPermissionsGranted");
        Intrinsics.checkNotNullParameter(gotaResponse, "gotaResponse");

        Timber.Forest.d("Permissions granted=" + Arrays.toString(gotaResponse.getGrantedPermissions()) + ", denied=" + Arrays.toString(gotaResponse.getDeniedPermissions()));
        onPermissionsGranted.invoke(gotaResponse.isAllGranted());
    }

    public static void requestLocationPermission(Activity activity, Function1<? super Boolean, Unit> onPermissionsGranted) {
        Intrinsics.checkNotNullParameter(onPermissionsGranted, "onPermissionsGranted");
        // Only fine location is requested; coarse location is not asked for separately.
        requestPermissions(activity, onPermissionsGranted, "android.permission.ACCESS_FINE_LOCATION");
    }

    public static void requestPermissions(Activity hostActivity, Function1<? super Boolean, Unit> onPermissionsGranted, String... permissions) {
        Intrinsics.checkNotNullParameter(onPermissionsGranted, "onPermissionsGranted");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        // Every request uses id 1. The permissions array is copied before it reaches the builder,
        // so later changes to the caller's varargs array do not affect it.
        new Gota.Builder(hostActivity).withPermissions(Arrays.copyOf(permissions, permissions.length)).requestId(1).setListener((requestCode, gotaResponse) -> handleGotaResponse(onPermissionsGranted, requestCode, gotaResponse)).check();
    }

    public static boolean hasPermission(Context context, String permissionName) {
        Intrinsics.checkNotNullParameter(context, "context");
        PackageManager packageManager = context.getPackageManager();
        // A null permission name throws here, before PackageManager is queried.
        Intrinsics.checkNotNull(permissionName);

        // 0 is PackageManager.PERMISSION_GRANTED; any other result returns false.
        return packageManager.checkPermission(permissionName, context.getPackageName()) == 0;
    }
}
