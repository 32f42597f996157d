/*
 * Builds with with(), then addViews and submitButton, then bind once the views exist. After that,
 * every edit or check change recomputes whether submit is enabled.
 */
package helper

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

/**
 * Keeps a submit view enabled only while every text field holds text and every check box is
 * checked.
 */
class FormValidator private constructor() {
    private val views = mutableListOf<View>()
    private var submitView: View? = null

    /**
     * Views added after bind still count in check, but they get no listener, so add them before
     * bind.
     */
    fun addViews(vararg views: View) = apply { this.views += views }

    fun submitButton(view: View) = apply { submitView = view }

    fun bind() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = check()
        }
        views.forEach {
            // CompoundButton extends TextView, so it must be matched first. Otherwise a check box
            // would be judged by its text.
            when (it) {
                is CompoundButton -> it.setOnCheckedChangeListener { _, _ -> check() }
                is TextView -> it.addTextChangedListener(watcher)
            }
        }
        // Sets the starting state, so a form with an empty field starts disabled.
        check()
    }

    private fun check() {
        submitView?.isEnabled = views.all {
            when (it) {
                is CompoundButton -> it.isChecked
                is TextView -> it.text.isNotEmpty()
                else -> true
            }
        }
    }

    companion object {
        fun with(activity: Activity) = FormValidator()
    }
}
