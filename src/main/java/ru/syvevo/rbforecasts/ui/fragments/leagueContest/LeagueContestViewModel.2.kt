package ru.syvevo.rbforecasts.ui.fragments.leagueContest

import ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model.ContestType

const val MECH_1X2: String = "1X2"
const val MECH_PLAYOFF: String = "Плей-офф"
const val MECH_WHO_SCORE: String = "Кто забьет?"
const val MECH_EXACT_SCORE: String = "Точный счет"
const val MECH_RATIONALE_FORECAST: String = "Прогнозы с обоснованием"
const val MECH_STATISTIC_FORECAST: String = "Прогнозы на статистику"

const val DEFAULT_TAB_NAME: String = "Любой конкурс"
const val DEFAULT_CONTEST_ID: String = "-1"

/**
 * The six backend type names that getContestTypeFromCompetitionType maps to a known ContestType.
 * Any other name resolves to CONTEST_UNKNOWN.
 */
private val targetTypes = setOf(
    ContestFromBackendType.Contest1X2.getTypeName(),
    ContestFromBackendType.ContestPlayoff.getTypeName(),
    ContestFromBackendType.ContestWhoScore.getTypeName(),
    ContestFromBackendType.ContestExactScore.getTypeName(),
    ContestFromBackendType.ContestRationaleForecast.getTypeName(),
    ContestFromBackendType.ContestStatisticForecast.getTypeName(),
)

/**
 * Matching is exact string equality against getTypeName(), so any difference in case or spacing
 * yields CONTEST_UNKNOWN.
 */
private fun getContestTypeFromCompetitionType(competitionType: String): ContestType =
    when (competitionType) {
        ContestFromBackendType.Contest1X2.getTypeName() -> {
            ContestType.CONTEST1
        }
        ContestFromBackendType.ContestPlayoff.getTypeName() -> {
            ContestType.CONTEST2
        }
        // ExactScore maps to CONTEST3 and WhoScore to CONTEST4, the reverse of their order in
        // targetTypes.
        ContestFromBackendType.ContestExactScore.getTypeName() -> {
            ContestType.CONTEST3
        }
        ContestFromBackendType.ContestWhoScore.getTypeName() -> {
            ContestType.CONTEST4
        }
        ContestFromBackendType.ContestRationaleForecast.getTypeName() -> {
            ContestType.CONTEST5
        }
        ContestFromBackendType.ContestStatisticForecast.getTypeName() -> {
            ContestType.CONTEST6
        }
        else -> {
            // Unrecognised names and the empty string land here rather than throwing.
            ContestType.CONTEST_UNKNOWN
        }
    }
