/*
 * Hosts five bottom-bar tabs as pages of a non-swipeable ViewPager2, each page a base fragment
 * whose child NavHostFragment keeps its own navigation stack. The bar and the pager drive each
 * other. Selecting a menu item sets the page, and each page change checks the matching item,
 * stores the tab and graph id in the view model and rebinds back handling to that tab's
 * NavController. Fragment results sent through the activity's fragment manager hide or show the
 * bar, open login again or clear user data. An app-link result fills the fields below, and
 * handleAppLinkNavigation either opens login or switches to a tab and navigates its controller by
 * an rb-app deep link after a short delay.
 */
package ru.syvevo.rbforecasts.ui.fragments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.applinks.NavigationPath
import ru.syvevo.domain.model.applinks.ParcelableNavigationPath
import ru.syvevo.domain.model.auth.LoginState
import ru.syvevo.domain.utils.applinks.mapToNavigationPath
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.DELAY_10
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentMainBinding
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.bonuses.BonusesBaseFragment
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.forecasts.ForecastsBaseFragment
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.myRb.MyRbBaseFragment
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.news.NewsBaseFragment
import ru.syvevo.rbforecasts.ui.fragments.bottomsBase.ratingBk.FRatingBKBaseFragment

class MainFragment: FragmentBaseNCMVVM<MainFragmentViewModel, FragmentMainBinding>() {
    override val binding by viewBinding(FragmentInflateViewBinder(FragmentMainBinding::class.java))
    override val viewModel: MainFragmentViewModel by viewModel()

    /**
     * Built in initView and null until then.
     */
    private var mainViewPagerAdapter: MainViewPagerAdapter? = null

    /**
     * App-link state written by the appLinkNavPath result listener. handleAppLinkNavigation and
     * the navigateTo helpers read it, and each coroutine reads the values when it runs after its
     * delay, not when it is launched.
     */
    private var path: ParcelableNavigationPath? = null
    private var navigateToLogin: Boolean? = null
    private var position: Int? = null
    private var slug: String? = null
    private var id: Long? = null
    private var sport: Int? = null

    /**
     * Both are -1 before any page is selected, and each onPageSelected shifts current into
     * previous.
     */
    private var currentItemPosition: Int = -1
    private var previousItemPosition: Int = -1

    override fun initListeners() {
        // The listeners are registered on the activity's fragment manager and tied to this
        // fragment's view lifecycle, so a sender anywhere in the activity reaches them and they
        // are removed when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "hide_nav_bar_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val hideNavBar = bundle.getBoolean("hide_nav_bar")
            if (hideNavBar) {
                // Visibility changes only when the bar is shown, so a bar that is already hidden
                // is left alone.
                if (binding.bottomNavigationView.visibility == View.VISIBLE) binding.bottomNavigationView.visibility = View.GONE
            } else {
                // An already visible bar needs nothing, so only a GONE or INVISIBLE bar is made
                // visible.
                if (binding.bottomNavigationView.visibility == View.VISIBLE) return@setFragmentResultListener
                binding.bottomNavigationView.visibility = View.VISIBLE
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "login_again_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val loginAgain = bundle.getBoolean("login_again")
            if (loginAgain) {
                // This bundle shadows the result bundle and carries the login arguments:
                // LOGIN_SESSION_DIALOG as state and Ignore as the page path.
                val bundle = Bundle()
                bundle.putSerializable("loginState", LoginState.LOGIN_SESSION_DIALOG)
                bundle.putSerializable("pagePath", NavigationPath.Ignore)
                findNavController().navigate(R.id.loginFragment, bundle)
                // After login is opened, the forecasts tab's stack is rewound to its start
                // destination.
                resetFragmentNavigation(0)
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "clear_user_data_key",
            viewLifecycleOwner
        ) { _, bundle ->
            val clearUserData = bundle.getBoolean("clear_user_data")
            if (clearUserData) {
                // A false flag does nothing, and a true one leaves the clearing to the view model.
                viewModel.clearUserData()
            }
        }
    }

    override fun initView() {
        // The trailing lambda registers the app-link result listener with this fragment as
        // lifecycle owner, and the adapter decides when to invoke it.
        mainViewPagerAdapter = MainViewPagerAdapter(
            this.childFragmentManager,
            this.lifecycle
        ) {
            activity?.supportFragmentManager?.setFragmentResultListener(
                "appLinkNavPath",
                this,
            ) { _, bundle ->
                path = if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 and later use the typed getParcelable. Older versions use the untyped
                    // call with a safe cast, so a value of another type becomes null instead of
                    // throwing.
                    bundle.getParcelable("navPath", ParcelableNavigationPath::class.java)
                } else {
                    (bundle.getParcelable("navPath") as? ParcelableNavigationPath)
                }
                // These getters return false, 0 or 0L for absent keys, so after a result
                // navigateToLogin, position, id and sport are never null. Only slug stays null
                // when its key is missing.
                navigateToLogin = bundle.getBoolean("loginPath")
                position = bundle.getInt("tabPosition")
                slug = bundle.getString("appLinkSlug")
                id = bundle.getLong("appLinkId")
                sport = bundle.getInt("appLinkSport")

                handleAppLinkNavigation()
            }
        }.apply {
            // Pages are added in tab order 0 to 4. The menu indexes, resetFragmentNavigation and
            // the navigateTo helpers all index tabs by this order.
            addFragment(ForecastsBaseFragment())
            addFragment(BonusesBaseFragment())
            addFragment(FRatingBKBaseFragment())
            addFragment(NewsBaseFragment())
            addFragment(MyRbBaseFragment())
        }
        binding.viewPager.adapter = mainViewPagerAdapter
        // A limit of four with five pages keeps every other page within range of the current one,
        // so tab fragments and their stacks are retained while switching.
        binding.viewPager.offscreenPageLimit = 4
        // Swiping is off, so pages change only through the bottom bar or code.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)


                    previousItemPosition = currentItemPosition
                    currentItemPosition = position

                    // The page index is used directly as the menu index, so menu item order must
                    // match page order.
                    binding.bottomNavigationView.menu.getItem(position).isChecked = true

                    viewModel.selectedTabPosition = position

                    // Any position outside 0..4 returns without updating the graph id or the back
                    // handling.
                    when (position) {
                        0 -> {
                            viewModel.selectedGraphId = R.id.nav_host_fragment_forecasts
                            overrideBackClickForMenuItem(0, R.id.nav_host_fragment_forecasts)
                        }

                        1 -> {
                            viewModel.selectedGraphId = R.id.nav_host_fragment_bonuses
                            overrideBackClickForMenuItem(1, R.id.nav_host_fragment_bonuses)
                        }

                        2 -> {
                            viewModel.selectedGraphId = R.id.nav_host_fragment_rating_bk
                            overrideBackClickForMenuItem(2, R.id.nav_host_fragment_rating_bk)
                        }

                        3 -> {
                            viewModel.selectedGraphId = R.id.nav_host_fragment_news
                            overrideBackClickForMenuItem(3, R.id.nav_host_fragment_news)
                        }

                        4 -> {
                            viewModel.selectedGraphId = R.id.nav_host_fragment_my_rb
                            overrideBackClickForMenuItem(4, R.id.nav_host_fragment_my_rb)
                        }

                        else -> return
                    }

                }
            }
        )

        // Returning true marks the tapped item as selected. An id not listed here leaves the page
        // unchanged.
        binding.bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.forecastsBaseFragment -> {
                    binding.viewPager.currentItem = 0
                }

                R.id.bonusesBaseFragment -> {
                    binding.viewPager.currentItem = 1
                }

                R.id.ratingBKBaseFragment -> {
                    binding.viewPager.currentItem = 2
                }

                R.id.newsBaseFragment -> {
                    binding.viewPager.currentItem = 3
                }

                R.id.myRBBaseFragment -> {
                    binding.viewPager.currentItem = 4
                }
            }
            return@setOnItemSelectedListener true
        }
        // Tapping the current tab again rewinds that tab's stack to its root.
        binding.bottomNavigationView.setOnItemReselectedListener { item ->
            when (item.itemId) {
                R.id.forecastsBaseFragment -> {
                    resetFragmentNavigation(0)
                }

                R.id.bonusesBaseFragment -> {
                    resetFragmentNavigation(1)
                }

                R.id.ratingBKBaseFragment -> {
                    resetFragmentNavigation(2)
                }

                R.id.newsBaseFragment -> {
                    resetFragmentNavigation(3)
                }

                R.id.myRBBaseFragment -> {
                    resetFragmentNavigation(4)
                }
            }
        }
    }

    override fun collectFlows() {
        // No Flow needed
    }

    /**
     * Casts the first fragment in the tab fragment's own child manager to NavHostFragment. An
     * empty list throws NoSuchElementException, and a fragment of another type throws
     * ClassCastException.
     */
    private fun getNavHostFragment(index: Int) =
        childFragmentManager.fragments[index].childFragmentManager.fragments.first() as NavHostFragment

    private fun resetFragmentNavigation(index: Int) {
        val navHostFragment = getNavHostFragment(index)
        val navController = navHostFragment.navController
        // A missing current destination maps to -1, which never equals a real start id, so that
        // case navigates too.
        val currentFragmentId = navController.currentDestination?.id ?: -1
        val startDestinationId = navController.graph.startDestinationId
        if (startDestinationId != currentFragmentId) {
            // popUpTo the start destination, inclusive, removes every entry including the old
            // start and pushes a fresh one. For example, a stack of start, list, detail becomes a
            // single new start. If the tab is already at its start, nothing happens.
            navController.navigate(
                startDestinationId,
                null,
                NavOptions.Builder().setPopUpTo(startDestinationId, true).build()
            )
        }
    }

    private fun navigateToNews() {
        // Each navigateTo helper runs in lifecycleScope, so it is cancelled with the fragment.
        // After DELAY_10 it selects the target page and navigates that tab's controller with a
        // deep link built from the stored fields.
        lifecycleScope.launch {
            delay(DELAY_10)
            binding.viewPager.currentItem = 3
            val navHostFragment = childFragmentManager.fragments[3].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_news) as NavHostFragment
            val navController = navHostFragment.navController
            // position holds tabPosition, so 2 gives news/2 and an absent key gives news/0.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/news/$position")
            )
        }
    }

    private fun navigateToNewsDetail() {
        lifecycleScope.launch {
            delay(DELAY_10)
            binding.viewPager.currentItem = 3
            val navHostFragment = childFragmentManager.fragments[3].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_news) as NavHostFragment
            val navController = navHostFragment.navController
            // The fixed -1 and false come before the slug. A null slug is written by the string
            // template as the text null.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/news_detail/-1,false,$slug")
            )
        }
    }

    private fun navigateToBonusDetail() {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[1].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_bonuses) as NavHostFragment
            val navController = navHostFragment.navController
            binding.viewPager.currentItem = 1
            // The bonus link is -1 followed by the slug, so a slug of abc gives bonus/-1,abc.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/bonus/-1,$slug")
            )
        }
    }

    private fun navigateToForecast() {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[0].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_forecasts) as NavHostFragment
            val navController = navHostFragment.navController
            // A null id becomes -1 for the checks below.
            val idText = id ?: -1L
            binding.viewPager.currentItem = 0
            // Without a slug, a known id uses the placeholder empty, so id 42 gives
            // forecast/42,empty. A slug is always sent with the id, so forecast/-1,abc is sent
            // when the id is null. With no slug and an id of -1, nothing is navigated, though the
            // page has already switched to forecasts.
            if (slug.isNullOrEmpty() && idText != -1L) {
                navController.navigate(
                    Uri.parse("rb-app://ru.syvevo.rbforecasts/forecast/$idText,empty")
                )
            } else if (!slug.isNullOrEmpty()) {
                navController.navigate(
                    Uri.parse("rb-app://ru.syvevo.rbforecasts/forecast/$idText,$slug")
                )
            }
        }
    }

    private fun navigateToContests() {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[0].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_forecasts) as NavHostFragment
            val navController = navHostFragment.navController
            binding.viewPager.currentItem = 0
            // Contests is a plain link with no parameters, opened in the forecasts tab.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/contests")
            )
        }
    }

    private fun navigateToContestDetail() {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[0].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_forecasts) as NavHostFragment
            val navController = navHostFragment.navController
            binding.viewPager.currentItem = 0
            // id and slug are interpolated as they are, so id 7 and slug cup give
            // contests/detail/7,cup.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/contests/detail/$id,$slug")
            )
        }
    }

    private fun navigateToBookmakerDetail() {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[2].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_rating_bk) as NavHostFragment
            val navController = navHostFragment.navController
            binding.viewPager.currentItem = 2
            // Bookmaker and app-review links both open in the tab at index 2 and differ only in
            // path.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/bookmaker/$id,$slug")
            )
        }
    }

    private fun navigateToAppDetail() {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[2].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_rating_bk) as NavHostFragment
            val navController = navHostFragment.navController
            binding.viewPager.currentItem = 2
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/app-reviews/$id,$slug")
            )
        }
    }

    private fun navigateToAuthor() {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[0].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_forecasts) as NavHostFragment
            val navController = navHostFragment.navController
            binding.viewPager.currentItem = 0
            // Author links open in the forecasts tab as forecaster/id,slug.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/forecaster/$id,$slug")
            )
        }
    }

    /**
     * ToMatch uses tab 0 and ToForecastWithUserId passes 1. For example, id 10, sport 3, tab 1 and
     * slug x give event/10,0,3,1,x.
     */
    private fun navigateToMatch(tabPosition: Int = 0) {
        lifecycleScope.launch {
            delay(DELAY_10)
            val navHostFragment = childFragmentManager.fragments[0].childFragmentManager
                .findFragmentById(R.id.nav_host_fragment_forecasts) as NavHostFragment
            val navController = navHostFragment.navController
            binding.viewPager.currentItem = 0
            // The event link carries id, 0, sport, tab position, slug in that order. sport is 0
            // when the key was absent.
            navController.navigate(
                Uri.parse("rb-app://ru.syvevo.rbforecasts/event/$id,0,$sport,$tabPosition,$slug")
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume rebinds the NavController and back callback of the tab stored in the view
        // model, so returning from another screen restores them for the page shown.
        overrideBackClickForMenuItem(viewModel.selectedTabPosition, viewModel.selectedGraphId)
    }

    /**
     * navGraph defaults to the forecasts host id.
     */
    private fun overrideBackClickForMenuItem(menuPosition: Int, navGraph: Int = R.id.nav_host_fragment_forecasts) {
        lifecycleScope.launch {

            val fragments = childFragmentManager.fragments

            // The coroutine returns quietly if the tab fragment is not yet in the child manager.
            if (menuPosition !in fragments.indices) return@launch

            // It also returns without binding if there is no NavHostFragment for navGraph in that
            // tab.
            val navHostFragment = fragments[menuPosition]
                .childFragmentManager
                .findFragmentById(navGraph) as? NavHostFragment
                ?: return@launch

            val navControllerForTab = navHostFragment.navController

            // Привязываем NavController таба к корневому view
            val rootView = requireView()
            // After this, Navigation.findNavController calls from views under the root that have
            // no closer controller resolve to this tab's controller.
            Navigation.setViewNavController(rootView, navControllerForTab)

            addOnBackPressedCallback {
                // The back stack holds the graph's own entry plus the start destination, so a size
                // of two means the tab is at its root and back finishes the activity. Any deeper
                // stack pops one screen.
                if (navControllerForTab.currentBackStack.value.size > 2) navControllerForTab.popBackStack()
                else activity?.finish()
            }
        }
    }

    private fun handleAppLinkNavigation() {
        // A link that needs login opens the login screen and passes it the mapped page, the slug
        // and the id as arguments. A null path maps to Ignore.
        if (navigateToLogin == true) {
            val pageName = path?.let { path ->
                path.mapToNavigationPath()
            } ?: NavigationPath.Ignore

            val slugName = slug ?: ""

            // The Long id is narrowed with toInt, which keeps the low 32 bits, so 5000000000
            // becomes 705032704. A null id gives -1.
            val id: Int = id?.toInt() ?: -1

            findNavController().navigate(
                MainFragmentDirections.actionMainFragmentToLoginFragment(
                    LoginState.FROM_MAIN_PAGE,
                    pageName,
                    slug = slugName,
                    id = id
                )
            )
        } else {
            // Paths that only choose a tab set the page at once, with no delay. Paths with a
            // destination go through the delayed helpers, and Ignore and null do nothing.
            when (path) {
                ParcelableNavigationPath.ToNews -> {
                    navigateToNews()
                }

                ParcelableNavigationPath.ToNewsDetail -> {
                    navigateToNewsDetail()
                }

                ParcelableNavigationPath.ToBonuses -> {
                    binding.viewPager.currentItem = 1
                }

                ParcelableNavigationPath.ToRatingBK -> {
                    binding.viewPager.currentItem = 2
                }

                ParcelableNavigationPath.ToForecast -> {
                    navigateToForecast()
                }

                ParcelableNavigationPath.ToMyRb -> {
                    binding.viewPager.currentItem = 4
                }

                ParcelableNavigationPath.ToContests -> {
                    navigateToContests()
                }

                ParcelableNavigationPath.ToContestDetail -> {
                    navigateToContestDetail()
                }

                ParcelableNavigationPath.ToBookmakerDetail -> {
                    navigateToBookmakerDetail()
                }

                ParcelableNavigationPath.ToAppDetail -> {
                    navigateToAppDetail()
                }

                // A tip link to a user's forecast opens the match on its forecasts tab.
                ParcelableNavigationPath.ToForecastWithUserId -> {
                    navigateToMatch(tabPosition = 1)
                }

                ParcelableNavigationPath.ToAuthor -> {
                    navigateToAuthor()
                }

                ParcelableNavigationPath.ToMatch -> {
                    navigateToMatch()
                }

                ParcelableNavigationPath.ToBonusDetail -> {
                    navigateToBonusDetail()
                }

                ParcelableNavigationPath.Ignore -> {}
                null -> {}
            }
        }
    }
}
