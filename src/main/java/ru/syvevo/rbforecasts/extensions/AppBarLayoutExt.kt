package ru.syvevo.rbforecasts.extensions

import com.google.android.material.appbar.AppBarLayout

/**
 * How far the app bar is scrolled (0 when fully expanded, negative when collapsed).
 */
fun AppBarLayout.getAppBarOffset(): Int = AppBarOffsets.get(this)

fun AppBarLayout.setAppBarOffset(offset: Int) = AppBarOffsets.set(this, offset)
