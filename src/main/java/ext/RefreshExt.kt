package ext

import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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

/**
 * Whether another page of this page's kind, beside it in its fragment manager, is still refreshing
 * or loading more; [layout] gives a page's refresh layout. False once this page has left its
 * manager, as its layout does when it is detached.
 */
inline fun <reified F : Fragment> F.otherPageLoading(crossinline layout: F.() -> SmartRefreshLayout): Boolean =
    isAdded && parentFragmentManager.fragments.any {
        it is F && it !== this && it.view != null && it.layout().state != RefreshState.None
    }
