// Stand-in for Firebase Auth's FirebaseUser: the anonymous user that the stand-in's sign-in gives.
package com.google.firebase.auth;

public class FirebaseUser {
}
