package base

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.dorririx.yanwangge.app.AppViewModel
import com.peldevo.core.base.fragment.BaseVmVbFragment
import viewmodel.BaseViewModel

/**
 * The app's fragment base: the app-wide AppViewModel, and a view model of its own or, when
 * [isShareParentViewModel] is true, the parent fragment's.
 */
abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(isShareParentViewModel: Boolean = false) :
    BaseVmVbFragment<VM, AppViewModel, VB>(isShareParentViewModel) {

    val hostActivity: AppCompatActivity
        get() = mActivity
}
