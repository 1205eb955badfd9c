/*
 * Flattens a comment's tree of content nodes into one plain string, joining the top-level nodes
 * with spaces.
 */
@file:JvmName("CommentMapperKt")

package ru.syvevo.data.mapper.comments

import ru.syvevo.entities.response.comments.CommentResponse
import ru.syvevo.entities.response.htmlcontent.Content

fun mapCommentResponseToString(comment: CommentResponse): String {
    return comment.content?.joinToString(" ") { extractText(it) }?.trim() ?: ""
}

/**
 * Takes the node's own text first, then its child nodes, then each item of each list, depth first.
 * Trimming drops the trailing separator, so text "a" with one child "b" gives "a b".
 */
private fun extractText(content: Content?): String {
    if (content == null) return ""
    val sb = StringBuilder()
    content.text?.let { sb.append(it).append(" ") }
    content.childNodes?.forEach { child ->
        sb.append(extractText(child)).append(" ")
    }
    content.items?.forEach { listItemList ->
        listItemList.forEach { item ->
            sb.append(extractText(item)).append(" ")
        }
    }
    return sb.toString().trim()
}
