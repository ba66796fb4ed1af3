package com.fentabex.zenit.util

import androidx.recyclerview.widget.DiffUtil

/**
 * Items are the data classes of the lists, so equal values are the same item with the same content.
 */
class DiffUtilCallback<T>(
    private val oldList: List<T>,
    private val newList: List<T>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    /**
     * Equality alone decides identity, so an edited item counts as removed and inserted, never as
     * changed in place.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldList[oldItemPosition] == newList[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
