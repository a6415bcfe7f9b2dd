/*
 * Shows a fuel-log graph screen with five tappable metric tiles that share one chart container,
 * where a selected tile's value series is drawn. onCreate reads the customer and vehicle ids from
 * the host activity's intent and gets a fragment-scoped view model. onCreateView binds each tile,
 * its selection frame and its icon. onClick lets one tile at a time be selected and passes its
 * label to showFuelGraph or showMileageGraph, which copy the matching series into a new chart
 * fragment. When the page becomes visible, setMenuVisibility starts a graph fetch through a fresh
 * presenter and observes the view model's result.
 */
package app.ixrovia.graph

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ixrovia.IxroViaGraphCallback2
import app.ixrovia.IxroViaPresenter
import app.ixrovia.IxroViaViewModel
import api.ConnectedCarsApi
import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity
import com.sollavan.connectedcars.HCILConnectedCars.HCILApplicatioin
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaGraphData
import timber.log.Timber

/**
 * The fragment is the click listener for all five tiles, so onClick tells them apart by view id
 * alone.
 */
class IxroViaGraphFragment : Fragment(), View.OnClickListener {

    /**
     * Each frame's isSelected flag is the selection state that onClick tests and flips. Selecting
     * one tile clears the other four, so after any tap at most one frame is selected.
     */
    lateinit var frameLayoutFuelConsumed: FrameLayout
    lateinit var frameLayoutFuelCost: FrameLayout
    lateinit var frameLayoutKilometersDriven: FrameLayout
    lateinit var frameLayoutCostPerKm: FrameLayout
    lateinit var frameLayoutMileage: FrameLayout


    /**
     * The icons are tinted white while their tile is selected and black otherwise.
     */
    lateinit var imageViewFuelCost: ImageView
    lateinit var imageViewFuelConsumed: ImageView
    lateinit var apiService: ConnectedCarsApi
    /**
     * These values are required intent extras, set once in onCreate and later passed to the graph
     * fetch.
     */
    private lateinit var vinNumber: String
    private lateinit var primaryCustomerId: String
    /**
     * The empty default is overwritten in onCreate. In this class the value is only logged.
     */
    private var vehicleType: String = ""
    private lateinit var ixroViaViewModel: IxroViaViewModel
    /**
     * There is one series per metric. They are public, and nothing in this class writes them. The
     * chart methods copy the chosen list with toFloatArray when a tile is tapped, so later changes
     * never reach a chart that is already shown.
     */
    var fuelConsumedValues = ArrayList<Float>()
    var kilometersDrivenValues = ArrayList<Float>()
    var fuelCostValues = ArrayList<Float>()
    var mileageValues = ArrayList<Float>()
    var costPerKmValues = ArrayList<Float>()
    /**
     * This is not a separate list. Each chart method points it at one of the five series, so it
     * aliases that list. An unmatched type string leaves it on whatever it pointed to last, which
     * is initially an empty list.
     */
    var selectedYAxisValues = ArrayList<Float>()
    /**
     * These x-axis labels are shared by every chart, whichever metric is chosen.
     */
    var xAxisValues = ArrayList<String>()
    var ixroViaGraphDataList: ArrayList<IxroViaGraphData> = ArrayList()
    /**
     * These are the clickable tile containers. The id each one carries is what onClick switches
     * on.
     */
    private lateinit var layoutMileage: RelativeLayout
    private lateinit var layoutCostPerKm: RelativeLayout
    private lateinit var layoutKilometersDriven: RelativeLayout
    private lateinit var layoutFuelCost: RelativeLayout
    private lateinit var layoutFuelConsumed: RelativeLayout


    lateinit var imageViewKilometersDriven: ImageView
    lateinit var imageViewCostPerKm: ImageView
    lateinit var imageViewMileage: ImageView

    // Shows the bar chart for fuel consumed, kilometers driven or fuel cost
    private fun showFuelGraph(operationType: String) {

        // Only these three labels match here. Any other string, such as "Mileage", leaves
        // selectedYAxisValues on the previously chosen series, so that series would be charted.
        // onClick passes only these three labels.
        when (operationType) {
            "Fuel Consumed" -> {
                selectedYAxisValues = fuelConsumedValues
            }
            "Kilometers Driven" -> {
                selectedYAxisValues = kilometersDrivenValues
            }
            "Fuel Cost" -> {
                selectedYAxisValues = fuelCostValues
            }
        }
        // replace removes whatever chart is in the container. The back-stack entry lets Back undo
        // it: tap Fuel Consumed, then Fuel Cost, press Back, and the fuel-consumed chart returns.
        with(childFragmentManager.beginTransaction()) {
            replace(
                R.id.frameLayoutFuelGraphContainer,
                IxroViaBarChartFragment().apply {
                    arguments = Bundle().apply {
                        // toFloatArray makes a new primitive array from the list's current
                        // contents, so the chart receives a snapshot.
                        putFloatArray("yAxisValues", selectedYAxisValues.toFloatArray())
                        // The qualifier makes sure the outer fragment's label list is used, even
                        // if the chart fragment being configured has a property with the same
                        // name.
                        putStringArrayList("xAxisValues", this@IxroViaGraphFragment.xAxisValues)
                        // The type entry carries the same label string the tile passed in.
                        putString("type", operationType)
                    }
                },
                null
            )
            // Every call adds one back-stack entry. This includes selecting the same tile again
            // after deselecting it.
            addToBackStack(null)
            // commit only schedules the transaction. The chart is swapped on a later main-thread
            // pass, not before this method returns.
            commit()
        }
    }

    // Shows the graph for mileage or cost per km
    fun showMileageGraph(operationType: String) {

        // This follows the same matching rule as showFuelGraph, but for the two ratio metrics.
        when (operationType) {
            "Mileage" -> {
                selectedYAxisValues = mileageValues
            }
            "Cost Per Km" -> {
                selectedYAxisValues = costPerKmValues
            }
        }

        with(childFragmentManager.beginTransaction()) {
            // It uses a different chart fragment but the same container and back stack as
            // showFuelGraph. Each method therefore replaces the other's chart, and Back can move
            // between the two kinds.
            replace(
                R.id.frameLayoutFuelGraphContainer,
                DalreRenChartFragment().apply {
                    arguments = Bundle().apply {
                        putFloatArray("yAxisValues", selectedYAxisValues.toFloatArray())
                        putStringArrayList("xAxisValues", xAxisValues)
                        putString("type", operationType)
                    }
                },
                null
            )
            addToBackStack(null)
            commit()
        }
    }


    /**
     * Each tile toggles. If its frame is not selected, it becomes the only selected tile, its icon
     * turns white, the other icons turn black, and its chart is shown. If it is already selected,
     * only its own frame and icon are reset, and no fragment transaction runs.
     */
    override fun onClick(v: View?) {
        // A null view, or any id outside the five tiles, matches no branch, so the tap does
        // nothing.
        when (v?.id) {
            R.id.layout_mileage -> {

                // The state is read from the frame, not from the tapped layout itself.
                if (!frameLayoutMileage.isSelected) {

                    frameLayoutMileage.isSelected = true

                    frameLayoutFuelCost.isSelected = false
                    frameLayoutFuelConsumed.isSelected = false
                    frameLayoutKilometersDriven.isSelected = false

                    // Clearing the other tiles' frames deselects them: each tile tests its frame.
                    frameLayoutCostPerKm.isSelected = false


                    // SRC_IN paints the colour only where the icon has pixels and keeps their
                    // alpha, so the icon keeps its shape.
                    imageViewMileage.setColorFilter(
                        resources.getColor(android.R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewKilometersDriven.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelCost.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelConsumed.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewCostPerKm.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    // The label must exactly match a case in showMileageGraph, or the previous
                    // series is charted.
                    showMileageGraph("Mileage")

                    Timber.d("Fuel Log Graph -- > Mileage Clicked")
                } else {

                    // Deselecting clears only this tile. The others were already cleared when this
                    // one was selected.
                    frameLayoutMileage.isSelected = false

                    imageViewMileage.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    Timber.d("Fuel Log Graph -- > Mileage Clicked")
                }
            }
            // This branch follows the same select-or-deselect pattern as the mileage tile.
            R.id.layout_cost_per_km -> {
                if (!frameLayoutCostPerKm.isSelected) {

                    frameLayoutCostPerKm.isSelected = true

                    frameLayoutMileage.isSelected = false
                    frameLayoutFuelCost.isSelected = false
                    frameLayoutFuelConsumed.isSelected = false
                    frameLayoutKilometersDriven.isSelected = false


                    imageViewMileage.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewKilometersDriven.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelCost.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelConsumed.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewCostPerKm.setColorFilter(
                        resources.getColor(android.R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                    // "Cost Per Km" must exactly match its case in showMileageGraph.
                    showMileageGraph("Cost Per Km")

                    Timber.d("Fuel Log Graph -- > Cost/Km Clicked")
                } else {

                    frameLayoutCostPerKm.isSelected = false

                    imageViewCostPerKm.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    Timber.d("Fuel Log Graph -- > Cost/Km Clicked")
                }
            }
            // Kilometers, fuel cost and fuel consumed are drawn by showFuelGraph instead.
            R.id.layout_kilometers_driven -> {
                if (!frameLayoutKilometersDriven.isSelected) {

                    frameLayoutKilometersDriven.isSelected = true

                    frameLayoutMileage.isSelected = false
                    frameLayoutFuelCost.isSelected = false
                    frameLayoutFuelConsumed.isSelected = false
                    frameLayoutCostPerKm.isSelected = false

                    imageViewMileage.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewKilometersDriven.setColorFilter(
                        resources.getColor(android.R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelCost.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelConsumed.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewCostPerKm.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )

                    // "Kilometers Driven" must exactly match its case in showFuelGraph.
                    showFuelGraph("Kilometers Driven")

                    Timber.d("Fuel Log Graph -- > Kilometers Driven Clicked")
                } else {

                    frameLayoutKilometersDriven.isSelected = false

                    imageViewKilometersDriven.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )

                    Timber.d("Fuel Log Graph -- > Kilometers Driven Clicked")
                }
            }
            R.id.layout_fuel_cost -> {
                if (!frameLayoutFuelCost.isSelected) {

                    frameLayoutFuelCost.isSelected = true

                    // Tinting this icon before the others is safe, because the later calls only
                    // touch the other four icons.
                    imageViewFuelCost.setColorFilter(
                        resources.getColor(android.R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )
                    Timber.d("Fuel Log Graph -- > Fuel Cost Clicked")


                    frameLayoutMileage.isSelected = false
                    frameLayoutFuelConsumed.isSelected = false
                    frameLayoutKilometersDriven.isSelected = false
                    frameLayoutCostPerKm.isSelected = false


                    imageViewMileage.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelConsumed.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewKilometersDriven.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewCostPerKm.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )

                    // This branch logs before the chart call, unlike the other selecting branches.
                    // The order has no effect on the result.
                    showFuelGraph("Fuel Cost")
                } else {

                    frameLayoutFuelCost.isSelected = false

                    imageViewFuelCost.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    Timber.d("Fuel Log Graph -- > Fuel Cost Clicked")
                }

            }
            R.id.layout_fuel_consumed -> {
                // This is the same toggle again. The selected icon is tinted before the others are
                // cleared, as in the fuel cost branch.
                if (!frameLayoutFuelConsumed.isSelected) {

                    frameLayoutFuelConsumed.isSelected = true

                    imageViewFuelConsumed.setColorFilter(
                        resources.getColor(android.R.color.white),
                        PorterDuff.Mode.SRC_IN
                    )

                    frameLayoutMileage.isSelected = false
                    frameLayoutFuelCost.isSelected = false
                    frameLayoutKilometersDriven.isSelected = false
                    frameLayoutCostPerKm.isSelected = false


                    imageViewMileage.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewFuelCost.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )

                    imageViewKilometersDriven.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )
                    imageViewCostPerKm.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )

                    // "Fuel Consumed" must exactly match its case in showFuelGraph.
                    showFuelGraph("Fuel Consumed")

                    Timber.d("Fuel Log Graph -- > Fuel Consumed Clicked")
                } else {

                    frameLayoutFuelConsumed.isSelected = false

                    imageViewFuelConsumed.setColorFilter(
                        resources.getColor(android.R.color.black),
                        PorterDuff.Mode.SRC_IN
                    )

                    Timber.d("Fuel Log Graph -- > Fuel Consumed Clicked")
                }

            }
        }


    }


    /**
     * This requires an attached activity whose application is HCILApplicatioin. Injection happens
     * here, before the view or any tap exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val applicationContext = activity?.applicationContext
        (applicationContext as HCILApplicatioin).appComponents.inject(this@IxroViaGraphFragment)
        // Each of the three extras must be present. A missing one makes !! throw a
        // NullPointerException, and the fragment fails in onCreate.
        vinNumber = requireActivity().intent.getStringExtra("vinNumber")!!
        primaryCustomerId = requireActivity().intent.getStringExtra("primaryCustomerId")!!
        vehicleType = requireActivity().intent.getStringExtra("vehicleType")!!

        Timber.i("Vin Number : %s", vinNumber)
        Timber.i("Primary Customer Id %s", primaryCustomerId)
        Timber.i("vehicleType : %s", vehicleType)


        // The view model is scoped to this fragment, not the activity, so it is kept across
        // configuration changes of this fragment and not shared with sibling fragments.
        ixroViaViewModel = ViewModelProvider(this).get(IxroViaViewModel::class.java)

    }


    /**
     * The method returns a freshly inflated view whose tiles, frames and icons are bound to the
     * lateinit fields that onClick uses.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val ixroViaGraphView = inflater.inflate(
            R.layout.layout_fuel_log_graph_view, container, false
        )
        layoutMileage = ixroViaGraphView.findViewById(R.id.layout_mileage)
        layoutCostPerKm = ixroViaGraphView.findViewById(R.id.layout_cost_per_km)
        layoutKilometersDriven = ixroViaGraphView.findViewById(R.id.layout_kilometers_driven)
        layoutFuelCost = ixroViaGraphView.findViewById(R.id.layout_fuel_cost)
        layoutFuelConsumed = ixroViaGraphView.findViewById(R.id.layout_fuel_consumed)


        // Setting listeners before the frames and icons are looked up is harmless, because no tap
        // can reach onClick until this view is returned and attached.
        layoutCostPerKm.setOnClickListener(this)
        layoutMileage.setOnClickListener(this)
        layoutKilometersDriven.setOnClickListener(this)
        layoutFuelCost.setOnClickListener(this)
        layoutFuelConsumed.setOnClickListener(this)


        imageViewMileage = ixroViaGraphView.findViewById(R.id.imageViewMileage)
        imageViewKilometersDriven = ixroViaGraphView.findViewById(R.id.imageViewKilometersDriven)
        imageViewCostPerKm = ixroViaGraphView.findViewById(R.id.imageViewCostPerKm)
        imageViewFuelConsumed = ixroViaGraphView.findViewById(R.id.imageViewFuelConsumed)
        imageViewFuelCost = ixroViaGraphView.findViewById(R.id.imageViewFuelCost)


        // These frames are the selection state that onClick reads. They must be bound here before
        // any tap.
        frameLayoutMileage = ixroViaGraphView.findViewById(R.id.frameLayoutMileage)
        frameLayoutCostPerKm = ixroViaGraphView.findViewById(R.id.frameLayoutCostPerKm)
        frameLayoutKilometersDriven =
            ixroViaGraphView.findViewById(R.id.frameLayoutKilometersDriven)
        frameLayoutFuelCost = ixroViaGraphView.findViewById(R.id.frameLayoutFuelCost)
        frameLayoutFuelConsumed = ixroViaGraphView.findViewById(R.id.frameLayoutFuelConsumed)


        // Icons start in the unselected black tint, matching frames that are not selected.
        imageViewMileage.setColorFilter(
            resources.getColor(android.R.color.black),
            PorterDuff.Mode.SRC_IN
        )
        imageViewKilometersDriven.setColorFilter(
            resources.getColor(android.R.color.black),
            PorterDuff.Mode.SRC_IN
        )
        imageViewFuelCost.setColorFilter(
            resources.getColor(android.R.color.black),
            PorterDuff.Mode.SRC_IN
        )
        imageViewFuelConsumed.setColorFilter(
            resources.getColor(android.R.color.black),
            PorterDuff.Mode.SRC_IN
        )

        // The fragment keeps references to the child views through its fields.
        return ixroViaGraphView
    }


    // Loads the fuel log graph data whenever this page becomes visible
    @SuppressLint("FragmentLiveDataObserve")
    override fun setMenuVisibility(menuVisible: Boolean) {
        // This reads ixroViaViewModel, primaryCustomerId and vinNumber, so onCreate must have run
        // before it is called with true. It also needs the host activity to be a BaseActivity.
        super.setMenuVisibility(menuVisible)
        // A pager calls this with true each time the page becomes current. Each call builds a new
        // presenter and callback, fetches again and replaces the previous observer.
        if (menuVisible) {
            Timber.i("Menu Visible")
            val thisActivity = activity as BaseActivity
            val applicationContext = thisActivity.applicationContext
            (applicationContext as HCILApplicatioin).appComponents.inject(ixroViaViewModel)
            val ixroViaPresenter = IxroViaPresenter(thisActivity)
            // The presenter is stored on the view model before the fetch, so the view model
            // already holds the presenter for this request when its callback runs.
            ixroViaViewModel.presenter = ixroViaPresenter
            val ixroViaGraphCallback = IxroViaGraphCallback2(ixroViaViewModel, thisActivity)
            // The callback is given the view model, so the fetch result can reach ixroViaGraph,
            // which is observed just below.
            ixroViaPresenter.getIxroViaGraph(primaryCustomerId, vinNumber, ixroViaGraphCallback)
            // Without the removal, each time the page is shown would add another observer, and one
            // result would be handled that many times.
            ixroViaViewModel.ixroViaGraph.removeObservers(this)
            // The observer is tied to the fragment's own lifecycle rather than the view's, which
            // is what the lint suppression above covers. LiveData gives a newly active observer
            // its latest value, so a result posted before this call still arrives.
            ixroViaViewModel.ixroViaGraph.observe(this, IxroViaResponseObserver(this))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }


}
