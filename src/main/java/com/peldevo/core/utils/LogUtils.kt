/*
 * Wraps android.util.Log under one tag. Several of the names are aliases that log at the same
 * level.
 */
package com.peldevo.core.utils

import android.util.Log

/**
 * Log lines under one tag.
 */
object LogUtils {
    private const val TAG = "yanwangge"

    /**
     * toString turns a null message into the text "null".
     */
    fun debug(message: String?) = Log.d(TAG, message.toString())

    fun info(message: String?) = Log.i(TAG, message.toString())

    fun log(message: String?) = Log.i(TAG, message.toString())

    fun error(message: String?) = Log.e(TAG, message.toString())

    fun e(message: String?) = error(message)

    fun logError(message: String?) = error(message)
}
