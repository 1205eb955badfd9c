/*
 * Declares a source that emits the HTML content for a numeric id as a Flow.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.htmlcontent.UIHtmlContent

interface HtmlContentRepository {
    fun getHtmlContent(
        id: Int,
    ): Flow<UIHtmlContent>
}
