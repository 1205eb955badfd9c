/*
 * Holds one character location's id, name and url.
 */
package ru.syvevo.domain.model.character

data class UICharacterLocation(
    val locationId: Int,
    val name: String,
    val url: String,
) {
    companion object {
        fun empty() = UICharacterLocation(
            0,
            "",
            ""
        )

        private fun String.getIdFromUrl(): Int {
            // Takes the text after the last slash, so "a/b/3" gives 3; a non-numeric or empty tail
            // gives 0.
            val idString = substring(lastIndexOf("/") + 1)
            return idString.toIntOrNull() ?: 0
        }
    }
}
