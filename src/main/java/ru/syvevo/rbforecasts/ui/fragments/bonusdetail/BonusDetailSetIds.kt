package ru.syvevo.rbforecasts.ui.fragments.bonusdetail

import kotlin.collections.mapOf

// Builds the request filters for the regular and the promoted bonus lists; a zero id leaves its filter out.
internal fun BonusDetailSetIds(model: BonusDetailViewModel, idBookmaker: Int, id: Long) {
  val normFilter: Map<String, Any>
  // Both ids set gives four entries, e.g. bookmaker 5 and id 42 add bookmaker_id=5 and
  // exclude_ids=42.
  if (idBookmaker != 0 && id != 0L) {
    normFilter = mapOf("filter[tsupis]" to "true", "filter[expired]" to "false", "filter[bookmaker_id]" to idBookmaker, "filter[exclude_ids]" to id)
  } else if (idBookmaker != 0) {
    normFilter = mapOf("filter[tsupis]" to "true", "filter[expired]" to "false", "filter[bookmaker_id]" to idBookmaker)
  } else if (id != 0L) {
    normFilter = mapOf("filter[tsupis]" to "true", "filter[expired]" to "false", "filter[exclude_ids]" to id)
  } else {
    normFilter = mapOf("filter[tsupis]" to "true", "filter[expired]" to "false")
  }
  val bestFilter: Map<String, Any>
  // The promoted list never filters by bookmaker; only the current id is excluded.
  if (id != 0L) {
    bestFilter = mapOf("filter[tsupis]" to "true", "filter[expired]" to "false", "filter[promoted]" to "true", "filter[exclude_ids]" to id)
  } else {
    bestFilter = mapOf("filter[tsupis]" to "true", "filter[expired]" to "false", "filter[promoted]" to "true")
  }
  model.filterNormFlow.value = normFilter
  model.filterBestFlow.value = bestFilter
}
