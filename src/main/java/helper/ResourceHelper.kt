package helper

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.peldevo.core.base.BaseApp

/**
 * The app's resources, read through the application context.
 */
object ResourceHelper {
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApp.instance, id)
}
