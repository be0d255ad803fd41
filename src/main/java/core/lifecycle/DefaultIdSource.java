/*
 * Singleton IdSource whose getId reads from the shared DefaultSessionRepository, so both report
 * the same identifier.
 */
package core.lifecycle;

final class DefaultIdSource implements IdSource {

    public static final DefaultIdSource INSTANCE = new DefaultIdSource();
    private final DefaultSessionRepository repository = DefaultSessionRepository.INSTANCE;

    private DefaultIdSource() {
    }

    @Override
    public Long getId() {
        return repository.getId();
    }
}
