/*
 * Shows tennis matches as list rows in a RecyclerView. Each UIMatch is bound into a
 * MatchTennisItemLayoutBinding row whose date, players, scores, serve marker and forecast count
 * depend on the match status, and tapping a row reports the match's ids through the constructor
 * callback. Callers pass a list plus a callback to submitList; the callback is stored and then run
 * from onCurrentListChanged each time the base adapter reports a new current list. The rounded
 * background for the final row is loaded when the adapter is attached to a RecyclerView and reused
 * by every bind.
 */
package ru.syvevo.rbforecasts.ui.fragments.events

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.allmatches.UIMatch
import ru.syvevo.domain.model.allmatches.UIStatus
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.MatchTennisItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.correctDTZone
import ru.syvevo.rbforecasts.extensions.setScoreSetTennis
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.extensions.toDateFormat
import ru.syvevo.rbforecasts.extensions.toFriendlyDateStringNew
import ru.syvevo.rbforecasts.extensions.toStringOrEmpty

/**
 * The item lambda receives four nullable ids when a row is tapped; ItemViewHolder.onItemClick
 * decides which values fill each slot.
 */
class MatchesTennisAdapter(
    private val item: (
        fixtureId: Int?,
        oddsapiId: Int?,
        sportId: Int?,
        seasonId: Int?
    ) -> Unit,
) : BaseAdapter<ViewBinding, UIMatch, BaseViewHolder<UIMatch, ViewBinding>>() {

    /**
     * Rounded background drawn only behind the final row. It stays null until
     * onAttachedToRecyclerView loads it, so a row bound before attachment gets no background.
     */
    private var bgBottom: Drawable? = null
    /**
     * Set each time the adapter is attached, to the RecyclerView it is attached to.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Callback run after each list change. submitList overwrites it on every call, so passing null
     * turns it off until a later submitList passes a non-null callback.
     */
    private var mOnCurrentListChanged: (() -> Unit)? = {}


    /**
     * Stores the callback before handing the list to the base adapter, so the change notification
     * caused by this very list already runs the new callback rather than the previous one.
     */
    fun submitList(
        list: List<UIMatch>?, onCurrentListChanged: (() -> Unit)?
    ) {
        this.mOnCurrentListChanged = onCurrentListChanged
        super.submitList(list)
    }

    private fun setCurrentListChanged() {
        mOnCurrentListChanged?.invoke()
    }


    /**
     * Lets the base adapter handle the change first, then runs the stored callback, so the
     * callback fires only after the base has processed the new list.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<UIMatch>,
        currentList: MutableList<UIMatch>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        setCurrentListChanged()
    }

    /**
     * The drawable is resolved from the RecyclerView's context, so it follows that view's theme
     * and resources.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        bgBottom =  ContextCompat.getDrawable(recyclerView.context, R.drawable.bg_last_match)
    }

    /**
     * Every row uses the same tennis layout and viewType is ignored; attachToParent is false
     * because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIMatch, ViewBinding> {
        val binding = MatchTennisItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Relies on itemCount as reported by the base adapter.
     */
    fun isEmpty(): Boolean {
        return this.itemCount == 0
    }


    /**
     * Declared inner so it can reach the adapter's item callback, bgBottom and currentList.
     */
    private inner class ItemViewHolder(
        private val binding: MatchTennisItemLayoutBinding
    ) : BaseViewHolder<UIMatch, ViewBinding>(binding) {

        /**
         * Reports the tapped match; a missing oddsapiId is sent as -1 rather than null.
         */
        override fun onItemClick(item: UIMatch) {
            this@MatchesTennisAdapter.item.invoke(
                item.id,
                item.oddsapiId ?: -1,
                -1, // UNDEFINED!!
                item.sportId
            )
        }

        /**
         * Rows are recycled, so every status branch below sets every visibility and every name
         * text style again; leaving one out would keep the value from whatever match the row
         * showed before.
         */
        override fun bind(item: UIMatch, context: Context) {

            with(binding) {
                // The second-player logo and name appear only for pair games; a match with no
                // tennis data counts as singles and hides them.
                this@with.homePlayer2Logo.show(item.tennis?.isPairGame ?: false)
                this@with.homePlayer2NameTv.show(item.tennis?.isPairGame ?: false)
                this@with.awayPlayer2Logo.show(item.tennis?.isPairGame ?: false)
                this@with.awayPlayer2NameTv.show(item.tennis?.isPairGame ?: false)

                // The raw dateTime is parsed with a fixed pattern in which the trailing Z is a
                // quoted literal, then passed through correctDTZone before any formatting.
                val dateTime = item.dateTime.toDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                ).correctDTZone()

                val dateStr: String
                // Finished matches show the exited string instead of a date. matchTime is hidden
                // for them below, although timeStr is still computed.
                if (item.status == UIStatus.IS_OVER) {
                    dateStr = context.getString(R.string.exited)
                } else {
                    dateStr = dateTime.toFriendlyDateStringNew(
                        context,
                        true
                    )
                }

                val timeStr = dateTime.toFriendlyDateStringNew(
                    context,
                    false,
                    true
                )


                this@with.matchDay.text = dateStr
                this@with.matchTime.text = timeStr

                // A missing player falls back to an empty logo and an empty name, and setTeamInfo
                // is given the tennis placeholder resource.
                this@with.homePlayer1Logo.setTeamInfo(item.homePlayer1?.logo.orEmpty(), item.homePlayer1?.nameRu.orEmpty(), R.drawable.ic_tennis_matches_placeholder)
                this@with.homePlayer2Logo.setTeamInfo(item.homePlayer2?.logo.orEmpty(), item.homePlayer2?.nameRu.orEmpty(), R.drawable.ic_tennis_matches_placeholder)
                this@with.homePlayer1NameTv.text = item.homePlayer1?.nameRu.orEmpty()
                this@with.homePlayer2NameTv.text = item.homePlayer2?.nameRu.orEmpty()
                this@with.firstScoreCurrentGameTv.text = item.tennis?.homePlayer1?.scoreCurrentGame.orEmpty()
                // The set-or-tie-break view receives both the current set score and the tie-break
                // score, and setScoreSetTennis combines them into that one view.
                this@with.firstScoreLastSetOrTieBreakTv.setScoreSetTennis(item.tennis?.homePlayer1?.scoreCurrentSet.orEmpty(),item.tennis?.homePlayer1?.scoreCurrentTieBreak.orEmpty())
                // The overall score column uses homePlayer1's score only; homePlayer2's score is
                // never shown.
                this@with.firstScoreTv.text = item.homePlayer1?.score.toStringOrEmpty()

                this@with.awayPlayer1Logo.setTeamInfo(item.awayPlayer1?.logo.orEmpty(), item.awayPlayer1?.nameRu.orEmpty(), R.drawable.ic_tennis_matches_placeholder)
                this@with.awayPlayer2Logo.setTeamInfo(item.awayPlayer2?.logo.orEmpty(), item.awayPlayer2?.nameRu.orEmpty(), R.drawable.ic_tennis_matches_placeholder)
                this@with.awayPlayer1NameTv.text = item.awayPlayer1?.nameRu.orEmpty()
                this@with.awayPlayer2NameTv.text = item.awayPlayer2?.nameRu.orEmpty()
                this@with.secondScoreCurrentGameTv.text = item.tennis?.awayPlayer1?.scoreCurrentGame.orEmpty()
                this@with.secondScoreLastSetOrTieBreakTv.setScoreSetTennis(item.tennis?.awayPlayer1?.scoreCurrentSet.orEmpty(),item.tennis?.awayPlayer1?.scoreCurrentTieBreak.orEmpty())
                this@with.secondScoreTv.text = item.awayPlayer1?.score.toStringOrEmpty()

                this@with.liveTxt.text = item.tennis?.liveText.orEmpty()

                // Not-started and unrecognised statuses show the day, dot icon and time and hide
                // all scores. Finished matches show the day label and final scores only. Live and
                // interrupted matches hide the date and show game, set and total scores plus the
                // serve marker.
                when (item.status) {

                    UIStatus.NOT_STARTED -> {
                        homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        this@with.liveTxt.show(false)
                        this@with.interruptedTxt.show(false)
                        this@with.matchDay.show(true)
                        this@with.pointIcon.show(true)
                        this@with.matchTime.show(true)
                        this@with.firstServeImg.show(false)

                        this@with.firstScoreCurrentGameTv.show(false)
                        this@with.firstScoreLastSetOrTieBreakTv.show(false)
                        this@with.firstScoreTv.show(false)

                        this@with.secondServeImg.show(false)
                        this@with.secondScoreCurrentGameTv.show(false)
                        this@with.secondScoreLastSetOrTieBreakTv.show(false)
                        this@with.secondScoreTv.show(false)
                    }

                    UIStatus.IS_OVER -> {

                        // The winner style is applied only when isHomeWinner is true; loser and
                        // unknown both get the plain style. For example, isHomeWinner = true with
                        // isAwayLoser = true highlights both home names and leaves both away names
                        // plain.
                        if (item.tennis?.isHomeWinner == true) {
                            homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                        } else if (item.tennis?.isHomeLoser == true) {
                            homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        } else {
                            homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }
                        if (item.tennis?.isAwayWinner == true) {
                            awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                        } else if (item.tennis?.isAwayLoser == true) {
                            awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        } else {
                            awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }

                        // A finished match hides the dot icon and time, leaving matchDay to show
                        // the exited label beside the final scores.
                        this@with.liveTxt.show(false)
                        this@with.interruptedTxt.show(false)
                        this@with.matchDay.show(true)
                        this@with.pointIcon.show(false)
                        this@with.matchTime.show(false)
                        this@with.firstServeImg.show(false)

                        this@with.firstScoreCurrentGameTv.show(false)
                        this@with.firstScoreLastSetOrTieBreakTv.show(false)
                        this@with.firstScoreTv.show(true)

                        this@with.secondServeImg.show(false)
                        this@with.secondScoreCurrentGameTv.show(false)
                        this@with.secondScoreLastSetOrTieBreakTv.show(false)
                        this@with.secondScoreTv.show(true)
                    }

                    UIStatus.LIVE, UIStatus.INTERRUPTED -> {

                        // Same winner and loser styling as for finished matches, so a live match
                        // can already highlight a side when the flags are set.
                        if (item.tennis?.isHomeWinner == true) {
                            homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                        } else if (item.tennis?.isHomeLoser == true) {
                            homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        } else {
                            homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }
                        if (item.tennis?.isAwayWinner == true) {
                            awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                            awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText_Winner)
                        } else if (item.tennis?.isAwayLoser == true) {
                            awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        } else {
                            awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                            awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        }

                        // Live rows drop the date entirely and show all three score columns for
                        // both sides.
                        this@with.matchDay.show(false)
                        this@with.pointIcon.show(false)
                        this@with.matchTime.show(false)

                        this@with.firstScoreCurrentGameTv.show(true)
                        this@with.firstScoreLastSetOrTieBreakTv.show(true)
                        this@with.firstScoreTv.show(true)

                        this@with.secondScoreCurrentGameTv.show(true)
                        this@with.secondScoreLastSetOrTieBreakTv.show(true)
                        this@with.secondScoreTv.show(true)

                        // Exactly one of liveTxt and interruptedTxt ends up visible, chosen by
                        // which of the two statuses entered this branch.
                        if(item.status == UIStatus.INTERRUPTED){
                            this@with.liveTxt.show(false)
                            this@with.interruptedTxt.show(true)
                        }
                        if(item.status == UIStatus.LIVE){
                            this@with.liveTxt.show(true)
                            this@with.interruptedTxt.show(false)
                        }


                        // Serve marker: "home" shows the first side's serve icon and "away" the
                        // second side's; null or any other value hides both.
                        when (item.tennis?.currentGameServe) {
                            "home" -> {
                                this@with.firstServeImg.show(true)
                                this@with.secondServeImg.show(false)
                            }

                            "away" -> {
                                this@with.firstServeImg.show(false)
                                this@with.secondServeImg.show(true)
                            }

                            else -> {
                                this@with.firstServeImg.show(false)
                                this@with.secondServeImg.show(false)
                            }
                        }
                    }

                    else -> {
                        // Any other status is drawn exactly like NOT_STARTED.
                        homePlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        homePlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        awayPlayer1NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        awayPlayer2NameTv.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Match_TeamText)
                        this@with.liveTxt.show(false)
                        this@with.interruptedTxt.show(false)
                        this@with.matchDay.show(true)
                        this@with.pointIcon.show(true)
                        this@with.matchTime.show(true)
                        this@with.firstServeImg.show(false)

                        this@with.firstScoreCurrentGameTv.show(false)
                        this@with.firstScoreLastSetOrTieBreakTv.show(false)
                        this@with.firstScoreTv.show(false)

                        this@with.secondServeImg.show(false)
                        this@with.secondScoreCurrentGameTv.show(false)
                        this@with.secondScoreLastSetOrTieBreakTv.show(false)
                        this@with.secondScoreTv.show(false)
                    }
                }

                // The forecast link is shown only when countPredictions is above zero. Null counts
                // as zero, and the count text is then empty.
                this@with.toForecastsContainer.show((item.countPredictions ?: 0) > 0)
                this@with.forecastsCount.text = item.countPredictions?.toString().orEmpty()


                // The last item gets the rounded bottom background and no separators
                if ((bindingAdapterPosition) == (currentList.size - 1)) {
                    // For example, with 5 matches only the row at position 4 gets bgBottom and
                    // loses its side and bottom separators.
                    itemView.background = bgBottom
                    this@with.left.show(false)
                    this@with.right.show(false)
                    this@with.divider.show(false)
                } else {
                    // Other rows clear the background and restore the separators, because a
                    // recycled row may have been the last one before.
                    itemView.background = null
                    this@with.left.show(true)
                    this@with.right.show(true)
                    this@with.divider.show(true)
                }

            }

        }
    }
}
