/*
 * Reads colors, drawables, dimensions and strings through the application instance, not any
 * activity's theme. It works only after BaseApp.onCreate has set that instance.
 */
package helper

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.peldevo.core.base.BaseApp

/**
 * The app's resources, read through the application context.
 */
object ResourceHelper {
    @ColorInt
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApp.instance, id)

    fun getDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(BaseApp.instance, id)

    /** The dimension in pixels. */
    fun getDimens(@DimenRes id: Int): Float = BaseApp.instance.resources.getDimension(id)

    fun getString(@StringRes id: Int): String = BaseApp.instance.getString(id)
}
