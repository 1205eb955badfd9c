/*
 * Shows a bottom sheet whose text is the privacy policy, read as HTML from the app's bundled
 * assets and rendered in compact mode.
 */
package ru.syvevo.rbforecasts.ui.fragments.addmaininfo

import android.content.Context
import androidx.core.text.HtmlCompat
import ru.syvevo.rbforecasts.appbase.pages.BottomSheetDialogFragmentBase
import ru.syvevo.rbforecasts.databinding.PrivacyPolicyLayoutBinding

class PrivacyPolicyBottomSheetDialog: BottomSheetDialogFragmentBase<PrivacyPolicyLayoutBinding>() {

    override lateinit var binding: PrivacyPolicyLayoutBinding

    private var mContext: Context? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun initView() {
        // Reads the whole asset and closes the reader via use; without an attached context the
        // chain yields null instead.
        val data = context?.assets?.open("data/rb_privacy_policy.html")?.bufferedReader()?.use {
            it.readText()
        }

        binding.privacyPolicyText.text = HtmlCompat.fromHtml(data ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
