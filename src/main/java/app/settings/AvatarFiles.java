/*
 * Builds a file path in the app's private files directory, naming it with the current millisecond
 * time so each new avatar gets its own name.
 */
package app.settings;

import android.content.Context;

import java.io.File;

public final class AvatarFiles {
    public static final AvatarFiles instance = new AvatarFiles();

    private AvatarFiles() {
    }

    public final File getCustomAvatarFile(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Only the path is built and no file is created; two calls within the same millisecond
        // return the same path.
        return new File(context.getFilesDir(), "custom_avatar_" + org.joda.time.DateTime.now().toInstant().getMillis() + ".jpeg");
    }
}
