/*
 * Renders the rows of a contest's match list and turns each match's forecast into a colored status
 * label. ContestMatchesListAdapter holds four pieces of state set from outside: the user's
 * forecasts, the double-points match ids, the contest members and the current user. Each setter
 * replaces one of them and rebinds every row. ItemViewHolder.bind marks double-points matches,
 * finds the user's forecast for the match, and fills the title, logos, tournament and sport. It
 * then resets the status views and picks the status text and date from the match's contest status,
 * calling checkForecastStatus and checkStatus whenever a forecast exists.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import ru.syvevo.domain.model.contests.ContestMatchStatus
import ru.syvevo.domain.model.forecast.new_forecast.Data
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.databinding.ContestMatchItemBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import java.util.Locale
import ru.syvevo.domain.model.auth.UIUserSharedData
import ru.syvevo.domain.model.contests.Member
import ru.syvevo.domain.model.event.StatusesEvent
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.event.UIStatus
import ru.syvevo.domain.model.forecast.new_forecast.ForecastNewModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.utils.RBUtil

/**
 * Writes one forecast's result into bind.status. If profit is known and the bet is not a refund,
 * it shows the signed profit; otherwise it shows the label, color and trailing icon chosen by
 * checkStatus. Every branch sets text, color and drawables, so a recycled view keeps nothing from
 * its previous row. contestMatchStatus only changes the outcome for CALCULATED bets.
 */
fun checkForecastStatus(
    bind: ContestMatchItemBinding,
    fr: Data,
    context: Context,
    contestMatchStatus: ContestMatchStatus = ContestMatchStatus.DEFAULT
) {
    val status = checkStatus(fr.betStatus)
    val profit = fr.profit
    // A refund always shows the REFUND label even when a profit is present; any other status with
    // a profit shows only the amount.
    if (profit != null && status != ForecastStatus.REFUND)
        with(bind.status) {
            // A positive profit gets a leading plus, a negative one keeps its own minus sign, and
            // zero gets no sign at all.
            val str = profit.let {
                if (it > 0)
                    "+$it"
                else it.toString()

            }
            // The amount is followed by a fixed suffix character.
            this.text = StringBuilder(str)
                .append("\u20BD").toString()
            // The color test truncates to Int, so a zero profit takes the same color as a loss.
            this.setTextColor(if (profit.toInt() > 0) Color.parseColor("#FF15A863") else Color.parseColor("#FFD73A2E"))
            // Clears any icon a recycled row may still carry from a PENDING, REFUND or CALCULATED
            // label.
            this.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
    else
        when (status) {
            // Only the raw bet status "none" reaches PENDING; it shows a clock icon with space_4
            // padding between text and icon.
            ForecastStatus.PENDING -> with(bind.status) {
                this.text = ForecastStatus.PENDING.text
                this.setTextColor(Color.parseColor("#FFF29222"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_clock_yellow
                    ), null
                )
                this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4).toInt()
            }

            // WIN, like LOSE, FAILED and UNKNOWN below, shows only the status's own text and color
            // and clears every compound drawable.
            ForecastStatus.WIN -> with(bind.status) {
                this.text = ForecastStatus.WIN.text
                this.setTextColor(Color.parseColor("#FF15A863"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            ForecastStatus.LOSE -> with(bind.status) {
                this.text = ForecastStatus.LOSE.text
                this.setTextColor(Color.parseColor("#FFD73A2E"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            // REFUND is reached whether or not a profit exists, because the profit branch above
            // excludes it.
            ForecastStatus.REFUND -> with(bind.status) {
                this.text = ForecastStatus.REFUND.text
                this.setTextColor(Color.parseColor("#FF9196A1"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null, null, ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_return
                    ), null
                )
                this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4).toInt()
            }

            ForecastStatus.FAILED -> with(bind.status) {
                this.text = ForecastStatus.FAILED.text
                this.setTextColor(Color.parseColor("#FFD73A2E"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }

            // The raw statuses "passed", "pending" and "not_calculated" all land here. For STARTED
            // or FORECAST_MADE matches the bet shows as made, with a done icon. For DEFAULT and
            // every other status it shows the CALCULATED text with a clock icon.
            ForecastStatus.CALCULATED -> {
                if (contestMatchStatus == ContestMatchStatus.STARTED || contestMatchStatus == ContestMatchStatus.FORECAST_MADE) {
                    with(bind.status) {
                        this.text = context.getString(R.string.forecast_made)
                        this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.ic_done),
                            null
                        )
                        this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4)
                            .toInt()
                        this.setTextColor(ContextCompat.getColor(context, R.color.cyan_600))
                    }
                } else with(bind.status) {
                    this.text = ForecastStatus.CALCULATED.text
                    this.setTextColor(Color.parseColor("#FF9196A1"))
                    this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null, null, ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_clock_gray
                        ), null
                    )
                    this.compoundDrawablePadding = context.resources.getDimension(R.dimen.space_4).toInt()
                }
            }

            ForecastStatus.UNKNOWN -> with(bind.status) {
                this.text = ForecastStatus.UNKNOWN.text
                this.setTextColor(Color.parseColor("#FF9196A1"))
                this.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    null,
                    null
                )
            }
        }
}

/**
 * Maps the server's bet-status string to ForecastStatus. "passed", "pending" and "not_calculated"
 * collapse into CALCULATED, while "none" becomes PENDING, so "pending" does not produce PENDING.
 * Null, or any unlisted string including one in different letter case, becomes UNKNOWN.
 */
fun checkStatus(status: String?): ForecastStatus =
    when (status) {
        "failed" -> ForecastStatus.FAILED
        "passed" -> ForecastStatus.CALCULATED
        "refund" -> ForecastStatus.REFUND
        "pending" -> ForecastStatus.CALCULATED
        "not_calculated" -> ForecastStatus.CALCULATED
        "win" -> ForecastStatus.WIN
        "lose" -> ForecastStatus.LOSE
        "none" -> ForecastStatus.PENDING
        else -> ForecastStatus.UNKNOWN
    }

/**
 * Callback for a tap on a whole row; ItemViewHolder.onItemClick hands it the row's event.
 */
typealias tItemClick = (UIEventModel) -> Unit
/**
 * Callback for the status tap on MAKE_FORECAST rows; hasOdds is true only when the event's hasOdds
 * is exactly true.
 */
typealias tCreateBet = (event: UIEventModel, hasOdds: Boolean) -> Unit

/**
 * Adapter for a contest's match list. When isCelebs is set, users who are not contest members see
 * a fixed label instead of their forecast status. A tap on a MAKE_FORECAST status then calls
 * onNotAllowedToEdit instead of createBet.
 */
class ContestMatchesListAdapter(
    private val isCelebs: Boolean,
    private val onNotAllowedToEdit: () -> Unit,
    private val itemClick: tItemClick,
    private val createBet: tCreateBet,
) : BaseAdapter<ViewBinding, UIEventModel, BaseViewHolder<UIEventModel, ViewBinding>>() {

    /**
     * Only the first model's data list is searched for a row's forecast. While this is null, every
     * row without the restricted label falls back to its no-forecast text.
     */
    private var forecasts: List<ForecastNewModel>? = null
    /**
     * Ids of matches that earn double points; each is compared against both a row's id and its
     * dataEventId.
     */
    private var doublePointsIds: List<Int>? = null

    /**
     * Together with currentUser, decides canEdit; while either is null, canEdit returns false.
     */
    private var members: List<Member>? = null
    private var currentUser: UIUserSharedData? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<UIEventModel, ViewBinding> {
        return ItemViewHolder(ContestMatchItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * FORECAST_MADE rows report type 1 and all others, including a null status, report type 2, so
     * RecyclerView reuses holders only within each group. onCreateViewHolder builds the same
     * holder for both types.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).contestEventStatus == ContestMatchStatus.FORECAST_MADE) 1
        else 2
    }

    /**
     * Each update method replaces one piece of state and calls notifyDataSetChanged, so every
     * visible row rebinds with the new value. They can be called in any order.
     */
    fun updateMembers(members: List<Member>) {
        this.members = members
        notifyDataSetChanged()
    }

    fun updateUser(user: UIUserSharedData?) {
        this.currentUser = user
        notifyDataSetChanged()
    }

    fun updateForecasts(forecasts: List<ForecastNewModel>?) {
        this.forecasts = forecasts
        notifyDataSetChanged()
    }

    fun doublePointsIds(doublePointsIds: List<Int>) {
        this.doublePointsIds = doublePointsIds
        notifyDataSetChanged()
    }

    /**
     * Returns true only when some member's external id, converted to Long, equals the current
     * user's id. Null or empty members, members without an external id, or a null current user all
     * give false. In isCelebs mode the restricted label therefore shows until both members and
     * user are loaded. Runs on every bind and again on each status tap.
     */
    private fun canEdit(): Boolean {
        this.members?.let { members ->
            for (member in members) {
                val memberId = member.attributes?.externalId?.toLong()
                if (memberId != null && memberId == this.currentUser?.id)  return true
            }
        }
        return false
    }

    /**
     * Binds one match row. It is inner so that it reads the adapter's current forecasts,
     * doublePointsIds, members and callbacks at bind time.
     */
    private inner class ItemViewHolder(private val binding: ContestMatchItemBinding)
        : BaseViewHolder<UIEventModel, ViewBinding>(binding) {

        /**
         * The double-points copy is made first because the advantage info, the forecast lookup and
         * every later field read mItem rather than item.
         */
        override fun bind(item: UIEventModel, context: Context) {
            val mItem = checkAndUpdateAdvantageInfo(item)
            setAdvantagesInfo(binding, mItem, context)
            // Matches data.matchId against the row's id within the first forecast model only. The
            // result is null when forecasts are null or empty, or hold no entry for this match.
            val finalForecast = forecasts?.firstOrNull()?.data?.firstOrNull { it.matchId == mItem.id }
            // Home logo: the first participant's logo if non-empty, else teamHome.logo if
            // non-empty, else null.
            val img1 = mItem.participants.firstOrNull()?.logo.takeIf {
                !it.isNullOrEmpty()
            } ?: mItem.teamHome.logo.takeIf {
                !it.isNullOrEmpty()
            }
            
            // Получаем названия команд: сначала из participants, потом из teamHome/teamAway, потом из eventTitle
            var firstTeamName = mItem.participants.firstOrNull()?.name.takeIf {
                !it.isNullOrEmpty()
            } ?: mItem.teamHome.nameRu.takeIf {
                !it.isNullOrEmpty()
            } ?: mItem.teamHome.nameEn.takeIf {
                !it.isNullOrEmpty()
            } ?: ""
            
            // The away side reads the last participant, so an event with a single participant uses
            // that same entry for both sides.
            val img2 = mItem.participants.lastOrNull()?.logo.takeIf {
                !it.isNullOrEmpty()
            } ?: mItem.teamAway.logo.takeIf {
                !it.isNullOrEmpty()
            }
            
            // Example: no participants, teamAway.nameRu empty and nameEn "Beta" gives "Beta"; if
            // all three are empty the name stays "".
            var secondTeamName = mItem.participants.lastOrNull()?.name.takeIf {
                !it.isNullOrEmpty()
            } ?: mItem.teamAway.nameRu.takeIf {
                !it.isNullOrEmpty()
            } ?: mItem.teamAway.nameEn.takeIf {
                !it.isNullOrEmpty()
            } ?: ""
            
            // Если названия команд пустые, пытаемся извлечь из eventTitle
            // eventTitle обычно в формате "Команда1 — Команда2" или "Команда1 - Команда2"
            if (firstTeamName.isEmpty() || secondTeamName.isEmpty()) {
                // Separators are tried in this order and only the first one present is used. A
                // title containing both " — " and " - " splits on " — ". With "Alpha - Beta -
                // Gamma" the split yields three parts and only "Alpha" and "Beta" are taken.
                val titleParts = when {
                    mItem.eventTitle.contains(" — ") -> mItem.eventTitle.split(" — ")
                    mItem.eventTitle.contains(" - ") -> mItem.eventTitle.split(" - ")
                    mItem.eventTitle.contains(" – ") -> mItem.eventTitle.split(" – ")
                    mItem.eventTitle.contains(" vs ") -> mItem.eventTitle.split(" vs ")
                    else -> emptyList()
                }
                
                // A title without any known separator leaves the empty names as they were.
                if (titleParts.size >= 2) {
                    if (firstTeamName.isEmpty()) {
                        firstTeamName = titleParts[0].trim()
                    }
                    if (secondTeamName.isEmpty()) {
                        secondTeamName = titleParts[1].trim()
                    }
                }
            }
            
            // An empty title is built from the two names through from_to_date. The split above
            // needs a non-empty title, so here the names come only from participants or teams and
            // may still be empty strings.
            if (mItem.eventTitle.isEmpty()) {
                binding.titleTv.text = context.getString(R.string.from_to_date, firstTeamName, secondTeamName)
            } else {
                binding.titleTv.text = mItem.eventTitle
            }

            // With participants, the logo view gets the whole list. Otherwise it gets the resolved
            // names and logos, where names may be empty and logos null.
            if (mItem.participants.isNotEmpty()) {
                binding.teamsLogo.setTeamsLogos(mItem.participants)
            } else {
                binding.teamsLogo.setTeamsLogos(
                    firstTeamName,
                    img1,
                    secondTeamName,
                    img2
                )
            }

            binding.line.show(mItem.shouldShowUnderLine)
            // Rows without an underline get space_12 top and bottom padding; rows with one keep
            // whatever padding the root already has.
            if (!mItem.shouldShowUnderLine) {
                binding.root.setPadding(0, context.resources.getDimension(R.dimen.space_12).toInt(), 0, context.resources.getDimension(R.dimen.space_12).toInt())
            }

            // Tournament label: forecastsPage.apiName when non-empty. Otherwise, the name resource
            // of the Constants.interests entry whose id equals eventSportEeid. Otherwise, an empty
            // string. A name of zero or less counts as no resource.
            binding.tournamentTv.text = mItem.tournament?.forecastsPage?.apiName.takeIf {
                !it.isNullOrEmpty()
            } ?: run {
                Constants.interests.find { it.id == mItem.eventSportEeid }?.name?.takeIf {
                    it > 0
                }?.let {
                    context.getString(it)
                } ?: run {
                    ""
                }
            }
            binding.sportTypeImg.setSportTypeIcon(mItem.eventSportEeid, true)
            // Holders are recycled, so the status and date views are reset to neutral text, color,
            // no drawable and no click before each branch applies only what it changes.
            binding.status.show(true)
            binding.status.setOnClickListener(null)
            binding.status.isClickable = false
            binding.status.text = ""
            binding.status.setTextColor(Color.parseColor("#FF9196A1"))
            binding.status.setCompoundDrawables(null, null, null, null)
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_400))

            // Every branch first checks isCelebs && !canEdit() before choosing the status label,
            // and every branch sets tvDate. DEFAULT, MAKE_FORECAST, FORECAST_MADE and STARTED show
            // the constant name of StatusesEvent.FINISHED for an IS_OVER event.
            when (mItem.contestEventStatus) {
                // A null contest status is treated like DEFAULT. checkForecastStatus gets its
                // default status here, so a CALCULATED bet shows the CALCULATED text rather than
                // the made label.
                ContestMatchStatus.DEFAULT, null -> {
                    if (isCelebs && !canEdit()) {
                        binding.status.text = "Для экспертов РБ"
                        binding.status.setTextColor(Color.parseColor("#0077EE"))
                    } else if (finalForecast != null) {
                        checkForecastStatus(binding, finalForecast, context)
                    } else {
                        binding.status.text = "Вы не участвовали"
                    }
                    binding.tvDate.text = when (mItem.newStatus) {
                        UIStatus.IS_OVER -> {
                            StatusesEvent.FINISHED.name
                        }
                        else -> {
                            RBUtil.getStringDateLocale(context, mItem.eventDate)
                        }
                    }
                }
                ContestMatchStatus.MAKE_FORECAST -> {
                    // The listener checks canEdit when tapped, not when bound, so member or user
                    // updates that arrive later take effect. It passes the item given to bind, not
                    // the double-points copy, and hasOdds only when it is exactly true.
                    binding.status.setOnClickListener {
                        if (isCelebs && !canEdit()) {
                            onNotAllowedToEdit()
                        } else {
                            createBet(item, item.hasOdds == true)
                        }
                    }
                    binding.tvDate.text = when (mItem.newStatus) {
                        UIStatus.IS_OVER -> {
                            StatusesEvent.FINISHED.name
                        }
                        else -> {
                            RBUtil.getStringDateLocale(context, mItem.eventDate)
                        }
                    }
                    // The tap listener set above stays attached in all three cases, so a row
                    // already showing a forecast result still calls createBet or
                    // onNotAllowedToEdit.
                    if (isCelebs && !canEdit()) {
                        binding.status.text = "Для экспертов РБ"
                        binding.status.setTextColor(Color.parseColor("#0077EE"))
                    } else if (finalForecast != null) {
                        checkForecastStatus(binding, finalForecast, context)
                    } else {
                        // With no forecast yet, the label invites a forecast, with a trailing
                        // arrow icon and blue_500 text.
                        binding.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(context, R.drawable.arrow_right_blue),
                            null
                        )
                        binding.status.compoundDrawablePadding =
                            context.resources.getDimension(R.dimen.space_4).toInt()
                        binding.status.setTextColor(ContextCompat.getColor(context, R.color.blue_500))
                        binding.status.text = context.getString(R.string.give_forecast)
                    }
                }

                ContestMatchStatus.FORECAST_MADE -> {
                    if (isCelebs && !canEdit()) {
                        binding.status.text = "Для экспертов РБ"
                        binding.status.setTextColor(Color.parseColor("#0077EE"))
                    } else if (finalForecast != null) {
                        // Shows the made label directly when the bet maps to CALCULATED and the
                        // event has not started. Not started means newStatus is NOT_STARTED, or
                        // the forecast's eventStatus is "not-started", "not_started", null or
                        // empty. Example: betStatus "pending" with eventStatus "not_started" shows
                        // the made label, while betStatus "win" goes to checkForecastStatus.
                        if (((mItem.newStatus == UIStatus.NOT_STARTED) || finalForecast.eventStatus == "not-started" || finalForecast.eventStatus == "not_started" || finalForecast.eventStatus.isNullOrEmpty())
                            && checkStatus(finalForecast.betStatus) == ForecastStatus.CALCULATED) {
                            binding.status.text = context.getString(R.string.forecast_made)
                            binding.status.show(true)
                            binding.status.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                null,
                                null,
                                ContextCompat.getDrawable(context, R.drawable.ic_done),
                                null
                            )
                            binding.status.compoundDrawablePadding =
                                context.resources.getDimension(R.dimen.space_4).toInt()
                            binding.status.setTextColor(ContextCompat.getColor(context, R.color.cyan_600))
                        } else {
                            // Passing FORECAST_MADE makes a CALCULATED bet on an event that has
                            // already started show the same made label, unless a non-refund profit
                            // is present.
                            checkForecastStatus(binding, finalForecast, context, mItem.contestEventStatus ?: ContestMatchStatus.DEFAULT)
                        }
                    } else {
                        binding.status.text = "Вы не участвовали"
                    }
                    binding.tvDate.text = when (mItem.newStatus) {
                        UIStatus.IS_OVER -> {
                            StatusesEvent.FINISHED.name
                        }
                        else -> {
                            RBUtil.getStringDateLocale(context, mItem.eventDate)
                        }
                    }
                }

                // FINISHED rows always show the exited string in the date slot, whatever newStatus
                // is.
                ContestMatchStatus.FINISHED -> {
                    if (isCelebs && !canEdit()) {
                        binding.status.text = "Для экспертов РБ"
                        binding.status.setTextColor(Color.parseColor("#0077EE"))
                    } else if (finalForecast != null) {
                        checkForecastStatus(binding, finalForecast, context)
                    } else {
                        binding.status.text = "Вы не участвовали"
                    }
                    binding.tvDate.text = context.getString(R.string.exited)
                    binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_400))
                }

                // Passing STARTED makes a CALCULATED bet read as made. tvDate shows the started
                // string unless the event is IS_OVER, and is always colored violet_700.
                ContestMatchStatus.STARTED -> {
                    if (isCelebs && !canEdit()) {
                    binding.status.text = "Для экспертов РБ"
                    binding.status.setTextColor(Color.parseColor("#0077EE"))
                    } else if (finalForecast != null) {
                    checkForecastStatus(binding, finalForecast, context, ContestMatchStatus.STARTED)
                    } else {
                    binding.status.text = "Вы не участвовали"
                    }
                    binding.tvDate.text = when (mItem.newStatus) {
                        UIStatus.IS_OVER -> {
                            StatusesEvent.FINISHED.name
                        }
                        else -> {
                            context.getString(R.string.started)
                        }
                    }
                    binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.violet_700))
                }

                // Canceled matches show no forecast. For normal users the status view is hidden;
                // the reset at the top of bind shows it again for the next row bound to this
                // holder.
                ContestMatchStatus.CANCELED -> {
                    if (isCelebs && !canEdit()) {
                        binding.status.text = "Для экспертов РБ"
                        binding.status.setTextColor(Color.parseColor("#0077EE"))
                    } else {
                        binding.status.show(false)
                    }
                    binding.tvDate.text = context.getString(R.string.canceled)
                    binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.yellow_700))
                }
            }
        }

        /**
         * Returns the item with isDoublePoints set when its dataEventId or id appears in
         * doublePointsIds. An item that is already flagged, or not listed, is returned as is.
         * Example: with ids [7], an item whose id is 7 and whose isDoublePoints is null becomes a
         * copy with true.
         */
        private fun checkAndUpdateAdvantageInfo(item: UIEventModel): UIEventModel {
            this@ContestMatchesListAdapter.doublePointsIds?.let { doublePointsIds ->
                for (i in doublePointsIds) {
                    if (i.toLong() == item.dataEventId || i == item.id) {
                        return if (item.isDoublePoints == true) { // если уже задано как нужно, не копируем
                            item
                        } else {
                            // copy returns a new object, so the adapter's own list entry stays
                            // unflagged and only this bind sees the flag.
                            item.copy(isDoublePoints = true)
                        }
                    }
                }
            }
            return item
        }

        override fun onItemClick(item: UIEventModel) {
            itemClick(item)
        }

        /**
         * Rebuilds the advantage area from scratch on each bind. Removing the old icons first
         * stops a recycled row from stacking icons.
         */
        private fun setAdvantagesInfo(binding: ContestMatchItemBinding, item: UIEventModel, context: Context) {
            binding.llAdvantages.removeAllViews()
            
            // Проверяем все возможные способы доступа к флагу "двойной балл за матч"
            val isDoublePoint = item.isDoublePoints == true 
                || doublePointsIds?.contains(item.id) == true
                || doublePointsIds?.any { it.toLong() == item.dataEventId } == true
            
            val isScoringBestResultMatch = item.isScoringBestResultsBet == true
            
            // With neither flag, the layout is hidden. Otherwise the text holds one fixed phrase,
            // or both joined by a fixed conjunction with the double-points phrase first.
            if (!isDoublePoint && !isScoringBestResultMatch) {
                binding.advantageLayout.visibility = View.GONE
            } else {
                binding.advantageLayout.visibility = View.VISIBLE
                val advantageStrings: MutableList<String> = mutableListOf()
                if (isDoublePoint) {
                    advantageStrings.add("двойной балл за матч")
                }
                if (isScoringBestResultMatch) {
                    advantageStrings.add("лучший прогноз")
                }
                
                var advantageStr = ""
                if (advantageStrings.size == 1) {
                    advantageStr = advantageStrings[0]
                } else if (advantageStrings.size == 2) {
                    advantageStr = advantageStrings[0] + " и " + advantageStrings[1]
                }
                if (advantageStr.isNotEmpty())
                    // Uppercases only the first character, using Locale.ROOT so the result does
                    // not depend on the device locale.
                    advantageStr = advantageStr.substring(0, 1).uppercase(Locale.ROOT) + advantageStr.substring(1)
                binding.txtAdvantage.text = advantageStr
                
                // LinearLayout.LayoutParams takes raw pixels, so the icons are 48 pixels square on
                // every screen density.
                val smSize = 48
                // Icons are added in the same order as the phrases: double points first, then best
                // result.
                if (isDoublePoint) {
                    val img = ImageView(context)
                    img.setImageResource(R.drawable.ic_x2)
                    binding.llAdvantages.addView(img, LinearLayout.LayoutParams(smSize, smSize))
                }
                if (isScoringBestResultMatch) {
                    val img = ImageView(context)
                    img.setImageResource(R.drawable.ic_best_results)
                    binding.llAdvantages.addView(img, LinearLayout.LayoutParams(smSize, smSize))
                }
            }
        }
    }
}
