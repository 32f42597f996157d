/*
 * Maps any error thrown by a request to an AppException and keeps the original error as its cause.
 */
package exception

import com.google.gson.JsonParseException
import com.peldevo.core.network.exception.AppException
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * Turns an error thrown by a request into an AppException.
 */
object ExceptionHandle {
    /**
     * Codes for failures that have no HTTP status. An HttpException keeps its own status code.
     */
    const val UNKNOWN = 1000
    const val PARSE_ERROR = 1001
    const val NETWORK_ERROR = 1002
    const val TIMEOUT_ERROR = 1003

    /**
     * Order matters: SocketTimeoutException is an IOException, so it must be tested first. A null
     * error falls through to UNKNOWN.
     */
    fun handle(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), "网络错误(${e.code()})", e)
        is JsonParseException -> AppException(PARSE_ERROR, "解析错误", e)
        is SocketTimeoutException -> AppException(TIMEOUT_ERROR, "网络连接超时", e)
        is IOException -> AppException(NETWORK_ERROR, "网络连接错误", e)
        else -> AppException(UNKNOWN, "未知错误", e)
    }
}
