package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Base of every screen's view model: [loading] carries (shown, message) for the screen's loading
 * dialog.
 */
open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Pair<Boolean, String>>()
}
