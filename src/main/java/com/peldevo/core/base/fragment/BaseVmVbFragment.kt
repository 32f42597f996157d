/*
 * Gives fragments the same binding and view model setup as the activity base, plus a one-time data
 * load. The host activity is captured in onAttach, and the binding root becomes the view in
 * onCreateView. onViewCreated runs the hooks and subscribes loading events to a shared dialog.
 * lazyLoad is called from both onViewCreated and onResume, but isFirstLoad lets loadData fire once
 * per instance.
 */
package com.peldevo.core.base.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.peldevo.core.base.viewmodel.BaseAppViewModel
import androidx.viewbinding.ViewBinding
import app.util.createAppViewModel
import app.util.createViewBinding
import app.util.createViewModel
import com.lxj.xpopup.impl.LoadingPopupView
import popup.XPopupConfig
import viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * isParent : 该页面是否与父 Fragment 共用 ViewModel
 */

abstract class BaseVmVbFragment<VM : BaseViewModel, AVM : BaseAppViewModel, VB : ViewBinding>(val isParent: Boolean) :
    Fragment() {

    //上下文
    lateinit var mActivity: AppCompatActivity

    val viewModel: VM by lazy {
        createViewModel()
    }
    val appViewModel: AVM by lazy {
        createAppViewModel()
    }
    val binding: VB by lazy {
        createViewBinding()
    }
    // 是否是第一次加载
    var isFirstLoad = true
        private set
    val loading = AtomicBoolean(false)
    val mLoadingDialog: LoadingPopupView by lazy {
        // Lazy and built from mActivity, so it must not be touched before onAttach.
        XPopupConfig.Builder(mActivity)
            .setDismissOnTouchOutside(false)
            .setAutoDismiss(false)
            .setAnimationDuration(20)
            .buildDefaultLoading()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //布局文件加载
        initView(savedInstanceState)
        createObserver()
        //请求数据
        initData()
        // Here the fragment lifecycle is usually still CREATED, so this call normally does nothing
        // and the first load happens in onResume.
        lazyLoad()
        //注册UI事件
        registerUiChange()
        afterInit()
    }

    /**
     * 其他操作入口   初始化 、初始化adapter  等
     */
    open fun afterInit() {}

    override fun onResume() {
        super.onResume()
        lazyLoad()
    }

    /**
     * Fragment 懒加载
     */
    fun lazyLoad() {
        // Inside onResume the state still reads STARTED, because the RESUMED event is dispatched
        // only after onResume returns. Because the check is an exact match, calls made while the
        // state is RESUMED are skipped.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isFirstLoad) {
                // Cleared before loadData so that a nested lazyLoad call from it cannot load
                // twice.
                isFirstLoad = false
                loadData()
            }
        }
    }

    /**
     * 首次显示时请求数据
     */
    open fun loadData() {}

    /**
     * 布局view
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 观察 LiveData，在首次请求数据之前
     */
    open fun createObserver() {}

    /**
     * 请求数据  也可以在此接受参数
     */
    open fun initData() {}

    fun isShareParentViewModel() = isParent

    /**
     * 观察 LiveData，绑定到 Fragment 视图的生命周期
     */
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        // Uses viewLifecycleOwner, so it must be called between onCreateView and onDestroyView,
        // and the observer is dropped when the view is destroyed.
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    /**
     * 观察 LiveData，绑定到 Fragment 视图的生命周期
     */
    fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(viewLifecycleOwner) { observer(it) }
    }

    /**
     * 注册UI 事件
     */
    fun registerUiChange() {
        observeLiveData(viewModel.loading) {
            if (it.first) {
                mLoadingDialog.setTitle(it.second)
                // A true event updates the title every time but shows the dialog only when the
                // flag flips from false, so stacked requests keep one dialog.
                if (loading.compareAndSet(false, true)) {
                    mLoadingDialog.show()
                }
            } else {
                loading.set(false)
                mLoadingDialog.dismissWith {
                    // A show event that arrives mid-dismiss shows the dialog again afterwards.
                    if (loading.get()) {
                        mLoadingDialog.show()
                    } else {
                        mLoadingDialog.setTitle("")
                    }
                }
            }
        }
    }
}
