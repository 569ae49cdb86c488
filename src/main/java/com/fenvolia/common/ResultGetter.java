package com.fenvolia.common;

import com.fenvolia.common.action.Action;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class ResultGetter {
    /**
     * Runs the action and returns the first result it sets, or throws TimeoutException when none
     * comes within the timeout. Exceptions of the action itself pass through unchanged.
     */
    public static Object getWithExceptionsStatic(long timeoutMs, Action<TaskResult.Waiter.Caller> action) throws TimeoutException, ExecutionException {
        TaskResult.Waiter waiter = new TaskResult.Waiter();
        action.run(waiter.getCaller());
        try {
            return waiter.await(timeoutMs);
        } catch (InterruptedException e) {
            throw new ExecutionException(e);
        }
    }
}
