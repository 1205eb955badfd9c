/*
 * Shows a phone-number login screen and hides the bottom navigation bar while its view exists. The
 * navigation arguments are passed into the view model when it is created. The view model's flows
 * for the selected country, the phone digits and the continue-button state are collected into the
 * phone view and the next button. Listeners send the country choice, the SMS request, email login
 * and the toolbar close action back to the view model. What the close action does depends on the
 * login state.
 */
package ru.syvevo.rbforecasts.ui.fragments.login

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.hideNavBar
import ru.syvevo.rbforecasts.appbase.utils.showNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentLoginOldBinding
import ru.syvevo.rbforecasts.extensions.setStatusBarColor

class LoginFragmentOld : FragmentBaseNCMVVM<LoginViewModelOld, FragmentLoginOldBinding>() {

    private val args by navArgs<LoginFragmentOldArgs>()

    /**
     * The navigation arguments are handed to the view model factory in this order, with the raw
     * phone number wrapped in PhoneCodeOld.
     */
    override val viewModel: LoginViewModelOld by viewModel {
        parametersOf(
            args.loginState,
            args.pagePath,
            args.id,
            args.slug,
            PhoneCodeOld(args.phoneNumber)
        )
    }
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentLoginOldBinding::class.java))

    override fun initView() {
        activity?.setStatusBarColor(R.color.white)
        hideNavBar()
        // The open event is logged each time the view is initialised, tagged with the version
        // "login_button".
        viewModel.logEvent("reg_form_open", mapOf("version" to "login_button"))

        // The forecast info block is shown only when the user arrived from adding a forecast.
        if (args.loginState == LoginState.FROM_ADD_FORECAST) binding.forecastAddInfo.isVisible = true
    }

    override fun collectFlows() {
        // Each flow is collected in the view lifecycle scope, and only while that lifecycle is at
        // least STARTED, so collection pauses in the background and is cancelled with the view. It
        // is skipped entirely if the fragment is not attached. Null emissions are ignored, so a
        // null never clears the current UI.
        viewModel.currentCountryCode.let { flow ->
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { currentCountry ->
                            currentCountry ?: return@collect
                            binding.phoneNumberView.setCurrentCountry1(currentCountry)
                        }
                }
            }
        }

        viewModel.currentPhoneDigits.let { flow ->
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { currentPhone ->
                            currentPhone ?: return@collect
                            // The digits are written straight into the edit text, which replaces
                            // whatever the user has typed with the view model's value.
                            binding.phoneNumberView.binding.phoneEditText.setText(currentPhone)
                        }
                }
            }
        }

        viewModel.isContinueEnabled.let { flow ->
            if (isAdded) {
                viewLifecycleOwner.lifecycleScope.launch {
                    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                        .collect { isContinueBtnEnable ->
                            isContinueBtnEnable ?: return@collect
                            // The button state comes only from the view model, so enabling rules
                            // live there and not in this fragment.
                            binding.nextBtn.isEnabledBaseButton(isContinueBtnEnable)
                        }
                }
            }
        }
    }

    override fun initListeners() {
        with(binding) {
            signInToolbar.setOnSecondItemClickListener {
                when (args.loginState) {
                    LoginState.FROM_OTHER_PAGE,
                    LoginState.DEFAULT,
                    LoginState.FROM_MAIN_PAGE,
                    LoginState.LOGIN_SESSION_DIALOG -> {
                        viewModel.popBackStack()
                    }

                    LoginState.FROM_EVENT_PAGE -> {
                        // When the user came from an event page, tab 1 is posted under
                        // "selectedTab" before popping. The nav bar is also shown again so the
                        // event page returns with it visible.
                        setFragmentResult(
                            "selectedTab",
                            bundleOf(
                                "forecastSelectedTab" to 1
                            )
                        )
                        showNavBar()
                        viewModel.popBackStack()
                    }

                    // For the add-forecast flow the close button does nothing.
                    LoginState.FROM_ADD_FORECAST -> {}
                }
            }
            // The phone view only requests the picker. The chosen country comes back through
            // chooseCountryContainer and is passed on to the view model.
            phoneNumberView.openChooseCountry = { isOpenCountryDialog, chosenCountry ->
                binding.chooseCountryContainer.showChooseCountry(isOpenCountryDialog, chosenCountry)
            }

            chooseCountryContainer.countryChosen = { chosenCountry ->
                viewModel.setCurrentCode(chosenCountry)
            }

            nextBtn.setOnClick {
                // Both the formatted number and the bare digits are sent together.
                viewModel.sendSms(
                    binding.phoneNumberView.getPhoneNumber(),
                    binding.phoneNumberView.getPhoneDigits()
                )
            }

            loginWithEmailTv.setOnClickListener {
                viewModel.toLoginViaEmail()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This restores the nav bar that initView hid, whichever way the screen is left.
        showNavBar()
    }
}
