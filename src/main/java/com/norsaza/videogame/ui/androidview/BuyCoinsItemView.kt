/*
 * Shows one coin product from Play Billing as a row. The constructor inflates a fixed layout and
 * binds its five child views, and setData then fills them from a ProductDetails. The product id
 * picks both the hint text and the icon. The product name, stripped of its Latin letters, becomes
 * the coin count, and the buy button shows the one-time purchase price.
 */
package com.norsaza.videogame.ui.androidview

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.android.billingclient.api.ProductDetails
import com.gameemu.classic.R
import timber.log.Timber

/**
 * 购买金币 View
 */
class BuyCoinsItemView @JvmOverloads constructor(
    context: Context,
) : RelativeLayout(context) {

    lateinit var ivCoin: ImageView
    lateinit var tvCoinNum: TextView
    lateinit var tvSummary: TextView
    lateinit var btBuy: TextView
    lateinit var tvHint: TextView

    init {
        View.inflate(context, R.layout.buy_coin_item_view, this)
        ivCoin = findViewById(R.id.iv_icon)!!
        tvCoinNum = findViewById(R.id.tv_coin_num)!!
        tvSummary = findViewById(R.id.tv_summary)!!
        btBuy = findViewById(R.id.bt_buy)!!
        tvHint = findViewById(R.id.tv_hint)!!
    }

    @SuppressLint("SetTextI18n")
    fun setData(data : ProductDetails){
        Timber.d("data是 $data")
        // An id not listed here gets the ic_b_coin4 icon and leaves tvHint holding whatever text
        // it had before. coins_5 also reuses the coins_4 icon.
        val id = when(data.productId){
            "coins_1" ->{
                tvHint.setText(R.string.on_sale)
                R.drawable.ic_b_coin1
            }
            "coins_2" ->{
                tvHint.text = "20%" + context.getString(R.string.coin_discount)
                R.drawable.ic_b_coin2
            }
            "coins_3" ->{
                tvHint.text = "25%" + context.getString(R.string.coin_discount)
                R.drawable.ic_b_coin3
            }
            "coins_4" ->{
                tvHint.text = "30%" + context.getString(R.string.coin_discount)
                R.drawable.ic_b_coin4
            }
            "coins_5" ->{
                tvHint.text = "35%" + context.getString(R.string.coin_discount)
                R.drawable.ic_b_coin4
            }
            else -> R.drawable.ic_b_coin4
        }
        ivCoin.setImageResource(id)
        // Only ASCII letters are removed, so a name like "500 Coins" becomes "500 " and then "500"
        // after trim. Digits, punctuation and non-Latin letters stay.
        tvCoinNum.text =
            data.name.replace(Regex("[A-Za-z]"), "").trim()

        tvSummary.text = data.description
        // This is null when the product has no one-time offer, for example a subscription, and the
        // button then shows no text.
        btBuy.text = data.oneTimePurchaseOfferDetails?.formattedPrice
    }

}
