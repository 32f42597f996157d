/*
 * Turns a fetched certification record into the next step. Status 2 runs the caller's action and
 * refreshes the user through the view model. Statuses 1 and 3 show a dialog built with
 * XPopupConfig. Every other case also shows a dialog that leads to the certification page.
 */
package com.dorririx.yanwangge.app

import android.content.Context
import com.dorririx.yanwangge.data.reponse.Certification
import com.dorririx.yanwangge.ui.dialog.DialogConfirm
import com.dorririx.yanwangge.ui.dialog.DialogTips
import popup.XPopupConfig

class CertificationStatusHandler(
    private val action: () -> Unit,
    private val model: AppViewModel,
    private val context: Context
) : (Certification?) -> Unit {

    override fun invoke(certification: Certification?) {

        when {
            // This is the only branch that runs the action, and refreshUser is called after the
            // action returns.
            certification?.status == 2 -> {
                action()
                model.refreshUser()
            }
            // This branch only informs: the dialog says the submission still awaits approval, and
            // its single button leads nowhere.
            certification?.status == 1 -> {
                XPopupConfig.Builder(context)
                    .setHasShadow(false)
                    .setAutoDismiss(true)
                    .applyTo(
                        DialogTips(
                            context = context,
                            title = "温馨提示",
                            content = "您的实名认证尚未审批，请耐心等待。\n认证通过后才能继续操作。",
                            "知道了",
                        )
                    ).show()
            }
            // Confirming here opens the certification page with this record passed along, unlike
            // the fallback branch.
            certification?.status == 3 -> {
                XPopupConfig.Builder(context)
                    .setHasShadow(false)
                    .setAutoDismiss(true)
                    .applyTo(
                        DialogConfirm(
                            context = context,
                            title = "温馨提示",
                            content = "您提交的实名认证未通过，请先重新提交实名认证，认证通过后才能继续操作。",
                            cancel = "取消",
                            confirm = "去认证",
                            OpenCertificationWithData(context, certification),
                        )
                    ).show()
            }
            else -> {
                // A null record lands here, as does any status other than 1, 2 or 3, for example
                // 0.
                XPopupConfig.Builder(context)
                    .setHasShadow(false)
                    .setAutoDismiss(true)
                    .applyTo(
                        DialogConfirm(
                            context = context,
                            title = "温馨提示",
                            content = "您尚未实名认证，无法继续操作。\n请先提交实名认证。",
                            cancel = "取消",
                            confirm = "去认证",
                            OpenCertificationPage(context)
                        )
                    ).show()
            }
        }

    }
}
