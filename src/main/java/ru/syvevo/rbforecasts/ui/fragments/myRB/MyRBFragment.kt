/*
 * Shows either the signed-in user's card or a sign-in prompt, plus a menu list whose items depend
 * on whether an access token exists. initView wires the click listeners, asks the view model for
 * the current user and token state, and listens for a profile-update result. collectFlows then
 * reacts to the two view model flows: they fill userId, bind the card, swap card visibility, set
 * up the toolbar and rebuild the list. userId is shared state set by the user flow and read by
 * support logging, profile, notification and QR actions. Both dialogs live in lateinit fields so
 * onPause can dismiss whichever is showing.
 */
package ru.syvevo.rbforecasts.ui.fragments.myRB

import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.UIMyRBCard
import ru.syvevo.domain.model.auth.UIUserDataModel
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.showNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentMyRbBinding
import ru.syvevo.rbforecasts.extensions.formatPhoneNumber
import ru.syvevo.rbforecasts.ui.fragments.qrDialog.QRDialog
import ru.syvevo.rbforecasts.ui.fragments.support.SupportBottomSheetFragment
import ru.syvevo.rbforecasts.utils.RBUtil

class MyRBFragment : FragmentBaseNCMVVM<MyRBViewModel, FragmentMyRbBinding>() {
    override val viewModel: MyRBViewModel by viewModel()
    override val binding: FragmentMyRbBinding by viewBinding(FragmentInflateViewBinder(FragmentMyRbBinding::class.java)::bind)
    private lateinit var qrDialog: QRDialog
    private var userId: Long? = null
    private lateinit var bottomSheetDialog: SupportBottomSheetFragment
    /**
     * Built when the fragment is constructed. Each clicked card id goes to navigateForMyRB. Id 2,
     * the support card, also opens the support sheet and logs the section selection.
     */
    private val adapter =
        MyRBAdapter(
            onItemClick = {
                viewModel.navigateForMyRB(it)
                if (it == 2) {
                    bottomSheetDialog =
                        SupportBottomSheetFragment.newInstance().apply {
                            // Sheet options 1, 2 and 3 map to chat, dialer and mail, and any other
                            // value logs an empty version. userId.toString() logs "null" if the
                            // user has not been loaded yet.
                            onItemClick = {
                                val version =
                                    when (it) {
                                        1 -> {
                                            // Qualified with this@MyRBFragment so the fragment's
                                            // view model is used inside the sheet's apply
                                            // receiver.
                                            this@MyRBFragment.viewModel.navigateToChat()
                                            "chat"
                                        }

                                        2 -> {
                                            // ACTION_DIAL opens the dialer with the support number
                                            // filled in and does not place the call itself.
                                            val intent =
                                                Intent(Intent.ACTION_DIAL).apply {
                                                    data =
                                                        ("tel:" + getString(R.string.num_support)).toUri()
                                                }
                                            startActivity(intent)
                                            "phone"
                                        }

                                        3 -> {
                                            // ACTION_SENDTO with a mailto: URI limits the chooser
                                            // to apps that handle email.
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_SENDTO,
                                                ).apply {
                                                    data =
                                                    ("mailto:" + getString(R.string.mail_support)).toUri()
                                                },
                                            )
                                            "mail"
                                        }

                                        else -> {
                                            ""
                                        }
                                    }
                                this@MyRBFragment.viewModel.logEvent("support", mapOf("userid" to userId.toString(), "version" to version))
                            }
                        }
                    // Shown through childFragmentManager, so the sheet is owned by this fragment.
                    bottomSheetDialog.show(childFragmentManager, "TAG")
                    viewModel.logEvent("section_selected", mapOf("sender" to "menu", "section" to "Служба поддержки"))
                }
            },
        )

    override fun initView() {
        showNavBar()
        // Registered on the activity's fragment manager with this fragment as lifecycle owner, so
        // it stops receiving once the fragment is destroyed. A missing key reads as false, and
        // only a true value reloads the user and token state.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "updateProfileKey",
            this,
        ) { _, bundle ->
            val updateProfileFromConfirm = bundle.getBoolean("updateProfileFromConfirm")
            if (updateProfileFromConfirm) {
                showNavBar()
                viewModel.getCurrentUser()
                viewModel.setAccessTokenNotEmpty()
            }
        }
        // Back press finishes the whole activity rather than popping this screen.
        addOnBackPressedCallback {
            activity?.finish()
        }
        viewModel.logEvent("screen_view", mapOf("screen_name" to "myrb_profile"))
        // Starts the initial load. The results arrive through the flows collected in collectFlows.
        viewModel.getCurrentUser()
        viewModel.setAccessTokenNotEmpty()
        binding.rbRecycler.adapter = adapter
        binding.myCard.root.setOnClickListener {
            // Passes -1L while no user has been emitted yet.
            viewModel.navigateToProfile(userId ?: -1L)
        }
        binding.noAuthCard.input.setOnClickListener {
            viewModel.navigateToAuth()
        }
        binding.noAuthCard.registration.setOnClickListener {
            viewModel.navigateToAuth()
        }
        binding.rbToolbar.setOnFirstItemClickListener {
            viewModel.popBackStack()
        }
        // The year is filled in at runtime, and the second argument is a fixed label.
        binding.bottomTxt.text = getString(R.string.my_rb_bottom_txt, RBUtil.getCurrentYear().toString(), "11.15 (274)")
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached here to let the
        // RecyclerView and its item views be released.
        binding.rbRecycler.adapter = null
        super.onDestroyView()
    }

    override fun collectFlows() {
        val currentUser = viewModel.currentUser
        // Collection uses viewLifecycleOwner with flowWithLifecycle, so it runs only while the
        // view is at least STARTED and restarts on each return to that state.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                currentUser.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    // Null means the user is not loaded yet. Skipping it leaves the previous
                    // binding in place.
                    if (it == null) return@collect
                    userId = it.id
                    bindInfoUser(it)
                }
            }
        }
        val accessTokenNotEmpty = viewModel.accessTokenNotEmpty
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                accessTokenNotEmpty.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect {
                    if (it == null) return@collect
                    // true == авторизация
                    if (!it) {
                        binding.myCard.root.visibility = View.GONE
                        binding.noAuthCard.root.visibility = View.VISIBLE
                    } else {
                        binding.myCard.root.visibility = View.VISIBLE
                        binding.noAuthCard.root.visibility = View.GONE
                        // The QR and notification actions are installed only in the signed-in
                        // branch. The notification action passes userId as it stands, which may
                        // still be null.
                        binding.rbToolbar.setSecondItem(R.drawable.ic_qr_code)
                        binding.rbToolbar.setThirdItem(R.drawable.notifications_icon_img)
                        binding.rbToolbar.setOnSecondItemClickListener {
                            showQRDialog()
                        }
                        binding.rbToolbar.setOnThirdItemClickListener {
                            viewModel.navigateToNotification(userId)
                        }
                    }
                    // The list is rebuilt on every emission, including repeated values.
                    setupAdapter(it)
                }
            }
        }
    }

    private fun bindInfoUser(user: UIUserDataModel) {
        binding.myCard.userPhoto.setDataForUser(user)
        binding.myCard.nameTxt.text = getString(R.string.merge_two_strings, user.firstName, user.lastName)
        binding.myCard.phoneTxt.apply {
            // The phone row is hidden when the number is empty, but the text is still formatted
            // and set.
            visibility = if (user.phone.isNotEmpty()) View.VISIBLE else View.GONE
            text = user.phone.formatPhoneNumber(getString(R.string.format_phone_number_my_rb))
        }
    }

    /**
     * Signed out, the list holds only the support card with id 2. Signed in, it holds five cards
     * with ids 4, 6, 5, 2 and 3 in that order. These ids are the values the adapter's onItemClick
     * receives.
     */
    private fun setupAdapter(accessTokenNotEmpty: Boolean) {
        // false == не авторизовался
        if (!accessTokenNotEmpty) {
            val list =
                listOf(
                    UIMyRBCard(
                        2,
                        R.drawable.ic_support,
                        getString(R.string.support),
                    ),
                )
            adapter.submitList(list)
            return
        }
        val list =
            arrayOf(
                UIMyRBCard(
                    4,
                    R.drawable.info_marker,
                    getString(R.string.manage_subs),
                ),
                UIMyRBCard(
                    6,
                    R.drawable.icon_subscribe_bonus,
                    getString(R.string.subscribe_icon_button),
                ),
                UIMyRBCard(
                    5,
                    R.drawable.ic_my_subs,
                    getString(R.string.my_forecasts),
                ),
                UIMyRBCard(
                    2,
                    R.drawable.ic_support,
                    getString(R.string.support),
                ),
                UIMyRBCard(
                    3,
                    R.drawable.icon_id_bookmaker,
                    getString(R.string.id_bookmakers),
                ),
            )
        adapter.submitList(list.toList())
    }

    private fun showQRDialog() {
        // Returns when there is no id or it is the -1 placeholder. The next line copies the
        // mutable property into a local val, because a var property cannot be smart-cast.
        if (userId == null || userId == -1L) return
        val id = userId ?: return
        viewModel.logEvent("screen_view", mapOf("screen_name" to "myrb_qr_code", "userid" to id.toString()))
        qrDialog =
            QRDialog.newInstance(id.toString()).apply {
                // Tapping the QR dialog navigates to sale with the same id that was encoded.
                onClicked = {
                    viewModel.navigateToSale(id)
                }
            }
        // Unlike the support sheet, this dialog goes through parentFragmentManager.
        qrDialog.show(parentFragmentManager, "TAG")
    }

    /**
     * Dismisses whichever dialog is showing when the fragment pauses. The isInitialized checks
     * avoid UninitializedPropertyAccessException before a dialog was ever created, and isAdded
     * skips dialogs already closed.
     */
    override fun onPause() {
        super.onPause()
        if (::qrDialog.isInitialized) {
            if (qrDialog.isAdded) {
                qrDialog.dismiss()
            }
        }

        if (::bottomSheetDialog.isInitialized) {
            if (bottomSheetDialog.isAdded) {
                bottomSheetDialog.dismiss()
            }
        }
    }
}
