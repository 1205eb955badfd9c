/*
 * Callback that asks the fragment's view model to show the personal-data web view.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

class PersonalDataWebViewAction(private val fragment: ContestMatchesFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.toShowPersonalDataWebView()
    }
}
