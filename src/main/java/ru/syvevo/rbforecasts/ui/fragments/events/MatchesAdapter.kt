/*
 * Shows a list of matches, with one row per match. Each row shows the teams, logos, scores, a date
 * or live label, and a forecast count, styled according to the match status. submitList stores a
 * callback that runs after each list change is committed. Attaching to a RecyclerView loads the
 * background used for the last row. A tap reports the match id, its odds id or -1, a fixed -1, and
 * a sport id to the constructor callback. When the match's sportId is 0, the sport id is taken
 * from its sport string instead.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.domain.model.allmatches.UIStatus
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.MatchItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.toDateFormat
import ru.syvevo.rbforecasts.extensions.toFriendlyDateStringNew


/**
 * Placeholder drawable for team logos, chosen by sport id: 1 and 2 each have their own image, and
 * any other id gives null.
 */
@get:DrawableRes
internal val UIMatch.placeholder: Int? get() = when (this.sportId) {
        1 -> R.drawable.ic_football_matches_placholder
        2 -> R.drawable.ic_hockey_matches_placeholder
        else -> null
    }



class MatchesAdapter(
    private val item: (id: Int?, oddsApiId: Int, dateMiliseconds: Int, sportId: Int) -> Unit,
) : BaseAdapter<ViewBinding, UIMatch, BaseViewHolder<UIMatch, ViewBinding>>() {

    /**
     * Set when the adapter is attached to a RecyclerView; it stays null until then.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Replaced by each submitList call and run after the new list is committed.
     */
    private var mOnCurrentListChanged : (()->Unit)? = {}

    /**
     * The callback is stored before submitting, so it fires for this list rather than for the
     * previous one.
     */
    fun submitList(list: List<UIMatch>, onCurrentListChanged : ()->Unit) {
        mOnCurrentListChanged = onCurrentListChanged
        super.submitList(list)
    }

    private fun setCurrentListChanged(){
        mOnCurrentListChanged?.invoke()
    }

    override fun onCurrentListChanged(previousList: MutableList<UIMatch>, currentList: MutableList<UIMatch>) {
        super.onCurrentListChanged(previousList, currentList)
        setCurrentListChanged()
    }

    /**
     * Loaded on attach. Rows bound before any attach would get a null background.
     */
    private var bgBottom: Drawable? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        this.recyclerView = recyclerView
        bgBottom = ContextCompat.getDrawable(recyclerView.context, R.drawable.bg_last_match)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIMatch, ViewBinding> {
        val binding = MatchItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Converts a sport name to the numeric ids used by placeholder: "football" gives 1, "hockey"
     * gives 2, and any other string, including a different case, gives 0.
     */
    fun getSportIdByString(sport: String): Int {
        return if (sport == "football")
            1
        else if(sport == "hockey")
            2
        else
            0
    }

    fun isEmpty(): Boolean {
        return this.itemCount == 0
    }

    private inner class ItemViewHolder(
        private val binding: MatchItemLayoutBinding
    ) : BaseViewHolder<UIMatch, ViewBinding>(binding) {

        /**
         * Every view's appearance, paint flags and visibility is set explicitly on each status
         * path. This matters because recycled rows keep whatever state the previous match left on
         * them.
         */
        override fun bind(item: UIMatch, context: Context) {
            binding.apply {
                val homeName = item.home.nameRu
                val awayName = item.away.nameRu
                // The ISO date string is parsed first. It goes through correctDTZone only when
                // Constants.isAmpSportId is true for the sport id; otherwise the parsed value is
                // used as it is.
                val dateStr = item.dateTime.toDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").let {
                    dt ->
                    if(Constants.isAmpSportId(item.sportId))
                        dt.correctDTZone()
                    else
                        dt
                }
                // A finished match shows a fixed label in place of the day. Time is still
                // computed, but the IS_OVER branch hides it.
                val date = if (item.status == UIStatus.IS_OVER)
                    context.getString(R.string.exited)
                else
                    dateStr.toFriendlyDateStringNew(
                        context = context,
                        isDayOnly = true
                    )
                val time = dateStr.toFriendlyDateStringNew(
                    context = context,
                    isTimeOnly = true
                )

                matchDay.text = date
                matchTime.text = time

                // Both logos get the same sport-based placeholder. It is null for sports other
                // than 1 and 2.
                firstTeamLogo.setTeamInfo(
                    logo = item.home.logo,
                    name = item.home.nameRu,
                    placeholder = item.placeholder
                )
                firstTeamNameTv.text = homeName
                firstScoreTv.text = item.home.score

                secondTeamLogo.setTeamInfo(
                    logo = item.away.logo,
                    name = item.away.nameRu,
                    placeholder = item.placeholder
                )
                secondTeamNameTv.text = awayName
                secondScoreTv.text = item.away.score

                // An empty minute gives the plain live label; otherwise the minute is filled into
                // the template. The INTERRUPTED branch below overwrites this text.
                liveTxt.text = if(item.minute.isEmpty())
                    context.getString(R.string.live)
                else
                    context.getString(R.string.live_template, item.minute)

                when (item.status) {
                    // Before kick-off, both teams use the base style without strikethrough. Day,
                    // dot and time are shown; scores and the live label are hidden.
                    UIStatus.NOT_STARTED -> {
                        firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        // Clearing a bit with and(inv()) keeps all other paint flags. For example,
                        // flags with strikethrough plus another bit keep only the other bit.
                        firstTeamNameTv.paintFlags = firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        secondTeamNameTv.paintFlags = secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        liveTxt.isVisible = false
                        matchDay.isVisible = true
                        pointIcon.isVisible = true
                        matchTime.isVisible = true
                        firstScoreTv.isVisible = false
                        secondScoreTv.isVisible = false
                    }

                    // During live or interrupted play, a leading team gets the winner style and
                    // its score gets the live winner style. Neither side is struck through, and
                    // only the live label and scores are visible.
                    UIStatus.LIVE, UIStatus.INTERRUPTED -> {
                        if (item.isHomeWinner) {
                            firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            firstTeamNameTv.paintFlags = firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner_Live)
                        } else if (item.isHomeLoser) {
                            firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            firstTeamNameTv.paintFlags = firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        } else {
                            firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            firstTeamNameTv.paintFlags = firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }
                        if (item.isAwayWinner) {
                            secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            secondTeamNameTv.paintFlags = secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner_Live)
                        } else if (item.isAwayLoser) {
                            secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            secondTeamNameTv.paintFlags = secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        } else {
                            secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            secondTeamNameTv.paintFlags = secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }
                        liveTxt.isVisible = true
                        matchDay.isVisible = false
                        pointIcon.isVisible = false
                        matchTime.isVisible = false
                        firstScoreTv.isVisible = true
                        secondScoreTv.isVisible = true

                        // This check comes after the live text was set, so the interrupted label
                        // replaces it.
                        if(item.status == UIStatus.INTERRUPTED){
                            liveTxt.text = context.getString(R.string.interrupted)
                        }
                    }

                    // In a finished match, the winner gets the winner style and the loser gets the
                    // loser style.
                    UIStatus.IS_OVER -> {
                        if (item.isHomeWinner) {
                            firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            firstTeamNameTv.paintFlags = firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                        } else if (item.isHomeLoser) {
                            firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Loser)
                            // Strikethrough is added with or() only when isPenalty is true, and
                            // cleared otherwise. The home side can be struck in both the loser and
                            // neutral cases.
                            firstTeamNameTv.paintFlags = if(item.isPenalty)
                                firstTeamNameTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            else
                                firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Loser)
                        } else {
                            firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            firstTeamNameTv.paintFlags = if(item.isPenalty)
                                firstTeamNameTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            else
                                firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }
                        // On the away side, strikethrough on penalty applies only in the loser
                        // case. The neutral case always clears it.
                        if (item.isAwayWinner) {
                            secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            secondTeamNameTv.paintFlags = secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                        } else if (item.isAwayLoser) {
                            secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Loser)
                            secondTeamNameTv.paintFlags = if(item.isPenalty)
                                secondTeamNameTv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            else
                                secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Loser)
                        } else {
                            secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            secondTeamNameTv.paintFlags = secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }
                        // A finished match shows the day label (which is the finished text) and
                        // both scores, and hides the time and the dot.
                        liveTxt.isVisible = false
                        matchDay.isVisible = true
                        pointIcon.isVisible = false
                        matchTime.isVisible = false
                        firstScoreTv.isVisible = true
                        secondScoreTv.isVisible = true
                    }

                    else -> {
                        // Any other status uses base styles with day, time and scores all visible.
                        firstTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        firstTeamNameTv.paintFlags = firstTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        firstScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        secondTeamNameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        secondTeamNameTv.paintFlags = secondTeamNameTv.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        secondScoreTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        liveTxt.isVisible = false
                        matchDay.isVisible = true
                        pointIcon.isVisible = true
                        matchTime.isVisible = true
                        firstScoreTv.isVisible = true
                        secondScoreTv.isVisible = true
                    }
                }

                // A null count counts as 0, so the forecasts block is hidden. The count text is
                // then empty.
                toForecastsContainer.isVisible = (item.countPredictions ?: 0) > 0
                forecastsCount.text = item.countPredictions?.toString() ?: ""

                // Only the final row gets the rounded bottom background and hides its side and
                // divider views. For example, in a list of 5 that is position 4. Other rows reset
                // these, because rows are recycled.
                if (bindingAdapterPosition == currentList.size - 1) {
                    itemView.background = bgBottom
                    left.isVisible = false
                    right.isVisible = false
                    divider.isVisible = false
                } else {
                    itemView.background = null
                    left.isVisible = true
                    right.isVisible = true
                    divider.isVisible = true
                }
            }
        }

        override fun onItemClick(item: UIMatch) {
            // A sportId of 0 falls back to the sport string. For example, sport "hockey" with id 0
            // reports 2.
            val sportId = if (item.sportId == 0) getSportIdByString(item.sport) else item.sportId

            // The odds id is reported as -1 when it is null, and the date argument is always -1.
            this@MatchesAdapter.item(item.id, item.oddsapiId ?: -1, -1, sportId)
        }
    }
}
