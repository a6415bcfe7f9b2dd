/*
 * Callback contract for handing over an IxroVia list with a Boolean flag.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo

interface IxroViaListInterface {

    fun updateIxroViaList(odeometerFlag: Boolean, ixroViaList: ArrayList<IxroViaResponsePojo.IxroVia>)

}
