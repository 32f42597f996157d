package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these constructor properties only, so every field is
 * written and read back in declared order. Only coverUrl and introduceUrl are nullable; every
 * other String must be non-null. price, originPrice and amount are Double, while clapPrice and
 * markUpPrice are Int.
 */
@Parcelize
data class ShoppingOrderDetail (
     val id:Long,                   //订单id
     val userId:Long,               //用户id
     val source: Int,             //订单来源
     val payType: Int,            //支付类型
     val sourceId: Int,           //订单来源ID
     val orderName: String,             //订单名称
     val goodsColumnId: Int,      //栏目id
     val goodsCategoryId: Int,    //分类id
     val coverUrl: String?,             //图片url
     val introduceUrl: String?,
     val price: Double,              //价格
     val originPrice: Double,        //原价
     val clapPrice: Int,
     val markUpPrice: Int,        //加价单位
     val delayTime: Int,          //延迟时间
     val auctionCycle: Int,       //拍卖周期
     val auctionId: Long,           //拍卖id
     val auctionTime: Long,         //拍卖时间
     val amount: Double,              //订单金额
     val num: Int,                 //商品数量
     val status: Int,              //订单状态
     val pickupWay: Int,          //提货方式
     val expressName: String,           //快递公司名称
     val expressNo: String,             //快递单号
     val deliveryName: String,          //收货人姓名
     val deliveryPhone: String,         //收货人手机号
     val deliveryAddress: String,       //收货地址
     val deliveryTime: Long,        //发货时间
     val completeTime: Long,        //完成时间
     val payTime: Long,             //支付时间
     val payWay: Int,             //支付方式
     val remark: String,                //备注
     val leaveMsg: String,              //留言
     val payTimeout: Long,          //支付时限
     val createTime: Long,          //创建时间
     val updateTime: Long           //修改时间
):Parcelable
