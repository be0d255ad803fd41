package app.di;

import com.google.firebase.auth.FirebaseAuth;
import iy.a_2;
import jw.c_2;

public final class FirebaseAuthFactory implements a_2 {

  /**
   * Whatever FirebaseAuth.getInstance() returns is passed on with no setup.
   */
  public static FirebaseAuth get(FirebaseAuthModule instance) {
    return c_2.d(instance.provideFirebaseAuth());
  }
}
