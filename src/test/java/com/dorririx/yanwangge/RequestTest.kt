package com.dorririx.yanwangge

import androidx.lifecycle.ViewModelProvider
import com.dorririx.yanwangge.data.form.AuctionFixedOrderFrom
import api.ApiService
import com.peldevo.core.base.BaseApp
import com.peldevo.core.base.viewmodel.BaseAppViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.ext.requestLiveData
import com.peldevo.core.network.exception.AppException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import network.BaseNetworkApi
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import state.ResultState
import viewmodel.BaseViewModel

@RunWith(RobolectricTestRunner::class)
class RequestTest {
    private val server = MockWebServer().apply { start() }
    private val network = object : BaseNetworkApi() {}
    private val service = network.createService(ApiService::class.java, server.url("/").toString())
    private val viewModel = BaseViewModel()

    private fun answer(body: String, delayMs: Long = 0) = server.enqueue(
        MockResponse().setBody(body).setHeader("Content-Type", "application/json").setBodyDelay(delayMs, TimeUnit.MILLISECONDS)
    )

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun successDeliversDataAndCarriesTheHeaders() {
        answer("""{"code":0,"msg":"","data":1700000000000}""")
        network.addHeader("Authorization", "token-1")
        var time: Long? = null
        viewModel.request({ service.getServerTime() }, success = { time = it })
        idleUntil { time != null }
        assertEquals(1700000000000L, time)
        assertEquals("token-1", server.takeRequest().getHeader("Authorization"))
    }

    @Test
    fun serverErrorDeliversAppExceptionWithTheServerMessage() {
        answer("""{"code":500,"msg":"库存不足","data":null}""")
        var error: AppException? = null
        viewModel.request({ service.getServerTime() }, success = { error = AppException(0, "unexpected success") }, fail = { error = it })
        idleUntil { error != null }
        assertEquals(500, error!!.code)
        assertEquals("库存不足", error!!.msg)
    }

    @Test
    fun tokenInvalidAnswerSignalsLoginExpiry() {
        val appViewModel = ViewModelProvider(BaseApp.app())[BaseAppViewModel::class.java]
        var expired = false
        MainScope().launch(start = CoroutineStart.UNDISPATCHED) { expired = appViewModel.getTokenInvalid().first() }
        answer("""{"code":401,"msg":"登录过期","data":null}""")
        var failed = false
        viewModel.request({ service.getServerTime() }, fail = { failed = true })
        idleUntil { expired }
        assertTrue(failed)
    }

    @Test
    fun requestLiveDataReportsLoadingAndResult() {
        answer("""{"code":0,"msg":"","data":42}""", delayMs = 300)
        val loading = mutableListOf<Pair<Boolean, String>>()
        viewModel.loading.observeForever { loading += it }
        var result: ResultState<Long>? = null
        viewModel.requestLiveData({ service.getServerTime() }, showLoading = true, loadingMessage = "加载中")
            .observeForever { result = it }
        idleUntil { result != null && loading.size >= 2 }
        assertEquals(ResultState.Success(42L), result)
        assertEquals(listOf(true to "加载中", false to ""), loading)
    }

    @Test
    fun formFieldsMarkedNotToSerializeStayOutOfTheBody() {
        answer("""{"code":0,"msg":"","data":{}}""")
        var done = false
        val form = AuctionFixedOrderFrom(7, 2, address = null, price = 9.5, inventory = 3, genre = 1)
        viewModel.request({ service.createAuctionFixedOrder(form) }, success = { done = true }, fail = { throw it })
        idleUntil { done }
        val body = server.takeRequest().body.readUtf8()
        assertTrue(body, body.contains("\"auctionId\":7") && body.contains("\"num\":2"))
        assertFalse(body, body.contains("price") || body.contains("inventory") || body.contains("genre"))
    }
}
