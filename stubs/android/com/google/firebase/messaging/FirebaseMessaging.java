/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging (firebase-messaging), which no registry here
 * serves. Only what the app calls: getInstance() and subscribeToTopic(), from ActivitySplash. There is no
 * messaging server behind it: a subscription is recorded on this device and the returned Task completes.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final Set<String> topics = new HashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }
}
