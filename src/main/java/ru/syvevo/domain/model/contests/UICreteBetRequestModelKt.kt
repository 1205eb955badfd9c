/*
 * Maps the bet model to a CreateBetRequest, passing its four fields by position in constructor
 * order.
 */
@file:JvmName("UICreteBetRequestModelKt")

package ru.syvevo.domain.model.contests

import ru.syvevo.entities.request.contest.CreateBetRequest

fun UICreteBetRequestModel.mapToDomainModel() : CreateBetRequest{
   return CreateBetRequest(
       contestId, ampEventId, bet, tourId
   )
}
