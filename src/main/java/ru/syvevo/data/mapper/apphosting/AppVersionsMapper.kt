/*
 * Maps an app-versions response into the updater model, delegating the version to VersionMapper
 * and passing descriptions through unchanged; @Factory makes Koin create a new instance for each
 * injection.
 */
package ru.syvevo.data.mapper.apphosting

import org.koin.core.annotation.Factory
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.apphosting.UIAppUpdaterModel
import ru.syvevo.entities.response.apphosting.AppVersionsResponse

@Factory
class AppVersionsMapper(private val versionMapper: VersionMapper) :
    Mapper<AppVersionsResponse, UIAppUpdaterModel> {

    override fun transform(data: AppVersionsResponse): UIAppUpdaterModel {
        return with(data) {
            UIAppUpdaterModel(
                version = versionMapper.transform(version),
                descriptions = descriptions,
            )
        }
    }
}
