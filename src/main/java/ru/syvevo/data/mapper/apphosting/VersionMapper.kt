/*
 * Converts a Version response into UIAppVersion by copying hard into hardUpdate and soft into
 * softUpdate; Koin's Factory creates a new mapper for each injection.
 */
package ru.syvevo.data.mapper.apphosting

import org.koin.core.annotation.Factory
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.apphosting.UIAppVersion
import ru.syvevo.entities.response.apphosting.Version

@Factory
class  VersionMapper: Mapper<Version, UIAppVersion> {

    override fun transform(data: Version): UIAppVersion {
        return data.run { UIAppVersion(hardUpdate = hard, softUpdate = soft) }
    }
}
