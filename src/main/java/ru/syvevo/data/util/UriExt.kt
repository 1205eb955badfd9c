/*
 * Prefixes a path with the shared base URL unless the string already contains it. The AMP variant
 * inserts a suffix, "contests/" by default.
 */
package ru.syvevo.data.util

fun String.toSharableUri() = if (this.contains(SHARABLE_URI)) {
    this
} else {
    SHARABLE_URI + this
}

fun String.toSharableAmpUri(suffix: String = "contests/") = if (this.contains(SHARABLE_URI)) {
    this
} else {
    SHARABLE_URI + suffix + this
}

private const val SHARABLE_URI = "https://ratings.example/"
