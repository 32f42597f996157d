/*
 * Bottom popup for raising a bid above the current highest price. The increment is one mark-up
 * step, two steps, or a typed amount, and bidTv shows the current price plus that increment. The
 * radio listener, the typed field's focus listener and its text watcher each rewrite bidTv.
 * skipPriceCallback stops the radio listener from undoing the field's focus. Paying reads the
 * amount back from bidTv's text, so that label holds the submitted bid.
 */
package com.dorririx.yanwangge.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import helper.ToastUtils
import helper.hideKeyboard
import com.lxj.xpopup.core.BottomPopupView
import com.dorririx.yanwangge.R
import java.math.BigDecimal
import app.util.formatDecimalPlaces
import app.util.hideSoftInputOnClick
import app.util.onThrottledClick

/**
 * 描述:添加竞价
 */
@SuppressLint("ViewConstructor")
class DialogBid(
    context: Context,
    markUpPrice: Double,
    private val maxBidPrice: Double,
    private val confirm: (Double) -> Unit,
) : BottomPopupView(context) {
    /**
     * Both steps come from markUpPrice. With 10, the options read ￥10.00 and ￥20.00.
     */
    private val singleStep = BigDecimal(markUpPrice)
    private val doubleStep = BigDecimal(markUpPrice).multiply(BigDecimal(2))

    private lateinit var priceRg: RadioGroup
    private lateinit var currentPriceTv: TextView
    private lateinit var priceSingleRb: RadioButton
    private lateinit var priceDoubleRb: RadioButton
    private lateinit var priceOtherEt: EditText
    private lateinit var bidTv: TextView
    /**
     * True only while onPriceOtherFocusChange clears the radio check. The resulting checked-change
     * call then neither clears the field's focus nor hides its keyboard.
     */
    private var skipPriceCallback = false

    override fun getImplLayoutId() = R.layout.dialog_bid

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        findViewById<View>(R.id.root).hideSoftInputOnClick()
        findViewById<View>(R.id.close_iv).onThrottledClick(this::onCloseClick)
        currentPriceTv = findViewById(R.id.current_price_tv)
        currentPriceTv.text = "￥${maxBidPrice.formatDecimalPlaces(2)}"
        priceRg = findViewById(R.id.price_rg)
        priceRg.requestFocus()
        priceRg.setOnCheckedChangeListener(this::onPriceOptionChecked)
        priceSingleRb = findViewById(R.id.price_single_rb)
        priceSingleRb.text = "￥${singleStep.toDouble().formatDecimalPlaces(2)}"
        priceDoubleRb = findViewById(R.id.price_double_rb)
        priceDoubleRb.text = "￥${doubleStep.toDouble().formatDecimalPlaces(2)}"
        priceOtherEt = findViewById(R.id.price_other_et)
        priceOtherEt.setOnFocusChangeListener(this::onPriceOtherFocusChange)
        priceOtherEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The typed amount is added to the current price, and blank or unparsable text counts
            // as 0. With max 100, typing 5 shows ￥105.00 and clearing the field shows ￥100.00.
            override fun afterTextChanged(s: Editable?) {
                bidTv.text =
                    "￥${
                        BigDecimal(maxBidPrice).add(
                            BigDecimal((s?.toString()?.ifBlank { "0" } ?: "0").toDoubleOrNull() ?: 0.0)
                        ).toDouble().formatDecimalPlaces(2)
                    }"
            }
        })
        bidTv = findViewById(R.id.bid_tv)
        // The starting bid is the current price plus one step, for example 100 + 10 → ￥110.00.
        bidTv.text = "￥${BigDecimal(maxBidPrice).add(singleStep).toDouble().formatDecimalPlaces(2)}"
        findViewById<View>(R.id.pay_tv).onThrottledClick(this::onPayClick)
    }

    /**
     * After clearCheck the id is -1, which matches neither branch, so bidTv is left for the focus
     * handler.
     */
    private fun onPriceOptionChecked(radioGroup: RadioGroup, id: Int) {
        when (id) {
            R.id.price_single_rb ->
                bidTv.text = "￥${BigDecimal(maxBidPrice).add(singleStep).toDouble().formatDecimalPlaces(2)}"

            R.id.price_double_rb ->
                bidTv.text = "￥${BigDecimal(maxBidPrice).add(doubleStep).toDouble().formatDecimalPlaces(2)}"
        }
        if (!skipPriceCallback) {
            priceOtherEt.clearFocus()
            hideKeyboard(priceOtherEt)
        }
    }

    private fun onPriceOtherFocusChange(v: View, hasFocus: Boolean) {
        // Refocusing an already filled field restores its typed amount in bidTv.
        if (hasFocus) {
            skipPriceCallback = true
            priceRg.clearCheck()
            skipPriceCallback = false
            bidTv.text = "￥${
                BigDecimal(maxBidPrice).add(
                    BigDecimal(
                        (priceOtherEt.text?.toString()?.ifBlank { "0" } ?: "0").toDoubleOrNull() ?: 0.0
                    )
                ).toDouble().formatDecimalPlaces(2)
            }"
        }
    }

    /**
     * The bid must be at least the current price plus one step, with that minimum passed through
     * the same two-place formatting. With max 100 and step 10, a typed 5 (￥105.00) shows a toast
     * and keeps the popup open, while 15 sends 115.0 to confirm.
     */
    private fun onPayClick(view: View) {
        val bid = bidTv.text.toString().replace("￥", "").toDouble()
        if (BigDecimal(bid).subtract(
                BigDecimal(
                    BigDecimal(maxBidPrice).add(singleStep).toDouble().formatDecimalPlaces(2).toDouble()
                )
            ).toDouble() < 0
        ) {
            ToastUtils.show("加价不能小于加价幅度")
            return
        }
        confirm(bid)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }
}
