/*
 * Converts an HTML content response into its UI model, keeping the title and mapping each content
 * node through toUiContent, which also walks nested child nodes and the rows of the items grid.
 */
package ru.syvevo.data.mapper.htmlcontent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.domain.model.htmlcontent.UIHtmlContent
import ru.syvevo.entities.responce.htmlcontent.Content
import ru.syvevo.entities.responce.htmlcontent.HtmlContent

@Single
class UIHtmlContentMapper : Mapper<HtmlContent, UIHtmlContent> {
    override fun transform(data: HtmlContent): UIHtmlContent = UIHtmlContent(
        content = data.content.map { toUiContent(it) },
        title = data.title
    )

    /**
     * Recurses into childNodes and into each inner list of items, so the output tree keeps the
     * same shape; a null childNodes or items stays null rather than becoming an empty list.
     */
    private fun toUiContent(content: Content): UIContent = content.run {
        UIContent(
            caption = caption,
            childNodes = childNodes?.map { toUiContent(it) },
            height = height,
            items = items?.map { it.map { contentItem -> toUiContent(contentItem) } },
            itemScope = itemscope,
            itemType = itemtype,
            source = source,
            style = style,
            subType = subType,
            text = text,
            type = type,
            width = width,
            alt = alt,
            class_ = `class`,
            href = href,
            itemProp = itemProp,
            rel = rel,
            src = src,
            target = target
        )
    }
}
