/*
 * Gives activities a fixed setup order built on a view binding, a screen view model and an
 * app-wide view model. onCreate sets the binding root as content and fills appViewModel. It then
 * subscribes to the view model's loading stream and calls the overridable hooks in order. Loading
 * events drive one shared dialog, and the loading flag guards against duplicate shows.
 */
package com.peldevo.core.base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import com.peldevo.core.base.viewmodel.BaseAppViewModel
import androidx.viewbinding.ViewBinding
import app.util.clickNoRepeat
import app.util.createAppViewModel
import app.util.createViewBinding
import app.util.createViewModel
import com.lxj.xpopup.impl.LoadingPopupView
import helper.hideKeyboard
import popup.XPopupConfig
import viewmodel.BaseViewModel
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 描述　: ViewModelActivity基类，把ViewModel注入进来了
 */

abstract class BaseVmVbActivity<VM : BaseViewModel, AVM : BaseAppViewModel, VB : ViewBinding> :
    AppCompatActivity() {

    //上下文
    val mActivity: AppCompatActivity by lazy {
        this
    }
    val activity: AppCompatActivity
        get() = mActivity

    val viewModel: VM by lazy {
        createViewModel()
    }
    /**
     * Assigned only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var appViewModel: AVM
    val binding: VB by lazy {
        createViewBinding()
    }
    /**
     * True from the first show until a hide event arrives; shared by the observer and the dismiss
     * callback.
     */
    val loading = AtomicBoolean(false)
    val mLoadingDialog: LoadingPopupView by lazy {
        XPopupConfig.Builder(mActivity)
            .setDismissOnTouchOutside(false)
            .setAutoDismiss(false)
            .setAnimationDuration(20)
            .buildDefaultLoading()
    }

    /**
     * 布局view，也可以在此接受参数
     */
    open fun initView(savedInstanceState: Bundle?) {}

    /**
     * 观察 LiveData，在首次请求数据之前
     */
    open fun createObserver() {}

    /**
     * 请求数据
     */
    open fun initData() {}

    /**
     * 其他操作入口   初始化 、初始化adapter  等
     */
    open fun afterInit() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Done before the hooks so that initView and later overrides can read appViewModel.
        appViewModel = createAppViewModel()
        registerUiChange()
        //布局文件加载
        initView(savedInstanceState)
        createObserver()
        //请求数据
        initData()
        //其他操作入口
        afterInit()
        // Any tap on the root view hides the keyboard for the tapped view.
        binding.root.clickNoRepeat {
            //隐藏键盘
            hideKeyboard(it)
        }
    }

    /**
     * 观察 LiveData，绑定到当前 Activity 的生命周期
     */
    fun <T> observe(liveData: LiveData<T>, observer: (T) -> Unit) {
        // The activity is the lifecycle owner, so LiveData drops this observer when the activity
        // is destroyed.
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
        observeLiveData(viewModel.loading) {
            // first is the show flag and second the title. A repeated true event only changes the
            // title, because compareAndSet lets show run once until a false event resets the flag.
            if (it.first) {
                mLoadingDialog.setTitle(it.second)
                if (loading.compareAndSet(false, true)) {
                    mLoadingDialog.show()
                }
            } else {
                loading.set(false)
                mLoadingDialog.dismissWith {
                    // The flag clears when dismissal starts, so a show event arriving
                    // mid-dismiss shows the dialog again once dismissal finishes.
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
