/*
 * Groups six optional SEO page fields, any of which may be null.
 */
package ru.syvevo.domain.model.matches

data class UISeo(
    val canonical: String?,
    val description: String?,
    val keywords: String?,
    val robots: String?,
    val text: String?,
    val title: String?
)
