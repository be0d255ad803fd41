package app.nav.directions;

/**
 * Declares nothing itself, so subclasses implement all methods of these interfaces.
 */
public abstract class BaseMapScreen implements bw.f_2, fw.d_2.c_2, iw.a_2 {
}
