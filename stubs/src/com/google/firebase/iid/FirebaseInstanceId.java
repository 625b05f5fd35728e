// Stand-in for Firebase's FirebaseInstanceId (the 2017-era firebase-iid is not served).
// No Firebase service is reached: the token is made on this device, once per process.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private String token;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public synchronized String getToken() {
        if (token == null) {
            // Never null here, unlike Firebase's token.
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
