/*
 * Builds Russian user-facing text and validates login input. The login validator reads the first
 * rule and checks length, then allowed characters. It writes the matching message into the passed
 * TextView and returns whether the login passed. The two private helpers pick the singular or
 * plural resource for a length limit, and the count formatters choose noun forms by the last
 * digits.
 */
package ru.syvevo.rbforecasts.utils

import android.content.Context
import android.widget.TextView
import java.util.Locale
import ru.syvevo.domain.model.bonus.UiLoginRules
import ru.syvevo.rbforecasts.R

/**
 * Picks a resource by count and passes the count as the format argument: 12 takes the _s form, 22
 * ends in 2 and takes the other form, and 25 falls through to the _s form.
 */
private fun srtTextMax(context: Context, points: Long): CharSequence {
    if ((11L <= points) && (points < 15L)) return context.getString(R.string.error_input_login_max_simvol_s, "$points") //мн. число
    if ((points % 10) in 2..4) return context.getString(R.string.error_input_login_max_simvol, "$points")
    return context.getString(R.string.error_input_login_max_simvol_s, "$points") //мн. число
}

/**
 * Uses the same selection as srtTextMax, but with the min-length resources.
 */
private fun srtTextMin(context: Context, points: Long): CharSequence {
    if ((11L <= points) && (points < 15L)) return context.getString(R.string.error_input_login_min_simvol_s, "$points") //мн. число
    if ((points % 10) in 2..4) return context.getString(R.string.error_input_login_min_simvol, "$points")
    return context.getString(R.string.error_input_login_min_simvol_s, "$points") //мн. число
}

/**
 * Null, empty and the literal "empty" count as no slug, and correctSlug maps those same cases to
 * an empty string.
 */
fun String?.isEmptySlug() = this.isNullOrEmpty() || this == "empty"

fun String?.correctSlug(): String = if (this.isNullOrEmpty() || this == "empty") "" else this

// Проверка на соответствие номера телефона формату
fun String?.validatePhoneNumber(): Boolean {
    // Keeps only digits and plus signs, so "+7 (912) 345-67-89" becomes "+79123456789", which has
    // 12 characters and passes.
    val phone = this?.replace("[^0-9+]".toRegex(), "")
    return (phone?.startsWith("+7") == true) && phone.length == 12
}

fun isValidPhoneStart(number: String): Boolean {
    // Проверяем, начинается ли номер с "+7"
    return number.trim().startsWith("+7")
}

/**
 * Only the first rule is applied. A passing check clears the error text, and an empty rule list
 * accepts any non-empty login.
 */
fun isValidLogin(
    loginRules: List<UiLoginRules>, login: String, error: TextView,
    context: Context
): Boolean {
    var isValidLogin = false

    when {
        login.isEmpty() -> error.text = context.getString(R.string.error_input_login_is_empty)

        loginRules.isNotEmpty() -> {
            loginRules[0].apply {
                isValidLogin = when (type) {
                    "number" -> {
                        when {
                            // The limit is checked only when minLength is present, and a
                            // non-numeric value is compared as 4.
                            minLength.isNullOrEmpty().not() && login.length < (minLength?.toIntOrNull() ?: 4) -> {
                                error.text = srtTextMin(context, minLength?.toLongOrNull() ?: 0L)
                                false
                            }

                            maxLength.isNullOrEmpty().not() && login.length > (maxLength?.toIntOrNull() ?: 20) -> {
                                error.text = srtTextMax(context, maxLength?.toLongOrNull() ?: 0L)
                                false
                            }

                            // This runs after the length checks, so a short login reports its
                            // length rather than its characters.
                            Regex("^[0-9+]+$").matches(login).not() -> {
                                error.text = context.getString(R.string.error_input_login_correct)
                                false
                            }

                            else -> {
                                error.text = ""
                                true
                            }
                        }
                    }

                    "phone" -> {
                        when {
                            // Checks stop at the first failure: prefix, then the raw typed length,
                            // which must be exactly 12, then the normalised format.
                            isValidPhoneStart(login).not() -> {
                                error.text = context.getString(R.string.error_input_login_phone)
                                false
                            }

                            login.length < 12 -> {
                                error.text = srtTextMin(context, 12L)
                                false
                            }

                            login.length > 12 -> {
                                error.text = srtTextMax(context, 12L)
                                false
                            }

                            login.validatePhoneNumber().not() -> {
                                error.text = context.getString(R.string.error_input_login_correct)
                                false
                            }

                            else -> {
                                error.text = ""
                                true
                            }
                        }
                    }

                    else -> {
                        when {
                            minLength.isNullOrEmpty().not() && login.length < (minLength?.toIntOrNull() ?: 4) -> {
                                error.text = srtTextMin(context, minLength?.toLongOrNull() ?: 0L)
                                false
                            }

                            maxLength.isNullOrEmpty().not() && login.length > (maxLength?.toIntOrNull() ?: 20) -> {
                                error.text = srtTextMax(context, maxLength?.toLongOrNull() ?: 0L)
                                false
                            }

                            Regex("^[a-zA-Z0-9_@$.]+$").matches(login).not() -> {
                                error.text = context.getString(R.string.error_input_login_correct)
                                false
                            }

                            else -> {
                                error.text = ""
                                true
                            }
                        }
                    }
                }
            }
        }

        else -> {
            error.text = ""
            isValidLogin = true
        }
    }

    return isValidLogin
}

/**
 * Uses the last two digits: 21 gives the singular, 23 the few form, and 111 the many form because
 * 111 mod 100 is 11.
 */
private fun formatSubscribersPluralize(n: Int): String {
    val modulus100 = n % 100
    val modulus10 = n % 10

    return when {
        modulus100 in 11..14 -> "подписчиков"
        modulus10 == 1 -> "подписчик"
        modulus10 in 2..4 -> "подписчика"
        else -> "подписчиков"
    }
}

fun formatSubscribers(count: Int) = when {
    count < 1000 -> {
        "$count ${formatSubscribersPluralize(count)}"
    }
    else -> {
        val (value, unit) = when {
            // Each threshold sits just below the next unit so rounding never prints 1000 of a
            // smaller unit. For example, 999_950 becomes 0.99995 million and prints as 1 rather
            // than 1000.0 thousand.
            count >= 999_950_000 -> count / 1_000_000_000.0 to "млрд"
            count >= 999_950 -> count / 1_000_000.0 to "млн"
            else -> count / 1_000.0 to "тыс"
        }
        // Locale commas become dots and ".0" is dropped, so 2_000_000 gives "2 млн подписчиков".
        String.format(Locale.getDefault(), "%.1f", value)
            .replace(",", ".")
            .replace(".0", "") + " $unit подписчиков"
    }
}

/**
 * Follows the same rule as the subscriber helper: 1 is singular, 3 is the few form and 12 is the
 * many form.
 */
fun formatPredictions(count: Int): String {
    val modulus100 = count % 100
    val modulus10 = count % 10

    val getNoun = when {
        modulus100 in 11..14 -> "зашедших прогнозов"
        modulus10 == 1 -> "зашедший прогноз"
        modulus10 in 2..4 -> "зашедших прогноза"
        else -> "зашедших прогнозов"
    }

    return "$count $getNoun"
}
