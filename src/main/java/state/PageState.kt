package state

/**
 * One paged list as the screen shows it: every item loaded so far, whether this load was a
 * refresh (page 1) or a load-more, whether it succeeded, and whether another page may follow.
 * [total] and [extra] carry a list's own count and summary values when its reply has them.
 */
data class PageState<T>(
    var list: List<T>? = null,
    var refresh: Boolean = false,
    var success: Boolean = false,
    var hasMore: Boolean = false,
    var errorCode: Int = 0,
    var errorMsg: String? = null,
    var total: Int = 0,
    var extra: Any? = null
)

/**
 * The state after a failed load: the items loaded before stay, [PageState.success] is false and
 * [PageState.refresh] tells which load failed.
 */
fun <T> toErrorState(old: PageState<T>?, refresh: Boolean): PageState<T> =
    old?.copy(refresh = refresh, success = false) ?: PageState(refresh = refresh)
