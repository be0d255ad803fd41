// Stand-in for net.alhazmy13.gota.Gota (Gota permission library, not served by the registry). The
// library asks the user for the permissions still missing; here no dialog can be shown, so the
// listener is told at once which of the requested permissions the app holds now.
package net.alhazmy13.gota;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class Gota {

    public interface OnRequestPermissionsBack {
        void onRequestBack(int requestId, GotaResponse gotaResponse);
    }

    private Gota() {
    }

    public static final class Builder {
        private final Activity activity;
        private String[] permissions = new String[0];
        private int requestId;
        private OnRequestPermissionsBack listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder withPermissions(String... permissions) {
            this.permissions = permissions.clone();
            return this;
        }

        public Builder requestId(int requestId) {
            this.requestId = requestId;
            return this;
        }

        public Builder setListener(OnRequestPermissionsBack listener) {
            this.listener = listener;
            return this;
        }

        public void check() {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (listener != null) {
                listener.onRequestBack(requestId, new GotaResponse(granted.toArray(new String[0]), denied.toArray(new String[0])));
            }
        }
    }
}
