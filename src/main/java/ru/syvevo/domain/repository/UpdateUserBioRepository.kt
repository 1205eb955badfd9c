/*
 * Pushes an edited bio as a content list through a suspend call and lets observers receive updated
 * bios as a Flow.
 */
package ru.syvevo.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.syvevo.domain.model.htmlcontent.UIContent

interface UpdateUserBioRepository {
    suspend fun updateUserBio(content: List<UIContent>)
    fun userUpdatedBio(): Flow<List<UIContent>>

}
