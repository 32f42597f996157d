package state

import androidx.lifecycle.MutableLiveData
import com.peldevo.core.network.BaseResponse
import com.peldevo.core.network.exception.AppException
import exception.ExceptionHandle

/**
 * The outcome of one request, as requestLiveData delivers it.
 */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()
}

/**
 * Posts the server's answer: its data on success, else an AppException with its code and message.
 */
fun <T> MutableLiveData<ResultState<T>>.parseResult(result: BaseResponse<T>) {
    postValue(
        if (result.isSuccess) ResultState.Success(result.data)
        else ResultState.Error(AppException(result.code, result.msg))
    )
}

/**
 * Posts a thrown error as an AppException.
 */
fun <T> MutableLiveData<ResultState<T>>.parseError(e: Throwable) {
    postValue(ResultState.Error(ExceptionHandle.handle(e)))
}
