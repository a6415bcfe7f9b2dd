/*
 * Turns an observed TransactionHistoryResponse into the transaction list on
 * TransactionHistoryListActivity. The response's transactionDetails are appended to a list the
 * caller passes in. A fresh adapter is then built around that list and the activity's
 * customerEmail, with the activity as its email listener.
 */
package app.mycar.listeners

import androidx.lifecycle.Observer
import app.mycar.transactions.TransactionHistoryAdapter
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.TransactionHistoryListActivity
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.ServiceInfoResponseData
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.rsa_ew.data.TransactionHistoryResponse

class TransactionHistoryObserver2<T>(
    val activity: TransactionHistoryListActivity,
    val transactions: ArrayList<ServiceInfoResponseData>) : Observer<T> {
    override fun onChanged(t: T) {
        // Items are appended, not replaced, so each emission adds to what the shared list already
        // holds.
        for (transaction in (t as TransactionHistoryResponse).transactionDetails) {
            transactions.add(transaction)
        }
        // The adapter gets whatever customerEmail holds at this moment.
        activity.transactionHistoryAdapter = TransactionHistoryAdapter(activity, transactions, activity.customerEmail)
        activity.transactionHistoryAdapter.emailListener = activity
        activity.recyclerViewTransactionHistory.adapter = activity.transactionHistoryAdapter
    }
}
