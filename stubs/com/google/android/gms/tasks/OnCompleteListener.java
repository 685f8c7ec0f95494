package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services listener called when a Task completes.
 */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
