/*
 * Turns a nullable statistics-blocks response into a UI model of betting blocks. When the
 * response, its data or its attributes are missing, it returns a default UIStatisticsBlocks
 * instead. Each response block becomes a UI block whose buttons take that block's sysName and
 * start with no user bet and no correct answer. These blocks follow a hard-coded exact-score block
 * with two empty number inputs.
 */
package ru.syvevo.data.mapper.contest

import org.koin.core.annotation.Single
import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.contests.UIStatisticsBlocks
import ru.syvevo.domain.model.contests.statistics.UIBlock
import ru.syvevo.domain.model.contests.statistics.UIButton
import ru.syvevo.domain.utils.orDefault
import ru.syvevo.entities.response.contests.newApi.contests.StatisticsBlocks

@Single
class StatisticsBlocksMapper : Mapper<StatisticsBlocks?, UIStatisticsBlocks> {
    override fun transform(data: StatisticsBlocks?): UIStatisticsBlocks {
        // The let body runs only when data, data.data and attributes are all non-null; otherwise
        // the trailing elvis returns the no-argument UIStatisticsBlocks.
        return data?.data?.attributes?.let { attr ->

            // The exact-score block is always placed first, ahead of the blocks from the response
            val blocks = mutableListOf(
                UIBlock(
                    id = 33L,
                    title = "Точный счет",
                    icon = null,
                    sysName = "exactScore",
                    type = "number_input",
                    buttons = mutableListOf(
                        UIButton(
                            id = 1L,
                            name = "score1",
                            value = "",
                            blockSysName = "exactScore",
                            isUserBet = false,
                            isCorrectAnswer = false,
                        ),
                        UIButton(
                            id = 2L,
                            name = "score2",
                            value = "",
                            blockSysName = "exactScore",
                            isUserBet = false,
                            isCorrectAnswer = false,
                        ),
                    ),
                )
            )

            // Missing ids default to 0 and missing text to empty strings. A block without buttons
            // gets an empty mutable list, and a null block list adds nothing.
            val attrBlocks: List<UIBlock> = attr.blocks?.map { block ->
                UIBlock(
                    id = block.id ?: 0L,
                    title = block.title ?: "",
                    icon = block.icon,
                    sysName = block.sysName ?: "",
                    type = block.type ?: "",
                    buttons = block.buttons?.map { button ->
                        UIButton(
                            id = button.id ?: 0L,
                            name = button.name ?: "",
                            value = button.value ?: "",
                            blockSysName = block.sysName ?: "",
                            isUserBet = false,
                            isCorrectAnswer = false,
                        )
                    }?.toMutableList() ?: mutableListOf()
                )
            } ?: emptyList()
            // Appending after the built-in block means two blocks in the response give three in
            // the result.
            blocks.addAll(attrBlocks)

            // The id is read from the outer data object, not from the attributes.
            return@let UIStatisticsBlocks(
                id = data.data?.id.orDefault(),
                blocks = blocks,
                correctScoreEnabled = attr.correctScoreEnabled ?: false,
                createdAt = attr.createdAt ?: "",
                updatedAt = attr.updatedAt ?: "",
                publishedAt = attr.publishedAt ?: "",
                title = attr.title ?: "",
            )
        } ?: UIStatisticsBlocks()
    }
}
