/*
 * Splits a feedback body into Content items. Plain text becomes one text item. Markup is parsed
 * with Jsoup, and each top-level element becomes a tree of Content nodes that follows its child
 * elements.
 */
@file:JvmName("FeedbackMapperKt")

package ru.syvevo.data.mapper.feedbaks

import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import ru.syvevo.entities.response.htmlcontent.Content

fun parseStringToContentList(rawString: String?): List<Content> {
    if (rawString.isNullOrBlank()) return emptyList()

    // Only strings holding both a '<' and a '>' go to the HTML parser. Anything else is kept
    // whole, trimmed, as a single text item.
    if (!(rawString.contains("<") && rawString.contains(">"))) {
        return listOf(
            Content(
                text = rawString.trim(),
                type = "text"
            )
        )
    }

    val contentList = mutableListOf<Content>()
    val doc = Jsoup.parseBodyFragment(rawString)
    val bodyContent = doc.body()

    for (element in bodyContent.children()) {
        contentList.add(mapElementToContent(element))
    }

    // If the body has text but no child elements, that text would otherwise be lost, so it is kept
    // as one text item.
    if (contentList.isEmpty() && bodyContent.text().isNotBlank()) {
        contentList.add(Content(text = bodyContent.text(), type = "text"))
    }

    return contentList
}

private fun mapElementToContent(element: Element): Content {
    return Content(
        childNodes = element.children().takeIf { it.isNotEmpty() }?.map {
            mapElementToContent(it)
        },
        text = if (element.children().isEmpty()) element.text() else null,
        type = element.tagName(),
        href = element.attr("href").takeIf { it.isNotEmpty() },
        `class` = element.attr("class").takeIf { it.isNotEmpty() },
        src = element.attr("src").takeIf { it.isNotEmpty() },
        alt = element.attr("alt").takeIf { it.isNotEmpty() }
    )
}
