package ru.syvevo.data.mapper.event

// Maps a raw period code to its display label; unknown codes are returned unchanged.
fun mapPeriod(period: String?): String {
    // Matching lowercases and trims the code, but an unmatched code comes back in its original
    // case and spacing; null becomes an empty string.
    return period?.let { value ->
        when (value.lowercase().trim()) {
            "half1", "1sttime", "1st-half",
            "1st_half", "1st_time", -> "1-й тайм"

            "2nd-half", "half2", "2ndtime", "2nd_time",
            "2nd_half", -> "2-й тайм"

            "ht", "halftime", "break", -> "Перерыв"

            "ot", "overtime", -> "Овертайм"

            "extra_time", "dop_time", "extra1",
            "extra2", -> "Доп. время"

            "pen", "penalties", "penalty", -> "Пенальти"
            "period1", "1stperiod", "1st_period", -> "1-й период"
            "period2", "2ndperiod", "2nd_period", -> "2-й период"
            "period3", -> "3-й период"
            "3rdperiod", "3rd_period", -> "3-й период"

            else -> value
        }
    }.orEmpty()
}
