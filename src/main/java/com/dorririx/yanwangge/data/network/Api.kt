package com.dorririx.yanwangge.data.network

import api.ApiService
import network.BaseNetworkApi

object Api : BaseNetworkApi() {
    /**
     * Built once on first access; lazy's default mode synchronizes concurrent first calls. The
     * system property yanwangge.server points it at another server, such as a stand-in on this
     * machine.
     */
    val service: ApiService by lazy {
        createService(ApiService::class.java, System.getProperty("yanwangge.server", "https://api.shop.example/"))
    }

    val instance: Api
        get() = this
}
