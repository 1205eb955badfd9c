/*
 * Holds one comment as a Parcelable tree node, with its author, content, likes, flags and nested
 * child comments of the same type.
 */
package ru.syvevo.domain.model.comments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

import ru.syvevo.domain.model.DiffUtilModel
import ru.syvevo.domain.model.forecast.UIAuthorModel

@Parcelize
data class UICommentModel(
    override val id: Int,
    var parentId: Int,
    var author: UIAuthorModel,
    var content: String,
    // Attachments are written element by element with writeValue()
    var attachments: List<@RawValue Any>,
    var likes: UILikesModel,
    var isPinned: Boolean,
    var publishedAt: Long,
    var userCanAnswer: Boolean,
    var children: List<UICommentModel>,
    var parentAuthorName: String = "",
    var childrenCount: Int = 0
) : DiffUtilModel<Int>(), Parcelable
