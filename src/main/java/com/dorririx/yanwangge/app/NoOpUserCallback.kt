/*
 * Shared User callback that ignores the user passed to it.
 */
package com.dorririx.yanwangge.app

import com.dorririx.yanwangge.data.reponse.User

object NoOpUserCallback : (User) -> Unit {
    override fun invoke(user: User) { }
}
