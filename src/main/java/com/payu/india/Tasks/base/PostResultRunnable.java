package com.payu.india.Tasks.base;

import com.payu.nfc.tasks.SmartCardListDownloader;
import com.payu.nfc.tasks.base.TaskStatus;

/**
 * Posted to the main thread when a background task ends: mode 0 hands a PayUAsyncTask its result,
 * mode 1 marks a smart-card list download finished (the NFC reader ready when the list came).
 */
public final class PostResultRunnable implements Runnable {
    private final int mode;
    private final Object owner;
    private final Object result;

    public PostResultRunnable(int mode, Object owner, Object result) {
        this.mode = mode;
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (mode == 0) {
            ((PayUAsyncTask) owner).finish(result);
        } else {
            ((SmartCardListDownloader) owner).setStatus(TaskStatus.FINISHED);
            // The list is there: the add-card screen may offer the NFC reader.
            if (result != null) {
                com.payu.nfc.NfcStateHolder.INSTANCE.setNfcStatus(com.payu.nfc.utils.NfcStatus.SUCCESS);
            }
        }
    }
}
