package ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout

/**
 * Pages through [fragments] in this pager, hosted by [activity]; swiping works only while
 * [isUserInputEnabled]. Every page stays attached once made (see [FragmentsAdapter]).
 */
fun ViewPager2.setupViewPager(
    activity: FragmentActivity,
    fragments: Array<out Fragment>,
    isUserInputEnabled: Boolean = true
) {
    adapter = FragmentsAdapter(activity.supportFragmentManager, activity.lifecycle, fragments)
    offscreenPageLimit = maxOf(1, fragments.size)
    this.isUserInputEnabled = isUserInputEnabled
}

/**
 * Pages through [fragments] in this pager, as children of [fragment]; swiping works only while
 * [isUserInputEnabled]. Every page stays attached once made (see [FragmentsAdapter]).
 */
fun ViewPager2.setupViewPager(
    fragment: Fragment,
    fragments: Array<out Fragment>,
    isUserInputEnabled: Boolean = true
) {
    adapter = FragmentsAdapter(fragment.childFragmentManager, fragment.lifecycle, fragments)
    offscreenPageLimit = maxOf(1, fragments.size)
    this.isUserInputEnabled = isUserInputEnabled
}

/**
 * Hands out the given instances, which can't be made anew: a page the adapter removed and took
 * back would come with its old views and a cleared view model. The pagers therefore keep every
 * page attached (offscreenPageLimit), so none is removed, and none is detached in a scroll that
 * passes it, which would drop the first refresh that it starts when its view is created.
 */
private class FragmentsAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: Array<out Fragment>
) : FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}

/**
 * The app's tab style: fixed tabs while they fit, scrolling tabs when they don't, and the
 * indicator under the title only. Called after the tabs are attached to their pager.
 */
fun TabLayout.setupTabLayout() {
    tabMode = TabLayout.MODE_AUTO
    isTabIndicatorFullWidth = false
}
