/*
 * Adapts an optional failure callback into a non-null AppException handler, where a null callback
 * makes each invocation a no-op.
 */
package com.dorririx.yanwangge.data.reponse

import com.peldevo.core.network.exception.AppException

internal class RefreshUserFailure(
  private val fail: ((AppException) -> Unit)?
) : (AppException) -> Unit {

  override fun invoke(it: AppException) {
    fail?.invoke(it)
  }
}
