/*
 * Gson-mapped buzz id, recipient type and view status, with no methods.
 */
package app.offers.buzz;

import com.google.gson.annotations.SerializedName;

public class BuzzStatus
{
  @SerializedName("buzzId")
  public int buzzId;
  @SerializedName("recipientType")
  public String recipientType;
  @SerializedName("viewStatus")
  public int viewStatus;
}
