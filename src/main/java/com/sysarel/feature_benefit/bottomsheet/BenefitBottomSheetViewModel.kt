/*
 * ViewModel behind the benefit bottom sheet that loads payment methods, addresses and benefits
 * from FleetAPI and subscribes the user to a chosen plan or pass. getBenefitData() starts the
 * three loads, and each load posts its result into its own LiveData. The getBenefitData property
 * zips those LiveData into one Resource of BenefitSheetDTO, so observers see a single combined
 * state. Subscription results arrive separately through createBenefitLiveData, and the Rx
 * subscriptions are released in onCleared.
 */
package com.sysarel.feature_benefit.bottomsheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.businesscomponents.extension.flatMap
import com.sysarel.businesscomponents.extension.map
import com.sysarel.businesscomponents.extension.zip
import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDTO
import com.sysarel.businesscomponents.util.ResourceStateResolver
import com.sysarel.businesscomponents.util.SingleLiveEvent
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.disposeWith
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.parsePass
import com.sysarel.fleetapi.extension.parsePlan
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Address
import com.sysarel.fleetapi.model.PaymentMethods
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.base.BaseResponse
import com.sysarel.fleetapi.model.benefit.AvailableBenefit
import com.sysarel.fleetapi.model.benefit.BenefitResponse
import com.sysarel.fleetapi.model.benefit.BenefitType
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import com.sysarel.fleetapi.model.benefit.plan.AvailablePlan
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class BenefitBottomSheetViewModel @Inject constructor(
    private val fleetApi: FleetAPI
) : ViewModel() {

    private val createSubscriptionMutableLiveData =
        SingleLiveEvent<Resource<CustomerBenefit>>()
    private val getAddressesMutableLiveData = SingleLiveEvent<Resource<BaseResponse<List<Address>>>>()
    private val getPaymentMethodsMutableLiveData =
        SingleLiveEvent<Resource<BaseResponse<List<PaymentMethods>>>>()
    private val benefitsMutableLiveData = MutableLiveData<Resource<BaseResponse<BenefitResponse>>>()

    private val getAddressesLiveData = getAddressesMutableLiveData.asLiveData()
    private val getPaymentMethodsLiveData = getPaymentMethodsMutableLiveData.asLiveData()
    /**
     * Exposes the SingleLiveEvent itself, typed only as read-only LiveData.
     */
    val createBenefitLiveData: LiveData<Resource<CustomerBenefit>> = createSubscriptionMutableLiveData
    private val benefitsLiveData = benefitsMutableLiveData.asLiveData()

    private val compositeDisposable = CompositeDisposable()

    fun subscribe(availableBenefit: AvailableBenefit) {

        // Loading is posted before the request starts, so observers can show progress before any
        // result arrives.
        createSubscriptionMutableLiveData.postValue(Resource.loading(null))

        // An AvailablePlan creates a customer subscription; any other AvailableBenefit is treated
        // as a pass.
        fleetApi.run {
            (if (availableBenefit is AvailablePlan)
                subscriptions.createCustomerSubscription(availableBenefit.id) else
                subscriptions.createCustomerPass(availableBenefit.id)
                    ).observeOnMain()
        }
            .toResource({ resource ->
                resource.data?.data?.let { data ->
                    createSubscriptionMutableLiveData.postValue(Resource.success(data))
                } ?: run {
                    // A response without nested data is reported as an error carrying whatever
                    // error the resource holds, even when no error is set.
                    createSubscriptionMutableLiveData.postValue(
                        Resource.error(
                            resource.error,
                            null
                        )
                    )
                }
            }).disposeWith(compositeDisposable)
    }

    /**
     * Posts the whole resource, loading and error states included, so the combined stream can
     * follow each state.
     */
    private fun getBenefits() {
        fleetApi.benefit
            .getBenefits()
            .observeOnMain()
            .toResource { resource ->
                benefitsMutableLiveData.postValue(resource)
            }
    }

    private fun getPaymentMethods() {
        fleetApi.payment
            .fetchPaymentMethods()
            .observeOnMain()
            .toResource { resource ->
                getPaymentMethodsMutableLiveData.postValue(resource)
            }.disposeWith(compositeDisposable)
    }

    private fun getAddresses() {
        fleetApi.address
            .addresses
            .observeOnMain()
            .toResource { resource ->
                getAddressesMutableLiveData.postValue(resource)
            }.disposeWith(compositeDisposable)
    }

    /**
     * Only starts the requests; the results reach observers through the getBenefitData property,
     * which has to be observed to see them.
     */
    fun getBenefitData() {
        getPaymentMethods()
        getAddresses()
        getBenefits()
    }

    /**
     * First stage: the payment-methods and addresses resources are merged, and
     * resourceCombinedState returns the state and error that decide the status of the payment
     * profile below.
     */
    val getBenefitData = getPaymentMethodsLiveData.zip(getAddressesLiveData)
        .map { zip ->
            val (paymentsState, paymentsError) = ResourceStateResolver.resourceCombinedState(zip.flatMap { })

            // Default profile among the active addresses, each paired with its payment method
            val paymentProfileDto = zip.second.data?.data?.let { addresses ->
                addresses
                    .filter {
                        // Only addresses with isActive equal to 1 are kept. From those, the first
                        // one with isDefault equal to 1 becomes the profile, otherwise the profile
                        // is null. If no payment method id matches the address, paymentMethods is
                        // null.
                        it.isActive == 1
                    }
                    .map { address ->
                        val paymentMethod =
                            zip.first.data?.data?.find { it.id == address.paymentMethodId }

                        PaymentProfileDTO(
                            address = address,
                            paymentMethods = paymentMethod
                        )
                    }
                    .find { it.address.isDefault == 1 }
            }

            // The profile built so far is attached in every state, so partial data stays available
            // during loading or after an error.
            when (paymentsState) {
                Resource.Status.SUCCESS -> Resource.success(paymentProfileDto)
                Resource.Status.ERROR -> Resource.error(
                    paymentsError,
                    paymentProfileDto
                )
                Resource.Status.LOADING -> Resource.loading(paymentProfileDto)
            }
        }
        .zip(benefitsLiveData)
        .map { zip ->
            val (benefitsState, benefitsError) = ResourceStateResolver.resourceCombinedState(zip.flatMap { })

            // A missing customer list becomes an empty list. Items of the pass type are parsed as
            // passes, and every other type is parsed as a plan.
            val customerBenefits = zip.second?.data?.data?.customer?.map { item ->
                if (item.type == BenefitType.BENEFIT_TYPE_PASS)
                    item.parsePass()
                else
                    item.parsePlan()
            } ?: emptyList()

            // Takes the payment profile from the first stage's data whatever that stage's status
            // is.
            val benefitSheetDto =
                BenefitSheetDTO(
                    paymentProfileDTO = zip.first.data,
                    customerBenefits = customerBenefits
                )

            // The final status comes from combining the first-stage resource with the benefits
            // resource. The built DTO is attached even in the error and loading states.
            when (benefitsState) {
                Resource.Status.SUCCESS -> Resource.success(benefitSheetDto)
                Resource.Status.ERROR -> Resource.error(
                    benefitsError,
                    benefitSheetDto
                )
                Resource.Status.LOADING -> Resource.loading(benefitSheetDto)
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Disposes the requests registered with compositeDisposable so their callbacks stop
        // posting once the ViewModel is gone.
        compositeDisposable.clear()
    }

    /**
     * Defaults let the sheet render with no profile and no benefits.
     */
    data class BenefitSheetDTO(
        val paymentProfileDTO: PaymentProfileDTO? = null,
        val customerBenefits: List<CustomerBenefit> = emptyList()
    )
}
