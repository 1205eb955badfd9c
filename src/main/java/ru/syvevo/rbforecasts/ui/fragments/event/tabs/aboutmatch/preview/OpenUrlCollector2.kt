package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.flow.FlowCollector

class OpenUrlCollector2(private val fragment: PreviewTabFragment): FlowCollector<String?>{
    override suspend fun emit(it: String?) {
        // Null emissions are skipped; any other string is opened as a URI through ACTION_VIEW.
        if (it == null) return
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(it)
        fragment.startActivity(intent)
    }
}
