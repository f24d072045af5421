package com.gs.xjsyh.factory;

import android.content.Context;

/**
 * Hands out engine implementations: for an engine interface X it builds X + "Impl" from the same
 * package through its (Context) constructor, e.g. WebHubEngin gives a new WebHubEnginImpl.
 */
public class BeanFactory {

    public static <T> T getImpl(Class<T> clazz, Context context) {
        try {
            // Needs a public (Context) constructor, because getConstructor finds no other kind.
            Class<?> impl = Class.forName(clazz.getName() + "Impl");
            // Builds a new engine per call, each with its own loading-dialog count.
            return clazz.cast(impl.getConstructor(Context.class).newInstance(context));
        } catch (Exception e) {
            // A missing class, a failing constructor and a type mismatch all end up here.
            throw new IllegalArgumentException("no implementation of " + clazz.getName(), e);
        }
    }
}
