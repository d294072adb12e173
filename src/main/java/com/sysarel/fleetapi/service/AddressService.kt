/*
 * Declares the Retrofit calls that list, create, update and delete billing addresses on v4 paths;
 * each answers a Single of a BaseResponse.
 */
package com.sysarel.fleetapi.service

import com.sysarel.fleetapi.model.Address
import com.sysarel.fleetapi.model.base.BaseResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The customer's billing addresses (payment profiles); each may name its payment method.
 */
interface AddressService : BaseService {

    @GET("addresses")
    fun getAddresses(): Single<BaseResponse<List<Address>>>

    @POST("addresses")
    fun createAddress(@Body address: Address): Single<BaseResponse<Address>>

    /**
     * The path id picks the address; the body carries its new fields.
     */
    @PUT("addresses/{addressId}")
    fun updateAddress(@Path("addressId") addressId: Long, @Body address: Address): Single<BaseResponse<Address>>

    /**
     * Answers BaseResponse<Any>, so the body's data is not read as an address.
     */
    @DELETE("addresses/{addressId}")
    fun deleteAddress(@Path("addressId") addressId: Long): Single<BaseResponse<Any>>
}
