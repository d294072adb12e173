/*
 * Holds the state the subscription screens share: the benefit the user picked and the result of
 * loading the offered and owned benefits. getBenefits first publishes a loading state and then
 * asks FleetAPI for the benefits. It parses each raw entry as a pass or a plan and publishes a
 * BenefitDTO with both lists through benefitDTOLiveData, which the screens observe. Requests are
 * kept in a CompositeDisposable that is cleared together with the view model.
 */
package app.fragment.benefit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysarel.businesscomponents.extension.asLiveData
import com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel.BenefitDTO
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.extension.observeOnMain
import com.sysarel.fleetapi.extension.parsePass
import com.sysarel.fleetapi.extension.parsePlan
import com.sysarel.fleetapi.extension.toResource
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.benefit.AvailableBenefit
import com.sysarel.fleetapi.model.benefit.Benefit
import com.sysarel.fleetapi.model.benefit.BenefitType
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * State of the subscription screens, shared by them through the activity: the plans and passes
 * on offer and the customer's own (mobile/plans-passes), and the benefit chosen on the overview
 * that the detail, cancelled and successful screens show.
 */
class BenefitViewModel @Inject constructor(
    private val fleetApi: FleetAPI
) : ViewModel() {

    /**
     * Reading this before a screen assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var benefit: Benefit

    private val compositeDisposable = CompositeDisposable()

    private val benefitDTOMutableLiveData = MutableLiveData<Resource<BenefitDTO>>()
    /**
     * Only a read-only view is exposed, so states are posted only from inside this class.
     */
    val benefitDTOLiveData: LiveData<Resource<BenefitDTO>> = benefitDTOMutableLiveData.asLiveData()

    /**
     * Loads both lists; passes are told apart from plans by their type. A failed request is
     * posted as an error. Loading is set first (on the caller's main thread), so a screen that
     * observes now does not take the last load's answer for this one's.
     */
    fun getBenefits() {
        benefitDTOMutableLiveData.value = Resource.loading()
        compositeDisposable.add(
            fleetApi.benefit.getBenefits()
                .observeOnMain()
                .toResource { resource ->
                    if (resource.status == Resource.Status.ERROR) {
                        // The error state keeps the request's error and carries no data, so
                        // observers no longer see the earlier lists.
                        benefitDTOMutableLiveData.postValue(Resource.error(resource.error, null))
                        return@toResource
                    }

                    val availableBenefitList = arrayListOf<AvailableBenefit>()
                    val customerBenefitList = arrayListOf<CustomerBenefit>()

                    // A success without a body gives two empty lists and not an error.
                    resource.data?.data?.let { benefitResponse ->
                        for (available in benefitResponse.available) {
                            // Any type other than pass, an unknown one included, is parsed as a
                            // plan, and the same holds for the customer's entries below.
                            availableBenefitList.add(
                                if (available.type == BenefitType.BENEFIT_TYPE_PASS) available.parsePass() else available.parsePlan()
                            )
                        }
                        for (customer in benefitResponse.customer) {
                            customerBenefitList.add(
                                if (customer.type == BenefitType.BENEFIT_TYPE_PASS) customer.parsePass() else customer.parsePlan()
                            )
                        }
                    }

                    // postValue queues the update for the main thread, whichever thread runs this
                    // callback.
                    benefitDTOMutableLiveData.postValue(Resource.success(BenefitDTO(availableBenefitList, customerBenefitList)))
                }
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes a pending request, so its callback no longer posts after the screens
        // are gone.
        compositeDisposable.clear()
    }
}
