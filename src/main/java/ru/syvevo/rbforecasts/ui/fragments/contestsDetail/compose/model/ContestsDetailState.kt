/*
 * Holds everything the contest detail screen shows: the contest, its matches in three list forms,
 * comments, results and ratings, plus loading, shimmer, login and personal-data flags. It
 * implements MviState and supplies the nullable error. Most properties are read-only and change
 * through copy(), but the paging and contest-id group is var and can be changed on an existing
 * instance.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.compose.model

import ru.syvevo.core.MviState
import ru.syvevo.domain.model.bonus.UIBookmaker
import ru.syvevo.domain.model.comments.UICommentModel
import ru.syvevo.domain.model.contests.UI1x2ContestModel
import ru.syvevo.domain.model.contests.UIContestDetailModel
import ru.syvevo.domain.model.contests.UIExactScoreContestModel
import ru.syvevo.domain.model.contests.UiUserCompetitions
import ru.syvevo.domain.model.event.UIEventModel
import ru.syvevo.domain.model.forecast.UIRatingForecastersModel

/**
 * Every parameter has a default, so ContestsDetailState() is the starting state: loading, no
 * error, tab 0, page 1, zero ids and empty lists. As a data class, equals covers the var
 * properties too, so assigning one changes how the instance compares.
 */
data class ContestsDetailState(
    override val error: String? = null,
    val isLoading: Boolean = true,
    val contestDetail: UIContestDetailModel? = null,
    val participantsCount: Int? = null,
    val currentTab: Int = 0,
    val commentList: List<UICommentModel> = emptyList(),

    val id : Long = 0L,
    val slug : String = "",
    val bookmaker : UIBookmaker? = null,
    val getBookmakerClick: String = "",
    val showError: Boolean = false,
    val matches: List<UIEventModel> = emptyList(),
    val matches1x2: List<UI1x2ContestModel> = emptyList(),
    val matchesExactScore: List<UIExactScoreContestModel> = emptyList(),
    val needToUpdateResultsPage: Boolean = false,
    val showShimmer : Boolean = false,
    val showLogin: Boolean = false,
    val showPersonalDataWebView: Boolean = false,
    val matchWithOdds: Pair<Boolean, UIEventModel>? = null,
    val showPersonalDataDialog: Boolean = false,
    val apprPersonalData: Boolean = false,

    var currentPage: Int = 1,
    var contestId: Long = 0L,
    var contestTourId: Long = 0L,
    var contestType: Int = 0,
    var currentList: List<UiUserCompetitions> = emptyList(),
    var resultsAmp: List<UiUserCompetitions> = emptyList(),
    var results: List<UIRatingForecastersModel> = emptyList(),

    val showShimmerResults: Boolean = false,
    val showShimmerInfo: Boolean = false

) : MviState
