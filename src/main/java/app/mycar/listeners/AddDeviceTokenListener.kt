/*
 * Stores the result of a successful string token task in the activity's deviceType after
 * SecureStorage encrypts it; AddDeviceCustomerObserver later decrypts it for verifyContact.
 */
package app.mycar.listeners

import app.util.SecureStorage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddDeviceActivity

class AddDeviceTokenListener(private val activity: AddDeviceActivity) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failure leaves deviceType as it was.
        if (!task.isSuccessful) {
            task.exception?.printStackTrace()
            return
        }

        activity.deviceType = SecureStorage.encrypt(activity, task.result)
        val token = task.result
    }
}
