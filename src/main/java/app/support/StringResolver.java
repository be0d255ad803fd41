/*
 * Resolves display strings by first asking the string provider from ServiceLocator for a custom
 * value, used only if it has non-whitespace content. resolveString falls back to a resource id
 * localized for the context's locale. resolveStringOrDefault falls back to a default given by the
 * caller.
 */
package app.support;

import android.content.Context;

import core.ServiceLocator;
import sdk.SdkSettings;
import strings.RemoteStringProvider;

public class StringResolver
{

    public StringResolver()
    {
    }

    // Prefers a non-blank custom string, else falls back to the localized resource.
    public static String resolveString(Context context, strings.RemoteStringProvider.StringKey stringkey, int i)
    {
        Object obj = ServiceLocator.getInstance().getStringProvider();
        if(obj != null)
        {
            obj = ((RemoteStringProvider) (obj)).getString(stringkey);
            if(obj != null && !((String) (obj)).trim().isEmpty())
                return ((String) (obj));
        }
        // Without a context no resource lookup is possible, so an empty string is returned even
        // though a resource id was given.
        if(context == null)
            return "";
        else
            return SignalStrengthCallback.getLocalizedString(SdkSettings.getLocale(context), i, context);
    }

    public static String resolveStringOrDefault(strings.RemoteStringProvider.StringKey stringkey, String s)
    {
        Object obj = ServiceLocator.getInstance().getStringProvider();
        if(obj == null)
            return s;
        obj = ((RemoteStringProvider) (obj)).getString(stringkey);
        // A missing provider, a null value and a whitespace-only value all yield the default s.
        if(obj != null && !((String) (obj)).trim().equals(""))
            return ((String) (obj));
        else
            return s;
    }
}
