/*
 * Declares a class with no members, state or behaviour.
 */
package ru.syvevo.domain.model.event

class UIReviewExt {
}
