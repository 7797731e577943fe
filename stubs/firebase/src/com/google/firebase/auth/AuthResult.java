// Stand-in for Firebase Auth's AuthResult: the result of the stand-in's anonymous sign-in.
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
