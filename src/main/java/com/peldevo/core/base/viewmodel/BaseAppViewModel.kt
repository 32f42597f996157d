package com.peldevo.core.base.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.peldevo.core.base.BaseApp
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Base of the app-wide view model, kept in the application's store. The request helpers report an
 * invalid token through [getTokenInvalid]; the screen in front hears of it through the callback it
 * sets with [setLoginExpiredCallback].
 */
open class BaseAppViewModel : AndroidViewModel(BaseApp.instance) {

    private val tokenInvalid = MutableSharedFlow<Boolean>()

    private var loginExpiredCallback: (() -> Unit)? = null

    init {
        BaseApp.appViewModel = this
        viewModelScope.launch {
            tokenInvalid.collect { loginExpiredCallback?.invoke() }
        }
    }

    fun getTokenInvalid(): MutableSharedFlow<Boolean> = tokenInvalid

    fun setLoginExpiredCallback(callback: (() -> Unit)?) {
        loginExpiredCallback = callback
    }
}
