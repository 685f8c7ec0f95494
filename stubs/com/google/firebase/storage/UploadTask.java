package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for a Cloud Storage upload: the in-memory store takes the bytes at once, so the task is
 * complete when it is made.
 */
public class UploadTask extends Task<UploadTask.TaskSnapshot> {

    UploadTask(TaskSnapshot snapshot) {
        super(snapshot, null);
    }

    public static class TaskSnapshot {
    }
}
