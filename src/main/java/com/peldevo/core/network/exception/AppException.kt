package com.peldevo.core.network.exception

/**
 * A failed request: the server's code and message, or the code and message that ExceptionHandle
 * gives a thrown error.
 */
class AppException(val code: Int, val msg: String, cause: Throwable? = null) : Exception(msg, cause)
