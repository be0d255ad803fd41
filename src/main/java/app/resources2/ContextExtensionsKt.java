/*
 * Static helpers that look up app resources by name at runtime. When a lookup fails they return an
 * empty string, null or 0 instead of throwing.
 */
package app.resources2;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class ContextExtensionsKt {

    /**
     * A non-null value is returned unchanged. Otherwise the named string resource is parsed, and
     * Boolean.parseBoolean gives true only for "true" in any letter case, so "yes" yields false. A
     * missing or empty resource yields null.
     */
    public static final Boolean getBooleanResource(Context context, Boolean value, String resName) {
        if (value == null) {
            String stringValue = getStringResourceValue(context, resName);
            if (stringValue.length() > 0) {
                try {
                    value = Boolean.parseBoolean(stringValue);
                    return value;
                } catch (Exception e) {
                }
            }
            value = null;
        }
        return value;
    }

    public static final String getStringResource(Context context, String value, String resName) {
        if (value == null) {
            String stringValue = getStringResourceValue(context, resName);
            value = stringValue.length() > 0 ? stringValue : null;
        }

        return value;
    }

    /**
     * Returns null if the package-manager lookup throws.
     */
    public static final PackageInfo getPackageInfoOrNull(Context context) {
        PackageInfo result = null;
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
        }

        return result;
    }

    public static final int getRawResourceId(Context context, String resName) {
        return context.getResources().getIdentifier(resName, "raw", context.getPackageName());
    }

    /**
     * getIdentifier returns 0 when no string resource has that name, and that case is mapped to
     * "".
     */
    public static final String getStringResourceValue(Context context, String resName) {
        int resId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
        return resId == 0 ? "" : context.getString(resId);
    }

}
