/*
 * Wraps full_uri exactly as given, or an empty string when it is missing. Unlike
 * AttachmentMapper.transformAttach, it adds no host prefix.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.news.Attachment
import ru.syvevo.entities.response.news.AttachmentModel

@Single
class AttachmentContestsMapper : Mapper<AttachmentModel?, Attachment> {
    override fun transform(data: AttachmentModel?): Attachment {
        return Attachment(
            fullUri = data?.full_uri ?: ""
        )
    }
}
