/*
 * Runs a suspending call that returns a BaseResponse on the IO dispatcher inside viewModelScope,
 * and optionally posts loading start and stop pairs to a BaseViewModel. request hands the outcome
 * to callbacks on the Main dispatcher. requestResult writes it into a caller-owned MutableLiveData
 * through parseResult or parseError. requestLiveData wraps requestResult with a fresh LiveData.
 * Toast text is the caller's message when it is not blank, otherwise the server msg.
 */
package com.peldevo.core.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.peldevo.core.base.BaseApp
import com.peldevo.core.network.BaseResponse
import com.peldevo.core.network.exception.AppException
import com.peldevo.core.utils.LogUtils
import exception.ExceptionHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.ResultState
import state.parseError
import state.parseResult
import helper.ToastUtils
import viewmodel.BaseViewModel

/**
 * Returns at once with an empty LiveData, and the launched request fills it later, so each call
 * starts a new request with its own LiveData.
 */
fun <T> ViewModel.requestLiveData(
    block: suspend () -> BaseResponse<T>,
    showLoading: Boolean = false,
    loadingMessage: String = "",
    loadedSuccessMessage: String = "",
    loadedFailureMessage: String = ""
): LiveData<ResultState<T>> {
    val resultState = MutableLiveData<ResultState<T>>()
    requestResult(
        block,
        resultState,
        showLoading,
        loadingMessage,
        loadedSuccessMessage,
        loadedFailureMessage
    )
    return resultState
}

fun <T> ViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit = {},
    fail: (AppException) -> Unit = {},
    showLoading: Boolean = false,
    loadingMessage: String = "",
    loadedSuccessMessage: String = "",
    loadedFailureMessage: String = ""
) {
    val viewModel = this as? BaseViewModel
    // The start of loading is posted before the coroutine launches, so it is queued on the calling
    // thread ahead of any result.
    if (showLoading) {
        viewModel?.loading?.postValue(Pair(true, loadingMessage))
    }
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            block()
        }.onSuccess {
            if (showLoading) {
                viewModel?.loading?.postValue(Pair(false, ""))
            }
            // A response that arrives without throwing but is not successful goes to fail as an
            // AppException built from its code and msg.
            if (it.isSuccess) {
                launch(Dispatchers.Main) {
                    (loadedSuccessMessage.ifBlank {
                        it.msg.ifBlank {
                            ""
                        }
                    }).let { msg ->
                        if (msg.isNotBlank()) ToastUtils.showSuccess(msg)
                    }
                    // success runs on Main after the toast, and receives data as it is.
                    success(it.data)
                }
            } else {
                launch(Dispatchers.Main) {
                    // fail is called even when the token is invalid. In that case the token flag
                    // is emitted instead of an error toast.
                    fail(AppException(it.code, it.msg))
                    if (it.isTokenInvalid) {
                        BaseApp.appViewModel.getTokenInvalid().emit(true)
                    } else {
                        (loadedFailureMessage.ifBlank {
                            it.msg.ifBlank {
                                ""
                            }
                        }).let { msg ->
                            if (msg.isNotBlank()) ToastUtils.showError(msg)
                        }
                    }
                }
            }
        }.onFailure {
            LogUtils.error(it.toString())
            if (showLoading) {
                viewModel?.loading?.postValue(Pair(false, ""))
            }
            launch(Dispatchers.Main) {
                // Thrown errors are converted by ExceptionHandle.handle and shown by no toast
                // here, only logged and passed to fail.
                fail(ExceptionHandle.handle(it))
            }
        }
    }
}

/**
 * Returns the launched Job, so callers can cancel the request.
 */
fun <T> ViewModel.requestResult(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    showLoading: Boolean = false,
    loadingMessage: String = "",
    loadedSuccessMessage: String = "",
    loadedFailureMessage: String = ""
) = viewModelScope.launch(Dispatchers.IO) {
    // Loading is only reported when this ViewModel is a BaseViewModel.
    val viewModel = this@requestResult as? BaseViewModel
    if (showLoading) {
        viewModel?.loading?.postValue(Pair(true, loadingMessage))
    }
    runCatching {
        block()
    }.onSuccess {
        if (showLoading) {
            viewModel?.loading?.postValue(Pair(false, ""))
        }
        // The state is updated before the toast coroutine is launched.
        resultState.parseResult(it)
        this@requestResult.viewModelScope.launch(Dispatchers.Main) {
            // The token check comes before the success check, so a token-invalid response shows no
            // toast at all.
            if (it.isTokenInvalid) {
                BaseApp.appViewModel.getTokenInvalid().emit(true)
            } else {
                if (it.isSuccess) {
                    (loadedSuccessMessage.ifBlank {
                        it.msg.ifBlank {
                            ""
                        }
                    }).let { msg ->
                        if (msg.isNotBlank()) ToastUtils.showSuccess(msg)
                    }
                } else {
                    (loadedFailureMessage.ifBlank {
                        it.msg.ifBlank {
                            ""
                        }
                    }).let { msg ->
                        if (msg.isNotBlank()) ToastUtils.showError(msg)
                    }
                }
            }
        }
    }.onFailure {
        LogUtils.error(it.toString())
        if (showLoading) {
            viewModel?.loading?.postValue(Pair(false, ""))
        }
        // Thrown errors reach observers only through the error state, with no toast.
        resultState.parseError(it)
    }
}
