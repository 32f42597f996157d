package com.dorririx.yanwangge

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorririx.yanwangge.app.AppViewModel
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.data.form.UserRegister
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.User
import com.peldevo.core.base.BaseApp
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.BaseNetworkApi
import okhttp3.OkHttpClient
import server.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs the main looper until [done] holds, for work that other threads hand back to it.
 */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
}

/**
 * Runs the main looper with its clock moving until [done] holds, for screens whose refreshes,
 * animations and countdowns wait on the clock.
 */
fun settle(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}

/**
 * The backend stand-in, started once for the JVM on loopback; the app's API reaches it through the
 * yanwangge.server property.
 */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start().also { System.setProperty("yanwangge.server", it.url()) }
    }
}

/** The seed user of the backend stand-in. */
const val PHONE = "13800000001"
const val PASSWORD = "123456"

/**
 * Lets PictureSelector take the next tap: it ignores one within 600 ms of the last it took, on the
 * uptime clock, which restarts near zero with each test while its last tap stays from an earlier one.
 */
fun pickerTakesATap() {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** The app-wide view model, as the screens get it. */
fun appViewModel(): AppViewModel = ViewModelProvider(BaseApp.app())[AppViewModel::class.java]

/** The app's HTTP client (network.BaseNetworkApi keeps it to itself), to see which of its calls are still on the way. */
private val http: OkHttpClient by lazy {
    val field = BaseNetworkApi::class.java.getDeclaredField("okHttpClient\$delegate").apply { isAccessible = true }
    (field.get(Api) as Lazy<*>).value as OkHttpClient
}

/**
 * Logs the app's user out once every call the test started has answered and its answer has reached
 * the screens. A late answer would otherwise land in the next test: a refreshed user there sets the
 * Authorization header of the shared client back to this test's user.
 */
fun logOutWhenAnswered() {
    fun noCalls() = http.dispatcher.runningCallsCount() == 0
    // no call running means each answer is already posted to the main looper; idling runs them,
    // and they may start calls of their own
    idleUntil(10_000) { noCalls().also { shadowOf(Looper.getMainLooper()).idle() } && noCalls() }
    appViewModel().setUser(null)
}

private var registered = 0

/** Registers a new user on the backend stand-in, under [phone] or a phone of its own, and makes it the app's user. */
fun newUser(phone: String = "1350000%04d".format(++registered), password: String = PASSWORD): User {
    Backend.server
    val user = runBlocking {
        Api.service.registerPhone(Phone(phone))
        Api.service.registerUser(UserRegister(username = phone, password = password, authCode = Backend.server.smsCode(phone)))
    }.data
    appViewModel().setUser(user)
    return user
}

/** Logs the seed user in on the backend stand-in and makes it the app's user. */
fun logIn(): User {
    Backend.server
    val user = runBlocking { Api.service.loginWithPassword(UserLoginPassword(PHONE, PASSWORD)) }.data
    appViewModel().setUser(user)
    return user
}

/** The texts of every text view shown in the activity's window, popups included. */
fun Activity.shownTexts(): List<String> = window.decorView.shownTexts()

/** The texts of every text view shown in this view. */
fun View.shownTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(view: View) {
        if (view is TextView && view.isShown) texts += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(this)
    return texts
}

/** Whether every refresh layout in the window is at rest, those of the pages beside the shown one too. */
fun Activity.refreshesDone(): Boolean {
    fun done(view: View): Boolean = (view !is SmartRefreshLayout || view.state == RefreshState.None) &&
        (view !is ViewGroup || (0 until view.childCount).all { done(view.getChildAt(it)) })
    return done(window.decorView)
}

/** Starts [screen] through its whole start-up, as the system does. */
fun <T : Activity> start(screen: Class<T>, intent: Intent = Intent()): T = Robolectric.buildActivity(screen, intent).setup().get()

/** The shown text view whose text is [text], in the window (popups included) or in [root], once it shows. */
fun Activity.view(text: String, root: View = window.decorView): View {
    fun find(view: View): View? {
        if (view is TextView && view.isShown && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
    settle { find(root) != null }
    return find(root)!!
}

/** The view that takes the taps on the text [text]: its text view, or the list row or button holding it. */
fun Activity.row(text: String, root: View = window.decorView): View {
    var row = view(text, root)
    while (!row.isClickable && row.parent is View) row = row.parent as View
    return row
}

/** Taps the text [text], as a finger on it does. */
fun Activity.tap(text: String) {
    row(text).performClick()
}

/** The activity this one asked to start last, taken off the list; null when none. */
fun Activity.started() = shadowOf(this).nextStartedActivity

/** The text of the latest toast. */
fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** Waits out the screens' repeated-click guard before the same view is tapped again. */
fun tapAgainLater() = Thread.sleep(600)

/** The phone's media store, as far as the system gallery's answer is read: one picked image, [picture]. */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
        MatrixCursor(arrayOf("_id", "_data", "bucket_id")).apply { addRow(arrayOf(1L, picture.path, 1L)) }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        lateinit var picture: File
    }
}
