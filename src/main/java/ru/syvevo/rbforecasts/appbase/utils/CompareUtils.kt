/*
 * Compares dot-separated numeric version strings part by part, returning -1, 0 or 1.
 */
package ru.syvevo.rbforecasts.appbase.utils

import kotlin.math.sign

object CompareUtils {
    fun versionCompare(str1: String, str2: String): Int {
        val vals1: Array<String> = str1.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val vals2: Array<String> = str2.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var i = 0
        while (i < vals1.size && i < vals2.size && vals1[i] == vals2[i]) {
            i++
        }
        // For example, "1.10" vs "1.9" stops at 10 vs 9 and gives 1; if one runs out first, the
        // longer wins, so "1.2.0" beats "1.2".
        return if (i < vals1.size && i < vals2.size) {
            sign(vals1[i].toInt() - vals2[i].toInt().toDouble()).toInt()
        } else sign((vals1.size - vals2.size).toDouble()).toInt()
    }
}
