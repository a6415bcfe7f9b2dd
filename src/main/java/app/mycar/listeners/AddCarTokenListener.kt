/*
 * Receives a string token task and stores its result in the activity's deviceType after
 * SecureStorage encrypts it; AddCarCustomerObserver later decrypts it for verifyContact.
 */
package app.mycar.listeners

import app.util.SecureStorage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities.AddCarActivity

class AddCarTokenListener(private val activity: AddCarActivity) : OnCompleteListener<String> {
        override fun onComplete(task: Task<String>) {
            // On failure only the stack trace is printed, and deviceType stays unchanged.
            if (!task.isSuccessful) {
                task.exception?.printStackTrace()
                return
            }

            activity.deviceType = SecureStorage.encrypt(activity, task.result)
            val token = task.result
        }
    }
