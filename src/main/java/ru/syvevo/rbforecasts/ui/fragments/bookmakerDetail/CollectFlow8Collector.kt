/*
 * Opens each non-null emitted value as a URL through a view intent started from the fragment; null
 * emissions are skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.bookmakerDetail

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

class CollectFlow8Collector(private val fragment: BookmakerDetailFragment) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        value ?: return
        // A non-string value throws ClassCastException here.
        val url = value as String
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        fragment.startActivity(intent)
    }
}
