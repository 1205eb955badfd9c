/*
 * Formats lineup and timeline players' names for display, with "--" shown when no usable name is
 * available.
 */
package ru.syvevo.rbforecasts.extensions

import ru.syvevo.domain.model.lineups.UILineupPerson
import ru.syvevo.domain.model.timeline.UITimeLinePerson

// MARK: - Lineup
fun UILineupPerson.getPersonName(): String {
    // Both names are trimmed first, so a blank value counts as missing; whichever part remains is
    // shown alone.
    val firstName = firstName?.trim()?.getFirstLetter() ?: ""
    val lastName = lastName?.trim() ?: ""

    return when {
        firstName.isNotEmpty() && lastName.isNotEmpty() -> "$firstName. $lastName"
        firstName.isEmpty() && lastName.isNotEmpty() -> lastName
        firstName.isNotEmpty() && lastName.isEmpty() -> firstName
        else -> "--"
    }
}

/**
 * Unlike getPersonName, it returns the untrimmed first name if present, and the last name only
 * when the first is null or empty.
 */
fun UILineupPerson.getPersonNameNew(): String {
    return if (this.firstName != "" && this.firstName != null) {
        this.firstName.toString()
    } else if (this.lastName != "" && this.lastName != null) {
        this.lastName.toString()
    } else {
        "--"
    }
}

/**
 * Chooses the name the same way as getPersonNameNew, then shortens it with truncateString.
 */
fun UILineupPerson.getPersonNameShort(): String =
    if (this.firstName != "" && this.firstName != null) {
        truncateString(this.firstName.toString())
    } else if (this.lastName != "" && this.lastName != null) {
        truncateString(this.lastName.toString())
    } else {
        "--"
    }

// MARK: Timeline
fun UITimeLinePerson.getPersonName(): String {
    val firstName = firstName?.trim()?.getFirstLetter() ?: ""
    val lastName = lastName?.trim() ?: ""

    return when {
        firstName.isNotEmpty() && lastName.isNotEmpty() -> "$firstName. $lastName"
        firstName.isEmpty() && lastName.isNotEmpty() -> lastName
        firstName.isNotEmpty() && lastName.isEmpty() -> firstName
        else -> "--"
    }
}

/**
 * Keeps the full first name and joins both names with a plain space.
 */
fun UITimeLinePerson.getPersonNameNew(): String {
    val firstName = firstName?.trim() ?: ""
    val lastName = lastName?.trim() ?: ""

    return when {
        firstName.isNotEmpty() && lastName.isNotEmpty() -> "$firstName $lastName"
        firstName.isNotEmpty() && lastName.isEmpty() -> firstName
        firstName.isEmpty() && lastName.isNotEmpty() -> lastName
        else -> "--"
    }
}

/**
 * Inputs of ten characters or fewer are returned unchanged. Longer ones are reduced to their last
 * space-separated word, so "Longer First Surname" gives "Surname". If that word is itself over ten
 * characters, the first ten characters of the whole input are returned instead.
 */
fun truncateString(input: String): String {
    if (input.length > 10) {
        val splitStorage = input.split(' ')

        if (splitStorage.isEmpty()) {
            return input.substring(0, 10)
        } else if (splitStorage.takeLast(1).joinToString(" ").length > 10) {
            return input.substring(0, 10)
        } else {
            return splitStorage.takeLast(1).joinToString(" ")
        }
    }
    return input

}
