/*
 * Screen for writing an app review: the user types a description and picks a star count, and the
 * send button passes both, with the navigation argument id, to the view model. A text watcher
 * refreshes a length counter on every edit and colors it red below 60 characters. A send goes
 * ahead only with 60 to 500 characters and a nonzero star count; otherwise an error banner slides
 * in. The view model's success and error flows each post a fragment result to the parent and then
 * pop the back stack.
 */
package ru.syvevo.rbforecasts.ui.fragments.newFeedback

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentCreateReviewAppBinding
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop

class CreateReviewAppFragment : FragmentBaseNCMVVM<
        CreateReviewAppViewModel,
        FragmentCreateReviewAppBinding
        >() {

    override val viewModel: CreateReviewAppViewModel by viewModel()

    override val binding: FragmentCreateReviewAppBinding by viewBinding(
        FragmentInflateViewBinder(FragmentCreateReviewAppBinding::class.java)::bind
    )

    // Supplies the id sent as the first argument of sendReviewApp.
    private val args by navArgs<CreateReviewFragmentArgs>()

    override fun initView() {
        with(binding) {

            hidedToolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }

            addMainToolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }
            sendBtn.setOnClickListener {
                // Disabled before validation to block repeated taps; only the failure branch of
                // sendReview re-enables it, so after a valid send it stays disabled.
                sendBtn.isEnabled = false
                if (descriptionInputEtx.text != null) {
                    sendReview()
                }
            }

            descriptionInputEtx.setMinValidator()

        }
    }

    override fun collectFlows() {

        val successSend = viewModel.successSend
        // Collection runs on the view lifecycle scope and is paused by flowWithLifecycle while the
        // view is below the started state.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                successSend.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null values are skipped; only a non-null emission counts as a finished send.
                    if (it != null) {

                        // The parent must listen under the "successReview" key; the bundle carries
                        // only a true flag under "successTop".
                        parentFragmentManager.setFragmentResult(
                            "successReview",
                            bundleOf("successTop" to true)
                        )

                        viewModel.popBackStack()

                    }
                }
            }
        }


        val errorSend = viewModel.errorSend
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                errorSend.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it != null) {

                        // Same pattern as the success path, under the "errorReview" key with the
                        // "errorTop" flag.
                        parentFragmentManager.setFragmentResult(
                            "errorReview",
                            bundleOf("errorTop" to true)
                        )

                        viewModel.popBackStack()

                    }
                }
            }
        }



    }

    private fun sendReview() {

        with(binding) {
            val hint = descriptionInputEtx.text?.toString() ?: ""
            // Both bounds are inclusive: 59 characters fail, 60 and 500 pass, 501 fails, and zero
            // stars always fail.
            if (hint.length in 60..500 && grade.starCount != 0) {
                viewModel.sendReviewApp(
                    args.id,
                    "${descriptionInputEtx.text}",
                    grade.starCount
                )

            } else {
                topError.showWithSlideFromTop()
                sendBtn.isEnabled = true

                topError.setOnClosClick {
                    binding.topError.visibility = View.GONE
                }
            }
        }

    }


    private fun EditText.setMinValidator() {

        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Runs after each edit with the whole new text, so the counter tracks every keystroke.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val string = s.toString()
                checkMin60(string.length)
            }

        })

    }

    // Builds the counter text "length/500", e.g. "42/500" for length 42.
    private fun checkMin60(length: Int) {
        val string = "$length/500"
        val spannableString = SpannableString(string)


        if (length < 60) {
            val from = 0
            // The exclusive end at the slash colors only the digits, e.g. indices 0 to 2 ("42") in
            // "42/500".
            val to = string.indexOf('/')
            spannableString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.red_500, null)),
                from,
                to,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.descriptionHelperRight.text = spannableString

        if (length < 60) {

            binding.descriptionHelperLeft.setTextColor(resources.getColor(R.color.red_500, null))

        } else binding.descriptionHelperLeft.setTextColor(resources.getColor(R.color.gray_700, null))

    }

}
