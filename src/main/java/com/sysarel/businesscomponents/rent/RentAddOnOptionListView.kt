/*
 * A list view that shows add-on types as rows, one option view per type built from that type's
 * add-ons. Calling load asks the view model shared with the host activity to fetch the types. The
 * LiveData result is then observed and pushed into the adapter. Check changes from every row are
 * forwarded to one public subject, with one subscription kept per row view. Attaching and
 * detaching the view drive its own lifecycle, which is the owner of the LiveData observation.
 */
package com.sysarel.businesscomponents.rent

import android.content.Context
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.sysarel.businesscomponents.R
import com.sysarel.businesscomponents.databinding.RentAddonViewBinding
import com.sysarel.customcomponents.extension.getActivity
import com.sysarel.customcomponents.extension.setUp
import com.sysarel.customcomponents.lifecycler.CompositeLifecycleDisposable
import com.sysarel.customcomponents.lifecycler.LifecycleOwnerView
import com.sysarel.customcomponents.lifecycler.plusAssign
import com.sysarel.customcomponents.optionview.OptionType
import com.sysarel.customcomponents.optionview.OptionView
import com.sysarel.customcomponents.recyclerview.FleetAdapter
import com.sysarel.fleetapi.extension.handleStatus
import com.sysarel.fleetapi.model.RentAddon
import com.sysarel.fleetapi.model.RentAddonType
import com.sysarel.lib_logger.WunderLogger
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@AndroidEntryPoint
class RentAddOnOptionListView : Hilt_RentAddOnOptionListView, LifecycleOwnerView {
    override val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    private val disposable = CompositeLifecycleDisposable(this)

    @Inject
    lateinit var log: WunderLogger

    /**
     * Keyed by each row's option view, so a rebound view holds at most one live check-change
     * subscription.
     */
    private val rowSubscriptions = mutableMapOf<Any, Disposable>()

    private val itemClickSubject = PublishSubject.create<Pair<RentAddon, Boolean>>()
    /**
     * Public stream of add-on and checked-state pairs, merged from all rows.
     */
    val itemCheckChangeSubject = PublishSubject.create<Pair<RentAddon, Boolean>>()

    /**
     * Resolved from the hosting activity, so the view model is shared with it; the cast fails if
     * the context does not lead to a ComponentActivity.
     */
    private val viewModel by (getActivity() as ComponentActivity).viewModels<RentAddOnOptionListViewModel>()
    private val adapter: FleetAdapter<RentAddonType>

    init {
        // Binds each add-on type to an option view and forwards its check and click events
        adapter = setUp(emptyList(), { R.layout.rent_addon_view }, { item, _ ->
            val items = item.addons.map { RentAddOnDTO(it, context) }
            with(RentAddonViewBinding.bind(this)) {
                // The type's numeric select type is converted to Int to choose the option view's
                // selection mode.
                rentAddOnOptionView.initOptions(item.title, items, OptionType.getById(item.selectType.toInt()))
                // Disposes the subscription left from an earlier bind of this view, so a rebound
                // row does not emit every check change twice.
                rowSubscriptions.remove(rentAddOnOptionView)?.dispose()
                val subscription = rentAddOnOptionView.itemCheckChangeSubject.subscribe { optionItem ->
                    itemCheckChangeSubject.onNext((optionItem.item as RentAddon) to optionItem.checked)
                }
                rowSubscriptions[rentAddOnOptionView] = subscription
                // Also held by the composite disposable that owns this view's subscriptions.
                disposable += subscription
                rentAddOnOptionView.itemClick = { optionItem ->
                    itemClickSubject.onNext((optionItem.item as RentAddon) to optionItem.checked)
                }
            }
        })

        // On success the whole list is replaced, and null data becomes an empty list; on error the
        // current rows stay and only a log line is written.
        viewModel.rentAddonTypesLiveData.observe(this) { resource ->
            resource.handleStatus(
                success = {
                    adapter.items = it.orEmpty()
                },
                error = {
                    log.error("AddonTypes error")
                }
            ) { }
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * With the default condition no add-on is filtered out; the condition is passed to the view
     * model.
     */
    fun load(condition: (RentAddon) -> Boolean = { _ -> true }) {
        viewModel.getAddonTypes(condition)
    }

    /**
     * Collects selections only from direct children that are OptionViews, in child order; if there
     * are no such children, the result is an empty list.
     */
    fun selectedItems(): List<RentAddon> {
        val list = mutableListOf<RentAddon>()
        (0 until childCount).forEach { i ->
            val view = getChildAt(i)
            if (view is OptionView) {
                list.addAll(view.selectedItemsTransformed())
            }
        }
        return list
    }

    /**
     * Attach and detach start and end the view's lifecycle, which the LiveData observer is bound
     * to.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onCreateCalled()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onDestroyCalled()
    }

}
