package app.di;

import com.google.firebase.auth.FirebaseAuth;
import wy.p_2;

public final class FirebaseAuthModule {
    public final FirebaseAuth provideFirebaseAuth() {
        // getInstance() returns FirebaseAuth for the default Firebase app.
        FirebaseAuth instance = FirebaseAuth.getInstance();
        p_2.i(instance, "getInstance()");
        return instance;
    }
}
