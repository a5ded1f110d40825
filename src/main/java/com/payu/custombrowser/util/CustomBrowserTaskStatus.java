package com.payu.custombrowser.util;

/** The life of a Custom Browser background task: not started, working, or done. */
public enum CustomBrowserTaskStatus {
    /**
     * A new CustomBrowserAsyncTask starts in this status.
     */
    PENDING,
    RUNNING,
    FINISHED
}
