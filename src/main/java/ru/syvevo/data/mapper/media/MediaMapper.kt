/*
 * Converts a response media model into the UI media model: the id goes through orDefault and a
 * missing source URI becomes an empty string.
 */
package ru.syvevo.data.mapper.media

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.media.UIMedia
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.responce.media.MediaModel

@Single
class MediaMapper : Mapper<MediaModel, UIMedia> {

    override fun transform(data: MediaModel): UIMedia {
        return UIMedia(
            id = data.id.orDefault(),
            sourceUri = data.sourceUri ?: "",
        )
    }
}
