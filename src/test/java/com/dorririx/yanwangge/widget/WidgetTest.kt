/*
 * Drives three of the app's widgets inside a Robolectric activity and checks what taps and typing
 * do to them. The flow list should report select and delete with the item and its position. The
 * clear field should empty itself and lose its icon. The pattern field should refuse text its
 * pattern forbids.
 */
package com.dorririx.yanwangge.widget

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.dorririx.yanwangge.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    private class Tag(
        override val tagName: String,
        override val isTagSelected: Boolean,
        override val isTagEnable: Boolean = true
    ) : FlowItem

    /**
     * JUnit 4 creates a new test instance for each test method, so every test gets its own freshly
     * set-up activity, with the AppCompat light theme applied before any widget is built on it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        .apply { setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light) }

    @Test
    fun flowLayoutReportsSelectAndDeleteWithTheirItemAndPosition() {
        // showDelete set to true is what the later check that the delete icon is VISIBLE depends
        // on.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.showDelete, "true").build()
        val flow = FlowLayout(activity, attrs)
        activity.setContentView(flow)
        val events = mutableListOf<String>()
        flow.mOnItemClickListener = object : FlowLayout.OnItemClickListener {
            override fun onItemDeleteClick(item: FlowItem, position: Int) {
                events += "delete ${item.tagName} $position"
            }

            override fun onItemSelectChanged(item: FlowItem, position: Int, isSelected: Boolean) {
                events += "select ${item.tagName} $position $isSelected"
            }
        }
        // Position 1 ("watch") starts selected and position 0 ("phone") does not, which decides
        // the true or false in each expected select event.
        flow.setData(listOf(Tag("phone", false), Tag("watch", true)))
        // Idling the main looper runs the pending layout pass, so view holders exist for both
        // positions before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val watch = flow.findViewHolderForAdapterPosition(1) as FlowLayout.TagViewHolder
        assertEquals("watch", watch.textView.text.toString())
        assertEquals(View.VISIBLE, watch.deleteIcon.visibility)
        // Tapping the already selected watch reports it as deselected, hence "select watch 1
        // false".
        watch.container.performClick()
        watch.deleteIcon.performClick()
        (flow.findViewHolderForAdapterPosition(0) as FlowLayout.TagViewHolder).container.performClick()
        // The events match the order of the clicks, so each callback must run inside its
        // performClick, not be posted for later.
        assertEquals(listOf("select watch 1 false", "delete watch 1", "select phone 0 true"), events)
    }

    @Test
    fun clearEditTextEmptiesWhenItsIconIsTapped() {
        val field = ClearEditText(activity)
        field.setText("13800000000")
        // The field needs a size before a touch can be tested against its icon area; here it is
        // 400 by 60 pixels.
        field.layout(0, 0, 400, 60)
        // Index 2 of compoundDrawables is the right-hand drawable, which must be present while the
        // field has text.
        assertNotNull(field.compoundDrawables[2])

        // An ACTION_UP at x 399, the last pixel of the 400-wide field, and y 30, its vertical
        // middle, falls on the right-hand icon.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 399f, 30f, 0))

        assertEquals("", field.text.toString())
        assertNull(field.compoundDrawables[2])
    }

    @Test
    fun regexEditTextRejectsWhatItsPatternForbids() {
        val field = RegexEditText(activity)
        // Setting a text that contains a forbidden space leaves the field empty; the valid
        // characters are not kept.
        field.setText("abc 123")
        assertEquals("", field.text.toString())

        field.setText("abc123")
        // Each append is filtered on its own: the CJK character and the space are dropped and "!"
        // is kept, so the text ends as "abc123!".
        field.text!!.append("密")
        field.text!!.append(" ")
        field.text!!.append("!")
        assertEquals("abc123!", field.text.toString())
    }
}
