/*
 * Opens an in-app page when the user taps a push notification, and logs the registration ID and
 * alias results that the push SDK reports back. A tap reaches onNotifyMessageOpened, which hands
 * the message to parse. parse reads the message's extras as JSON and picks the target activity
 * from the integer "source" field. Each target has its own nested callback that prepares the
 * Intent before startActivity is called. Any parsing or launch error is caught and logged, so a
 * bad payload opens nothing.
 */
package com.dorririx.yanwangge.receiver

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.peldevo.core.utils.LogUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorririx.yanwangge.ui.main.MainActivity
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import com.dorririx.yanwangge.ui.mine.contribution.MineContributionActivity
import com.dorririx.yanwangge.ui.mine.entrust.order.detail.MineEntrustOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.team.MineTeamActivity
import app.util.IntentCallback
import app.util.putExtras

class PushReceiver : JPushMessageReceiver() {

    /**
     * Sets FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
     * non-Activity context such as this receiver. The five classes below do the same for their own
     * pages.
     */
    class MainIntentSetup : IntentCallback<Intent> {
        override fun invoke(intent: Intent) {
            // Plain assignment replaces any flags already on the Intent instead of adding to them.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Used only for the certification page.
     */
    class CertificationIntentSetup : IntentCallback<Intent> {
        override fun invoke(intent: Intent) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Used only for the team page.
     */
    class TeamIntentSetup : IntentCallback<Intent> {
        override fun invoke(intent: Intent) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Used only for the contribution page.
     */
    class ContributionIntentSetup : IntentCallback<Intent> {
        override fun invoke(intent: Intent) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Used only for the auction order detail page.
     */
    class AuctionOrderDetailIntentSetup : IntentCallback<Intent> {
        override fun invoke(intent: Intent) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Used only for the entrust order detail page.
     */
    class EntrustOrderDetailIntentSetup : IntentCallback<Intent> {
        override fun invoke(intent: Intent) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * super runs first so the SDK's own handling is kept. The message is logged and the page it
     * names is opened.
     */
    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageOpened(context, message)
        // A null message is skipped, so nothing is logged and no page opens.
        message?.let { LogUtils.log(it.toString()); parse(context, it) }
    }

    /**
     * Logs the registration ID the SDK assigns to this device. A null ID is not logged.
     */
    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
        registrationId?.let { LogUtils.log(it) }
    }

    /**
     * Logs the result of an alias set or delete request. A null result is skipped.
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
        jPushMessage?.let { LogUtils.log(it.toString()) }
    }

    /**
     * Expects notificationExtras to be a JSON object. If the text parses to anything else, the
     * safe cast yields null and the method does nothing. For example,
     * {"source":2,"result":"x","sourceId":15} opens MineEntrustOrderDetailActivity with "data" =
     * 15L.
     */
    private fun parse(context: Context?, message: NotificationMessage) {
        try {
            (JsonParser.parseString(message.notificationExtras) as? JsonObject)?.let {
                // A missing "source" makes get return null, and the following asInt throws into
                // the catch below. A source outside 1 to 6 matches no branch, so nothing opens.
                when (it.get("source").asInt) {
                    //拍品竞拍
                    1 -> {
                        // the result is read, but the order page opens either way
                        it.get("result").asString == "成功"
                        // The context may be null, and every branch checks it before building its
                        // Intent. For sources 1 and 2, "result" is read before this check, so a
                        // payload without it throws and no page opens.
                        if (context != null) {
                            val intent = Intent(context, MineAuctionOrderDetailActivity::class.java)
                            AuctionOrderDetailIntentSetup().invoke(intent)
                            // This is the only branch that passes a second extra, "searchSource" =
                            // 1, alongside the sourceId read as a Long.
                            context.startActivity(
                                intent.putExtras(
                                    "data" to it.get("sourceId").asLong,
                                    "searchSource" to 1
                                )
                            )
                        }
                    }
                    //委托拍卖
                    2 -> {
                        // the result is read, but the order page opens either way
                        it.get("result").asString == "成功"
                        if (context != null) {
                            val intent = Intent(context, MineEntrustOrderDetailActivity::class.java)
                            EntrustOrderDetailIntentSetup().invoke(intent)
                            // "sourceId" must hold a number, or asLong throws and the page is not
                            // started.
                            context.startActivity(
                                intent.putExtras(
                                    "data" to it.get("sourceId").asLong
                                )
                            )
                        }
                    }
                    //邀请注册
                    3 -> {
                        if (context != null) {
                            val intent = Intent(context, MineTeamActivity::class.java)
                            TeamIntentSetup().invoke(intent)
                            // Sources 3 to 6 carry no IDs, so putExtras is called with no pairs.
                            context.startActivity(intent.putExtras())
                        }
                    }
                    //评论贡献
                    4 -> {
                        if (context != null) {
                            val intent = Intent(context, MineContributionActivity::class.java)
                            ContributionIntentSetup().invoke(intent)
                            context.startActivity(intent.putExtras())
                        }
                    }
                    //温馨提醒
                    5 -> {
                        if (context != null) {
                            val intent = Intent(context, MainActivity::class.java)
                            MainIntentSetup().invoke(intent)
                            context.startActivity(intent.putExtras())
                        }
                    }
                    //实名认证
                    6 -> {
                        if (context != null) {
                            val intent = Intent(context, MineCertificationActivity::class.java)
                            CertificationIntentSetup().invoke(intent)
                            context.startActivity(intent.putExtras())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only the exception message is logged, so the stack trace is lost.
            LogUtils.logError(e.message)
        }
    }
}
