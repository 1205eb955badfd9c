/*
 * Shows a screen that sends the user to the website to sign in by email, or lets them go back to
 * the previous screen. All behaviour is wired in initListeners. initView and collectFlows are
 * empty, so the screen observes nothing from its view model.
 */
package ru.syvevo.rbforecasts.ui.fragments.loginviaemail

import android.content.Intent
import android.net.Uri
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentLoginViaEmailBinding

class LoginViaEmailFragment :
    FragmentBaseNCMVVM<LoginViaEmailViewModel, FragmentLoginViaEmailBinding>() {

    override val viewModel: LoginViaEmailViewModel by viewModel()
    override val binding: FragmentLoginViaEmailBinding by viewBinding()

    override fun initView() {

    }

    override fun initListeners() {
        with(binding) {
            goToSiteBtn.setOnClick {
                // An implicit VIEW intent lets the system pick an app, usually a browser, to open
                // the sign-in page outside this app.
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse("https://betting-portal.example/auth/")
                startActivity(intent)
            }

            // The text link and the toolbar's first item both close the screen the same way,
            // through the view model's back navigation.
            stayInAppTv.setOnClickListener {
                viewModel.popBackStack()
            }
            loginViaEmailToolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }
        }
    }

    override fun collectFlows() {

    }

}
