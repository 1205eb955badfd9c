/*
 * Binds the rows of a contest's 1x2 matches, where the user picks one of three outcomes per match.
 * Each bind refills a recycled row: date, teams, advantages and bet label, then the three outcome
 * click handlers and the scores of finished matches. Finally item.status decides which of the
 * status text, forecasts container and bet container are visible. Outcome taps go to
 * onBetClickedAmp for sport ids 1 to 3 and to onBetClicked for all others. The members and current
 * user, pushed in by updateMembers and updateUser, decide through canEdit whether a celebs contest
 * may be edited. doublePointsIds adds the matches that earn double points.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import ru.syvevo.rbforecasts.R
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.contests.MatchStatus1x2
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.UI1x2ContestModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.Contest1x2MatchItemBinding
import ru.syvevo.rbforecasts.extensions.loadImageAsCompoundDrawableForView
import ru.syvevo.rbforecasts.extensions.setOnClickListener
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * Puts an animated progress spinner in the end compound slot of the text. If a
 * CircularProgressDrawable is already there it is only restarted, so repeated binds of a saving
 * row never stack new drawables.
 */
private fun TextView.setSavingIcon() {
    // compoundDrawablesRelative is ordered start, top, end, bottom, so index 2 is the end slot.
    val loadingDrawable = compoundDrawablesRelative.getOrNull(2) as? CircularProgressDrawable

    if (loadingDrawable != null) {
        if (!loadingDrawable.isRunning) {
            loadingDrawable.start()
        }
        return
    }

    // Sizes are in dp scaled by density. At density 3 the spinner is 36 px square, with a 4.5 px
    // stroke and a 12 px radius.
    val sizePx = (12 * context.resources.displayMetrics.density).toInt()
    val drawable = CircularProgressDrawable(context).apply {
        strokeWidth = 1.5f * context.resources.displayMetrics.density
        centerRadius = 4f * context.resources.displayMetrics.density
        setColorSchemeColors(ContextCompat.getColor(context, R.color.blue_500))
        setBounds(0, 0, sizePx, sizePx)
        // The TextView becomes the drawable's callback, so each animation frame invalidates it.
        // Without it the spinner would not redraw.
        callback = this@setSavingIcon
        start()
    }

    // The non-intrinsic setter keeps the bounds set above. The intrinsic variant would replace
    // them with the drawable's intrinsic size.
    setCompoundDrawablesRelative(null, null, drawable, null)
    compoundDrawablePadding = context.resources.getDimensionPixelSize(R.dimen.space_6)
}

/**
 * Removes every compound drawable from the text. A spinner in the end slot is stopped first, so
 * its animation does not go on after it is detached.
 */
private fun TextView.clearStatusCompoundDrawables() {
    val loadingDrawable = compoundDrawablesRelative.getOrNull(2) as? CircularProgressDrawable
    loadingDrawable?.stop()

    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
}

/**
 * onBetClicked receives the match id, -1, the contest id, the bet id, a "type:item" key and
 * whether that key is complete. onBetClickedAmp receives the contest id, sport id, match id, home
 * and away ids, two 0/1 flags set by the chosen outcome, and betIdNew.
 */
class ContestMatch1x2ListAdapter(
    private val isCelebs: Boolean,
    private val onNotAllowedToEdit: () -> Unit,
    private val onBetClicked: (Long, Long, Long?, Long?, String, Boolean) -> Unit,
    private val onBetClickedAmp: (Long?, Int, Long, Long?, Long?, Long,Long,String?) -> Unit,
) :
    BaseAdapter<ViewBinding, UI1x2ContestModel, BaseViewHolder<UI1x2ContestModel, ViewBinding>>() {

    /**
     * Sport ids used when routing outcome taps. 1 and 2 fall into the 1..2 range branch, and
     * TENNIS_AMP_SPORT_ID has its own branch.
     */
    companion object {
        const val FOOTBALL_AMP_SPORT_ID = 1
        const val HOCKEY_AMP_SPORT_ID = 2
        const val TENNIS_AMP_SPORT_ID = 3
    }

    /**
     * Adapter-wide state read by every row during bind and on taps. All three start null, which
     * makes canEdit false and adds no extra double-points matches.
     */
    private var members: List<Member>? = null
    private var currentUser: UIUserSharedData? = null
    private var doublePointsIds: List<Int>? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<UI1x2ContestModel, ViewBinding> {
        val binding = Contest1x2MatchItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    /**
     * Each of these three setters replaces its value and rebinds every row, since any row's edit
     * rights or advantage icons may change.
     */
    fun updateMembers(members: List<Member>) {
        this.members = members
        notifyDataSetChanged()
    }

    fun updateUser(user: UIUserSharedData?) {
        currentUser = user
        notifyDataSetChanged()
    }

    fun doublePointsIds(doublePointsIds: List<Int>) {
        this.doublePointsIds = doublePointsIds
        notifyDataSetChanged()
    }

    // The current user may edit when one of the members has the user's id as external id
    private fun canEdit() = members?.any {
        // A member without attributes or externalId is skipped. The trailing == true turns a null
        // members list into false, and a null current user never matches.
        val externalId = it.attributes?.externalId?.let { e -> e.toLong() }
        externalId != null && externalId == currentUser?.id
    } == true

    /**
     * Every row uses the same layout, so a single view type is returned.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    private inner class ItemViewHolder(
        private val binding: Contest1x2MatchItemBinding,
    ) : BaseViewHolder<UI1x2ContestModel, ViewBinding>(binding) {
        /**
         * Layout default name colours, captured once per holder. bind restores them after an
         * earlier finished match greyed one side.
         */
        private val homeTeamColors = binding.homeTeam.textColors
        private val awayTeamColors = binding.awayTeam.textColors

        /**
         * Holders are reused across matches, so every view is reset or reassigned here. A view
         * that a branch leaves untouched keeps what the previous item set.
         */
        override fun bind(item: UI1x2ContestModel, context: Context) {
            with(binding) {
                setAdvantagesInfo(item, context)
                // Finished matches show a fixed string in place of the date. Every other status
                // shows the localized match date.
                date.text = if (item.newStatus == UIStatus.IS_OVER) {
                    context.getString(R.string.exited)
                } else {
                    RBUtil.getStringDateLocale(
                        context,
                        item.date
                    )
                }
                homeTeam.text = item.homeTeam
                homeTeam.loadImageAsCompoundDrawableForView(item.homeTeamLogo, 2)
                awayTeam.text = item.awayTeam
                awayTeam.loadImageAsCompoundDrawableForView(item.awayTeamLogo, 0)

                // Only these three values are copied into bet. Any other non-null value leaves the
                // text as it was, and a null bet clears it.
                if (item.bet == null) {
                    binding.bet.text = ""
                } else {
                    when (item.bet!!) {
                        "Х" -> {
                            binding.bet.text = "Х"
                        }
                        "П1" -> {
                            binding.bet.text = "П1"
                        }
                        "П2" -> {
                            binding.bet.text = "П2"
                        }
                    }
                }

                // In a celebs contest the edit button follows member rights. Elsewhere it follows
                // the item's own canEdit, where null counts as false.
                if (isCelebs) {
                    edit.show(canEdit())
                } else {
                    edit.show(item.canEdit == true)
                }

                // Edit only reopens the forecasts container. The pick itself is made by the
                // outcome handlers below.
                edit.setOnClickListener {
                    forecastsContainer.show(true)
                }

                // Handler for W1. The X and W2 handlers below follow the same steps, each with its
                // own colours, bet label, flags and outcome key.
                W1.setOnClickListener(1000) {
                    // A celebs viewer without edit rights gets onNotAllowedToEdit. The row stays
                    // as it was, because the return comes before any recolouring.
                    if (isCelebs && !canEdit()) {
                        onNotAllowedToEdit()
                        return@setOnClickListener
                    }
                    // The tapped option is tinted blue with white text, the other two grey with
                    // grey text, and then the whole row flashes.
                    W1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.blue_500)
                    )
                    X.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_90)
                    )
                    W2.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_90)
                    )
                    W1.setTextColor(ContextCompat.getColor(context, R.color.white))
                    W2.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                    X.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                    changeBackground()

                    // Tapping the outcome already held in the bet label sends nothing and only
                    // hides the forecasts container. The comparison is with the label set earlier
                    // in bind or by a status branch.
                    if (binding.bet.text == "П1") {
                        binding.forecastsContainer.show(false)
                    } else {
                        // A null sportId matches neither range branch and goes to onBetClicked.
                        when (item.sportId) {
                            in 1..2 ->{
                                // The two trailing flags encode the pick: W1 sends 1 and 0, X
                                // sends 1 and 1, W2 sends 0 and 1.
                                onBetClickedAmp(
                                    item.contestId,
                                    item.sportId!!,
                                    item.id.toLong(),
                                    item.homeTeamId,
                                    item.awayTeamId,
                                    1L,
                                    0L,
                                    item.betIdNew
                                )
                            }
                            // For tennis, each side sends its first participant's id. It falls
                            // back to homeTeamId or awayTeamId when the list is empty or that id
                            // is null.
                            TENNIS_AMP_SPORT_ID -> {
                                onBetClickedAmp(
                                    item.contestId,
                                    item.sportId!!,
                                    item.id.toLong(),
                                    item.teamHomeForTennis.firstOrNull()?.id?:item.homeTeamId,
                                    item.teamAwayForTennis.firstOrNull()?.id?:item.awayTeamId,
                                    1L,
                                    0L,
                                    item.betIdNew
                                )
                            }
                            else -> {
                                // The key joins the w1 type id and item id. For example, 5 and 7
                                // give "5:7" with true. If either is null, the text "null" takes
                                // its place and the flag is false.
                                onBetClicked(
                                    item.id.toLong(),
                                    -1L,
                                    item.contestId,
                                    item.betId,
                                    "${item.w1?.uiType?.id}:${item.w1?.uiItem?.id}",
                                    item.w1?.uiType?.id != null && item.w1?.uiItem?.id != null
                                )
                            }
                        }
                    }
                }

                // Same sequence as W1 for X, using the 1 and 1 flags and the key built from
                // item.x.
                X.setOnClickListener(1000) {
                    if (isCelebs && !canEdit()) {
                        onNotAllowedToEdit()
                        return@setOnClickListener
                    }
                    W1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_90)
                    )
                    X.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.blue_500)
                    )
                    W2.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_90)
                    )
                    W1.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                    W2.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                    X.setTextColor(ContextCompat.getColor(context, R.color.white))
                    changeBackground()

                    if (binding.bet.text == "Х") {
                        binding.forecastsContainer.show(false)
                    } else {
                        when (item.sportId) {
                            in 1..2 ->{
                                onBetClickedAmp(
                                    item.contestId,
                                    item.sportId!!,
                                    item.id.toLong(),
                                    item.homeTeamId,
                                    item.awayTeamId,
                                    1L,
                                    1L,
                                    item.betIdNew
                                )
                            }
                            TENNIS_AMP_SPORT_ID -> {
                                onBetClickedAmp(
                                    item.contestId,
                                    item.sportId!!,
                                    item.id.toLong(),
                                    item.teamHomeForTennis.firstOrNull()?.id?:item.homeTeamId,
                                    item.teamAwayForTennis.firstOrNull()?.id?:item.awayTeamId,
                                    1L,
                                    1L,
                                    item.betIdNew
                                )
                            }
                            else -> {
                                onBetClicked(
                                    item.id.toLong(),
                                    -1L,
                                    item.contestId,
                                    item.betId,
                                    "${item.x?.uiType?.id}:${item.x?.uiItem?.id}",
                                    item.x?.uiType?.id != null && item.x?.uiItem?.id != null
                                )
                            }
                        }
                    }
                }

                // Same sequence as W1 for W2, using the 0 and 1 flags and the key built from
                // item.w2.
                W2.setOnClickListener(1000) {
                    if (isCelebs && !canEdit()) {
                        onNotAllowedToEdit()
                        return@setOnClickListener
                    }
                    W1.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_90)
                    )
                    X.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.gray_90)
                    )
                    W2.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(context, R.color.blue_500)
                    )
                    W1.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                    W2.setTextColor(ContextCompat.getColor(context, R.color.white))
                    X.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                    changeBackground()

                    if (binding.bet.text == "П2") {
                        binding.forecastsContainer.show(false)
                    } else {
                        when (item.sportId) {
                            in 1..2 ->{
                                onBetClickedAmp(
                                    item.contestId,
                                    item.sportId!!,
                                    item.id.toLong(),
                                    item.homeTeamId,
                                    item.awayTeamId,
                                    0L,
                                    1L,
                                    item.betIdNew
                                )
                            }
                            TENNIS_AMP_SPORT_ID -> {
                                onBetClickedAmp(
                                    item.contestId,
                                    item.sportId!!,
                                    item.id.toLong(),
                                    item.teamHomeForTennis.firstOrNull()?.id?:item.homeTeamId,
                                    item.teamAwayForTennis.firstOrNull()?.id?:item.awayTeamId,
                                    0L,
                                    1L,
                                    item.betIdNew
                                )
                            }
                            else -> {
                                onBetClicked(
                                    item.id.toLong(),
                                    -1L,
                                    item.contestId,
                                    item.betId,
                                    "${item.w2?.uiType?.id}:${item.w2?.uiItem?.id}",
                                    item.w2?.uiType?.id != null && item.w2?.uiItem?.id != null
                                )
                            }
                        }

                    }
                }

                // Restored before the status check so a recycled row does not keep a grey name
                // from an earlier finished match.
                homeTeam.setTextColor(homeTeamColors)
                awayTeam.setTextColor(awayTeamColors)
                when (item.newStatus) {
                    UIStatus.IS_OVER -> {
                        // Goals are shown only for IS_OVER. Every other status shows a hyphen on
                        // both sides.
                        val homeTeamScore = item.homeTeamGoals
                        val awayTeamScore = item.awayTeamGoals

                        // Finished matches grey out the losing side. A draw leaves both teams in
                        // their layout colours.
                        if (homeTeamScore > awayTeamScore) {
                            awayTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                        } else if (homeTeamScore < awayTeamScore) {
                            homeTeam.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                        }

                        homeScore.text = homeTeamScore.toString()
                        awayScore.text = awayTeamScore.toString()
                    }

                    else -> {
                        homeScore.text = context.getString(R.string.hyphen)
                        awayScore.text = context.getString(R.string.hyphen)
                    }
                }

                // Cleared before the status branches so no spinner or icon from a previous binding
                // remains. Only SAVING, LOST, WON and PARTICIPATE put one back.
                status.clearStatusCompoundDrawables()
                when (val matchStatus = item.status) {
                    // DEFAULT opens the forecasts container for picking. A celebs viewer without
                    // rights also sees a fixed label in a fixed colour.
                    MatchStatus1x2.DEFAULT -> {
                        if (isCelebs && !canEdit()) {
                            status.show(true)
                            status.text = "Для экспертов АБ"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            forecastsContainer.show(true)
                            betContainer.show(false)
                        } else {
                            status.show(false)
                            forecastsContainer.show(true)
                            betContainer.show(false)
                        }
                    }

                    // NotAuthed keeps both containers hidden. Taps on the row are handled by
                    // onItemClick instead.
                    MatchStatus1x2.NotAuthed -> {
                        if (isCelebs && !canEdit()) {
                            status.show(true)
                            status.text = "Для экспертов АБ"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            forecastsContainer.show(false)
                            betContainer.show(false)
                        } else {
                            status.show(false)
                            forecastsContainer.show(false)
                            betContainer.show(false)
                        }
                    }

                    is MatchStatus1x2.STARTED -> {
                        // Once a match has started, picking is closed. A placed bet is shown
                        // read-only, and the edit button is hidden.
                        status.text = context.getString(R.string.started)
                        forecastsContainer.show(false)
                        status.setTextColor(ContextCompat.getColor(context, R.color.violet_700))
                        if (matchStatus.bet.isNotEmpty()) {
                            betContainer.show(true)
                            edit.show(false)
                            bet.text = matchStatus.bet
                        } else {
                            betContainer.show(false)
                        }
                    }

                    is MatchStatus1x2.LOST -> {
                        // LOST and WON differ only in text, icon and the red or green colour pair
                        // applied to status and bet.
                        status.text = context.getString(R.string.lost)
                        status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(context, R.drawable.ic_lost), null
                        )
                        forecastsContainer.show(false)
                        status.compoundDrawablePadding =
                            context.resources.getDimension(R.dimen.space_4).toInt()
                        status.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                        // With an empty bet, the bet view is not touched in this branch.
                        if (matchStatus.bet.isNotEmpty()) {
                            bet.text = matchStatus.bet
                            bet.backgroundTintList =
                                context.getColorStateList(R.color.red_100)
                            bet.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                        }
                    }

                    is MatchStatus1x2.WON -> {
                        status.text = context.getString(R.string.win)
                        status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(context, R.drawable.ic_won), null
                        )
                        forecastsContainer.show(false)
                        status.compoundDrawablePadding =
                            context.resources.getDimension(R.dimen.space_4).toInt()
                        status.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                        if (matchStatus.bet.isNotEmpty()) {
                            bet.text = matchStatus.bet
                            bet.backgroundTintList =
                                context.getColorStateList(R.color.green_100)
                            bet.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                        }
                    }

                    is MatchStatus1x2.PARTICIPATE -> {
                        status.text = context.getString(R.string.participated)
                        status.show(true)
                        status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null, null,
                            ContextCompat.getDrawable(context, R.drawable.ic_done), null
                        )
                        forecastsContainer.show(false)
                        status.compoundDrawablePadding =
                            context.resources.getDimension(R.dimen.space_4).toInt()
                        status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        // A participated bet gets a grey tint, but its text colour is not reset
                        // here.
                        if (matchStatus.bet.isNotEmpty()) {
                            betContainer.show(true)
                            bet.text = matchStatus.bet
                            bet.backgroundTintList =
                                context.getColorStateList(R.color.gray_90)
                        }
                    }

                    // NotParticipated and Canceled hide both containers, so no pick can be made
                    // from the row.
                    MatchStatus1x2.NotParticipated -> {
                        status.text = context.getString(R.string.you_did_not_participate)
                        status.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                        forecastsContainer.show(false)
                        betContainer.show(false)
                    }

                    is MatchStatus1x2.SAVING -> {
                        // SAVING shows a running spinner next to the status text. A later bind
                        // clears it through clearStatusCompoundDrawables.
                        status.text = context.getString(R.string.saving_bet)
                        status.show(true)
                        forecastsContainer.show(false)
                        betContainer.show(false)
                        status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        status.setSavingIcon()
                    }

                    MatchStatus1x2.Canceled -> {
                        status.show(true)
                        status.text = context.getString(R.string.canceled)
                        status.setTextColor(ContextCompat.getColor(context, R.color.yellow_700))
                        forecastsContainer.show(false)
                        betContainer.show(false)
                    }
                }
            }
        }

        /**
         * Only NotAuthed rows react to a row tap, sending onBetClicked with the key built from
         * item.w2. Every other status ignores the tap.
         */
        override fun onItemClick(item: UI1x2ContestModel) {
            when (item.status) {
                MatchStatus1x2.NotAuthed -> {
                    onBetClicked(
                        item.id.toLong(),
                        -1L,
                        item.contestId,
                        item.betId,
                        "${item.w2?.uiType?.id}:${item.w2?.uiItem?.id}",
                        item.w2?.uiType?.id != null && item.w2?.uiItem?.id != null
                    )
                }
                else -> {

                }
            }
        }

        /**
         * Flashes the row blue and restores white after 2000 ms. The delayed reset runs on the
         * root view even if the holder has been rebound to another match in the meantime.
         */
        private fun changeBackground() {
            binding.root.apply {
                backgroundTintList =
                    context.getColorStateList(R.color.blue_90)

                // postDelayed also runs the reset for a row tapped again within the 2000 ms, so
                // each tap schedules its own reset.
                postDelayed({
                    backgroundTintList =
                        context.getColorStateList(R.color.white)
                }, 2000)
            }
        }

        /**
         * Rebuilds the advantage strip: one sentence naming the active bonuses and one icon per
         * bonus, in the order double points, best result, only correct.
         */
        private fun Contest1x2MatchItemBinding.setAdvantagesInfo(
            item: UI1x2ContestModel,
            context: Context,
        ) {
            // Old icons are removed first. Otherwise a recycled row would collect icons from
            // earlier matches.
            llAdvantages.removeAllViews()

            // Double points comes from the item flag, or from doublePointsIds containing either
            // the match id or its eventEeid.
            val doublePoints = item.isDoublePoints == true ||
                    doublePointsIds?.contains(item.id) == true ||
                    item.eventEeid?.let {
                        doublePointsIds?.contains(item.eventEeid)
                    } == true
            val bestResult = item.isScoringBestResultsBet == true
            val onlyCorrect = item.isOnlyCorrectPrediction == true

            if (!doublePoints && !bestResult && !onlyCorrect) {
                advantageLayout.visibility = View.GONE
                return
            }

            advantageLayout.visibility = View.VISIBLE

            val advantageList = mutableListOf<String>()

            if (doublePoints) advantageList.add("двойной балл за матч")
            if (bestResult) advantageList.add("лучший прогноз")
            if (onlyCorrect) advantageList.add("единственный правильный прогноз")

            // One label is used as is. Two are joined with " и ", three with a comma and " и ".
            // The first character is then upper-cased, and the else branch is unreachable after
            // the early return.
            txtAdvantage.text = when (advantageList.size) {
                1 -> {
                    advantageList[0].replaceFirstChar { c ->
                        c.uppercase()
                    }
                }

                2 -> "${advantageList[0]} и ${advantageList[1]}"
                    .replaceFirstChar { c ->
                        c.uppercase()
                    }

                3 -> "${advantageList[0]}, ${advantageList[1]} и ${advantageList[2]}"
                    .replaceFirstChar { c ->
                        c.uppercase()
                    }

                else -> ""
            }

            // LayoutParams takes raw pixels, so the icons are 48 px on every screen density.
            val layoutParams = LinearLayout.LayoutParams(48, 48)

            if (doublePoints) {
                val imageView = ImageView(context).apply {
                    setImageResource(R.drawable.ic_x2)
                }

                llAdvantages.addView(imageView, layoutParams)
            }

            if (bestResult) {
                val imageView = ImageView(context).apply {
                    setImageResource(R.drawable.ic_best_results)
                }

                llAdvantages.addView(imageView, layoutParams)
            }

            if (onlyCorrect) {
                val imageView = ImageView(context).apply {
                    setImageResource(R.drawable.ic_one_correct)
                }

                llAdvantages.addView(imageView, layoutParams)
            }
        }
    }
}
