/*
 * Declares an empty public class with no fields or methods.
 */
package com.gs.xjsyh.ui.activity.test;

public class TestString {
}
