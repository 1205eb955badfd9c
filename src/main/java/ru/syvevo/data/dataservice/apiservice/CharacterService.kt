/*
 * Declares Retrofit calls on the character endpoint that either list everything or narrow by a
 * keyword sent as the name query parameter.
 */
package ru.syvevo.data.dataservice.apiservice

import retrofit2.http.Query
import retrofit2.http.GET

import ru.syvevo.entities.response.character.CharacterResponse

interface CharacterService {
    @GET("character")
    suspend fun getCharacterList(): CharacterResponse

    @GET("character")
    suspend fun searchCharacterByName(@Query("name") nameKeyword: String): CharacterResponse
}
