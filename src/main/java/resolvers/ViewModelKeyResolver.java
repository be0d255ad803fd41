package resolvers;

/**
 * Checks the ViewModel class name a Hilt key provider hands out: a key must not be null.
 */
public final class ViewModelKeyResolver {

    private ViewModelKeyResolver() {
    }

    public static String resolve(String viewModelClassName) {
        if (viewModelClassName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return viewModelClassName;
    }

    public static String resolveKey(String viewModelClassName) {
        return resolve(viewModelClassName);
    }

    public static String requireNonNull(String viewModelClassName) {
        return resolve(viewModelClassName);
    }
}
