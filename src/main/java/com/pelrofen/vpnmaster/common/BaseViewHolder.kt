/*
 * Row holder used by RVAdapter; bind gets the item and a selection payload.
 */
package com.pelrofen.vpnmaster.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: T, payload: Any?)
}
