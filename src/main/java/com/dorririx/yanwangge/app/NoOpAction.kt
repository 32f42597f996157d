/*
 * Shared do-nothing callback for parameters that require an action but need none.
 */
package com.dorririx.yanwangge.app

object NoOpAction : () -> Unit {
    override fun invoke() { }
}
