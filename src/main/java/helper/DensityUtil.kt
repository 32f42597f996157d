package helper

import com.peldevo.core.base.BaseApp

/**
 * Density-independent pixels to pixels on this device's screen.
 */
object DensityUtil {
    fun dip2px(dp: Float): Int = (dp * BaseApp.instance.resources.displayMetrics.density + 0.5f).toInt()
}
