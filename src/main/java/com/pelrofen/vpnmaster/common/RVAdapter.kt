/*
 * Generic RecyclerView adapter whose rows and view types come from functions the caller passes in.
 * It keeps the whole list plus the countryCode of the selected server, and every setItems call
 * redraws all rows.
 */
package com.pelrofen.vpnmaster.common

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelrofen.vpnmaster.domain.model.ServerItem

class RVAdapter<T>(
    private val createViewHolder: (viewGroup: ViewGroup, viewType: Int) -> BaseViewHolder<T>
) : RecyclerView.Adapter<BaseViewHolder<T>>() {

    var items: List<T> = emptyList()
        private set
    private var selected: String? = null
    /**
     * Until setGetViewType replaces it, every row has view type 0.
     */
    private var getViewType: (position: Int) -> Int = { 0 }

    fun setGetViewType(getViewType: (position: Int) -> Int) {
        this.getViewType = getViewType
    }

    /** selected is the countryCode of the chosen server, whose row is bound with payload true. */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<T>, selected: String?) {
        this.items = items
        this.selected = selected
        // Redraws every row, because the list and the selection may change together.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = getViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createViewHolder.invoke(parent, viewType)

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        val item = items[position]
        // Items that are not ServerItem are never selected, and a null selected selects nothing
        // even when a countryCode is null. For example, with selected "us", a ServerItem with
        // countryCode "us" gets payload true and every other row gets null.
        val isSelected = selected != null && (item as? ServerItem)?.serverModelItem?.countryCode == selected
        holder.bind(item, if (isSelected) true else null)
    }

    override fun getItemCount() = items.size
}
