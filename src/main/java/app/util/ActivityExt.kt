/*
 * Extension functions that end Activities with a result, and that build ViewBindings and
 * ViewModels for the base Activity and Fragment classes by reading their generic type arguments.
 * Three finder and getter pairs walk the class hierarchy. Each finder inspects one class's generic
 * superclass arguments, and each getter climbs superclasses until its finder returns a match.
 * inflateBinding calls the static inflate(LayoutInflater) on the binding class it finds. The
 * create*ViewModel functions pass the class they find to a ViewModelProvider scoped to the
 * application, the Activity, or a Fragment, while Intent.putExtras lets finishWithResult attach
 * extras of many types.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.peldevo.core.base.BaseApp
import com.peldevo.core.base.activity.BaseVmVbActivity
import com.peldevo.core.base.fragment.BaseVmVbFragment
import com.peldevo.core.base.viewmodel.BaseAppViewModel
import java.io.Serializable
import java.lang.reflect.ParameterizedType
import androidx.viewbinding.ViewBinding
import viewmodel.BaseViewModel

/**
 * Activity结束回调，返回值
 */
fun Activity.finishWithResult(vararg params: Pair<String, Any?>) {
    // Extras go on a fresh Intent; with no params, putExtras returns it unchanged, so the caller
    // still gets RESULT_OK with an empty Intent.
    setResult(Activity.RESULT_OK, Intent().putExtras(*params))
    finish()
}

/**
 * Activity结束回调
 */
fun Activity.finishWithOk() {
    // No data Intent is attached, so the caller receives RESULT_OK with a null Intent.
    setResult(Activity.RESULT_OK)
    finish()
}

/**
 * Only cls's direct generic superclass is examined: for class Foo : Bar<X, Y>(), X is checked
 * before Y and the first one that is, or whose raw type is, a BaseAppViewModel subclass is
 * returned; type variables and wildcards match neither check and are skipped.
 */
private fun <AVM : BaseAppViewModel> findAppViewModelType(cls: Class<*>): Class<AVM>? {
    cls.genericSuperclass?.let { superClass ->
        if (superClass !is ParameterizedType) {
            // A non-generic superclass yields null here, and the getter then moves on to the next
            // superclass.
            return null
        }

        superClass.actualTypeArguments?.forEach { it ->
            if (it is Class<*> && BaseAppViewModel::class.java.isAssignableFrom(it)) {
                @Suppress("UNCHECKED_CAST")
                return it as Class<AVM>
            }

            // Covers arguments that are themselves generic, such as SomeVm<T>, by testing their
            // raw class.
            if (it is ParameterizedType) {
                //是否是BaseViewModel的子类
                it.rawType?.let { rawType ->
                    if (rawType is Class<*> && BaseAppViewModel::class.java.isAssignableFrom(rawType)) {
                        @Suppress("UNCHECKED_CAST")
                        return rawType as Class<AVM>
                    }
                }
            }
        }
    }
    return null
}

/**
 * 从Activity或Fragment得到全局的ViewModel
 */
@Suppress("UNCHECKED_CAST")
internal fun <AVM : BaseAppViewModel> getAppViewModelClass(any: Any): Class<AVM> {
    // Climbs from the runtime class upward, so a type argument declared on any ancestor is found
    // and the nearest one wins; the loop ends after Object, whose superclass is null.
    var clazz: Class<*>? = any.javaClass
    var aClass: Class<AVM>? = null
    while (aClass == null && clazz != null) {
        aClass = findAppViewModelType(clazz)
        clazz = clazz.superclass
    }
    // Without a match anywhere in the hierarchy, the base class itself is handed back.
    return aClass ?: BaseAppViewModel::class.java as Class<AVM>
}

/**
 * Same scan as findAppViewModelType, but it matches ViewBinding subclasses.
 */
private fun <VB : ViewBinding> findViewBindingType(cls: Class<*>): Class<VB>? {
    cls.genericSuperclass?.let { superClass ->
        if (superClass !is ParameterizedType) {
            return null
        }

        superClass.actualTypeArguments?.forEach { it ->
            if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                @Suppress("UNCHECKED_CAST")
                return it as Class<VB>
            }

            if (it is ParameterizedType) {
                it.rawType?.let { rawType ->
                    if (rawType is Class<*> && ViewBinding::class.java.isAssignableFrom(rawType)) {
                        @Suppress("UNCHECKED_CAST")
                        return rawType as Class<VB>
                    }
                }
            }
        }
    }
    return null
}

/**
 * 从Activity或Fragment得到ViewBinding反射Class
 */
internal fun <VB : ViewBinding> getViewBindingClass(any: Any): Class<VB> {
    var clazz: Class<*>? = any.javaClass
    var aClass: Class<VB>? = null
    while (aClass == null && clazz != null) {
        aClass = findViewBindingType(clazz)
        clazz = clazz.superclass
    }
    // Unlike the ViewModel lookups there is no fallback: if no ViewBinding type argument appears
    // anywhere in the hierarchy, a NullPointerException is thrown.
    if (aClass == null) {
        throw NullPointerException("Activity未提供VB")
    }
    return aClass
}

/**
 * Same scan as the two finders above, matched against BaseViewModel.
 */
private fun <VM : BaseViewModel> findViewModelType(cls: Class<*>): Class<VM>? {
    cls.genericSuperclass?.let { superClass ->
        if (superClass !is ParameterizedType) {
            return null
        }

        superClass.actualTypeArguments?.forEach { it ->
            if (it is Class<*> && BaseViewModel::class.java.isAssignableFrom(it)) {
                @Suppress("UNCHECKED_CAST")
                return it as Class<VM>
            }

            if (it is ParameterizedType) {
                //是否是BaseViewModel的子类
                it.rawType?.let { rawType ->
                    if (rawType is Class<*> && BaseViewModel::class.java.isAssignableFrom(rawType)) {
                        @Suppress("UNCHECKED_CAST")
                        return rawType as Class<VM>
                    }
                }
            }
        }
    }
    return null
}

/**
 * 从Activity或Fragment得到ViewModel
 */
@Suppress("UNCHECKED_CAST")
internal fun <VM : BaseViewModel> getViewModelClass(any: Any): Class<VM> {
    var clazz: Class<*>? = any.javaClass
    var aClass: Class<VM>? = null
    while (aClass == null && clazz != null) {
        aClass = findViewModelType(clazz)
        clazz = clazz.superclass
    }
    // With no match, the base BaseViewModel class is used.
    return aClass ?: BaseViewModel::class.java as Class<VM>
}

internal fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    if (params.isEmpty()) {
        return this
    }
    // Pairs are written in order, so a repeated key keeps the last value.
    params.forEach { pair ->
        pair.apply {
            val name = first
            // Branch order picks the overload: String is tested before CharSequence, arrays before
            // Serializable (Java arrays are Serializable), and Serializable before Parcelable, so
            // an object implementing both is stored as Serializable. A null value passes no
            // is-check and reaches the RuntimeException.
            when (val extra = this.second) {
                is Int -> putExtra(name, extra)
                is Byte -> putExtra(name, extra)
                is Char -> putExtra(name, extra)
                is Long -> putExtra(name, extra)
                is Float -> putExtra(name, extra)
                is Short -> putExtra(name, extra)
                is Double -> putExtra(name, extra)
                is Boolean -> putExtra(name, extra)
                is Bundle -> putExtra(name, extra)
                is String -> putExtra(name, extra)
                is IntArray -> putExtra(name, extra)
                is ByteArray -> putExtra(name, extra)
                is CharArray -> putExtra(name, extra)
                is LongArray -> putExtra(name, extra)
                is FloatArray -> putExtra(name, extra)
                is ShortArray -> putExtra(name, extra)
                is DoubleArray -> putExtra(name, extra)
                is BooleanArray -> putExtra(name, extra)
                is CharSequence -> putExtra(name, extra)
                is Array<*> -> when {
                    // Arrays of any other element type are stored as Serializable.
                    extra.isArrayOf<String>() -> {
                        @Suppress("UNCHECKED_CAST")
                        putExtra(name, extra as Array<String?>)
                    }
                    // isArrayOf checks the array's component type, not its contents:
                    // arrayOf<Any>("a") has component type Object, misses these three branches and
                    // is stored as Serializable.
                    extra.isArrayOf<Parcelable>() -> {
                        @Suppress("UNCHECKED_CAST")
                        putExtra(name, extra as Array<Parcelable?>)
                    }
                    extra.isArrayOf<CharSequence>() -> {
                        @Suppress("UNCHECKED_CAST")
                        putExtra(name, extra as Array<CharSequence?>)
                    }
                    else -> putExtra(name, extra as Serializable)
                }
                is Serializable -> putExtra(name, extra)
                is Parcelable -> putExtra(name, extra)
                else -> throw RuntimeException("不支持的类型:{$name:$extra}")
            }
        }
    }
    // Returns the receiver so the call can be chained, as in finishWithResult.
    return this
}

/**
 * 生成ViewBinding
 */
internal fun <VB : ViewBinding> inflateBinding(any: Any, layoutInflater: LayoutInflater): VB {
    // The binding class must declare inflate(LayoutInflater) itself; getDeclaredMethod throws
    // NoSuchMethodException otherwise.
    val vbClazz = getViewBindingClass<VB>(any)
    val method = vbClazz.getDeclaredMethod("inflate", LayoutInflater::class.java)
    // Invoking with a null receiver works only because inflate is static.
    @Suppress("UNCHECKED_CAST")
    return method.invoke(null, layoutInflater) as VB
}

/**
 * 获取全局的ViewModel
 */
fun <AVM : BaseAppViewModel> BaseVmVbActivity<*, *, *>.createAppViewModel(): AVM {
    // Scoped to the application object, so every Activity and Fragment that asks for the same
    // class gets the same instance.
    return ViewModelProvider(BaseApp.app()).get(getAppViewModelClass(this))
}

/**
 * 获取全局的ViewModel
 */
fun <AVM : BaseAppViewModel> BaseVmVbFragment<*, *, *>.createAppViewModel(): AVM {
    return ViewModelProvider(BaseApp.app()).get(getAppViewModelClass(this))
}

/**
 * 生成Activity的ViewBinding
 */
fun <VB : ViewBinding> BaseVmVbActivity<*, *, *>.createViewBinding(): VB {
    // Inflates with the Activity's own layoutInflater; the binding class comes from this
    // Activity's type arguments.
    return inflateBinding(this, layoutInflater)
}

/**
 * 生成Fragment的ViewBinding
 */
fun <VB : ViewBinding> BaseVmVbFragment<*, *, *>.createViewBinding(): VB {
    return inflateBinding(this, layoutInflater)
}

/**
 * 获取Activity的ViewModel
 */
fun <VM : BaseViewModel> BaseVmVbActivity<*, *, *>.createViewModel(): VM {
    // Scoped to this Activity's ViewModelStore, so the instance outlives configuration changes but
    // not the Activity.
    return ViewModelProvider(this).get(getViewModelClass(this))
}

/**
 * 获取Fragment的ViewModel，共享时使用父Fragment的ViewModel
 */
fun <VM : BaseViewModel> BaseVmVbFragment<*, *, *>.createViewModel(): VM {
    // With sharing on and a parent Fragment present, the parent's store is used; a top-level
    // Fragment falls back to itself. The class is still resolved from this Fragment's own type
    // arguments, so child and parent share one instance only when they declare the same ViewModel
    // class.
    val owner: Fragment = if (isShareParentViewModel()) parentFragment ?: this else this
    return ViewModelProvider(owner).get(getViewModelClass(this))
}
