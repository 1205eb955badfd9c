/*
 * Opens each non-null emitted URL through an ACTION_VIEW intent started from the fragment.
 */
package ru.syvevo.rbforecasts.ui.fragments.newsDetail

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

class NewsDetailLinkCollector<T>(
    private val fragment: NewsDetailFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val url = value ?: return
        // Smart-casts url to String; any other type throws ClassCastException.
        url as String
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        fragment.startActivity(intent)
    }
}
