/*
 * Applies photo URIs from a nullable flow to the fragment's user info view via PhotoCollector,
 * collecting only while the view lifecycle is at least STARTED.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import android.net.Uri

import androidx.lifecycle.flowWithLifecycle

import kotlinx.coroutines.flow.Flow

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM

class PhotoCollect(private val flow: Flow<Uri?>,
                   private val mvvm: FragmentBaseMVVM<*, *>,
                   private val fragment: ProfileFragment) { // обертка для обработки фото во флоу
    /**
     * Suspends until the flow ends or is cancelled.
     */
    suspend fun collectFlow() {
        flow
            .flowWithLifecycle(mvvm.viewLifecycleOwner.lifecycle)
            .collect(PhotoCollector(fragment))
    }
}
