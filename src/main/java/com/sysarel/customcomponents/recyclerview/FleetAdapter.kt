/*
 * RecyclerView adapter whose behaviour comes from three lambdas. The view type doubles as a layout
 * resource: onCreateViewHolder inflates whatever id defineViewType returned, so that function must
 * return a valid layout id. The holder's view type is passed back to bindHolder, so one function
 * can fill several layouts.
 */
package com.sysarel.customcomponents.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter driven by functions: [defineViewType] gives the layout of the item at a position
 * (which is also its view type), [bindHolder] fills an item view, and [itemClick] is called with
 * the item, its view and its position when a row is tapped.
 */
open class FleetAdapter<T>(
    private val defineViewType: (position: Int) -> Int,
    private val bindHolder: (itemView: View, item: T, viewType: Int) -> Unit,
    private val itemClick: (item: T, itemView: View, position: Int) -> Unit = { _, _, _ -> }
) : RecyclerView.Adapter<FleetAdapter.ViewHolder>() {

    /**
     * Setting a list redraws every row.
     */
    var itemList: List<T> = emptyList()
        set(value) {
            field = value
            // Refreshes every row, with no diffing or change animations.
            notifyDataSetChanged()
        }

    // Alias of itemList; setting it refreshes the list the same way.
    var items: List<T>
        get() = itemList
        set(value) {
            itemList = value
        }

    override fun getItemCount(): Int = itemList.size

    override fun getItemViewType(position: Int): Int = defineViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = itemList[position]
        bindHolder(holder.itemView, item, holder.itemViewType)
        // The listener captures the position at bind time, so a row that moves without being
        // rebound reports its old position.
        holder.itemView.setOnClickListener { itemClick(item, it, position) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
