/*
 * Opens links that arrive on a flow while the view lifecycle is at least started. Each non-null
 * string is parsed as a Uri and launched from the fragment with an ACTION_VIEW intent, and null
 * emissions are skipped.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecast

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class LinkCollector(
    private val flow: Flow<String?>,
    private val mvvmFragment: FragmentBaseMVVM<*, *>,
    private val fragment: ForecastFragment
) {
    suspend fun collectFlow() {
        flow.flowWithLifecycle(mvvmFragment.viewLifecycleOwner.lifecycle).collect {
            val link = it ?: return@collect
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(link)
            fragment.startActivity(browserIntent)
        }
    }
}
