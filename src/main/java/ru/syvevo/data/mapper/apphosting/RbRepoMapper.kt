/*
 * Flattens a possibly null repository response, including its nested urlFile, into a UI model with
 * three separate URL fields. Missing strings become empty, a missing innovations list becomes
 * empty, and a missing version code becomes -1 rather than 0.
 */
package ru.syvevo.data.mapper.apphosting

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.apphosting.UIRbRepoModel
import ru.syvevo.entities.response.apphosting.RbRepoResponse

@Single
class RbRepoMapper : Mapper<RbRepoResponse?, UIRbRepoModel> {

    override fun transform(data: RbRepoResponse?): UIRbRepoModel {
        return with(data) {
            UIRbRepoModel(
                nameRepository = this?.nameRepository ?: "",
                versionCode = this?.versionCode ?: -1,
                versionName = this?.versionName ?: "",
                outputFile = this?.outputFile ?: "",
                available = this?.available ?: "",
                urlFileFull = this?.urlFile?.full ?: "",
                urlFileBase = this?.urlFile?.base ?: "",
                urlFilePath = this?.urlFile?.path ?: "",
                innovations = this?.innovations ?: emptyList()
            )
        }
    }
}
