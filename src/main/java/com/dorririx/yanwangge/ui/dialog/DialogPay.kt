/*
 * Bottom popup that lets the user pick one of the given pay ways and confirm it. The popup has two
 * pages in one layout. The main page shows the chosen way and a pay button, and the list page
 * shows every pay way in a RecyclerView. showMainPage and showPaymentList switch between the pages
 * by toggling visibility. The selection lives in the check flag of the PayWay objects themselves:
 * onCreate sets it from the payWay type, and onPaymentMethodSelected changes it. confirmPayment
 * reads the first checked entry and hands it to confirm.
 */
package com.dorririx.yanwangge.ui.dialog

import com.chad.library.adapter.base.BaseBinderAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.onThrottledClick
import app.util.setGone
import app.util.setVisible
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.lxj.xpopup.core.BottomPopupView
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.data.reponse.PayWay
import com.dorririx.yanwangge.databinding.ItemMinePayBinding

/**
 * 选择支付方式
 */
@SuppressLint("ViewConstructor")
class DialogPay(
    context: Context,
    private val payWayList: List<PayWay>,
    private val payWay: Int,
    private val confirm: (payWay: PayWay) -> Unit
) : BottomPopupView(context) {

    private lateinit var closeIv: View
    private lateinit var backIv: View
    private lateinit var paymentMethodRl: View
    private lateinit var recyclerView: RecyclerView
    private lateinit var paymentMethodTv: TextView
    private lateinit var payTv: View

    override fun onCreate() {
        closeIv = findViewById(R.id.close_iv)
        backIv = findViewById(R.id.back_iv)
        paymentMethodRl = findViewById(R.id.payment_method_rl)
        recyclerView = findViewById(R.id.recycler_view)
        paymentMethodTv = findViewById(R.id.payment_method_tv)
        payTv = findViewById(R.id.pay_tv)
        // Marks each entry whose type equals payWay as checked. If several share that type, all
        // are checked; if none match, none are.
        payWayList.forEach {
            it.check = it.type == payWay
        }
        // Shows the first checked entry's name, or no text when nothing matched payWay.
        paymentMethodTv.text = payWayList.firstOrNull { it.check }?.name
        closeIv.onThrottledClick { onCloseClick(it) }
        backIv.onThrottledClick { showMainPage(it) }
        paymentMethodTv.onThrottledClick { showPaymentList(it) }
        // With no item animator, the full rebind done on each selection refreshes the rows without
        // a change animation.
        recyclerView.itemAnimator = null
        val payWayAdapter = BaseBinderAdapter()
        payWayAdapter.addItemBinder(PayWay::class.java, object : QuickViewBindingItemBinder<PayWay, ItemMinePayBinding>() {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BinderVBHolder<ItemMinePayBinding>, data: PayWay) {
                holder.viewBinding.rootTextView.text = data.name
                holder.viewBinding.rootTextView.isSelected = data.check
                // The listener is set again on every bind and captures this row's PayWay, so a tap
                // selects the data the row currently shows.
                holder.viewBinding.root.onThrottledClick { onPaymentMethodSelected(data, payWayAdapter, it) }
            }

            override fun onCreateViewBinding(
                layoutInflater: LayoutInflater,
                parent: ViewGroup,
                viewType: Int
            ): ItemMinePayBinding {
                return ItemMinePayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
        }, null)
        payWayAdapter.setList(payWayList)
        recyclerView.adapter = payWayAdapter
        payTv.onThrottledClick { confirmPayment(it) }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay
    }

    private fun showMainPage(view: View) {
        closeIv.setVisible()
        backIv.setGone()
        paymentMethodRl.setVisible()
        payTv.setVisible()
        recyclerView.setGone()
    }

    private fun showPaymentList(view: View) {
        closeIv.setGone()
        backIv.setVisible()
        paymentMethodRl.setGone()
        payTv.setGone()
        recyclerView.setVisible()
    }

    private fun confirmPayment(view: View) {
        // With no entry checked (payWay matched no type and the user has not picked one), the
        // list of pay ways opens instead, for the user to pick one.
        val findPayWay = payWayList.firstOrNull { it.check } ?: return showPaymentList(view)
        confirm(findPayWay)
        dismiss()
    }

    /**
     * Leaves exactly one entry checked: it clears all entries, checks the tapped one and rebinds
     * every row so the selected state updates. It then copies the name to the main page and fires
     * the back button's listener to return there.
     */
    private fun onPaymentMethodSelected(data: PayWay, adapter: BaseBinderAdapter, view: View) {
        payWayList.forEach {
            it.check = false
        }
        data.check = true
        adapter.notifyItemRangeChanged(0, payWayList.size)
        paymentMethodTv.text = data.name
        backIv.callOnClick()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
