/*
 * Exercises the request and requestLiveData extensions against a MockWebServer. Each test queues
 * one JSON answer, builds ApiService through an anonymous BaseNetworkApi aimed at that server,
 * starts the call from a BaseViewModel, and idles the main looper until the callback or LiveData
 * delivers. The server starts when the test instance is built and is shut down after each test.
 */
package com.dorririx.yanwangge

import api.ApiService
import com.peldevo.core.ext.request
import com.peldevo.core.ext.requestLiveData
import com.peldevo.core.network.exception.AppException
import java.util.concurrent.TimeUnit
import network.BaseNetworkApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ResultState
import viewmodel.BaseViewModel

@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started server.
     */
    private val server = MockWebServer().apply { start() }
    /**
     * An anonymous subclass is enough to get a BaseNetworkApi instance.
     */
    private val network = object : BaseNetworkApi() {}
    private val service = network.createService(ApiService::class.java, server.url("/").toString())
    private val viewModel = BaseViewModel()

    /**
     * A body delay lets the loading state be observed before the result arrives.
     */
    private fun answer(body: String, delayMs: Long = 0) = server.enqueue(
        MockResponse().setBody(body).setHeader("Content-Type", "application/json").setBodyDelay(delayMs, TimeUnit.MILLISECONDS)
    )

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun successDeliversDataAndCarriesTheHeaders() {
        answer("""{"code":0,"msg":"","data":1700000000000}""")
        // The header is added before the request is made; takeRequest then shows it was sent.
        network.addHeader("Authorization", "token-1")
        var time: Long? = null
        // Code 0 counts as success, and the data field reaches the success callback.
        viewModel.request({ service.getServerTime() }, success = { time = it })
        idleUntil { time != null }
        assertEquals(1700000000000L, time)
        assertEquals("token-1", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun serverErrorDeliversAppExceptionWithTheServerMessage() {
        answer("""{"code":500,"msg":"库存不足","data":null}""")
        var error: AppException? = null
        // A success would set a sentinel error, so the code and message checks below would fail.
        viewModel.request({ service.getServerTime() }, success = { error = AppException(0, "unexpected success") }, fail = { error = it })
        idleUntil { error != null }
        // The body's code and msg become the AppException's fields.
        assertEquals(500, error!!.code)
        assertEquals("库存不足", error!!.msg)
    }

    @Test
    fun requestLiveDataReportsLoadingAndResult() {
        // The 300 ms delay keeps the call running long enough to see loading switch on and then
        // off.
        answer("""{"code":0,"msg":"","data":42}""", delayMs = 300)
        val loading = mutableListOf<Pair<Boolean, String>>()
        viewModel.loading.observeForever { loading += it }
        var result: ResultState<Long>? = null
        viewModel.requestLiveData({ service.getServerTime() }, showLoading = true, loadingMessage = "加载中")
            .observeForever { result = it }
        // Waits for the result and for both loading updates, show and hide.
        idleUntil { result != null && loading.size >= 2 }
        assertEquals(ResultState.Success(42L), result)
        // Loading is shown with its message and then hidden with an empty one.
        assertEquals(listOf(true to "加载中", false to ""), loading)
    }
}
