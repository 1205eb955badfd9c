/*
 * Mutable user display state with a nested label; meSubscribe defaults to defaultMeSubscribed's
 * value unless given.
 */
package ru.syvevo.domain.model.user

data class UIUserStateModel(
    var avatar: String,
    var displayName: String,
    var fullName: String,
    var initials: String,
    var label: UILabelStateModel,
    var defaultMeSubscribed: Boolean,
    var meSubscribe: Boolean = defaultMeSubscribed
)
