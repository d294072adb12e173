/*
 * Declares the v3 login, logout and user lookups; all return a Single of the bare User, and
 * login's answer carries both access tokens.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.MfaToken
import com.sysarel.fleetapi.model.User
import com.sysarel.fleetapi.service.BaseService.Companion.V3
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The legacy v3 user calls. Each answers the bare User, whose code/error/key are set on failure.
 */
interface UserService : BaseService {

    /**
     * Exchanges the e-mailed one-time token for the user with its v3 accessToken and the v4
     * accessTokenV4.
     */
    @POST("${V3}login")
    fun login(@Body mfaToken: MfaToken): Single<User>

    /**
     * Sends no body and still answers a User.
     */
    @POST("${V3}logout")
    fun logout(): Single<User>

    /**
     * The user the v3 token belongs to.
     */
    @GET("${V3}users/me")
    fun me(): Single<User>

    /**
     * Takes an Int user id, while the reservation calls take Long user ids.
     */
    @GET("${V3}users/{userId}")
    fun getUser(@Path("userId") userId: Int): Single<User>
}
