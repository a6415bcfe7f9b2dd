/*
 * Binds each service history record to a card in a RecyclerView list, showing its service center,
 * odometer, repair order number and type, adviser, bill and close date. When both selected dates
 * are set, a card is shown only if its order close date falls within them. Each card's buttons act
 * through the hosting ServiceHistoryActivity: the call icon stores the dealer phone number on it
 * and opens the dialer, and the send icon asks it to e-mail the repair order once the address
 * passes SessionUtils.validateEmail. Listeners are set again on every bind, so each one closes
 * over the current position.
 */
package com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import app.core.ViewIds
import app.util.SessionUtils

import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.service_history.pojo.ServiceHistoryResponsePojo

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Both dates are expected as dd-MM-yyyy text, and an empty one turns range filtering off.
 * customer_email_id, when not empty, prefills every card's e-mail field. primaryCustomerId is
 * passed unchanged to sendEmail.
 */
class ServiceHistoryRecycleAdapter(
    val context: ServiceHistoryActivity,
    private val serviceHistory: List<ServiceHistoryResponsePojo.ServiceHistory>?,
    private val selected_date_from: String,
    private val selected_date_to: String,
    private val customer_email_id: String,
    val primaryCustomerId: String
) :
    RecyclerView.Adapter<ServiceHistoryRecycleAdapter.MyViewHolder>() {

    /**
     * A null list counts as zero rows, so nothing is bound.
     */
    override fun getItemCount(): Int = serviceHistory?.size ?: 0

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Stays empty when the list is null. Otherwise it takes the part of the dealer visit
        // detail before the first "|", and the call listener below reads it when tapped.
        var phoneNumber = ""
        serviceHistory?.let { ServiceHistoryResponsePojo ->
            if (selected_date_from.isNotEmpty() && selected_date_to.isNotEmpty()) {
                // If either bound or the close date fails to parse, the error is printed and the
                // card's visibility is left as it was.
                try {
                    var sdf: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                    var df: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy")
                    var dateFrom: Date = sdf.parse(selected_date_from)
                    var dateTo: Date = sdf.parse(selected_date_to)
                    var date: Date = df.parse(ServiceHistoryResponsePojo[position].orderCloseDate)
                    // Both ends count: a close date equal to either bound, or strictly between
                    // them, keeps the card visible. All three are parsed to whole days, so time of
                    // day plays no part.
                    if (date.after(dateFrom) && date.before(dateTo) ||
                        date == dateFrom || date == dateTo
                    ) {
                        // order close date lies within the selected range (bounds included)
                        holder.itemView.visibility = View.VISIBLE
                    } else {
                        holder.view.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (customer_email_id.isNotEmpty()) {
                holder.edtEmailId.setText(customer_email_id)
            }
            // dealer visit detail is "phone|service center name"
            val dealerVisitDetail =
                ServiceHistoryResponsePojo[position].dealerVisitDetail.split("|", ignoreCase = true)
            // A detail with no "|" shows an empty service center name.
            phoneNumber = dealerVisitDetail[0]
            holder.lblServiceCenterName.text = dealerVisitDetail.getOrNull(1) ?: ""
            holder.txtOdometer?.text = ServiceHistoryResponsePojo[position].odometerReading
            holder.txtRepairOrderNo.text = "" + ServiceHistoryResponsePojo[position].orderNumber
            // A missing or blank type leaves the order type field's existing text untouched.
            if (ServiceHistoryResponsePojo[position].roType == null || ServiceHistoryResponsePojo[position].roType == ""
                || ServiceHistoryResponsePojo[position].roType?.length == 0
            ) {
                //do nothing if the type is empty
            } else {
                var roType = ""
                // Only the codes BP, GR and PM get a label; any other code blanks the field.
                when (ServiceHistoryResponsePojo[position].roType) {
                    "BP" -> roType = context.getString(R.string.body_and_paint)
                    "GR" -> roType = context.getString(R.string.general_repair)
                    "PM" -> roType = context.getString(R.string.periodic_maintenance_text)
                    else -> roType = ""
                }
                holder.txtRepairOrderType.text = roType
            }

            // The adviser name can arrive as the literal text "null", which is shown as an empty
            // field.
            when (ServiceHistoryResponsePojo[position].getsAName()) {
                "null" -> holder.tatAdviserName?.setText("")
                else -> holder.tatAdviserName?.text =
                    ServiceHistoryResponsePojo[position].getsAName()
            }
            // The total is shown only when it is present, is not the text "null" and is not empty.
            // Otherwise the amount field keeps what it had.
            if (ServiceHistoryResponsePojo.get(position).repairOrderTotal != null &&
                ServiceHistoryResponsePojo.get(position).repairOrderTotal != "null" &&
                ServiceHistoryResponsePojo.get(position).repairOrderTotal.isNotEmpty()
            ) {
                // DecimalFormat groups by the last group size in the pattern, which is three
                // digits, and rounds half-even to a whole number, so "12345.6" shows as
                // "Rs.12,346".
                holder.txtBillAmount.text = "Rs." +
                        DecimalFormat("##,##,##0").format(
                            ServiceHistoryResponsePojo.get(position).repairOrderTotal.toFloat()
                        )
            }
            holder.txtServiceDate.text = ServiceHistoryResponsePojo[position].orderCloseDate
        }
        // Each tap flips the e-mail panel between shown and gone.
        holder.lblEmailMe.setOnClickListener {
            holder.layoutEmail.visibility =
                if (holder.layoutEmail.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // The service date row hides while the e-mail panel is open.
            if (holder.layoutEmail.visibility == View.VISIBLE) {
                holder.layoutServiceDate.visibility = View.GONE
            } else {
                holder.layoutServiceDate.visibility = View.VISIBLE
            }
        }

        // The number is stored on the activity first. ACTION_DIAL then opens the dialer with the
        // number filled in but does not place the call.
        holder.imgCallServiceCenter.setOnClickListener {
            context.phoneNumber = phoneNumber
            val callIntent = Intent(Intent.ACTION_DIAL);
            callIntent.data = Uri.parse("tel:" + phoneNumber);
            context.startActivity(callIntent);
        }

        holder.imgSendEmail.setOnClickListener {
            // Sending goes ahead only for a non-empty address for which SessionUtils.validateEmail
            // returns a non-empty string. Anything else shows a toast and keeps the panel open.
            if (holder.edtEmailId.text.isNotEmpty() && SessionUtils.validateEmail(
                    holder.edtEmailId.text.toString()
                ) != ""
            ) {
                holder.layoutEmail.visibility = View.GONE
                holder.layoutServiceDate.visibility = View.VISIBLE
                // The panel closes and the date row returns before the request is made. The repair
                // order number is passed to the activity as text.
                serviceHistory?.let {
                    context.sendEmail(
                        primaryCustomerId,
                        holder.edtEmailId.text.toString(),
                        "" + it[position].orderNumber
                    )
                }

                // After a send, the label reads as sent, is disabled and has its icon hidden, so
                // the panel cannot be reopened from this card.
                holder.lblEmailMe.text =
                    context.getString(R.string.service_history_email_sent_text)
                holder.lblEmailMe.isEnabled = false
                holder.imgIcEmail.visibility = View.GONE
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.service_history_please_enter_email_id),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder =
        MyViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_service_history,
                parent,
                false
            )
        )


    /**
     * Looks up each child view once, when the holder is created, so every later bind reuses these
     * references. The views are found through ViewIds.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val lblServiceCenterName = view.findViewById<TextView>(ViewIds.lbl_service_center_name)
        val lblEmailMe = view.findViewById<TextView>(ViewIds.lbl_email_me)
        val txtServiceDate = view.findViewById<TextView>(ViewIds.txt_service_date)
        val txtOdometer = view.findViewById<TextView>(ViewIds.txt_odometer)
        val layoutEmail = view.findViewById<RelativeLayout>(ViewIds.layout_email)
        val layoutServiceDate = view.findViewById<RelativeLayout>(ViewIds.layout_service_date)
        val imgSendEmail = view.findViewById<ImageView>(ViewIds.img_send_email)
        val txtRepairOrderNo = view.findViewById<TextView>(ViewIds.txt_repair_order_no)
        val txtRepairOrderType = view.findViewById<TextView>(ViewIds.txt_repair_order_type)
        val txtBillAmount = view.findViewById<TextView>(ViewIds.txt_bill_amount)
        val tatAdviserName = view.findViewById<TextView>(ViewIds.txt_advisor_name)

        val edtEmailId = view.findViewById<EditText>(ViewIds.edt_email_id)
        val imgIcEmail = view.findViewById<ImageView>(ViewIds.img_ic_email)
        val imgCallServiceCenter = view.findViewById<ImageView>(ViewIds.img_call_service_center)
    }
}
