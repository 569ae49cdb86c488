/*
 * Maps each item of a collection through a Func into a new list, in the collection's iteration
 * order.
 */
package com.fenvolia.common;

import com.fenvolia.common.functions.Func;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionsUtil {
    public static <T, R> ArrayList<R> map(Collection<T> collection, Func<T, R> func) {
        ArrayList<R> result = new ArrayList<>();
        for (T item : collection) {
            try {
                result.add(func.call(item));
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return result;
    }
}
