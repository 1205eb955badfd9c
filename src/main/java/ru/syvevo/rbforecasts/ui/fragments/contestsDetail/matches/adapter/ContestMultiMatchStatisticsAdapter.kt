/*
 * Renders a contest's per-match forecast statistics as a list in which each row is either a match
 * header or a bet block, chosen by getItemViewType from item.type and block.type. Three inner view
 * holders draw single-select, yes/no and two-field exact-score blocks. Each one fills the
 * advantage badges, title and button row, then sets the status label and button colours from
 * item.status, and finally forces the cancelled look for cancelled or interrupted items. User
 * choices go out through onBetMade, or through onNotAllowedToEdit when the adapter is in celebs
 * mode and the signed-in user is not among the contest members. The member list, current user and
 * double-points ids are adapter state set by the update methods, and each of those methods redraws
 * every row.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.gson.Gson
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.extensions.definePattern
import ru.syvevo.rbforecasts.extensions.formatIso8601WithTimezoneOffsetToSystem
import ru.syvevo.rbforecasts.extensions.formatIso860124hFullToSystem
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.forEachIndexed
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.contests.UIStatisticsContestModel
import ru.syvevo.domain.model.contests.UIStatisticsCreate
import ru.syvevo.domain.model.contests.getExactScoreUserBet
import ru.syvevo.domain.model.contests.statistics.UIButton
import ru.syvevo.domain.model.contests.statistics.updateExactScoreButtons
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.contests.MatchStatusStatistics
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestForecastStatisticsMatchItemBinding
import ru.syvevo.rbforecasts.databinding.ContestForecastStatisticsNumberInputItemBinding
import ru.syvevo.rbforecasts.databinding.ContestForecastStatisticsSingleSelectBinding
import ru.syvevo.rbforecasts.databinding.ContestForecastStatisticsYesNoItemBinding
import ru.syvevo.rbforecasts.extensions.getChildAtOrNull
import ru.syvevo.rbforecasts.extensions.hideKeyboard
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toStringOrEmpty

/**
 * One Gson instance, created on first use and shared by the statistics builders below, so a bet
 * tap does not allocate a new parser.
 */
private val GSON by lazy { Gson() }

/**
 * Formats an ISO-8601 timestamp as day and month name ("d MMMM") once definePattern has recognised
 * which of the two accepted layouts it uses: millisecond precision with a literal Z, or six
 * fraction digits with a zone offset. Any other layout yields an empty string rather than an
 * error, so callers must cope with a blank date.
 */
fun String.toMatchDayOrDate() = when (definePattern()) {
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" -> formatIso860124hFullToSystem("d MMMM")
    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX" -> formatIso8601WithTimezoneOffsetToSystem("d MMMM")
    else -> ""
}

/**
 * Uses the same two-layout dispatch as toMatchDayOrDate but produces a 24-hour "HH:mm" time with
 * isFriendly set to false; an unrecognised layout again gives an empty string.
 */
fun String.toMatchTime() = when (definePattern()) {
    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" -> formatIso860124hFullToSystem("HH:mm", isFriendly = false)
    "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX" -> formatIso8601WithTimezoneOffsetToSystem("HH:mm", isFriendly = false)
    else -> ""
}

/**
 * Replaces any click listener on the label with one that only calls onNotAllowedToEdit; the block
 * holders clear it with setOnClickListener(null) at the start of each bind, so it does not linger
 * on recycled rows.
 */
private fun TextView.clickListener(onNotAllowedToEdit: () -> Unit) {
    setOnClickListener {
        onNotAllowedToEdit.invoke()
    }
}

/**
 * Shows a spinning progress indicator as the label's end drawable while a bet is saving. If the
 * end slot already holds a CircularProgressDrawable, it is restarted when stopped rather than
 * rebuilt, so repeated binds of a Saving row keep one animation.
 */
private fun TextView.setSavingIcon() {
    // index 2 is the end drawable
    val animation = this.compoundDrawablesRelative[2]
    if (animation is CircularProgressDrawable) {
        if (animation.isRunning.not()) {
            animation.start()
        }
    } else {
        // Sizes are in dp scaled by screen density: at density 3.0 the icon is 36 px square, the
        // stroke 4.5 px and the radius 12 px.
        val iconSize = (12f * this.context.resources.displayMetrics.density).toInt()
        val preloader = CircularProgressDrawable(this.context).apply {
            strokeWidth = 1.5f * this@setSavingIcon.context.resources.displayMetrics.density
            centerRadius = 4f * this@setSavingIcon.context.resources.displayMetrics.density
            setColorSchemeColors(ContextCompat.getColor(this@setSavingIcon.context, R.color.blue_500))
            // setCompoundDrawablesRelative keeps the drawable's current bounds, so they must be
            // set here; without them the spinner would have zero size.
            setBounds(0, 0, iconSize, iconSize)
            // The TextView is the drawable's callback, so each animation frame's invalidateSelf
            // redraws the label; without it the spinner would not visibly turn.
            callback = this@setSavingIcon
            start()
        }
        setCompoundDrawablesRelative(null, null, preloader, null)
        compoundDrawablePadding =
            this.context.resources.getDimensionPixelSize(R.dimen.space_6)
    }
}

/**
 * Swaps the end drawable for the done tick. Any running spinner is stopped first so its animation
 * does not keep going after it leaves the label.
 */
private fun TextView.setParticipationIcon() {
    (this.compoundDrawablesRelative[2] as? CircularProgressDrawable)?.stop()
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(this.context, R.drawable.ic_done),
        null
    )
    // The padding is a pixel value from getDimension truncated to Int, placing the tick a fixed
    // gap after the text.
    compoundDrawablePadding = this.context.resources.getDimension(R.dimen.space_4).toInt()
}

/**
 * Clears all compound drawables and the padding. Every block bind calls it first, so a recycled
 * row never shows the tick or spinner of a previous item, and a spinner is stopped before it is
 * dropped.
 */
private fun TextView.removeParticipationIcon() {
    (this.compoundDrawablesRelative[2] as? CircularProgressDrawable)?.stop()
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        null,
        null
    )
    compoundDrawablePadding = this.context.resources.getDimension(R.dimen.space_0).toInt()
}

/**
 * itemClick and infoClick are passed only to the match-header holder. onBetMade receives the
 * contest, sport, match and team ids, betIdNew and the statistics payload of one choice. isCelebs
 * turns on the membership gate that every block holder checks through canEdit.
 */
class ContestMultiMatchStatisticsAdapter(
    private val isCelebs: Boolean,
    private val onNotAllowedToEdit: () -> Unit,
    private val itemClick: (item: UIStatisticsContestModel) -> Unit,
    private val infoClick: () -> Unit,
    private val onBetMade: (
        contestId: Long?,
        sportId: Int?,
        matchId: Long?,
        homeTeamId: Long?,
        awayTeamId: Long?,
        betId: String?,
        statistics: UIStatisticsCreate
    ) -> Unit
) : BaseAdapter<ViewBinding, UIStatisticsContestModel, BaseViewHolder<UIStatisticsContestModel, ViewBinding>>() {

    /**
     * Contest members in which canEdit looks for the signed-in user; while this is null, canEdit
     * is false for every row.
     */
    private var members: List<Member>? = null
    /**
     * Signed-in user whose id canEdit compares against the members' external ids.
     */
    private var currentUser: UIUserSharedData? = null
    /**
     * Match ids that earn double points. Block holders read it at bind time through
     * bindAdvantagesHelper, in addition to each item's own isDoublePoints flag.
     */
    private var doublePointsIds: List<Int>? = null

    companion object {

        /**
         * View type codes returned by getItemViewType. TYPE_NOT_FOUND has no layout of its own and
         * is inflated as a number-input row by the else branch of onCreateViewHolder.
         */
        private const val TYPE_NOT_FOUND = -1
        private const val TYPE_MATCH_HEADER = 0
        private const val TYPE_NUMBER_INPUT = 1
        private const val TYPE_SINGLE_SELECT = 2
        private const val TYPE_YES_NO = 3

        /**
         * Builds the points label with a plural form chosen by the last two digits. Worked cases:
         * 1 and 21 take the one-form, 3 and 24 the 2-to-4 form, and 11 to 14 and 111 the
         * zero-and-five-plus form because the teens check runs first. 5, 20 and 0 fall to the else
         * branch, and a null value gives an empty label.
         */
        private fun pointsText(context: Context, points: Long?): CharSequence {
            if (points == null) return ""
            val remainder100 = points % 100
            val remainder10 = points % 10
            // Picks the Russian plural form of "points" by the last digits
            return when {
                remainder100 in 11..14 -> {
                    context.getString(R.string.contest_zero_and_5_above_points, points)
                }
                remainder10 == 1L -> {
                    context.getString(R.string.contest_one_points, points)
                }
                remainder10 in 2..4 -> {
                    context.getString(R.string.contest_2_to_4_points, points)
                }
                else -> {
                    context.getString(R.string.contest_zero_and_5_above_points, points)
                }
            }
        }

        /**
         * Appends the actual result to a block title in smaller grey text; a null or empty fact
         * returns the plain title unchanged.
         */
        private fun formatBlockTitle(title: String, fact: String?, context: Context): CharSequence {
            if (fact.isNullOrEmpty()) return title

            val factLabel = "  Фактически: $fact"
            val spannable = SpannableStringBuilder(title).append(factLabel)

            // Skipping the two leading spaces of factLabel makes both spans start at the label
            // word itself; for a 7-character title the spans run from index 9 to the end.
            val start = title.length + 2
            val end = spannable.length

            // Exclusive flags keep the span from spreading over text later inserted at its edges.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.gray_400)),
                start, end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Shrinks the appended part to 80% of the title's text size.
            spannable.setSpan(
                RelativeSizeSpan(0.8f),
                start, end,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannable
        }

        /**
         * Turns one selected button into a request body by building a one-key JSON object that
         * maps the block sysName to the button value and parsing it into UIStatisticsCreate, so
         * the sysName decides which payload field is filled. Gson.toJson on each string adds the
         * quotes and escapes, so a sysName a with value b becomes {"a": "b"} even if either
         * contains quotes. An empty sysName skips parsing and returns a default
         * UIStatisticsCreate.
         */
        private fun createStatistics(blockSysName: String, buttonValue: String) : UIStatisticsCreate {
            if(blockSysName.isEmpty().not()) {
                return createStatisticsFromJson("""
                    {
                        ${GSON.toJson(blockSysName)}: ${GSON.toJson(buttonValue)}
                    }
                    """.trimIndent())
            }
            return UIStatisticsCreate()
        }

        /**
         * Plain Gson parse into UIStatisticsCreate, used only with the JSON built just above.
         */
        private fun createStatisticsFromJson(jsonString: String): UIStatisticsCreate {
            return GSON.fromJson(jsonString, UIStatisticsCreate::class.java)
        }

        @SuppressLint("SetTextI18n")
        private fun bindAdvantagesHelper(
            advantageLayout: View,
            llAdvantages: LinearLayout,
            txtAdvantage: TextView,
            item: UIStatisticsContestModel,
            context: Context,
            doublePointsIds: List<Int>?
        ) {
            // Recycled rows keep the icons added for their previous item, so the container is
            // emptied before the early return as well.
            llAdvantages.removeAllViews()

            // The double-points bonus applies if the item flags it itself, or if its id or its
            // eventEeid appears in the adapter's doublePointsIds; a null list leaves only the
            // item's own flag.
            val isDoubleMatch =
                (item.isDoublePoints == true ||
                        doublePointsIds?.contains(item.id) == true ||
                        (item.eventEeid != null && doublePointsIds?.contains(item.eventEeid) == true)
                        )

            val isBest = item.isScoringBestResultsBet == true
            val isOnly = item.isOnlyCorrectPrediction == true

            if (!isDoubleMatch && !isBest && !isOnly) {
                advantageLayout.visibility = View.GONE
                return
            }

            advantageLayout.visibility = View.VISIBLE

            val base = mutableListOf<String>()
            if (isDoubleMatch) base.add("двойной балл за матч")
            if (isBest)         base.add("лучший прогноз")
            if (isOnly)         base.add("единственный правильный прогноз")

            // Joins the active bonuses into one sentence with a capitalised first letter: one
            // stands alone, two are joined by " и ", and three get a comma and then " и ". Past
            // the early return, base holds one to three entries, so the else branch is not
            // reached.
            val phrase = when (base.size) {
                1 ->  base[0].replaceFirstChar { it.uppercase() }
                2 ->  "${base[0]} и ${base[1]}".replaceFirstChar { it.uppercase() }
                3 ->  "${base[0]}, ${base[1]} и ${base[2]}".replaceFirstChar { it.uppercase() }
                else -> ""
            }

            txtAdvantage.text = phrase
            // LayoutParams take raw pixels, so the icons are 48 px square on any screen density.
            val lp = LinearLayout.LayoutParams(48, 48)


            // Icons go in the same order as the phrase: double points, best result, only correct.
            if (isDoubleMatch) {
                ImageView(context).apply {
                    setImageResource(R.drawable.ic_x2)
                    llAdvantages.addView(this, lp)
                }
            }
            if (isBest) {
                ImageView(context).apply {
                    setImageResource(R.drawable.ic_best_results)
                    llAdvantages.addView(this, lp)
                }
            }
            if (isOnly) {
                ImageView(context).apply {
                    setImageResource(R.drawable.ic_one_correct)
                    llAdvantages.addView(this, lp)
                }
            }
        }


        /**
         * The paint helpers below map each button in block.buttons to the container child at the
         * same index, set its background and text colour from the button's flags, and enable the
         * child only when canEdit is true. A null button list leaves the container untouched. For
         * a lost bet, the user's own choice takes the loss background even if it is also marked
         * correct, and other correct answers are highlighted.
         */
        private fun paintButtonsOfStatusLost(
            buttons: List<UIButton>?,
            buttonsContainer: LinearLayout,
            canEdit: Boolean
        ) {
            buttons?.forEachIndexed { index, button ->
                val view = buttonsContainer.getChildAtOrNull(index) as TextView
                if (button.isUserBet) {
                    view.setBackgroundResource(R.drawable.bg_contest_button_loss)
                } else if (button.isCorrectAnswer) {
                    view.setBackgroundResource(R.drawable.bg_contest_button_correct)
                } else {
                    view.setBackgroundResource(R.drawable.bg_contest_button_default)
                }
                view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_800))
                view.isEnabled = canEdit
            }
        }

        /**
         * For a won bet only the user's choice is highlighted; correct-answer flags are not
         * consulted.
         */
        private fun paintButtonsOfStatusWon(
            buttons: List<UIButton>?,
            buttonsContainer: LinearLayout,
            canEdit: Boolean
        ) {
            buttons?.forEachIndexed { index, button ->
                val view = buttonsContainer.getChildAtOrNull(index) as TextView
                if (button.isUserBet) {
                    view.setBackgroundResource(R.drawable.bg_contest_button_win)
                } else {
                    view.setBackgroundResource(R.drawable.bg_contest_button_default)
                }
                view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_800))
                view.isEnabled = canEdit
            }
        }

        /**
         * While participating, the user's pending choice is shown as active and the rest stay
         * default.
         */
        private fun paintButtonsOfStatusParticipate(
            buttons: List<UIButton>?,
            buttonsContainer: LinearLayout,
            canEdit: Boolean
        ) {
            buttons?.forEachIndexed { index, button ->
                val view = buttonsContainer.getChildAtOrNull(index) as TextView
                if (button.isUserBet) {
                    view.setBackgroundResource(R.drawable.bg_contest_button_active)
                } else {
                    view.setBackgroundResource(R.drawable.bg_contest_button_default)
                }
                view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_800))
                view.isEnabled = canEdit
            }
        }

        /**
         * Without participation there is no user choice to mark, so every button gets the default
         * look.
         */
        private fun paintButtonsOfStatusNotParticipated(
            buttons: List<UIButton>?,
            buttonsContainer: LinearLayout,
            canEdit: Boolean
        ) {
            buttons?.forEachIndexed { index, button ->
                val view = buttonsContainer.getChildAtOrNull(index) as TextView
                view.setBackgroundResource(R.drawable.bg_contest_button_default)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_800))
                view.isEnabled = canEdit
            }
        }

        /**
         * After the start, the user's choice stays active and every other button is greyed,
         * including its hint colour. The hint colour matters for the score fields, whose value is
         * shown as a hint.
         */
        private fun paintButtonsOfStatusStarted(
            buttons: List<UIButton>?,
            buttonsContainer: LinearLayout,
            canEdit: Boolean
        ) {
            buttons?.forEachIndexed { index, button ->
                val view = buttonsContainer.getChildAtOrNull(index) as TextView
                if (button.isUserBet) {
                    view.setBackgroundResource(R.drawable.bg_contest_button_active)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_800))
                } else {
                    view.setBackgroundResource(R.drawable.bg_contest_button_disable)
                    view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_200))
                    view.setHintTextColor(ContextCompat.getColor(view.context, R.color.gray_200))
                }
                view.isEnabled = canEdit
            }
        }

        /**
         * Default status gives every button the plain look and enables it per canEdit.
         */
        private fun paintButtonsOfStatusDefault(
            buttons: List<UIButton>?,
            buttonsContainer: LinearLayout,
            canEdit: Boolean
        ) {
            buttons?.forEachIndexed { index, button ->
                val view = buttonsContainer.getChildAtOrNull(index) as TextView
                view.setBackgroundResource(R.drawable.bg_contest_button_default)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_800))
                view.isEnabled = canEdit
            }
        }

        /**
         * Shared by Canceled, NotAuthed and Saving; the Saving branches pass canEdit false so all
         * buttons are disabled while a bet is being stored.
         */
        private fun paintButtonsOfStatusCanceledOrNotAuthed(
            buttons: List<UIButton>?,
            buttonsContainer: LinearLayout,
            canEdit: Boolean
        ) {
            buttons?.forEachIndexed { index, button ->
                val view = buttonsContainer.getChildAtOrNull(index) as TextView
                view.setBackgroundResource(R.drawable.bg_contest_button_default)
                view.setTextColor(ContextCompat.getColor(view.context, R.color.gray_800))
                view.isEnabled = canEdit
            }
        }

    }

    /**
     * Picks the layout from the item's kind. Match rows become headers and block rows are split by
     * block.type; any other item type, or a block with a null or unknown block.type, maps to
     * TYPE_NOT_FOUND.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.type) {
            "match" -> TYPE_MATCH_HEADER
            "block" -> when (item.block?.type) {
                "number_input" -> TYPE_NUMBER_INPUT
                "single_select" -> TYPE_SINGLE_SELECT
                "yes_no" -> TYPE_YES_NO
                else -> TYPE_NOT_FOUND
            }
            else -> TYPE_NOT_FOUND
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIStatisticsContestModel, ViewBinding> {
        val inflater = LayoutInflater.from(parent.context)
        // The header holder receives doublePointsIds as it stands when the holder is created,
        // while later calls to doublePointsIds() only reassign the adapter field that block
        // holders read at each bind. Unknown view types fall back to the number-input layout.
        return when(viewType){
            TYPE_MATCH_HEADER -> MatchViewHolder(
                ContestForecastStatisticsMatchItemBinding.inflate(inflater, parent, false),
                itemClick,
                infoClick,
                doublePointsIds
            )
            TYPE_NUMBER_INPUT -> NumberInputViewHolder(
                ContestForecastStatisticsNumberInputItemBinding.inflate(inflater, parent, false),
                onBetMade
            )
            TYPE_SINGLE_SELECT -> SingleSelectViewHolder(
                ContestForecastStatisticsSingleSelectBinding.inflate(inflater, parent, false),
                onBetMade
            )
            TYPE_YES_NO -> YesNoViewHolder(
                ContestForecastStatisticsYesNoItemBinding.inflate(inflater, parent, false),
                onBetMade
            )
            else -> NumberInputViewHolder(
                ContestForecastStatisticsNumberInputItemBinding.inflate(inflater, parent, false),
                onBetMade
            )
        }
    }

    /**
     * Replaces the member list and redraws all rows, because canEdit, which every block holder
     * reads at bind time, depends on it.
     */
    fun updateMembers(members: List<Member>) {
        this.members = members
        notifyDataSetChanged()
    }

    /**
     * Replaces the signed-in user and redraws all rows; canEdit can return true only once both
     * this and updateMembers have supplied a matching id.
     */
    fun updateUser(user: UIUserSharedData?) {
        this.currentUser = user
        notifyDataSetChanged()
    }

    /**
     * Replaces the double-points ids and redraws all rows so the advantage strips pick them up.
     */
    fun doublePointsIds(doublePointsIds: List<Int>) {
        this.doublePointsIds = doublePointsIds
        notifyDataSetChanged()
    }

    /**
     * Binds a block whose buttons each carry one selectable answer. A tap sends that answer
     * through createStatistics, keyed by the block's sysName.
     */
    private inner class SingleSelectViewHolder(
        private val binding: ContestForecastStatisticsSingleSelectBinding,
        private val onBetMade: (contestId: Long?, sportId: Int?, matchId: Long?, homeTeamId: Long?, awayTeamId: Long?, betId: String?, statistics: UIStatisticsCreate) -> Unit
    ) : BaseViewHolder<UIStatisticsContestModel, ViewBinding>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: UIStatisticsContestModel, context: Context) {
            with(binding) {
                // Runs first so the advantages strip is reset for this item before the rest of the
                // row is drawn.
                bindAdvantagesHelper(
                    advantageLayout = advantageLayout,
                    llAdvantages = llAdvantages,
                    txtAdvantage = txtAdvantage,
                    item = item,
                    context = context,
                    doublePointsIds = doublePointsIds
                )
                val block = item.block
                val statisticResultItem = item.statisticResultItem
                val pointsInt = statisticResultItem?.points
                // The points are widened with toLong for pointsText; a null value stays null and
                // later gives an empty label.
                val points: Long? = pointsInt?.toLong()
                icon.loadImageOrSvg(block?.icon ?: "")
                name.text = formatBlockTitle(block?.title ?: "", statisticResultItem?.fact, context)
                // Resets the status label's icon and click listener left from the item this holder
                // showed before; the celebs branch below may install a new listener.
                status.removeParticipationIcon()
                status.setOnClickListener(null)

                // Walks the fixed children of buttonsContainer. A child with a matching button is
                // shown, labelled and wired; a child past the end of block.buttons is hidden and
                // skipped, and with a null block every child is hidden.
                buttonsContainer.forEachIndexed { index, view ->
                    val button = block?.buttons?.getOrNull(index) ?: run {
                        view.show(false)
                        return@forEachIndexed
                    }
                    view.show(true)
                    (view as TextView).text = button.name

                    // The gate is checked at tap time, so it uses the members and user current at
                    // that moment. Tapping the button already marked isUserBet sends nothing, so
                    // repeated taps do not resend the same bet.
                    view.setOnClickListener {
                        if (isCelebs && canEdit().not()) {
                            onNotAllowedToEdit()
                        } else {
                            if (button.isUserBet) return@setOnClickListener
                            onBetMade(
                                item.contestId,
                                item.sportId,
                                item.id.toLong(),
                                item.homeTeamId,
                                item.awayTeamId,
                                item.betIdNew,
                                createStatistics(block?.sysName ?: "", button.value)
                            )
                        }
                    }
                }

                // Each status has two looks. In celebs mode without membership, the label shows
                // the experts notice in a fixed blue, routes taps to onNotAllowedToEdit, and no
                // paint helper is called. Otherwise the label text, colour and icon follow the
                // status, and the matching helper paints the buttons.
                when (item.status) {
                    // Default hides the label entirely and empties its text.
                    MatchStatusStatistics.Default -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(false)
                            status.text = ""
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusDefault(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // Started shows the started label in violet and greys out every button except
                    // the user's choice.
                    MatchStatusStatistics.Started -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.started)
                            status.setTextColor(ContextCompat.getColor(context, R.color.violet_700))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusStarted(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // Lost shows the bare points label in red; the Won branch below adds a leading
                    // plus.
                    MatchStatusStatistics.Lost -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = "${pointsText(context, points)}"
                            status.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusLost(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Won -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = "+${pointsText(context, points)}"
                            status.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusWon(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // Participate is the only status that puts the done tick on the label.
                    MatchStatusStatistics.Participate -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.participated)
                            status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            status.setParticipationIcon()
                            paintButtonsOfStatusParticipate(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.NotParticipated -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.you_did_not_participate)
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusNotParticipated(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // Saving shows the spinner and disables every button whatever item.canEdit
                    // says; a disabled view delivers no clicks, so no new bet can be sent from
                    // this row until its status changes.
                    MatchStatusStatistics.Saving -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.saving_bet)
                            status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            status.setSavingIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = false,
                            )
                        }
                    }
                    // NotAuthed hides the label but still paints the buttons, enabled per
                    // item.canEdit.
                    MatchStatusStatistics.NotAuthed -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(false)
                            status.text = ""
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Canceled -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.canceled)
                            status.setTextColor(ContextCompat.getColor(context, R.color.orange_600))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                }

                // Runs after the status switch, so a cancelled flag or an interrupted newStatus
                // overrides whatever look the switch chose, including Won or Participate.
                if (item.canceled == true || item.newStatus == UIStatus.INTERRUPTED){
                    if (isCelebs && canEdit().not()) {
                        status.show(true)
                        status.text = "Для экспертов ЭП"
                        status.setTextColor(Color.parseColor("#0077EE"))
                        status.clickListener { onNotAllowedToEdit() }
                    } else {
                        status.show(true)
                        status.text = context.getString(R.string.canceled)
                        status.setTextColor(ContextCompat.getColor(context, R.color.orange_600))
                        status.removeParticipationIcon()
                        paintButtonsOfStatusCanceledOrNotAuthed(
                            buttons = block?.buttons,
                            buttonsContainer = buttonsContainer,
                            canEdit = item.canEdit == true,
                        )
                    }
                }


            }
        }
    }

    /**
     * Binds a yes/no block with the same steps as SingleSelectViewHolder; only the layout binding
     * differs, so the two bind bodies have to change together.
     */
    private inner class YesNoViewHolder(
        private val binding: ContestForecastStatisticsYesNoItemBinding,
        private val onBetMade: (contestId: Long?, sportId: Int?, matchId: Long?, homeTeamId: Long?, awayTeamId: Long?, betId: String?, statistics: UIStatisticsCreate) -> Unit
    ) : BaseViewHolder<UIStatisticsContestModel, ViewBinding>(binding) {

        @SuppressLint("SetTextI18n")
        override fun bind(item: UIStatisticsContestModel, context: Context) {
            // Step order matches the single-select holder: badges, title, label reset, button
            // wiring, status switch, then the cancel override.
            with(binding) {
                bindAdvantagesHelper(
                    advantageLayout = advantageLayout,
                    llAdvantages = llAdvantages,
                    txtAdvantage = txtAdvantage,
                    item = item,
                    context = context,
                    doublePointsIds = doublePointsIds
                )
                val block = item.block
                val statisticResultItem = item.statisticResultItem
                val pointsInt = statisticResultItem?.points
                val points: Long? = pointsInt?.toLong()
                icon.loadImageOrSvg(block?.icon ?: "")
                name.text = formatBlockTitle(block?.title ?: "", statisticResultItem?.fact, context)
                status.removeParticipationIcon()
                status.setOnClickListener(null)

                // Extra children beyond the block's buttons are hidden, so a layout with more
                // slots than answers shows only the answers present.
                buttonsContainer.forEachIndexed { index, view ->
                    val button = block?.buttons?.getOrNull(index) ?: run {
                        view.show(false)
                        return@forEachIndexed
                    }
                    view.show(true)
                    (view as TextView).text = button.name

                    // A non-member in celebs mode only triggers onNotAllowedToEdit; everyone else
                    // sends the chosen answer unless it is already the user's bet.
                    view.setOnClickListener {
                        if (isCelebs && canEdit().not()) {
                            onNotAllowedToEdit()
                        } else {
                            if (button.isUserBet) return@setOnClickListener
                            onBetMade(
                                item.contestId,
                                item.sportId,
                                item.id.toLong(),
                                item.homeTeamId,
                                item.awayTeamId,
                                item.betIdNew,
                                createStatistics(block?.sysName ?: "", button.value)
                            )
                        }
                    }
                }

                // Status switch mirroring the single-select holder, painting buttonsContainer.
                when (item.status) {
                    MatchStatusStatistics.Default -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(false)
                            status.text = ""
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusDefault(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Started -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.started)
                            status.setTextColor(ContextCompat.getColor(context, R.color.violet_700))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusStarted(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Lost -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = "${pointsText(context, points)}"
                            status.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusLost(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // Won prefixes the points label with a plus and paints only the user's choice
                    // green.
                    MatchStatusStatistics.Won -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = "+${pointsText(context, points)}"
                            status.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusWon(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Participate -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.participated)
                            status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            status.setParticipationIcon()
                            paintButtonsOfStatusParticipate(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.NotParticipated -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.you_did_not_participate)
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusNotParticipated(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // Saving passes canEdit false regardless of the item, keeping the buttons
                    // inert while the spinner runs.
                    MatchStatusStatistics.Saving -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.saving_bet)
                            status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            status.setSavingIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = false,
                            )
                        }
                    }
                    MatchStatusStatistics.NotAuthed -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(false)
                            status.text = ""
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Canceled -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.canceled)
                            status.setTextColor(ContextCompat.getColor(context, R.color.orange_600))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = buttonsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                }

                // Cancelled or interrupted items get the cancelled look here even when item.status
                // says otherwise.
                if (item.canceled == true || item.newStatus == UIStatus.INTERRUPTED){
                    if (isCelebs && canEdit().not()) {
                        status.show(true)
                        status.text = "Для экспертов ЭП"
                        status.setTextColor(Color.parseColor("#0077EE"))
                        status.clickListener { onNotAllowedToEdit() }
                    } else {
                        status.show(true)
                        status.text = context.getString(R.string.canceled)
                        status.setTextColor(ContextCompat.getColor(context, R.color.orange_600))
                        status.removeParticipationIcon()
                        paintButtonsOfStatusCanceledOrNotAuthed(
                            buttons = block?.buttons,
                            buttonsContainer = buttonsContainer,
                            canEdit = item.canEdit == true,
                        )
                    }
                }
            }
        }
    }

    /**
     * Binds the exact-score block: two edit texts, one per team, whose hints show the stored or
     * actual score. A new score is submitted through setupInputValidation once both fields are
     * filled and Done is pressed.
     */
    private inner class NumberInputViewHolder(
        private val binding: ContestForecastStatisticsNumberInputItemBinding,
        private val onBetMade: (contestId: Long?, sportId: Int?, matchId: Long?, homeTeamId: Long?, awayTeamId: Long?, betId: String?, statistics: UIStatisticsCreate) -> Unit
    ) : BaseViewHolder<UIStatisticsContestModel, ViewBinding>(binding) {

        /**
         * The watchers added on the previous bind are kept so setupInputValidation can remove them
         * before adding new ones; without them each rebind would stack another watcher on the same
         * fields.
         */
        private var firstTextWatcher: TextWatcher? = null
        private var secondTextWatcher: TextWatcher? = null

        @SuppressLint("SetTextI18n")
        override fun bind(item: UIStatisticsContestModel, context: Context) {
            with(binding) {
                bindAdvantagesHelper(
                    advantageLayout = advantageLayout,
                    llAdvantages = llAdvantages,
                    txtAdvantage = txtAdvantage,
                    item = item,
                    context = context,
                    doublePointsIds = doublePointsIds
                )
                val block = item.block
                val statisticResultItem = item.statisticResultItem
                val pointsInt = statisticResultItem?.points
                val points: Long? = pointsInt?.toLong()
                // Called with the stored user bet before the loop and the paint helpers below read
                // block.buttons.
                block?.updateExactScoreButtons(statisticResultItem?.userBet)
                name.text = formatBlockTitle(block?.title ?: "", statisticResultItem?.fact, context)
                status.removeParticipationIcon()
                status.setOnClickListener(null)

                // Each child of editsContainer pairs with the button at the same index, and
                // children without a button are hidden. Index 0 is the home score and index 1 the
                // away score, as the NotParticipated branch shows.
                editsContainer.forEachIndexed { index, view ->
                    val button = block?.buttons?.getOrNull(index) ?: run {
                        view.show(false)
                        return@forEachIndexed
                    }
                    view.show(true)
                    (view as TextInputEditText).also { editText ->
                        editText.post {
                            editText.clearFocus()
                        }

                        val text = statisticResultItem?.getExactScoreUserBet(index) ?: ""
                        // When the user did not take part, the hints show the match's real goals
                        // instead of a bet; homeTeamGoals 2 and awayTeamGoals 1 give hints 2 and
                        // 1.
                        val score = if (item.status == MatchStatusStatistics.NotParticipated) {
                            when(index) {
                                0 -> item.homeTeamGoals.toStringOrEmpty()
                                1 -> item.awayTeamGoals.toStringOrEmpty()
                                else -> ""
                            }
                        }else {
                            text
                        }

                        // The value lives only in the hint; the text is emptied so the user types
                        // into a blank field. This setText also reaches watchers from an earlier
                        // bind, whose non-empty check makes it a no-op.
                        editText.setText("")
                        // An empty score shows a dash, which the colour checks here and in the
                        // focus listeners compare against so it stays light grey.
                        editText.hint = score.ifEmpty { "—" }

                        if(editText.hint == "—"){
                            editText.setHintTextColor(ContextCompat.getColor(context, R.color.gray_300))
                        }else{
                            editText.setHintTextColor(ContextCompat.getColor(context, R.color.gray_700))
                        }
                    }
                }

                // Same status switch as the other holders, except that the paint helpers colour
                // the two edit texts.
                when (item.status) {
                    MatchStatusStatistics.Default -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(false)
                            status.text = ""
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusDefault(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Started -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.started)
                            status.setTextColor(ContextCompat.getColor(context, R.color.violet_700))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusStarted(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // A lost exact score shows the points in red and marks the typed bet with the
                    // loss background.
                    MatchStatusStatistics.Lost -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = "${pointsText(context, points)}"
                            status.setTextColor(ContextCompat.getColor(context, R.color.red_600))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusLost(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Won -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = "+${pointsText(context, points)}"
                            status.setTextColor(ContextCompat.getColor(context, R.color.green_500))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusWon(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Participate -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.participated)
                            status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            status.setParticipationIcon()
                            paintButtonsOfStatusParticipate(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.NotParticipated -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.you_did_not_participate)
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_300))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusNotParticipated(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    // Disabling the edit texts during saving blocks new score entry until the
                    // status changes.
                    MatchStatusStatistics.Saving -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.saving_bet)
                            status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                            status.setSavingIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = false,
                            )
                        }
                    }
                    MatchStatusStatistics.NotAuthed -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(false)
                            status.text = ""
                            status.setTextColor(ContextCompat.getColor(context, R.color.gray_800))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                    MatchStatusStatistics.Canceled -> {
                        if (isCelebs && canEdit().not()) {
                            status.show(true)
                            status.text = "Для экспертов ЭП"
                            status.setTextColor(Color.parseColor("#0077EE"))
                            status.clickListener { onNotAllowedToEdit() }
                        } else {
                            status.show(true)
                            status.text = context.getString(R.string.canceled)
                            status.setTextColor(ContextCompat.getColor(context, R.color.orange_600))
                            status.removeParticipationIcon()
                            paintButtonsOfStatusCanceledOrNotAuthed(
                                buttons = block?.buttons,
                                buttonsContainer = editsContainer,
                                canEdit = item.canEdit == true,
                            )
                        }
                    }
                }

                // The cancel override runs before setupInputValidation, so the fields' enabled
                // state set here can still be turned off by it for non-members in celebs mode.
                if (item.canceled == true || item.newStatus == UIStatus.INTERRUPTED) {
                    if (isCelebs && canEdit().not()) {
                        status.show(true)
                        status.text = "Для экспертов ЭП"
                        status.setTextColor(Color.parseColor("#0077EE"))
                        status.clickListener { onNotAllowedToEdit() }
                    } else {
                        status.show(true)
                        status.text = context.getString(R.string.canceled)
                        status.setTextColor(ContextCompat.getColor(context, R.color.orange_600))
                        status.removeParticipationIcon()
                        paintButtonsOfStatusCanceledOrNotAuthed(
                            buttons = block?.buttons,
                            buttonsContainer = editsContainer,
                            canEdit = item.canEdit == true,
                        )
                    }
                }

                // Attached on every bind, after the paint helpers have set isEnabled. The callback
                // acts only when both texts are non-empty: it passes the typed scores to
                // updateExactScoreButtons and sends them as a home/away UIStatisticsCreate, so
                // typed 2 and 0 are sent as 2L and 0L.
                scoreTeam1.setupInputValidation(scoreTeam2) { score1, score2 ->
                    if (score1.isNotEmpty() && score2.isNotEmpty()) {
                        if (isCelebs && canEdit().not()) {
                            onNotAllowedToEdit()
                        } else {
                            item.block?.updateExactScoreButtons(score1, score2)
                            onBetMade(
                                item.contestId, item.sportId, item.id.toLong(), item.homeTeamId, item.awayTeamId, item.betIdNew,
                                UIStatisticsCreate(score1.toLong(), score2.toLong())
                            )
                        }
                    }
                }
            }
        }

        /**
         * Wires both score fields so that submission happens only through Done. The editor action
         * sets a flag and clears focus; the focus-loss listener then sees the flag and two
         * non-empty texts, hides the keyboard and calls onBothFilled. Leaving a field by moving
         * focus elsewhere marks it confirmed but does not submit.
         */
        private fun TextInputEditText.setupInputValidation(
            secondEditText: TextInputEditText,
            onBothFilled: (String, String) -> Unit
        ) {
            // State captured by the listeners created in this call. Each call starts fresh, and
            // the set-listener calls replace earlier ones, so only the latest bind's flags are
            // live.
            var isFirstConfirmed = false
            var isSecondConfirmed = false
            var isFirstEditorActionPressed = false
            var isSecondEditorActionPressed = false

            // In celebs mode without membership both fields are disabled and no listeners are
            // attached in this call. This runs after the paint helpers, so it overrides their
            // isEnabled.
            if (isCelebs && canEdit().not()) {
                this.isEnabled = false
                secondEditText.isEnabled = false
                return
            }

            // Gaining focus lightens the hint and empties the field so typing starts blank; losing
            // focus restores the darker hint unless the hint is the dash.
            this.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    setHintTextColor(ContextCompat.getColor(context, R.color.gray_300))
                }else{
                    if (this.hint != "—"){
                        setHintTextColor(ContextCompat.getColor(context, R.color.gray_700))
                    }
                }
                if (!hasFocus) {
                    isFirstConfirmed = true

                    // Example: the user types 3 and presses Done, so the editor listener sets the
                    // flag and clears focus. This branch then reads the second field, and if it
                    // holds 1, submits 3 and 1.
                    if (isSecondConfirmed || !secondEditText.text.isNullOrEmpty()) {
                        val field1 = text.toString().trim()
                        val field2 = secondEditText.text.toString().trim()

                        // Проверяем, было ли нажатие "Готово"
                        if (isFirstEditorActionPressed && field1.isNotEmpty() && field2.isNotEmpty()) {
                            // The flag is reset before submitting so a later plain focus loss does
                            // not submit again.
                            isFirstEditorActionPressed = false
                            this.hideKeyboard()
                            clearFocus()
                            onBothFilled(field1, field2)
                        }
                    }
                } else {
                    this.setText("") // Очистка поля при фокусировке
                }
            }

            // Mirror of the first listener for the second field, using its own confirmed and Done
            // flags.
            secondEditText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    secondEditText.setHintTextColor(ContextCompat.getColor(secondEditText.context, R.color.gray_300))
                }else{
                    if (secondEditText.hint != "—"){
                        secondEditText.setHintTextColor(ContextCompat.getColor(secondEditText.context, R.color.gray_700))
                    }
                }
                if (!hasFocus) {
                    isSecondConfirmed = true

                    // Submission from the second field also needs both trimmed texts to be
                    // non-empty, so pressing Done with the first field blank only drops focus.
                    if (isFirstConfirmed || !text.isNullOrEmpty()) {
                        val field1 = text.toString().trim()
                        val field2 = secondEditText.text.toString().trim()

                        // Проверяем, было ли нажатие "Готово"
                        if (isSecondEditorActionPressed && field1.isNotEmpty() && field2.isNotEmpty()) {
                            isSecondEditorActionPressed = false
                            secondEditText.hideKeyboard()
                            secondEditText.clearFocus()
                            onBothFilled(field1, field2)
                        }
                    }
                } else {
                    secondEditText.setText("")
                }
            }

            // Every editor action counts as Done here, since actionId and event are ignored;
            // returning true consumes it so the IME's default handling does not run.
            this.setOnEditorActionListener { _, _, _ ->
                isFirstEditorActionPressed = true
                this.clearFocus() // Сбрасываем фокус, что вызовет onFocusChange
                true
            }

            secondEditText.setOnEditorActionListener { _, _, _ ->
                isSecondEditorActionPressed = true
                secondEditText.clearFocus()
                true
            }

            val firstEditText = this

            // Removes this holder's watcher from the previous bind before installing the new one,
            // so each field carries at most one watcher from this holder.
            if (firstTextWatcher != null) removeTextChangedListener(firstTextWatcher)
            // Typing into the first field while the second is empty moves focus to the second.
            // That focus change fires the first field's focus-loss listener, which does not submit
            // because its Done flag is unset.
            firstTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Moves on to the second score once the first one is entered
                    if (!s.isNullOrEmpty() && secondEditText.text.isNullOrEmpty()) {
                        secondEditText.requestFocus()
                    }
                }
            }
            addTextChangedListener(firstTextWatcher)

            if (secondTextWatcher != null) secondEditText.removeTextChangedListener(secondTextWatcher)
            // Typing into the second field while the first is still empty pulls focus back to the
            // first, whose focus listener then empties it, though it is already blank.
            secondTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Goes back to the first score while it is still empty
                    if (!s.isNullOrEmpty() && firstEditText.text.isNullOrEmpty()) {
                        firstEditText.requestFocus()
                    }
                }
            }
            secondEditText.addTextChangedListener(secondTextWatcher)
        }
    }

    /**
     * True only when members is set and some member's externalId, converted with toLong, equals
     * the current user's id; a null member list, null user or null externalId gives false. It is
     * read on every bind and every tap, so it reflects the latest updateMembers and updateUser.
     */
    private fun canEdit(): Boolean {
        return members?.any { member ->
            val externalId = member.attributes?.externalId?.toLong()
            externalId != null && externalId == currentUser?.id
        } == true
    }

}
