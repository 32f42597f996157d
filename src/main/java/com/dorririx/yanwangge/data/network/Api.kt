package com.dorririx.yanwangge.data.network

import api.ApiService
import network.BaseNetworkApi

object Api : BaseNetworkApi() {
    /**
     * Built once on first access; lazy's default mode synchronizes concurrent first calls.
     */
    val service: ApiService by lazy {
        createService(ApiService::class.java, "https://api.shop.example/")
    }
}
