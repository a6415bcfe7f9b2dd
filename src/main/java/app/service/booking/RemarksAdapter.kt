/*
 * Binds one row per entry of remarks and edits remarks and remarkStrings in place, so the caller's
 * lists see every change. Picking a remark writes both lists and reports onRemarksSaved. Deleting
 * removes the same index from both, refreshes all rows and reports onRemarksChanged. The add icon
 * only forwards to onRemarkAddClicked, which does the adding.
 */
package app.service.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sollavan.connectedcars.HCILConnectedCars.R
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.GetRemarksData
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.pojo.RemarksPojo
import com.sollavan.connectedcars.HCILConnectedCars.features.service.book_service.service_mode.SearchableSpinnerRemark

/**
 * The remark rows of the service-mode step. Each row picks one remark from remarkChoices; the last
 * row carries the add icon, the others a delete icon. remarks and remarkStrings are kept in step.
 */
class RemarksAdapter(
    private val remarks: ArrayList<RemarksPojo>,
    private val remarkChoices: ArrayList<GetRemarksData.Remark>?,
    private val remarkStrings: ArrayList<String?>
) : RecyclerView.Adapter<RemarksAdapter.RemarkHolder>() {

    /**
     * Stays null until setViewClickListener is called; events before that are dropped by the safe
     * calls.
     */
    private var viewClickListener: ViewClickListener? = null

    interface ViewClickListener {
        fun onRemarksSaved(position: Int, listRemarks: ArrayList<RemarksPojo>, remarkPassDataList: ArrayList<String>)

        fun onRemarksChanged(position: Int, size: Int, listRemarks: ArrayList<RemarksPojo>, remarkPassDataList: ArrayList<String>)

        fun onRemarkAddClicked(position: Int, editTextRemark: SearchableSpinnerRemark, icRemarkAdd: ImageView, deleteRemark: ImageView)
    }

    fun setViewClickListener(listener: ViewClickListener) {
        viewClickListener = listener
    }

    class RemarkHolder(view: View) : RecyclerView.ViewHolder(view) {
        val editRemark: SearchableSpinnerRemark = view.findViewById(R.id.edit_remarks)
        val addRemark: ImageView = view.findViewById(R.id.ic_remark_add)
        val deleteRemark: ImageView = view.findViewById(R.id.ic_remark_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RemarkHolder =
        RemarkHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_remark, parent, false))

    /**
     * remarkStrings is indexed with the same row, so it must be at least as long as remarks.
     */
    override fun getItemCount(): Int = remarks.size

    /**
     * The chosen remarks, blanks left out, as they are sent with the booking.
     */
    private fun chosenRemarks(): ArrayList<String> = ArrayList(remarkStrings.filterNotNull().filter { it.isNotEmpty() })

    override fun onBindViewHolder(holder: RemarkHolder, position: Int) {
        if (remarkChoices != null) holder.editRemark.setData(remarkChoices)
        // An empty or null remark falls back to the hint: ifEmpty turns an empty string into null,
        // so the elvis operator picks the hint.
        holder.editRemark.setDefaultText(remarks[position].remarks?.ifEmpty { null } ?: holder.itemView.context.getString(R.string.booking_hint_pick_remark))
        // With 3 rows, row 2 shows add and hides delete. With 5 rows, every row, the last one
        // included, shows delete and none shows add.
        val isLast = position == remarks.size - 1
        (holder.addRemark.parent as View).visibility = if (isLast && remarks.size < 5) View.VISIBLE else View.GONE
        (holder.deleteRemark.parent as View).visibility = if (isLast && remarks.size < 5) View.GONE else View.VISIBLE
        // The row is read from adapterPosition when the event fires, not from the bound position,
        // because deletions shift rows after binding.
        holder.editRemark.setSelectionListener { _, _, selectedRemark ->
            val row = holder.adapterPosition
            remarks[row].remarks = selectedRemark.remark
            remarkStrings[row] = selectedRemark.remark
            viewClickListener?.onRemarksSaved(row, remarks, chosenRemarks())
        }
        holder.addRemark.setOnClickListener {
            viewClickListener?.onRemarkAddClicked(holder.adapterPosition, holder.editRemark, holder.addRemark, holder.deleteRemark)
        }
        holder.deleteRemark.setOnClickListener {
            val row = holder.adapterPosition
            remarks.removeAt(row)
            remarkStrings.removeAt(row)
            // The list is never left empty: deleting the only row leaves one blank row, which
            // shows the hint and keeps the add icon reachable.
            if (remarks.isEmpty()) {
                remarks.add(RemarksPojo(""))
                remarkStrings.add("")
            }
            // A full refresh is needed because the add and delete icons depend on which row is
            // last.
            notifyDataSetChanged()
            // Example: deleting row 1 of 3 reports row 1 and size 2; blank entries are left out of
            // the strings passed.
            viewClickListener?.onRemarksChanged(row, remarks.size, remarks, chosenRemarks())
        }
    }
}
