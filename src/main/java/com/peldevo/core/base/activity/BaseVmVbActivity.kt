package com.peldevo.core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.peldevo.core.base.viewmodel.BaseAppViewModel
import com.lxj.xpopup.impl.LoadingPopupView
import ext.hideKeyboard
import util.clickNoRepeat
import util.getActivityAppViewModel
import util.getActivityBinding
import util.getActivityViewModel
import popup.f_2
import viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 描述　: ViewModelActivity基类，把ViewModel注入进来了
 */

abstract class BaseVmVbActivity<VM : BaseViewModel, AVM : BaseAppViewModel, VB : n1.a_2> :
    AppCompatActivity() {

    //上下文
    val mActivity: AppCompatActivity by lazy {
        this
    }

    val viewModel: VM by lazy {
        getActivityViewModel()
    }
    lateinit var appViewModel: AVM
    val binding: VB by lazy {
        getActivityBinding()
    }
    val loading = AtomicBoolean(false)
    val mLoadingDialog: LoadingPopupView by lazy {
        f_2.a_2(mActivity)
            .n(false)
            .m(false)
            .a(20)
            .i()
    }

    /**
     * 布局view
     */
    abstract fun initView()

    /**
     * 请求数据  也可以在此接受参数
     */
    abstract fun initData(savedInstanceState: Bundle?)

    /**
     * 其他操作入口   初始化 、初始化adapter  等
     */
    open fun afterInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.a())
        // appViewModel is lateinit, so reading it in anything called before this line throws; the
        // subclass hooks below all run after it.
        appViewModel = getActivityAppViewModel()
        // Observers are attached before initData so loading events raised by the first requests
        // are shown.
        registerUiChange()
        //请求数据
        initData(savedInstanceState)
        //布局文件加载
        initView()
        //其他操作入口
        afterInit()
        binding.a().clickNoRepeat {
            //隐藏键盘
            it.hideKeyboard()
        }
    }

    /**
     * 观察 LiveData，绑定到当前 Activity 的生命周期
     */
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(this) { observer(it) }
    }

    /**
     * 观察 LiveData，绑定到当前 Activity 的生命周期
     */
    fun <T> observeLiveData(liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(this) { observer(it) }
    }

    /**
     * 注册UI 事件
     */
    fun registerUiChange() {
        observeLiveData(viewModel.loadingChange) {
            if (it.first) {
                mLoadingDialog.setTitle(it.second)
                // Repeated show events only refresh the title, and the flag keeps the dialog from
                // being shown twice.
                if (loading.compareAndSet(false, true)) {
                    mLoadingDialog.M()
                }
            } else {
                mLoadingDialog.dismissWith {
                    // The flag clears only once dismissal finishes, so a show event arriving
                    // mid-dismiss does not show the dialog again.
                    loading.set(false)
                    mLoadingDialog.setTitle("")
                }
            }
        }
    }
}
