/*
 * Declares the single v4 call that lists the available languages, answered as a BaseResponse list
 * in a Single.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Language
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.GET

interface LanguageService : BaseService {

    @GET("languages")
    fun getLanguages(): Single<BaseResponse<List<Language>>>
}
