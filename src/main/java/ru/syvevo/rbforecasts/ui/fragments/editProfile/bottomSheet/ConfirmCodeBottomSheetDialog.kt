/*
 * Shows a bottom sheet where the user enters a confirmation code sent to the email passed to
 * newInstance. Opening the sheet requests a code and starts a 60-second countdown. When the
 * countdown ends, the active resend button replaces the disabled one; pressing it requests a new
 * code and restarts the countdown. A complete pin calls authorizeUser with the email and code
 * while a progress indicator is shown. The view model's two flows decide the outcome: success
 * closes the sheet after running successConfirm, and a wrong code shows the error and marks the
 * pin.
 */
package ru.syvevo.rbforecasts.ui.fragments.editProfile.bottomSheet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetFragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.ConfirmCodeBottomSheetBinding
import ru.syvevo.rbforecasts.extensions.isVisible
import ru.syvevo.rbforecasts.extensions.show

class ConfirmCodeBottomSheetDialog : BottomSheetFragmentBaseMVVM<ConfirmCodeViewModel, ConfirmCodeBottomSheetBinding>() {

    override val binding: ConfirmCodeBottomSheetBinding by viewBinding(
        FragmentInflateViewBinder(ConfirmCodeBottomSheetBinding::class.java)::bind
    )

    override val viewModel: ConfirmCodeViewModel by viewModel()

    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * The host sets this before showing the sheet. It runs once per non-null value on the success
     * flow, just before dismiss; by default it does nothing.
     */
    var successConfirm: () -> Unit = {}
    /**
     * Holds the running countdown, or null after it finishes. repeatSendCode cancels any previous
     * timer first, so at most one countdown runs.
     */
    var timer: CountDownTimer? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Opens the sheet fully expanded rather than at its collapsed height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling before super stops onTick and onFinish from writing to the binding after the
        // view is gone.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun initView() {
        repeatSendCode()

        binding.desc.text = getString(R.string.confirm_code_sent_to_email_with, arguments?.getString(ARG_EMAIL) ?: "")

        binding.rbPinCodeView.apply {
            clearPin()
            clearPinColor()
        }

        // Requests the first code; a missing email argument becomes an empty string, as in every
        // other read.
        viewModel.sendSmsToEmail(arguments?.getString(ARG_EMAIL) ?: "")
        binding.rbPinCodeView.inputRequestFocus()
    }

    override fun initListeners() {
        // Resets the screen to the waiting state: the disabled button and seconds label come back,
        // the error is hidden, and the pin is cleared before the countdown restarts.
        binding.repeatButtonActive.setOnClickListener {
            viewModel.sendSmsToEmail(arguments?.getString(ARG_EMAIL) ?: "")
            binding.apply {
                repeatButtonActive.isVisible(false)
                repeatButton.isVisible(true)
                repeatSecondsTv.show(true)
                repeatCodeText.show(true)
                errorText.show(false)
                rbPinCodeView.clearPin()
                rbPinCodeView.clearPinColor()
                rbPinCodeView.inputRequestFocus()
            }
            repeatSendCode()

        }

        binding.backBtn.setOnClickListener {
            dismiss()
        }

        binding.rbPinCodeView.apply {
            // Shows progress before authorizeUser, so the resend area and back button stay hidden
            // until a result flow answers.
            setOnCodeInputCompleteListener {
                showLoadingCodeConfirm(true)
                viewModel.authorizeUser(arguments?.getString(ARG_EMAIL) ?: "", it)
            }
            textChanged = {
                this@ConfirmCodeBottomSheetDialog.binding.errorText.show(false)
            }
            // If the pin is already full, for example after the wrong-code state, the next key
            // clears it so typing starts over.
            keyClicked = {
                if (isCodeInputSatisfied) {
                    inputRequestFocus()
                    clearPin()
                    clearPinColor()
                }
            }
        }
    }

    /**
     * Passing true shows the spinner and hides the resend area and back button; passing false does
     * the reverse.
     */
    fun showLoadingCodeConfirm(progress: Boolean) {
        with(binding) {
            progressConfirm.visibility = if (progress) View.VISIBLE else View.GONE
            repeat.visibility = if (progress) View.GONE else View.VISIBLE
            backBtn.visibility = if (progress) View.GONE else View.VISIBLE
        }
    }

    override fun collectFlows() {
        val successConfirmFlow = viewModel.successConfirm
        // Collection starts only while the fragment is attached. flowWithLifecycle pauses it
        // whenever the view lifecycle drops below STARTED.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                successConfirmFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        // Null values are ignored, so only a non-null emission confirms.
                        it ?: return@collect
                        timer?.cancel()
                        binding.repeatCodeText.show(false)
                        binding.repeatSecondsTv.show(false)
                        binding.rbPinCodeView.clearPin()
                        successConfirm()
                        dismiss()
                    }
            }
        }

        val wrongCodeFlow = viewModel.wrongCode
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                wrongCodeFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect {
                        it ?: return@collect
                        binding.errorText.show(true)
                        // Hiding progress brings back the resend and back controls, so the user
                        // can retry.
                        showLoadingCodeConfirm(false)
                        binding.rbPinCodeView.setWrongCodeState()
                        binding.rbPinCodeView.inputRequestFocus()
                    }
            }
        }
    }


    private fun repeatSendCode() {
        timer?.cancel()
        timer =
            object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // If the fragment is detached, context is null and the label is set to null
                    // text.
                    binding.repeatSecondsTv.text =
                        context?.getString(R.string.seconds, (millisUntilFinished / 1000))
                }

                override fun onFinish() {
                    binding.apply {
                        repeatButtonActive.isVisible(true)
                        repeatButton.isVisible(false)
                        repeatSecondsTv.show(false)
                        repeatCodeText.show(false)
                    }
                    // Cleared so later cancel calls are skipped for a finished timer.
                    timer = null
                }
            }
        timer?.start()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside touch also dismisses the fragment explicitly.
        dismiss()
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    companion object {
        private const val ARG_EMAIL = "email"

        /**
         * The email reaches the sheet only through this bundle, under ARG_EMAIL.
         */
        fun newInstance(email: String) =
            ConfirmCodeBottomSheetDialog().apply {
                arguments = bundleOf(ARG_EMAIL to email)
            }
    }
}
