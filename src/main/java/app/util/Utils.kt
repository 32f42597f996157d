/*
 * Small helpers that copy text to the clipboard, format Doubles, convert dp to pixels, check
 * mobile numbers and pick random colours.
 */
package app.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import com.peldevo.core.base.BaseApp
import java.text.DecimalFormat
import helper.DensityUtil
import kotlin.random.Random

//自定义格式
val decimalFormat: DecimalFormat = DecimalFormat("0.##")

/**
 * 复制文本到剪贴板
 */
fun String?.copyToClipboard(label: String) {
    (BaseApp.app().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
        ClipData.newPlainText(label, this ?: "")
    )
}

/**
 * double最多保留2位小数
 */
fun Double.formatDecimal(): String {
    // Rounds to at most two places and drops trailing zeros, so 3.0 gives "3" and 3.456 gives
    // "3.46".
    return decimalFormat.format(this)
}

/**
 * 保留几位小数
 */
fun Double.formatDecimalPlaces(decimal: Int): String {
    // Uses the default locale for the decimal separator; 3.14159 with decimal 2 gives "3.14".
    return String.format("%.${decimal}f", this)
}

/**
 * Float类型，转px
 */
fun Float.dp2px(): Int {
    return DensityUtil.dip2px(this)
}

/**
 * Float类型，转px（属性写法）
 */
val Float.dp2px: Int
    get() = DensityUtil.dip2px(this)

/**
 * dp转px
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Float): Int = DensityUtil.dip2px(dp)

/**
 * 是否为大陆手机号：1开头的11位数字
 */
fun String.isMobile(): Boolean = matches(Regex("1\\d{10}"))

/**
 * An opaque colour with random red, green and blue.
 */
fun randomColor(): Int = Color.rgb(Random.nextInt(256), Random.nextInt(256), Random.nextInt(256))
