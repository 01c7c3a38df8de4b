/*
 * A callback that takes one argument of type T, such as a Ret.
 */
package com.prilatec.libs.core;

public interface Action1<T> {
    void invoke(T t);
}
