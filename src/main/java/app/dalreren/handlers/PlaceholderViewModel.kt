/*
 * A view model with one private LiveData of Any and no methods.
 */
package app.dalreren.handlers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PlaceholderViewModel : ViewModel() {
    private val _status = MutableLiveData<Any>()
}
