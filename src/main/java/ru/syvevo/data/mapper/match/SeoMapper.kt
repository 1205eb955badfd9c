/*
 * Copies canonical, description, keywords, robots, text and title from a nullable Seo into a UISeo
 * unchanged, so a null Seo leaves every field null.
 */
package ru.syvevo.data.mapper.match

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.matches.UISeo
import ru.syvevo.entities.response.matches.Seo

@Single
class SeoMapper : Mapper<Seo?, UISeo> {
    override fun transform(data: Seo?): UISeo = UISeo(
        canonical = data?.canonical,
        description = data?.description,
        keywords = data?.keywords,
        robots = data?.robots,
        text = data?.text,
        title = data?.title
    )
}
