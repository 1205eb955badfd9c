/*
 * Lets the user write a text review with seven star ratings for the item whose id comes in as a
 * navigation argument, checks the input and hands it to the view model to send. initView wires the
 * toolbars, the send button and a live length counter. sendReview checks the text length and the
 * ratings, then locks the form and shows a progress indicator before calling the view model.
 * collectFlows watches the view model's success and error flows. Each emission hides the progress,
 * posts a fragment result to the parent fragment manager under its own key and navigates back.
 */
package ru.syvevo.rbforecasts.ui.fragments.newFeedback

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentCreateReviewBinding
import ru.syvevo.rbforecasts.extensions.disableChildren
import ru.syvevo.rbforecasts.extensions.enableChildren
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop

class CreateReviewFragment : FragmentBaseNCMVVM<CreateReviewViewModel, FragmentCreateReviewBinding>() {

    override val viewModel by viewModel<CreateReviewViewModel>()
    override val binding: FragmentCreateReviewBinding by viewBinding(FragmentInflateViewBinder(
        FragmentCreateReviewBinding::class.java)::bind)

    private val args: CreateReviewFragmentArgs by navArgs()

    override fun initView() {
        binding.hidedToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }

        binding.addMainToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }

        binding.sendBtn.setOnClickListener {
            if (binding.descriptionInputEtx.text != null)
                sendReview()
        }

        // The counter is refreshed only on text changes, so nothing is computed for it until the
        // first edit.
        setMinValidator(binding.descriptionInputEtx)
    }

    override fun collectFlows() {
        val successSend = viewModel.successSend
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                successSend.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null emissions are skipped, so a null value already held by the flow never
                    // triggers the result or the navigation.
                    if (it == null) return@collect


                    binding.sendProgress.isVisible = false
                    // The parent gets only the key and a single true flag; the bundle carries no
                    // review data.
                    parentFragmentManager.setFragmentResult(
                        "successReview",
                        bundleOf("successTop" to true)
                    )


                    viewModel.popBackStack()

                }
            }
        }

        val errorSend = viewModel.errorSend
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                errorSend.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect


                    binding.sendProgress.isVisible = false
                    parentFragmentManager.setFragmentResult(
                        "errorReview",
                        bundleOf("errorTop" to true)
                    )


                    viewModel.popBackStack()

                }
            }
        }
    }


    private fun sendReview() {
        var userText = binding.descriptionInputEtx.text?.toString() ?: ""

        // Either failure returns before anything is locked, leaving the form editable and showing
        // the banner instead.
        if (isDescriptionInvalid(userText) || isAnyRatingZero()) {
            neededSetError()
            return
        }

        binding.topError.isVisible = false
        // The form stays locked until a success or error emission pops back; nothing in this file
        // unlocks it on those paths.
        binding.scrollLayout.disableChildren()


        binding.sendBtn.isEnabled = false
        binding.sendProgress.isVisible = true


        // The seven ratings are passed by position, so this order must match the view model's
        // parameter order.
        viewModel.sendReview(
            args.id,
            binding.descriptionInputEtx.text.toString(),
            binding.rateReliability.starCount,
            binding.rateFinance.starCount,
            binding.rateLinePre.starCount,
            binding.rateSupport.starCount,
            binding.rateLineLive.starCount,
            binding.rateBonuses.starCount,
            binding.rateCoefficients.starCount
        )


    }


    private fun isDescriptionInvalid(text: String): Boolean {
        // The range is inclusive: 59 or 501 characters are rejected, while 60 and 500 pass.
        return text.length !in 60..500
    }

    private fun isAnyRatingZero(): Boolean {
        // A zero count is treated as an unrated category, and any single one blocks sending.
        return binding.rateReliability.starCount == 0 ||
                binding.rateFinance.starCount == 0 ||
                binding.rateLinePre.starCount == 0 ||
                binding.rateSupport.starCount == 0 ||
                binding.rateLineLive.starCount == 0 ||
                binding.rateBonuses.starCount == 0 ||
                binding.rateCoefficients.starCount == 0
    }

    private fun neededSetError() {
        binding.scrollLayout.enableChildren()
        binding.sendBtn.isEnabled = true
        binding.topError.showWithSlideFromTop()
        // Tapping close on the banner only hides it and leaves the form editable.
        binding.topError.setOnClosClick { binding.topError.isVisible = false }
    }

    private fun setMinValidator(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkMin60(s.toString().length)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }


    private fun checkMin60(length: Int) {
        // For length 42 this gives "42/500"; slashIndex is 2, so only "42" turns red. From 60 up
        // no span is set, and nothing marks counts above 500.
        val text = "$length/500"
        val spannable = SpannableString(text)

        if (length < 60) {
            val slashIndex = text.indexOf('/')
            spannable.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red_500, null)),
                0,
                slashIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.descriptionHelperRight.text = spannable

        // The left helper follows the same 60-character threshold: gray at 60 or more, red below.
        if (length >= 60) {
            binding.descriptionHelperLeft.setTextColor(resources.getColor(R.color.gray_700, null))
        } else {
            binding.descriptionHelperLeft.setTextColor(resources.getColor(R.color.red_500, null))
        }
    }

}
