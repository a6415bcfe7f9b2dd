/*
 * Runs a coach-mark walkthrough. onCreate reads the Screen extra and the customer's product type,
 * builds an ordered list of CoachMark pages for that pair, and hands the list to a
 * CoachMarkPagerAdapter on the ViewPager. The activity registers itself as the adapter's listener.
 * Taps then come back to onScreenTapped, which moves one page forward or finishes on the last
 * page, and to onSkipTapped, which finishes at once. pageCount is set from the same list and is
 * the shared state that tells onScreenTapped where the end is.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.coach_marks

import android.os.Bundle
import androidx.viewpager.widget.ViewPager

import app.dalmedex.CoachMark
import app.dalmedex.CoachMarkPagerAdapter
import app.dalmedex.TouchConsumer
import app.network.di.SingletonCustomerLoginData

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.R

/**
 * Implements CoachMarkListener so the adapter built in onCreate can report taps back; both
 * callbacks rely on viewPager and pageCount being set there.
 */
class DalmeDexActivity : BaseActivity(), CoachMarkPagerAdapter.CoachMarkListener {
    /**
     * Assigned in onCreate before the adapter exists; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager
    /**
     * Number of pages in the list given to the adapter; it stays 0 until onCreate sets it.
     */
    private var pageCount: Int = 0
    /**
     * This default is replaced in onCreate by the Screen extra, which is null when the intent
     * lacks it.
     */
    private var screen: String? = "landing"

    /**
     * Read fresh from the login singleton on every call; each comparison below ignores case, so
     * dtcu and DTCU pick the same branch.
     */
    fun getProductType(): String {
        return SingletonCustomerLoginData.getInstance().productType
    }

    /**
     * Builds the vehicle-tracking pages: three for DTCU and two for any other product type. Each
     * call returns a new list, so callers may add to it.
     */
    fun getDalmeDex(): MutableList<CoachMark> {
        var coachMark: ArrayList<CoachMark> = ArrayList();
        if ((getProductType().equals("DTCU", true))) {

            // Inserting at 0, 1 and 2 into an empty list is the same as appending, so page order
            // follows the index; skipping an index would throw IndexOutOfBoundsException.
            coachMark.add(
                0,
                CoachMark(
                    R.drawable.dalmedex_dtcu_tracking_1,
                    arrayOf(21, 12),
                    0f,
                    100f,
                    0f,
                    50f
                )
            )

            coachMark.add(
                1,
                CoachMark(
                    R.drawable.dalmedex_dtcu_tracking_2,
                    arrayOf(21, 12),
                    0f,
                    100f,
                    0f,
                    90f

                )
            )

            coachMark.add(
                2,
                CoachMark(
                    R.drawable.dalmedex_dtcu_tracking_3,
                    arrayOf(14, 12),
                    0f,
                    0f,
                    0f,
                    50f

                )
            )
        } else {

            // Every non-DTCU product, UIO included, gets these dongle tracking images.
            coachMark.add(
                0,
                CoachMark(
                    R.drawable.dalmedex_dongle_tracking_1,
                    arrayOf(21, 12),
                    0f,
                    100f,
                    0f,
                    50f
                )
            )

            coachMark.add(
                1,
                CoachMark(
                    R.drawable.dalmedex_dongle_tracking_2,
                    arrayOf(21, 12),
                    0f,
                    100f,
                    0f,
                    90f

                )
            )
        }

        return coachMark;
    }


    /**
     * Advances while a later page exists and otherwise finishes. With pageCount 3 on page 0, 2 > 0
     * holds, so page 1 shows. On page 2, 2 > 2 fails and the activity closes. With pageCount 0, -1
     * is never greater, so the first tap closes it.
     */
    override fun onScreenTapped() {
        if (pageCount - 1 > viewPager.currentItem) {
            viewPager.currentItem = viewPager.currentItem + 1

        } else {
            // last page tapped
            finish()
        }
    }

    /**
     * Ends the walkthrough from any page without showing the rest.
     */
    override fun onSkipTapped() {
        finish()
    }

    /**
     * Chooses the page list by screen and then by product type; pageCount must be set from that
     * same list once the adapter is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dalmedex);

        // getStringExtra returns null when the extra is absent. String?.equals with ignoreCase
        // then matches none of the names below, so a null screen falls through to the final
        // branch.
        this.screen = this.intent.getStringExtra("Screen");
        viewPager = this.findViewById(R.id.coach_marks_view_pager)


        var coachMarkList: MutableList<CoachMark>
        // Landing dashboard: DTCU and UIO get three pages each, and any other product gets four.
        if ((screen.equals("landing", true))) {
            coachMarkList = ArrayList();
            getDalmeDex();
            if ((getProductType().equals("DTCU", true))) {

                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.ic_dalmedex_dtcu_dashboard_1, arrayOf(10, 14), 0f, 0f, 270f, 0f)
                )

                coachMarkList.add(
                    1,
                    CoachMark(
                        R.drawable.dalmedex_dtcu_dashboard_2,
                        arrayOf(10, 14),
                        0f,
                        0f,
                        270f,
                        0f
                    )


                )

                coachMarkList.add(
                    2,
                    CoachMark(
                        R.drawable.dalmedex_dtcu_dashboard_3,
                        arrayOf(10, 14),
                        0f,
                        0f,
                        270f,
                        0f
                    )
                )

            } else if ((getProductType().equals("UIO", true))) {
                coachMarkList.add(
                    0,
                    CoachMark(
                        R.drawable.dalmedex_uio_dashboard_1,
                        arrayOf(12, 14),
                        0f,
                        0f,
                        0f,
                        45f
                    )
                )

                coachMarkList.add(
                    1,
                    CoachMark(
                        R.drawable.dalmedex_uio_dashboard_2,
                        arrayOf(12, 21),
                        0f,
                        60f,
                        0f,
                        80f
                    )
                )

                coachMarkList.add(
                    2,
                    CoachMark(
                        R.drawable.dalmedex_uio_dashboard_3,
                        arrayOf(12, 20),
                        90f,
                        0f,
                        0f,
                        130f
                    )
                )

            } else {
                coachMarkList.add(
                    0,
                    CoachMark(
                        R.drawable.dalmedex_dongle_dashboard_1,
                        arrayOf(12, 14),
                        0f,
                        0f,
                        0f,
                        45f
                    )
                )

                coachMarkList.add(
                    1,
                    CoachMark(
                        R.drawable.dalmedex_dongle_dashboard_2,
                        arrayOf(21, 15),
                        0f,
                        60f,
                        0f,
                        0f
                    )
                )

                coachMarkList.add(
                    2,
                    CoachMark(
                        R.drawable.dalmedex_dongle_dashboard_3,
                        arrayOf(12, 21),
                        0f,
                        40f,
                        0f,
                        80f
                    )
                )

                coachMarkList.add(
                    3,
                    CoachMark(
                        R.drawable.dalmedex_dongle_dashboard_4,
                        arrayOf(12, 20),
                        90f,
                        0f,
                        0f,
                        130f
                    )
                )
            }

        } else if ((screen.equals("vehicleTracking", true))) {
            // Reuses the tracking list from getDalmeDex, so its DTCU-or-other rule applies here as
            // well.
            coachMarkList = getDalmeDex();
        } else if ((screen.equals("notification", true))) {
            coachMarkList = ArrayList();

            // For notifications, DTCU gets three pages, while UIO and other products get one each.
            if ((getProductType().equals("DTCU", true))) {

                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.dalmedex_dtcu_notification_1, arrayOf(10), 40f, 0f, 220f, 0f)
                )
                coachMarkList.add(
                    1,
                    CoachMark(R.drawable.dalmedex_dtcu_notification_2, arrayOf(12, 14), 0f, 0f, 0f, 90f)
                )
                coachMarkList.add(
                    2,
                    CoachMark(R.drawable.dalmedex_dtcu_notification_3, arrayOf(10, 21), 0f, 100f, 200f, 0f)
                )
            } else if ((getProductType().equals("UIO", true))) {
                // The UIO branch uses a UIO drawable and the fallback branch a dongle drawable.
                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.dalmedex_uio_notification_1, arrayOf(10), 40f, 0f, 290f, 0f)
                )
            } else {
                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.dalmedex_dongle_notification_1, arrayOf(10, 20), 50f, 0f, 290f, 0f)
                )
            }

        } else if ((screen.equals("setting", true))) {
            // Only DTCU adds pages here. For any other product the list stays empty, pageCount
            // becomes 0, and the first tap finishes.
            coachMarkList = ArrayList();
            if ((getProductType().equals("DTCU", true))) {

                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.dalmedex_dtcu_setting_1, arrayOf(10), 40f, 0f, 220f, 0f)
                )
                coachMarkList.add(
                    1,
                    CoachMark(R.drawable.dalmedex_dtcu_setting_2, arrayOf(12, 14), 0f, 0f, 0f, 90f)
                )
            }
        } else if ((screen.equals("mycar", true))) {

            // The same two pages are shown for every product type; the product type is not
            // consulted.
            coachMarkList = ArrayList();
            coachMarkList.add(
                0,
                CoachMark(R.drawable.coach_marks_cost_of_maintenance, arrayOf(10), 40f, 0f, 220f, 0f)
            )
            coachMarkList.add(
                1,
                CoachMark(R.drawable.coach_marks_fuel_log, arrayOf(12, 14), 0f, 0f, 0f, 90f)
            )
        } else {
            // Any other screen value, including null, lands here: DTCU gets two pages, and UIO and
            // others get one.
            coachMarkList = ArrayList();
            if ((getProductType().equals("DTCU", true))) {

                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.dalmedex_dtcu_help_1, arrayOf(10), 40f, 0f, 250f, 0f)
                )
                coachMarkList.add(
                    1,
                    CoachMark(R.drawable.dalmedex_dtcu_help_2, arrayOf(21, 15), 0f, 0f, 0f, 140f)
                )
            } else if ((getProductType().equals("UIO", true))) {
                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.dalmedex_uio_help_1, arrayOf(20, 15), 50f, 0f, 0f, 0f)
                )
            } else {
                coachMarkList.add(
                    0,
                    CoachMark(R.drawable.dalmedex_dongle_help_1, arrayOf(20, 15), 50f, 0f, 0f, 0f)
                )
            }
        }

        // The adapter receives the same list whose size becomes pageCount, which keeps
        // onScreenTapped's last-page test in step with what the pager shows.
        val pagerAdapter = CoachMarkPagerAdapter(this, coachMarkList);
        viewPager.adapter = pagerAdapter;
        // Through this listener the activity receives the tap and skip callbacks.
        pagerAdapter.listener = this;
        pageCount = coachMarkList.size;
        viewPager.setOnTouchListener(TouchConsumer);


    }

}
