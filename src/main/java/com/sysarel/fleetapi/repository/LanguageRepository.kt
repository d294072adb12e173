/*
 * Fetches the available languages through LanguageService, and the Single subscribes on the IO
 * scheduler.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.Language
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.LanguageService
import io.reactivex.Single
import javax.inject.Inject

class LanguageRepository @Inject constructor(private val service: LanguageService) {

    fun getLanguages(): Single<BaseResponse<List<Language>>> = service.getLanguages().subscribeOnIO()

    /**
     * Same as getLanguages(), for callers reading it as a property.
     */
    val languages: Single<BaseResponse<List<Language>>>
        @JvmName("languages") get() = getLanguages()
}
