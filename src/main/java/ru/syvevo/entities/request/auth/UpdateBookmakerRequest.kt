/*
 * Gson request body that sends a list of login response objects under the logins key.
 */
package ru.syvevo.entities.request.auth

import com.google.gson.annotations.SerializedName
import ru.syvevo.entities.response.user.BookmakerLoginResponse

data class UpdateBookmakerRequest(
    @SerializedName("logins")
    val bkLogins: List<BookmakerLoginResponse>,
)
