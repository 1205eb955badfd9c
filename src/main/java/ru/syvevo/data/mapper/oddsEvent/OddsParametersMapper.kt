package ru.syvevo.data.mapper.oddsEvent

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.oddsEvent.UIOddsParameters
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.oddsEvents.OddsParameters

@Single
class OddsParametersMapper : Mapper<OddsParameters?, UIOddsParameters> {

    /**
     * A null parameters object still maps, with every field taking its orDefault value. Fields are
     * passed by name, so their order here has no effect.
     */
    override fun transform(data: OddsParameters?): UIOddsParameters {
        return UIOddsParameters(
            p1 = data?.get1().orDefault(),
            p2 = data?.get2().orDefault(),
            p4 = data?.get4().orDefault(),
            p6 = data?.get6().orDefault(),
            p7 = data?.get7().orDefault(),
            p9 = data?.get9().orDefault(),
            p5 = data?.get5().orDefault(),
            p3 = data?.get3().orDefault()
        )
    }
}
