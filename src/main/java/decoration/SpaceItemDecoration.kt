package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between items, in pixels. In a grid, [horizontal] stands at both edges and between
 * columns, and [vertical] between rows; in a list, the gap along its direction goes between items.
 */
class SpaceItemDecoration(private val horizontal: Int, private val vertical: Int) :
    RecyclerView.ItemDecoration() {

    /** The same gap across and down. */
    constructor(space: Int) : this(space, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = manager.spanSizeLookup.getSpanIndex(position, spanCount)
                outRect.left = horizontal - column * horizontal / spanCount
                outRect.right = (column + 1) * horizontal / spanCount
                if (manager.spanSizeLookup.getSpanGroupIndex(position, spanCount) > 0) {
                    outRect.top = vertical
                }
            }
            is LinearLayoutManager -> if (position > 0) {
                if (manager.orientation == RecyclerView.HORIZONTAL) outRect.left = horizontal
                else outRect.top = vertical
            }
        }
    }
}
