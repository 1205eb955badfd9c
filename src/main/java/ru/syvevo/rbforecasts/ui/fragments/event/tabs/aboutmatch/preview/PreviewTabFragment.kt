/*
 * Shows an event's preview tab: venue, tournament and date, or a tennis block, up to three
 * bookmaker odds cells, a bonus card and rich content blocks. Two models feed it. uiSingleEvent is
 * an EventPreviewTabModel, and uiEventModel is a UIEventModel; both are seeded from the
 * activity-scoped SharedViewModel in initView, then replaced by the fragment view model's flows.
 * Each time either model arrives, the setUp methods redraw the views from both models, preferring
 * the UIEventModel values where they are set. Clicks go to the view model, which emits links back
 * through flows for openLink. Fragment results on the activity's fragment manager drive
 * pull-to-refresh and cross-tab refreshes.
 */
package ru.syvevo.rbforecasts.ui.fragments.event.tabs.aboutmatch.preview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.simform.refresh.SSPullToRefreshLayout
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.bonus.UIBonusModel
import ru.syvevo.domain.model.dictionaries.odds.sports.DicSports
import ru.syvevo.domain.model.event.EventPreviewTabModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.event.convertToPreviewTabModel
import ru.syvevo.domain.utils.Constants as DomainConstants
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentPreviewTabBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.isZero
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toDateFormat
import ru.syvevo.rbforecasts.ui.fragments.bonusInfo.BonusInfoFragment
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.utils.RBUtil

class PreviewTabFragment : FragmentBaseMVVM<PreviewTabViewModel, FragmentPreviewTabBinding>() {

    /**
     * Stays null until the first "enablePreviewRefreshingKey" result arrives. A null value makes
     * refreshPage attach its listener without touching the layout's enabled state. Because this is
     * a fragment field, it keeps its value across view recreation.
     */
    private var refreshingEnabled: Boolean? = null

    /**
     * Holds the event as UIEventModel, taken first from the shared view model and later from
     * viewModel.uiAmpEvent. Where it is null, every reader falls back to uiSingleEvent.
     */
    internal var uiEventModel: UIEventModel? = null

    /**
     * Scoped to this fragment, unlike sharedViewModel, which is resolved from the hosting activity
     * and so is shared with the other fragments there.
     */
    override val viewModel: PreviewTabViewModel by viewModel()

    private val sharedViewModel: SharedViewModel by activityViewModel()

    override val binding: FragmentPreviewTabBinding by viewBinding(
        FragmentInflateViewBinder(FragmentPreviewTabBinding::class.java)
    )

    /**
     * Starts as an empty model so readers never see null. It is replaced by the shared view
     * model's eventInfo and by viewModel.uiSingleEvent.
     */
    internal var uiSingleEvent = EventPreviewTabModel()

    override fun initView() {
        // A missing eventInfo yields an empty model rather than null, so every setUp method below
        // can read fields without null checks.
        uiSingleEvent =
            sharedViewModel.eventInfo.value?.convertToPreviewTabModel()
                ?: EventPreviewTabModel()
        uiEventModel = sharedViewModel.eventInfo.value?.ampEvent
        // The first draw uses the values already cached in the shared view model. The flows in
        // collectFlows repeat these setUp calls when newer data arrives.
        setUpBasicInfoView()
        setUpTennisInfoView()
        setUpCoefficientView()
        setUpBonusView()
        setUpWebView()
    }

    private fun setUpWebView() {
        // Content from uiSingleEvent wins, and the UIEventModel content is used only when the
        // first is null. When both are null or empty, nothing is changed, so an earlier title and
        // content stay shown.
        val contentList = uiSingleEvent.content ?: uiEventModel?.content

        if (!contentList.isNullOrEmpty()) {
            binding.previewTitle.show(true)
            // Callbacks are assigned first so they are already in place when setData runs.
            setContentViewListeners()
            binding.containerContent.setData(contentList)
        }
    }

    private fun setContentViewListeners() {
        with(binding) {
            containerContent.clickInShortcodeBet = { bookmakerId ->
                viewModel.clickInShortcodeBet(bookmakerId)
            }
            containerContent.clickInShortcodeBetOdds = { url ->
                viewModel.clickInShortcodeBetOdds(url)
            }
            containerContent.clickInShortcodeButton = { buttonId ->
                viewModel.clickInShortcodeButton(buttonId)
            }
            // The bookmaker id is posted as a fragment result on the activity's manager, not
            // handled here. Whatever listens for "bookmakerIdPreviewId" there acts on it.
            containerContent.bannerInputClick = { bookmakerId ->
                activity?.supportFragmentManager?.setFragmentResult(
                    "bookmakerIdPreviewId",
                    bundleOf("bookmakerIdPreview" to bookmakerId)
                )
            }
            // Looks the id up in Constants.bookmakerTypes. With no match, the logo and button are
            // left as the container set them.
            containerContent.getDataBookmaker = { bookmakerId, imageView, button ->
                Constants.bookmakerTypes
                    .firstOrNull { bookmakerTypes -> bookmakerTypes.id == bookmakerId }
                    ?.let { bk ->
                        imageView.loadImageOrSvg(bk.logo)
                        button.text = getString(R.string.again_bet_in_bk, bk.name)
                    }
            }
            // Fills the banner from uiSingleEvent's bonus bookmaker and bonus size. The
            // bookmakerId passed in is not read.
            containerContent.getDataBookmakerShortCodeBanner = { bookmakerId, imageView, ratingIcon, bonusSize, btnInfo ->
                imageView.loadImageOrSvg(uiSingleEvent.uiSingleEventBonus.bookmaker.logoForDarkWh)
                ratingIcon.setImageDrawable(
                    RBUtil.getIconByRating(
                        requireContext(),
                        uiSingleEvent.uiSingleEventBonus.bookmaker.rating
                    )
                )
                btnInfo.setOnClickListener {
                    // The bonus is read when the button is clicked, so it reflects whatever
                    // uiSingleEvent holds at that moment.
                    BonusInfoFragment.newInstance(
                        bonus = uiSingleEvent.uiSingleEventBonus,
                        bonusPosition = "Bonuses_BonusOtherInfoCTA",
                        screen = "bonuses.single"
                    ).apply {
                        // Routes the dialog's "to event" action back through this fragment's view
                        // model, reached with the labelled this because of the apply receiver.
                        setToEvent { bkEid, pos, rating ->
                            this@PreviewTabFragment.viewModel.toEvent(bkEid, pos, rating)
                        }
                        show(
                            this@PreviewTabFragment.childFragmentManager,
                            BonusInfoFragment::class.java.name
                        )
                    }
                }
                bonusSize.text =
                    RBUtil.getFormatSize(uiSingleEvent.uiSingleEventBonus.sizeText)
            }
            containerContent.openUrlInBrowser = { url ->
                openLink(url)
            }
            containerContent.clickInShortcodeBookmakerBanner = { bookmakerId ->
                viewModel.clickInShortcodeBookmaker(bookmakerId)
            }
        }
    }

    /**
     * Fills three odds cells from a coupon list whose size picks the layout. With 9 coupons,
     * indices 0, 4 and 8 go to the first, second and third cells. With 3, indices 0, 1 and 2 are
     * used. With 2, indices 0 and 1 fill the first and third cells and the middle cell is hidden.
     * Any other size, including null or 0, hides the whole block.
     */
    private fun setUpCoefficientView() {
        with(binding) {
            when {
                // AMP events use the UIEventModel coupons and may patch odds. Other events use
                // uiSingleEvent coupons as they are.
                isAmpMatch() -> {
                    val couponModels = uiEventModel?.eventCoupons
                    when (couponModels?.size) {
                        9 -> {
                            firstBookmaker.setDataAmp(
                                coupon = couponModels.first(), id = uiSingleEvent.uiSingleEventId
                            )
                            // When the coupon carries zero odds, the cell gets odd1 from the
                            // UIEventModel odds entry with the same bookmaker id, or 0.0 if there
                            // is none. The middle and last cells use oddX and odd2 the same way.
                            if (couponModels.first().odds.isZero()) {
                                firstBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels.first().bookmaker.id }?.odd1 ?: 0.0
                                )
                            }
                            // Index 4 is the middle of nine coupons, matching the draw column.
                            secondBookmaker.setDataAmp(
                                coupon = couponModels[4], id = uiSingleEvent.uiSingleEventId
                            )
                            if (couponModels[4].odds.isZero()) {
                                secondBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels[4].bookmaker.id }?.oddX
                                        ?: 0.0
                                )
                            }
                            thirdBookmaker.setDataAmp(
                                coupon = couponModels.last(), id = uiSingleEvent.uiSingleEventId
                            )
                            if (couponModels.last().odds.isZero()) {
                                thirdBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels.last().bookmaker.id }?.odd2
                                        ?: 0.0
                                )
                            }
                        }

                        3 -> {
                            firstBookmaker.setDataAmp(
                                coupon = couponModels.first(), id = uiSingleEvent.uiSingleEventId
                            )
                            if (couponModels.first().odds.isZero()) {
                                firstBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels.first().bookmaker.id }?.odd1 ?: 0.0
                                )
                            }
                            secondBookmaker.setDataAmp(
                                coupon = couponModels[1], id = uiSingleEvent.uiSingleEventId
                            )
                            if (couponModels[1].odds.isZero()) {
                                secondBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels[1].bookmaker.id }?.oddX
                                        ?: 0.0
                                )
                            }
                            thirdBookmaker.setDataAmp(
                                coupon = couponModels[2], id = uiSingleEvent.uiSingleEventId
                            )
                            if (couponModels[2].odds.isZero()) {
                                thirdBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels[2].bookmaker.id }?.odd2
                                        ?: 0.0
                                )
                            }
                        }

                        2 -> {
                            firstBookmaker.setDataAmp(
                                coupon = couponModels.first(), id = uiSingleEvent.uiSingleEventId
                            )
                            if (couponModels.first().odds.isZero()) {
                                firstBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels.first().bookmaker.id }?.odd1 ?: 0.0
                                )
                            }
                            // With two coupons, the second coupon takes the third (odd2) cell, so
                            // the layout keeps home and away at the ends.
                            thirdBookmaker.setDataAmp(
                                coupon = couponModels[1], id = uiSingleEvent.uiSingleEventId
                            )
                            if (couponModels[1].odds.isZero()) {
                                thirdBookmaker.setDataOddsCoefficient(
                                    uiEventModel?.odds?.firstOrNull { it.bkId == couponModels[1].bookmaker.id }?.odd2
                                        ?: 0.0
                                )
                            }

                            secondBookmaker.show(false)
                        }

                        else -> {
                            coefficientView.show(false)
                        }
                    }
                }

                else -> {
                    val couponModelsList = uiSingleEvent.uiSingleEventCoupons
                    when (couponModelsList.size) {
                        9 -> {
                            firstBookmaker.setData(couponModelsList.first(), uiSingleEvent.uiSingleEventId)
                            secondBookmaker.setData(couponModelsList[4], uiSingleEvent.uiSingleEventId)
                            thirdBookmaker.setData(couponModelsList.last(), uiSingleEvent.uiSingleEventId)
                        }

                        3 -> {
                            firstBookmaker.setData(couponModelsList.first(), uiSingleEvent.uiSingleEventId)
                            secondBookmaker.setData(couponModelsList[1], uiSingleEvent.uiSingleEventId)
                            thirdBookmaker.setData(couponModelsList[2], uiSingleEvent.uiSingleEventId)
                        }

                        2 -> {
                            firstBookmaker.setData(couponModelsList.first(), uiSingleEvent.uiSingleEventId)
                            thirdBookmaker.setData(couponModelsList[1], uiSingleEvent.uiSingleEventId)

                            secondBookmaker.show(false)
                        }

                        else -> {
                            coefficientView.show(false)
                        }
                    }
                }
            }

            // Visibility is set last from firstBookmaker.isCffSetup(), after whichever branch ran
            // above, so this call decides the block's final state.
            coefficientView.show(firstBookmaker.isCffSetup())
        }
    }

    /**
     * Uses the UIEventModel sport id unless it is null or 0, then falls back to
     * uiSingleEvent.sportTypeId. For example, eventSportEeid 0 with sportTypeId 5 tests 5.
     */
    private fun isAmpMatch(): Boolean =
        DomainConstants.isAmpSportId(uiEventModel?.eventSportEeid.takeIf { it != 0 } ?: uiSingleEvent.sportTypeId)

    private fun isHockey() = listOf(Constants.interests[1].id, DicSports.HOCKEY.id)
        .contains(uiSingleEvent.sportTypeId)

    /**
     * Prefers the UIEventModel bonus and falls back to uiSingleEvent's bonus when that one is
     * missing or has id 0.
     */
    private fun setUpBonusView() {
        val bonus = uiEventModel?.bonus
        if (bonus == null || bonus.id == 0L) {
            setBonus(uiSingleEvent.uiSingleEventBonus)
        } else {
            setBonus(bonus)
        }
    }

    /**
     * An id of 0 means there is no bonus, and the method returns without touching bonusView. A
     * card shown earlier therefore stays visible.
     */
    private fun setBonus(uiBonusItem: UIBonusModel) {
        if (uiBonusItem.id != 0L) {
            with(binding) {
                bonusView.visibility = View.VISIBLE
                previewTabBonusItem.bonusImage.loadImageOrSvg(uiBonusItem.thumbnail)
                // The bookmaker logo is loaded only when its URL is non-empty, so an empty value
                // leaves the image as it was.
                if (uiBonusItem.bookmaker.logoForDarkBg.isNotEmpty()) {
                    previewTabBonusItem.bookmakerImage.loadImageOrSvg(uiBonusItem.bookmaker.logoForDarkBg)
                }
                previewTabBonusItem.bonusValue.text =
                    RBUtil.getFormatSize(uiBonusItem.sizeText)
                previewTabBonusItem.bonusTitle.text = uiBonusItem.title
                // Exclusive is checked before noDeposit, so a bonus flagged as both shows the red
                // exclusive mark.
                when {
                    uiBonusItem.exclusive -> {
                        previewTabBonusItem.bonusStatusText.visibility = View.VISIBLE
                        previewTabBonusItem.bonusStatusText
                            .setBackgroundResource(R.drawable.bg_bonus_mark_red)
                        previewTabBonusItem.bonusStatusText.setText(R.string.text_exclusive)
                        previewTabBonusItem.bonusStatusText
                            .setTextColor(ContextCompat.getColor(root.context, R.color.white))
                    }

                    uiBonusItem.noDeposit -> {
                        previewTabBonusItem.bonusStatusText.visibility = View.VISIBLE
                        previewTabBonusItem.bonusStatusText
                            .setBackgroundResource(R.drawable.bg_bonus_mark_yellow)
                        previewTabBonusItem.bonusStatusText.setText(R.string.text_no_deposit)
                        previewTabBonusItem.bonusStatusText
                            .setTextColor(ContextCompat.getColor(root.context, R.color.gray_600))
                    }

                    else -> {
                        previewTabBonusItem.bonusStatusText.visibility = View.GONE
                    }
                }
                // Opens the bonus info dialog in this fragment's child fragment manager, then logs
                // "click_info" with the bonus id as "version".
                previewTabBonusItem.buttonInfo.setOnClickListener(1000) {
                    BonusInfoFragment.newInstance(
                        bonus = uiBonusItem,
                        bonusPosition = "Event_BonusCTA",
                        screen = "bonuses"
                    ).apply {
                        setToEvent { bkEid, pos, rating ->
                            this@PreviewTabFragment.viewModel.toEvent(bkEid, pos, rating)
                        }
                        show(
                            this@PreviewTabFragment.childFragmentManager,
                            BonusInfoFragment::class.java.name
                        )
                    }
                    viewModel.bonusInfoLogEvent(
                        event = "click_info",
                        params = mapOf("version" to uiBonusItem.id.toString())
                    )
                }
                previewTabBonusItem.buttonGetBonus.setOnClickListener {
                    viewModel.clickInGetBonus(uiBonusItem, "Event_BonusPreviewCTA")
                }

                // A tap on the card posts the bonus id under "requestBonusKey" to the activity's
                // fragment manager and logs "click_bonus".
                previewTabBonusItem.root.setOnClickListener {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "requestBonusKey",
                        bundleOf("bonusId" to uiBonusItem.id)
                    )
                    viewModel.bonusInfoLogEvent(
                        event = "click_bonus",
                        params = mapOf("version" to uiBonusItem.id.toString())
                    )
                }
            }
        }
    }

    /**
     * Shown only for the tennis AMP sport id. Nothing here hides it for other sports.
     */
    private fun setUpTennisInfoView() {
        if (uiEventModel?.eventSportEeid == DomainConstants.TENNIS_AMP_SPORT_ID) {
            with(binding) {
                tennisInfo.show(true)
                tennisInfo.setData(uiEventModel)
            }
        }
    }

    /**
     * Skipped for tennis, which gets its own block instead.
     */
    internal fun setUpBasicInfoView() {
        if (uiEventModel?.eventSportEeid == DomainConstants.TENNIS_AMP_SPORT_ID) return

        with(binding) {
            basicInfo.show(true)
            uiEventModel?.let { event ->
                basicInfo.isVisible = true
                // The venue falls back in order: stadiumName, then stadium?.nameRu, then
                // uiSingleEvent.stadion, taking the first non-empty value. Without a UIEventModel,
                // no venue is set here.
                val stadionName = event.stadiumName
                    .ifEmpty { event.stadium?.nameRu.orEmpty().ifEmpty { uiSingleEvent.stadion } }
                basicInfo.setVenueInfo(stadionName)
            }
            setBasicInfo(uiSingleEvent, uiEventModel)
        }
    }

    /**
     * Sets the watch-match entry, tournament and date. Each value comes from the UIEventModel when
     * the event is AMP, otherwise from the preview model.
     */
    private fun setBasicInfo(
        uiSingleEvent: EventPreviewTabModel,
        ampEvent: UIEventModel?
    ) {
        val liveBroadcastModel = uiSingleEvent.liveBroadcastModel
        with(binding) {
            basicInfo.isVisible = true
            // Logs only when the broadcast has a bookmaker id; a null id makes the click log
            // nothing.
            basicInfo.onWatchMatchClickedLogEvent = {
                liveBroadcastModel.bookMakerId?.let { id ->
                    viewModel.watchMatchLogEvent(id)
                }
            }
            basicInfo.setWatchMatchInfo(liveBroadcastModel.companyName)
            if (isAmpMatch()) {
                // Uses the same fallback as isAmpMatch, and the tournament likewise falls back to
                // the preview model's tournament.
                val sportType = ampEvent?.eventSportEeid.takeIf { it != 0 } ?: uiSingleEvent.sportTypeId
                val tournament = ampEvent?.tournament
                    ?: uiSingleEvent.tournamentModel
                basicInfo.sportTypeId = sportType
                basicInfo.isVisible = true
                basicInfo.setTournamentInfo(tournament)
            } else {
                basicInfo.sportTypeId = uiSingleEvent.sportTypeId
                basicInfo.isVisible = true
                basicInfo.setTournamentInfo(uiSingleEvent.tournamentModel)
            }
            // For AMP events, eventDate is in seconds and is multiplied by 1000 before formatting;
            // for example, 1700000000 becomes 1700000000000 ms. A zero or missing eventDate, like
            // a non-AMP event, uses newEventDate passed through correctDTZone, or an empty string.
            val dateString = if (isAmpMatch()) {
                val eventDate = ampEvent?.eventDate ?: 0L

                if (eventDate == 0L) {
                    ampEvent?.newEventDate?.correctDTZone().orEmpty()
                } else {
                    (eventDate * 1000).toDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                }
            } else {
                ampEvent?.newEventDate?.correctDTZone().orEmpty()
            }
            basicInfo.isVisible = true
            // An empty string, "0" or the epoch-zero timestamp are not shown as dates; in those
            // cases the preview model's eventDate is used instead.
            if (dateString.isNotEmpty() &&
                dateString != "0" &&
                dateString != "1970-01-01T00:00:00.000Z"
            ) {
                basicInfo.setDateInfoForString(dateString)
            } else {
                basicInfo.setDateInfo(uiSingleEvent.eventDate)
            }
        }
    }

    // ----------------------------------------------------------------------------------------
    // ---------------------------------      Callbacks      ----------------------------------
    // ----------------------------------------------------------------------------------------
    override fun collectFlows() {
        // Every collector runs in the view lifecycle scope, so it stops when the view is destroyed
        // and is started again by the next view.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getBookmakerClick.collect { link ->
                    openLink(link)
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getBonusClick.collect { link ->
                    openLink(link)
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.getWatchMatchClick.collect { link ->
                    openLink(link)
                }
            }
        }
        // The view model's fake update process toggles whether pull-to-refresh is enabled.
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.fakeUpdatingProcess.collect { update ->
                    binding.refreshLayout.isEnabled = update
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.reloadData.collect {
                    // A reload after an error asks for the event again while no bonus has loaded.
                    if (uiSingleEvent.uiSingleEventBonus.id == 0L) {
                        viewModel.combineGetInfo(
                            uiSingleEvent.uiSingleEventId,
                            uiSingleEvent.sportTypeId ?: arguments?.getInt("sportId") ?: 0
                        )
                    }
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Only replaces uiSingleEvent without redrawing; the new values appear at the next
                // setUp call.
                sharedViewModel.eventInfo.collect { eventInfo ->
                    uiSingleEvent = eventInfo?.convertToPreviewTabModel() ?: EventPreviewTabModel()
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Redraws every section from the new preview model. Unlike initView, the bonus is
                // drawn before the coefficients.
                viewModel.uiSingleEvent.collect { uiEvent ->
                    uiSingleEvent =
                        uiEvent ?: EventPreviewTabModel()
                    // The tennis check reads the current uiEventModel, since only the preview
                    // model changed here.
                    if (uiEventModel?.eventSportEeid != DomainConstants.TENNIS_AMP_SPORT_ID) {
                        setUpBasicInfoView()
                    }
                    setUpTennisInfoView()
                    setUpBonusView()
                    setUpCoefficientView()
                    setUpWebView()
                }
            }
        }
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Stores the new UIEventModel, which may be null, and redraws. A null event makes
                // every section fall back to the preview model.
                viewModel.uiAmpEvent.collect { uiEvent ->
                    uiEventModel = uiEvent
                    if (uiEvent?.eventSportEeid != DomainConstants.TENNIS_AMP_SPORT_ID) {
                        setUpBasicInfoView()
                    }
                    setUpTennisInfoView()
                    setUpBonusView()
                    setUpCoefficientView()
                    setUpWebView()
                }
            }
        }
    }

    // ----------------------------------------------------------------------------------------
    // -------------------------------      UI Listeners      ---------------------------------
    // ----------------------------------------------------------------------------------------
    override fun initListeners() {
        with(binding) {
            firstBookmaker.onBkClick = { uiEventId, position, bookmaker ->
                viewModel.logEvent(uiEventId, position, bookmaker)
            }
            secondBookmaker.onBkClick = { uiEventId, position, bookmaker ->
                viewModel.logEvent(uiEventId, position, bookmaker)
            }
            thirdBookmaker.onBkClick = { uiEventId, position, bookmaker ->
                viewModel.logEvent(uiEventId, position, bookmaker)
            }
        }

        // Captured by the "updatePreviewTabKey" listener below, which replaces it with each
        // non-null status received.
        var status = uiEventModel?.newStatus
        // The refresh listener set here keeps the status passed at this call. A status received
        // later only takes effect when the "enablePreviewRefreshingKey" result calls refreshPage
        // again.
        refreshPage(status, refreshingEnabled)
        activity?.supportFragmentManager?.setFragmentResultListener(
            "updatePreviewTabKey", viewLifecycleOwner
        ) { _, bundle ->
            val result = when {
                // Below API 33 the untyped getParcelable is used; from API 33 the overload with a
                // class argument is used.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> bundle.getParcelable<UIStatus>(
                    "updatePreviewTab"
                )

                else -> bundle.getParcelable(
                    "updatePreviewTab",
                    UIStatus::class.java
                )
            }
            if (result != null) {
                status = result
            }
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "enablePreviewRefreshingKey", viewLifecycleOwner
        ) { _, bundle ->
            refreshingEnabled = bundle.getBoolean("enablePreviewRefreshing")
            // Each result rebuilds the refresh listener with the latest status and the new enabled
            // flag.
            refreshPage(status, refreshingEnabled)
        }
    }

    /**
     * A null enabled flag sets the animation and listener but leaves isEnabled as it is. True
     * enables the layout and sets the listener. False disables the layout and stops any running
     * refresh.
     */
    private fun refreshPage(status: UIStatus?, enabled: Boolean?) {
        if (enabled == null) {
            with(binding) {
                refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)
                refreshLayout.setOnRefreshListener {
                    // For live or not-started events, the other tabs are also asked to refresh;
                    // for any other status, only the view model's fake update runs.
                    if (status == UIStatus.LIVE || status == UIStatus.NOT_STARTED) {
                        updateTabs()
                        viewModel.fakeUpdating()
                    } else {
                        viewModel.fakeUpdating()
                    }
                }
            }
        } else {
            if (enabled) {
                with(binding) {
                    refreshLayout.isEnabled = true
                    refreshLayout.setOnRefreshListener {
                        refreshLayout.setRefreshing(true)
                        refreshLayout.setRefreshing(false)
                        refreshLayout.setLottieAnimation(getString(R.string.refresh_logo_json))
                        refreshLayout.setRepeatMode(SSPullToRefreshLayout.RepeatMode.REPEAT)
                        refreshLayout.setRepeatCount(SSPullToRefreshLayout.RepeatCount.INFINITE)

                        if (status == UIStatus.LIVE || status == UIStatus.NOT_STARTED) {
                            updateTabs()
                            viewModel.fakeUpdating()
                        } else {
                            viewModel.fakeUpdating()
                        }
                    }
                }
            } else {
                with(binding) {
                    refreshLayout.isEnabled = false
                    refreshLayout.setRefreshing(false)
                }
            }
        }
    }

    /**
     * Posts a true flag under "refreshTabsDataFromMatchPreviewKey" on the activity's fragment
     * manager for the listening tabs.
     */
    private fun updateTabs() {
        activity?.supportFragmentManager?.setFragmentResult(
            "refreshTabsDataFromMatchPreviewKey",
            bundleOf("refreshTabsDataFromMatchPreview" to true)
        )
    }

    /**
     * Shows the shimmer placeholder in place of the content container; hideShimmerEffect reverses
     * it.
     */
    internal fun showShimmerEffect() {
        with(binding) {
            basicInfoShimmer.startShimmer()
            basicInfoShimmer.show(true)
            container.show(false)
        }
    }

    internal fun hideShimmerEffect() {
        with(binding) {
            // Also ends a running pull-to-refresh, so the spinner stops when loading finishes.
            refreshLayout.setRefreshing(false)
            basicInfoShimmer.stopShimmer()
            basicInfoShimmer.show(false)
            container.show(true)
        }
    }

    /**
     * Opens the URL in any app that handles ACTION_VIEW. Only ActivityNotFoundException is caught,
     * so other exceptions from startActivity still propagate.
     */
    private fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this link.
        }
    }

    // ----------------------------------------------------------------------------------------
    // ---------------------------------      Companion      ----------------------------------
    // ----------------------------------------------------------------------------------------
    companion object {

        /**
         * Holds the same "sportId" key that the reloadData collector reads back from the
         * arguments.
         */
        private const val SPORT_ID = "sportId"

        /**
         * Stores the sport id in the arguments, where it serves as the fallback for reload
         * requests.
         */
        fun newInstance(sportId: Int) =
            PreviewTabFragment().apply {
                arguments = Bundle().apply {
                    putInt(SPORT_ID, sportId)
                }
            }
    }
}
