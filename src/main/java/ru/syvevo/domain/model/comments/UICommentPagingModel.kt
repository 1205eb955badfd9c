/*
 * Pairs a page of comments with its pagination data and a mutable end-reached flag.
 */
package ru.syvevo.domain.model.comments

data class UICommentPagingModel(
    val commentList: List<UICommentModel>,
    val pagingData: UIPagination,
    var isTotalEndReached: Boolean = false
)
