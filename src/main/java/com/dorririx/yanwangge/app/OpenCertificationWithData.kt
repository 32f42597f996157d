/*
 * Callback that starts MineCertificationActivity with the held certification put under the "data"
 * extra; CertificationStatusHandler uses it as the confirm action for status 3, so the page
 * receives the existing record.
 */
package com.dorririx.yanwangge.app

import android.content.Context
import android.content.Intent
import com.dorririx.yanwangge.data.reponse.Certification
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import app.util.putExtras

class OpenCertificationWithData(
    private val context: Context,
    private val certification: Certification?
) : () -> Unit {
    override fun invoke() {
        context.startActivity(
            Intent(
                context,
                MineCertificationActivity::class.java
            ).putExtras(
                "data" to certification
            )
        )
    }
}
