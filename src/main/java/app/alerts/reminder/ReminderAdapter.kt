/*
 * Shows reminder history rows in a RecyclerView. Each item_reminder row gets the registration
 * number, message and date of its ReminderHistory entry, plus a button whose label and visibility
 * depend on reminderName. The constructor keeps a reference to the given list, so code that
 * changes the list must call a notify method afterwards. Each bound button gets a
 * ReminderClickListener that reads the same list at the bound position.
 */
package app.alerts.reminder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.ViewIds
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.alerts_notification.alert_history.response.ReminderHistory

class ReminderAdapter(
    val activity: FragmentActivity?,
    val totalReminderList: ArrayList<ReminderHistory>,
    val deviceType: String,
) : RecyclerView.Adapter<ReminderAdapter.ReminderViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_reminder, parent, false)
        return ReminderViewHolder(view)
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int){
        holder.vehRegNumber.text = totalReminderList[position].vehRegNumber
        holder.messageContent.text = totalReminderList[position].messageContent
        holder.dateTime.text = totalReminderList[position].reminderDateTime

        timber.log.Timber.i("ReminderAlertAdapter ---> : %s", deviceType)
        // A fresh listener is attached on every bind, so a recycled row never keeps the position
        // it had before.
        holder.bookNowButton.setOnClickListener(
            ReminderClickListener(
                this,
                position
            )
        )
        // Every branch sets visibility because holders are reused; without it, a row could keep a
        // button shown for an earlier reminder. Only ServiceReminderDate and PUCReminder show the
        // button.
        when(totalReminderList[position].reminderName)
        {
            "ServiceReminderDate" ->{
                holder.bookNowButton.text =  activity?.getString(R.string.book_now_text)
                holder.bookNowButton.visibility = View.VISIBLE
            }
            "PUCReminder" ->{
                holder.bookNowButton.text =  activity?.getString(R.string.update)
                holder.bookNowButton.visibility = View.VISIBLE
            }
            "Anniversary" ->{
                holder.bookNowButton.text = ""
                holder.bookNowButton.visibility = View.GONE
            }
            else->{
                // Other names hide the button but leave its previous text in place.
                holder.bookNowButton.visibility = View.GONE
            }
        }

    }

    override fun getItemCount(): Int {
        return totalReminderList.size
    }

    /**
     * Looks up the four views once per holder, so binding only sets their values.
     */
    class ReminderViewHolder(itemview: View):RecyclerView.ViewHolder(itemview){
        val vehRegNumber: TextView = itemView.findViewById<TextView>(ViewIds.txt_reg_vehicle)
        val messageContent: TextView =itemView.findViewById<TextView>(ViewIds.msg_content)
        val dateTime: TextView =itemView.findViewById<TextView>(ViewIds.txt_date_time)
        val bookNowButton:Button = itemView.findViewById<Button>(ViewIds.txt_book_now)


    }
}
