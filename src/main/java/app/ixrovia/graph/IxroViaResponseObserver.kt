/*
 * Pushes each new graph response into IxroViaGraphFragment and then resets that fragment to its
 * mileage view. When the response carries a list, the observer empties all of the fragment's
 * lists, copies the items in, and splits them into one list per metric. The metric lists share
 * indices, so position j in each one describes the same month. After that, whether or not data
 * arrived, it selects the mileage tab, tints the icons and draws the mileage graph. The lists are
 * filled before showMileageGraph is called, so that call reads the new values.
 */
package app.ixrovia.graph

import android.graphics.PorterDuff
import androidx.lifecycle.Observer
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo.IxroViaGraphResponse

class IxroViaResponseObserver<T> (val graphFragment: IxroViaGraphFragment) : Observer<T?> {

    /**
     * Runs on every emission. Only a non-null ixroVia list replaces the stored data; a null list
     * leaves the previous values in place, and the mileage graph is still redrawn.
     */
    override fun onChanged(t: T?) {
        // The cast throws if the observed value is null or is not a IxroViaGraphResponse.
        var response = t as IxroViaGraphResponse

        timber.log.Timber.i("Base Response : %s", response.ixroVia?.size)

        if(response.ixroVia != null) {
            // All eight lists are cleared together so that they stay the same length and stay
            // index-aligned after the refill.
            graphFragment.ixroViaGraphDataList.clear()
            graphFragment.xAxisValues.clear()
            graphFragment.selectedYAxisValues.clear()
            graphFragment.fuelConsumedValues.clear()
            graphFragment.costPerKmValues.clear()
            graphFragment.kilometersDrivenValues.clear()
            graphFragment.fuelCostValues.clear()
            graphFragment.mileageValues.clear()

            timber.log.Timber.i("Base Response 2 : %s", response.ixroVia.size)

            var i = 0

            for (item in response.ixroVia) {

                // Since the list was just cleared, inserting at index i always appends, which
                // keeps the response order.
                graphFragment.ixroViaGraphDataList.add(i, item)
                timber.log.Timber.i("ixroViaGraphDataList : %s", graphFragment.ixroViaGraphDataList.size)
                i ++

            }

            if (graphFragment.ixroViaGraphDataList.size > 0) {

                timber.log.Timber.i("ixroViaGraphDataList inside if --> %s", graphFragment.ixroViaGraphDataList.size)

                var j = 0

                for (item in graphFragment.ixroViaGraphDataList) {

                    // Each item adds one entry to each list at the same index j. Cost per km, km
                    // driven and mileage are converted to Float.
                    graphFragment.xAxisValues.add(j, item.month)

                    graphFragment.fuelConsumedValues.add(j, item.litresOfFuel)

                    graphFragment.costPerKmValues.add(j, item.costPerKm.toFloat())

                    graphFragment.kilometersDrivenValues.add(j, item.kmsDriven.toFloat())

                    graphFragment.fuelCostValues.add(j, item.fuelAmount)

                    graphFragment.mileageValues.add(j, item.mileage.toFloat())

                    j ++

                }

                timber.log.Timber.i("xAxisValues Size--> %s", graphFragment.xAxisValues.size)

                timber.log.Timber.i("litresOfFuelArray Size--> %s", graphFragment.fuelConsumedValues.size)

                timber.log.Timber.i("costPerKmArray -> %s", graphFragment.costPerKmValues.size)

                timber.log.Timber.i("kmDrivenArray -> %s", graphFragment.kilometersDrivenValues.size)

                timber.log.Timber.i("fuelAmountArray -> %s", graphFragment.fuelCostValues.size)

                timber.log.Timber.i("mileageArray -> %s", graphFragment.mileageValues.size)

            }

        }
        // The mileage tab is forced to selected and the other four are deselected. This happens
        // even when the response had no list, so every emission returns to the mileage view.
        graphFragment.frameLayoutMileage.isSelected = true
        graphFragment.frameLayoutFuelCost.isSelected = false
        graphFragment.frameLayoutFuelConsumed.isSelected = false
        graphFragment.frameLayoutKilometersDriven.isSelected = false
        graphFragment.frameLayoutCostPerKm.isSelected = false
        // The selected tab's icon is tinted white and the other icons black. SRC_IN keeps each
        // icon's shape and replaces its colours.
        graphFragment.imageViewMileage.setColorFilter(graphFragment.resources.getColor(android.R.color.white), PorterDuff.Mode.SRC_IN)
        graphFragment.imageViewCostPerKm.setColorFilter(graphFragment.resources.getColor(android.R.color.black), PorterDuff.Mode.SRC_IN)
        graphFragment.imageViewKilometersDriven.setColorFilter(graphFragment.resources.getColor(android.R.color.black), PorterDuff.Mode.SRC_IN)
        graphFragment.imageViewFuelCost.setColorFilter(graphFragment.resources.getColor(android.R.color.black), PorterDuff.Mode.SRC_IN)
        graphFragment.imageViewFuelConsumed.setColorFilter(graphFragment.resources.getColor(android.R.color.black), PorterDuff.Mode.SRC_IN)
        // Draws the graph from the freshly filled lists, so it must stay after the copying above.
        graphFragment.showMileageGraph("Mileage")

        timber.log.Timber.d("Fuel Log Graph -- > Mileage Clicked")

    }

}
