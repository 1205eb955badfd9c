/*
 * Converts a possibly null dialog response into a dialog model; with a null response or a null
 * show flag, show is false, so no dialog is indicated, and the text fields fall back to empty
 * strings.
 */
package ru.syvevo.data.mapper.apphosting

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.apphosting.AwsDialogModel
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.apphosting.AwsDialogResponse

@Single
class AwsDialogMapper : Mapper<AwsDialogResponse?, AwsDialogModel> {

    override fun transform(data: AwsDialogResponse?): AwsDialogModel {
        return with(data) {
            AwsDialogModel(
                version = this?.version.orDefault(),
                title = this?.title.orEmpty(),
                label = this?.label.orEmpty(),
                show = this?.show ?: false,
            )
        }
    }
}
