/*
 * Linear layout manager that always reports it cannot scroll vertically, so content never scrolls
 * that way.
 */
package com.peldevo.core.tools

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NoScrollVerticallyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
