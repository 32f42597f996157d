package com.dorririx.yanwangge

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dorririx.yanwangge.app.AppViewModel
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.User
import com.peldevo.core.base.BaseApp
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import kotlinx.coroutines.runBlocking
import server.BackendServer
import org.robolectric.Shadows.shadowOf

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
