@file:JvmName("UIBlockKt")

package ru.syvevo.domain.model.contests.statistics

import ru.syvevo.domain.model.contests.UIStatisticResultItem
import ru.syvevo.domain.model.contests.getExactScoreCorrectAnswer
import ru.syvevo.domain.model.contests.getExactScoreUserBet

/**
 * Системное имя блока точного счета
 */
private const val BLOCK_EXACT_SCORE = "exactScore"

/**
 * Расширение для обновления кнопок ставки пользователя
 *
 * @param statisticResultItem данные статистики результата
 * @return обновленный блок с кнопками
 */
fun UIBlock.updateButtonsOfStatisticsBet(statisticResultItem: UIStatisticResultItem?): UIBlock {
    // With no statistics the same instance is returned unchanged.
    if (statisticResultItem == null) return this
    
    // Exact-score buttons take the user's bet for their position, so button order must match the
    // score order (first team, then second).
    val updatedButtons = buttons.mapIndexed { index, button ->
        if (button.blockSysName == BLOCK_EXACT_SCORE) {
            button.copy(
                value = statisticResultItem.getExactScoreUserBet(index)
            )
        } else {
            button
        }
    }.toMutableList()
    
    // Flags are computed from the original buttons' values, not from the values set in the pass
    // above; updatedButtons has the same size, so indexing is safe.
    buttons.forEachIndexed { index, button ->
        val isBetSign = 
            button.value == if (statisticResultItem.name == BLOCK_EXACT_SCORE) 
                statisticResultItem.getExactScoreUserBet(index) 
            else 
                statisticResultItem.userBet
        
        val isMatchValue = isMatchingButtonValue(
            buttonName = button.name,
            targetVal = if (statisticResultItem.name == BLOCK_EXACT_SCORE) 
                statisticResultItem.getExactScoreUserBet(index) 
            else 
                statisticResultItem.userBet
        )
        
        val isCorrectAnswerSign = 
            button.value == if (statisticResultItem.name == BLOCK_EXACT_SCORE) 
                statisticResultItem.getExactScoreCorrectAnswer(index) 
            else 
                statisticResultItem.correctAnswer
        
        val isCorrectAnswerMatch = isMatchingButtonValue(
            buttonName = button.name,
            targetVal = if (statisticResultItem.name == BLOCK_EXACT_SCORE) 
                statisticResultItem.getExactScoreCorrectAnswer(index) 
            else 
                statisticResultItem.correctAnswer
        )
        
        // An empty value never counts as an exact value match, but a name match can still set the
        // flag.
        val isUserBetValue = 
            (button.value.isNotEmpty() && isBetSign) || 
            isMatchValue
        
        val isCorrectAnswerValue = 
            (button.value.isNotEmpty() && isCorrectAnswerSign) || 
            isCorrectAnswerMatch
        
        updatedButtons[index] = updatedButtons[index].copy(
            isUserBet = isUserBetValue,
            isCorrectAnswer = isCorrectAnswerValue
        )
    }
    
    return copy(buttons = updatedButtons)
}

/**
 * Проверяет совпадение значений кнопок
 */
private fun isMatchingButtonValue(buttonName: String, targetVal: String?): Boolean {
    // Null or empty targets never match any button.
    if (targetVal.isNullOrEmpty()) return false
    
    val normalizedButton = buttonName.trim().lowercase()
    val normalizedTarget = targetVal.trim().lowercase()

    // Проверяем прямое совпадение
    if (normalizedButton == normalizedTarget) return true

    // Проверяем варианты для "да"
    if (normalizedButton == "да" && normalizedTarget in listOf("true", "1", "yes")) return true

    // Проверяем варианты для "нет"
    if (normalizedButton == "нет" && normalizedTarget in listOf("false", "0", "no")) return true

    // Пробуем сравнить с учетом числовых значений
    val buttonPrefix = normalizedButton.takeWhile { !it.isDigit() }
    // Both sides must share the same non-digit prefix, e.g. "тб 2,5" and "тб 3": the prefix "тб "
    // matches, but 2.5 and 3.0 differ, so it does not count as a match.
    val targetPrefix = normalizedTarget.takeWhile { !it.isDigit() }

    // A bare number has an empty prefix, so "2" and "3" never match here.
    if (buttonPrefix.isNotEmpty() && buttonPrefix == targetPrefix) {
        val buttonNum = normalizedButton.removePrefix(buttonPrefix).replace(",", ".").toDoubleOrNull()
        val targetNum = normalizedTarget.removePrefix(targetPrefix).replace(",", ".").toDoubleOrNull()

        // The numbers must be equal, e.g. "тб 2,5" and "тб 2.5" match.
        if (buttonNum != null && targetNum != null && buttonNum == targetNum) {
            return true
        }
    }

    return false
}

/**
 * Расширение для обновления кнопок точного счета
 *
 * @param firstScore счет первой команды
 * @param secondScore счет второй команды
 */
fun UIBlock.updateExactScoreButtons(firstScore: String?, secondScore: String?) {
    if (sysName != BLOCK_EXACT_SCORE) return
    // Only empty strings abort; a null score is written as an empty value.
    if (firstScore?.isEmpty() == true) return
    if (secondScore?.isEmpty() == true) return

    val updatedButtons = buttons.mapIndexed { index, button ->
        when (index) {
            0 -> button.copy(value = firstScore ?: "")
            1 -> if (secondScore != null) button.copy(value = secondScore) 
                 else button.copy(value = "")
            else -> button.copy(value = "")
        }
    }.toMutableList()
    
    // Mutates the shared list; copy() is shallow, so other UIBlock copies holding it see this too.
    this.buttons.clear()
    this.buttons.addAll(updatedButtons)
}

/**
 * Расширение для обновления кнопок точного счета из строки
 *
 * @param score строка с счетом в формате "X:Y"
 */
fun UIBlock.updateExactScoreButtons(score: String?) {
    if (score.isNullOrEmpty()) return
    
    // "2:1" gives "2" and "1"; "2" leaves the second score null; parts after the second are
    // ignored.
    val scores = score.split(EXACT_SCORE_SEPARATOR)
    updateExactScoreButtons(scores.getOrNull(0), scores.getOrNull(1))
}

/**
 * Constant for exact score separator
 */
private const val EXACT_SCORE_SEPARATOR = ":"

/**
 * Проверяет, есть ли в блоке кнопка, выбранная пользователем
 *
 * @return true если пользователь сделал ставку
 */
fun UIBlock.isUserBetButtons(): Boolean = 
  buttons.firstOrNull { it.isUserBet }?.isUserBet == true
