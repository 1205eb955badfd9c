/*
 * Sets 16.px side margins on the tab strip and picks its layout by tab count: three or fewer tabs
 * fill the width in fixed mode with full-width indicators, while more tabs scroll and are
 * centered.
 */
package ru.syvevo.rbforecasts.extensions

import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

fun TabLayout.styleByCountTabs(countTabs: Int) {
    (layoutParams as ViewGroup.MarginLayoutParams).also {
        it.rightMargin = 16.px
        it.leftMargin = 16.px
    }.run {
        layoutParams = this
    }

    val fullWidthTabs = countTabs <= 3

    setTabIndicatorFullWidth(fullWidthTabs)
    tabGravity = if (fullWidthTabs) TabLayout.GRAVITY_FILL else TabLayout.GRAVITY_CENTER
    tabMode = if (fullWidthTabs) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
}
