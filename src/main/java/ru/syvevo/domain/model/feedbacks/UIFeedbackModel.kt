/*
 * A feedback entry whose likes field is mutable. like() and dislike() replace it with a new
 * UILikesModel in which userLike is 1, -1 or 0. Each call drops an opposite vote and then adds its
 * own vote, or takes it back.
 */
package ru.syvevo.domain.model.feedbacks

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.forecast.UIAuthorModel
import ru.syvevo.domain.model.htmlcontent.UIContent

data class UIFeedbackModel(
    override val id: Long,
    val content: List<UIContent>?,
    val publishedAt: Long,
    val commentsCount: Int,
    val author: UIAuthorModel,
    val uri: String,
    val rating: Float,
    var likes: UILikesModel
) : DiffUtilModel<Long>(){

    /**
     * With userLike -1, 5 likes and 3 dislikes, this gives 1, 6 and 2. A second call gives 0, 5
     * and 2.
     */
    fun like() {
        val likesCount =
            if (likes.userLike == 1) {
                likes.likes - 1
            } else {
                likes.likes + 1
            }

        val dislikes =
            if (likes.userLike == -1) {
                likes.dislikes - 1
            } else {
                likes.dislikes
            }

        val userLike =
            if (likes.userLike == 1) {
                0
            } else {
                1
            }

        this.likes = UILikesModel(userLike, likesCount, dislikes)
    }

    /**
     * This is the mirror of like(). With userLike 1, 5 likes and 3 dislikes, it gives -1, 4 and 4.
     */
    fun dislike() {
        val likesCount =
            if (likes.userLike == 1) {
                likes.likes - 1
            } else {
                likes.likes
            }

        val dislikes =
            if (likes.userLike == -1) {
                likes.dislikes - 1
            } else {
                likes.dislikes + 1
            }

        val userLike =
            if (likes.userLike == -1) {
                0
            } else {
                -1
            }

        this.likes = UILikesModel(userLike, likesCount, dislikes)
    }
}
