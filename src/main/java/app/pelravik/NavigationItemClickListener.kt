/*
 * Handles a tap on a navigation drawer row by its position, 0 to 5, inside a PelraVikActivity.
 * Depending on the position, it shows a location disclosure dialog, opens the nearby, offers,
 * explore, FAQ or app version screen, or asks to confirm logout. Positions 1 and 2 also remove and
 * clear the shared FirestoreListeners.mapCallback after starting their screen. Most branches close
 * the drawer if it is open, and any other position does nothing.
 */
package app.pelravik

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.bundles.FirestoreListeners
import app.util.GenericDialog
import app.util.LocationDisclosureDialog
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.app_version_info.AppVersionInfoActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.guest_login.PelraVikActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity

class NavigationItemClickListener(private val adapter: NavigationDrawerAdapter, private val position: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val context = adapter.context
        // Throws ClassCastException unless the adapter was built with a PelraVikActivity.
        val activity = context as PelraVikActivity

        // Positions follow the order of the menu list given to NavigationDrawerAdapter, so
        // reordering that list changes which action each row triggers.
        when (position) {
            0 -> {
                // Only a count of exactly 0 shows the disclosure dialog, with "from" set to
                // NearByGuest. Any other value, including a negative one, opens NearByActivity
                // directly. This branch does not close the drawer in either case.
                val customLoggedInFailureCount = SessionUtils.getLocationDisclosureCount()
                if (customLoggedInFailureCount == 0) {
                    val locationDisclosureDialog = LocationDisclosureDialog()
                    val bundle = Bundle()
                    bundle.putString("from", "NearByGuest")
                    locationDisclosureDialog.arguments = bundle
                    val fragmentManager = activity.supportFragmentManager
                    val fragmentTransaction = fragmentManager.beginTransaction()
                    locationDisclosureDialog.show(fragmentTransaction, "locationDisclosureDialog")
                } else {
                    val intent = Intent(activity, NearByActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            1 -> {
                // Declared nullable and assigned once inside run. The constructor result is
                // non-null, so the safe calls below always run.
                val intent: Intent?

                run {
                    // Both extras carry the same customerId value under two different keys.
                    intent = Intent(activity, OfferListActivity::class.java)
                    intent?.putExtra("customerId", activity.customerId)
                    intent?.putExtra("primaryCustomerId", activity.customerId)

                    activity.startActivity(intent)
                    // Reading the field into a local makes the null check and remove() act on one
                    // reference. The shared field is then cleared, so later reads find no
                    // listener.
                    val mapCallback = FirestoreListeners.mapCallback
                    if (mapCallback != null) {
                        mapCallback.remove()
                        FirestoreListeners.mapCallback = null
                    }
                    if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                        activity.drawerLayout.closeDrawer(Gravity.START)

                    }
                }

            }
            2 -> {
                val intent = Intent(activity, ExploreListActivity::class.java)

                activity.startActivity(intent)
                val mapCallback = FirestoreListeners.mapCallback
                if (mapCallback != null) {
                    mapCallback.remove()
                    FirestoreListeners.mapCallback = null
                }
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                    activity.drawerLayout.closeDrawer(Gravity.START)

                }
            }
            3 -> {

                // Here the drawer closes before the FAQ screen starts, while positions 1 and 2
                // start their screen first and close the drawer afterward.
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                    activity.drawerLayout.closeDrawer(Gravity.START)
                }
                val intent = Intent(activity, FaqActivity::class.java)
                intent.putExtra("primaryCustomerId", activity.customerId)
                activity.startActivity(intent)
            }


            4 -> {
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                    activity.drawerLayout.closeDrawer(Gravity.START)
                }
                val intent = Intent(activity, AppVersionInfoActivity::class.java)
                activity.startActivity(intent)
            }
            5 -> {
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) {
                    activity.drawerLayout.closeDrawer(Gravity.START)
                }
                val dialog = GenericDialog(activity)
                dialog.title = activity.resources.getString(R.string.menu_logout)
                dialog.message = activity.resources.getString(R.string.logout_message)
                dialog.doneText = ""

                // The confirm button is wired to EmergencyContactSaveClickListener with the
                // activity and this dialog, and the cancel button to DismissDialogClickListener
                // with this dialog.
                dialog.setDoneButton(activity.resources.getString(R.string.menu_logout), EmergencyContactSaveClickListener(activity, dialog))
                dialog.setCancelButton(activity.resources.getString(R.string.cancel), DismissDialogClickListener(dialog))
                dialog.show()

            }

        }

    }
}
