package resources;

/**
 * Strings and string arrays from the app's resources, for view models that hold no Context.
 */
public interface ResourceProvider {

    /** The string, formatted with formatArgs when there are any. */
    String getString(int resId, Object... formatArgs);

    String[] getStringArray(int resId);

    default String getFormattedString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    default String formatString(int resId, Object... formatArgs) {
        return getString(resId, formatArgs);
    }

    default String getStringResource(int resId) {
        return getString(resId);
    }

    /** Kotlin's default-argument form of getString, as Java callers name it. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getString$default(ResourceProvider provider, int resId, Object[] formatArgs, int mask, Object marker) {
            return provider.getString(resId, (mask & 2) != 0 || formatArgs == null ? new Object[0] : formatArgs);
        }
    }
}
