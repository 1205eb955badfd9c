/*
 * Supplies a ProfileViewModel through Koin's resolveViewModel, taking the ViewModelStore from the
 * owner producer and the Koin scope from the fragment on each call.
 */
package ru.syvevo.rbforecasts.ui.fragments.profil

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ProfileViewModelResolver(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: Function0<ViewModelStoreOwner>,
    private val extrasProducer: Function0<CreationExtras>?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ProfileViewModel> {
    /**
     * Creation extras come from extrasProducer when one is given, otherwise from the fragment's
     * default extras; the qualifier and parameters pass through unchanged.
     */
    override operator fun invoke(): ProfileViewModel = resolveViewModel(
        vmClass = ProfileViewModel::class,
        viewModelStore = ownerProducer().viewModelStore,
        extras = extrasProducer?.invoke()
            ?: fragment.defaultViewModelCreationExtras,
        qualifier = qualifier,
        scope = fragment.getKoinScope(),
        parameters = parameters
    )
}
