/*
 * Shared click listener that dismisses the dialog, whichever button was pressed.
 */
package app.service.calculator.ui

import android.content.DialogInterface

object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int
    ) {
        dialog.dismiss()
    }
}
