/*
 * Wraps android.util.Log behind a static level gate held in DEBUG. Each method forwards to Log
 * only when DEBUG is at or below that method's level, so with the default Log.DEBUG, d, i, w, e
 * and wtf write while v is dropped.
 */
package com.gs.xjsyh.utils;

import android.os.Environment;
import android.util.Log;

/**
 * APP日志管理
 * 
 */
public class AppLogger {

	/**
	 * Raising this narrows the output: set to Log.WARN, d and i return silently while w, e and wtf
	 * still log.
	 */
	private static int DEBUG = Log.DEBUG;
	private static final String DEFAULT_LOG_FILE_NAME = Environment
			.getExternalStorageDirectory() + "/jkmall.log";
	private static final boolean IS_WRITE_TO_FILE = false;

	public static final void v(String tag, String msg) {
		// Verbose logging uses equality rather than <=, so it logs only when DEBUG is exactly
		// Log.VERBOSE.
		if (DEBUG == Log.VERBOSE) {
			Log.v(tag, msg);
		}
	}

	public static int v(String tag, String msg, Throwable tr) {
		if (DEBUG == Log.VERBOSE) {
			return Log.v(tag, msg, tr);
		}

		return 0;
	}

	public static final void d(String tag, String msg) {
		if (DEBUG <= Log.DEBUG) {
			Log.d(tag, msg);
		}
	}

	public static final void d(String tag, String msg, Throwable tr) {
		if (DEBUG <= Log.DEBUG) {
			Log.d(tag, msg, tr);
		}
	}

	public static final void i(String tag, String msg) {
		if (DEBUG <= Log.INFO) {
			Log.i(tag, msg);
		}
	}

	public static final void i(String tag, String msg, Throwable tr) {
		if (DEBUG <= Log.INFO) {
			Log.i(tag, msg, tr);
		}
	}

	public static final void w(String tag, String msg) {
		if (DEBUG <= Log.WARN) {
			Log.w(tag, msg);
		}
	}

	public static final void w(String tag, String msg, Throwable tr) {
		if (DEBUG <= Log.WARN) {
			Log.w(tag, msg, tr);
		}
	}

	public static final void e(String tag, String msg) {
		if (DEBUG <= Log.ERROR) {
			Log.e(tag, msg);
		}
	}

	public static final void e(String tag, String msg, Throwable tr) {
		if (DEBUG <= Log.ERROR) {
			Log.e(tag, msg, tr);
		}
	}

	/**
	 * Always returns 0 and writes nothing, whatever the level.
	 */
	public static int f(String tag, String msg) {
		return 0;
	}

	public static int wtf(String tag, String _msg) {
		if (DEBUG <= Log.ASSERT)
			return Log.wtf(tag, _msg);
		return 0;
	}

	public static int wtf(String tag, String _msg, Throwable tr) {
		if (DEBUG <= Log.ASSERT)
			return Log.wtf(tag, _msg, tr);
		return 0;
	}

}
