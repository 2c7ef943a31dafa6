/*
 * Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks), which ML Kit uses
 * and which is not served as a plain jar: called with a task's result.
 */
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
