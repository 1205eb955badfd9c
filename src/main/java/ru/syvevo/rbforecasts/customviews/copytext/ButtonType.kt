/*
 * Tells which control of the copy view was tapped.
 */
package ru.syvevo.rbforecasts.customviews.copytext

enum class ButtonType {
    ICON,
    BUTTON
}
