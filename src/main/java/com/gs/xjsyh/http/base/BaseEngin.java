package com.gs.xjsyh.http.base;

/**
 * Root of every engine interface; implementations extend BaseEnginImpl.
 */
public interface BaseEngin {

    /**
     * Lets an engine take down a progress indicator of its own; the engines in this app keep it
     * empty.
     */
    void dismissProgress();
}
