/*
 * Shows the damages of the vehicle held by the navigation-supplied handler as a scrolling list of
 * descriptions, with a button that either opens the damage report screen or calls the service
 * hotline. The handler is read from the arguments in onCreate, which runs before onViewCreated,
 * where the handler feeds the list and is later forwarded on navigation. The list is built once
 * per view from handler.vehicleBase.damages and passed to the nested adapter, which puts one
 * description into each row's caption.
 */
package app.fragment.damagereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.FragmentDamageListBinding
import app.databinding.FragmentDamageListItemBinding
import app.features.CallFeature
import app.handler.DamageReportHandler
import app.topbar.TopBarView
import app.tracking.TraceableScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt field-injects callFeature, so it is set before the report button's click listener can run.
 */
@AndroidEntryPoint
class DamageListFragment : Hilt_DamageListFragment(R.layout.fragment_damage_list) {

    // extras
    private val args: DamageListFragmentArgs by navArgs()

    // handler
    private lateinit var handler: DamageReportHandler

    // features
    @Inject
    lateinit var callFeature: CallFeature

    /**
     * Records the screen in two tracking calls, then stores the handler; handler is lateinit, so
     * reading it before this point throws UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analytics.trackScreen("Damage Report List")
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.DAMAGE_REPORT)

        // extras
        handler = args.handler
    }

    /**
     * Sets up the top bar only when the accessor returns one; with null the let block is skipped
     * and the list is still built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // TOPBAR
        toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN)?.let { topbar ->
            topbar.setBarStyle(TopBarView.BarStyle.PLAIN)
            topbar.setButtonLeft(TopBarView.ButtonType.BACK)
            topbar.setButtonRight(TopBarView.ButtonType.NONE)
            topbar.isLogoEnabled = false
        }

        addPadding()

        // Builds one entry per damage, in the same order; a damage with no description yields a
        // null entry, so damages described "Scratch" and null give two rows, the second blank.
        val dataset = handler
                .vehicleBase
                .damages
                .map {
                    it.damageDescription
                }

        // adapter
        val adapter = DamageListAdapter(dataset)

        val binding = FragmentDamageListBinding.bind(view)
        binding.damageList.apply {
            // The dataset is fixed for the adapter's lifetime, so RecyclerView may skip
            // re-measuring itself when items change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            setAdapter(adapter)
            visibility = View.VISIBLE
        }

        binding.damageListButtonReport.setOnClickListener {

            // The flag is read on each tap rather than at view creation, so a config value that
            // changes while the screen is open applies to the next tap.
            if (remoteConfig.remoteConfig.app.damageReport) {
                // Forwards the same handler, which getArguments of the directions object packs
                // into the destination's Bundle.
                findNavController().navigate(DamageListFragmentDirections.actionDamageListFragmentToDamageReportFragment(handler))
            } else {
                callFeature.callServiceHotline()
            }
        }
    }

    /**
     * Adapter over a fixed list of descriptions; the item count is the list size and each row is a
     * FrameLayout holding a caption.
     */
    class DamageListAdapter(private val damageDescriptions: List<String?>) : RecyclerView.Adapter<DamageListAdapter.DamageDescriptionViewHolder>() {

        var binding: FragmentDamageListItemBinding? = null

        /**
         * DamageDescription View Holder
         * @property container FrameLayout
         */
        class DamageDescriptionViewHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DamageDescriptionViewHolder {
            /**
             * Inflates with attachToRoot false because RecyclerView attaches the row itself; the
             * cast needs the item layout's root to be a FrameLayout, otherwise it throws
             * ClassCastException.
             */
            val container = LayoutInflater.from(parent.context).inflate(R.layout.fragment_damage_list_item, parent, false) as FrameLayout
            binding = FragmentDamageListItemBinding.bind(container)

            return DamageDescriptionViewHolder(container)
        }

        /**
         * A null description is shown as an empty caption, so the row keeps no stale text from its
         * previous use.
         */
        override fun onBindViewHolder(holder: DamageDescriptionViewHolder, position: Int) {
            // bind the holder's own view, recycled holders may differ from the last created one
            FragmentDamageListItemBinding.bind(holder.container).damageListItemCaption.text = damageDescriptions[position] ?: ""
        }

        override fun getItemCount(): Int {
            return damageDescriptions.size
        }
    }
}
