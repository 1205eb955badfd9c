/*
 * Resolves EditProfileViewModel through Koin each time it is invoked. It takes the view model
 * store from the owner producer, chooses the creation extras and uses the fragment's Koin scope,
 * then passes these to resolveViewModel together with the optional qualifier and parameters.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class EditProfileFragmentViewModelProvider(
	private val fragment: Fragment,
	private val qualifier: Qualifier?,
	private val ownerProducer: () -> ViewModelStoreOwner,
	private val extrasProducer: (() -> CreationExtras)?,
	private val parameters: (() -> ParametersHolder)?,
) : Function0<EditProfileViewModel> {
	override fun invoke(): EditProfileViewModel {
		// The owner producer is called again on each invoke, so the store comes from whichever
		// owner it returns at that moment.
		val viewModelStore = ownerProducer().viewModelStore
		// Falls back to the fragment's own extras when no producer is given or it yields null
		val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
		// Definitions are looked up in the fragment's own Koin scope.
		val koinScope = fragment.getKoinScope()
		return resolveViewModel(
			EditProfileViewModel::class,
			viewModelStore,
			extras = extras,
			qualifier = qualifier,
			scope = koinScope,
			parameters = parameters,
		)
	}
}
