/*
 * Copies a response Content into a UIContent field by field. It recurses into childNodes and into
 * every inner list of items, so one call maps the whole nested tree, and null lists stay null.
 */
package ru.syvevo.data.mapper.htmlcontent

import ru.syvevo.domain.model.htmlcontent.UIContent
import ru.syvevo.entities.response.htmlcontent.Content

fun Content.toUiContent(): UIContent {
    return UIContent(
        caption = caption,
        childNodes = childNodes?.map { it.toUiContent() },
        height = height,
        items = items?.map { inner -> inner.map { it.toUiContent() } },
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
        target = target,
        key = key
    ).let { content ->
        // Line breaks are turned into plain text nodes holding a newline
        if (type == "br") {
            // copy keeps every other mapped field, so a br node's attributes and children survive
            // under the new type.
            content.copy(
                text = "\n",
                type = "text"
            )
        } else {
            content
        }
    }
}
