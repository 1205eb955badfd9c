/*
 * Copies each numbered odds parameter from a nullable response into UIOddsParameters under the
 * same name. Every value goes through orDefault, so a null response or a null field is still
 * mapped.
 */
package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddsEvent.UIOddsParameters
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.OddsParameters

@Single
class OddsParametersMapper : Mapper<OddsParameters?, UIOddsParameters> {

    override fun transform(data: OddsParameters?): UIOddsParameters {
        return UIOddsParameters(
            `1` = data?.`1`.orDefault(),
            `2` = data?.`2`.orDefault(),
            `4` = data?.`4`.orDefault(),
            `6` = data?.`6`.orDefault(),
            `7` = data?.`7`.orDefault(),
            `9` = data?.`9`.orDefault(),
            `5` = data?.`5`.orDefault(),
            `3` = data?.`3`.orDefault()
        )
    }
}
