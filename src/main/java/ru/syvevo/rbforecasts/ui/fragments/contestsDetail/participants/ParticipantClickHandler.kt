/*
 * Forwards a participant click, passing its id and slug on unchanged, including nulls.
 */
package ru.syvevo.rbforecasts.ui.fragments.contestsDetail.participants

internal class ParticipantClickHandler(
    private val onParticipantClick: (id: Int?, slug: String?) -> Unit
) : (id: Int?, slug: String?) -> Unit {
    override fun invoke(id: Int?, slug: String?) {
        onParticipantClick(id, slug)
    }
}
