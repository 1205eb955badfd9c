/*
 * Groups a user's id, access and refresh tokens, names, slug and subscription ids.
 */
package ru.syvevo.entities.responce.user

/**
 * The defaults give a blank user with id 0, empty strings and an empty list.
 */
data class UserSharedData(val id:Long = 0,
                          val accessToken:String = "",
                          val refreshToken:String = "",
                          val firstName:String = "",
                          val lastName:String = "",
                          val slug:String = "",
                          val subscriptions:List<Long> = emptyList())
