/*
 * Holds edited user profile fields; email and photoId default to null when omitted.
 */
package ru.syvevo.domain.model.user

data class UIEditedUserData(
    val firstName:String?,
    val lastName:String?,
    val email:String?=null,
    val bio:String?,
    val photoId: Long?=null
)
