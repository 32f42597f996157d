/*
 * View helpers for throttled click listeners, image tinting, enabled state and visibility.
 * Throttling stores the last accepted click time as a tag on the view itself, so no extra field is
 * needed. The back, finish and hide-keyboard helpers are built on that throttled listener.
 */
package app.util

import android.app.Activity
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.lxj.xpopup.util.KeyboardUtils

/**
 * Tag key under which the last accepted click time is kept on the view.
 */
private const val LAST_CLICK_TIME: Int = 1123460103

/**
 * Reads 0 when the tag was never set, which clickNoRepeat treats as no earlier click.
 */
private var <T : View> T.lastClickTime: Long
    get() = (getTag(LAST_CLICK_TIME) as Long?) ?: 0L
    set(value) = setTag(LAST_CLICK_TIME, value)

/**
 * 限制重复点击
 */
internal fun <V : View> V.clickNoRepeat(interval: Long = 500L, listener: View.OnClickListener) {
    // Replaces any click listener already set on this view.
    setOnClickListener {
        val currentTime = System.currentTimeMillis()
        //如果本次点击事件，和上次点击事件的间隔小于interval，就取消此次事件
        if (lastClickTime != 0L && currentTime - lastClickTime < interval) {
            return@setOnClickListener
        }
        // Only accepted clicks update the timestamp, so with interval 500, clicks at 1000, 1300
        // and 1600 ms give 1000 and 1600 accepted.
        lastClickTime = currentTime
        listener.onClick(it)
    }
}

/**
 * [clickNoRepeat] with the default interval, taking a lambda.
 */
internal fun View.onThrottledClick(listener: (View) -> Unit) = clickNoRepeat { listener(it) }

/**
 * Tints the image of [imageView] with one colour.
 */
internal fun tintImage(imageView: ImageView, @ColorInt color: Int) {
    imageView.imageTintList = ColorStateList.valueOf(color)
}

/**
 * 同返回键
 */
internal fun View.setBackPressedOnClick() = (context as? Activity)?.run {
    // When the view's context is not an Activity (for example a wrapper context), nothing is
    // registered and the result is null.
    clickNoRepeat {
        onBackPressed()
    }
}

/**
 * Activity finish
 */
internal fun View.setFinishOnClick() = (context as? Activity)?.run {
    clickNoRepeat {
        finish()
    }
}

internal fun View.disableView() {
    this.isEnabled = false
}

internal fun View.enableView() {
    this.isEnabled = true
}

internal fun View.setGone() {
    this.visibility = View.GONE
}

internal fun View.hideSoftInputOnClick() {
    // Hides the keyboard on a throttled click and replaces any existing click listener.
    clickNoRepeat {
        //关闭键盘
        KeyboardUtils.hideSoftInput(this)
    }
}

internal fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

internal fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * Same as [setGone].
 */
internal fun View.gone() = setGone()

/**
 * Same as [setVisible].
 */
internal fun View.visible() = setVisible()

/**
 * 如果为true就显示为 VISIBLE
 * 否则为 GONE
 */
internal fun View.setVisibleIf(isVisible: Boolean = true) {
    // GONE also removes the view from layout, unlike INVISIBLE in setVisibleOrInvisible.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}

/**
 * 如果为true就显示为 VISIBLE
 * 否则为 INVISIBLE
 */
internal fun View.setVisibleOrInvisible(isVisible: Boolean = true) {
    this.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}
