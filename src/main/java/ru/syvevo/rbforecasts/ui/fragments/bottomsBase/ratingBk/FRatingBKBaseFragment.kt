/*
 * Shows a screen backed by RatingBKBaseViewModel from Koin, with a binding built by passing the
 * fragment's view to FragmentRatingBkBaseBinding's bind method; its three base-class hooks add no
 * behaviour.
 */
package ru.syvevo.rbforecasts.ui.fragments.bottomsBase.ratingBk

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentRatingBkBaseBinding

class FRatingBKBaseFragment : FragmentBaseMVVM<RatingBKBaseViewModel, FragmentRatingBkBaseBinding>() {
    /**
     * Koin's delegate resolves this lazily, on first access.
     */
    override val viewModel: RatingBKBaseViewModel by viewModel()

    override val binding: FragmentRatingBkBaseBinding by
        viewBinding(FragmentInflateViewBinder(FragmentRatingBkBaseBinding::class.java)::bind)


    override fun collectFlows() {
    }

    override fun initView() {
    }

    override fun initListeners() {
    }

}
