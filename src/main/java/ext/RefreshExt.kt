package ext

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import state.PageState

/**
 * Ends the refresh or load-more that [state] answers, as failed or finished; after a successful
 * load the footer shows "no more data" unless [PageState.hasMore].
 */
fun SmartRefreshLayout.applyPageState(state: PageState<*>) {
    if (state.refresh) {
        when {
            !state.success -> finishRefresh(false)
            state.hasMore -> {
                setNoMoreData(false)
                finishRefresh(true)
            }
            else -> finishRefreshWithNoMoreData()
        }
    } else {
        when {
            !state.success -> finishLoadMore(false)
            state.hasMore -> finishLoadMore(true)
            else -> finishLoadMoreWithNoMoreData()
        }
    }
}
