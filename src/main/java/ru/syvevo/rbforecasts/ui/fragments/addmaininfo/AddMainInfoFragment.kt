/*
 * Collects a user's first name, surname, email, agreement consent and sport interests on a
 * registration screen and passes them to AddMainInfoViewModel when the save button is pressed.
 * initView sets up focus styling and live email checking. initListeners builds the agreement link,
 * the interest chips and the toolbar back actions. collectFlows subscribes to five view-model
 * flows whose emissions show field errors, a top error banner or a toast. Interest chips add and
 * remove ids in viewModel.sportInterests as they toggle, so the view model holds the selection,
 * while the text fields and checkbox are read only at save time.
 */
package ru.syvevo.rbforecasts.ui.fragments.addmaininfo

import android.text.Editable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.Toast
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentAddMainInfoBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop
import kotlin.math.abs

class AddMainInfoFragment :
    FragmentBaseNCMVVM<AddMainInfoViewModel, FragmentAddMainInfoBinding>() {
    /**
     * The view model is created with args.userId as its parameter. args is a navArgs delegate that
     * is resolved when the view model is first built, so the navigation arguments must be present
     * by then.
     */
    override val viewModel: AddMainInfoViewModel by viewModel {
        parametersOf(
            args.userId
        )
    }
    override val binding: FragmentAddMainInfoBinding by viewBinding(FragmentInflateViewBinder(FragmentAddMainInfoBinding::class.java)::bind)
    private val args: AddMainInfoFragmentArgs by navArgs()

    override fun initView() {
        // Logs this event on every call to initView, not once per user.
        viewModel.logEvent("reg_form_sms_confirm")

        setEmailValidator()
        // Gaining focus tints both the root and this field blue and clears any name error left by
        // a failed save. Losing focus restores gray. The root tint is shared by all three fields,
        // so the latest focus change decides it.
        binding.nameEtx.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) {
                binding.root.backgroundTintList = this.context?.getColorStateList(R.color.blue_100)
                binding.nameEtx.backgroundTintList =
                    this.context?.getColorStateList(R.color.blue_100)

                binding.nameInput.error = null
            } else {
                binding.root.backgroundTintList = this.context?.getColorStateList(R.color.gray_90)

                binding.nameEtx.backgroundTintList =
                    this.context?.getColorStateList(R.color.gray_90)

            }
        }
        binding.lastNameEtx.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) {
                binding.root.backgroundTintList = this.context?.getColorStateList(R.color.blue_100)
                binding.lastNameEtx.backgroundTintList =
                    this.context?.getColorStateList(R.color.blue_100)
                // Clears the error shown after an empty surname was submitted, once the user
                // returns to the field.
                binding.surnameInput.error = null
            } else {
                binding.root.backgroundTintList = this.context?.getColorStateList(R.color.gray_90)

                binding.lastNameEtx.backgroundTintList =
                    this.context?.getColorStateList(R.color.gray_90)

            }
        }
        binding.emailEtx.onFocusChangeListener = OnFocusChangeListener { _, focused ->
            if (focused) {
                binding.root.backgroundTintList = this.context?.getColorStateList(R.color.blue_100)
                binding.emailEtx.backgroundTintList =
                    this.context?.getColorStateList(R.color.blue_100)
                // Clearing here also hides the invalid-email message from the text watcher until
                // the text changes again.
                binding.emailInput.error = null
            } else {
                binding.root.backgroundTintList = this.context?.getColorStateList(R.color.gray_90)

                binding.emailEtx.backgroundTintList =
                    this.context?.getColorStateList(R.color.gray_90)

            }
        }

    }

    /**
     * Each flow is collected in the view lifecycle scope through flowWithLifecycle, so collection
     * stops when the view drops below STARTED and restarts when it comes back. The isAdded checks
     * skip subscribing when the fragment is not attached.
     */
    override fun collectFlows() {
        val list = viewModel.list
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                list.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { navigateOnFlowCollected(it) }
            }
        }
        val firstNameEmpty = viewModel.firstNameEmpty
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                firstNameEmpty.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { nameNotEmpty(it) }
            }
        }
        val lastNameEmpty = viewModel.lastNameEmpty
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                lastNameEmpty.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { lastNameNotEmpty(it) }
            }
        }
        val emailEmpty = viewModel.emailEmpty
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                emailEmpty.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { emailNotEmpty(it) }
            }
        }
        val userAgreement = viewModel.userAgreement
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                userAgreement.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                    .collect { userAgreement(it) }
            }
        }
    }

    /**
     * These flows carry Unit? events: null means nothing to show, and any non-null value triggers
     * the message.
     */
    private fun userAgreement(value: Unit?) {
        value ?: return

        with(binding.topError) {
            // The text is set before the banner slides in. The banner is hidden again by its close
            // button, which is wired in initListeners.
            setErrorText(requireContext().getString(R.string.accept_user_agreement))
            this.showWithSlideFromTop()
        }


    }

    private fun lastNameNotEmpty(value: Unit?) {
        value ?: return

        // The error is set first, and then focus is cleared. Losing focus does not clear errors,
        // so the message stays until the user focuses the field again.
        binding.surnameInput.error = context?.getString(R.string.enter_surname)
        binding.lastNameEtx.clearFocus()
    }

    private fun nameNotEmpty(value: Unit?) {
        value ?: return

        binding.nameInput.error = context?.getString(R.string.enter_name)
        binding.nameEtx.clearFocus()
    }

    private fun emailNotEmpty(value: Unit?) {
        value ?: return

        binding.emailInput.error = context?.getString(R.string.enter_email)
        binding.emailEtx.clearFocus()
    }

    /**
     * Shows the first element's firstName as a toast and does not navigate. It expects a non-empty
     * list, because first() throws NoSuchElementException on an empty one.
     */
    private fun navigateOnFlowCollected(list: List<UIUserDataModel>?) {
        list ?: return

        val message = list.first().firstName
        Toast.makeText(
            context,
            message,
            Toast.LENGTH_SHORT
        )
            .show()
    }


    override fun initListeners() {
        binding.topError.setOnClosClick { binding.topError.show(false) }
        // The hidden toolbar appears only when the app bar is fully collapsed. For example, with
        // totalScrollRange 200, an offset of -200 gives 200 - 200 = 0 and the toolbar is shown,
        // while an offset of -150 gives -50 and it is hidden.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                    binding.hidedToolbar.show(true)
                } else {
                    binding.hidedToolbar.show(false)
                }
            }
        )

        with(binding.userAgreement) {
            val agreeText = context.getText(R.string.i_agree_text)
            val ss = SpannableString(agreeText)

            // Tapping the linked phrase opens the privacy policy sheet in the child fragment
            // manager, so it is tied to this fragment.
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    PrivacyPolicyBottomSheetDialog().show(
                        childFragmentManager,
                        "TAG"
                    )
                }

                // Draws the link in blue_500 without an underline.
                override fun updateDrawState(ds: TextPaint) {

                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = resources.getColor(R.color.blue_500, null)
                }
            }

            ss.setSpan(
                clickableSpan,
                agreeText.indexOf(context.getString(R.string.i_agree_span)),
                agreeText.indexOf(context.getString(R.string.i_agree_span)) + context.getString(R.string.i_agree_span).length,
                SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = ss

            // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
        with(binding) {
            // Builds one checkable chip per entry in Constants.interests. Each chip gets a
            // generated unique id, because it is created in code rather than inflated from layout.
            Constants.interests.forEach { category ->
                interestChipContainer.addView(
                    Chip(interestChipContainer.context).apply {
                        id = View.generateViewId()
                        text = getString(category.name)
                        chipIcon = context.getDrawable(category.icon)
                        isClickable = true
                        isCheckable = true
                        iconStartPadding = context.resources.getDimension(R.dimen.space_8)
                        isFocusable = true
                        isCheckedIconVisible = false


                        // Checking a chip adds category.id to viewModel.sportInterests and applies
                        // the category's text and background colors. Unchecking removes the id and
                        // returns the chip to gray. This keeps the view model's selection in step
                        // with what the chips show.
                        setOnCheckedChangeListener { _, isChecked ->
                            if (isChecked) {
                                viewModel.sportInterests.add(category.id)
                                setTextColor(context.resources.getColor(category.textColor, null))
                                chipIconTint = context.resources.getColorStateList(
                                    category.textColor,
                                    null
                                );
                                setChipBackgroundColorResource(category.backColor)
                            } else {
                                viewModel.sportInterests.remove(category.id)
                                chipIconTint = context.resources.getColorStateList(
                                    R.color.gray_600,
                                    null
                                );
                                setTextColor(context.resources.getColor(R.color.gray_600, null))
                                setChipBackgroundColorResource(R.color.gray_90)
                            }
                        }
                    }
                )
            }
        }
        // Sends the raw field texts and the checkbox state. The view model decides which of the
        // collected error flows to emit.
        binding.saveInfoBtn.setOnClick {
            viewModel.saveButtonClicked(
                firstName = binding.nameEtx.text.toString(),
                lastName = binding.lastNameEtx.text.toString(),
                email = binding.emailEtx.text.toString(),
                userAgreement = binding.userAgreementCheck.isChecked
            )
        }

        // Both toolbars' back actions go through the view model. This one is bound to its second
        // item, and the collapsed toolbar to its first.
        binding.addMainToolbar.setOnSecondItemClickListener { viewModel.popBackStack() }
        binding.hidedToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()

        }
    }


    private fun setEmailValidator() {
        val inputLayout: TextInputLayout = binding.emailInput
        val editText: com.google.android.material.textfield.TextInputEditText = binding.emailEtx
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val inputText = text.toString()
                if (inputText.isNotEmpty()) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(inputText).matches()) {
                        inputLayout.error = getString(R.string.please_enter_valid_email)
                    } else {
                        inputLayout.error = null
                    }
                } else {
                    // Empty text shows no format error here, so the required-field message comes
                    // only from the emailEmpty flow after save.
                    inputLayout.error = null
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }
}
