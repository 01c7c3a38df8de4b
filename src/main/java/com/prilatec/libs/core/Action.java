/*
 * A callback that takes no argument and returns nothing, run on events.
 */
package com.prilatec.libs.core;

public interface Action {
    void invoke();
}
