/*
 * Exposes the token refresh call as a plain Single with no scheduler applied, so it runs on
 * whichever thread subscribes to it or blocks on it.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.model.Auth
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.AuthService
import io.reactivex.Single
import javax.inject.Inject

/**
 * The v4 session. refreshToken is called blocking from the OkHttp authenticator's thread, so it
 * is not moved to another scheduler.
 */
class AuthRepository @Inject constructor(private val service: AuthService) {

    fun refreshToken(): Single<BaseResponse<Auth>> = service.refreshToken()
}
