/*
 * Maps each link category to a fixed base URL prefix, each one ending in a slash.
 */
package ru.syvevo.domain.usecases

enum class LinkType(val link : String) {
    BK("https://links.example/go/a/bk/"),
    BONUS("https://links.example/go/a/bonus/"),
    APP("https://links.example/go/a/app/"),
    CONTEST("https://links.example/go/a/contest/")
}
