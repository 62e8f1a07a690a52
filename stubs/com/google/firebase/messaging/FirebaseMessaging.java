// Stand-in for Firebase Cloud Messaging: topic subscriptions are kept on this machine; no server sends to them.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private final FirebaseApp app;
    private final Set<String> topics = Collections.synchronizedSet(new HashSet<>());

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    /** The messaging of the default app; it needs FirebaseApp.initializeApp first. */
    public static synchronized FirebaseMessaging getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any name is kept here, unlike Firebase, which rejects names outside its topic pattern.
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** The topics this install joined. */
    public Set<String> getSubscribedTopics() {
        return new HashSet<>(topics);
    }
}
