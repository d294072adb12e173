/*
 * Shows two benefit lists, the customer's own and the available ones, from an activity-scoped view
 * model whose data it requests when created. Each emitted result fills both lists and shows the
 * customer's credits and unlocks. Item clicks store the chosen benefit in the view model, then
 * open the detail screen. Empty, null or failed results set flags in listErrorResponse, and
 * navigateWithCondition leaves for the empty or error screen only once both lists share the same
 * state.
 */
package app.fragment.benefit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.R
import app.databinding.FragmentBenefitOverviewBinding
import app.topbar.TopBarView
import com.sysarel.customcomponents.extension.colorRes
import com.sysarel.customcomponents.extension.hide
import com.sysarel.customcomponents.extension.show
import com.sysarel.customcomponents.extension.setCustomStatusBarColor
import com.sysarel.fleetapi.extension.handleStatus
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormatSymbols

@AndroidEntryPoint
class BenefitOverviewFragment: Hilt_BenefitOverviewFragment(R.layout.fragment_benefit_overview) {

  /**
   * Scoped to the activity, so other fragments of that activity that fetch it the same way get the
   * same instance, and its benefit field outlives this fragment's views.
   */
  private val viewModel: BenefitViewModel by lazy {
    ViewModelProvider(requireActivity()).get(BenefitViewModel::class.java)
  }

  /**
   * Flags are only ever copied to true, so they build up across emissions for the life of this
   * fragment instance.
   */
  private var listErrorResponse: BenefitListErrorResponse = BenefitListErrorResponse()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    analytics.trackScreen("Subscriptions Overview")
    // Runs once per fragment instance, not each time the view is recreated.
    viewModel.getBenefits()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    activity?.apply {
      window.setCustomStatusBarColor(colorRes(R.color.background_primary))
    }

    toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.hide()

    // Bound to the view lifecycle, so a recreated view gets the latest value again and this block
    // reruns with it.
    viewModel.benefitDTOLiveData.observe(viewLifecycleOwner) {
      it.handleStatus({ dto ->
        if (dto != null) {
          val binding = FragmentBenefitOverviewBinding.bind(view)

          binding.membershipOverviewList.let { list ->
            list.init(dto.availableBenefitList)
            if (dto.availableBenefitList.isEmpty()) {
              listErrorResponse = listErrorResponse.copy(availableListEmptyResponse = true)
              // With only this flag set, nothing happens yet. The customer block below may set its
              // own flag in the same pass, and that second call navigates.
              navigateWithCondition(R.id.action_subscriptionOverview_to_subscriptionEmpty, listErrorResponse)
            }
            list.onItemClick = { membership ->
              viewModel.benefit = membership
              this@BenefitOverviewFragment.findNavController()
                  .navigate(R.id.action_subscriptionOverview_to_subscriptionDetail)
            }
          }

          binding.customerOverviewList.let { list ->
            list.init(dto.customerBenefitList)
            list.title = list.context.getString(R.string.subscription_overview_list_customer_section_title)
            list.subtitle = list.context.getString(R.string.subscription_overview_list_customer_section_subtitle)
            list.credits = userDataProvider.currentUser.bonusMeters().toInt()
            val numberOfUnlocks = when {
              // Unlimited free unlocks take priority and show the locale's infinity symbol. For
              // example, unlimited 1 and free 3 gives the infinity symbol, and unlimited 0 with
              // free 3 gives "3". If neither count is positive, the unlocks text is blank.
              userDataProvider.currentUser.unlimitedFreeUnlocks > 0 -> DecimalFormatSymbols.getInstance().infinity
              userDataProvider.currentUser.freeUnlocks > 0 ->  userDataProvider.currentUser.freeUnlocks.toString()
              else -> {""}
            }
            list.unlocks = numberOfUnlocks
             if (dto.customerBenefitList.isEmpty()) {
               binding.customerOverviewList.hide()
               binding.separator.hide()
               listErrorResponse= listErrorResponse.copy(customerListEmptyResponse = true)
               navigateWithCondition(R.id.action_subscriptionOverview_to_subscriptionEmpty, listErrorResponse)
            } else {
               // An earlier (replayed) empty list may have hidden them.
               binding.customerOverviewList.show()
               binding.separator.show()
            }
            list.onItemClick = { customerSubscription ->
              viewModel.benefit = customerSubscription
              this@BenefitOverviewFragment.findNavController()
                  .navigate(R.id.action_subscriptionOverview_to_subscriptionDetail)
            }
          }
        } else {
          // A null result counts as both lists being empty. Both flags are set in one copy, so the
          // next call navigates at once.
          listErrorResponse = listErrorResponse.copy(
              customerListEmptyResponse = true,
              availableListEmptyResponse = true
          )
          navigateWithCondition(R.id.action_subscriptionOverview_to_subscriptionEmpty, listErrorResponse)
        }
      }, {
        // Any failure marks both lists as failed, so the error screen opens immediately.
        listErrorResponse = listErrorResponse.copy(
            customerListFailResponse = true,
            availableListFailResponse = true
        )
        navigateWithCondition(R.id.action_subscriptionOverview_to_subscriptionError, listErrorResponse)
      })
    }

    // Bound separately so the back button works even before any data arrives.
    val binding = FragmentBenefitOverviewBinding.bind(view)
    binding.subscriptionOverviewButtonBack.setOnClickListener {
      closePanels()
    }
  }

  // Navigates only once both lists are empty or both lists failed to load.
  private fun navigateWithCondition(routeId: Int, conditions: BenefitListErrorResponse) {
    // Mixed states never navigate. For example, customer empty with available unset stays on this
    // screen.
    if ((conditions.customerListEmptyResponse && conditions.availableListEmptyResponse)
        || (conditions.customerListFailResponse && conditions.availableListFailResponse)){
      findNavController().navigate(routeId)
    }
  }
}
