/*
 * Declares saving a bio made of content blocks and observing the updated bio as a flow.
 */
package ru.syvevo.domain.usecases

import kotlinx.coroutines.flow.Flow

import ru.syvevo.domain.model.htmlcontent.UIContent

interface GetUserUpdatedBioUseCase{
    suspend operator fun invoke(content : List<UIContent>)
    fun getUpdatedBio(repeatCount : Long = 0): Flow<List<UIContent>>
}
