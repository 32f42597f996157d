package com.peldevo.core.base

import android.app.Application
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.peldevo.core.base.viewmodel.BaseAppViewModel

/**
 * The application base: holds the running instance and the store of the app-wide view models, so
 * every screen that asks for the app view model gets the same one.
 */
abstract class BaseApp : Application(), ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore = ViewModelStore()

    abstract fun isDebug(): Boolean

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: BaseApp
            private set

        /**
         * The app-wide view model; it registers itself here when the application store creates it.
         */
        lateinit var appViewModel: BaseAppViewModel
            internal set

        fun app(): BaseApp = instance
    }
}
