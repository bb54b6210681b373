// Stand-in for Firebase Realtime Database (not served here): a failed read.
package com.google.firebase.database;

public class DatabaseError {
}
