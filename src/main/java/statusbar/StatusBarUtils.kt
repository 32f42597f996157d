package statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Status bar helpers.
 */
object StatusBarUtils {

    /**
     * Lets the content draw under a transparent status bar.
     */
    @Suppress("DEPRECATION")
    fun makeTransparent(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}
