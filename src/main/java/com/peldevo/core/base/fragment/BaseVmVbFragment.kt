package com.peldevo.core.base.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import com.peldevo.core.base.viewmodel.BaseAppViewModel
import com.lxj.xpopup.impl.LoadingPopupView
import util.getFragmentAppViewModel
import util.getFragmentBinding
import util.getFragmentViewModel
import popup.f_2
import viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * isParent : 该页面是否为 Activity 的顶级页面
 */

abstract class BaseVmVbFragment<VM : BaseViewModel, AVM : BaseAppViewModel, VB : n1.a_2>(val isParent: Boolean) :
    Fragment() {

    //上下文
    lateinit var mActivity: AppCompatActivity

    val viewModel: VM by lazy {
        getFragmentViewModel()
    }
    val appViewModel: AVM by lazy {
        getFragmentAppViewModel()
    }
    val binding: VB by lazy {
        getFragmentBinding()
    }
    // 是否是第一次加载
    var isFirstLoad = true
        private set
    val loading = AtomicBoolean(false)
    val mLoadingDialog: LoadingPopupView by lazy {
        f_2.a_2(mActivity)
            .o(Color.parseColor("#33000000"))
            .n(false)
            .m(false)
            .a(20)
            .i()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lazy and held by the fragment, so a recreated view gets the same instance
        // back rather than a new one.
        return binding.a()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an AppCompatActivity. mLoadingDialog needs
        // this set before first use.
        mActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //请求数据
        initData(savedInstanceState)
        //布局文件加载
        initView()
        // The lifecycle is normally still CREATED here, so loading usually waits for onResume,
        // where the state still reads STARTED.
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
        // Only an exact STARTED passes. isFirstLoad belongs to the instance, so loadData runs once
        // even if the view is rebuilt.
        if (lifecycle.currentState == Lifecycle.State.STARTED) {
            if (isFirstLoad) {
                isFirstLoad = false
                loadData()
            }
        }
    }

    /**
     * 请求数据
     */
    abstract fun loadData()

    /**
     * 布局view
     */
    abstract fun initView()

    /**
     * 请求数据  也可以在此接受参数
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 观察 LiveData，绑定到 Fragment 视图的生命周期
     */
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        // Observers tied to the view lifecycle are dropped when the view is destroyed, which
        // avoids duplicates after recreation.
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
        // This is registered after initData and lazyLoad, but LiveData still delivers the latest
        // loading state once the view starts.
        observeLiveData(viewModel.loadingChange) {
            if (it.first) {
                mLoadingDialog.setTitle(it.second)
                if (loading.compareAndSet(false, true)) {
                    mLoadingDialog.M()
                }
            } else {
                mLoadingDialog.dismissWith {
                    loading.set(false)
                    mLoadingDialog.setTitle("")
                }
            }
        }
    }
}
