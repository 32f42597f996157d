package com.dorririx.yanwangge.data.reponse

import com.dorririx.yanwangge.data.reponse.User
import session.UserSession

internal class RefreshUserSuccess(
  private val success: ((User?) -> Unit)?,
  private val model: AppViewModel
) : (User?) -> Unit {

  override fun invoke(user: User?) {
    // The session is updated first, before the callback runs and before userLiveData is notified.
    UserSession.instance.saveUser(user)
    success?.invoke(user)

    model.userLiveData.call(user)
  }
}
