/*
 * General-purpose RecyclerView adapter whose holders come from the onCreateVH lambda. It keeps its
 * own item list, replaced through setItems with a DiffUtil diff or extended by addItem. Optional
 * callbacks supply view types and extra per-row binding. With itemsCount set, it reports 1500 rows
 * and wraps positions over the real items.
 */
package com.fentabex.zenit.util

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class RVAdapter<T>(
    private val onCreateVH: (parent: ViewGroup, viewType: Int) -> BaseViewHolder<T>
) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    /**
     * The adapter owns this list. Callers change it only through addItem or setItems, so each
     * change is followed by a notify.
     */
    private val items = mutableListOf<T>()
    var getViewType: ((position: Int) -> Int)? = null
    var onBindAdditionalMethod: ((holder: BaseViewHolder<T>, position: Int, item: T) -> Unit)? =
        null
    /**
     * When true, getItemCount returns a fixed 1500 no matter how many items exist.
     */
    var itemsCount: Boolean = false

    fun addItem(item: T) {
        items += item
        notifyItemInserted(items.size - 1)
    }

    fun setItems(newItems: List<T>) {
        // The diff is computed while items still holds the old list. Only then is the list swapped
        // and the updates dispatched, so rows animate from the old contents to the new ones.
        DiffUtil.calculateDiff(DiffUtilCallback(items, newItems)).apply {
            items.clear()
            items.addAll(newItems)
            dispatchUpdatesTo(this@RVAdapter)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getViewType != null) {
            // Without a callback, super's default type 0 is used for every row.
            getViewType?.invoke(position) ?: super.getItemViewType(position)
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        onCreateVH(parent, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        if (items.size > 0) {
            // The modulo wraps positions past the end. For example, with 3 items and itemsCount
            // on, position 7 binds items[1]. With no items, binding is skipped.
            val item = items[if (position == 0) 0 else (position % items.size)]
            if (onBindAdditionalMethod != null) {
                onBindAdditionalMethod?.invoke(holder, position, item)
            }
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        // Without itemsCount, the row count follows the real list size.
        return if (itemsCount) 1500 else items.size
    }
}
