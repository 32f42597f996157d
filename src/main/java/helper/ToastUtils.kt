/*
 * show drops null or blank messages, and every other show method just calls it.
 */
package helper

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.peldevo.core.base.BaseApp

/**
 * Short toasts over the application context, shown on the main thread whichever thread asks.
 */
object ToastUtils {

    fun show(message: CharSequence?) {
        if (message.isNullOrBlank()) return
        val toast = { Toast.makeText(BaseApp.instance, message, Toast.LENGTH_SHORT).show() }
        // Off the main thread, the toast is posted to the main looper instead of being shown
        // directly. A new Handler is made for each such call.
        if (Looper.myLooper() == Looper.getMainLooper()) toast() else Handler(Looper.getMainLooper()).post(toast)
    }

    fun showSuccess(message: CharSequence?) = show(message)

    fun showError(message: CharSequence?) = show(message)

    fun showWarning(message: CharSequence?) = show(message)

    fun showMessage(message: CharSequence?) = show(message)

    fun showToast(message: CharSequence?) = show(message)

    fun showTip(message: CharSequence?) = show(message)
}
