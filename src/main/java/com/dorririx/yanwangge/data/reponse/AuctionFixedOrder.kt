package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 拍品定价订单
 */
@Parcelize
data class AuctionFixedOrder(
    /**
     * 订单ID
     */
    val id: Long,
    /**
     * 用户ID
     */
    val userId: Long,
    /**
     * 来源
     */
    val source: Int,
    /**
     * 支付渠道
     */
    val payType: Int,
    /**
     * 关联源ID
     */
    val sourceId: Long,
    /**
     * 订单名称
     */
    val orderName: String,
    /**
     * 专场ID
     */
    val goodsColumnId: Long,
    /**
     * 拍品分类ID
     */
    val goodsCategoryId: Long,
    /**
     * 拍品图片地址
     */
    val coverUrl: String?,
    /**
     * 详情跳转地址
     */
    val introduceUrl: String?,
    /**
     * 价格
     */
    val price: Double,
    /**
     * 起拍价
     */
    val originPrice: String,
    /**
     * 拍品成交价
     */
    val clapPrice: Double,
    /**
     * 加价幅度
     */
    val markUpPrice: Double,
    /**
     * 延时时间
     */
    val delayTime: Int,
    /**
     * 拍卖周期
     */
    val auctionCycle: Int,
    /**
     * 拍卖ID
     */
    val auctionId: Long,
    /**
     * 拍卖时间
     */
    val auctionTime: Long,
    /**
     * 金额
     */
    val amount: Double,
    /**
     * 数量
     */
    val num: Int,
    /**
     * 状态
     */
    val status: Int,
    /**
     * 领取方式
     */
    val pickupWay: Int,
    /**
     * 快递公司名称
     */
    val expressName: String,
    /**
     * 快递编号
     */
    val expressNo: String,
    /**
     * 收货人
     */
    val deliveryName: String,
    /**
     * 收货人联系方式
     */
    val deliveryPhone: String,
    /**
     * 收货地址
     */
    val deliveryAddress: String,
    /**
     * 发货时间
     */
    val deliveryTime: Long,
    /**
     * 交易完成时间
     */
    val completeTime: Long,
    /**
     * 支付时间
     */
    val payTime: Long,
    /**
     * 支付方式
     */
    val payWay: Int,
    /**
     * 备注
     */
    val remark: String,
    /**
     * 留言
     */
    val leaveMsg: String,
    /**
     * 支付超时时间
     */
    val payTimeout: Long,
    /**
     * 订单生成时间
     */
    val createTime: Long,
    /**
     * 更新时间
     */
    val updateTime: Long
) : Parcelable
