/*
 * Converts an optional SfpInfo odds response into a UIOddsList, substituting empty lists, -1 ids,
 * empty names and version 0 wherever the source is null or missing. transform first maps the
 * market and outcome type dictionaries. It then builds, for each odds item, a flat list of outcome
 * items, each carrying its best bookmaker coefficient. Those items are split by market type id and
 * passed to the table builders, which pair or pick outcomes into rows. The builders and helpers
 * are pure functions of their arguments, so nothing has to be called in any particular order.
 */
package ru.syvevo.data.mapper.oddssfp

import java.util.Locale
import kotlin.math.abs
import kotlin.math.absoluteValue
import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.data.util.isNegative
import ru.syvevo.data.util.isPositive
import ru.syvevo.data.util.isZero
import ru.syvevo.domain.model.oddssfp.UICoefficientItem
import ru.syvevo.domain.model.oddssfp.UIExternalRb
import ru.syvevo.domain.model.oddssfp.UIMarketsTypeItem
import ru.syvevo.domain.model.oddssfp.UIOddsItem
import ru.syvevo.domain.model.oddssfp.UIOddsList
import ru.syvevo.domain.model.oddssfp.UIOutcomeInfo
import ru.syvevo.domain.model.oddssfp.UIOutcomeItem
import ru.syvevo.domain.model.oddssfp.UIOutcomesTypeItem
import ru.syvevo.domain.model.oddssfp.units.UIOutcome1x2
import ru.syvevo.domain.model.oddssfp.units.UIOutcomeDoubleChance
import ru.syvevo.domain.model.oddssfp.units.handicap.UIOutcomeHandicap
import ru.syvevo.domain.model.oddssfp.units.handicap.UIRowHandicap
import ru.syvevo.domain.model.oddssfp.units.score.UIOutcomeScore
import ru.syvevo.domain.model.oddssfp.units.score.UIRowScore
import ru.syvevo.domain.model.oddssfp.units.total.UIOutcomeTotal
import ru.syvevo.domain.model.oddssfp.units.total.UIRowTotal
import ru.syvevo.domain.model.oddssfp.units.totaleven.UIOutcomeTotalEven
import ru.syvevo.domain.model.oddssfp.units.totaleven.UIRowTotalEven
import ru.syvevo.entities.response.oddsEvents.sfp.SfpInfo

@Single
class SfpInfoMapper : Mapper<SfpInfo?, UIOddsList> {
    /**
     * Every level of the input is nullable, and each is handled with a safe call plus a fallback.
     * A null SfpInfo therefore yields empty lists and version 0 rather than throwing.
     */
    override fun transform(data: SfpInfo?): UIOddsList {
        // This stays null when data or its dictionary is null, and every later lookup goes through
        // ?.find, so missing market types produce null lookups instead of errors.
        val uiMarketsTypeItems = data?.marketsTypeItems?.map { item ->
            UIMarketsTypeItem(
                id = item.id,
                name = item.name
            )
        }
        // Outcome type dictionary, looked up by numeric id later to label each cell: ids 1 to 3
        // for 1x2, 4 to 6 for double chance, and the type ids passed to the table builders.
        val uiOutcomesTypeItems = data?.outcomesTypeItems?.map { item ->
            UIOutcomesTypeItem(
                id = item.id,
                name = item.name,
                marketTypeId = item.marketTypeId
            )
        }
        // Read once here so both the per-coefficient bookmaker lookup and the final
        // uiExternalRbList mapping work from the same source.
        val postOdds = data?.postOdds
        // Defaulting to an empty list lets the lookup below simply find nothing, leaving
        // bookmakerRbId null, when the response has no external list.
        val externalRbList = postOdds?.externalRbList ?: listOf()

        return UIOddsList(
            uiMarketsTypeItems = uiMarketsTypeItems ?: listOf(),
            uiOutcomesTypeItems = uiOutcomesTypeItems ?: listOf(),
            uiItems = postOdds?.oddsList?.items?.map { postOddsItem ->

                val uiOutcomeItemList = postOddsItem.outcomeItems.map { postOddsOutcomeItem ->

                    val uiCoefficientItems: List<UICoefficientItem> = postOddsOutcomeItem.coefficientItems
                        ?.map {
                            // bookmakerRbId is the rbId of the first external entry whose
                            // providerId equals this bookmakerId, or null if none matches; the
                            // scan is linear for every coefficient. The raw value is kept next to
                            // its formatted text.
                            UICoefficientItem(
                                bookmakerId = it.bookmakerId,
                                bookmakerRbId = externalRbList
                                    .find { postOddsRb -> postOddsRb.providerId == it.bookmakerId }
                                    ?.rbId,
                                coefficientValueFormat = formatCoefficient(it.coefficientValue),
                                coefficientValue = it.coefficientValue,
                                trendDirection = it.trendDirection
                            )
                        }
                        ?: listOf()
                    // uiCoefficientMax is computed from the already mapped coefficients, so it is
                    // one of the same objects. The parameter string is also parsed to a Double:
                    // "2.5" gives 2.5, while "2,5" or null gives null, which later keeps that
                    // outcome out of handicap and total rows.
                    UIOutcomeItem(
                        id = postOddsOutcomeItem.id,
                        marketTypeId = postOddsOutcomeItem.marketTypeId,
                        outcomeTypeId = postOddsOutcomeItem.outcomeTypeId,
                        eventVarietyId = postOddsOutcomeItem.eventVarietyId,
                        eventTypeId = postOddsOutcomeItem.eventTypeId,
                        eventPeriodNumber = postOddsOutcomeItem.eventPeriodNumber,
                        uiCoefficientItems = uiCoefficientItems,
                        uiCoefficientMax = findMaxCoefficientItem(uiCoefficientItems),
                        outcomeParamValue = postOddsOutcomeItem.outcomeParamValue,
                        outcomeParamValueDouble = postOddsOutcomeItem.outcomeParamValue?.toDoubleOrNull(),
                        teamPlayerId = postOddsOutcomeItem.teamPlayerId
                    )
                }

                // Наполнение таблиц исходов
                val uiOutcomeItemListMarketTypeId1 = uiOutcomeItemList.filter { it.marketTypeId == 1 }
                // The market group found here supplies the block's id and name; when it is absent,
                // the block falls back to id -1 and an empty name.
                val uiMarketsTypeItem1 = uiMarketsTypeItems?.find { it.id == 1 }
                val uiOutcomeItemListMarketTypeId2 = uiOutcomeItemList.filter { it.marketTypeId == 2 }
                val uiMarketsTypeItem2 = uiMarketsTypeItems?.find { it.id == 2 }
                val uiOutcomeItemListMarketTypeId3 = uiOutcomeItemList.filter { it.marketTypeId == 3 }
                val uiMarketsTypeItem3 = uiMarketsTypeItems?.find { it.id == 3 }
                val uiOutcomeItemListMarketTypeId4 = uiOutcomeItemList.filter { it.marketTypeId == 4 }
                val uiMarketsTypeItem4 = uiMarketsTypeItems?.find { it.id == 4 }
                val uiOutcomeItemListMarketTypeId5 = uiOutcomeItemList.filter { it.marketTypeId == 5 }
                val uiMarketsTypeItem5 = uiMarketsTypeItems?.find { it.id == 5 }
                val uiOutcomeItemListMarketTypeId6 = uiOutcomeItemList.filter { it.marketTypeId == 6 }
                val uiMarketsTypeItem6 = uiMarketsTypeItems?.find { it.id == 6 }
                // The seventh pair filters and looks up market type 9, not 7; it feeds the
                // uiOutcomeScore block below.
                val uiOutcomeItemListMarketTypeId7 = uiOutcomeItemList.filter { it.marketTypeId == 9 }
                val uiMarketsTypeItem7 = uiMarketsTypeItems?.find { it.id == 9 }
                // Pairs 8 and 9 both filter and look up market type 8. The score1 and score2
                // blocks therefore read the same outcomes and differ only in the outcome type ids
                // passed to tableScore (184/185 versus 186/187).
                val uiOutcomeItemListMarketTypeId8 = uiOutcomeItemList.filter { it.marketTypeId == 8 }
                val uiMarketsTypeItem8 = uiMarketsTypeItems?.find { it.id == 8 }
                val uiOutcomeItemListMarketTypeId9 = uiOutcomeItemList.filter { it.marketTypeId == 8 }
                val uiMarketsTypeItem9 = uiMarketsTypeItems?.find { it.id == 8 }
                // Market type 14 feeds the total-even block, with outcome types 183 and 182.
                val uiOutcomeItemListMarketTypeId14 = uiOutcomeItemList.filter { it.marketTypeId == 14 }
                val uiMarketsTypeItem10 = uiMarketsTypeItems?.find { it.id == 14 }

                // In the 1x2 and double-chance blocks, isEmpty walks an elvis chain: the first of
                // the three outcomes that has a max coefficient value turns it false, and it is
                // true only when all three lack one, e.g. none found. The other blocks use all {
                // value == null }, which is also true for an empty market list.
                UIOddsItem(
                    gameId = postOddsItem.gameId,
                    sportradarId = postOddsItem.sportradarId,
                    contentMergerId = postOddsItem.contentMergerId,
                    uiOutcomeItems = uiOutcomeItemList,
                    uiOutcome1x2 =
                    UIOutcome1x2(
                        id = uiMarketsTypeItem1?.id ?: -1,
                        name = uiMarketsTypeItem1?.name ?: "",
                        w1 = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == 1 },
                            uiItem = uiOutcomeItemListMarketTypeId1.find { it.outcomeTypeId == 1 }
                        ),
                        x = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == 2 },
                            uiItem = uiOutcomeItemListMarketTypeId1.find { it.outcomeTypeId == 2 }
                        ),
                        w2 = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == 3 },
                            uiItem = uiOutcomeItemListMarketTypeId1.find { it.outcomeTypeId == 3 }
                        ),
                        isEmpty = (uiOutcomeItemListMarketTypeId1.find { it.outcomeTypeId == 1 })
                            ?.uiCoefficientMax
                            ?.coefficientValue
                            ?.let { false }
                            ?: (uiOutcomeItemListMarketTypeId1.find { it.outcomeTypeId == 2 })
                                ?.uiCoefficientMax
                                ?.coefficientValue
                                ?.let { false }
                            ?: (uiOutcomeItemListMarketTypeId1.find { it.outcomeTypeId == 3 })
                                ?.uiCoefficientMax
                                ?.coefficientValue
                                ?.let { false }
                            ?: true
                    ),
                    uiOutcomeDoubleChance =
                    UIOutcomeDoubleChance(
                        id = uiMarketsTypeItem2?.id ?: -1,
                        name = uiMarketsTypeItem2?.name ?: "",
                        dc1x = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == 4 },
                            uiItem = uiOutcomeItemListMarketTypeId2.find { it.outcomeTypeId == 4 }
                        ),
                        dc12 = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == 5 },
                            uiItem = uiOutcomeItemListMarketTypeId2.find { it.outcomeTypeId == 5 }
                        ),
                        dc2x = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == 6 },
                            uiItem = uiOutcomeItemListMarketTypeId2.find { it.outcomeTypeId == 6 }
                        ),
                        isEmpty = (uiOutcomeItemListMarketTypeId2.find { it.outcomeTypeId == 4 })
                            ?.uiCoefficientMax
                            ?.coefficientValue
                            ?.let { false }
                            ?: (uiOutcomeItemListMarketTypeId2.find { it.outcomeTypeId == 5 })
                                ?.uiCoefficientMax
                                ?.coefficientValue
                                ?.let { false }
                            ?: (uiOutcomeItemListMarketTypeId2.find { it.outcomeTypeId == 6 })
                                ?.uiCoefficientMax
                                ?.coefficientValue
                                ?.let { false }
                            ?: true

                    ),
                    uiOutcomeHandicap =
                    UIOutcomeHandicap(
                        id = uiMarketsTypeItem3?.id ?: -1,
                        name = uiMarketsTypeItem3?.name ?: "",
                        table = tableHandicaps(
                            uiItemsHandicap = uiOutcomeItemListMarketTypeId3,
                            uiOutcomesTypeItems = uiOutcomesTypeItems
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId3
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    uiOutcomeTotal =
                    UIOutcomeTotal(
                        id = uiMarketsTypeItem4?.id ?: -1,
                        name = uiMarketsTypeItem4?.name ?: "",
                        table = tableTotal(
                            uiItemsTotal = uiOutcomeItemListMarketTypeId4,
                            uiOutcomesTypeItems = uiOutcomesTypeItems,
                            outcomesType1 = 10,
                            outcomesType2 = 9
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId4
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    uiOutcomeIndividualTotal1 =
                    UIOutcomeTotal(
                        id = uiMarketsTypeItem5?.id ?: -1,
                        name = uiMarketsTypeItem5?.name ?: "",
                        table = tableTotal(
                            uiItemsTotal = uiOutcomeItemListMarketTypeId5,
                            uiOutcomesTypeItems = uiOutcomesTypeItems,
                            outcomesType1 = 12,
                            outcomesType2 = 11
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId5
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    uiOutcomeIndividualTotal2 =
                    UIOutcomeTotal(
                        id = uiMarketsTypeItem6?.id ?: -1,
                        name = uiMarketsTypeItem6?.name ?: "",
                        table = tableTotal(
                            uiItemsTotal = uiOutcomeItemListMarketTypeId6,
                            uiOutcomesTypeItems = uiOutcomesTypeItems,
                            outcomesType1 = 14,
                            outcomesType2 = 13
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId6
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    uiOutcomeScore =
                    UIOutcomeScore(
                        id = uiMarketsTypeItem7?.id ?: -1,
                        name = uiMarketsTypeItem7?.name ?: "",
                        table = tableScore(
                            uiItemsScore = uiOutcomeItemListMarketTypeId7,
                            uiOutcomesTypeItems = uiOutcomesTypeItems,
                            outcomesType1 = 180,
                            outcomesType2 = 181
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId7
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    uiOutcomeScore1 =
                    UIOutcomeScore(
                        id = uiMarketsTypeItem8?.id ?: -1,
                        name = uiMarketsTypeItem8?.name ?: "",
                        table = tableScore(
                            uiItemsScore = uiOutcomeItemListMarketTypeId8,
                            uiOutcomesTypeItems = uiOutcomesTypeItems,
                            outcomesType1 = 184,
                            outcomesType2 = 185
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId8
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    uiOutcomeScore2 =
                    UIOutcomeScore(
                        id = uiMarketsTypeItem9?.id ?: -1,
                        name = uiMarketsTypeItem9?.name ?: "",
                        table = tableScore(
                            uiItemsScore = uiOutcomeItemListMarketTypeId9,
                            uiOutcomesTypeItems = uiOutcomesTypeItems,
                            outcomesType1 = 186,
                            outcomesType2 = 187
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId9
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    uiOutcomeTotalEven =
                    UIOutcomeTotalEven(
                        id = uiMarketsTypeItem10?.id ?: -1,
                        name = uiMarketsTypeItem10?.name ?: "",
                        table = tableTotalEven(
                            uiItemsTotalEven = uiOutcomeItemListMarketTypeId14,
                            uiOutcomesTypeItems = uiOutcomesTypeItems,
                            outcomesType1 = 183,
                            outcomesType2 = 182
                        ),
                        isEmpty = uiOutcomeItemListMarketTypeId14
                            .all { it.uiCoefficientMax?.coefficientValue == null }
                    ),
                    hasTv = postOddsItem.hasTv
                )
            } ?: listOf(),
            uiExternalRbList = postOdds?.externalRbList?.map {
                // The external list is mapped again here, one to one, for the caller,
                // independently of the lookups done per coefficient.
                UIExternalRb(
                    providerId = it.providerId,
                    rbId = it.rbId
                )
            } ?: listOf(),
            version = postOdds?.version ?: 0
        )
    }

    /**
     * Составление таблицы фор: к исходу типа 7 подбирается исход типа 8
     * с тем же модулем параметра и противоположным знаком (или нулевым)
     */
    private fun tableHandicaps(
        uiItemsHandicap: List<UIOutcomeItem>,
        uiOutcomesTypeItems: List<UIOutcomesTypeItem>?
    ): List<UIRowHandicap> {
        // Rows are appended in the iteration order below, so the table comes out sorted by the
        // first outcome's best coefficient, highest first.
        val list = mutableListOf<UIRowHandicap>()
        // With sortedByDescending, items whose max coefficient is null sort last, because nulls
        // compare as smallest.
        uiItemsHandicap.sortedByDescending {
            it.uiCoefficientMax?.coefficientValue
        }.forEach { uiOutcomeItem1 ->
            val uiOutcomeItem2 =
                if (uiOutcomeItem1.outcomeTypeId == 7) {
                    // Only type-7 items with a parsable parameter look for a partner; a null
                    // parameter gives a null partner and so no row.
                    uiOutcomeItem1.outcomeParamValueDouble?.let { paramValue ->
                        val abs = abs(paramValue)
                        // The partner must be type 8 with the same absolute parameter and the
                        // opposite sign. For example, +1.5 pairs with -1.5, -1.5 pairs with +1.5,
                        // and 0 pairs with 0. A value that matches none of the three branches gets
                        // no partner.
                        when {
                            paramValue.isPositive() -> {
                                // This find searches the original unsorted list, so among several
                                // matching type-8 items the first in input order wins, not the one
                                // with the best coefficient.
                                uiItemsHandicap.find {
                                    it.outcomeTypeId == 8
                                        && it.outcomeParamValueDouble?.absoluteValue == abs
                                        && it.outcomeParamValueDouble?.isNegative() == true
                                }
                            }

                            // Mirror of the positive case: a negative type-7 parameter requires a
                            // positive type-8 parameter of equal magnitude.
                            paramValue.isNegative() -> {
                                uiItemsHandicap.find {
                                    it.outcomeTypeId == 8
                                        && it.outcomeParamValueDouble?.absoluteValue == abs
                                        && it.outcomeParamValueDouble?.isPositive() == true
                                }
                            }

                            // A zero handicap pairs only with a type-8 outcome whose parameter is
                            // also zero.
                            paramValue.isZero() -> {
                                uiItemsHandicap.find {
                                    it.outcomeTypeId == 8
                                        && it.outcomeParamValueDouble?.absoluteValue == abs
                                        && it.outcomeParamValueDouble?.isZero() == true
                                }
                            }

                            else -> null
                        }
                    }
                } else {
                    // Items of any type other than 7 never start a row; a type-8 item can appear
                    // only as the second cell of a row started by its type-7 counterpart.
                    null
                }

            // В таблицу попадают только пары с коэффициентами и параметрами, кратными 0.5
            if (uiOutcomeItem1.outcomeParamValueDouble != null
                && uiOutcomeItem1.uiCoefficientMax != null
                && uiOutcomeItem1.outcomeParamValueDouble!! % 0.5 == 0.0
                && (uiOutcomeItem2?.outcomeParamValueDouble != null
                    && uiOutcomeItem2.uiCoefficientMax != null
                    && uiOutcomeItem2.outcomeParamValueDouble!! % 0.5 == 0.0)
            ) {
                // Reached only when both outcomes have a best coefficient and parameters that are
                // whole multiples of 0.5. For example, -1.5 % 0.5 gives -0.0, which equals 0.0, so
                // it passes, while 1.25 leaves 0.25 and the pair is skipped. The row id is the
                // current time in milliseconds.
                list += UIRowHandicap(
                    id = System.currentTimeMillis(),
                    first = UIOutcomeInfo(
                        uiType = uiOutcomesTypeItems?.find { it.id == 7 },
                        uiItem = uiOutcomeItem1
                    ),
                    second = UIOutcomeInfo(
                        uiType = uiOutcomesTypeItems?.find { it.id == 8 },
                        uiItem = uiOutcomeItem2
                    )
                )
            }
        }
        // This may be empty, e.g. when no type-7 outcome found a qualifying partner.
        return list
    }

    /**
     * Pairs each outcomesType1 item with an outcomesType2 item that has exactly the same
     * parameter. Each qualifying pair becomes one row, with the same 0.5-multiple and coefficient
     * checks as handicaps; the caller picks the two type ids for each market.
     */
    private fun tableTotal(
        uiItemsTotal: List<UIOutcomeItem>,
        uiOutcomesTypeItems: List<UIOutcomesTypeItem>?,
        outcomesType1: Int,
        outcomesType2: Int
    ): List<UIRowTotal> {
        val list = mutableListOf<UIRowTotal>()
        // The sorted list serves both as the iteration order and as the partner search space, so
        // when several partners share a parameter, the one with the highest best coefficient is
        // chosen.
        val sortedItems = uiItemsTotal.sortedByDescending { it.uiCoefficientMax?.coefficientValue }
        sortedItems
            .forEach { uiOutcomeItem1 ->
                val uiOutcomeItem2 = if (uiOutcomeItem1.outcomeTypeId == outcomesType1) {
                    // Matching uses exact Double equality: 2.5 pairs only with 2.5, and an outcome
                    // whose parameter failed to parse never pairs.
                    uiOutcomeItem1.outcomeParamValueDouble?.let { paramValue ->
                        sortedItems.find {
                            it.outcomeTypeId == outcomesType2
                                && it.outcomeParamValueDouble == paramValue
                        }
                    }
                } else {
                    // Items of outcomesType2 never start a row; they appear only as the second
                    // cell.
                    null
                }
                // Same acceptance rule as handicaps: a parameter of 2.25 leaves a remainder of
                // 0.25 and is dropped, even if both coefficients exist.
                if (uiOutcomeItem1.outcomeParamValueDouble != null
                    && uiOutcomeItem1.uiCoefficientMax != null
                    && uiOutcomeItem1.outcomeParamValueDouble!! % 0.5 == 0.0
                    && (uiOutcomeItem2?.outcomeParamValueDouble != null
                        && uiOutcomeItem2.uiCoefficientMax != null
                        && uiOutcomeItem2.outcomeParamValueDouble!! % 0.5 == 0.0)
                ) {
                    // The row also keeps the first outcome's original parameter string, not the
                    // parsed Double.
                    list += UIRowTotal(
                        id = System.currentTimeMillis(),
                        first = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == outcomesType1 },
                            uiItem = uiOutcomeItem1
                        ),
                        second = UIOutcomeInfo(
                            uiType = uiOutcomesTypeItems?.find { it.id == outcomesType2 },
                            uiItem = uiOutcomeItem2
                        ),
                        outcomeParamValue = uiOutcomeItem1.outcomeParamValue
                    )
                }
            }
        // Empty when no outcomesType1 item found a qualifying partner.
        return list
    }

    /**
     * Always returns exactly one row, holding one outcome of each given type, or null cells when
     * that type is absent. No parameter matching or 0.5 filter is applied.
     */
    private fun tableScore(
        uiItemsScore: List<UIOutcomeItem>,
        uiOutcomesTypeItems: List<UIOutcomesTypeItem>?,
        outcomesType1: Int,
        outcomesType2: Int
    ): List<UIRowScore> {
        val list = mutableListOf<UIRowScore>()
        // These are reassigned on every match below, so each ends up holding the last matching
        // item in the iteration order.
        var uiOutcomeItem1: UIOutcomeItem? = null
        var uiOutcomeItem2: UIOutcomeItem? = null
        // The iteration is descending by best coefficient, so the item kept is the lowest one. For
        // example, type-180 items with best values 3.0 and 2.0 leave the 2.0 item, and an item
        // with no best coefficient sorts last and wins.
        uiItemsScore.sortedByDescending { it.uiCoefficientMax?.coefficientValue }
            .forEach {
                if (it.outcomeTypeId == outcomesType1) uiOutcomeItem1 = it
                if (it.outcomeTypeId == outcomesType2) uiOutcomeItem2 = it
            }

        // Built even for an empty input list, giving a single row whose two cells carry only the
        // looked-up type labels and null items.
        list.add(
            UIRowScore(
                id = System.currentTimeMillis(),
                first = UIOutcomeInfo(
                    uiType = uiOutcomesTypeItems?.find { it.id == outcomesType1 },
                    uiItem = uiOutcomeItem1
                ),
                second = UIOutcomeInfo(
                    uiType = uiOutcomesTypeItems?.find { it.id == outcomesType2 },
                    uiItem = uiOutcomeItem2
                )
            )
        )
        // The list always has size one.
        return list
    }

    /**
     * Same single-row scheme as tableScore, applied to the total-even market with its two outcome
     * types.
     */
    private fun tableTotalEven(
        uiItemsTotalEven: List<UIOutcomeItem>,
        uiOutcomesTypeItems: List<UIOutcomesTypeItem>?,
        outcomesType1: Int,
        outcomesType2: Int
    ): List<UIRowTotalEven> {
        val list = mutableListOf<UIRowTotalEven>()
        var uiOutcomeItem1: UIOutcomeItem? = null
        var uiOutcomeItem2: UIOutcomeItem? = null
        // As in tableScore, the last match in descending order wins, so each cell holds the
        // lowest-valued item of its type, or a null-coefficient item if one exists.
        uiItemsTotalEven.sortedByDescending { it.uiCoefficientMax?.coefficientValue }
            .forEach {
                if (it.outcomeTypeId == outcomesType1) uiOutcomeItem1 = it
                if (it.outcomeTypeId == outcomesType2) uiOutcomeItem2 = it
            }

        // Always one row, even when the market has no outcomes, leaving both uiItem fields null.
        list.add(
            UIRowTotalEven(
                id = System.currentTimeMillis(),
                first = UIOutcomeInfo(
                    uiType = uiOutcomesTypeItems?.find { it.id == outcomesType1 },
                    uiItem = uiOutcomeItem1
                ),
                second = UIOutcomeInfo(
                    uiType = uiOutcomesTypeItems?.find { it.id == outcomesType2 },
                    uiItem = uiOutcomeItem2
                )
            )
        )
        // Like tableScore, this returns a list of exactly one row.
        return list
    }

    /**
     * Entries without a value are ignored, and the largest remaining value wins; maxByOrNull keeps
     * the first of equal maxima. For example, values 1.9, null and 2.1 pick the 2.1 entry. A null
     * list, an empty list or all-null values give null.
     */
    private fun findMaxCoefficientItem(coefficientItems: List<UICoefficientItem>?) =
        coefficientItems?.asSequence()
            ?.filter { it.coefficientValue != null }
            ?.maxByOrNull { it.coefficientValue!! }

    /**
     * Rounds to two decimals in the device locale, then turns any comma into a dot: 1.5 becomes
     * "1,50" under a comma-decimal locale and ends as "1.50". A null value stays null.
     */
    private fun formatCoefficient(coefficientValue: Double?) =
        coefficientValue?.let { String.format(Locale.getDefault(), "%.2f", it).replace(",", ".") }
}
