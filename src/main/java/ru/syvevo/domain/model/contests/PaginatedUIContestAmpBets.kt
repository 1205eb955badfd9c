/*
 * Plain holder for one page of UIContestAmpBets plus total and page counters.
 */
package ru.syvevo.domain.model.contests

data class PaginatedUIContestAmpBets(
    val data: List<UIContestAmpBets>,
    val total: Int,
    val page: Int,
)
