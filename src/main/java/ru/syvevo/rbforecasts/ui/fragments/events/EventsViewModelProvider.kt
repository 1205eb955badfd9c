/*
 * Resolves the events screen's ViewModel through Koin each time it is invoked, so it can serve as
 * the producer behind a lazy property. Each call asks for the current ViewModelStoreOwner and
 * passes its store, the extras, the qualifier, the fragment's Koin scope and the parameter
 * producer to resolveViewModel.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EventsViewModelProvider(private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<EventsViewModel> {
    override fun invoke(): EventsViewModel {
        val owner = ownerProducer()
        // When no extras producer was given, the fragment's default creation extras are used; the
        // key argument is null.
        return resolveViewModel(
            EventsViewModel::class,
            owner.viewModelStore,
            null,
            extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            qualifier,
            fragment.getKoinScope(),
            parameters
        )
    }
}
