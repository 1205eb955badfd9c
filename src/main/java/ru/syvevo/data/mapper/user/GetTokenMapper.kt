/*
 * Copies the phone and code of the UI token request into the network request one field at a time,
 * with no checks or defaults, so values pass through unchanged.
 */
package ru.syvevo.data.mapper.user

import org.koin.core.annotation.Single

import ru.syvevo.data.mapper.base.Mapper
import ru.syvevo.domain.model.auth.UIGetTokenRequest
import ru.syvevo.entities.request.auth.GetTokenRequest

@Single
class GetTokenMapper : Mapper<UIGetTokenRequest, GetTokenRequest> {
    override fun transform(data: UIGetTokenRequest): GetTokenRequest {
        return GetTokenRequest(
            phone = data.phone,
            code = data.code,
        )
    }
}
