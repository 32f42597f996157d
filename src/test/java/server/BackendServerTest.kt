package server

import api.ApiService
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.GetObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.form.UserLoginPassword
import java.io.File
import java.net.URL
import kotlinx.coroutines.runBlocking
import network.BaseNetworkApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BackendServerTest {
    private val server = BackendServer.start()
    private val network = object : BaseNetworkApi() {}
    private val api = network.createService(ApiService::class.java, server.url())

    @After
    fun stop() = server.stop()

    @Test
    fun loginTokenOpensTheUserEndpoints() = runBlocking {
        assertEquals("账号或密码错误", api.loginWithPassword(UserLoginPassword("13800000001", "wrong")).msg)
        val user = api.loginWithPassword(UserLoginPassword("13800000001", "123456")).data
        network.addHeader("Authorization", user.token)
        assertEquals(user.id, api.getLoginUser().data.id)
        assertNull(api.getCertification().data)
        api.applyCertification(CertificationApply("张三", "110101199001011234", "a.jpg", "b.jpg"))
        assertEquals(1, api.getCertification().data.status)
        assertTrue(URL(api.getContentList(1).data.list.single().contentUrl).readText().contains("用户服务协议"))
        network.addHeader("Authorization", "not-a-token")
        assertEquals(401, api.getLoginUser().code)
    }

    @Test
    fun ossSdkPutsAnObjectThatCanBeReadBack() {
        val sts = object : OSSFederationCredentialProvider() {
            override fun getFederationToken(): OSSFederationToken =
                JSONObject(URL(server.url() + "1.0/user/file/sts").readText()).getJSONObject("data").run {
                    OSSFederationToken(getString("accessKeyId"), getString("accessKeySecret"), getString("securityToken"), getString("expiration"))
                }
        }
        val conf = ClientConfiguration().apply { isCustomPathPrefixEnable = true }
        val oss = OSSClient(RuntimeEnvironment.getApplication(), server.url() + "oss", sts, conf)
        val file = File.createTempFile("upload", ".txt").apply { writeText("图片字节") }
        assertEquals(200, oss.putObject(PutObjectRequest("example-bucket", "u-00/a.txt", file.path)).statusCode)
        assertEquals("图片字节", URL(server.url() + "oss/example-bucket/u-00/a.txt").readText())
        assertEquals("图片字节", oss.getObject(GetObjectRequest("example-bucket", "u-00/a.txt")).objectContent.readBytes().decodeToString())
    }
}
