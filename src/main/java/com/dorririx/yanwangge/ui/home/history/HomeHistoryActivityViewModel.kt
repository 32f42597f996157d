/*
 * Holds the category list and the selected category id as LiveData, plus a refreshing flag that
 * the activity checks before it allows a selection. loadData fills the list from the service.
 * selectCategory toggles the selected id and republishes the list with isSelected recomputed.
 */
package com.dorririx.yanwangge.ui.home.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Category
import viewmodel.BaseViewModel

class HomeHistoryActivityViewModel : BaseViewModel() {

    private val categories = MutableLiveData<List<Category>>()
    private val selectedCategoryId = MutableLiveData<Long?>()
    private var refreshing: Boolean = false

    /**
     * For example, with 5 selected, choosing 5 sets null and clears every flag, and choosing 3
     * then marks only the category with id 3.
     */
    fun selectCategory(goodsCategory: Long) {
        // Choosing the already selected category clears the selection
        if (selectedCategoryId.value != goodsCategory) selectedCategoryId.value =
            goodsCategory else selectedCategoryId.value = null
        // If no categories have loaded yet, the value is null and nothing is published; setValue
        // means this must run on the main thread.
        categories.value = categories.value?.map { category -> category.copy(isSelected = category.id == selectedCategoryId.value) }
    }

    fun getCategories(): LiveData<List<Category>> = categories

    fun getSelectedCategoryId(): LiveData<Long?> = selectedCategoryId

    fun isRefreshing(): Boolean = refreshing

    fun loadData() {
        request(block = {
            Api.instance.service.getCategoryList()
        }, success = {
            if (it != null) categories.postValue(it.list)
        })
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }
}
