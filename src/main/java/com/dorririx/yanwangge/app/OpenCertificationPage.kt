/*
 * Callback that starts MineCertificationActivity from the held context without a certification
 * record; CertificationStatusHandler uses it as the confirm action of its fallback dialog.
 */
package com.dorririx.yanwangge.app

import android.content.Context
import android.content.Intent
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import app.util.putExtras

class OpenCertificationPage(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(
                context,
                MineCertificationActivity::class.java
            ).putExtras()
        )
    }
}
