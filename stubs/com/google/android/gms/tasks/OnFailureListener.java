/*
 * Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks), which ML Kit uses
 * and which is not served as a plain jar: called with the exception a task failed with.
 */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
