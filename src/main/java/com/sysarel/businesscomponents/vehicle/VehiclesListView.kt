/*
 * A custom list view that shows vehicles near a position. It inflates its layout and wraps the
 * list in a stateful holder. It then observes the activity-scoped view model, whose successful
 * results fill the recycler. Callers start a query with load, and a swipe-to-refresh repeats the
 * last query. The lifecycle that observation depends on is started on window attach and ended on
 * detach.
 */
package com.sysarel.businesscomponents.vehicle

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.VehicleListBinding
import com.sysarel.businesscomponents.databinding.VehicleListItemBinding
import com.sysarel.businesscomponents.extension.handleItWhenStateSuccess
import com.sysarel.businesscomponents.extension.loadImage
import com.sysarel.businesscomponents.stateful.StatefulFactory
import com.sysarel.businesscomponents.stateful.StatefulObject
import com.sysarel.customcomponents.extension.activity
import com.sysarel.customcomponents.extension.getDrawableFromResources
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.fleetapi.model.Vehicle

class VehiclesListView: ConstraintLayout, LifecycleOwnerView {

    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * The view model is obtained from the hosting activity, so list views in the same activity
     * share one instance and its LiveData.
     */
    private val viewModel by (activity as ComponentActivity).viewModels<VehiclesListViewModel>()
    private lateinit var binding: VehicleListBinding
    private lateinit var state: StatefulObject
    var itemClickListener: (Vehicle) -> Unit = {}
    /**
     * These hold the last query. Before any load they stay at 0.0, 0.0 and nulls, so a refresh at
     * that point queries those values.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var maxDistanceMeters: Int? = null
    private var limit: Int? = null

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setUp()
    }

    /**
     * Runs from both constructors, because a view can be inflated from XML or built in code.
     */
    private fun setUp() {
        inflate(context, R.layout.vehicle_list, this)
        binding = VehicleListBinding.bind(this)
        state = StatefulFactory.getStateful(
                this,
                binding.listVehicle,
                R.string.nearby_list_no_vehicle_info,
        )
        binding.listVehicleSwipe.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the response. Loading feedback
            // is left to the stateful holder.
            binding.listVehicleSwipe.isRefreshing = false
            load(latitude, longitude, maxDistanceMeters, limit)
        }
        // In the layout editor there is no real activity to supply a view model, so observation is
        // skipped.
        if (!isInEditMode) {
            viewModel.vehicleLiveData.observe(this) { resource ->
                resource.handleItWhenStateSuccess(state, {
                    // Only non-null data replaces the list, so a success without data leaves the
                    // current items shown.
                    it.data?.let { response -> setupRecycler(response) }
                })
            }
        }
    }

    @VisibleForTesting
    internal fun setupRecycler(list: List<VehicleDTO>) {
        // Every row uses the same item layout. Inside the bind lambda, this is the row view being
        // bound.
        binding.listVehicle.setUp(list, { R.layout.vehicle_list_item }, { dto, _ ->
            VehicleListItemBinding.bind(this).apply {
                imgIconFuel.setImageDrawable(context.getDrawableFromResources(dto.fuelIcon))
                txtVehicleName.text = dto.vehicle.title
                txtVehicleLicense.text = dto.vehicle.licencePlate
                txtFuelLevel.text = dto.energyLevel
                txtAddress.text = dto.address
                txtDistance.text = dto.formattedDistance
                txtVehicleType.text = dto.vehicleTypeTitle
                imgVehicle.loadImage(dto.imageURL)
            }
        }, { _, _ ->
            itemClickListener(vehicle)
        })
    }

    fun load(latitude: Double, longitude: Double, maxDistanceMeters: Int? = null, limit: Int? = null) {
        this.latitude = latitude
        this.longitude = longitude
        this.maxDistanceMeters = maxDistanceMeters
        this.limit = limit
        // The arguments are stored first so that a later swipe-refresh can repeat exactly this
        // query.
        viewModel.load(latitude, longitude, maxDistanceMeters, limit)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onCreateCalled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroyCalled()
    }
}
