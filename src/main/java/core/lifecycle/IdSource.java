/*
 * Supplies a boxed Long identifier. The nested Provider singleton always returns
 * DefaultIdSource.INSTANCE, which reads the identifier from the session repository.
 */
package core.lifecycle;

public interface IdSource {

    Long getId();

    final class Provider {

        public static final Provider instance = new Provider();

        private Provider() {
        }

        public final IdSource getSource() {
            return DefaultIdSource.INSTANCE;
        }
    }
}
