/*
 * Holds app-wide state and sets up the SDKs. On construction it registers the WeChat API, starts
 * JPush, adds a platform header, watches the user LiveData, prepares the X5 web core and builds
 * the OSS client. Every change to the user LiveData runs onUserChanged, which adds or removes the
 * Authorization header and the push alias; setUser and refreshUser both reach the network layer
 * this way. Content, content lists and config are checked first in in-memory maps and otherwise
 * fetched through request with handler objects that receive this view model. Corner mark and
 * message count are shared LiveData, while WeChat pay results pass through a shared flow.
 */
package com.dorririx.yanwangge.app

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.common.utils.IOUtils
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.peldevo.core.base.BaseApp
import com.peldevo.core.base.viewmodel.BaseAppViewModel
import com.peldevo.core.ext.request
import com.peldevo.core.network.BaseResponse
import com.peldevo.core.network.exception.AppException
import com.peldevo.core.utils.LogUtils
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.TbsDownloader
import com.tencent.smtt.sdk.TbsListener
import com.dorririx.yanwangge.data.form.PayFrom
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Address
import com.dorririx.yanwangge.data.reponse.Config
import com.dorririx.yanwangge.data.reponse.Content
import com.dorririx.yanwangge.data.reponse.CornerMark
import com.dorririx.yanwangge.data.reponse.PayWay
import com.dorririx.yanwangge.data.reponse.PayWeChat
import com.dorririx.yanwangge.data.reponse.User
import com.dorririx.yanwangge.data.reponse.RefreshUserFailure
import com.dorririx.yanwangge.data.reponse.RefreshUserSuccess
import com.dorririx.yanwangge.data.reponse.fetchCornerMark
import com.dorririx.yanwangge.data.reponse.fetchMessageCount
import com.dorririx.yanwangge.data.reponse.fetchUser
import com.dorririx.yanwangge.data.reponse.payAli
import com.dorririx.yanwangge.data.reponse.payUnionPay
import com.dorririx.yanwangge.data.reponse.uploadFile
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import cn.jpush.android.api.JPushInterface
import org.json.JSONObject
import session.UserSession
import app.util.putExtras

class AppViewModel : BaseAppViewModel() {

    /**
     * Keyed by module id and read by getContent. No method in this class puts entries in it.
     */
    internal val contentCache = HashMap<Int, Content>()
    internal val contentListCache = HashMap<Int, List<Content>>()
    internal val configCache = HashMap<String, Config>()
    /**
     * Seeded from UserSession at construction, so a stored login is visible before any refresh.
     */
    val user = MutableLiveData<User?>(UserSession.getUser())
    /**
     * Created with no replay and no buffer. A result emitted while nothing collects is dropped,
     * and emit suspends until every active collector has taken it.
     */
    private val wxPayResults = MutableSharedFlow<BaseResp>()
    private val messageCount: MutableLiveData<Int?> = MutableLiveData()
    private val cornerMark: MutableLiveData<CornerMark?> = MutableLiveData()
    private val wxApi: IWXAPI
    /**
     * Assigned by initOss during init, so it is set before any other method can run.
     */
    internal lateinit var oss: OSS
    /**
     * Overwritten, together with pathName, by each successful STS response in getFederationToken,
     * so both hold the values from the last token fetch.
     */
    internal var bucketName: String = "example-bucket"
    internal var pathName: String = "u-00"

    /**
     * The order matters. wxApi is a val without an initializer, so it is assigned first. initJPush
     * must run before observeForever, because observeForever calls onUserChanged at once with the
     * current value, which uses JPush.
     */
    init {
        wxApi = WXAPIFactory.createWXAPI(BaseApp.instance.getApplicationContext(), "YOUR_WX_APP_ID", true)
        initJPush()
        Api.instance.addHeader("Platform", "mobile")
        // observeForever has no lifecycle owner, so this observer stays registered for the whole
        // life of the view model.
        user.observeForever(::onUserChanged)
        initX5()
        initOss()
        wxApi.registerApp("YOUR_WX_APP_ID")
    }

    /**
     * With a user, the token becomes the Authorization header, push is resumed and the alias is
     * set to the user id with sequence 0. With null, the header is removed, push is stopped and
     * the alias is deleted with sequence 1.
     */
    private fun onUserChanged(user: User?) {
        user?.let {
            Api.instance.addHeader("Authorization", user.token)
            JPushInterface.resumePush(BaseApp.instance.getApplicationContext())
            JPushInterface.setAlias(BaseApp.instance.getApplicationContext(), 0, user.id.toString())
        } ?: let {
            Api.instance.removeHeader("Authorization")
            JPushInterface.stopPush(BaseApp.instance.getApplicationContext())
            JPushInterface.deleteAlias(BaseApp.instance.getApplicationContext(), 1)
        }
    }

    /**
     * Because this runs on every construction, notifications that are already shown get cleared
     * each time the view model is created.
     */
    fun initJPush() {
        JPushInterface.setDebugMode(BaseApp.instance.isDebug())  // 调试模式下开启日志
        JPushInterface.init(BaseApp.instance.getApplicationContext())            // 初始化 JPush
        JPushInterface.clearAllNotifications(BaseApp.instance.getApplicationContext()) // 清除通知
    }

    /**
     * The OSS SDK calls getFederationToken whenever it needs credentials, so the STS request is
     * made lazily and not here. The client endpoint comes from the same system property plus "oss"
     * when it is set. Custom path prefixes are enabled so that such a path is kept.
     */
    fun initOss() {
        if (BaseApp.instance.isDebug()) {
            OSSLog.enableLog()
        }
        //初始化AccessKeyId和AccessKeySecret等
        val credentialProvider: OSSFederationCredentialProvider = object : OSSFederationCredentialProvider() {

            //返回OSSFederationToken为阿里云官网用户服务器向STS请求所返回的结果
            // The system property yanwangge.server points it at another server, as for the API.
            val stsUrl = System.getProperty("yanwangge.server")?.let { it + "1.0/user/file/sts" }
                ?: "https://api.app.example/1.0/user/file/sts"

            @Throws(ClientException::class)
            override fun getFederationToken(): OSSFederationToken? {
                // Every failure, whether a network error, a JSON error or a non-success code,
                // reaches the SDK as a ClientException. A non-success ClientException thrown
                // inside the try is wrapped again by the catch.
                try {
                    val localConnection: HttpURLConnection = URL(this.stsUrl)
                        .openConnection() as HttpURLConnection
                    localConnection.connectTimeout = 10000
                    val str = IOUtils.readStreamAsString(localConnection.inputStream, "utf-8")
                    var obj = JSONObject(str)
                    // On success the "data" object must hold six string fields. Any missing field
                    // throws a JSONException, which becomes a ClientException.
                    if (obj.getInt("code") == BaseResponse.SUCCESS) {
                        obj = obj.getJSONObject("data")
                        val ak = obj.getString("accessKeyId")
                        val sk = obj.getString("accessKeySecret")
                        val token = obj.getString("securityToken")
                        val exp = obj.getString("expiration")
                        // These two fields are written as a side effect before the token is
                        // returned.
                        bucketName = obj.getString("bucketName")
                        pathName = obj.getString("pathName")
                        return OSSFederationToken(ak, sk, token, exp)
                    } else {
                        throw ClientException("ErrorCode: " + obj.getString("code") + "| ErrorMessage: " + obj.getString("msg"))
                    }
                } catch (e: Exception) {
                    throw ClientException(e)
                }
            }
        }
        // Another server (yanwangge.server) stores objects under its path "oss", as bucket/key.
        oss = OSSClient(
            BaseApp.instance.getApplicationContext(),
            System.getProperty("yanwangge.server")?.let { it + "oss" } ?: "https://oss-cn-shenzhen.aliyuncs.com",
            credentialProvider,
            ClientConfiguration().apply { isCustomPathPrefixEnable = true }
        )
    }

    /**
     * Settings are applied first, then one of two paths runs. If the X5 core cannot be opened, the
     * SDK is reset and a download is forced; onInstallFinish then calls initX5Environment.
     * Otherwise the environment is initialized at once. Either way, initialization follows.
     * Downloads are allowed off WiFi.
     */
    fun initX5() {
        val map: MutableMap<String, Any?> = HashMap()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        QbSdk.setDownloadWithoutWifi(true)
        QbSdk.setTbsListener(object : TbsListener {
            override fun onDownloadFinish(i: Int) {
                LogUtils.debug("DownloadFinish：$i")
            }

            override fun onInstallFinish(i: Int) {
                LogUtils.debug("InstallFinish：$i")
                QbSdk.initX5Environment(getApplication<BaseApp>(), X5InitCallback())
            }

            override fun onDownloadProgress(i: Int) {
                LogUtils.debug("DownloadProgress：$i")
            }
        })
        if (!QbSdk.canOpenWebPlus(getApplication<BaseApp>())) {
            LogUtils.debug("下载X5内核")
            //重置
            QbSdk.reset(getApplication<BaseApp>())
            TbsDownloader.startDownload(getApplication<BaseApp>(), true)
        } else {
            QbSdk.initX5Environment(getApplication<BaseApp>(), X5InitCallback())
        }
    }

    /**
     * These callbacks only log, and nothing in this class waits for them.
     */
    class X5InitCallback : QbSdk.PreInitCallback {

        override fun onCoreInitFinished() {
            LogUtils.debug("X5内核初始化完成")
        }

        /**
         * 内核初始化完成，可能为X5内核，也可能为系统内核
         */
        override fun onViewInitFinished(isX5: Boolean) {
            LogUtils.debug("使用X5内核:$isX5")
        }
    }

    /**
     * The session is stored before the LiveData changes. setValue must be called on the main
     * thread, and it runs onUserChanged synchronously.
     */
    fun setUser(user: User?) {
        UserSession.setUser(user)
        this.user.value = user
    }

    /**
     * Emits the uploaded object's URL, or null on any failure.
     */
    fun uploadFile(fileName: String, filePath: String): LiveData<String?> = MutableLiveData<String?>().apply {
        // Each call returns a new LiveData. The upload runs on the IO dispatcher and is given this
        // view model and the returned LiveData for the result.
        viewModelScope.launch(Dispatchers.IO) {
            uploadFile(fileName, this@AppViewModel, filePath, this@apply)
        }
    }

    /**
     * A cache hit is delivered with postValue, so the value arrives asynchronously even on the
     * main thread. Each call returns a new LiveData, so callers must observe the one they get.
     */
    fun getContent(module: Int): LiveData<Content?> = MutableLiveData<Content?>().apply {
        contentCache[module]?.let {
            postValue(it)
        } ?: let {
            request(GetContentRequest(module), GetContentSuccess(this, module, this@AppViewModel), GetContentError(this))
        }
    }

    /**
     * Works like getContent, keyed by module in contentListCache.
     */
    fun getContentList(module: Int): LiveData<List<Content>?> = MutableLiveData<List<Content>?>().apply {
        contentListCache[module]?.let {
            postValue(it)
        } ?: let {
            request(GetContentListRequest(module), GetContentListSuccess(this, module, this@AppViewModel), GetContentListError(this))
        }
    }

    /**
     * Works like getContent, keyed by the string key in configCache.
     */
    fun getConfig(keyId: String): LiveData<Config?> = MutableLiveData<Config?>().apply {
        configCache[keyId]?.let {
            postValue(it)
        } ?: let {
            request(GetConfigRequest(keyId), GetConfigSuccess(this, keyId, this@AppViewModel), GetConfigError(this))
        }
    }

    /**
     * Nothing is cached, so every call sends a new request.
     */
    fun getPayList(): LiveData<List<PayWay>?> = MutableLiveData<List<PayWay>?>().apply {
        request(GetPayListRequest(), GetPayListSuccess(this), GetPayListError(this))
    }

    fun withCertification(context: Context, action: () -> Unit) {
        user.value?.let {
            // With no user nothing runs. If the certification request fails, action is skipped;
            // otherwise the certification's status decides (2 runs action, others show a dialog).
            if (it.isCertified) {
                action()
            } else {
                request(CertificationFetch(), CertificationStatusHandler(action, this, context), IgnoreAppException())
            }
        }
    }

    /**
     * With no user, unLoginAction runs before the login screen opens. FLAG_ACTIVITY_NEW_TASK is
     * needed because the activity is started from the application context and not from an
     * activity.
     */
    fun withLogin(
        unLoginAction: () -> Unit = {},
        loginAction: (user: User) -> Unit = {},
    ) {
        user.value?.let {
            loginAction(it)
        } ?: let {
            val context = getApplication<BaseApp>()
            unLoginAction()
            val intent = Intent(context, UserLoginPasswordActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent.putExtras())
        }
    }

    fun getAddress(): LiveData<Address?> = MutableLiveData<Address?>().apply {
        request(GetAddressRequest(), GetAddressSuccess(this), GetAddressError(this))
    }

    /**
     * Returns the one shared instance, unlike the getters above that build a new LiveData per
     * call.
     */
    fun getCornerMark(): LiveData<CornerMark?> = cornerMark

    fun getMessageCount(): LiveData<Int?> = messageCount

    fun getUserStatus() = UserSession.getUserStatus()

    /**
     * Reads the LiveData, not UserSession, so it follows setUser and refreshUser as soon as they
     * post.
     */
    fun isLoggedIn(): Boolean = user.value != null

    /**
     * The backend result string goes to success, and failures go to fail as AppException.
     */
    fun payALi(payFrom: PayFrom, success: ((result: String) -> Unit), fail: ((e: AppException) -> Unit)) {
        request({ payAli(payFrom) }, success, fail)
    }

    /**
     * Same shape as payALi, using the UnionPay call.
     */
    fun payUP(payFrom: PayFrom, success: ((result: String) -> Unit), fail: ((e: AppException) -> Unit)) {
        request({ payUnionPay(payFrom) }, success, fail)
    }

    fun payWeChat(payFrom: PayFrom, success: ((payWeChat: PayWeChat) -> Unit), fail: ((e: AppException) -> Unit)) {
        // The package name is written out because the unqualified name would resolve to this
        // member and call itself.
        request({ com.dorririx.yanwangge.data.reponse.payWeChat(payFrom) }, success, fail)
    }

    fun refreshCornerMark() {
        // A null result is ignored, so the previous value stays. In this class only
        // clearCornerMark posts null.
        request({ fetchCornerMark() }, { it?.let { cornerMark.postValue(it) } })
    }

    fun refreshMessageCount() {
        // As with the corner mark, null results keep the old count; clearMessageCount resets it.
        request({ fetchMessageCount() }, { it?.let { messageCount.postValue(it) } })
    }

    fun refreshUser(success: ((user: User) -> Unit)? = null, fail: ((e: AppException) -> Unit)? = null) {
        // Like setUser, this stores the user in UserSession and updates the LiveData, and so the
        // header and push alias.
        request({ fetchUser() }, RefreshUserSuccess(success, this), RefreshUserFailure(fail))
    }


    /**
     * Delegates to UserSession.
     */
    fun isPayWaySupported(payWay: Int): Boolean {
        return UserSession.isPayWaySupported(payWay)
    }

    fun getWxApi(): IWXAPI = wxApi

    fun getWxPayResults(): SharedFlow<BaseResp> = wxPayResults

    /**
     * The emit runs in a coroutine on Main, so the caller returns at once while emit waits for
     * collectors. A result sent while nothing collects is lost.
     */
    fun setWeChatPay(resp: BaseResp) {
        viewModelScope.launch(Dispatchers.Main) {
            wxPayResults.emit(resp)
        }
    }

    /**
     * Uses postValue, so observers see null on a later main-thread pass.
     */
    fun clearCornerMark() {
        cornerMark.postValue(null)
    }

    fun clearMessageCount() {
        messageCount.postValue(null)
    }

    private suspend fun getContentRequest(module: Int): Content {
        TODO("Not yet implemented")
    }

    private suspend fun getContentListRequest(module: Int): List<Content> {
        TODO("Not yet implemented")
    }

    private suspend fun getPayListRequest(): List<PayWay> {
        TODO("Not yet implemented")
    }

    private suspend fun getConfigRequest(keyId: String): Config {
        TODO("Not yet implemented")
    }

    private suspend fun certificationRequest() {
        TODO("Not yet implemented")
    }

    private suspend fun getAddressRequest(): Address {
        TODO("Not yet implemented")
    }

    private suspend fun payAliRequest(payFrom: PayFrom): String {
        TODO("Not yet implemented")
    }

    private suspend fun payUnionPayRequest(payFrom: PayFrom): String {
        TODO("Not yet implemented")
    }

    private suspend fun payWeChatRequest(payFrom: PayFrom): PayWeChat {
        TODO("Not yet implemented")
    }

    private suspend fun cornerMarkRequest(): CornerMark? {
        TODO("Not yet implemented")
    }

    private suspend fun messageCountRequest(): Int? {
        TODO("Not yet implemented")
    }

    private suspend fun userRequest(): User {
        TODO("Not yet implemented")
    }
}
