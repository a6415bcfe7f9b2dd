package app.trips.completed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Loads the next page of trips when scrolling down reaches the end of the list.
 */
class PaginationScrollListener(
    private val host: CompletedTripsFragment,
    private val layoutManager: LinearLayoutManager
  ) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    //dy -> y direction of the scroll, i.e. if dy = +ve then the user is scrolling down, if dy = -ve then the user is scrolling up

    if (dy > 0) {
      host.responseCode = layoutManager.childCount
      host.retryCount = layoutManager.itemCount
      host.lastPageNo = layoutManager.findFirstVisibleItemPosition()
      if (host.firstLoad) {
        // Loads the next page once first-visible plus visible reaches the total, e.g. 5 + 6 >= 11;
        // firstLoad stays cleared until the page's reply arrives, to block repeat triggers.
        if (host.responseCode + host.lastPageNo >= host.retryCount) {
          host.firstLoad = false
          host.pageNo++
          host.loadTrips(host.pageNo)
        }

      }
    }
  }
}
