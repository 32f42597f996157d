package com.dorririx.yanwangge.widget

/**
 * One tag that FlowLayout shows: its text, whether it can be tapped and whether it shows selected.
 */
interface FlowItem {
    val tagName: String
    val isTagEnable: Boolean
    val isTagSelected: Boolean
}
