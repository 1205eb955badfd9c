package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

suspend fun collectUrlFlow(
    flow: Flow<String?>,
    mvvm: FragmentBaseMVVM<*, *>,
    fragment: ContestMatchesFragment
) {
    flow.flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle).collect {
        if (it == null) return@collect
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(it)
        }
        // Uri.parse does not validate the string, so a URI that no activity handles is skipped.
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link.
        }
    }
}
