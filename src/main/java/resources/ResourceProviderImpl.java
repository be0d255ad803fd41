/*
 * Resolves strings and string arrays through an Android Context, so view models can use
 * ResourceProvider without holding one.
 */
package resources;

import android.content.Context;

/** ResourceProvider over the application's resources. */
public final class ResourceProviderImpl implements ResourceProvider {

    private final Context context;

    public ResourceProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId, Object... formatArgs) {
        // With no arguments the plain lookup runs and no formatting happens; a null array passed
        // from Java lands here too.
        if (formatArgs == null || formatArgs.length == 0) {
            return context.getString(resId);
        }
        return context.getString(resId, formatArgs);
    }

    @Override
    public String[] getStringArray(int resId) {
        return context.getResources().getStringArray(resId);
    }
}
