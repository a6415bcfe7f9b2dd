/*
 * Stateless singleton button listener that closes whichever dialog was clicked, regardless of
 * which button.
 */
package app.service.calculator

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
