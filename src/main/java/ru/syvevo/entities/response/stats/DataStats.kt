/*
 * Reads this object as football or hockey stats by passing itself to AmpEntitiesUtils, which gives
 * nullable results.
 */
package ru.syvevo.entities.response.stats

import ru.syvevo.entities.util.AmpEntitiesUtils

open class DataStats {

    fun football(): DataStatsFootball? {
        return AmpEntitiesUtils.getDataStatsFootball(this)
    }

    fun hockey(): DataStatsHockey? {
        return AmpEntitiesUtils.getDataStatsHockey(this)
    }

}
