/*
 * Holds the mineral-oil versions of the cost labels under the same property names as
 * ServiceCalculatorCostEnum, but has no engineOilSynthetic2 entry.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo

open class ServiceCalculatorCostMineralEnum{

    /**
     * Despite the shared name engineOilSynthetic, this property holds the mineral oil label, as do
     * totalPartsSynthetic and finalOutputSynthetic below.
     */
    var engineOilSynthetic: String = "Engine Oil Mineral"
    var drainWasher: String = "Drain Washer"
    var eOFilter: String = "Engine Oil Filter"
    var airFilter: String = "Air Filter"
    var pollenFilter: String = "Pollen Filter"
    var fuelFilter: String = "Fuel Filter"
    var sparkPlug: String = "Spark Plug"
    var brakeFluid: String = "Brake Fluid"
    var transmissionFluid: String = "Transmission Fluid"
    var engineCoolant: String = "Engine Coolant"
    var totalPartsSynthetic: String = "Total Parts Mineral"
    var labour: String = "Labour"
    var finalOutputSynthetic: String = "Final Output Mineral"
}
