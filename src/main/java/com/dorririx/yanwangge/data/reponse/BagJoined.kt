package com.dorririx.yanwangge.data.reponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BagJoined(
        val id: Long,           //赞助活动 ID
        val name: String,       //赞助活动名称/拼团名称
        val goodsName: String,  //商品名称
        val goodsPrice: String, //商品价格
        val coverUrl: String?,  //商品图片地址
        val goodsInstructionUrl: String?,//商品详情
        val groupNum: Int,      //成团人数
        val joinNum: Int,       //已拼人数
        val groupLimit: Int,    //本团剩余人数
        val loveValue: Double,  //赞助内容
        val rule: String,       //活动规则
        val lotteryTime: Long,  //参加时间
        var startCountDown: Long, //开始倒计时
        var countDown: Long, //结束倒计时
        val joinId: Long,       //拼团 ID
        val groupId: Long,      //拼团信息 ID
        var status: Int,//0未开始 1拼团中 2拼团成功 3拼团失败 4已领取
) : Parcelable
