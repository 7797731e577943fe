// Stand-in for Firebase Auth (no Firebase Auth library is served): anonymous sign-in always succeeds,
// locally, with a new anonymous user.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new FirebaseUser();
        return Tasks.forResult(() -> user);
    }
}
