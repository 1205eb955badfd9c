package ru.syvevo.domain.utils

import kotlin.math.sign

object CompareUtils {
    /**
     * Returns -1, 0 or 1 as currentVersion is lower, equal or higher. A longer version wins a tie
     * on its prefix, so "1.2.0" ranks above "1.2".
     */
    fun versionCompare(currentVersion: String, updaterVersion: String): Int {
        val currentVersionArr =
            currentVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val updaterVersionArr =
            updaterVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var i = 0

        //set index to first non-equal ordinal or length of shortest version string
        while (i < currentVersionArr.size && i < updaterVersionArr.size && currentVersionArr[i] == updaterVersionArr[i]) {
            i++
        }

        //compare first non-equal ordinal number
        return if (i < currentVersionArr.size && i < updaterVersionArr.size) {
            // Parts are compared as numbers, so "10" beats "9". A non-numeric part throws
            // NumberFormatException.
            currentVersionArr[i].toInt().compareTo(updaterVersionArr[i].toInt()).sign
        }
        //the strings are equal or one string is a substring of the other
        else currentVersionArr.size.compareTo(updaterVersionArr.size).sign
        //e.g. "1.2.3" vs "1.2"
    }
}
