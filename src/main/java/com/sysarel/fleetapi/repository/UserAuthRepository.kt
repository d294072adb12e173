/*
 * Logs a user in and out across two services: the user service login authenticates with an MFA
 * token, and its access token then authenticates a second login on the auth service. Logout calls
 * both services and pairs their results.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.configuration.ApiConfiguration
import com.sysarel.fleetapi.configuration.Credential
import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.MfaToken
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.model.UserAuth
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.AuthService
import com.sysarel.fleetapi.service.UserService

import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

import javax.inject.Inject

import kotlin.Pair

/**
 * User Auth Repository to Auth user e.g. login
 *
 */
class UserAuthRepository @Inject constructor(private val userService: UserService,
                                                      private val authService: AuthService) {

    /**
     * login user (v3 and v4)
     */
    fun loginV3andV4(mfaToken: String): Single<UserAuth> {

        val single: Single<UserAuth> = userService.login(MfaToken(mfaToken)).flatMap { user ->
            return@flatMap if (user.code == null && user.accessToken != null) {
                // Only a result with no code and a non-null access token counts as success; the
                // token is set globally so the following authService call goes out as Bearer.
                ApiConfiguration.setAuthentication(authType = Credential.AuthenticationType.BEARER,
                        token = user.accessToken)

                authService.login().flatMap {
                    // Cleared once the auth service answers, and the UserAuth carries both
                    // responses.
                    ApiConfiguration.clearAuthentication()

                    return@flatMap Single.just(UserAuth(user, it.data))
                }
            }
            else Single.just(UserAuth(user))
        }

        return single.subscribeOnIO()
    }

    /**
     * logout user from api v3 and v4
     */
    fun logoutV3andV4(): Single<Pair<User, BaseResponse<Any>>> =
            userService.logout().zipWith(authService.logout()).subscribeOnIO()
}
