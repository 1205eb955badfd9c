/*
 * Serializable user profile payload whose fields all default to null, so callers may pass any
 * subset.
 */
package ru.syvevo.domain.model.user

import java.io.Serializable

data class UserBody(
   val biography:String?=null,
   val avatarId:Long?=null,
   val sportTypes:List<Int>?=null,
   val firstName:String?=null,
   val lastName:String?=null,
   val email:String?=null,
   val bookmakers: List<Long>?=null,
   val isApproved:Boolean?=null
):Serializable
