/*
 * Loads payment methods and addresses from FleetAPI through RxJava and posts each call's Resource
 * result to its own SingleLiveEvent. Screens see only read-only LiveData wrappers.
 * getPaymentProfiles starts both fetches, and getPaymentLiveData joins their latest results into
 * payment profiles with one combined status. The other public calls create, update or delete
 * addresses, delete payment methods, or build overview DTOs. Every subscription goes into
 * compositeDisposable, and onCleared clears it. getPaymentMethodDetails builds a display string
 * for one method from string resources.
 */
package com.sysarel.businesscomponents.payment.profiles

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.extension.flatMap
import com.sysarel.businesscomponents.extension.map
import com.sysarel.businesscomponents.extension.zip
import com.sysarel.businesscomponents.payment.methods.PaymentMethodsOverviewDTO
import com.sysarel.businesscomponents.util.ResourceStateResolver
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Address
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.PaymentTypes
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse

import io.reactivex.disposables.CompositeDisposable

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

class PaymentProfilesViewModel @Inject constructor(
    private val api: FleetAPI
) : ViewModel() {

    /**
     * Collects every request subscription so onCleared can dispose them all at once, stopping late
     * results from being posted after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Raw payment-method results. They have no public accessor and are only read by
     * getPaymentLiveData.
     */
    private val getPaymentMethodsMutableLiveData =
        SingleLiveEvent<Resource<BaseResponse<List<PaymentMethods>>>>()
    private val getPaymentMethodsOverviewDTOsMutableLiveData =
        SingleLiveEvent<Resource<List<PaymentMethodsOverviewDTO>>>()
    private val deletePaymentMethodsMutableLiveData =
        SingleLiveEvent<Resource<BaseResponse<Any>>>()

    private val getAddressesMutableLiveData =
        SingleLiveEvent<Resource<BaseResponse<List<Address>>>>()
    private val createAddressMutableLiveData =
        SingleLiveEvent<Resource<BaseResponse<Address>>>()
    private val updateAddressMutableLiveData =
        SingleLiveEvent<Resource<BaseResponse<Address>>>()
    private val deleteAddressMutableLiveData =
        SingleLiveEvent<Resource<BaseResponse<*>>>()


    private val getPaymentMethodsLiveData =
        asLiveData(getPaymentMethodsMutableLiveData)

    val getPaymentMethodsOverviewDTOsLiveData =
        asLiveData(getPaymentMethodsOverviewDTOsMutableLiveData)

    val deletePaymentMethodsLiveData =
        asLiveData(deletePaymentMethodsMutableLiveData)

    /**
     * Kept private like the payment-method source, because only getPaymentLiveData reads it.
     */
    private val getAddressesLiveData =
        asLiveData(getAddressesMutableLiveData)

    val createAddressLiveData =
        asLiveData(createAddressMutableLiveData)

    val updateAddressLiveData =
        asLiveData(updateAddressMutableLiveData)

    val deleteAddressLiveData =
        asLiveData(deleteAddressMutableLiveData)

    /**
     * The zipped pair holds the payment-method result as first and the address result as second.
     * Each profile list is built from the latest pair, so it reflects whichever halves have
     * arrived.
     */
    val getPaymentLiveData: LiveData<Resource<List<PaymentProfileDTO>>> =
        map(zip(getPaymentMethodsLiveData, getAddressesLiveData)) {
            // Each resource in the pair is reduced to its status and error, and the resolver turns
            // those into one status and throwable for the combined Resource.
            val (status, throwable) = ResourceStateResolver.resourceCombinedState(
                flatMap(it) { resource -> resource.status to resource.error }
            )
            // Pairs each active address with the payment method it references
            val paymentProfiles =
                it.second.data?.data?.filter {
                    it.isActive == 1
                }?.map { address ->
                    val paymentMethod =
                        it.first.data?.data?.firstOrNull {
                            it.id == address.paymentMethodId
                        }
                    PaymentProfileDTO(address, paymentMethod)
                } ?: listOf()
            // Whatever the combined status, the profile list built so far goes into the Resource,
            // so partial data is still available while loading or after an error.
            when (status) {
                Resource.Status.SUCCESS -> Resource.success(paymentProfiles.filterNotNull())
                Resource.Status.ERROR ->
                    Resource.error(throwable, paymentProfiles.filterNotNull())

                Resource.Status.LOADING ->
                    Resource.loading(paymentProfiles.filterNotNull())

            }
        }

    /**
     * Private, so it can only be reached through getPaymentProfiles.
     */
    private fun getPaymentMethods() {
        api.payment
            .fetchPaymentMethods()
            .observeOnMain()
            .toResource { getPaymentMethodsMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    /**
     * Fetches payment methods separately from getPaymentMethods and wraps each one in a
     * PaymentMethodsOverviewDTO. The response's status and error are kept, and an empty list is
     * used when the body has no data.
     */
    fun getPaymentMethodsOverviewDTOs() {
        api.payment
            .fetchPaymentMethods()
            .observeOnMain()
            .toResource {
                val data = it.data?.data?.map { paymentMethods ->
                    PaymentMethodsOverviewDTO(paymentMethods)
                } ?: listOf()
                val resultData = Resource(
                    it.status,
                    data,
                    it.error
                )
                getPaymentMethodsOverviewDTOsMutableLiveData.postValue(resultData)
            }.disposeWith(compositeDisposable)
    }

    /**
     * Only posts the delete result. Any list shown elsewhere is not reloaded here.
     */
    fun deletePaymentMethod(paymentMethodId: Long) {
        api.payment
            .deletePaymentMethods(paymentMethodId)
            .observeOnMain()
            .toResource { deletePaymentMethodsMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    private fun getAddresses() {
        api.address
            .getAddresses()
            .observeOnMain()
            .toResource { getAddressesMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    fun createAddress(address: Address) {
        api.address
            .createAddress(address)
            .observeOnMain()
            .toResource { createAddressMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    /**
     * The request is sent only when the address carries an addressId. Otherwise nothing is
     * requested or posted.
     */
    fun updateAddress(address: Address) {
        address.addressId?.let { addressId ->
            api.address
                .updateAddress(addressId, address)
                .observeOnMain()
                .toResource { updateAddressMutableLiveData.postValue(it) }
                .disposeWith(compositeDisposable)
        }
    }

    fun deleteAddress(addressId: Long) {
        api.address
            .deleteAddress(addressId)
            .observeOnMain()
            .toResource { deleteAddressMutableLiveData.postValue(it) }
            .disposeWith(compositeDisposable)
    }

    /**
     * Issues both requests one after the other without waiting for either, so their responses may
     * arrive in any order before getPaymentLiveData combines them.
     */
    fun getPaymentProfiles() {
        getPaymentMethods()
        getAddresses()
    }

    /**
     * Returns null when the method, its type, or a known PaymentTypes value for that type is
     * missing. It also returns null for any type other than direct debit or credit card. Direct
     * debit yields just the type name, and credit card fills the card template.
     */
    fun getPaymentMethodDetails(context: Context, paymentMethods: PaymentMethods?): String? {
        val paymentType = paymentMethods?.paymentType ?: return null
        val paymentMethodsType = PaymentTypes.getById(paymentType) ?: return null
        var details: String? = null
        when (paymentMethodsType) {
            PaymentTypes.DIRECT_DEBIT -> {
                details = getPaymentTypeName(context, PaymentTypes.getById(paymentType))
            }
            PaymentTypes.CREDIT_CARD -> {
                val paymentTypeName = getPaymentTypeName(context, PaymentTypes.getById(paymentType))
                val stringDate = paymentMethods.expireDate

                var separator = ""
                var validUntilLabel = ""
                var parsedDate = ""

                // Without an expiry date, separator, label and date stay empty, so the template
                // shows only the type name.
                if (stringDate != null) {
                    // Reformats a year-month string into two-digit month, slash, two-digit year. A
                    // string whose start doesn't match yyyy-MM makes parse throw ParseException,
                    // which is not caught here.
                    val date = SimpleDateFormat("yyyy-MM", Locale.getDefault()).parse(stringDate)
                    if (date != null) {
                        parsedDate = SimpleDateFormat("MM/yy", Locale.getDefault()).format(date)
                        separator = "•"
                        validUntilLabel =
                            context.getString(R.string.payment_profile_details_payment_method_valid_until)
                    }
                }

                details = context.resources.getString(
                    R.string.payment_profile_details_card_payment_method_details,
                    paymentTypeName,
                    separator,
                    validUntilLabel,
                    parsedDate
                )
            }
            else -> {
            }
        }

        return details
    }

    /**
     * Maps a payment type to its localized name. It returns null for a null or unlisted type, and
     * that null then goes into the card template unchanged.
     */
    private fun getPaymentTypeName(context: Context, paymentMethodsType: PaymentTypes?): String? {
        return when (paymentMethodsType) {
            PaymentTypes.DIRECT_DEBIT ->
                context.getString(R.string.payment_profile_payment_method_direct_debit)
            PaymentTypes.CREDIT_CARD ->
                context.getString(R.string.payment_profile_payment_method_credit_card)
            PaymentTypes.PAYPAL ->
                context.getString(R.string.payment_profile_payment_method_paypal)
            PaymentTypes.IDEAL ->
                context.getString(R.string.payment_profile_payment_method_ideal)
            PaymentTypes.BANCONTACT ->
                context.getString(R.string.payment_profile_payment_method_type_bancontact)
            else -> null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every pending request but leaves the container usable.
        compositeDisposable.clear()
    }

}
