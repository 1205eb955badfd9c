/*
 * Binds a paged list of user forecasts to rows and passes a tapped forecast's id to the
 * constructor callback. Each bind sets the date from the earliest event of the first bet. It then
 * counts bets with type 0 to choose a layout. With no such bets the row takes the express layout:
 * a fixed icon, an event count and the final odds. With one such bet it shows the sport, event and
 * a status-coloured coefficient, and with several it replaces the coefficient with their count.
 * Recycled rows share views, so each holder restores its original constraints before the chosen
 * branch changes them.
 */
package ru.syvevo.rbforecasts.ui.fragments.forecaster.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import ru.syvevo.domain.model.forecast.UIBetStatusModel
import ru.syvevo.domain.model.forecast.UIForecastModel
import ru.syvevo.rbforecasts.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ForecastListItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatDecimal
import ru.syvevo.rbforecasts.extensions.setMargins
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.findSport
import ru.syvevo.rbforecasts.ui.fragments.addmaininfo.findSportForId
import ru.syvevo.rbforecasts.utils.RBUtil

class UserForecastsAdapter(
    private val item: (Long) -> Unit
) : BasePagingAdapter<ViewBinding, UIForecastModel,  BaseViewHolder<UIForecastModel, ViewBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIForecastModel, ViewBinding> {
        val binding =
            ForecastListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    inner class ItemViewHolder(private val binding: ForecastListItemLayoutBinding) :
        BaseViewHolder<UIForecastModel, ViewBinding>(binding) {

            /**
             * Captured once per holder, before any bind, from the constraints as inflated. bind
             * reapplies it so that the teams-to-count link added for a multi-bet row does not
             * carry over when the holder is reused for another item.
             */
            private val defaultTeamConstraints = ConstraintSet().apply { clone(binding.teamContainer) }

            override fun bind(item: UIForecastModel, context: Context) {
                binding.apply {
                    // Only the first bet's coupons are searched, sorted by eventDate. If there are
                    // no bets or no coupons the result is null and the date call receives 0L.
                    val firstEvent = item.bets.firstOrNull()?.coupons?.sortedBy { it.event.eventDate }?.firstOrNull()?.event

                    eventDate.text = RBUtil.getStringDateLocale(context, firstEvent?.eventDate ?: 0L)

                    // Example: bet types [0, 1, 0] give 2, which goes to setOrdinaryItem and shows
                    // "2" instead of the coefficient. Types [1, 1] give 0, which selects the
                    // express layout.
                    var ordinaryCount = 0
                    item.bets.forEach {
                        if(it.type == 0)ordinaryCount += 1
                    }

                    // The check reads `bet`, not `bets`. The resets come before branching so that
                    // both layouts start from the same visibility and constraints.
                    if(item.bet.isNotEmpty()){
                        defaultTeamConstraints.applyTo(teamContainer)
                        coefficient.show(true)
                        binding.ordinaryCount.show(false)
                        if (ordinaryCount == 0){
                            setExpressItem(item)
                        } else {
                            setOrdinaryItem(item, ordinaryCount)
                        }
                    }
                }
            }

        override fun onItemClick(item: UIForecastModel) {
            this@UserForecastsAdapter.item.invoke(
                item.id
            )
        }

        private fun setOrdinaryItem(item: UIForecastModel,  ordinaryCount: Int){
            binding.apply {
                val gameNetIdList = item.sportTypes.map { it.id.toInt() }

                // The lookup goes first by the sport type ids and then by eventSportEeid. If both
                // fail, sportLeague stays null, and the tint, icon and fallback title become null.
                var sportLeague = Constants.tabsSportTypes.findSport(gameNetIdList)
                if (sportLeague == null) {
                    sportLeague = Constants.tabsSportTypes.findSportForId(item.eventSportEeid)
                }

                val firstEvent = item.bets.firstOrNull()?.coupons?.sortedBy { it.event.eventDate }?.firstOrNull()?.event

                var tournamentTitle: String? = item.tournamentTitle
                // Only an empty title is replaced by the sport's name. A null title gives a null
                // length, which is not 0, so it stays null.
                if(tournamentTitle?.length == 0){
                    tournamentTitle = sportLeague?.let { root.context.getString(it.name) }
                }
                tournament.text = tournamentTitle

                sportTypeLogo.imageTintList = sportLeague?.let {
                    root.context.getColorStateList(
                        it.textColor
                    )
                }
                sportTypeLogo.setImageDrawable(sportLeague?.let {
                    ContextCompat.getDrawable(
                        root.context,
                        it.icon
                    )
                })

                val participants = firstEvent?.participants ?: listOf()

                // Without participants the logos are hidden and the teams text gets margins of 0,
                // space_4, space_8 and space_4 (start, top, end, bottom) in their place.
                if(participants.isNotEmpty()){
                    teamsLogo.setTeamsLogos(participants)
                    teamsLogo.show(true)
                } else {
                    teamsLogo.show(false)
                    teams.setMargins(0, root.context.resources.getDimension(R.dimen.space_4).toInt(), root.context.resources.getDimension(
                        R.dimen.space_8).toInt(), root.context.resources.getDimension(
                        R.dimen.space_4).toInt())
                }

                teams.text = firstEvent?.eventTitle

                // With several single bets, the count view takes the coefficient's place. The
                // teams text's end is tied to the count's start with a space_8 margin, so the
                // title does not run under the count.
                if(ordinaryCount > 1){
                    coefficient.show(false)
                    binding.ordinaryCount.text = ordinaryCount.toString()
                    binding.ordinaryCount.show(true)

                    teamsLogo.setMargins(0, root.context.resources.getDimension(R.dimen.space_4).toInt(), 0, root.context.resources.getDimension(
                        R.dimen.space_4).toInt())

                    val constraintSet = ConstraintSet()
                    constraintSet.clone(teamContainer)
                    constraintSet.connect(teams.id, ConstraintSet.END, binding.ordinaryCount.id, ConstraintSet.START, root.context.resources.getDimension(
                        R.dimen.space_8).toInt())
                    constraintSet.applyTo(teamContainer)
                }else{
                    // The when covers every status with no else branch, so each status maps to
                    // exactly one colour.
                    val color = when (item.betStatus) {
                        UIBetStatusModel.WINNER  -> R.color.green_500
                        UIBetStatusModel.LOSER -> R.color.red_600
                        UIBetStatusModel.RETURN -> R.color.yellow_600
                        UIBetStatusModel.DEFAULT -> R.color.gray_400
                    }

                    coefficient.setTextColor(root.context.getColor(
                        color
                    ))
                    coefficient.text = item.oddsUser.formatDecimal()
                }
            }
        }

        private fun setExpressItem(item: UIForecastModel){
            binding.apply {
                // The ordinary layout tints the sport icon, so the tint is cleared here before the
                // express icon is shown on a recycled row.
                sportTypeLogo.imageTintList = null
                sportTypeLogo.setImageDrawable(
                    ContextCompat.getDrawable(root.context,
                        R.drawable.ic_express_forecast))

                tournament.text = root.context.getString(R.string.express_with_n_events, item.eventsCount)
                teamsLogo.show(false)
                teams.setMargins(0, root.context.resources.getDimension(R.dimen.space_4).toInt(), root.context.resources.getDimension(
                    R.dimen.space_8).toInt(), root.context.resources.getDimension(
                    R.dimen.space_4).toInt())
                teams.text = root.context.getString(R.string.final_odds)
                // The text appearance is set before the status colour because a style can carry
                // its own text colour. Calling setTextColor afterwards makes the status colour
                // win.
                coefficient.setTextAppearance(R.style.Arch_UI_Widget_Text_TextAppearance_Title_H6_W700)

                val color = when (item.betStatus) {
                    UIBetStatusModel.WINNER  -> R.color.green_500
                    UIBetStatusModel.LOSER -> R.color.red_600
                    UIBetStatusModel.RETURN -> R.color.yellow_600
                    UIBetStatusModel.DEFAULT -> R.color.gray_400
                }
                coefficient.setTextColor(root.context.getColor(
                    color
                ))
                coefficient.text = item.oddsUser.formatDecimal()

            }
        }
    }

}
