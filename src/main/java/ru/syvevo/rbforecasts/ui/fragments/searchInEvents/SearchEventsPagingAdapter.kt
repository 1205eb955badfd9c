/*
 * Pages event search results into rows that show the title, team logos, localized date, a league
 * label and a sport icon. Each row is inflated from SearchEventItemBinding and filled in
 * ItemViewHolder.bind from one UIEventModel. The league label comes from a fallback chain ending
 * in a sport name looked up as a string resource. Row clicks pass through onItemClick to the
 * adapter's mutable itemClick lambda, which the host replaces.
 */
package ru.syvevo.rbforecasts.ui.fragments.searchInEvents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.utils.Constants
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BasePagingAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.SearchEventItemBinding
import ru.syvevo.rbforecasts.utils.RBUtil

class SearchEventsPagingAdapter :
    BasePagingAdapter<ViewBinding, UIEventModel, BaseViewHolder<UIEventModel, ViewBinding>>() {
    /**
     * The default empty lambda ignores clicks until the host assigns a handler.
     */
    var itemClick: (event: UIEventModel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UIEventModel, ViewBinding> {
        // Passing false for attachToParent leaves attaching the row to the RecyclerView.
        return ItemViewHolder(
            SearchEventItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * The view is made visible first because a recycled view may still be invisible from an
     * earlier id with no match.
     */
    fun setTypeSportIc(id: Int, sportIc: ImageView) {
        sportIc.visibility = View.VISIBLE
        when (id) {
            104093 -> {
                sportIc.setImageResource(R.drawable.type_football_ic)// FOOTBALL = 104093
            }
            104097 -> {
                sportIc.setImageResource(R.drawable.type_tennis_ic)//TENNIS = 104097
            }
            104094 -> {
                sportIc.setImageResource(R.drawable.type_hokey_ic)//HOCKEY = 104094
            }
            104100 -> {
                sportIc.setImageResource(R.drawable.type_cybersport_ic)//CYBERSPORT = 104100
            }
            104104 -> {
                sportIc.setImageResource(R.drawable.type_biathlon_ic)//BIATHLON = 104104
            }
            104099 -> {
                sportIc.setImageResource(R.drawable.type_bascketball_ic)//BASKETBALL = 104099
            }
            104105 -> {
                sportIc.setImageResource(R.drawable.type_formula_ic)//FORMULA = 104105
            }
            104106 -> {
                sportIc.setImageResource(R.drawable.type_skating_ic)//SPEED_SKATING = 104106
            }
            104098 -> {
                sportIc.setImageResource(R.drawable.type_mma_ic)//MMA = 104098
            }
            105940 -> {
                sportIc.setImageResource(R.drawable.type_volleyball_ic)//VOLLEYBALL = 105940
            }
            else -> {
                // INVISIBLE rather than GONE keeps the icon's space, so unmatched rows keep the
                // same layout.
                sportIc.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Declared inner so it can read the adapter's itemClick.
     */
    private inner class ItemViewHolder(private val binding: SearchEventItemBinding) :
        BaseViewHolder<UIEventModel, ViewBinding>(binding) {
        override fun bind(item: UIEventModel, context: Context) {
            binding.titleTv.text = item.eventTitle
            binding.teamsLogo.setTeamsLogos(item.participants)
            binding.tvDate.text = RBUtil.getStringDateLocale(context, item.eventDate)
            var nameLeague = ""
            // The first non-empty value wins among forecastsPage.apiName, tournamentTitle and
            // nameTournament. For example, a null apiName with tournamentTitle "Cup" gives "Cup".
            when {
                item.tournament?.forecastsPage?.apiName.isNullOrEmpty().not() -> {
                    nameLeague = item.tournament?.forecastsPage?.apiName ?: ""
                }
                item.tournament?.tournamentTitle.isNullOrEmpty().not() -> {
                    nameLeague = item.tournament?.tournamentTitle ?: ""
                }
                item.nameTournament.isNullOrEmpty().not() -> {
                    nameLeague = item.nameTournament ?: ""
                }
                else -> {
                    var interestId: Int? = Constants.getAmpSportId(item.eventSportEeid)

                    // A result of -1 means no mapping, so the next line falls back to the raw
                    // eventSportEeid.
                    if (interestId == -1) interestId = null

                    val id = interestId ?: item.eventSportEeid

                    // find returns the first interest whose id equals either the mapped id or the
                    // raw sport id, or null if none does.
                    val interest =
                        ru.syvevo.rbforecasts.Constants.interests.find {
                            it.id == id || it.id == item.eventSportEeid
                        }

                    // The interest's name is treated as a string resource id. Plain let, not
                    // ?.let, sends a null into the block, where it becomes -1 and yields an empty
                    // label, as does any id not above 0.
                    nameLeague =
                        interest?.name.let {
                            if ((it ?: -1) > 0) context.getString(
                                it!!
                            ) else ""
                        }
                }
            }

            // Set on every bind so a recycled row never keeps an old label.
            binding.tournamentTv.text = nameLeague

            // The icon uses the raw eventSportEeid, not the mapped interest id.
            binding.sportTypeImg.setSportTypeIcon(item.eventSportEeid)

        }

        override fun onItemClick(item: UIEventModel) {
            // Reads itemClick at click time, so a handler assigned after binding still applies.
            itemClick.invoke(item)
        }

    }
}
