/*
 * Toggles a month group by flipping isExpand on the first log stored under dateHeader in
 * listDataHashMap. notifyItemChanged then makes onBindViewHolder redraw that row open or closed.
 */
package app.ixrovia.adapter

import android.view.View

class FuelGroupClickListener(
    private val adapter: IxroViaAdapter.GroupViewHolder,
    private val position: Int,
    private val dateHeader: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        timber.log.Timber.i(("Position inside layoutgrp" + position.toString()))
        // The !! throws if dateHeader has no entry; an empty list skips the flip but the row is
        // still rebound.
        adapter.ixroViaAdapter.listDataHashMap[dateHeader]!!
            .let { list ->
                if (list.size > 0) {
                    adapter.ixroViaAdapter.listDataHashMap[dateHeader]?.get(0)?.isExpand =
                        !(adapter.ixroViaAdapter.listDataHashMap[dateHeader]?.get(0)?.isExpand!!)
                }
            }
        adapter.ixroViaAdapter.notifyItemChanged(position)

    }
}
