/*
 * Supplies the FirebaseAuth of the default Firebase app via getInstance(), checking the result for
 * null before returning it.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAuthModule {
    public final FirebaseAuth provideFirebaseAuth() {
        FirebaseAuth instance = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }
}
