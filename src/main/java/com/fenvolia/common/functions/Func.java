/*
 * A one-argument function whose call may throw any exception.
 */
package com.fenvolia.common.functions;

public interface Func<T, R> {
    R call(T value) throws Exception;
}
