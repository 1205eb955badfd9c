/*
 * Holds the detail data shown for one bonus, with likes as its only changing vote state; like()
 * and dislike() each replace likes with a new UILikesModel built from the current vote.
 */
package ru.syvevo.domain.model.bonus

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.comments.UILikesModel
import ru.syvevo.domain.model.htmlcontent.UIContent

data class UIBonusDetailModel(
    override val id: Int,
    val title: String,
    val publishedAt: Long,
    val updatedAt: Long,
    val uri: String,
    val bookmaker: UIBonusBookmakerModel,
    val button: UIBonusButtonModel,
    val commentsCount: Int,
    val isPromoted: Boolean,
    val endsOn: Long,
    val currency: String,
    val size: Int,
    var sizeText: String,
    val rating: Int,
    val thumbnail: String,
    val views: Int,
    val minCoeff: Float,
    val wagerText: String,
    val wageringPeriodText: String,
    val promocode: String,
    val video: UIBonusVideo,
    val prosCons: UIProsCons,
    val isExclusive: Boolean,
    val noDeposit: Boolean,
    val shortRules: List<UIContent>?,
    val ending: List<UIContent>?,
    val content: List<UIContent>?,
    var likes: UILikesModel
) : DiffUtilModel<Int>() {

    /**
     * Toggles a like: a userLike of 1 goes to 0 and drops one like; any other value becomes 1,
     * adds one like, and a prior dislike (-1) drops one dislike. For example, -1/5/3 becomes
     * 1/6/2.
     */
    fun like() {
        val likesCount = if (likes.userLike == 1) likes.likes - 1 else likes.likes + 1
        val dislikesCount = if (likes.userLike == -1) likes.dislikes - 1 else likes.dislikes
        val userLike = if (likes.userLike == 1) 0 else 1

        this.likes = UILikesModel(
            userLike = userLike,
            likes = likesCount,
            dislikes = dislikesCount
        )
    }

    /**
     * Mirrors like(): a userLike of -1 goes to 0 and drops one dislike; any other value becomes
     * -1, adds one dislike, and a prior like drops one like. For example, 1/5/3 becomes -1/4/4.
     */
    fun dislike() {
        val likesCount = if (likes.userLike == 1) likes.likes - 1 else likes.likes
        val dislikesCount = if (likes.userLike == -1) likes.dislikes - 1 else likes.dislikes + 1
        val userLike = if (likes.userLike == -1) 0 else -1

        this.likes = UILikesModel(
            userLike = userLike,
            likes = likesCount,
            dislikes = dislikesCount
        )
    }
}
