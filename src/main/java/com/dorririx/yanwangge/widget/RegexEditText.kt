package com.dorririx.yanwangge.widget

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText for passwords. An input filter rejects any edit that would leave text not matching
 * [pattern]: printable ASCII only (letters, digits, symbols), no spaces.
 */
class RegexEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val pattern = Regex("[\\x21-\\x7E]*")

    init {
        // Added after the filters from XML (such as maxLength), which keep working.
        filters += InputFilter { source, start, end, dest, dstart, dend ->
            val result = dest.replaceRange(dstart, dend, source.subSequence(start, end))
            // Keeping the replaced range unchanged rejects the whole edit.
            if (pattern.matches(result)) null else dest.subSequence(dstart, dend)
        }
    }
}
