/*
 * Fills in the shared CommonFragment layout for the Bluetooth-off state: a title, a message, an
 * icon, a null subtitle argument, 0 for the primary button text and an empty primary action. The
 * secondary button checks nearby-device permissions. With them, it launches the system request to
 * turn Bluetooth on through a launcher registered at construction, and BluetoothResultCallback
 * only logs the result. Without them, it shows a long toast.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.base.CommonFragment;

import com.mirodor.app.R;
import com.mirodor.util.BluetoothPermissions;

import kotlin.jvm.internal.Intrinsics;

public final class BluetoothOffFragment extends CommonFragment {
    private final ActivityResultLauncher<Intent> bluetoothEnableLauncher;

    public BluetoothOffFragment() {
        // AndroidX requires result launchers to be registered before the fragment is created, so
        // registration happens in the constructor and the launcher is kept in a final field for
        // later use.
        ActivityResultLauncher<Intent> bluetoothEnableLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), BluetoothResultCallback.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(bluetoothEnableLauncher, "registerForActivityResul\u2026.data.toString()}\")\n    }");
        this.bluetoothEnableLauncher = bluetoothEnableLauncher;
    }

    @Override
    protected int getTitleRes() {
        return R.string.bluetooth_off_title;
    }

    @Override
    protected String getSubtitleArg() {
        return null;
    }

    @Override
    protected int getPrimaryButtonTextRes() {
        // 0 is returned here, unlike the other text resources, which are real string ids.
        return 0;
    }

    @Override
    protected int getSecondaryButtonTextRes() {
        return R.string.bluetooth_off_turn_on;
    }

    @Override
    protected int getMessageRes() {
        return R.string.bluetooth_off_message;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.img_tips_turn_on_bluetooth;
    }

    @Override
    protected void onPrimaryAction() {
    }

    @Override
    protected void onSecondaryAction() {
        // The enable request is sent only when the permission check passes; otherwise the user
        // gets the toast and no request is made.
        if (BluetoothPermissions.INSTANCE.hasNearbyPermissions(requireContext())) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            bluetoothEnableLauncher.launch(enableBtIntent);
        } else {
            Toast.makeText(
                    requireContext(),
                    "Need Nearby permissions",
                    Toast.LENGTH_LONG
            ).show();
        }
    }
}
