/*
 * Tells whether any broadcast receiver matches an intent by asking the PackageManager.
 */
package app.receivers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class ReceiverChecks {
    public static boolean hasReceiver(Context context, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager()
                .queryBroadcastReceivers(intent, 0);
        // A null list and an empty list both count as no receiver.
        return receivers != null && receivers.size() > 0;
    }
}
