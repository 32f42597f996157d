package com.peldevo.core.network

/**
 * The envelope of every answer of the backend: code 0 is success, 401 means the token is no longer
 * valid.
 */
data class BaseResponse<T>(val code: Int, val msg: String, val data: T) {

    val isSuccess: Boolean
        get() = code == SUCCESS

    val isTokenInvalid: Boolean
        get() = code == TOKEN_INVALID

    companion object {
        const val SUCCESS = 0
        const val TOKEN_INVALID = 401
    }
}
