/*
 * Shows the side menu rows from a list of MenuItemData, setting each row's label and icon. Each
 * row also gets a NavMenuClickListener that carries this adapter and the row's item. That listener
 * reads mContext back from the adapter and casts it, so the Context passed in must be the hosting
 * DashboardMainActivity for taps to work.
 */
package app.dashboard.sidemenu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollavan.connectedcars.HCILConnectedCars.R
import timber.log.Timber

/**
 * Renders the Menu item in the side menu to provide functions like Logout, Nearby info etc.
 */
class MenuAdapter(val mContext: Context, data: List<MenuItemData>): RecyclerView.Adapter<MenuAdapter.NavMenuHolder>() {
    /**
     * The list is held as given and read by position in onBindViewHolder.
     */
    private var items = data
    private val inflater: LayoutInflater = LayoutInflater.from(mContext)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NavMenuHolder, position: Int) {
        val menuItem = items[position]
        holder.titleText.text = menuItem.label
        // The item's index field is passed straight to setImageResource, so it must hold a
        // drawable resource id, not a list position.
        holder.iconImage.setImageResource(menuItem.index)
        // Taps are handled by NavMenuClickListener on the row layout, which picks its action from
        // the item's label.
        holder.layoutItem.setOnClickListener(NavMenuClickListener(this, menuItem))
        Timber.i("selection" + items[position].selected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavMenuHolder {
        // Uses the inflater created once from mContext rather than parent.context.
        val view = inflater.inflate(R.layout.item_navigation_drawer, parent, false)
        return NavMenuHolder(view)
    }

    class NavMenuHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        var layoutItem: RelativeLayout
        var titleText: TextView
        var iconImage: ImageView

        // No-op; item clicks are handled by NavMenuClickListener.
        override fun onClick(v: View) {
        }

        /**
         * Binds the three view fields once, when the holder is created.
         */
        init {
            layoutItem = itemView.findViewById(R.id.layout_item_menu)
            titleText = itemView.findViewById(R.id.text_menu_title)
            iconImage = itemView.findViewById(R.id.image_menu_icon)
        }
    }

}
