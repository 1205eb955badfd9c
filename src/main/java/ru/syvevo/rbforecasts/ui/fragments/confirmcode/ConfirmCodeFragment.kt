/*
 * Drives the screen where the user enters a code sent to a phone or an email address: it shows
 * where the code went, counts down 60 seconds before a resend is allowed, and passes a completed
 * code to ConfirmCodeViewModel. The view model's flows then decide the outcome: a confirmed code
 * moves on to the next profile step, a wrong one shows an error banner, and an entry-point event
 * pops the back stack according to the navigation args. When both Constants checks are false, an
 * SMS receiver lives from onCreate to onDestroy. A local broadcast receiver, registered only
 * between onResume and onPause, types each received message into the pin view.
 */
package ru.syvevo.rbforecasts.ui.fragments.confirmcode

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.navArgs
import cloud.mindbox.mobile_sdk.Mindbox
import cloud.mindbox.mobile_sdk.models.operation.Ids
import cloud.mindbox.mobile_sdk.models.operation.request.CustomerRequest
import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequest
import cloud.mindbox.mobile_sdk.models.operation.request.PointOfContactRequest
import cloud.mindbox.mobile_sdk.models.operation.request.SubscriptionRequest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.auth.ConfirmCodeType
import ru.syvevo.domain.model.auth.LoginStateParcelable
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.hideNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentConfirmCodeBinding
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop

class ConfirmCodeFragment : FragmentBaseNCMVVM<ConfirmCodeViewModel, FragmentConfirmCodeBinding>() {
    /**
     * Koin passes these by position, so they must stay in the order the view model's definition
     * expects; args is read only when the view model is first requested.
     */
    override val viewModel: ConfirmCodeViewModel by viewModel {
        parametersOf(
            args.codeType,
            args.loginState,
            ConfirmCodeViewModel.PhoneAndEmail(args.phoneNumber, args.email),
            args.fromLogin
        )
    }
    override val binding: FragmentConfirmCodeBinding by viewBinding(
        FragmentInflateViewBinder(FragmentConfirmCodeBinding::class.java)::bind
    )
    val args: ConfirmCodeFragmentArgs by navArgs()
    /**
     * Created and registered in startSmsRetriever and unregistered in onDestroy, both under the
     * same Constants checks, so it is only touched when it was initialized.
     */
    private lateinit var smsReceiver: SMSCodeReceiver
    /**
     * Reassigned by each repeatSendCode call; cancelled when a code is confirmed and in
     * onDestroyView.
     */
    lateinit var timer: CountDownTimer
    /**
     * Built in onCreate so that it already exists when onResume registers it with
     * LocalBroadcastManager.
     */
    private lateinit var messageReceiver: BroadcastReceiver

    /**
     * Stays null if onCreate finds no activity window, and onDestroyView then leaves the mode
     * untouched.
     */
    private var originalSoftInputMode: Int? = SOFT_INPUT_STATE_UNSPECIFIED
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; the fragment is already attached at this point, so context
        // is available for the permission check and the receiver registration.
        startSmsRetriever()
        super.onCreate(savedInstanceState)
        // Saved here and restored in onDestroyView, so forcing the keyboard visible (in
        // initView) only lasts while this screen's view exists.
        originalSoftInputMode = activity?.window?.attributes?.softInputMode
        messageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Acts only on the action that onResume registers it for; the "message" extra
                // replaces whatever the pin view holds, and a missing extra sets an empty code.
                if (!Constants.isHuaweiDevice() && !Constants.isHuaweiBuild() &&
                    intent.action == "ru.syvevo.rbforecasts.ui.fragments.confirmcode"
                ) {
                    val text = intent.getStringExtra("message")
                    binding.rbPinCodeView.codeText = text.orEmpty()
                }
            }
        }
    }

    override fun initView() {
        activity?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        // The change-number link appears only for the session dialog when the user did not arrive
        // from the login screen; it hands the current number, slug and id to the view model's
        // login navigation.
        if (args.loginState == LoginStateParcelable.LOGIN_SESSION_DIALOG && !args.fromLogin) {
            binding.changePhoneNumber.show(true)
            binding.changePhoneNumber.setOnClickListener {
                viewModel.toLogin(phoneNumber = args.phoneNumber.toString(), slug = args.slug, id = args.id)
            }
        }
        viewModel.logeScreenEvent()
        // Phone numbers are formatted by applyMask with the phone code's confirmMask; email
        // addresses are shown as given.
        when (args.codeType) {
            ConfirmCodeType.PHONE -> {
                binding.helpText.text = context?.getString(R.string.confirm_code_sent)
                binding.phoneNumberTv.text =
                    applyMask(args.phoneCode.confirmMask, args.phoneNumber.toString())
            }
            ConfirmCodeType.EMAIL -> {
                binding.helpText.text = context?.getString(R.string.confirm_code_sent_to_email)
                binding.phoneNumberTv.text = args.email
            }
        }
        // Starts the first countdown, so the resend link stays hidden until onFinish shows it.
        repeatSendCode()
    }

    /**
     * Each collector runs only while the view lifecycle is at least STARTED, because
     * flowWithLifecycle stops and restarts collection with it; null emissions are skipped.
     */
    override fun collectFlows() {
        val successAuth = viewModel.successAuth
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                successAuth.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                }
            }
        }

        val successConfirm = viewModel.successConfirm
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                successConfirm.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { model ->
                    if (model == null) return@collect
                    // A confirmed code stops the countdown and clears the typed digits before
                    // navigating on with the returned id.
                    timer.cancel()
                    binding.rbPinCodeView.clearPin()
                    viewModel.toAddMainInfo(model.id)
                    showLoading(false)
                }
            }
        }

        val wrongCode = viewModel.wrongCode
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                wrongCode.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { event ->
                    if (event == null) return@collect
                    // The banner stays until its close button resets it in initListeners; the pin
                    // view is put into its wrong-code state.
                    binding.topError.showWithSlideFromTop()
                    binding.rbPinCodeView.setWrongCodeState()
                    showLoading(false)
                }
            }
        }

        val navigateToEntryPoint = viewModel.navigateToEntryPoint
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                navigateToEntryPoint.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { navigate ->
                    if (navigate == null) return@collect
                    // Posted on the activity's fragment manager for any non-null value, including
                    // false, so a listener there hears of the profile update even when this screen
                    // does not navigate.
                    activity?.supportFragmentManager?.setFragmentResult(
                        "updateProfileKey", bundleOf(
                            "updateProfileFromConfirm"
                                    to true
                        )
                    )
                    if (navigate) {
                        when (args.loginState) {
                            // Coming from an event page, this sets the "selectedTab" result to 1
                            // and then pops back past loginFragment, inclusive.
                            LoginStateParcelable.FROM_EVENT_PAGE -> {
                                setFragmentResult(
                                    "selectedTab",
                                    bundleOf(
                                        "forecastSelectedTab"
                                                to 1
                                    )
                                )
                                viewModel.navigateBackWitPoppingUp(
                                    R.id.loginFragment,
                                    true
                                )
                            }
                            LoginStateParcelable.LOGIN_SESSION_DIALOG -> {
                                // When opened through the login screen, both loginFragment and
                                // this fragment are removed; otherwise only this screen is popped.
                                if(args.fromLogin){
                                    viewModel.poppingUpWithMultipleFragments(
                                        listOf(R.id.loginFragment, R.id.confirmCodeFragment),
                                        true
                                    )
                                }else{
                                    viewModel.popBackStack()
                                }

                            }
                            else -> {
                                viewModel.navigateBackWitPoppingUp(
                                    R.id.loginFragment,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        }
    }



    override fun initListeners() {
        // Resending swaps the link for the countdown texts and restarts the timer, which onFinish
        // reverses after 60 seconds.
        binding.sendCodeAgainTv.setOnClickListener {
            viewModel.sendSms(args.phoneNumber, args.email)
            binding.sendCodeAgainTv.show(false)
            binding.repeatSecondsTv.show(true)
            binding.repeatCodeText.show(true)
            repeatSendCode()
        }

        binding.pinCodeToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }

        // Clearing both the colour and the digits undoes the wrong-code state set by the wrongCode
        // collector, so a new code can be typed.
        binding.topError.setOnClosClick {
            binding.topError.show(false)
            binding.rbPinCodeView.clearPinColor()
            binding.rbPinCodeView.clearPin()
        }
        // The loading shown here is hidden again by the successConfirm or wrongCode collector.
        binding.rbPinCodeView.setOnCodeInputCompleteListener { inputtedCode ->
            showLoading(true)
            viewModel.authorizeUser(args.phoneNumber.toString(), args.email, inputtedCode)
        }
    }
    private fun authorizeCustomer(uiUserDataModel: UIUserDataModel, event: String = "mobileapp.Auth") {
        Mindbox.executeAsyncOperation(
            context = requireContext(),
            operationSystemName = event,
            operationBody = OperationBodyRequest(
                customer = CustomerRequest(
                    email = uiUserDataModel.email,
                    mobilePhone = uiUserDataModel.phone,
                    ids = Ids("rBID" to uiUserDataModel.id.toString()),
                    subscriptions = listOf(
                        SubscriptionRequest(
                            brand = "Bookmakerrating",
                            pointOfContact = PointOfContactRequest.MOBILEPUSH
                        ),
                        SubscriptionRequest(
                            brand = "Bookmakerrating",
                            pointOfContact = PointOfContactRequest.SMS
                        ),
                        SubscriptionRequest(
                            brand = "Bookmakerrating",
                            pointOfContact = PointOfContactRequest.EMAIL
                        )
                    )
                )
            )
        )
    }

    private fun registerCustomer(uiUserDataModel: UIUserDataModel){
        Mindbox.executeAsyncOperation(
            context = requireContext(),
            operationSystemName = "mobileapp.RegisterCustomer",
            operationBody = OperationBodyRequest(
                customer = CustomerRequest(
                    email = uiUserDataModel.email,
                    mobilePhone = uiUserDataModel.phone,
                    lastName = uiUserDataModel.lastName,
                    firstName = uiUserDataModel.firstName,
                    subscriptions = listOf(
                        SubscriptionRequest(
                            brand = "Bookmakerrating",
                            pointOfContact = PointOfContactRequest.MOBILEPUSH
                        ),
                        SubscriptionRequest(
                            brand = "Bookmakerrating",
                            pointOfContact = PointOfContactRequest.SMS
                        ),
                        SubscriptionRequest(
                            brand = "Bookmakerrating",
                            pointOfContact = PointOfContactRequest.EMAIL
                        )
                    ),
                    ids = Ids("rBID" to uiUserDataModel.id.toString())
                )
            )
        )
    }

    private fun repeatSendCode() {
        // Runs 60 000 ms in total with a 1 000 ms tick; onTick shows whole seconds by integer
        // division, so 59 400 ms left displays 59.
        timer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.repeatSecondsTv.text =
                    context?.getString(
                        R.string.seconds,
                        (millisUntilFinished / 1000)
                    )
            }

            // Shows the resend link again and hides the countdown texts, reversing what the resend
            // click handler did.
            override fun onFinish() {
                binding.sendCodeAgainTv.show(true)
                binding.repeatSecondsTv.show(false)
                binding.repeatCodeText.show(false)
            }
        }.start()
    }

    override fun onDestroyView() {
        // The timer is cancelled here so that its callbacks no longer write to binding once the
        // view is gone.
        originalSoftInputMode?.let { softInputMode -> activity?.window?.setSoftInputMode(softInputMode) }
        timer.cancel()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Uses the same Constants checks as startSmsRetriever, so only a receiver that was
        // registered gets unregistered.
        if (!Constants.isHuaweiDevice() && !Constants.isHuaweiBuild()) {
            context?.let { smsReceiver.unregister(it) }

        }
        super.onDestroy()
    }

    /**
     * Copies mask characters in order, placing one digit at each '#' and stopping right after the
     * last digit placed; digits beyond the count of '#' are dropped. With the mask "(##) ##-##",
     * "123456" gives "(12) 34-56", "123" gives "(12) 3", and "1234567" still gives "(12) 34-56".
     */
    private fun applyMask(mask: String, onlyDigits: String): String {
        val digitCount = mask.count { it == '#' }
        val digits = onlyDigits.take(minOf(digitCount, onlyDigits.length))
        val result = buildString {
            var digitIndex = 0
            digits.forEach { digit ->
                while (digitIndex < mask.length) {
                    if (mask[digitIndex] == '#') {
                        append(digit)
                        digitIndex++
                        break
                    }
                    append(mask[digitIndex])
                    digitIndex++
                }
            }
        }
        return result
    }

    private fun startSmsRetriever() {
        if (!Constants.isHuaweiDevice() && !Constants.isHuaweiBuild()) {
            context?.let {
                // The permission is requested with request code 1, but the receiver is registered
                // right away either way, without waiting for the user's answer.
                if (ContextCompat.checkSelfPermission(it, Manifest.permission.RECEIVE_SMS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECEIVE_SMS), 1)
                }

                smsReceiver = SMSCodeReceiver()
                smsReceiver.register(it)
            }
        }
    }


    override fun onResume() {
        hideNavBar()
        if (!Constants.isHuaweiDevice() && !Constants.isHuaweiBuild()) {
            // Registering here and removing the receiver in onPause limits pin view updates to the
            // time the screen is in the foreground.
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                messageReceiver,
                IntentFilter("ru.syvevo.rbforecasts.ui.fragments.confirmcode")
            )
        }
        super.onResume()
    }

    override fun onPause() {
        if (!Constants.isHuaweiDevice() && !Constants.isHuaweiBuild()) {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver)
        }
        super.onPause()
    }

}
