/*
 * Closes the given FuelGenericDialog when clicked, serving as the delete dialog's cancel action.
 */
package app.ixrovia.adapter

import android.view.View

import app.util.FuelGenericDialog

class DialogDismissListener(private val dialog:FuelGenericDialog):View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
