/*
 * Application subclass that reports false from isDebug to BaseApp and frees the Coil image
 * loader's memory cache when the system signals memory pressure.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.base.BaseApp

import coil.Coil

class App : BaseApp() {

    override fun isDebug(): Boolean {
        return false
    }


    override fun onCreate() {
        super.onCreate()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Coil.imageLoader(this).memoryCache?.clear()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Coil.imageLoader(this).memoryCache?.trimMemory(level)
    }

}
