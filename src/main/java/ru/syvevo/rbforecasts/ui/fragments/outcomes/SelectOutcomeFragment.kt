/*
 * Shows the betting markets of one event so the user can pick an outcome for a forecast. Once the
 * activity-scoped event info is available, the fragment asks SelectOutcomeViewModel for markets,
 * then collects its progress, error, empty and market flows. Each market payload rebuilds the
 * screen: a 1x2 card block comes first, then category headers and expandable market views. The
 * rows in those views come from helpers that group outcomes as totals, three-column win rows,
 * two-column handicap or score rows, or flat lists. Every tap on an outcome builds a
 * SelectOutcomeModel and hands it, with the navigation arguments, to the view model. When there is
 * nothing to show, the fragment either goes back with a saved-state marker or shows an empty
 * message, depending on where it was opened from.
 */
package ru.syvevo.rbforecasts.ui.fragments.outcomes

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.syvevo.domain.model.event.UIEventInfo
import ru.syvevo.domain.model.forecast.ForecastMarketOutcome
import ru.syvevo.domain.model.forecast.ForecastMarkets
import ru.syvevo.rbforecasts.R
import ru.syvevo.rbforecasts.appbase.pages.FragmentBaseNCMVVM
import ru.syvevo.rbforecasts.appbase.utils.DELAY_10
import ru.syvevo.rbforecasts.appbase.utils.addOnBackPressedCallback
import ru.syvevo.rbforecasts.appbase.utils.hideNavBar
import ru.syvevo.rbforecasts.appbase.utils.viewBinding
import ru.syvevo.rbforecasts.customviews.contentexpand.OutcomesExpandView
import ru.syvevo.rbforecasts.databinding.FragmentSelectOutcomeBinding
import ru.syvevo.rbforecasts.extensions.firstLetter
import ru.syvevo.rbforecasts.extensions.formatCoefficient
import ru.syvevo.rbforecasts.extensions.loadImageOrSvg
import ru.syvevo.rbforecasts.extensions.show
import ru.syvevo.rbforecasts.ui.fragments.addforecast.NavigatedFrom
import ru.syvevo.rbforecasts.ui.fragments.addforecast.dialog.ForecastDialog
import ru.syvevo.rbforecasts.ui.fragments.event.SharedViewModel
import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.Forecast2Row
import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.Forecast2RowAdapter
import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.Forecast3Row
import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.Forecast3RowAdapter
import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.ForecastMarketOutcomesAdapter
import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.ForecastTotalRow
import ru.syvevo.rbforecasts.ui.fragments.outcomes.adapters.ForecastTotalRowAdapter

class SelectOutcomeFragment :
    FragmentBaseNCMVVM<SelectOutcomeViewModel, FragmentSelectOutcomeBinding>() {

    /**
     * Screen-scoped view model that loads the markets, stores per-market expanded flags and
     * performs all navigation for this screen.
     */
    override val viewModel: SelectOutcomeViewModel by viewModel()
    /**
     * Activity-scoped, so it holds event info set by the screen that opened this one. It is read
     * at load time, at 1x2 bind time and again on each outcome tap.
     */
    private val sharedViewModel: SharedViewModel by activityViewModel()

    override val binding by viewBinding<FragmentSelectOutcomeBinding>()

    /**
     * The from value decides what navigationIfEmpty does. Both from and contestId are forwarded
     * with every selected outcome.
     */
    private val args: SelectOutcomeFragmentArgs by navArgs()

    private lateinit var forecastDialog: ForecastDialog

    protected override fun initView() {
        with(binding) {
            hideNavBar()

            toolbar.setOnFirstItemClickListener {
                viewModel.popBackStack()
            }

            // Registered enabled, so system back is always intercepted here and routed through the
            // view model's popBackStack, just like the toolbar's first item.
            addOnBackPressedCallback(true) {
                viewModel.popBackStack()
            }

            // If event info is already present, the load starts at once and only once. Otherwise
            // every non-null emission of the flow calls getForecastMarkets, so later changes to
            // the event info reload the markets too.
            val event: UIEventInfo? = sharedViewModel.eventInfo.value
            if (event != null) {
                viewModel.getForecastMarkets(event.singleEvent, event.ampEvent)
            } else {
                // Данных о событии ещё нет: ждём их появления в SharedViewModel
                collectFlow(sharedViewModel.eventInfo) { eventInfo ->
                    if (eventInfo != null) {
                        viewModel.getForecastMarkets(eventInfo.singleEvent, eventInfo.ampEvent)
                    }
                }
            }

        }
    }

    protected override fun initListeners() {
    }

    protected override fun collectFlows() {
        // Progress toggles between the shimmer placeholder and the real scroll content. The flag
        // is read through its data field.
        collectFlow(viewModel.progress) { isProgress ->
            if (isProgress.data) showShimmerEffect() else hideShimmerEffect()
        }
        // Any API error is handled exactly like an empty result, whatever the error holds.
        collectFlow(viewModel.apiException) {
            navigationIfEmpty()
        }
        collectFlow(viewModel.empty) {
            if (it.data) navigationIfEmpty()
        }
        // Null payloads are ignored. A non-null payload rebuilds the whole outcomes container from
        // scratch.
        collectFlow(viewModel.forecastMarkets) {
            it?.let { bindForecastMarkets(it) }
        }
    }

    /**
     * Rebuilds the outcomes container on every call. Categories come out in ascending order of
     * getMarketCategoryOrder, and markets inside a category are sorted by trimmed lowercase name.
     * Each market is bound by exactly one branch, tested in this order: name contains тотал; then
     * 1x2 or двойной шанс; then фора, точный счет or обе забьют; else a flat list.
     */
    internal fun bindForecastMarkets(data: ForecastMarkets) {
        val markets = data.markets
        // A null or empty map goes straight to the empty handling and leaves the current views as
        // they are.
        if (markets.isNullOrEmpty()) {
            return navigationIfEmpty()
        }
        with(binding) {
            // The rbw1xw2 block is always hidden here. Only w1xw2 is used for the 1x2 market.
            rbw1xw2.root.isVisible = false

            // Clearing first is required because the layout's own views are added back below, and
            // adding a view that still has a parent throws. Layout views not reused in this pass
            // stay detached.
            outcomes.removeAllViews()

            // Обработка рынка 1x2
            val main = markets.entries.find { it.key.equals("1x2", ignoreCase = true) }?.value
                ?.distinctBy { getOutcomeUniqueKey(it) }
            // Only a key equal to 1x2 (ignoring case) feeds the card block, after dropping
            // duplicate outcomes by getOutcomeUniqueKey. A key such as "1x2 1-й тайм" passes the
            // filter below and lands in category 1 among the other markets.
            if (!main.isNullOrEmpty()) {
                w1xw2.root.isVisible = true
                // Added as the container's first child, so the 1x2 cards sit above every category
                // header.
                outcomes.addView(w1xw2.root)
                bindW1xw2FromMarkets(main)
            } else {
                w1xw2.root.isVisible = false
            }

            // Остальные рынки
            val others = markets.entries.filter { !it.key.equals("1x2", ignoreCase = true) }
                // удаляем дубли рынков по названию регистронезависимо
                .distinctBy { it.key.trim().lowercase() }
                // Группируем рынки по категориям
                .groupBy { getMarketCategoryOrder(it.key) }
                .toSortedMap()

            // Views из разметки, которые переиспользуются по порядку
            val marketViews = listOf(
                binding.doubleChance,
                binding.handicaps,
                binding.total,
                binding.individualTotal1,
                binding.individualTotal2,
                binding.score1,
                binding.score2,
                binding.score,
                binding.totalEven,
            )

            // Counts the layout views taken so far. Before this, markets with the same trimmed
            // lowercase name keep only their first entry, so "Тотал" and "тотал " collapse to one.
            // The first nine markets in display order reuse the listed layout views in that order,
            // whatever their kind. From the tenth on, a new full-width, wrap-height
            // OutcomesExpandView is created.
            var viewIndex = 0

            // Обрабатываем рынки по категориям (только для отображения, без изменения данных)
            others.forEach { (categoryOrder, categoryMarkets) ->
                // Сортируем рынки внутри категории по названию
                val sortedMarkets = categoryMarkets.sortedBy { entry -> entry.key.trim().lowercase() }

                // Только если рынки есть в данной категории, показываем заголовок
                if (sortedMarkets.isNotEmpty()) {
                    // Создаем заголовок категории
                    val categoryHeader = LayoutInflater.from(requireContext()).inflate(
                        R.layout.item_market_category_header,
                        binding.outcomes,
                        false,
                    ) as TextView
                    // Header text depends on the category number, e.g. category 4 gives Тотал.
                    categoryHeader.text = getMarketCategoryTitle(categoryOrder, sortedMarkets.first().key)
                    // The header was inflated without attaching so it gets the container's layout
                    // params. It is added explicitly so it precedes its category's market views.
                    binding.outcomes.addView(categoryHeader)

                    // Обрабатываем рынки внутри категории, отображая их
                    sortedMarkets.forEach { (key, list) ->
                        val outcomes = list
                        // Matching is a case-insensitive substring test, so "Индивидуальный тотал
                        // 1" takes the total branch, though it sits in category 3.
                        val isTotalMarket = key.contains("тотал", true)
                        val isWinMarket =
                            key.contains("1x2", true) || key.contains("двойной шанс", true)
                        val isScoreOrHandicap =
                            key.contains("фора", true) || key.contains("точный счет", true) ||
                                key.contains("обе забьют", true)

                        // используем существующие views если доступны, иначе создаём новый
                        val marketView = if (viewIndex < marketViews.size) {
                            // The index advances only when a layout view is taken, so created
                            // views never consume slots.
                            marketViews[viewIndex].also { viewIndex++ }
                        } else {
                            OutcomesExpandView(requireContext()).apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                )
                            }
                        }

                        // добавляем view в контейнер
                        binding.outcomes.addView(marketView)

                        // для тоталов группируем по templateValue
                        if (isTotalMarket) {
                            // Only outcomes with a templateValue make rows. A total market whose
                            // outcomes all lack one is hidden.
                            val totalRows = groupTotalOutcomes(outcomes, key)
                            if (totalRows.isNotEmpty()) {
                                marketView.isVisible = true
                                marketView.setName(key)
                                marketView.setExtra("")
                                // Expanded state lives in the view model, keyed by market name, so
                                // a rebuild restores each market's open or closed state. The click
                                // callback writes the new state back under the same key.
                                val expanded = viewModel.isMarketExpanded(key)
                                marketView.setExpanded(expanded)
                                marketView.onClicked = {
                                    viewModel.setMarketExpanded(key, it)
                                }

                                // A fresh adapter and layout manager are set on every bind,
                                // replacing whatever a reused view held before.
                                val adapter = ForecastTotalRowAdapter(itemClick)
                                marketView.recyclerView.layoutManager =
                                    LinearLayoutManager(
                                        marketView.recyclerView.context,
                                        LinearLayoutManager.VERTICAL,
                                        false,
                                    )
                                marketView.recyclerView.adapter = adapter
                                adapter.submitList(totalRows)
                            } else {
                                marketView.isVisible = false
                            }
                            // Returns from this market's lambda only and moves on to the next
                            // market in the category.
                            return@forEach
                        }

                        // для WIN-рынков используем трехстолбцовый layout
                        if (isWinMarket) {
                            // Outcomes are cut into groups of three in list order, so the rows
                            // follow the order the API delivers.
                            val win3Rows = group3RowOutcomes(outcomes)
                            if (win3Rows.isNotEmpty()) {
                                marketView.isVisible = true
                                marketView.setName(key)
                                marketView.setExtra("")
                                val expanded = viewModel.isMarketExpanded(key)
                                marketView.setExpanded(expanded)
                                marketView.onClicked = {
                                    viewModel.setMarketExpanded(key, it)
                                }

                                val adapter = Forecast3RowAdapter(key, itemClick)
                                marketView.recyclerView.layoutManager =
                                    LinearLayoutManager(
                                        marketView.recyclerView.context,
                                        LinearLayoutManager.VERTICAL,
                                        false,
                                    )
                                marketView.recyclerView.adapter = adapter
                                adapter.submitList(win3Rows)
                            } else {
                                marketView.isVisible = false
                            }
                            return@forEach
                        }

                        // create 2 columns layout for score-related or handicap markets
                        val isHandicap = key.contains("фора", true)
                        // Handicap handling depends only on the market name containing фора.
                        // Score-type markets without it are paired two by two in list order.
                        if (isScoreOrHandicap) {
                            val rows = group2RowOutcomes(outcomes, isHandicap)
                            if (rows.isNotEmpty()) {
                                marketView.isVisible = true
                                marketView.setName(key)
                                marketView.setExtra("")
                                val expanded = viewModel.isMarketExpanded(key)
                                marketView.setExpanded(expanded)
                                marketView.onClicked = {
                                    viewModel.setMarketExpanded(key, it)
                                }

                                val adapter = Forecast2RowAdapter(key, itemClick)
                                marketView.recyclerView.layoutManager =
                                    LinearLayoutManager(
                                        marketView.recyclerView.context,
                                        LinearLayoutManager.VERTICAL,
                                        false,
                                    )
                                marketView.recyclerView.adapter = adapter
                                adapter.submitList(rows)
                            } else {
                                marketView.isVisible = false
                            }
                        } else {
                            // обычный рынок: используем подготовленный список исходов (плоский список)
                            // убираем дубли исходов
                            val uniqueOutcomes = outcomes.distinctBy { getOutcomeUniqueKey(it) }
                            // Flat markets drop duplicate outcomes by getOutcomeUniqueKey, keeping
                            // the first occurrence.
                            if (uniqueOutcomes.isNotEmpty()) {
                                marketView.isVisible = true
                                marketView.setName(key)
                                marketView.setExtra("")
                                val expanded = viewModel.isMarketExpanded(key)
                                marketView.setExpanded(expanded)
                                marketView.onClicked = {
                                    viewModel.setMarketExpanded(key, it)
                                }

                                val adapter = ForecastMarketOutcomesAdapter(key, itemClick)
                                marketView.recyclerView.layoutManager =
                                    LinearLayoutManager(
                                        marketView.recyclerView.context,
                                        LinearLayoutManager.VERTICAL,
                                        false,
                                    )
                                marketView.recyclerView.adapter = adapter
                                adapter.submitList(uniqueOutcomes)
                            } else {
                                marketView.isVisible = false
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills the 1x2 block: team logos or initials from the shared event info, then up to three
     * outcome cards. With no event info, names and logos stay empty, so the logo views are left
     * exactly as they were and only the cards are bound.
     */
    private fun bindW1xw2FromMarkets(outcomes: List<ForecastMarketOutcome>) {
        val w1x2 = binding.w1xw2
        val event: UIEventInfo? = sharedViewModel.eventInfo.value
        val singleEvent = event?.singleEvent
        val ampEvent = event?.ampEvent

        // Явно выбираем участников унифицированно
        val participants = singleEvent?.participants?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.participants?.takeIf { it.isNotEmpty() }

        // Получаем название команды 1
        val team1Name = participants?.firstOrNull()?.name?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.teamHome?.nameRu?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.teamHome?.nameEn?.takeIf { it.isNotEmpty() }
            ?: ""

        // Получаем название команды 2
        val team2Name = participants?.getOrNull(1)?.name?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.teamAway?.nameRu?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.teamAway?.nameEn?.takeIf { it.isNotEmpty() }
            ?: ""

        // Fallback: если не получили из participants, пытаемся из title
        var team1NameFinal = team1Name
        // Participants of singleEvent are preferred over ampEvent's, and only a non-empty list
        // counts. Each name then falls back from the participant at that position to the home or
        // away team's nameRu, then nameEn, then an empty string.
        var team2NameFinal = team2Name
        // Runs only while a name is still empty and fills just the missing side. Separators are
        // tried in list order and the first one present wins, e.g. "Alpha - Beta" splits on " - "
        // into Alpha and Beta. Any parts after the second are ignored.
        if (team1NameFinal.isEmpty() || team2NameFinal.isEmpty()) {
            val title = singleEvent?.eventTitle?.takeIf { it.isNotEmpty() }
                ?: singleEvent?.title?.takeIf { it.isNotEmpty() }
                ?: ampEvent?.eventTitle?.takeIf { it.isNotEmpty() }
                ?: ""

            val separators = listOf(" — ", " - ", " – ", " vs ")
            for (sep in separators) {
                if (title.contains(sep)) {
                    val parts = title.split(sep)
                    if (parts.size >= 2) {
                        if (team1NameFinal.isEmpty()) team1NameFinal = parts[0].trim()
                        if (team2NameFinal.isEmpty()) team2NameFinal = parts[1].trim()
                        break
                    }
                }
            }
        }

        // Получаем лого команд
        val team1Logo = participants?.getOrNull(0)?.logo?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.teamHome?.logo?.takeIf { it.isNotEmpty() }

        // Each logo comes from the participant at the same position, else from the home or away
        // team, and blank strings count as missing. A logo wins over the initial. With neither a
        // logo nor a name, neither branch below runs and that side's views keep their previous
        // state.
        val team2Logo = participants?.getOrNull(1)?.logo?.takeIf { it.isNotEmpty() }
            ?: ampEvent?.teamAway?.logo?.takeIf { it.isNotEmpty() }

        // Обновляем UI для команд
        // Приоритет: если есть изображение - показываем его, иначе первую букву команды
        if (team1Logo != null && team1Logo.isNotEmpty()) {
            w1x2.teamLogoTextW1.isVisible = false
            w1x2.teamLogoW1.isVisible = true
            w1x2.teamLogoW1.loadImageOrSvg(team1Logo)
        } else if (team1NameFinal.isNotEmpty()) {
            w1x2.teamLogoTextW1.isVisible = true
            w1x2.teamLogoW1.isVisible = false
            w1x2.teamLogoTextW1.text = team1NameFinal.firstLetter
        }

        if (team2Logo != null && team2Logo.isNotEmpty()) {
            w1x2.teamLogoTextW2.isVisible = false
            w1x2.teamLogoW2.isVisible = true
            w1x2.teamLogoW2.loadImageOrSvg(team2Logo)
        } else if (team2NameFinal.isNotEmpty()) {
            w1x2.teamLogoTextW2.isVisible = true
            w1x2.teamLogoW2.isVisible = false
            w1x2.teamLogoTextW2.text = team2NameFinal.firstLetter
        }

        // Each card first looks for an outcome recognised by type id or name, then falls back by
        // position. With three or more outcomes, positions 0, 1 and 2 are used. With exactly two,
        // the first becomes W1 only if it is not recognised as X or W2, and the second becomes W2.
        // A single unrecognised outcome hides all three cards.
        if (outcomes.isNotEmpty()) {
            // Пытаемся найти по outcomeTypeId сначала, потом по названию
            val w1 = outcomes.find { isW1Outcome(it) } ?: outcomes.getOrNull(0)?.takeIf {
                // Если исходов мало, берем первый как П1 только если он явно не X или П2
                outcomes.size >= 3 || (outcomes.size == 2 && !isW2Outcome(it) && !isXOutcome(it))
            }
            val x = outcomes.find { isXOutcome(it) } ?: outcomes.getOrNull(1)?.takeIf {
                // X обычно второй при трех исходах
                outcomes.size >= 3
            }
            val w2 = outcomes.find { isW2Outcome(it) } ?: outcomes.getOrNull(2)?.takeIf {
                // П2 обычно третий при трех исходах
                outcomes.size >= 3
            } ?: outcomes.getOrNull(1)?.takeIf {
                // При двух исходах второй может быть П2
                outcomes.size == 2
            }

            // Отображаем W1 (П1 / 1Х)
            // Приоритет отображения - API (betName > outcomeName)
            if (w1 != null) {
                w1x2.cardW1.isVisible = true
                // formatCoefficient may yield null, which is shown as an empty string; the raw
                // coif is still passed on tap.
                val coefficient = w1.coif.formatCoefficient() ?: ""
                // Приоритет: betName от API > outcomeName > fallback
                val displayName = w1.betName
                    ?: w1.outcomeName
                    ?: getString(R.string.outcome_w1)

                w1x2.w1Tv.text = displayName
                w1x2.coefficientValueW1.text = coefficient
                w1x2.cardW1.setOnClickListener {
                    // The model carries no bookmaker and uses the displayed label as the outcome
                    // name. outcomeTypeId is narrowed to Int, while forecastOutcomeTypeId keeps
                    // the original Long.
                    itemClick(
                        SelectOutcomeModel(
                            outcomeId = w1.outcomeId,
                            outcomeTypeId = w1.outcomeTypeId?.toInt(),
                            outcomeName = displayName,
                            bookmakerRbId = null,
                            coefficientValueMaxFormat = coefficient,
                            coefficientValueMax = w1.coif,
                            marketTypeId = w1.marketTypeId,
                            templateValue = w1.templateValue,
                            forecastOutcomeTypeId = w1.outcomeTypeId,
                            stat = w1.stat,
                        ),
                    )
                }
            } else {
                w1x2.cardW1.isVisible = false
            }

            // Отображаем X (Ничья)
            if (x != null) {
                // The draw card follows the same rules as W1, with the outcome_x string as the
                // last label fallback.
                w1x2.cardX.isVisible = true
                val coefficient = x.coif.formatCoefficient() ?: ""
                val displayName = x.betName
                    ?: x.outcomeName
                    ?: getString(R.string.outcome_x)

                w1x2.xTv.text = displayName
                w1x2.coefficientValueX.text = coefficient
                w1x2.cardX.setOnClickListener {
                    itemClick(
                        SelectOutcomeModel(
                            outcomeId = x.outcomeId,
                            outcomeTypeId = x.outcomeTypeId?.toInt(),
                            outcomeName = displayName,
                            bookmakerRbId = null,
                            coefficientValueMaxFormat = coefficient,
                            coefficientValueMax = x.coif,
                            marketTypeId = x.marketTypeId,
                            templateValue = x.templateValue,
                            forecastOutcomeTypeId = x.outcomeTypeId,
                            stat = x.stat,
                        ),
                    )
                }
            } else {
                w1x2.cardX.isVisible = false
            }

            // Отображаем W2 (П2 / Х2)
            if (w2 != null) {
                // The right card mirrors the others, with the outcome_w2 string as its last label
                // fallback.
                w1x2.cardW2.isVisible = true
                val coefficient = w2.coif.formatCoefficient() ?: ""
                val displayName = w2.betName
                    ?: w2.outcomeName
                    ?: getString(R.string.outcome_w2)

                w1x2.w2Tv.text = displayName
                w1x2.coefficientValueW2.text = coefficient
                w1x2.cardW2.setOnClickListener {
                    itemClick(
                        SelectOutcomeModel(
                            outcomeId = w2.outcomeId,
                            outcomeTypeId = w2.outcomeTypeId?.toInt(),
                            outcomeName = displayName,
                            bookmakerRbId = null,
                            coefficientValueMaxFormat = coefficient,
                            coefficientValueMax = w2.coif,
                            marketTypeId = w2.marketTypeId,
                            templateValue = w2.templateValue,
                            forecastOutcomeTypeId = w2.outcomeTypeId,
                            stat = w2.stat,
                        ),
                    )
                }
            } else {
                w1x2.cardW2.isVisible = false
            }
        }
    }

    /**
     * Identity used to drop duplicate outcomes. A non-zero outcomeId wins; otherwise a non-zero
     * outcomeTypeId is paired with the first non-null of templateValue, betName or outcomeName;
     * otherwise the name is paired with the coefficient. E.g. outcomeId null, type 7 and
     * templateValue -1.5 give (7, -1.5), so two such entries count as one. Step 2 and step 3 keys
     * never match each other, since their first elements are a Long and a String.
     */
    private fun getOutcomeUniqueKey(outcome: ForecastMarketOutcome): Any {
        // 1) Пытаемся по outcomeId
        outcome.outcomeId?.takeIf { it != 0L }?.let { return it }
        // 2) По (outcomeTypeId, templateValue|betName|outcomeName)
        val typeId = outcome.outcomeTypeId
        if (typeId != null && typeId != 0L) {
            val tmpl = outcome.templateValue ?: outcome.betName ?: outcome.outcomeName ?: ""
            return Pair(typeId, tmpl)
        }
        // 3) Фоллбек: по названию и коэффициенту
        val name = outcome.betName ?: outcome.outcomeName ?: ""
        return Pair(name, outcome.coif)
    }

    /**
     * Type id 1 counts as W1 whatever the name. Otherwise the trimmed, upper-cased betName or
     * outcomeName must equal П1, W1 or 1, or start with П1 or W1.
     */
    private fun isW1Outcome(outcome: ForecastMarketOutcome): Boolean {
        val outcomeTypeId = outcome.outcomeTypeId
        if (outcomeTypeId == 1L) return true
        val name = (outcome.betName ?: outcome.outcomeName ?: "").trim().uppercase()
        return name == "П1" || name == "W1" || name == "1" ||
            name.startsWith("П1") || name.startsWith("W1")
    }

    /**
     * Type id 2, or a name equal to Latin X, Cyrillic Х or DRAW, or one containing НИЧЬЯ.
     */
    private fun isXOutcome(outcome: ForecastMarketOutcome): Boolean {
        val outcomeTypeId = outcome.outcomeTypeId
        if (outcomeTypeId == 2L) return true
        val name = (outcome.betName ?: outcome.outcomeName ?: "").trim().uppercase()
        return name == "НИЧЬЯ" || name == "X" || name == "Х" ||
            name == "DRAW" || name.contains("НИЧЬЯ")
    }

    /**
     * Type id 3, or a name equal to П2, W2 or 2, or starting with П2 or W2.
     */
    private fun isW2Outcome(outcome: ForecastMarketOutcome): Boolean {
        val outcomeTypeId = outcome.outcomeTypeId
        if (outcomeTypeId == 3L) return true
        val name = (outcome.betName ?: outcome.outcomeName ?: "").trim().uppercase()
        return name == "П2" || name == "W2" || name == "2" ||
            name.startsWith("П2") || name.startsWith("W2")
    }

    /**
     * The listed type ids count as under whatever the name; a missing id becomes 0 and matches
     * none of them. Otherwise the upper-cased name must end with " М" or " М)", or contain "
     * МЕНЬШЕ" or " М ", e.g. "ТОТАЛ 2.5 М". The leading space keeps names where the letter only
     * appears inside a word from matching.
     */
    private fun isUnderOutcome(outcome: ForecastMarketOutcome): Boolean {
        // Проверяем по outcomeTypeId (типы для "меньше"/"М")
        val outcomeTypeId = outcome.outcomeTypeId?.toInt() ?: 0
        if (outcomeTypeId == 10 || outcomeTypeId == 12 || outcomeTypeId == 14 ||
            outcomeTypeId == 84 || outcomeTypeId == 8402
        ) {
            return true
        }

        // Проверяем по названию (как fallback)
        val name = (outcome.betName ?: outcome.outcomeName ?: "").trim().uppercase()
        return name.endsWith(" М") ||
            name.contains(" МЕНЬШЕ") ||
            name.contains(" М ") ||
            name.endsWith(" М)")
    }

    /**
     * Mirror of isUnderOutcome with its own id list and the Б and БОЛЬШЕ markers, e.g. "ТОТАЛ 2.5
     * Б".
     */
    private fun isOverOutcome(outcome: ForecastMarketOutcome): Boolean {
        // Проверяем по outcomeTypeId (типы для "больше"/"Б")
        val outcomeTypeId = outcome.outcomeTypeId?.toInt() ?: 0
        if (outcomeTypeId == 9 || outcomeTypeId == 11 || outcomeTypeId == 13 ||
            outcomeTypeId == 83 || outcomeTypeId == 8302
        ) {
            return true
        }

        // Проверяем по названию (как fallback)
        val name = (outcome.betName ?: outcome.outcomeName ?: "").trim().uppercase()
        return name.endsWith(" Б") ||
            name.contains(" БОЛЬШЕ") ||
            name.contains(" Б ") ||
            name.endsWith(" Б)")
    }

    /**
     * Strips a leading market name (case-insensitive) and then one following -, : or —. E.g.
     * "Тотал - Б 2.5" with market "Тотал" becomes "Б 2.5". If nothing is left, the raw, untrimmed
     * title is returned.
     */
    private fun formatOutcomeTitle(rawTitle: String, marketName: String): String {
        var title = rawTitle.trim()
        if (marketName.isNotEmpty() && title.startsWith(marketName, ignoreCase = true)) {
            title = title.substring(marketName.length).trim()
            if (title.startsWith("-") || title.startsWith(":") || title.startsWith("—")) {
                title = title.substring(1).trim()
            }
        }
        return title.ifEmpty { rawTitle }
    }

    /**
     * Builds one row per distinct templateValue, in ascending order. Outcomes with a null
     * templateValue are dropped before grouping.
     */
    private fun groupTotalOutcomes(
        outcomes: List<ForecastMarketOutcome>,
        marketName: String,
    ): List<ForecastTotalRow> {
        val withParam = outcomes.filter { it.templateValue != null }
        val groups = withParam.groupBy { it.templateValue!! }.toSortedMap()
        return groups.map { (p, list) ->
            // For each parameter, determine which outcome is "under" and which is "over"
            // Logic: if 2 outcomes for same parameter, one is under, other is over
            var under: ForecastMarketOutcome? = null
            var over: ForecastMarketOutcome? = null

            // For one outcome, it becomes "over" only if it is recognised as over, otherwise
            // "under". For two or more, under is the first recognised under, else the first item
            // not recognised as over, else the first item.
            // Over is the first recognised over, else the first item not equal to under, else the
            // second item. Any further outcomes in the group are not shown.
            when {
                list.size == 1 -> {
                    val outcome = list[0]
                    if (isOverOutcome(outcome)) {
                        over = outcome
                    } else {
                        // Default to under if not explicitly over
                        under = outcome
                    }
                }
                // When every outcome in the group is recognised as over, the first one ends up in
                // both the under and the over column.
                list.size >= 2 -> {
                    // Find under (м) or first outcome
                    under = list.find { isUnderOutcome(it) }
                        ?: list.find { !isOverOutcome(it) }
                        ?: list.getOrNull(0)

                    // Find over (б) or second outcome
                    over = list.find { isOverOutcome(it) }
                        ?: list.find { it != under }
                        ?: list.getOrNull(1)
                }
            }

            // Whole numbers drop the fraction: 2.0 gives "2", while 2.5 stays "2.5".
            val paramStr = if (p % 1.0 == 0.0) p.toInt().toString() else p.toString()
            ForecastTotalRow(
                paramStr,
                under,
                over,
                under?.let { formatOutcomeTitle(it.betName ?: it.outcomeName ?: "", marketName) } ?: "",
                over?.let { formatOutcomeTitle(it.betName ?: it.outcomeName ?: "", marketName) } ?: "",
            )
        }
    }

    /**
     * The name is checked before the type: a name containing ФОРА 1, or starting with Ф1 or F1,
     * counts; otherwise type id 7. The name here prefers outcomeName over betName, the reverse of
     * the other recognisers.
     */
    private fun isHandicap1(outcome: ForecastMarketOutcome): Boolean {
        // Проверяем по outcomeTypeId (типы для Ф1)
        val outcomeTypeId = outcome.outcomeTypeId
        // Проверяем по названию
        val outcomeName = (outcome.outcomeName ?: outcome.betName ?: "").trim().uppercase()

        if (outcomeName.contains("ФОРА 1") || outcomeName.startsWith("Ф1") || outcomeName.startsWith("F1")) {
            return true
        }

        // Fallback: проверяем по типу только если название не определило
        return outcomeTypeId == 7L
    }

    /**
     * Same rule for the second side: ФОРА 2, Ф2 or F2 in the name, otherwise type id 8.
     */
    private fun isHandicap2(outcome: ForecastMarketOutcome): Boolean {
        // Проверяем по outcomeTypeId (типы для Ф2)
        val outcomeTypeId = outcome.outcomeTypeId
        // Проверяем по названию
        val outcomeName = (outcome.outcomeName ?: outcome.betName ?: "").trim().uppercase()
        if (outcomeName.contains("ФОРА 2") || outcomeName.startsWith("Ф2") || outcomeName.startsWith("F2")) {
            return true
        }
        // Fallback: проверяем по типу только если название не определило
        return outcomeTypeId == 8L
    }

    /**
     * Builds two-column rows. For handicap markets each Ф1 is paired with a Ф2, other outcomes are
     * paired in order, and the result is sorted with Forecast2RowComparator. For other markets
     * outcomes are just paired in list order, e.g. five outcomes give (1,2), (3,4), (5,null).
     */
    private fun group2RowOutcomes(
        outcomes: List<ForecastMarketOutcome>,
        isHandicap: Boolean,
    ): List<Forecast2Row> {
        if (outcomes.isEmpty()) return emptyList()

        if (isHandicap) {
            // Для форы делим исходы на группы:
            // Ф1 (7) и Ф2 (8) + другие типы
            val fora1List = outcomes.filter { isHandicap1(it) }.toMutableList()
            // Kept mutable so that each matched Ф2 can be removed and is never reused.
            val fora2List = outcomes.filter { isHandicap2(it) }.toMutableList()
            val otherList =
                outcomes.filter { !isHandicap1(it) && !isHandicap2(it) }.toMutableList()

            // Теперь формируем строки:
            // 1. Сначала пары Ф1 и Ф2 (если оба есть)
            // 2. Затем одиночные Ф2 (оставшиеся без пары)
            // 3. Затем пары из других типов

            val rows = mutableListOf<Forecast2Row>()

            // Обрабатываем Ф1 и Ф2
            fora1List.forEach { fora1 ->
                val templateValue = fora1.templateValue
                // Pairing prefers the opposite line, since abs(a + b) < 0.001 pairs -1.5 with
                // +1.5. It then tries the same line, then any remaining Ф2. A Ф1 with no Ф2 left
                // gets a row with an empty right side.
                val matchingFora2 = if (templateValue != null) {
                    // Ищем Ф2 с противоположным handicap (-handicap)
                    fora2List.find {
                        it.templateValue != null &&
                            kotlin.math.abs(it.templateValue!! + templateValue) < 0.001
                    }
                        ?: fora2List.find { it.templateValue == templateValue } // fallback на тот же handicap
                        ?: fora2List.firstOrNull() // Если не нашли, берем первый доступный
                } else {
                    // Если нет templateValue, ищем любой Ф2
                    fora2List.firstOrNull()
                }

                if (matchingFora2 != null) {
                    // Removing the match keeps each Ф2 in at most one row, so the loop below sees
                    // only the unpaired ones.
                    fora2List.remove(matchingFora2)
                }
                rows.add(Forecast2Row(fora1, matchingFora2))
            }

            // Оставшиеся Ф2 (которые не попали в пары)
            fora2List.forEach { fora2 ->
                rows.add(Forecast2Row(null, fora2))
            }

            // Другие типы группируем парами (fallback)
            val otherPairs = otherList.chunked(2).map { pair ->
                Forecast2Row(pair.getOrNull(0), pair.getOrNull(1))
            }
            // Rows are built as Ф1 pairs, then leftover Ф2, then other pairs, but the returned
            // order is whatever Forecast2RowComparator defines.
            rows.addAll(otherPairs)

            // Сортируем по templateValue для правильного порядка (-2.5, -1.5, +1.0, и т.д.)
            return rows.sortedWith(Forecast2RowComparator())
        }

        // Для обычных score fallback - пары
        return outcomes.chunked(2).map { pair ->
            Forecast2Row(pair.getOrNull(0), pair.getOrNull(1))
        }
    }

    /**
     * Cuts outcomes into groups of three in list order. Each group goes to the left, middle and
     * right columns by type id (1 or 4, 2 or 5, 3 or 6) or by name, with fallback to the remaining
     * members. A final group of one, e.g. a lone П1, gives a row with only the left column set.
     */
    private fun group3RowOutcomes(outcomes: List<ForecastMarketOutcome>): List<Forecast3Row> {
        if (outcomes.isEmpty()) return emptyList()

        // Для WIN: группируем по триплетам (1, X, 2)
        return outcomes.chunked(3).map { triplet ->
            val w1 =
                triplet.find { it.outcomeTypeId == 1L || it.outcomeTypeId == 4L || (it.betName ?: it.outcomeName ?: "").trim().uppercase() in listOf("П1", "1", "W1", "1Х", "1X") }
                    ?: triplet.getOrNull(0)
            // If no outcome in the group matches the middle column, the first outcome that is not
            // equal to w1 is used.
            val x =
                triplet.find { it.outcomeTypeId == 2L || it.outcomeTypeId == 5L || (it.betName ?: it.outcomeName ?: "").trim().uppercase() in listOf("Х", "X", "12", "НИЧЬЯ") }
                    ?: triplet.find { it != w1 }
                    ?: triplet.getOrNull(1)
            // The right column takes the recognised outcome, else the first member differing from
            // both other columns, else position 2.
            val w2 =
                triplet.find { it.outcomeTypeId == 3L || it.outcomeTypeId == 6L || (it.betName ?: it.outcomeName ?: "").trim().uppercase() in listOf("П2", "2", "W2", "Х2", "X2") }
                    ?: triplet.find { it != w1 && it != x }
                    ?: triplet.getOrNull(2)

            Forecast3Row(w1, x, w2)
        }
    }

    // Порядок категории рынка для сортировки
    private fun getMarketCategoryOrder(marketKey: String): Int {
        // Checks run top to bottom, so the more specific индивидуальный тотал must stay above
        // тотал. E.g. " Индивидуальный тотал 2 " gives 3 and "Тотал голов" gives 4. Фора must
        // start the name, so "Азиатская фора" falls into 8.
        val key = marketKey.trim().lowercase()
        return when {
            key == "1x2" || key.startsWith("1x2") -> 1 // Категория 1: Основной рынок
            key == "двойной шанс" || key.startsWith("двойной шанс") -> 2 // Категория 2: Двойной шанс
            key.contains("индивидуальный тотал") -> 3 // Категория 3: Индивидуальные тоталы
            key.contains("тотал") -> 4 // Категория 4: Тоталы
            key == "фора" || key.startsWith("фора") -> 5 // Категория 5: Фора
            key.contains("обе забьют") -> 6 // Категория 6: Обе забьют
            key.contains("точный счет") -> 7 // Категория 7: Точный счет
            else -> 8 // Категория 8: Прочее
        }
    }

    /**
     * Fixed header per category number; any number outside 1 to 7 gives Прочее.
     */
    private fun getMarketCategoryTitle(order: Int, fallbackTitle: String): String {
        return when (order) {
            1 -> "1X2"
            2 -> "Двойной шанс"
            3 -> "Индивидуальный тотал"
            4 -> "Тотал"
            5 -> "Фора"
            6 -> "Обе забьют"
            7 -> "Точный счет"
            else -> "Прочее"
        }
    }

    /**
     * Shared tap handler for every adapter and card. It reads the event info at tap time, not bind
     * time, and forwards the chosen outcome with from and contestId from the navigation arguments.
     */
    private val itemClick: (SelectOutcomeModel) -> Unit = { selectOutcome ->
        // Получаем актуальные данные из SharedViewModel
        val event: UIEventInfo? = sharedViewModel.eventInfo.value
        viewModel.toAddForecast(
            singleEvent = event?.singleEvent,
            selectOutcome = selectOutcome,
            from = args.from,
            contestId = args.contestId,
        )
    }

    /**
     * Shows the placeholder and hides the real content; hideShimmerEffect reverses both and stops
     * the animation.
     */
    internal fun showShimmerEffect() {
        with(binding) {
            outcomesRvShimmer.show(true)
            outcomesRvShimmer.startShimmer()
            outcomesScroll.show(false)
        }
    }

    internal fun hideShimmerEffect() {
        with(binding) {
            outcomesRvShimmer.show(false)
            outcomesRvShimmer.stopShimmer()
            outcomesScroll.show(true)
        }
    }

    // Сообщаем предыдущему экрану, что исходы для события не найдены
    private fun saveOutcomesNotFoundForEvent() {
        // Writes a fixed marker under a fixed key into the previous back stack entry's saved
        // state, for that screen to read. Nothing is written when there is no previous entry.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("outcomes_not_found_for_event","value_outcomes_not_found_for_event")
    }

    /**
     * Hides both 1x2 blocks, then reacts by origin. From an event or from search it writes the
     * not-found marker, waits DELAY_10 and pops back. From a contest it stays and shows the empty
     * message. It runs on an API error, an empty flag, or a null or empty market map.
     */
    internal fun navigationIfEmpty() {
        binding.w1xw2.root.isVisible = false
        binding.rbw1xw2.root.isVisible = false

        when (args.from) {
            NavigatedFrom.FROM_EVENT -> {
                // The marker is written before the pop, so it is in place when the previous screen
                // returns. Being in lifecycleScope, the coroutine is cancelled if the fragment is
                // destroyed during the delay.
                lifecycleScope.launch {
                    this@SelectOutcomeFragment.saveOutcomesNotFoundForEvent()
                    delay(DELAY_10)
                    viewModel.popBackStack()
                }
            }
            NavigatedFrom.FROM_CONTEST -> {
                binding.emptyMessage.isVisible = true
            }
            NavigatedFrom.FROM_SEARCH -> {
                lifecycleScope.launch {
                    this@SelectOutcomeFragment.saveOutcomesNotFoundForEvent()
                    delay(DELAY_10)
                    viewModel.popBackStack()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden again on every resume, in addition to the call in initView.
        hideNavBar()
    }

    override fun onPause() {
        super.onPause()
        // Reading an unset lateinit throws, hence this check. The dialog is dismissed only while
        // it is attached.
        if (::forecastDialog.isInitialized) {
            if (forecastDialog.isAdded) {
                forecastDialog.dismiss()
            }
        }
    }
}
