/*
 * Binds a fixed list of MenuItemData to drawer rows. Each row shows the item's label and the image
 * resource whose id is the item's index. Each row also gets a NavigationItemClickListener carrying
 * its position. That listener picks its action by position alone, so click handling depends on the
 * order of rows.
 */
package app.pelravik

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.sidemenu.MenuItemData
import com.sollavan.connectedcars.HCILConnectedCars.R

class NavigationDrawerAdapter(mContext: Context, data: List<MenuItemData>) : RecyclerView.Adapter<NavigationDrawerAdapter.NavigationItemViewHolder>() {

    /**
     * Must be a PelraVikActivity, because NavigationItemClickListener casts it to one.
     */
    val context = mContext
    private val inflater = LayoutInflater.from(context)
    /**
     * Set once in init, and no method replaces it, so changing the menu needs a new adapter.
     */
    private var items: List<MenuItemData> = emptyList()

    init {
        items = data
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NavigationDrawerAdapter.NavigationItemViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.label
        // index goes straight to setImageResource, so it must be a drawable resource id, not a
        // list position.
        holder.iconView.setImageResource(item.index)
        holder.itemLayout.setOnClickListener(NavigationItemClickListener(this, position))
        timber.log.Timber.i("selection" + items[position].selected)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationDrawerAdapter.NavigationItemViewHolder {
        val view = inflater.inflate(R.layout.item_navigation_drawer, parent, false)
        return NavigationItemViewHolder(view)
    }
    class NavigationItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        val itemLayout: RelativeLayout
        val titleView: TextView
        val iconView: ImageView

        /**
         * This view holder is not registered as a listener on any view. Row clicks go through the
         * listener set on itemLayout in onBindViewHolder.
         */
        override fun onClick(v: View) {

        }

        init {

            itemLayout = itemView.findViewById(R.id.layout_item_menu) as RelativeLayout
            titleView = itemView.findViewById(R.id.text_menu_title) as TextView
            iconView = itemView.findViewById(R.id.image_menu_icon) as ImageView
        }
    }

}
