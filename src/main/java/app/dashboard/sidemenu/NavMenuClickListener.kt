/*
 * Handles a tap on a side menu row by casting the adapter's context to DashboardMainActivity and
 * choosing an action from the item's label text. Labels must match the strings in the when
 * branches exactly, or the tap does nothing. Most branches start an activity with extras taken
 * from the activity's login data, its vehicle type or the AppConfig profile, then close the start
 * drawer if it is open. Several branches act only when SessionUtils reports that the welcome step
 * was not skipped, and some also remove and clear the shared FirestoreListeners.mapCallback.
 * Logout, and Nearby when the disclosure count is zero, open dialogs instead of starting an
 * activity.
 */
package app.dashboard.sidemenu

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import app.bundles.FirestoreListeners
import app.dashboard.DialogDismissClickListener
import app.dashboard.LogoutClickListener
import app.network.di.AppConfig
import app.util.GenericDialog
import app.util.LocationDisclosureDialog
import app.util.SessionUtils
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.app_version_info.AppVersionInfoActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.dashboard.DashboardMainActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.driving_behavior.driving_score.DalreRenActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.explore_list.ExploreListActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.faqs.ui.FaqActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.feedback.FeedbackActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.nearby.NearByActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.offer_buzz.OfferListActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.trip.my_trips.MyTripsActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.trip_diary.ui.ZalveRelActivity

/**
 * The adapter is held only to reach its mContext, and item is the row this listener was created
 * for in MenuAdapter.onBindViewHolder.
 */
class NavMenuClickListener(val adapter: MenuAdapter, private val item: MenuItemData): View.OnClickListener{
    override fun onClick(view: View) {
        // The cast throws ClassCastException if the menu adapter was built with any other Context.
        val activity = adapter.mContext  as DashboardMainActivity
        // Matching uses the exact label string, including case and spacing, and a label with no
        // branch falls through with no effect.
        when (item.label) {
            "Driving Score" -> {
                activity.startActivity(Intent(activity, DalreRenActivity::class.java))
                // Closes the start-side drawer only when it is open, the same check used in each
                // branch that closes the drawer.
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                    Gravity.START
                )
            }
            "Explore Honda" -> {
                // When the welcome step was skipped the tap does nothing at all, and the drawer
                // also stays open.
                if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)) {
                    val intent = Intent(activity, ExploreListActivity::class.java)
                    intent.putExtra("vehicleType", activity.vehicleType)
                    activity.startActivity(intent)
                    // The shared map listener is removed and its field set to null after the next
                    // activity starts, so a later branch sees null and does not remove it a second
                    // time.
                    if (FirestoreListeners.mapCallback != null) {
                        FirestoreListeners.mapCallback!!.remove()
                        FirestoreListeners.mapCallback = null
                    }
                    if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                        Gravity.START
                    )
                }
            }
            "FAQ" -> {
                // Unlike Explore, this branch closes the drawer before building and starting the
                // activity.
                if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)) {
                    if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                        Gravity.START
                    )
                    val intent = Intent(activity, FaqActivity::class.java)
                    // vehicleList comes from the AppConfig profile, while the customer id, device
                    // type and selected VIN come from the first entry of the activity's login
                    // data. That list therefore needs at least one vehicle.
                    val faqVinList = AppConfig.getInstance().profile.vehicleDetails
                    intent.putExtra(
                        "primaryCustomerId", activity.loginData.vehicleDetails[0].primaryCustomerId
                    )
                    intent.putExtra("deviceType", activity.loginData.vehicleDetails[0].deviceType)
                        // The cast requires the profile's vehicleDetails to be a
                        // java.util.ArrayList of Parcelable items, which putExtra then stores as a
                        // parcelable list.
                        intent.putExtra("vehicleList", faqVinList as java.util.ArrayList<out Parcelable?>)
                    intent.putExtra("selected_vin", activity.loginData.vehicleDetails[0].vinNumber)
                    activity.startActivity(intent)
                }
            }
            "Nearby" -> {
                // A disclosure count of zero shows LocationDisclosureDialog with "from" set to
                // NearBy instead of opening NearByActivity. Any other count opens the activity
                // directly, and this branch has no welcome-skip check.
                if (SessionUtils.getLocationDisclosureCount().toInt() == 0) {
                    val alartDialog = LocationDisclosureDialog()
                    val bundle1 = Bundle()
                    bundle1.putString("vehicleType", activity.vehicleType)
                    bundle1.putString("from", "NearBy")
                    alartDialog.arguments = bundle1
                    val ft = activity.supportFragmentManager.beginTransaction()
                    alartDialog.show(ft, "locationDisclosureDialog")
                } else {
                    val intent = Intent(activity, NearByActivity::class.java)
                    intent.putExtra("vehicleType", activity.vehicleType)
                    activity.startActivity(intent)
                }

                // The drawer closes in both cases, after the dialog is shown or after the activity
                // is started.
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                    Gravity.START
                )
            }
            "App info" -> {
                // App info has no welcome-skip check and needs no extras.
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                    Gravity.START
                )
                val intent2 = Intent(activity, AppVersionInfoActivity::class.java)
                activity.startActivity(intent2)
            }
            "Logout" -> {
                // Builds a confirmation dialog whose done button runs LogoutClickListener with the
                // activity and this dialog, while cancel only dismisses it. This branch leaves the
                // drawer as it is.
                val dialog = GenericDialog(activity)
                dialog.setTitle(activity.resources.getString(R.string.menu_logout))
                dialog.message = activity.resources.getString(R.string.logout_message)
                dialog.proceedText = ""
                dialog.setDoneButton(
                    activity.resources.getString(R.string.menu_logout),
                    LogoutClickListener(activity, dialog),
                )
                dialog.setCancelButton(
                    activity.resources.getString(R.string.cancel),
                    DialogDismissClickListener(dialog)
                )
                dialog.show()
            }
            "My Trips" -> {
                // My Trips passes the whole login data object and always opens at vehicle position
                // 0.
                if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)) {
                    val intent = Intent(activity, MyTripsActivity::class.java)
                    intent.putExtra("login_data", activity.loginData)
                    intent.putExtra("vehiclePosition", 0)
                    activity.startActivity(intent)

                    // Same listener clean-up as in Explore, done after the activity starts.
                    if (FirestoreListeners.mapCallback != null) {
                        FirestoreListeners.mapCallback!!.remove()
                        FirestoreListeners.mapCallback = null
                    }
                    if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                        Gravity.START
                    )
                }
            }
            "Offers & Promotions" -> {
                // Offers sends the activity's customerId and, separately, the first vehicle's
                // primaryCustomerId from the login data.
                if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)) {
                    val intent = Intent(activity, OfferListActivity::class.java)
                    intent.putExtra("customerId", activity.customerId)
                    intent.putExtra("vehicleType", activity.vehicleType)
                    intent.putExtra("primaryCustomerId", activity.loginData.vehicleDetails[0].primaryCustomerId)
                    activity.startActivity(intent)
                    if (FirestoreListeners.mapCallback != null) {
                        FirestoreListeners.mapCallback!!.remove()
                        FirestoreListeners.mapCallback = null
                    }
                    if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                        Gravity.START
                    )
                }
            }
            "Trip Diary" -> {
                // Clears the saved ZalveRel id and name and sets the saved item position to 0
                // before ZalveRelActivity starts. Unlike most branches, this one runs with no
                // welcome-skip check.
                SessionUtils.saveZalveRelId(activity.sharedPreferences, "")
                SessionUtils.saveZalveRelName(activity.sharedPreferences, "")
                SessionUtils.saveZalveRelItemPosition(activity.sharedPreferences, 0)
                // The trip diary vehicle position is written straight through an editor under its
                // own key rather than through SessionUtils.
                val editor: SharedPreferences.Editor = activity.sharedPreferences.edit()
                editor.putInt("TRIP_DIARY_VEHICLE_ITEM_POSITION", 0)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the reset values can already be read from the same
                // SharedPreferences when the activity starts.
                editor.apply()
                val vehicleList = AppConfig.getInstance().profile.vehicleDetails
                val intentl = Intent(activity, ZalveRelActivity::class.java)
                intentl.putExtra("selected_vin", activity.loginData.vehicleDetails[0].vinNumber)
                intentl.putExtra(
                    "primaryCustomerId", activity.loginData.vehicleDetails[0].primaryCustomerId
                )
                // Uses the same cast as the FAQ branch, sent here with putParcelableArrayListExtra
                // under the same vehicleList key.
                intentl.putParcelableArrayListExtra(
                    "vehicleList",
                    vehicleList as java.util.ArrayList<out Parcelable?>
                )
                activity.startActivity(intentl)
                if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                    Gravity.START
                )
            }
            "Feedback" -> {
                // Feedback is guarded by the welcome flag, closes the drawer first and passes only
                // the vehicle type.
                if (!SessionUtils.isWelcomeSkipped(activity.sharedPreferences)) {
                    if (activity.drawerLayout.isDrawerOpen(Gravity.START)) activity.drawerLayout.closeDrawer(
                        Gravity.START
                    )
                    val intent = Intent(activity, FeedbackActivity::class.java)
                    intent.putExtra("vehicleType", activity.vehicleType)
                    activity.startActivity(intent)
                }
            }
        }

    }
}
