/*
 * On every non-null value, whatever it holds, shows the enter-email error on the email input and
 * takes focus off its text field.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile

import kotlinx.coroutines.flow.FlowCollector
import ru.syvevo.rbforecasts.R

class EditProfileCollectFlow6Collector<T>(
    private val fragment: EditProfileFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value == null) return
        fragment.binding.apply {
            emailInput.error = fragment.context?.getString(R.string.enter_email)
            emailEtx.clearFocus()
        }
    }
}
