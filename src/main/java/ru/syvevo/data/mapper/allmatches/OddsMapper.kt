/*
 * Converts a nullable bookmaker odds record into UIOdds. Missing numbers and flags go through
 * orDefault, and missing strings become empty.
 */
package ru.syvevo.data.mapper.allmatches

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.allmatches.UIOdds
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.allmatches.Odds

@Single
class OddsMapper() : Mapper<Odds?, UIOdds> {
    override fun transform(data: Odds?): UIOdds {
        // oddxChange is accepted as any Number through as?, so a value of another type counts as
        // absent. toInt truncates, so 1.7 becomes 1.
        return UIOdds(
            bkId = data?.bkId.orDefault(),
            bkLogo = data?.bkLogo ?: "",
            oddX = data?.oddX.orDefault(),
            odd2Change = data?.odd2Change.orDefault(),
            bkLegal = data?.bkLegal.orDefault(),
            bkContractSigned = data?.bkContractSigned.orDefault(),
            bkLink = data?.bkLink ?: "",
            bkRefLink = data?.bkRefLink ?: "",
            odd1 = data?.odd1.orDefault(),
            odd1Change = data?.odd1Change.orDefault(),
            odd2 = data?.odd2.orDefault(),
            oddxChange = (data?.oddxChange as? Number)?.toInt().orDefault()
        )
    }
}
