/*
 * Loads further pages of nearby locations while the user scrolls down a list laid out by a
 * LinearLayoutManager. On each downward scroll, it writes the attached row count, the total item
 * count and the first visible position into the activity. Once these show the end of the list, it
 * advances the activity's page counter and asks the activity to fetch that page.
 */
package app.nearby.list

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity

class NearByScrollListener(private val activity:NearByActivity,private val manager: LinearLayoutManager):RecyclerView.OnScrollListener(){
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy);

        if(dy > 0){
            activity.lastVisibleIndex = manager.childCount;
            activity.pageSize = manager.itemCount ;
            activity.firstVisibleIndex = manager.findFirstVisibleItemPosition();
            // request the next page once the end of the list is reached
            if(activity.showDealers && (activity.lastVisibleIndex) + activity.firstVisibleIndex >= activity.pageSize){
                activity.initialPage=activity.initialPage+1;
                if(activity.initialPage!=1){
                    // Past totalPages, showDealers is cleared, which stops further paging until it
                    // is set again.
                    if(activity.initialPage>activity.totalPages){
                        activity.showDealers=false;
                    }else{
                        activity.fetchLocations(activity.initialPage,activity.latitude.toString()+","+activity.longitude.toString(),true);
                    }
                }else{
                    activity.fetchLocations(activity.initialPage,activity.latitude.toString()+","+activity.longitude.toString(),true);
                }
            }
        }
    }
}
