package com.dorririx.yanwangge.data.reponse

import com.dorririx.yanwangge.app.AppViewModel
import com.dorririx.yanwangge.data.reponse.User
import session.UserSession

internal class RefreshUserSuccess(
  private val success: ((User) -> Unit)?,
  private val model: AppViewModel
) : (User) -> Unit {

  override fun invoke(user: User) {
    // The session is updated first, before the callback runs and before the user LiveData is notified.
    UserSession.setUser(user)
    success?.invoke(user)

    model.user.value = user
  }
}
