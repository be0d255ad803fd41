/*
 * Singleton whose getSessionRepository returns the same DefaultSessionRepository instance on every
 * call.
 */
package core.lifecycle;

public final class SessionRepositoryProvider {

    static final SessionRepositoryProvider INSTANCE = new SessionRepositoryProvider();

    private SessionRepositoryProvider() {
    }

    public final SessionRepository getSessionRepository() {
        return DefaultSessionRepository.INSTANCE;
    }
}
