// Stand-in for Firebase Realtime Database (not served here): a path in FirebaseDatabase's store.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** Keeps the object's fields at this path; null removes them. */
    public void setValue(Object value) {
        if (value == null) {
            database.store.remove(path);
        } else {
            database.store.put(path, new Gson().toJsonTree(value));
        }
    }

    /** Calls the listener once, on the main thread, after the current call has returned. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onDataChange(new DataSnapshot(database.store.get(path)));
            }
        });
    }
}
