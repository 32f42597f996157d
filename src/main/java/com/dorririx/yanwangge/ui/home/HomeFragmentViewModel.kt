/*
 * Holds the home screen's shared state. Banners are read from the local database, and loadData
 * refreshes that database from the network. Categories and the selected category are kept in
 * memory. toggleCategory keeps the selected id and each category's isSelected flag in step, and
 * the child list pages observe the selected id to reload.
 */
package com.dorririx.yanwangge.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.db.AppDatabase
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Banner
import com.dorririx.yanwangge.data.reponse.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

/**
 * One instance is shared with the child list fragments, which write refreshing whenever their
 * pull-to-refresh state changes.
 */
class HomeFragmentViewModel : BaseViewModel() {

    // 是否处于下拉刷新中
    var refreshing: Boolean = false

    // 所有的分类
    private val categories = MutableLiveData<List<Category>>()

    // 当前选中的分类id
    private val selectedCategory = MutableLiveData<Long?>()

    val selectedCategoryId: LiveData<Long?>
        get() = selectedCategory

    /**
     * 获取所有的轮播广播图
     */
    fun getBanners(): LiveData<List<Banner>> {
        return AppDatabase.getInstance().getBannerDao().getAllBanners()
    }

    // 获取分类列表
    fun getCategoryList(): LiveData<List<Category>> {
        return categories
    }

    /**
     * 加载广播图、分类数据
     */
    fun loadData() {
        // 拉取首页轮播图列表
        request({ Api.service.getBannerList() }, success = { data ->
            if (data != null) {
                // 清空后插入到数据库
                viewModelScope.launch(Dispatchers.IO) {
                    // Deleting first means the table holds only the latest server list rather than
                    // a merge with old rows.
                    AppDatabase.getInstance().getBannerDao().deleteAll()
                    AppDatabase.getInstance().getBannerDao().insertAll(data.list)
                }
            }
        })
        // 拉取商品分类列表
        request({ Api.service.getCategoryList() }, success = { data ->
            if (data != null) {
                // postValue can be called from any thread, unlike setting value directly.
                categories.postValue(data.list)
            }
        })
    }

    /**
     * 切换选中分类id
     */
    fun toggleCategory(goodsCategory: Long) {
        // Choosing the selected id again clears it. With 5 selected, toggling 5 gives null and
        // toggling 7 gives 7.
        selectedCategory.value = (
            if (selectedCategory.value != goodsCategory) {
                goodsCategory
            } else {
                null
            }
        )
        // This reads the id just set, so only the matching category is marked, or none after a
        // clear. A null list stays null.
        categories.value = categories.value?.map {
            it.copy(isSelected = it.id == selectedCategory.value)
        }
    }
}
