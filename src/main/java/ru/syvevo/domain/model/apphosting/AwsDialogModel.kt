/*
 * Immutable dialog state: a version number, title, label and a visibility flag, with
 * versionChanged defaulting to false.
 */
package ru.syvevo.domain.model.apphosting

data class AwsDialogModel(
    val version: Int,
    val title : String,
    val label : String,
    val show : Boolean,
    val versionChanged: Boolean = false
)
