package com.google.android.gms.tasks;

/**
 * Stand-in for the Play services listener called with a successful Task's result.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
