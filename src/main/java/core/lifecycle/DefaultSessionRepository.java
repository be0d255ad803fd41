/*
 * Singleton SessionRepository that passes clear, getId and getCount to one SessionStore built when
 * the class loads, so every user of INSTANCE sees the same store.
 */
package core.lifecycle;

final class DefaultSessionRepository implements SessionRepository {

    public static final DefaultSessionRepository INSTANCE = new DefaultSessionRepository();
    private final SessionStore store = new SessionStore(null, 1, null);

    private DefaultSessionRepository() {
    }

    @Override
    public void clear() {
        store.clear();
    }

    @Override
    public Long getId() {
        return store.getId();
    }

    @Override
    public int getCount() {
        return store.getCount();
    }
}
