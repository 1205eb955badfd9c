package ru.syvevo.rbforecasts.customviews.swipe

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh container of the contests list and the news article: a SwipeRefreshLayout.
 */
class CustomLottieSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
