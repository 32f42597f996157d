package decoration

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for grids of fixed-width items.
 */
object DpUtils {
    /**
     * The horizontal gap in pixels that spreads columns of items [itemWidthDp] wide evenly over
     * [recycler]'s width, with a gap at each edge and between columns. The columns are the grid's
     * span count (2 without a grid layout manager); before layout the screen width stands in.
     */
    fun columnGap(recycler: RecyclerView, itemWidthDp: Float): Int {
        val metrics = recycler.resources.displayMetrics
        val width = if (recycler.width > 0) {
            recycler.width - recycler.paddingLeft - recycler.paddingRight
        } else {
            metrics.widthPixels
        }
        val columns = (recycler.layoutManager as? GridLayoutManager)?.spanCount ?: 2
        val itemWidth = (itemWidthDp * metrics.density + 0.5f).toInt()
        return ((width - columns * itemWidth) / (columns + 1)).coerceAtLeast(0)
    }
}
