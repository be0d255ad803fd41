package app.nav.directions;

/**
 * Has no members of its own. Concrete subclasses implement all the listed interfaces.
 */
public abstract class BaseFragment implements bw.b_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.b_2.d_2, iw.a_2 {
}
