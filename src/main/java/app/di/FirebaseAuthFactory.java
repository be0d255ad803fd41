/*
 * Static provider of FirebaseAuth through FirebaseAuthModule, throwing if the module yields null.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Preconditions;

public final class FirebaseAuthFactory {

  public static FirebaseAuth get(FirebaseAuthModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAuth());
  }
}
