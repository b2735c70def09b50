package com.pelrofen.vpnmaster.presentation.ui.choose_server

import android.content.Context
import android.view.View
import com.intuit.sdp.R
import com.pelrofen.vpnmaster.common.BaseViewHolder
import com.pelrofen.vpnmaster.common.getDrawableIdByName
import com.pelrofen.vpnmaster.data.model.ServerModelItem
import com.pelrofen.vpnmaster.databinding.VpnServerListItemBinding
import com.pelrofen.vpnmaster.domain.model.ServerItem
import kotlin.random.Random

class ChooseServerViewHolder(
    itemView: View,
    private val onServerClicked: (ServerModelItem) -> Unit
) :
    BaseViewHolder<ServerItem>(itemView) {
    private var updatePingTimerRunnable: Runnable? = null

    override fun bind(item: ServerItem, payload: Any?) {

        val ctx: Context = itemView.context

        // Rows built by this holder must carry a serverModelItem. A null here throws.
        val serverModelItem = item.serverModelItem!!

        val binding = VpnServerListItemBinding.bind(itemView)

        val resId = getDrawableIdByName(ctx, serverModelItem.countryCode)

        // Ticks run through the row's view, so they wait while it is detached. A rebind's ticks
        // replace the last bind's, which end at their next run.
        val delay = 1000

        updatePingTimerRunnable = object : Runnable {
            override fun run() {
                if (updatePingTimerRunnable !== this) return

                // nextInt excludes the upper bound: "Fastest server" shows 0–49 ms and other
                // servers show 51–99 ms.
                val pingRange = if (serverModelItem.countryName == "Fastest server") {
                    listOf(0, 50)
                } else {
                    listOf(51, 100)
                }

                binding.selectedVpnPing.text = "${Random.nextInt(pingRange[0], pingRange[1])} ms"

                // Reschedules itself, so the ping label refreshes every 1000 ms after the first
                // immediate run.
                itemView.postDelayed(this, delay.toLong())

            }

        }

        binding.selectedVpnIcon.setImageResource(resId)
        binding.selectedVpnName.text = serverModelItem.countryName
        itemView.postDelayed(updatePingTimerRunnable, 0)


        // A payload of true marks the selected row, which gets a 2sdp stroke; any other row has none.
        if (payload == true) {
            binding.selectedWrapper?.strokeWidth =
                ctx.resources.getDimension(R.dimen._2sdp).toInt()
        } else {
            binding.selectedWrapper?.strokeWidth = 0
        }


        binding.root.setOnClickListener {
            onServerClicked(item.serverModelItem!!)
        }

    }
}
