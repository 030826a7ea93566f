/*
 * Forwards a reward button tap to the adapter's listener as a "receive" click, with the bound
 * position and its item.
 */
package app.adapter

import android.view.View

class ItemClickListener(private val adapter: StageRewardAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        adapter.listener?.onChildClick(v, "receive", position, adapter.items[position])
    }
}
