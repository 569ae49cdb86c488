/*
 * Holds Waiter, which hands a Caller to code that produces a result and blocks the waiting thread
 * until the first result arrives or a timeout passes.
 */
package com.fenvolia.common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskResult {
    /**
     * Waits for the first result that its caller is given.
     */
    public static class Waiter {
        /**
         * A count of one means the first setResult alone releases await.
         */
        private final CountDownLatch latch = new CountDownLatch(1);
        private final Caller caller = new Caller();
        private Object result;

        public class Caller {
            public synchronized void setResult(Object value) {
                // Once a result is set, later calls return here, so the first value wins and is
                // never replaced; a null value also counts as a result.
                if (latch.getCount() == 0) return;
                result = value;
                latch.countDown();
            }
        }

        public Caller getCaller() {
            return caller;
        }

        public Object await(long timeoutMs) throws InterruptedException, TimeoutException {
            // Throws TimeoutException when no result came within timeoutMs.
            if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) throw new TimeoutException();
            // Reads under the same lock setResult holds while writing, so the stored value is
            // seen.
            synchronized (caller) {
                return result;
            }
        }
    }
}
