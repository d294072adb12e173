/*
 * Retrofit endpoints for logging in, ending sessions and refreshing the token; each emits one
 * parsed reply or an error through an RxJava Single.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Auth
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService : BaseService {

    @POST("auth/login")
    fun login(): Single<BaseResponse<Auth>>

    @DELETE("auth/sessions")
    fun logout(@Query("keepCurrentSession") keepCurrentSession: Boolean = false): Single<BaseResponse<Any>>

    @POST("auth/refresh-token")
    fun refreshToken(): Single<BaseResponse<Auth>>
}
