package com.dorririx.yanwangge.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.PayWay
import com.dorririx.yanwangge.ui.dialog.DialogBid
import com.dorririx.yanwangge.ui.dialog.DialogPay
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import popup.XPopupConfig

@RunWith(RobolectricTestRunner::class)
class DialogTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Shows [dialog] over the activity as the screens do. */
    private fun <T : BasePopupView> show(dialog: T): T {
        XPopupConfig.Builder(activity).setHasShadow(false).applyTo(dialog).show()
        shadowOf(Looper.getMainLooper()).idle()
        return dialog
    }

    /** A bid dialog over a current price of 100 with a step of 10, a custom amount typed in. */
    private fun bid(amount: String, bids: MutableList<Double>) =
        show(DialogBid(activity, 10.0, 100.0) { bids += it }).apply {
            findViewById<EditText>(R.id.price_other_et).apply { requestFocus(); setText(amount) }
            findViewById<View>(R.id.pay_tv).performClick()
        }

    @Test
    fun bidBelowTheStepIsRefusedAndAValidBidReachesTheCaller() {
        val bids = mutableListOf<Double>()
        val refused = bid("5", bids)
        assertEquals("加价不能小于加价幅度", ShadowToast.getTextOfLatestToast())
        assertTrue(bids.isEmpty())
        assertTrue(refused.isAttachedToWindow)

        val accepted = bid("15", bids)
        assertEquals(listOf(115.0), bids)
        assertNull(accepted.parent)
    }

    @Test
    fun payWithNoWayPickedOpensTheListAndPaysWithThePickedWay() {
        val paid = mutableListOf<Int>()
        val dialog = show(DialogPay(activity, listOf(PayWay(1, "支付宝", false), PayWay(2, "微信", false)), 0) { paid += it.type })
        dialog.findViewById<View>(R.id.pay_tv).performClick()
        assertTrue(paid.isEmpty())
        val list = dialog.findViewById<RecyclerView>(R.id.recycler_view)
        assertEquals(View.VISIBLE, list.visibility)

        // Past the pay button's repeat-tap guard (wall-clock time) before it is tapped again.
        Thread.sleep(600)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        dialog.findViewById<View>(R.id.pay_tv).performClick()
        assertEquals(listOf(2), paid)
    }
}
