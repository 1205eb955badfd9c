/*
 * Opens each non-null emitted string as a URI in an ACTION_VIEW activity started from the
 * fragment, and logs rather than crashing when that fails.
 */
package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import android.content.Intent
import android.net.Uri
import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class BonusDetailCollectFlow2Collector<T>(private val fragment:BonusDetailFragment):FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Nulls are skipped; a non-null value that is not a String throws ClassCastException
        // outside the try.
        if(value==null)return
        val url=value as String

        // Catches startActivity failures such as no app handling the link.
        try {
            val internalBrowser = Intent("android.intent.action.VIEW")
            internalBrowser.data = Uri.parse(url)
            fragment.startActivity(internalBrowser)
        } catch (ex: java.lang.Exception) {
            Log.e("CCC", "viewModel.getBonusClick error: ${ex.localizedMessage}")
        }
    }
}
