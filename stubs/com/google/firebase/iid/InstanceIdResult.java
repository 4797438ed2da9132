// Plain stand-in for Firebase's instance-id result: Google's instance-id servers can't be reached
// here; FirebaseInstanceId gives a token made on this machine.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
