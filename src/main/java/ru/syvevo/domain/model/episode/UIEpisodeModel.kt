/*
 * Holds one episode's details with no nullable fields, and maps a network EpisodeInfoResponse into
 * it: each missing text field becomes an empty string, a missing character list becomes an empty
 * list, and the id goes through orDefault.
 */
package ru.syvevo.domain.model.episode

import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.responce.episode.EpisodeInfoResponse

data class UIEpisodeModel(
    val id: Int,
    val name: String,
    val url: String,
    val airDate: String,
    val created: String,
    val episode: String,
    val characters: List<String>
){
    companion object{
        /**
         * This extension is declared inside the companion, so callers outside it must import it
         * through UIEpisodeModel.Companion to use it.
         */
        fun EpisodeInfoResponse.toDomain(): UIEpisodeModel{
            return UIEpisodeModel(
                id = this.id.orDefault(),
                name = this.name.orEmpty(),
                url = this.url.orEmpty(),
                airDate = this.airDate.orEmpty(),
                created = this.created.orEmpty(),
                episode = this.episode.orEmpty(),
                characters = this.characters.orEmpty(),
            )
        }
    }


}
