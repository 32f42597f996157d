/*
 * Pages a message list into a LiveData of PageState for observers, and fetches a certification on
 * demand. A refresh queries the service with UserSession.lastMessageTime and the constant 1L, then
 * puts the returned messages in front of those already held. Any other load queries with the
 * oldest loaded createTime and 2L, then appends the result. Each success builds a new PageState
 * that replaces the LiveData value, and each failure passes the current state through
 * toErrorState.
 */
package com.dorririx.yanwangge.ui.home.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldevo.core.ext.request
import com.peldevo.core.network.exception.AppException
import com.dorririx.yanwangge.data.network.Api
import com.dorririx.yanwangge.data.reponse.Certification
import com.dorririx.yanwangge.data.reponse.Message
import state.PageState
import state.toErrorState
import viewmodel.BaseViewModel
import session.UserSession

class HomeMessageActivityViewModel: BaseViewModel() {

    /**
     * Written only by loadData's callbacks; getMessages hands it out read-only.
     */
    private val messages = MutableLiveData<PageState<Message>>()

    fun loadData(needLoadSize: Int, refresh: Boolean) {
        if (refresh) {
            request({
                Api.service.getMessageList(
                    UserSession.lastMessageTime,
                    1L, needLoadSize
                )
            }, {
                val obj = PageState<Message>()
                val oldList = messages.value?.list
                val list = it?.list
                obj.refresh = refresh
                if (refresh) {
                    // newest messages go in front of the ones already loaded
                    obj.list = if (oldList != null) {
                        // Copies the old list, so the list inside the previous PageState is not
                        // changed in place.
                        ArrayList(oldList).apply {
                            list?.let {
                                // Inserting at index 0 keeps both orders: old [c, d] plus new [a,
                                // b] gives [a, b, c, d].
                                addAll(0, it)
                            }
                        }
                    } else list
                    // A refresh always reports more pages, whatever the response size.
                    obj.hasMore = true
                } else {
                    obj.list = if (oldList != null) {
                        ArrayList(oldList).apply {
                            list?.let {
                                addAll(it)
                            }
                        }
                    } else list
                    obj.hasMore = list != null && list.size == needLoadSize
                }
                obj.success = true
                obj.errorCode = 0
                obj.errorMsg = null
                messages.value = obj

            }, {
                messages.value = toErrorState(messages.value, refresh)
            })
        }
        else {
            // load messages older than the oldest one already shown
            val firstTime = messages.value?.list?.minOfOrNull { it.createTime } ?: Long.MAX_VALUE
            // The cursor is the smallest createTime loaded, or Long.MAX_VALUE when nothing is
            // loaded yet.
            request({
                Api.service.getMessageList(
                    firstTime,
                    2L, needLoadSize
                )
            }, {
                val obj = PageState<Message>()
                val oldList = messages.value?.list
                val list = it?.list
                obj.refresh = refresh
                if (refresh) {
                    obj.list = list
                } else {
                    obj.list = if (oldList != null) {
                        ArrayList(oldList).apply {
                            list?.let {
                                addAll(it)
                            }
                        }
                    } else list
                }
                obj.success = true
                // True only for a full page: with needLoadSize 20, 20 items give true, 7 give
                // false, and a null list gives false.
                obj.hasMore = list?.size == needLoadSize
                obj.errorCode = 0
                obj.errorMsg = null
                messages.value = obj

            }, {
                messages.value = toErrorState(messages.value, refresh)
            })
        }
    }


    fun getCertification( success: (Certification) -> Unit, fail: (AppException) -> Unit){
        // The callbacks are passed straight through, and showLoading is set for this call.
        request({ Api.service.getCertification() }, success, fail, showLoading = true)
    }


    /**
     * Returned as LiveData so observers cannot set the value themselves.
     */
    fun getMessages(): LiveData<PageState<Message>> {
        return messages
    }
}
