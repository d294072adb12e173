/*
 * Extension functions that turn a RecyclerView into a vertical list and space its rows. Both setUp
 * variants build a FleetAdapter, install a LinearLayoutManager, give the adapter its item list
 * before attaching it, and return the adapter to the caller. setDivider and setItemPadding each
 * add an item decoration that sets row offsets from the row's adapter position and the state's
 * item count, leaving the outer edge of the first or last row unpadded.
 */
package com.sysarel.customcomponents.extension

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysarel.customcomponents.recyclerview.FleetAdapter
import kotlin.math.roundToInt

fun <T> RecyclerView.setUp(
    items: List<T>,
    defineViewType: (position: Int) -> Int,
    bindHolder: (itemView: View, item: T, viewType: Int) -> Unit,
    itemClick: ((T, View, Int) -> Unit) = { _: T, _: View, _: Int -> }
): FleetAdapter<T> {
    // The lazy adapter is created on its first read, the itemList assignment below, so it exists
    // before it is attached.
    val fleetAdapter by lazy {
        FleetAdapter(defineViewType, { itemView, item, viewType -> bindHolder(itemView, item, viewType) }, itemClick)
    }
    layoutManager = LinearLayoutManager(context)
    fleetAdapter.itemList = items
    adapter = fleetAdapter
    return fleetAdapter
}

fun RecyclerView.setDivider(drawable: Drawable?, orientation: Int) {
    val divider = object : DividerItemDecoration(context, orientation) {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // The last row gets zero offsets, so no divider space follows the final item; with 5
            // items, position 4 gets an empty rect.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.setEmpty()
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }
    // A null drawable keeps the decoration's default drawable.
    if (drawable != null) {
        divider.setDrawable(drawable)
    }
    addItemDecoration(divider)
}

fun RecyclerView.setItemPadding(padding: Float) {
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Each gap is split between neighbours: with padding 10f a middle row gets 5 on top
            // and 5 at the bottom, so adjacent rows sit 10 apart, while the first row has no top
            // offset and the last no bottom offset.
            val spacePadding = padding / 2
            if (itemPosition != 0) {
                outRect.top = spacePadding.roundToInt()
            }
            if (itemPosition != state.itemCount - 1) {
                outRect.bottom = spacePadding.roundToInt()
            }
        }
    }
    addItemDecoration(itemDecoration)
}

/**
 * Installs a vertical list of [list] and returns its adapter. [layoutRes] gives the item view for
 * the list: a layout resource id, which is inflated, or a view it builds itself. [bind] runs on
 * the item view with the item and its position; [itemClick] runs on the tapped item with its view
 * and position.
 */
@JvmName("setUpWithItemView")
fun <T> RecyclerView.setUp(
    list: List<T>,
    layoutRes: (parent: ViewGroup) -> Any,
    bind: View.(item: T, position: Int) -> Unit,
    itemClick: T.(itemView: View, position: Int) -> Unit = { _, _ -> }
): FleetAdapter<T> {
    // View type is always 0 and the base bind lambda does nothing, because binding happens in
    // onBindViewHolder; a click calls itemClick with the item as receiver.
    val fleetAdapter = object : FleetAdapter<T>({ 0 }, { _, _, _ -> }, { item, itemView, position -> item.itemClick(itemView, position) }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // layoutRes may return a View, which is used directly, or otherwise a layout id, which
            // is inflated without attaching to parent; any other value fails the Int cast.
            val itemView = when (val view = layoutRes(parent)) {
                is View -> view
                else -> LayoutInflater.from(parent.context).inflate(view as Int, parent, false)
            }
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The base bind runs first, then bind gets the item view, the item and the position.
            super.onBindViewHolder(holder, position)
            holder.itemView.bind(itemList[position], position)
        }
    }
    layoutManager = LinearLayoutManager(context)
    fleetAdapter.itemList = list
    adapter = fleetAdapter
    return fleetAdapter
}
