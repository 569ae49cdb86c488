/*
 * An unchecked exception that carries either a message or a wrapped cause.
 */
package com.fenvolia.common.tasker.dynamic;

public class TaskerDynamicExecutionException extends RuntimeException {
    public TaskerDynamicExecutionException(String message) {
        super(message);
    }

    public TaskerDynamicExecutionException(Throwable cause) {
        super(cause);
    }
}
