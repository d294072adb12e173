/*
 * Wraps AddressService's address calls so that each returned Single subscribes on the IO
 * scheduler, leaving the caller to choose the thread it observes on. Create, update and delete
 * pass the body or id straight through.
 */
package com.sysarel.fleetapi.repository

import com.sysarel.fleetapi.extension.subscribeOnIO
import com.sysarel.fleetapi.model.Address
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.service.AddressService
import io.reactivex.Single
import javax.inject.Inject

/**
 * The customer's billing addresses; every call runs on the IO scheduler.
 */
class AddressRepository @Inject constructor(private val service: AddressService) {

    fun getAddresses(): Single<BaseResponse<List<Address>>> = service.getAddresses().subscribeOnIO()

    /**
     * Same as getAddresses(), for callers reading it as a property.
     */
    val addresses: Single<BaseResponse<List<Address>>>
        @JvmName("addresses") get() = getAddresses()

    fun createAddress(address: Address): Single<BaseResponse<Address>> =
        service.createAddress(address).subscribeOnIO()

    fun updateAddress(addressId: Long, address: Address): Single<BaseResponse<Address>> =
        service.updateAddress(addressId, address).subscribeOnIO()

    fun deleteAddress(addressId: Long): Single<BaseResponse<Any>> =
        service.deleteAddress(addressId).subscribeOnIO()
}
