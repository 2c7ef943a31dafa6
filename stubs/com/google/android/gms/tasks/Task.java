/*
 * Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks), which ML Kit uses
 * and which is not served as a plain jar: the result of work done on another thread, handed to
 * the listeners on the main thread, also to those added after it completed.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<? super TResult>> mSuccess = new ArrayList<>();
    private final List<OnFailureListener> mFailure = new ArrayList<>();
    private boolean mComplete;
    private TResult mResult;
    private Exception mException;

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        mSuccess.add(listener);
        deliver();
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        mFailure.add(listener);
        deliver();
        return this;
    }

    public synchronized void setResult(TResult result) {
        mResult = result;
        mComplete = true;
        deliver();
    }

    public synchronized void setException(Exception e) {
        mException = e;
        mComplete = true;
        deliver();
    }

    private void deliver() {
        if (!mComplete) {
            return;
        }
        final List<OnSuccessListener<? super TResult>> success = new ArrayList<>(mSuccess);
        final List<OnFailureListener> failure = new ArrayList<>(mFailure);
        mSuccess.clear();
        mFailure.clear();
        final TResult result = mResult;
        final Exception exception = mException;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (exception == null) {
                    for (OnSuccessListener<? super TResult> listener : success) {
                        listener.onSuccess(result);
                    }
                } else {
                    for (OnFailureListener listener : failure) {
                        listener.onFailure(exception);
                    }
                }
            }
        });
    }
}
