/*
 * Declares the single v4 call that lists invoices, answered as a BaseResponse list in a Single.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Invoice
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.GET

interface InvoiceService : BaseService {

    @GET("invoices")
    fun getInvoices(): Single<BaseResponse<List<Invoice>>>
}
