/*
 * Fetches the invoice list through InvoiceService as a Single that subscribes on the IO scheduler,
 * with no filtering or mapping here.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.Invoice
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.InvoiceService
import io.reactivex.Single
import javax.inject.Inject

class InvoiceRepository @Inject constructor(private val service: InvoiceService) {

    fun getInvoices(): Single<BaseResponse<List<Invoice>>> = service.getInvoices().subscribeOnIO()
}
