/*
 * Turns integer codes into named timeline roles through create.
 */
package ru.syvevo.domain.model.timeline

enum class UITimelineType {
    Undefined,
    Main,
    Auxiliary,
    Relation;
    companion object {
        fun create(type: Int) : UITimelineType {
            // Any code outside 1 to 3 yields Undefined.
            return when (type) {
                1 -> Main
                2 -> Auxiliary
                3 -> Relation
                else -> Undefined
            }
        }
    }
}
