/*
 * Holds display labels for each row of a synthetic-oil service cost breakdown, as mutable strings
 * preset to their wording; because the class is open and every property is a var, any label can be
 * overridden or reassigned.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_calculator.pojo

open class ServiceCalculatorCostEnum{
    var engineOilSynthetic: String = "Engine Oil Synthetic"
    var engineOilSynthetic2: String = "Engine Oil Synthetic 2.0"
    var drainWasher: String = "Drain Washer"
    var eOFilter: String = "Engine Oil Filter"
    var airFilter: String = "Air Filter"
    var pollenFilter: String = "Pollen Filter"
    var fuelFilter: String = "Fuel Filter"
    var sparkPlug: String = "Spark Plug"
    var brakeFluid: String = "Brake Fluid"
    var transmissionFluid: String = "Transmission Fluid"
    var engineCoolant: String = "Engine Coolant"
    /**
     * Labels the parts total row, which is separate from the labour and final output rows below
     * it.
     */
    var totalPartsSynthetic: String = "Total Parts Synthetic"
    var labour: String = "Labour"
    var finalOutputSynthetic: String = "Final Output Synthetic"
}
