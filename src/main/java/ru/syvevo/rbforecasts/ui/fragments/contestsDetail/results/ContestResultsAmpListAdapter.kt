/*
 * Shows a contest's ranked participants as a list. Each row shows rank, name, avatar, a points or
 * profit figure coloured by its sign, a capper or expert badge and a strip of advantage icons. A
 * row whose id is -1 becomes a show-more entry. In ItemViewHolder.bind, setAdvantages builds the
 * ordered advantage list, and setAdvantagesLayout turns it into at most three visible slots
 * through setImage and into the full click list through getImages. Clicks leave the adapter only
 * through the three constructor callbacks.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.results

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat.getColor
import androidx.viewbinding.ViewBinding

import coil.Coil
import coil.request.ImageRequest

import ru.syvevo.domain.model.contests.ContestMechanicalType
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.adapter.BaseAdapter
import ru.syvevo.rbforecasts.appbase.adapter.BaseViewHolder
import ru.syvevo.rbforecasts.databinding.ContestResultItemBinding
import ru.syvevo.rbforecasts.databinding.ShowMoreItemLayoutBinding
import ru.syvevo.rbforecasts.extensions.formatWithSpaceSeparator
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.contestsDetail.matches.Advantages

/**
 * showMore receives the show-more row's item. onItemClicked receives the id and the same trimmed
 * full name the row displays. onAdvantageClicked receives the resources of every advantage in a
 * row, including those hidden behind the "+N" counter.
 */
class ContestResultsAmpListAdapter(
    private val showMore: (item: UiUserCompetitions) -> Unit,
    private val onItemClicked: (id: Int, fullName: String) -> Unit,
    private val onAdvantageClicked: (list: List<FlexibleResource>?) -> Unit,
) : BaseAdapter<ViewBinding, UiUserCompetitions, BaseViewHolder<UiUserCompetitions, ViewBinding>>() {


    /**
     * Result row. Its bind chooses which figure and which advantage container to use from
     * contestType, so the same layout serves score-based and profit-based contests.
     */
    private inner class ItemViewHolder(
        private val binding: ContestResultItemBinding
    ) : BaseViewHolder<UiUserCompetitions, ViewBinding>(binding) {

        /**
         * Three score mechanics show signed points and bets and use llAdvantages2. W1_X_W2 shows
         * unsigned points and bets, also with llAdvantages2. Any other contestType id shows profit
         * in profitTv and uses llAdvantages1.
         */
        override fun bind(item: UiUserCompetitions, context: Context) {
            binding.apply {
                root.run {
                    rankTv.text = item.position.toString()
                    // Trimming removes the joining space when one name part is empty: first name
                    // "Ann" with an empty last name gives "Ann".
                    forecasterNameTv.text = "${item.firstName} ${item.lastName}".trim()

                    // Only the true case shows the marker and sets the highlight colour; this
                    // method changes neither for other users.
                    if (item.isCurrentUser) {
                        currentUser.show(true)
                        setBackgroundColor(getColor(context, R.color.blue_90))
                    }

                    forecasterImg.setData(item.thumbnailUri.orEmpty(), item.initials.orEmpty())

                    // Computed once per bind and handed to whichever advantage container the
                    // contest-type branch picks.
                    val advantages = setAdvantages(item)

                    when (item.contestType) {
                        ContestMechanicalType.EXACT_SCORE.id,
                        ContestMechanicalType.WHO_SCORE.id,
                        ContestMechanicalType.STATISTICS_FORECASTS.id -> {
                            // The text colour is set as a side effect inside the if expression
                            // before it yields the string. Null and 0 give "0" in green, 5 gives
                            // "+5" in green, and -3 gives "-3" in red.
                            binding.points.text =
                                if (item.sumPoints == null) {
                                    binding.points.setTextColor(
                                        getColor(context, R.color.green_500)
                                    )
                                    "0"
                                } else if (item.sumPoints.orDefault() == 0) {
                                    binding.points.setTextColor(getColor(context, R.color.green_500))
                                    "0"
                                } else {
                                    if (item.sumPoints.orDefault() > 0) {
                                        binding.points.setTextColor(
                                            getColor(context, R.color.green_500)
                                        )
                                        "+${item.sumPoints}"
                                    } else {
                                        binding.points.setTextColor(
                                            getColor(context, R.color.red_700)
                                        )
                                        "${item.sumPoints}"
                                    }
                                }

                            binding.points.show(true)
                            binding.forecasts.show(true)
                            // A null bet count falls back through orDefault.
                            binding.forecasts.text = item.sumBets.orDefault().toString()
                            setPointsAdvantages(binding, advantages, context, uiUserCompetitions = item)
                        }
                        ContestMechanicalType.W1_X_W2.id -> {
                            binding.points.show(true)
                            binding.forecasts.show(true)

                            // This branch adds no sign prefix and sets no colour, so these rows
                            // keep the layout's own text colour.
                            binding.points.text = "${item.sumPoints.orDefault()}"
                            binding.forecasts.text = "${item.sumBets.orDefault()}"
                            setPointsAdvantages(binding, advantages, context, uiUserCompetitions = item)
                        }
                        else -> {
                            // Profit is formatted with space separators; only a positive value
                            // gets a "+" prefix. Positive and zero are green and negative is red,
                            // so 1500 shows as "+" followed by the formatted 1500 in green.
                            binding.profitTv.show(true)
                            val profit = item.sumPoints.orDefault().toDouble()
                            var text = profit.formatWithSpaceSeparator()
                            if (profit > 0.0) {
                                binding.profitTv.setTextColor(getColor(context, R.color.green_500))
                                text = "+$text"
                            } else if (profit == 0.0) {
                                binding.profitTv.setTextColor(getColor(context, R.color.green_500))
                            } else {
                                binding.profitTv.setTextColor(getColor(context, R.color.red_700))
                            }
                            binding.profitTv.text = text
                            setProfitAdvantages(binding, advantages, context, uiUserCompetitions = item)
                        }
                    }

                    // The comparison with true means a null flag also gets the expert badge.
                    forecasterLabel.setImageResource(
                        if (item.isHandicapper == true) R.drawable.ic_capper else R.drawable.ic_expert
                    )
                }
            }
        }

        /**
         * Passes the same trimmed name that the row displays.
         */
        override fun onItemClick(item: UiUserCompetitions) {
            onItemClicked(item.id, "${item.firstName} ${item.lastName}".trim())
        }

        /**
         * Builds the resource list for the click callback. Drawable resources for standard kinds
         * come first, in the order of advantages. Then each FLEXIBLE entry adds a StringResource
         * of icon URL and card title, taken from the completed haveAdvantages entry at the same
         * position.
         */
        private fun getImages(
            advantages: List<Advantages>,
            resourceList: MutableList<FlexibleResource>,
            uiUserCompetitions: UiUserCompetitions
        ) {
            // This uses the same completed filter as setAdvantages, so the n-th FLEXIBLE entry
            // pairs with the n-th completed user advantage.
            val userAdvantages = uiUserCompetitions.haveAdvantages?.filter { it.completed == true }
            val flexibleAdvantages = advantages.filter { it == Advantages.FLEXIBLE }
            val standardAdvantages = advantages.filter { it != Advantages.FLEXIBLE }

            // Kinds with no branch here add nothing to the click list.
            standardAdvantages.forEach { advantage ->
                val res = when (advantage) {
                    Advantages.ENABLE_REF_BONUS -> FlexibleResource.IntResource(R.drawable.ic_ref_bonus_friends)
                    Advantages.DOUBLE_POINTS -> FlexibleResource.IntResource(R.drawable.ic_x2)
                    Advantages.REGULAR_REWARDS -> FlexibleResource.IntResource(R.drawable.ic_one_correct)
                    Advantages.ONE_CORRECT -> FlexibleResource.IntResource(R.drawable.ic_target)
                    Advantages.ALL_DRAWS_PREDICTIONS -> FlexibleResource.IntResource(R.drawable.ic_all_draws)
                    Advantages.TG_SUBSCRIPTIONS -> FlexibleResource.IntResource(R.drawable.ic_tg_subs)
                    Advantages.SCORING_BEST_RESULTS -> FlexibleResource.IntResource(R.drawable.ic_best_results)
                    Advantages.WEEK_BREAKTHROUGH -> FlexibleResource.IntResource(R.drawable.ic_plus_5)
                    else -> null
                }
                res?.let { resourceList.add(it) }
            }

            // getOrNull skips FLEXIBLE entries that have no matching completed entry: two FLEXIBLE
            // entries and one completed advantage add one string resource.
            if (!userAdvantages.isNullOrEmpty()) {
                flexibleAdvantages.forEachIndexed { index, item ->
                    val flexibleIcon = userAdvantages.getOrNull(index)
                    flexibleIcon?.let {
                        resourceList.add(
                            FlexibleResource.StringResource(
                                it.iconUrl.orEmpty(), it.cardTitle.orEmpty()
                            )
                        )
                    }
                }
            }
        }
        /**
         * Fills one advantage container. It shows up to three icons, or two icons plus a counter,
         * and wires a click that reports every advantage.
         */
        private fun setAdvantagesLayout(
            container: LinearLayout,
            advantages: List<Advantages>,
            context: Context,
            uiUserCompetitions: UiUserCompetitions
        ) {
            // An empty list hides the container and returns before any icons, counter or click
            // listener are built.
            if (advantages.isEmpty()) {
                container.visibility = View.GONE
                return
            }
            // The click list covers all advantages, not just the ones that fit on screen.
            val list = mutableListOf<FlexibleResource>().also {
                getImages(
                    advantages,
                    it,
                    uiUserCompetitions
                )
            }

            container.visibility = View.VISIBLE
            // Row views are reused on rebind, so old icons are removed first; otherwise they would
            // pile up across binds.
            container.removeAllViews()

            // The LayoutParams constructor takes raw pixels, so each slot is 52×52 px and not
            // density-scaled.
            val params = LinearLayout.LayoutParams(52, 52)

            // FLEXIBLE entries come last, so their position among the completed advantages is offset by the first one
            val firstFlexibleIndex = advantages.indexOf(Advantages.FLEXIBLE)

            // Three or fewer advantages each get their own icon. With more, only the first two are
            // drawn and a counter stands for the rest: five advantages give two icons and "+3".
            if (advantages.size <= 3) {
                advantages.forEachIndexed { index, advantage ->
                    val imageView = ImageView(context)
                    // For FLEXIBLE entries this offset is the position among completed user
                    // advantages; setImage ignores it for other kinds. With [TG_SUBSCRIPTIONS,
                    // FLEXIBLE, FLEXIBLE], firstFlexibleIndex is 1, so the entry at index 2 passes
                    // 1.
                    setImage(advantage, imageView, uiUserCompetitions, index - firstFlexibleIndex)
                    container.addView(imageView, params)
                }
            } else {
                // FLEXIBLE entries follow all standard ones, so they appear among these two only
                // when a row has fewer than two standard advantages.
                advantages.take(2).forEachIndexed { index, advantage ->
                    val imageView = ImageView(context)
                    setImage(advantage, imageView, uiUserCompetitions, index - firstFlexibleIndex)
                    container.addView(imageView, params)
                }

                // The counter slot stacks a background image and centred text in a FrameLayout
                // sized like the icon slots.
                val frameLayout = FrameLayout(context).apply {
                    layoutParams = FrameLayout.LayoutParams(52, 52)
                }

                val backgroundParams =
                    FrameLayout.LayoutParams(52, 52).apply {
                        gravity = android.view.Gravity.CENTER
                    }

                val background = ImageView(context).apply {
                    setImageResource(R.drawable.bg_banner_match_team_logo)
                }

                // Counts only the entries not drawn as icons.
                val count = advantages.size - 2
                val textOverlay = TextView(context).apply {
                    text = "+$count"
                    gravity = android.view.Gravity.CENTER
                    textSize = 10f
                }

                val textParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = android.view.Gravity.CENTER
                }

                frameLayout.addView(background, backgroundParams)
                frameLayout.addView(textOverlay, textParams)

                container.addView(frameLayout, params)
            }

            // The whole container is one click target and always sends the full list built above.
            container.setOnClickListener { onAdvantageClicked(list) }
        }

        /**
         * Target for the two points-based branches of bind.
         */
        private fun setPointsAdvantages(
            binding: ContestResultItemBinding,
            advantages: List<Advantages>,
            context: Context,
            uiUserCompetitions: UiUserCompetitions
        ) {
            setAdvantagesLayout(binding.llAdvantages2, advantages, context, uiUserCompetitions)
        }

        /**
         * Target for the profit branch of bind.
         */
        private fun setProfitAdvantages(
            binding: ContestResultItemBinding,
            advantages: List<Advantages>,
            context: Context,
            uiUserCompetitions: UiUserCompetitions
        ) {
            setAdvantagesLayout(binding.llAdvantages1, advantages, context, uiUserCompetitions)
        }

        /**
         * Standard kinds get a fixed drawable. FLEXIBLE loads the indexed completed entry's
         * iconUrl through Coil and falls back to ic_rub if loading fails. When no entry matches
         * the index, the view gets no image.
         */
        private fun setImage(
            item: Advantages,
            it: ImageView,
            uiUserCompetitions: UiUserCompetitions,
            index: Int,
        ) {
            val userAdvantages = uiUserCompetitions.haveAdvantages?.filter { it.completed == true }
            when (item) {
                Advantages.ENABLE_REF_BONUS -> it.setImageResource(R.drawable.ic_ref_bonus_friends)
                Advantages.DOUBLE_POINTS -> it.setImageResource(R.drawable.ic_x2)
                Advantages.REGULAR_REWARDS ->
                    it.setImageResource(R.drawable.ic_one_correct)
                Advantages.ONE_CORRECT -> it.setImageResource(R.drawable.ic_target)
                Advantages.ALL_DRAWS_PREDICTIONS ->
                    it.setImageResource(R.drawable.ic_all_draws)
                Advantages.TG_SUBSCRIPTIONS ->
                    it.setImageResource(R.drawable.ic_tg_subs)
                Advantages.SCORING_BEST_RESULTS ->
                    it.setImageResource(R.drawable.ic_best_results)
                Advantages.WEEK_BREAKTHROUGH -> it.setImageResource(R.drawable.ic_plus_5)

                Advantages.FLEXIBLE -> {
                    if (!userAdvantages.isNullOrEmpty()) {
                        userAdvantages.getOrNull(index) ?.let { flexibleIcon ->
                            val imageLoader = Coil.imageLoader(it.context)
                            val request = ImageRequest.Builder(it.context)
                                .data(flexibleIcon.iconUrl)
                                .apply {
                                    target(it)
                                    error(R.drawable.ic_rub)
                                }
                                .build()
                            // enqueue returns at once; the image is set on the view later, when
                            // the request finishes.
                            imageLoader.enqueue(request)
                        }
                    }
                }
            }
        }


        /**
         * Adds standard kinds in a fixed order, one per true flag. It then appends one FLEXIBLE
         * per completed user advantage, so every FLEXIBLE entry comes last, which the index offset
         * in setAdvantagesLayout relies on.
         */
        private fun setAdvantages(item: UiUserCompetitions): List<Advantages> {
            val advantagesList = mutableListOf<Advantages>()
            val userAdvantages = item.haveAdvantages

            if (item.haveTgSubscription) {
                advantagesList.add(Advantages.TG_SUBSCRIPTIONS)
            }

            if (item.haveDoublePoints) {
                advantagesList.add(Advantages.DOUBLE_POINTS)
            }

            if (item.haveRefBonus) {
                advantagesList.add(Advantages.ENABLE_REF_BONUS)
            }

            if (item.haveRegularRewards) {
                advantagesList.add(Advantages.REGULAR_REWARDS)
            }

            if (item.haveWeekBreakThrough) {
                advantagesList.add(Advantages.WEEK_BREAKTHROUGH)
            }

            if (item.haveAllDrawsPredicted) {
                advantagesList.add(Advantages.ALL_DRAWS_PREDICTIONS)
            }

            if (item.haveOneCorrectPrediction) {
                advantagesList.add(Advantages.ONE_CORRECT)
            }

            // Only entries whose completed flag equals true count; null or false entries add
            // nothing.
            if (!userAdvantages.isNullOrEmpty()) {
                userAdvantages.forEach {
                    if (it.completed == true) {
                        advantagesList.add(Advantages.FLEXIBLE)
                    }
                }
            }

            return advantagesList
        }
    }

    /**
     * Show-more row. It has nothing to bind and only forwards its click to showMore.
     */
    private inner class ShowMoreViewHolder(binding: ShowMoreItemLayoutBinding) :
        BaseViewHolder<UiUserCompetitions, ViewBinding>(binding) {


        override fun bind(item: UiUserCompetitions, context: Context) = Unit

        override fun onItemClick(item: UiUserCompetitions) {
            showMore(item)
        }
    }

    /**
     * A view type of -1 inflates the show-more layout. Every other value inflates a result row.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UiUserCompetitions, ViewBinding> {
        return if (viewType == -1) {
            ShowMoreViewHolder(
                binding = ShowMoreItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            ItemViewHolder(
                binding = ContestResultItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
            )
        }
    }

    /**
     * The item id itself is the view type, so each distinct id is its own view type;
     * onCreateViewHolder only tells -1 apart from the rest.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).id
    }
}
