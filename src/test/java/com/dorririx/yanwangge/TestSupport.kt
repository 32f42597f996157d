package com.dorririx.yanwangge

import android.os.Looper
import okhttp3.mockwebserver.MockWebServer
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
 * One loopback server for the JVM; the app's API reaches it through the yanwangge.server property.
 */
object LocalServer {
    val server: MockWebServer by lazy {
        MockWebServer().apply {
            start()
            System.setProperty("yanwangge.server", url("/").toString())
        }
    }
}
