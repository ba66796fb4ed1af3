/*
 * Base holder used by RVAdapter, which calls bind for each shown row. The default bind does
 * nothing, so subclasses override it to fill their views.
 */
package com.fentabex.zenit.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bind(item: T) {

    }
}
