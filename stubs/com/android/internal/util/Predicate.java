/*
 * Stand-in for com.android.internal.util.Predicate: the SDK 35 android-all jar
 * dropped this platform interface, and Fresco 0.12 (its image pipeline) still refers to it.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
