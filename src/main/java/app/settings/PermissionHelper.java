package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Arrays;

import jy.c0_2;

import k10.a_2;

public final class PermissionHelper {
    public static final PermissionHelper instance = new PermissionHelper();

    private PermissionHelper() {
    }

    private static final void handleGotaResponse(vy.l_2 onPermissionsGranted, int requestCode, net.alhazmy13.gota.b_2 gotaResponse) {
        wy.p_2.j(onPermissionsGranted, "$onPermissionsGranted");
        wy.p_2.j(gotaResponse, "gotaResponse");

        // Logs both lists before calling back. The callback receives c() no matter what was
        // denied.
        a_2.a.a("Permissions granted=" + Arrays.toString(gotaResponse.b()) + ", denied=" + Arrays.toString(gotaResponse.a()));
        onPermissionsGranted.invoke(gotaResponse.c());
    }

    public final void requestLocationPermission(Activity activity, vy.l_2<? super Boolean, c0_2> onPermissionsGranted) {
        wy.p_2.j(onPermissionsGranted, "onPermissionsGranted");
        // Requests fine location only. Coarse location is not requested here.
        requestPermissions(activity, onPermissionsGranted, "android.permission.ACCESS_FINE_LOCATION");
    }

    public final void requestPermissions(Activity hostActivity, vy.l_2<? super Boolean, c0_2> onPermissionsGranted, String... permissions) {
        wy.p_2.j(onPermissionsGranted, "onPermissionsGranted");
        wy.p_2.j(permissions, "permissions");
        // The varargs array is copied, so later changes to the caller's array don't affect the
        // request.
        new net.alhazmy13.gota.a_2.b_2(hostActivity).g(Arrays.copyOf(permissions, permissions.length)).e(1).f((requestCode, gotaResponse) -> handleGotaResponse(onPermissionsGranted, requestCode, gotaResponse)).d();
    }

    public final boolean hasPermission(Context context, String permissionName) {
        wy.p_2.j(context, "context");
        PackageManager packageManager = context.getPackageManager();
        wy.p_2.g(permissionName);

        // 0 is PackageManager.PERMISSION_GRANTED, checked for this app's own package.
        return packageManager.checkPermission(permissionName, context.getPackageName()) == 0;
    }
}
