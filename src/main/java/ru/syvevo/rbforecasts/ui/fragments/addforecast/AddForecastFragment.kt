/*
 * Lets the user write a description and publish a forecast for the outcome passed in the
 * navigation args, against an event read from an activity-scoped shared view model. initView fills
 * the header from the event's singleEvent, falling back to its ampEvent, requests the competition
 * matches, and sets up the description input and its 50-character minimum. collectFlows ties the
 * view model's flows to the shimmer, the contest list, the error banner and the progress, success,
 * coefficient and forecast-limit dialogs. A publish click goes through validateForecast, and only
 * the coefficient dialog's Continue calls publishForecast. Confirming the success or limit dialog
 * leaves through fromNavigation, which chooses the back destination from args.from.
 */
package ru.syvevo.rbforecasts.ui.fragments.addforecast

import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIParticipantModel
import ru.syvevo.domain.model.event.UISingleEventModel
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.FragmentInflateViewBinder
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.hideNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.databinding.FragmentAddForecastBinding
import ru.syvevo.rbforecasts.extensions.applyErrorSpan
import ru.syvevo.rbforecasts.extensions.correctDTZoneToLong
import ru.syvevo.rbforecasts.extensions.formatToX2IfNeeded
import ru.syvevo.rbforecasts.extensions.px
import ru.syvevo.rbforecasts.extensions.handleKeyboardVisibility
import ru.syvevo.rbforecasts.extensions.setEnabledWithAlpha
import ru.syvevo.rbforecasts.extensions.setFocusAndBackChangeListener
import ru.syvevo.rbforecasts.extensions.setHintWithRequiredIcon
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.showWithSlideFromTop
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialogModel
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.MaxCoefficientDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.MaxCoefficientDialog.MaxCoefficientDialogNavigation
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ProgressForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.TooManyForecastsDialog
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.utils.RBUtil

class AddForecastFragment :
    FragmentBaseNCMVVM<AddForecastViewModel, FragmentAddForecastBinding>() {

    override val viewModel: AddForecastViewModel by viewModel()
    /**
     * Scoped to the activity, so the eventInfo chosen on earlier screens can be read here; every
     * method below reads its value again rather than caching it.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()

    override val binding by viewBinding(FragmentInflateViewBinder(FragmentAddForecastBinding::class.java))

    private val args: AddForecastFragmentArgs by navArgs()
    /**
     * One progress dialog instance is reused for every show and hide; showProgressDialog checks
     * isAdded so it is never shown twice.
     */
    private val showProgressDialog = ProgressForecastDialog()

    /**
     * Reassigned both for the success dialog and for the close-confirmation dialog, so onPause and
     * showForecastSuccessDialog(false) dismiss whichever of the two was created last.
     */
    private lateinit var forecastDialog: ForecastDialog
    /**
     * Set only when the profile flow emits a non-null value; reading it before that throws,
     * because it is lateinit.
     */
    lateinit var userData: UIUserSharedData

    /**
     * Lazy so the args are read only on first use; the max coefficient falls back to 0.0. The
     * first callback opens the coefficient dialog with ITEM_CLICK as its origin, and the second
     * passes the tapped contest to the view model.
     */
    val contestAdapter: ContestAdapter by lazy {
        ContestAdapter(args.selectOutcome.coefficientValueMax ?: 0.0, {
            showCoefficientDialog(it, MaxCoefficientDialogNavigation.ITEM_CLICK)
        }, { contest ->
            viewModel.handleSelection(contest)
        })
    }

    /**
     * The dialog gets the coefficient text currently shown in the header, the given max (null when
     * the view model asks for it), and the origin. Its Continue calls publishForecast directly,
     * without another validateForecast pass.
     */
    internal fun showCoefficientDialog(maxCoefficient: String?, from: MaxCoefficientDialogNavigation) {
        val dialog = MaxCoefficientDialog.newInstance(
            binding.searchEventOutcome.outcomeCoefficientTv.text.toString(),
            maxCoefficient,
            from
        )
        dialog.onContinueClick = { publishForecast() }
        dialog.show(parentFragmentManager, MaxCoefficientDialog::class.simpleName)
    }

    /**
     * Unlike the other dialogs, this one is shown on childFragmentManager; confirming it leaves
     * the screen the same way a successful publish does.
     */
    fun showTooManyForecastsDialog() {
        val dialog = TooManyForecastsDialog.newInstance()
        dialog.allowClicked = { fromNavigation() }
        dialog.show(childFragmentManager, TooManyForecastsDialog::class.simpleName)
    }

    /**
     * FROM_EVENT and FROM_SEARCH post selectedTab = 1 and pop to their screens with false.
     * FROM_CONTEST posts the event id on the activity's fragment manager and pops to
     * selectOutcomeFragment with true.
     */
    private fun fromNavigation() {
        when (args.from) {
            NavigatedFrom.FROM_EVENT -> toEvent()
            NavigatedFrom.FROM_CONTEST -> {
                // With no activity the result is skipped, but the navigation below still runs.
                activity?.supportFragmentManager?.let { fm ->
                    val eventId = sharedViewModel.eventInfo.value?.singleEvent?.id
                    fm.setFragmentResult(
                        "change_contest_status_from_add_forecast_key",
                        bundleOf("change_contest_status_from_add_forecast" to eventId)
                    )
                }
                viewModel.navigateBackWitPoppingUp(R.id.selectOutcomeFragment, true)
            }

            NavigatedFrom.FROM_SEARCH -> toForecasts()
        }
    }

    override fun initView() {
        val value = sharedViewModel.eventInfo.value
        val event = value?.singleEvent
        val ampEvent = value?.ampEvent

        // Uses the singleEvent id unless it is null or 0, then the ampEvent id, then 0; for
        // example, singleEvent.id 0 and ampEvent.id 42 give 42.
        val actualEventId =
            if (event != null && event.id != 0) event.id else (ampEvent?.id ?: 0)

        val eventEeid =
            event?.eventSportEeid?.takeIf { it != 0 } ?: ampEvent?.eventSportEeid ?: 0

        // The singleEvent value is already a Long; the ampEvent value is widened from Int. A 0
        // from singleEvent counts as missing.
        val eventInternalId =
            event?.eventEeId?.takeIf { it != 0L } ?: ampEvent?.eventEeid?.toLong() ?: 0L


        // With no usable event id the matches are never requested, so the contest section gets no
        // data from here.
        if (actualEventId != 0) {
            val ids = AddForecastViewModel.AddForecastIds(
                actualEventId,
                args.contestId,
                eventEeid,
                args.selectOutcome.coefficientValueMaxFormat,
                eventInternalId
            )

            viewModel.getCompetitionMatches(ids)
        }

        // Drops a space typed right after an existing space
        val doubleSpaceFilter = InputFilter { source, start, end, dest, dstart, dend ->
            val sb = StringBuilder()

            for (i in start until end) {
                val currentChar = source[i]

                val prevDestChar = if (dstart > 0) dest.getOrNull(dstart - 1) else null

                if (currentChar == ' ' && prevDestChar == ' ') {
                    continue
                }

                sb.append(currentChar)
            }
            sb.toString()
        }

        // The space filter runs before the length cap, and the 3000 limit matches the counter text
        // built in validateDescriptionLength.
        binding.descriptionInputEtx.filters = arrayOf(
            doubleSpaceFilter,
            InputFilter.LengthFilter(3000)
        )

        activity?.let {
            // Raises the publish button to a 120 margin while the keyboard is open and returns it
            // to 16 when it closes, both through the px extension.
            it.handleKeyboardVisibility(binding.root) { visible ->
                val layoutParams = binding.publishBtn.layoutParams as ViewGroup.MarginLayoutParams
                if (visible) {
                    layoutParams.bottomMargin = 120.px
                    binding.publishBtn.layoutParams = layoutParams
                } else {
                    layoutParams.bottomMargin = 16.px
                    binding.publishBtn.layoutParams = layoutParams
                }
            }
        }

        // The toolbar's first item closes the page, but only after the confirmation dialog.
        binding.toolbar.setOnFirstItemClickListener {
            showPageCloseDialog {
                viewModel.popBackStack()
            }
        }

        // Takes singleEvent's participants when it has any, otherwise ampEvent's, otherwise an
        // empty list.
        val p: List<UIParticipantModel> =
            if (event?.participants.isNullOrEmpty()) (ampEvent?.participants ?: emptyList()) else (event?.participants ?: emptyList())


        // Title order: singleEvent title, then ampEvent title, then "first - second" from the
        // participants when there are at least two, else an empty string.
        val eventTitle: String = event?.eventTitle?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.eventTitle?.takeIf { it.isNotEmpty() }
            ?: if (p.size >= 2) {
                p[0].name + " - " + p[1].name
            } else {
                ""
            }

        // Zero dates count as missing; if all three sources are absent the date stays null and the
        // header shows an empty string.
        val eventDate: Long? = event?.eventDate?.takeIf { it != 0L }
            ?: ampEvent?.eventDate?.takeIf { it != 0L }
            ?: ampEvent?.newEventDate?.correctDTZoneToLong()

        val eventStringDate = if (eventDate != null) {
            context?.let { RBUtil.getStringDateLocale(it, eventDate) } ?: ""
        } else {
            ""
        }

        val eventSportEeid =
            event?.eventSportEeid?.takeIf { it != 0 } ?: ampEvent?.eventSportEeid ?: 0

        // Sport id 33 uses the icon and interest entry of id 1; every other id is used as is.
        val actEventSportIdIcon = if (eventSportEeid == 33) 1 else eventSportEeid

        // Priority: singleEvent's forecastsPage apiName, then singleEvent's tournament title, then
        // ampEvent's tournament title.
        var tournamentTitle =
            if (!event?.tournament?.forecastsPage?.apiName.isNullOrEmpty()) {
                event?.tournament?.forecastsPage?.apiName
            } else if (!event?.tournament?.tournamentTitle.isNullOrEmpty()) {
                event?.tournament?.tournamentTitle
            } else if (!ampEvent?.tournament?.tournamentTitle.isNullOrEmpty()) {
                ampEvent?.tournament?.tournamentTitle
            } else {
                ""
            }

        // When no title was found, the matching interest's name (a string resource id) is used if
        // it is positive; otherwise the title is empty. It can also end up null when there is no
        // context.
        if (tournamentTitle.isNullOrEmpty()) {
            val find = Constants.interests.find { it.id == actEventSportIdIcon }
            tournamentTitle =
                if ((find?.name ?: -1) > 0) {
                    context?.getString(find?.name ?: -1)
                } else {
                    ""
                }
        }

        binding.searchEventOutcome.apply {
            titleTv.text = eventTitle
            val (teamOneName, teamTwoName) = getTeamNames(event, ampEvent)

            // Falls back to the ampEvent home and away logos. With a single participant, first and
            // last are the same entry.
            val participantOne =
                p.firstOrNull()?.logo ?: ampEvent?.teamHome?.logo

            val participantTwo =
                p.lastOrNull()?.logo ?: ampEvent?.teamAway?.logo

            // The participant list wins when present; names and logos from getTeamNames are used
            // only when it is empty.
            if (!p.isNullOrEmpty()) {
                teamsLogo.setTeamsLogos(p)
            } else {
                teamsLogo.setTeamsLogos(
                    teamOneName,
                    participantOne,
                    teamTwoName,
                    participantTwo
                )
            }
            tvDate.text = eventStringDate
            // The outcome name and coefficient texts set here are later read back as the values
            // sent by validateForecast and publishForecast.
            outcomeNameTv.text = args.selectOutcome.outcomeName.formatToX2IfNeeded(
                getString(R.string.outcome_dc2x_full)
            ) ?: ""
            outcomeCoefficientTv.text = args.selectOutcome.coefficientValueMaxFormat ?: ""
            this.tournamentTv.text = tournamentTitle
            sportTypeImg.setSportTypeIcon(actEventSportIdIcon, true)
        }

        binding.descriptionInputEtx.setFocusAndBackChangeListener()
        binding.descriptionInput.setHintWithRequiredIcon(getString(R.string.forecast_description))

        // While the finger is down, the parent is told not to intercept, so the multi-line field
        // scrolls itself instead of the page. The flag is released on ACTION_UP, and returning
        // false lets the EditText still handle the touch.
        binding.descriptionInputEtx.setOnTouchListener { v, event ->
            if (v.id == R.id.descriptionInputEtx) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            false
        }

        binding.descriptionInputEtx.setMin500Validator()

        // Back press gets the same close confirmation as the toolbar button.
        addOnBackPressedCallback(true) {
            showPageCloseDialog {
                viewModel.popBackStack()
            }
        }

        // The button starts disabled; it is enabled by validateDescriptionLength once the
        // description reaches 50 characters.
        binding.publishBtn.setEnabledWithAlpha(false)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view, so it is detached from the
        // RecyclerView before the view goes away.
        binding.contests.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        hideNavBar()
    }

    /**
     * Each collector runs in the view lifecycle scope and is cancelled when the view is destroyed;
     * the isAdded checks skip collection on a detached fragment.
     */
    override fun collectFlows() {
        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.profile.collect { data ->
                    data?.let { userData = it }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.errorCreatingForecast.collect { show ->
                    if (show) {
                        // Only true shows the banner, sliding in from the top; its close button
                        // hides it, and false emissions are ignored.
                        binding.errorView.showWithSlideFromTop()
                        binding.errorView.onClosClick = { binding.errorView.visibility = View.GONE }
                    }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The button is disabled while this flow holds true and enabled while it holds
                // false. Both this collector and validateDescriptionLength set the same enabled
                // state, so the last one to run wins.
                viewModel.validateCreatingForecast.collect { isValid ->
                    binding.publishBtn.setEnabledWithAlpha(!isValid)
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Null is skipped; true shows the success dialog and false dismisses it.
                viewModel.showSuccessDialog.collect { success ->
                    success?.let { showForecastSuccessDialog(it) }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showPublishProgress.collect { show ->
                    show?.let { showProgressDialog(it) }
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // The view model sends a length, and the counter and button state are recomputed
                // from it.
                viewModel.descriptionError.collect { length ->
                    validateDescriptionLength(length)
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.contests.collect { data ->
                    contestAdapter.submitList(data)
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Null is skipped; true starts the shimmer and hides the scroll content, and false
                // does the opposite.
                viewModel.shimmerState.collect { state ->
                    state ?: return@collect
                    if (state) binding.shimmer.startShimmer() else binding.shimmer.stopShimmer()
                    binding.shimmer.show(state)
                    binding.scrollContainer.show(!state)
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Any non-null value reveals the contest section and wires select-all through the
                // click extension that takes 500L. Each emission sets the layout manager and
                // adapter again.
                viewModel.showContestView.collect { show ->
                    show ?: return@collect
                    binding.selectAll.setOnClickListener(500L) { viewModel.selectAllContests() }
                    binding.contestView.show(true)
                    binding.contests.layoutManager = LinearLayoutManager(binding.contests.context, LinearLayoutManager.VERTICAL, false)
                    binding.contests.adapter = contestAdapter
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Opened from the view model's side with no max coefficient and
                // CREATE_FORECAST_CLICK as the origin.
                viewModel.showCoefficientDialog.collect {
                    showCoefficientDialog(null, MaxCoefficientDialogNavigation.CREATE_FORECAST_CLICK)
                }
            }
        }

        if (isAdded) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.showTooManyForecastsDialog.collect {
                    showTooManyForecastsDialog()
                }
            }
        }
    }

    /**
     * Reruns validateDescriptionLength on every text change, so the counter, colour and button
     * follow the typed length; the minimum it checks is 50.
     */
    private fun EditText.setMin500Validator() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
                validateDescriptionLength(charSequence.toString().length)
            }

        })
    }

    override fun initListeners() {
        binding.publishBtn.setOnClickListener {
            validateForecast()
        }
    }

    /**
     * Four steps: first and last participant names (a middle participant is skipped), then
     * ampEvent home and away names, then a split title, then the possibly empty ampEvent names.
     * nameRu falls back to nameEn when empty, and a null name gives "".
     */
    private fun getTeamNames(
        event: UISingleEventModel?,
        ampEvent: UIEventModel?
    ): Pair<String, String> {
        val participants = event?.participants.takeIf { !it.isNullOrEmpty() }
            ?: ampEvent?.participants.takeIf { !it.isNullOrEmpty() }

        if (participants != null && participants.size >= 2) {
            return participants.first().name to participants.last().name
        }

        val ampTeamHome = ampEvent?.teamHome?.nameRu?.ifEmpty { ampEvent.teamHome?.nameEn } ?: ""
        val ampTeamAway = ampEvent?.teamAway?.nameRu?.ifEmpty { ampEvent.teamAway?.nameEn } ?: ""

        if (ampTeamHome.isNotEmpty() && ampTeamAway.isNotEmpty()) {
            return ampTeamHome to ampTeamAway
        }

        val titleStr = event?.eventTitle.takeIf { !it.isNullOrEmpty() }
            ?: event?.title.takeIf { !it.isNullOrEmpty() }
            ?: ampEvent?.eventTitle.takeIf { !it.isNullOrEmpty() }
            ?: ""

        // Separators are tried in order: em dash, hyphen, en dash, then " vs ". Only the first two
        // pieces are kept, so "A - B - C" gives A and B.
        val parts = when {
            " — " in titleStr -> titleStr.split(" — ")
            " - " in titleStr -> titleStr.split(" - ")
            " – " in titleStr -> titleStr.split(" – ")
            " vs " in titleStr -> titleStr.split(" vs ")
            else -> emptyList()
        }

        if (parts.size >= 2) {
            return parts[0].trim() to parts[1].trim()
        }

        return ampTeamHome to ampTeamAway
    }

    /**
     * Builds the title from both team names and the shown outcome name. forecastOutcomeTypeId is
     * preferred over outcomeTypeId widened to Long. The argument list must stay in step with
     * publishForecast, which sends the same values.
     */
    private fun validateForecast() {
        val value = sharedViewModel.eventInfo.value

        val event = value?.singleEvent
        val ampEvent = value?.ampEvent

        val (teamOneName, teamTwoName) = getTeamNames(event, ampEvent)

        val outcomeNameStr = binding.searchEventOutcome.outcomeNameTv.text.toString()

        val forecastTitle = getString(
            R.string.forecast_title,
            teamOneName,
            teamTwoName,
            outcomeNameStr
        )
        val selectedOutcome = args.selectOutcome
        val forecastOutcomeTypeId = selectedOutcome.forecastOutcomeTypeId ?: selectedOutcome.outcomeTypeId?.toLong()

        viewModel.validateForecast(
            args.contestId,
            forecastTitle,
            event,
            outcomeNameStr,
            binding.searchEventOutcome.outcomeCoefficientTv.text.toString(),
            selectedOutcome.bookmakerRbId.orDefault(),
            selectedOutcome.outcomeId,
            selectedOutcome.marketTypeId,
            forecastOutcomeTypeId,
            selectedOutcome.templateValue,
            selectedOutcome.stat,
            binding.descriptionInputEtx.text.toString(),
            ampEvent,
        )
    }

    /**
     * Reached only through the coefficient dialog's Continue; it recomputes every value instead of
     * reusing the ones from validateForecast.
     */
    private fun publishForecast() {
        val value = sharedViewModel.eventInfo.value

        val event = value?.singleEvent
        val ampEvent = value?.ampEvent

        val (teamOneName, teamTwoName) = getTeamNames(event, ampEvent)
        val outcomeNameStr = binding.searchEventOutcome.outcomeNameTv.text.toString()

        val forecastTitle = getString(
            R.string.forecast_title,
            teamOneName,
            teamTwoName,
            outcomeNameStr
        )

        val selectedOutcome = args.selectOutcome
        val forecastOutcomeTypeId = selectedOutcome.forecastOutcomeTypeId ?: selectedOutcome.outcomeTypeId?.toLong()

        viewModel.publishForecast(
            args.contestId,
            forecastTitle,
            event,
            outcomeNameStr,
            binding.searchEventOutcome.outcomeCoefficientTv.text.toString(),
            selectedOutcome.bookmakerRbId.orDefault(),
            selectedOutcome.outcomeId,
            selectedOutcome.marketTypeId,
            forecastOutcomeTypeId,
            selectedOutcome.templateValue,
            selectedOutcome.stat,
            binding.descriptionInputEtx.text.toString(),
            ampEvent,
        )
    }

    /**
     * False dismisses the shared progress instance without checking whether it is shown.
     */
    fun showProgressDialog(show: Boolean) {
        if (show) {
            if (!showProgressDialog.isAdded) {
                showProgressDialog.show(parentFragmentManager, "TAG")
            }
        } else {
            showProgressDialog.dismiss()
        }
    }

    /**
     * On false, the current forecastDialog is dismissed only if it exists and is added, and that
     * may be the close dialog. On true, a fresh success dialog is created whose confirm leaves
     * through fromNavigation, and the check below then always takes the show branch.
     */
    fun showForecastSuccessDialog(show: Boolean) {
        if (!show) {
            if (::forecastDialog.isInitialized && forecastDialog.isAdded) {
                forecastDialog.dismiss()
            }
            return
        }
        forecastDialog = ForecastDialog.newInstance(
            ForecastDialogModel(
                R.drawable.ic_success_marker,
                R.string.forecast_created,
                R.string.forecast_create_message,
                R.string.ok_thanks,
            )
        ).also { dialog ->
            dialog.setAllowClicked { fromNavigation() }
        }
        if (show) {
            forecastDialog.show(parentFragmentManager, "TAG")
        } else {
            forecastDialog.dismiss()
        }
    }

    /**
     * Logs the popup opening, then shows the confirm dialog. Confirm logs and runs allowClick;
     * cancel only logs. A missing singleEvent id is logged as the text "null", because it goes
     * through a string template.
     */
    private fun showPageCloseDialog(allowClick: () -> Unit) {
        val eventIdOnOpen = sharedViewModel.eventInfo.value?.singleEvent?.id
        viewModel.logEvent(
            "add_tip", mapOf(
                "screen_name" to "edit.new.tip",
                "form_action" to "close",
                "form_category" to "open_popup",
                "post_id" to "$eventIdOnOpen"
            )
        )

        forecastDialog = ForecastDialog.newInstance(
            ForecastDialogModel(
                R.drawable.ic_close_marker,
                R.string.want_to_logout,
                R.string.forecast_add_cancel_message,
                R.string.get_out_anyway,
                true,
                R.color.gray_90,
            )
        ).also { dialog ->
            dialog.setAllowClicked {
                val eventId = sharedViewModel.eventInfo.value?.singleEvent?.id
                viewModel.logEvent(
                    "add_tip", mapOf(
                        "screen_name" to "edit.new.tip",
                        "form_action" to "close",
                        "form_category" to "confirm",
                        "post_id" to "$eventId"
                    )
                )

                allowClick.invoke()
            }
            dialog.setCancelClicked {
                val eventId = sharedViewModel.eventInfo.value?.singleEvent?.id
                viewModel.logEvent(
                    "add_tip", mapOf(
                        "screen_name" to "edit.new.tip",
                        "form_action" to "close",
                        "form_category" to "CANCEL",
                        "post_id" to "$eventId"
                    )
                )

            }
        }

        forecastDialog.show(parentFragmentManager, "TAG")
    }

    /**
     * Builds "count/3000". Below 50 the counter gets a red span and the left helper turns red;
     * otherwise the helper is gray. Example: 49 gives a red "49/3000" and a disabled button, while
     * 50 enables it.
     */
    fun validateDescriptionLength(countLength: Int) {
        val text = "$countLength/3000"
        val spannable = SpannableString(text)

        val isTooShort = countLength < 50

        if (isTooShort) {
            spannable.applyErrorSpan(resources.getColor(R.color.red_500, null))
            binding.descriptionHelperLeft.setTextColor(resources.getColor(R.color.red_500, null))
        } else {
            binding.descriptionHelperLeft.setTextColor(resources.getColor(R.color.gray_700, null))
        }

        binding.descriptionHelperRight.text = spannable

        binding.publishBtn.setEnabledWithAlpha(!isTooShort)
    }

    /**
     * setFragmentResult posts on this fragment's parentFragmentManager, asking the receiving
     * screen for tab 1 before the pop.
     */
    private fun toForecasts() {
        setFragmentResult(
            "selectedTab",
            bundleOf("forecastSelectedTab" to 1)
        )
        viewModel.navigateBackWitPoppingUp(R.id.forecastsFragment, false)
    }

    private fun toEvent() {
        setFragmentResult(
            "selectedTab",
            bundleOf("forecastSelectedTab" to 1)
        )
        viewModel.navigateBackWitPoppingUp(R.id.eventFragment, false)
    }

    /**
     * Dismisses whichever forecastDialog exists on every pause, so an open success dialog is
     * closed without running its navigation callback.
     */
    override fun onPause() {
        super.onPause()
        if (::forecastDialog.isInitialized && forecastDialog.isAdded) {
            forecastDialog.dismiss()
        }
    }
}
