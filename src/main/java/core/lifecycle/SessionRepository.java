/*
 * Extends IdSource with clear and count. getRepository returns the shared DefaultSessionRepository
 * through SessionRepositoryProvider.
 */
package core.lifecycle;

public interface SessionRepository extends IdSource {

    SessionRepositoryProvider repository = SessionRepositoryProvider.INSTANCE;

    static SessionRepository getRepository() {
        return repository.getSessionRepository();
    }

    void clear();

    int getCount();
}
