/*
 * Holds everything one screen renders as a single immutable value implementing MviState: display
 * texts, question/answer pairs, date chips with the selected chips, user competition rows, prize
 * lists and active contests. Errors travel in two fields: the error string that MviState requires
 * and a separate UiError.
 */
package ru.syvevo.rbforecasts.ui.fragments.leagueContest.compose.model

import ru.syvevo.core.MviState
import ru.syvevo.domain.model.contests.UIContestsModel
import ru.syvevo.domain.model.contests.UIPrizeModel
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.model.errorhandler.UiError
import ru.syvevo.uiCompose.components.ChipDateModel

/**
 * With no arguments it gives the initial state: empty texts and lists, no selected chip or current
 * user, page 1, and both loading flags true. Being a data class, a changed state is a copy with
 * new fields, and states compare by value.
 */
data class LeagueContestState(
    val tab: Int = 0,
    val title: String = "",
    val timeText: String = "",
    val textStats: String = "",
    val titleAboutLeague: String = "",
    val labelAboutLeague: String = "",
    val questionsAboutLeague: List<Pair<String, String>> = emptyList(),
    val activeLeagueTitle: String = "",
    val titleForAdvantage: String = "",
    val labelStartForAdvantage: String = "",
    val labelLinkForAdvantage: String = "",
    val labelEndForAdvantage: String = "",
    val titleHowGoToLeague: String = "",
    val labelHowGoToLeague: String = "",
    val dateContests: List<ChipDateModel> = emptyList(),
    val listUserCompetitions: List<UiUserCompetitions> = emptyList(),
    val prizes: List<Pair<Long, List<UIPrizeModel>>> = emptyList(),
    val currentUser: UiUserCompetitions? = null,
    val chip: ChipDateModel? = null,
    val chipPrize: ChipDateModel? = null,
    val chipPrizes: List<ChipDateModel> = emptyList(),
    val activeContest: List<UIContestsModel> = emptyList(),
    val isAutch: Boolean = false,
    val isShowMore: Boolean = false,
    val currentPage: Int = 1,
    override val error: String? = null,
    val uiError: UiError? = null,
    val isLoadingActiveContest: Boolean = true,
    val isLoadingUser: Boolean = true
) : MviState
