/*
 * Exercises the plans and passes feature end to end through a FleetAPI signed in by
 * FleetBackendSession and a fresh HostActivity. View models are observed forever, and their
 * results are awaited on the main thread. Views are bound to the returned data, and their
 * RecyclerViews are measured and laid out by hand, so the rows can be read through their view
 * bindings. Some tests flip FleetBackend switches first, to take the plans service out of order or
 * to let payments through, before buying or cancelling.
 */
package com.sysarel.feature_benefit

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sysarel.businesscomponents.HostActivity
import com.sysarel.businesscomponents.awaitOnMain
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheet
import com.sysarel.feature_benefit.bottomsheet.BenefitBottomSheetViewModel
import com.sysarel.feature_benefit.customeroverview.BenefitCustomerListView
import com.sysarel.feature_benefit.databinding.BenefitCustomerListItemBinding
import com.sysarel.feature_benefit.databinding.BenefitDetailViewBinding
import com.sysarel.feature_benefit.databinding.BenefitOverviewListItemBinding
import com.sysarel.feature_benefit.detail.BenefitDetailView
import com.sysarel.feature_benefit.extension.toBenefitDateFormat
import com.sysarel.feature_benefit.overview.BenefitOverviewListView
import com.sysarel.feature_benefit.overview.BenefitOverviewListViewModel
import com.sysarel.fleetapi.api.FleetAPI
import com.sysarel.fleetapi.common.FleetError
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.Resource
import com.sysarel.fleetapi.model.benefit.AvailableBenefit
import com.sysarel.fleetapi.model.benefit.Benefit
import com.sysarel.fleetapi.model.benefit.BenefitCustomerState
import com.sysarel.fleetapi.model.benefit.CustomerBenefit
import com.sysarel.fleetapi.model.benefit.pass.AvailablePass
import com.sysarel.fleetapi.model.benefit.pass.CustomerPass
import com.sysarel.fleetapi.model.benefit.plan.AvailablePlan
import com.sysarel.fleetapi.model.benefit.plan.CustomerPlan
import com.sysarel.testing.EntryPointApplication
import com.sysarel.testing.FleetBackendSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.fleetbackend.FleetBackend

/**
 * The plans and passes screens against the stand-in back end, signed in as its seeded customer
 * (who owns no plan or pass yet and has a default payment profile).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EntryPointApplication::class)
class BenefitTest {

    /**
     * Both are set again before every test, so each test works with its own session and activity.
     */
    private lateinit var api: FleetAPI
    private lateinit var activity: HostActivity

    @Before
    fun setUp() {
        api = FleetBackendSession.signedIn()
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    /**
     * Returns the first emission that carries data; emissions with null data leave dto null, and
     * the wait goes on.
     */
    private fun overview(): BenefitOverviewListViewModel.BenefitDTO {
        val viewModel = BenefitOverviewListViewModel(api)
        var dto: BenefitOverviewListViewModel.BenefitDTO? = null
        viewModel.benefitDTOLiveData.observeForever { dto = it.data }
        viewModel.getBenefits()
        awaitOnMain { dto != null }
        return dto!!
    }

    /**
     * Measuring at an exact width of 1080 with an unspecified height, then laying out at the
     * measured height, lets the list place its items with no window to bound it, so every child
     * can be bound and read.
     */
    private fun <T> RecyclerView.rows(bind: (View) -> T): List<T> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 1080, measuredHeight)
        return (0 until childCount).map { bind(getChildAt(it)) }
    }

    /**
     * Subscribes through the purchase sheet's view model and waits for the first status that is
     * not LOADING. The first emission must be LOADING.
     */
    private fun buy(benefit: AvailableBenefit): Resource<CustomerBenefit> {
        val sheet = BenefitBottomSheetViewModel(api)
        val results = mutableListOf<Resource<CustomerBenefit>>()
        sheet.createBenefitLiveData.observeForever { results += it }
        sheet.subscribe(benefit)
        awaitOnMain { results.lastOrNull()?.status?.let { it != Resource.Status.LOADING } == true }
        assertEquals(Resource.Status.LOADING, results.first().status)
        return results.last()
    }

    @Test
    fun theOverviewShowsEachPlanAndPassWithItsPriceLineAndOpensTheOneTapped() {
        val dto = overview()
        // The back end offers exactly one plan, followed by one pass, and the other tests rely on
        // that order.
        assertEquals(listOf(AvailablePlan::class, AvailablePass::class), dto.availableBenefitList.map { it::class })
        assertTrue(dto.customerBenefitList.isEmpty())

        val view = BenefitOverviewListView(activity)
        activity.setContentView(view)
        var opened: AvailableBenefit? = null
        view.onItemClick = { opened = it }
        view.init(dto.availableBenefitList)
        val rows = view.findViewById<RecyclerView>(R.id.benefit_overview_recycler_list).rows(BenefitOverviewListItemBinding::bind)

        // the plan: fee, currency symbol and billing cycle, then the discount and the counted unlocks
        assertEquals("9.99 € / month + 10% discount + 10 free unlocks", rows[0].benefitPricing.text.toString())
        // the pass: price and currency code first; unlimited unlocks stand for the count
        assertEquals("14.99EUR.  + unlimited free unlocks", rows[1].benefitPricing.text.toString())
        // Tapping the second row must hand its own AvailableBenefit to onItemClick.
        rows[1].root.performClick()
        assertEquals(dto.availableBenefitList[1], opened)
    }

    @Test
    fun theOverviewReportsAnErrorWhileThePlansServiceIsOutOfOrder() {
        // With the plans service switched off, the overview must end in ERROR instead of waiting
        // for data.
        FleetBackend.setBenefitsInService(false)
        val viewModel = BenefitOverviewListViewModel(api)
        var result: Resource<BenefitOverviewListViewModel.BenefitDTO>? = null
        viewModel.benefitDTOLiveData.observeForever { result = it }
        viewModel.getBenefits()
        awaitOnMain { result != null }
        assertEquals(Resource.Status.ERROR, result!!.status)
    }

    @Test
    fun aPurchaseIsDeclinedUntilPaymentsGoThroughThenTheCustomersOwnAreListedWithTheirDates() {
        // Destructured in the order the overview lists them: the plan first, then the pass.
        val (plan, pass) = overview().availableBenefitList

        val declined = buy(plan)
        var error: FleetError? = null
        // handleStatus hands the FleetError of an ERROR resource to the error callback, so its
        // text can be checked for the decline message.
        declined.handleStatus(error = { error = it })
        assertEquals(Resource.Status.ERROR, declined.status)
        assertTrue(error.toString(), error.toString().contains("The payment was declined"))
        // A declined purchase must leave the customer owning nothing.
        assertTrue(overview().customerBenefitList.isEmpty())

        FleetBackend.setPaymentsAccepted(true)
        assertTrue(buy(plan).data is CustomerPlan)
        assertTrue(buy(pass).data is CustomerPass)
        val own = overview().customerBenefitList
        val customerPlan = own.filterIsInstance<CustomerPlan>().single()
        val customerPass = own.filterIsInstance<CustomerPass>().single()
        // A freshly bought plan is in the RUNNING state.
        assertEquals(BenefitCustomerState.RUNNING, customerPlan.state)

        val view = BenefitCustomerListView(activity)
        activity.setContentView(view)
        view.init(listOf(customerPlan, customerPass))
        val rows = view.findViewById<RecyclerView>(R.id.benefit_customer_recycler_list).rows(BenefitCustomerListItemBinding::bind)
        // The plan's subtitle is built from billingCycleTimeEnd and the pass's from
        // expirationTime, both through toBenefitDateFormat, so the expected texts follow the
        // server's dates.
        assertEquals("Renews on ${customerPlan.billingCycleTimeEnd!!.toBenefitDateFormat()}", rows[0].benefitCustomerSubtitle.text.toString())
        assertEquals("Ends on ${customerPass.expirationTime!!.toBenefitDateFormat()}", rows[1].benefitCustomerSubtitle.text.toString())
        assertEquals("Active", rows[1].benefitStatusTag.text)
    }

    @Test
    fun thePurchaseSheetPaysWithTheDefaultActiveProfileAndItsPaymentMethod() {
        val sheet = BenefitBottomSheetViewModel(api)
        var data: Resource<BenefitBottomSheetViewModel.BenefitSheetDTO>? = null
        sheet.getBenefitData.observeForever { data = it }
        // getBenefitData is both the LiveData property observed above and the function that loads
        // it.
        sheet.getBenefitData()
        awaitOnMain { data?.status == Resource.Status.SUCCESS }

        val profile = data!!.data!!.paymentProfileDTO!!
        // The sheet must pick the customer's default payment profile: address 601, with payment
        // method 701.
        assertEquals(601L, profile.address.addressId)
        assertEquals(701L, profile.paymentMethods?.id)
        assertTrue(data!!.data!!.customerBenefits.isEmpty())
    }

    @Test
    fun cancellingARunningPlanAsksFirstThenCancelsItAtTheBackEndAndShowsTheCancelledPanel() {
        FleetBackend.setPaymentsAccepted(true)
        // The plan is bought directly through the API with id 201, bypassing the sheet, so this
        // test starts from a running plan.
        val plan = api.subscriptions.createCustomerSubscription(201).blockingGet().data!!

        val view = BenefitDetailView(activity)
        activity.setContentView(view)
        var cancelled: Benefit? = null
        view.onCancel = { cancelled = it }
        view.init(plan)
        val binding = BenefitDetailViewBinding.bind(view)
        assertEquals("Active", binding.subscriptionInfoTextTitle.text.toString())
        // A plan the customer already owns hides the subscribe button.
        assertEquals(View.GONE, binding.buttonSubscribe.visibility)

        // Cancelling first opens a confirmation dialog whose message uses the plan's
        // billingCycleTimeEnd; only its positive button goes on to cancel.
        binding.buttonCancelSubscription.performClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals(
            "Your unused credits expire on ${plan.billingCycleTimeEnd!!.toBenefitDateFormat()}.",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
        )
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The cancellation returns asynchronously, so the test waits until onCancel has received
        // the updated benefit.
        awaitOnMain { cancelled != null }

        val result = cancelled as CustomerPlan
        assertEquals(plan.customerSubscriptionId, result.customerSubscriptionId)
        // The back end now marks the customer's only plan with isCancelled equal to 1.
        assertEquals(1, overview().customerBenefitList.filterIsInstance<CustomerPlan>().single().isCancelled)
        // Binding the cancelled result switches the panel to Cancelled. Its description uses
        // subscriptionCycleTimeEnd, a different field from the billingCycleTimeEnd in the
        // confirmation.
        view.init(result)
        assertEquals("Cancelled", binding.subscriptionInfoTextTitle.text.toString())
        assertEquals(
            "Your plan stays active until ${result.subscriptionCycleTimeEnd!!.toBenefitDateFormat()}.",
            binding.subscriptionInfoTextDescription.text.toString()
        )
        assertEquals(View.GONE, binding.buttonSubscribe.visibility)

        // the confirmation: a refilling plan's credits last to the end of the billing cycle
        val confirmation = BenefitCancelledView(activity)
        confirmation.init(result)
        assertEquals(
            "Your unused credits expire on ${result.billingCycleTimeEnd!!.toBenefitDateFormat()}.",
            confirmation.binding.membershipCancelledExpiration.text.toString()
        )
    }

    @Test
    fun thePurchaseSheetShownWhileTheActivityIsRecreatedCloses() {
        val host = Robolectric.buildActivity(HostActivity::class.java).setup()
        // Opened for the first available benefit, the plan.
        BenefitBottomSheet().load(host.get().supportFragmentManager, overview().availableBenefitList[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, host.get().supportFragmentManager.fragments.size)

        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // After recreation, the sheet is removed rather than restored.
        assertEquals(emptyList<Any>(), host.get().supportFragmentManager.fragments)
    }
}
