package com.peldevo.core.base.viewmodel

import androidx.lifecycle.ViewModel
import com.peldevo.core.base.BaseApp
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Base of the app-wide view model, kept in the application's store. The request helpers report an
 * invalid token through [getTokenInvalid].
 */
open class BaseAppViewModel : ViewModel() {

    private val tokenInvalid = MutableSharedFlow<Boolean>()

    init {
        BaseApp.appViewModel = this
    }

    fun getTokenInvalid(): MutableSharedFlow<Boolean> = tokenInvalid
}
