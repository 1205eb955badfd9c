/*
 * Converts a notification response into the UI notification. The injected MetaMapper handles meta,
 * and the rich content tree is flattened into one plain string: mapContentToString sends each
 * top-level node through the recursive extractText.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.notification.UINotification
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.htmlcontent.Content
import ru.syvevo.entities.response.notification.NotificationResponse

@Single
class NotificationMapper(
    private val metaMapper: MetaMapper
): Mapper<NotificationResponse?, UINotification> {
    override fun transform(data: NotificationResponse?): UINotification {
        return UINotification(
            id = data?.id.orDefault(),
            date = data?.date.orDefault(),
            type = data?.type ?: "",
            title = data?.title ?: "",
            content = mapContentToString(data?.content),
            uri = data?.uri ?: "",
            meta = metaMapper.transform(data?.meta),

            isRead = data?.isRead.orDefault(),
            isShown = data?.isShown.orDefault()
        )
    }
    /**
     * A null or empty list yields an empty string; otherwise each node's text is joined with
     * single spaces and the ends are trimmed.
     */
    private fun mapContentToString(contentList: List<Content>?): String {
        if (contentList.isNullOrEmpty()) return ""
        return contentList.joinToString(" ") { content ->
            extractText(content)
        }.trim()
    }

    /**
     * Walks depth-first: the node's own text, then its child nodes, then every entry of its nested
     * item lists, each followed by a space. For example, text "Hi" with one child "there" gives
     * "Hi there" after the trim.
     */
    private fun extractText(content: Content?): String {
        if (content == null) return ""
        val sb = StringBuilder()
        content.text?.let { sb.append(it).append(" ") }
        content.childNodes?.forEach { sb.append(extractText(it)).append(" ") }
        content.items?.forEach { list -> list.forEach { sb.append(extractText(it)).append(" ") } }
        return sb.toString().trim()
    }
}
