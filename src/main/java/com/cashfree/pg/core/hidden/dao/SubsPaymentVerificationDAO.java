/*
 * Polls the reconciliation status of a subscription payment and reduces each answer to one of
 * three outcomes on a PollingListener. getSubsReconData makes one request through SubsReconRepo: a
 * SUCCESS status completes, a status that ValidationUtil treats as terminal fails, any other
 * status is pending, and a request failure also fails. startSubsRecon builds a CountDownTimer that
 * calls getSubsReconData every five seconds for the given number of minutes. It only builds the
 * timer, so the caller must call start() on it. Both methods share one repo, so the cancel calls
 * made by the timer act on requests made through getSubsReconData.
 */
package com.cashfree.pg.core.hidden.dao;

import android.os.CountDownTimer;

import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.hidden.network.ISubsReconResponseListener;
import com.cashfree.pg.core.hidden.network.response.models.SubsReconResponse;
import com.cashfree.pg.core.hidden.repo.SubsReconRepo;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.cashfree.pg.network.NetworkClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class SubsPaymentVerificationDAO {
    /**
     * One repo serves every poll, so calling cancel() on it drops whatever reconciliation request
     * is still open.
     */
    private final SubsReconRepo subsReconRepo;

    public SubsPaymentVerificationDAO(ExecutorService executorService, NetworkClient networkClient) {
        this.subsReconRepo = new SubsReconRepo(executorService, networkClient);
    }

    /**
     * Makes a single request and does not retry or poll; repeating the call is left to
     * startSubsRecon.
     */
    public void getSubsReconData(CFSession cfSession, PollingListener pollingListener) {
        ISubsReconResponseListener iSubsReconResponseListener = new ISubsReconResponseListener() {
            @Override
            public void onFailure() {
                pollingListener.onFail();
            }

            @Override
            public void onSuccess(SubsReconResponse response) {
                // SUCCESS is checked before the terminal test, so a success is reported as
                // complete even if isSubscriptionTransactionTerminal would also accept that
                // status.
                if(response.getTxStatus() == TxnState.SUCCESS) {
                    pollingListener.onComplete();
                    return;
                }

                if (ValidationUtil.isSubscriptionTransactionTerminal(response.getTxStatus())) {
                    pollingListener.onFail();
                    return;
                }

                // Any status that is neither SUCCESS nor terminal lands here, and the caller keeps
                // polling.
                pollingListener.onPending();
            }
        };

        this.subsReconRepo.getSubsReconData(cfSession, iSubsReconResponseListener);
    }

    public CountDownTimer startSubsRecon(CFSession cfSession, int totalTimeInMins, PollingListener pollingListener) {
        // The whole window runs in milliseconds with a tick every 5000 ms. For example,
        // totalTimeInMins 2 gives 120000 ms, which is about 24 polls.
        CountDownTimer countDownTimer = new CountDownTimer(TimeUnit.MINUTES.toMillis(totalTimeInMins), TimeUnit.SECONDS.toMillis(5)) {
            // Each tick numbers itself from this counter, so a callback can tell whether its
            // request is still the newest one.
            private volatile int pollCount = 0;

            @Override
            public void onTick(long millisUntilFinished) {
                final int currentPoll = ++pollCount;
                // Cancelling the previous request keeps at most one reconciliation request open.
                // By this point pollCount has already moved on, so the old request's failure
                // counts as stale.
                subsReconRepo.cancel();
                getSubsReconData(cfSession, new PollingListener() {
                    @Override
                    public void onComplete() {
                        pollingListener.onComplete();
                        // This cancel() stops the timer, so no further ticks run. A success has no
                        // poll-number check, so a result from any request, even a superseded one,
                        // ends the polling.
                        cancel();
                    }

                    @Override
                    public void onFail() {
                        // A failure from a request superseded by a newer poll is ignored.
                        if (currentPoll != pollCount) {
                            return;
                        }
                        pollingListener.onFail();
                        cancel();
                    }

                    @Override
                    public void onPending() {
                        // A pending result is passed straight on, and the next tick sends a new
                        // request.
                        pollingListener.onPending();
                    }
                });
            }

            @Override
            public void onFinish() {
                // When time runs out, only the open request is cancelled, and no PollingListener
                // callback is made here.
                subsReconRepo.cancel();
            }
        };

        return countDownTimer;
    }

    /**
     * Receives exactly one of three outcomes for each poll result. onComplete and onFail also stop
     * the timer that startSubsRecon built.
     */
    public interface PollingListener {
        void onComplete();

        void onFail();

        void onPending();
    }
}
