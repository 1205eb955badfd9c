package ru.syvevo.domain.model.contests

/**
 * The state of a statistics-contest match for the current user, like MatchStatus1x2 without a
 * stored bet.
 */
enum class MatchStatusStatistics {
    Default,
    Started,
    Lost,
    Won,
    Participate,
    NotParticipated,
    Saving,
    NotAuthed,
    Canceled,
}
