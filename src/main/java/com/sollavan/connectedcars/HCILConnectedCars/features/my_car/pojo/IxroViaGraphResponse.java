package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Wrapper for the graph list under the "ixroVia" key. The list stays null when the key is absent.
 */
public class IxroViaGraphResponse
{


  @SerializedName("ixroVia")
  private ArrayList<IxroViaGraphData> ixroVia;

  public ArrayList<IxroViaGraphData> getIxroVia()
  {
    return ixroVia;
  }

  public void setIxroVia(ArrayList<IxroViaGraphData> ixroVia)
  {
    this.ixroVia = ixroVia;
  }
}
