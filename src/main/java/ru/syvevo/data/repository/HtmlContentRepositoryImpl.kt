/*
 * Loads one HTML content entry by id from the service inside emitFlow and passes the response to
 * UIHtmlContentMapper, so the flow yields the UI model instead of the raw response.
 */
package ru.syvevo.data.repository

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import ru.syvevo.data.dataservice.apiservice.HtmlContentService
import ru.syvevo.data.mapper.htmlcontent.UIHtmlContentMapper
import ru.syvevo.data.util.emitFlow
import ru.syvevo.domain.model.htmlcontent.UIHtmlContent
import ru.syvevo.domain.repository.HtmlContentRepository

@Single
class HtmlContentRepositoryImpl(
    private val service: HtmlContentService,
    private val htmlMapper: UIHtmlContentMapper
) : HtmlContentRepository {
    override fun getHtmlContent(id: Int): Flow<UIHtmlContent> = emitFlow {
        service.getHtmlContent(id).run { htmlMapper.transform(this) }
    }
}
