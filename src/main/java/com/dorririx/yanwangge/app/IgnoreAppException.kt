/*
 * Error callback that discards every AppException it receives, with no reaction.
 */
package com.dorririx.yanwangge.app

import com.peldevo.core.network.exception.AppException

class IgnoreAppException : (AppException) -> Unit {
    override fun invoke(exception: AppException) {
    }

}
