/*
 * Tests RecommendedMapper, built over the real bonus mappers, on a Gson-parsed response that has
 * no bonus and on null input.
 */
package ru.syvevo.data.mapper.bookmaker

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.syvevo.data.mapper.bonus.BonusBookmakerMapper
import ru.syvevo.data.mapper.bonus.BonusButtonMapper
import ru.syvevo.data.mapper.bonus.BonusMapper
import ru.syvevo.data.mapper.bonus.BonusTypeMapper
import ru.syvevo.entities.response.bookmaker.RecommendedBkResponse

class RecommendedMapperTest {

    private val mapper = RecommendedMapper(BonusMapper(BonusBookmakerMapper(), BonusTypeMapper(), BonusButtonMapper()))

    @Test
    fun aResponseWithoutBonusStillMaps() {
        val model = mapper.transform(
            Gson().fromJson("""{"id": 4, "company_name": "Bk", "user_rating": 4.5}""", RecommendedBkResponse::class.java)
        )
        assertEquals(4, model.id)
        assertEquals("Bk", model.companyName)
        assertEquals(4.5f, model.rating)
        // With no bonus in the JSON, the nested bonus still maps, to a model with id 0.
        assertEquals(0L, model.bonus.id)
    }

    @Test
    fun aNullResponseGivesADefaultModel() {
        // Null input yields a default model, id 0 and an empty name, rather than an exception.
        val model = mapper.transform(null)
        assertEquals(0, model.id)
        assertEquals("", model.companyName)
    }
}
