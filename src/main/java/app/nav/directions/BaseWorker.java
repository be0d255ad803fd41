package app.nav.directions;

/**
 * Declares nothing itself, so subclasses implement all methods of these interfaces.
 */
public abstract class BaseWorker implements bw.g_2, iw.a_2 {
}
