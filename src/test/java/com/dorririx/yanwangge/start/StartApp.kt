package com.dorririx.yanwangge.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.BackendServer
import java.io.File

/**
 * Starts the program as its host does (the README's start command, `mvn -B test -Dtest=StartApp`):
 * the backend stand-in on loopback, then the manifest's launcher activity under Robolectric, then
 * each activity the screen in front asks for; the screen reached is drawn to
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = BackendServer.start()
        System.setProperty("yanwangge.server", server.url())
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            var screen: Activity? = null
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(type, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                intent = shadowOf(screen).nextStartedActivity
            }
            val root = screen!!.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("start: ${screen.javaClass.name} drawn to ${out.path}")
        } finally {
            server.stop()
        }
    }
}
