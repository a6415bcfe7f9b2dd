package app.alerts.notification.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AlertPagingScrollListener(
    private val fragment: AlertsFragment,
    private val layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    // Item count and page of the last page request; a new request waits until the count changes
    // or a filter restarts paging.
    private var requestedItemCount = -1
    private var requestedPage = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only downward scrolls can trigger a load.
        if (dy > 0) { //check for scroll down
            fragment.visibleItemCount = layoutManager.childCount
            fragment.totalItemCount = layoutManager.itemCount
            fragment.firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            // Loads when the visible range reaches the end of the items, e.g. 5 + 10 >= 15.
            if (fragment.hasMorePages && (fragment.totalItemCount != requestedItemCount || fragment.currentPage != requestedPage) &&
                fragment.visibleItemCount + fragment.firstVisibleItemPosition >= fragment.totalItemCount) {
                requestedItemCount = fragment.totalItemCount
                // Incremented before the request; a failed load does not roll it back.
                fragment.currentPage++
                requestedPage = fragment.currentPage
                if (fragment.deviceType.equals("Dongle", ignoreCase = true)) {
                    fragment.loadAlerts(fragment.currentPage)
                } else {
                    // Non-dongle paging is bounded by the server's page count stored in
                    // totalPages; page 1 always loads.
                    if (fragment.currentPage == 1 || fragment.currentPage <= fragment.totalPages) {
                        fragment.loadAlerts(fragment.currentPage)
                    } else fragment.hasMorePages = false
                }
            }
        }
    }
}
