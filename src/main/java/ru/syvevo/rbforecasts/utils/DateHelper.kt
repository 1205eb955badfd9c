/*
 * Holds a Russian locale and pattern strings for formatting and parsing dates and times.
 */
package ru.syvevo.rbforecasts.utils

import java.util.Locale

object DateHelper {
    val locale = Locale("ru", "RU")
    const val d = "d"
    const val d_MMMM = "d MMMM"
    const val dd_MMMM = "dd MMMM"
    const val d_MMMM_HH_mm = "d MMMM.HH:mm"
    const val dd_MM_yyyy = "dd.MM.yyyy"
    const val dd_MM_yy = "dd.MM.yy"
    const val yyyy__MM__dd = "yyyy-MM-dd"
    /**
     * Built from a language tag alone, so unlike locale it carries no country.
     */
    val RU_LOCALE = Locale.forLanguageTag("RU")
    const val HH_mm = "HH:mm"
    const val HH_mm_dd_MMM = "H:mm dd MMM"
    const val HH_mm_dd_MMM_v2 = "HH:mm dd MMM"
    /**
     * The quoted letter is literal text in the output, not a pattern field.
     */
    const val EEE_dd_MMM_in_HH_mm_RU = "EEE, dd MMM 'В' HH:mm"
    const val EEE_dd_MMM_in_HH_mm_EN = "EEE, dd MMM 'in' HH:mm"
    const val ISO_8601_24H_FULL_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    const val MMM = "MMM"
    const val dd_MMM = "d MMM"
    const val dd_MMM_yyyy = "dd MMM. yyyy"
    const val dd_MM = "dd.MM"
    const val LLLL = "LLLL"
    const val ISO_8601_WITH_TIMEZONE_OFFSET = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"
}
