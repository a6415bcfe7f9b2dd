/*
 * Loads the next page of results when the user scrolls down to the end of BookServiceFragment's
 * list, and stops once currentPage passes totalPages.
 */
package app.booking.servicecentre

import androidx.recyclerview.widget.RecyclerView

class PaginationScrollListener (val fragment: BookServiceFragment): RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if(dy > 0){
            fragment.lastLoadedPage = fragment.layoutManager.childCount
            fragment.pageSize = fragment.layoutManager.itemCount
            fragment.retryCount = fragment.layoutManager.findFirstVisibleItemPosition()

            // Visible count plus first visible position reaching the item count means the last
            // item is on screen. For example, 10 shown from position 40 of 50 gives 50 >= 50.
            if (fragment.autoSelect && (fragment.lastLoadedPage + fragment.retryCount >= fragment.pageSize)) {

                fragment.currentPage++
                if(fragment.currentPage == 1 || fragment.currentPage <= fragment.totalPages) {
                    fragment.authenticateAndLoad(fragment.currentPage, loadBool = false, isVhclLoc = true,
                        latNLong = "")
                }else{
                    fragment.autoSelect = false
                }
            }
        }
    }
}
