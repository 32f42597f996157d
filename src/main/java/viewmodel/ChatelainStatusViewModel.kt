/*
 * Keeps one Chatelain in a private MutableLiveData and exposes it read-only. updateChatelain sets
 * it through value, so it must be called on the main thread.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorririx.yanwangge.data.reponse.Chatelain

/**
 * The city-lord application the status screen shows.
 */
class ChatelainStatusViewModel : BaseViewModel() {

    private val chatelainLiveData = MutableLiveData<Chatelain>()

    val chatelain: LiveData<Chatelain>
        get() = chatelainLiveData

    fun updateChatelain(chatelain: Chatelain) {
        chatelainLiveData.value = chatelain
    }
}
