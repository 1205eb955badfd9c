/*
 * With no annotations, each nullable link matches a JSON key spelled like its name.
 */
package ru.syvevo.entities.responce.user

data class SocialsResponse(val vkontakte: String?,
                           val facebook: String?,
                           val twitter: String?,
                           val instagram: String?)
