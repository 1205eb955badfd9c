/*
 * Light scope form: Long id, name and Int type id, without dates or country.
 */
package ru.syvevo.entities.response.oddsEvents

import com.google.gson.annotations.SerializedName

data class OddsScopeResponse (
        @field:SerializedName("id"      ) val id     : Long,
        @field:SerializedName("name"    ) val name   : String,
        @field:SerializedName("type_id" ) val typeId : Int
)
