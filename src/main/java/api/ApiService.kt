package api

import com.peldevo.core.network.BaseResponse
import com.dorririx.yanwangge.data.form.AddressEdit
import com.dorririx.yanwangge.data.form.AuctionFixedOrderFrom
import com.dorririx.yanwangge.data.form.AuctionJoinFrom
import com.dorririx.yanwangge.data.form.AuctionPickupWay
import com.dorririx.yanwangge.data.form.BagOrderFrom
import com.dorririx.yanwangge.data.form.CertificationApply
import com.dorririx.yanwangge.data.form.ChatelainFrom
import com.dorririx.yanwangge.data.form.ContributeToLove
import com.dorririx.yanwangge.data.form.Id
import com.dorririx.yanwangge.data.form.PasswordReset
import com.dorririx.yanwangge.data.form.PayCertification
import com.dorririx.yanwangge.data.form.PayFrom
import com.dorririx.yanwangge.data.form.Phone
import com.dorririx.yanwangge.data.form.ShoppingOrderFrom
import com.dorririx.yanwangge.data.form.UserLoginCode
import com.dorririx.yanwangge.data.form.UserLoginPassword
import com.dorririx.yanwangge.data.form.UserRegister
import com.dorririx.yanwangge.data.form.UserUpdate
import com.dorririx.yanwangge.data.reponse.AddressList
import com.dorririx.yanwangge.data.reponse.AuctionDetail
import com.dorririx.yanwangge.data.reponse.AuctionFixedOrder
import com.dorririx.yanwangge.data.reponse.AuctionHistoryList
import com.dorririx.yanwangge.data.reponse.AuctionJoinList
import com.dorririx.yanwangge.data.reponse.AuctionList
import com.dorririx.yanwangge.data.reponse.AuctionOrderDetail
import com.dorririx.yanwangge.data.reponse.AuctionOrderList
import com.dorririx.yanwangge.data.reponse.Bag
import com.dorririx.yanwangge.data.reponse.BagJoinList
import com.dorririx.yanwangge.data.reponse.BagJoinedList
import com.dorririx.yanwangge.data.reponse.BagOrder
import com.dorririx.yanwangge.data.reponse.BagOrderDetail
import com.dorririx.yanwangge.data.reponse.BagOrderList
import com.dorririx.yanwangge.data.reponse.BagRecordList
import com.dorririx.yanwangge.data.reponse.BagReservation
import com.dorririx.yanwangge.data.reponse.BagRob
import com.dorririx.yanwangge.data.reponse.BagRobList
import com.dorririx.yanwangge.data.reponse.BagWinningMyList
import com.dorririx.yanwangge.data.reponse.BannerList
import com.dorririx.yanwangge.data.reponse.CategoryList
import com.dorririx.yanwangge.data.reponse.Certification
import com.dorririx.yanwangge.data.reponse.Chatelain
import com.dorririx.yanwangge.data.reponse.ConfigList
import com.dorririx.yanwangge.data.reponse.ContentList
import com.dorririx.yanwangge.data.reponse.ContributeList
import com.dorririx.yanwangge.data.reponse.CornerMark
import com.dorririx.yanwangge.data.reponse.EntrustList
import com.dorririx.yanwangge.data.reponse.EntrustOrderDetail
import com.dorririx.yanwangge.data.reponse.EntrustOrderList
import com.dorririx.yanwangge.data.reponse.EntrustResult
import com.dorririx.yanwangge.data.reponse.GroupContributeList
import com.dorririx.yanwangge.data.reponse.GuideList
import com.dorririx.yanwangge.data.reponse.LoveList
import com.dorririx.yanwangge.data.reponse.MessageList
import com.dorririx.yanwangge.data.reponse.PayList
import com.dorririx.yanwangge.data.reponse.PayWeChat
import com.dorririx.yanwangge.data.reponse.Shopping
import com.dorririx.yanwangge.data.reponse.ShoppingList
import com.dorririx.yanwangge.data.reponse.ShoppingOrder
import com.dorririx.yanwangge.data.reponse.ShoppingOrderDetail
import com.dorririx.yanwangge.data.reponse.ShoppingOrderList
import com.dorririx.yanwangge.data.reponse.User
import com.dorririx.yanwangge.data.reponse.Version

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit 接口定义
 * 包含所有后端 API 接口
 */
interface ApiService {
    
    // ==================== 用户相关接口 ====================
    
    /**
     * 获取登录用户信息
     */
    @GET("1.0/user/u/login")
    suspend fun getLoginUser(): BaseResponse<User>
    
    /**
     * 手机号码登录授权
     * @param phone 手机号码信息
     * @return 响应信息
     */
    @POST("1.0/user/auth/login")
    suspend fun loginPhone(@Body phone: Phone): BaseResponse<Any>
    
    /**
     * 手机号码注册
     * @param phone 手机号码信息
     * @return 响应信息
     */
    @POST("1.0/user/auth/register")
    suspend fun registerPhone(@Body phone: Phone): BaseResponse<Any>
    
    /**
     * 手机号码授权（重置）
     * @param phone 手机号码信息
     * @return 响应信息
     */
    @POST("1.0/user/auth/reset")
    suspend fun resetAuth(@Body phone: Phone): BaseResponse<Any>
    
    /**
     * 手机号码授权（注销账号）
     * @param phone 手机号码信息
     * @return 响应信息
     */
    @POST("1.0/user/auth/destroy")
    suspend fun destroyAuth(@Body phone: Phone): BaseResponse<Any>
    
    /**
     * 手机号码登录授权码登录
     * @param userLoginCode 登录信息
     * @return 登录用户信息
     */
    @POST("1.0/user/login/auth")
    suspend fun loginWithCode(@Body userLoginCode: UserLoginCode): BaseResponse<User>
    
    /**
     * 手机号码密码登录
     * @param userLoginPassword 登录信息
     * @return 登录用户信息
     */
    @POST("1.0/user/login")
    suspend fun loginWithPassword(@Body userLoginPassword: UserLoginPassword): BaseResponse<User>
    
    /**
     * 注册用户
     * @param userRegister 用户注册信息
     * @return 用户信息
     */
    @POST("1.0/user/user")
    suspend fun registerUser(@Body userRegister: UserRegister): BaseResponse<User>
    
    /**
     * 注销登录
     * @param params 请求参数
     * @return 响应信息
     */
    @HTTP(method = "DELETE", path = "1.0/user/u/login", hasBody = true)
    suspend fun logout(@Body params: Map<String, String> = emptyMap()): BaseResponse<Any>
    
    /**
     * 重置密码
     * @param passwordReset 密码重置信息
     * @return 响应信息
     */
    @PUT("1.0/user/user/password/reset")
    suspend fun resetPassword(@Body passwordReset: PasswordReset): BaseResponse<Any>
    
    /**
     * 删除用户
     * @param params 请求参数
     * @return 响应信息
     */
    @HTTP(method = "DELETE", path = "1.0/user/u/user", hasBody = true)
    suspend fun deleteUser(@Body params: Map<String, String>): BaseResponse<Any>
    
    /**
     * 修改用户
     * @param userUpdate 用户修改信息
     * @return 响应信息
     */
    @PUT("1.0/user/u/user")
    suspend fun updateUser(@Body userUpdate: UserUpdate): BaseResponse<Any>
    
    /**
     * 爱心值第一次登录提交
     */
    @POST("1.0/user/u/love/first/login")
    suspend fun submitLoveFirstLogin(@Body params: Map<String, String> = emptyMap()): BaseResponse<Double>
    
    /**
     * 获取用户的推广邀请链接
     */
    @GET("1.0/user/u/invite/url")
    suspend fun getInviteUrl(): BaseResponse<String>
    
    // ==================== 拍品相关接口 ====================
    
    /**
     * 获取当前拍卖列表
     */
    @GET("1.0/user/auction/list")
    suspend fun getAuctionList(
        @Query("searchType") searchType: Int,
        @Query("goodsCategoryId") goodsCategoryId: Long?,
        @Query("name") name: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<AuctionList>
    
    /**
     * 获取拍卖详情
     */
    @GET("1.0/user/auction")
    suspend fun getAuctionDetail(@Query("id") id: Long): BaseResponse<AuctionDetail>
    
    /**
     * 获取拍品分类列表
     */
    @GET("1.0/user/goods/category/list")
    suspend fun getCategoryList(): BaseResponse<CategoryList>
    
    /**
     * 加入拍品
     */
    @POST("1.0/user/u/auction/join")
    suspend fun joinAuction(@Body auctionJoin: AuctionJoinFrom): BaseResponse<Any>
    
    /**
     * 获取用户参与拍品列表
     */
    @GET("1.0/user/u/auction/join/list")
    suspend fun getAuctionJoinList(
        @Query("searchType") searchType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<AuctionJoinList>
    
    /**
     * 获取历史拍品列表
     */
    @GET("1.0/user/order/auction/history/list")
    suspend fun getAuctionHistoryList(
        @Query("searchType") searchType: Int,
        @Query("goodsCategoryId") goodsCategoryId: Long?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<AuctionHistoryList>
    
    // ==================== 拍品订单相关接口 ====================
    
    /**
     * 获取拍品订单列表
     */
    @GET("1.0/user/u/order/auction/list")
    suspend fun getAuctionOrderList(
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<AuctionOrderList>
    
    /**
     * 获取拍品订单信息
     */
    @GET("1.0/user/u/order/auction")
    suspend fun getAuctionOrderDetail(
        @Query("id") id: Long,
        @Query("searchSource") searchSource: Int?
    ): BaseResponse<AuctionOrderDetail>
    
    /**
     * 修改拍品订单配送方式（自提/配送）
     */
    @PUT("1.0/user/u/order/auction/pickupWay")
    suspend fun updateAuctionPickupWay(@Body auctionPickupWay: AuctionPickupWay): BaseResponse<Any>
    
    /**
     * 支付
     */
    @POST("1.0/user/u/pay")
    suspend fun payOrder(@Body payFrom: PayFrom): BaseResponse<String>
    
    /**
     * 支付
     */
    @POST("1.0/user/u/pay")
    suspend fun submitPay(@Body payFrom: PayFrom): BaseResponse<String>
    
    /**
     * 修改拍品订单
     */
    @PUT("1.0/user/u/order/auction")
    suspend fun updateAuctionOrder(@Body id: Id): BaseResponse<Any>
    
    /**
     * 修改拍品订单付款凭证
     */
    @PUT("1.0/user/u/order/auction/pay/certification")
    suspend fun updatePayCertification(@Body payCertification: PayCertification): BaseResponse<Any>
    
    /**
     * 创建拍品订单
     */
    @POST("1.0/user/u/order/auction/fixed")
    suspend fun createAuctionFixedOrder(@Body auctionFixedOrderFrom: AuctionFixedOrderFrom): BaseResponse<AuctionFixedOrder>
    
    // ==================== 委托拍卖相关接口 ====================
    
    /**
     * 创建委托拍卖订单
     */
    @POST("1.0/user/u/entrust/auction")
    suspend fun entrustAuction(@Body id: Id): BaseResponse<EntrustResult>
    
    /**
     * 获取委托拍卖订单列表
     */
    @GET("1.0/user/u/entrust/auction/order/list")
    suspend fun getEntrustList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<EntrustList>
    
    /**
     * 获取委托拍卖订单详情
     */
    @GET("1.0/user/u/entrust/auction")
    suspend fun getEntrustOrderDetail(@Query("id") id: Long): BaseResponse<EntrustOrderDetail>
    
    /**
     * 获取委托拍卖列表
     */
    @GET("1.0/user/u/entrust/auction/list")
    suspend fun getEntrustOrderList(
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<EntrustOrderList>
    
    // ==================== 锦囊相关接口 ====================
    
    /**
     * 创建锦囊订单
     */
    @POST("1.0/user/u/order/luck/bag")
    suspend fun createBagOrder(@Body pagOrderFrom: BagOrderFrom): BaseResponse<BagOrder>
    
    /**
     * 获取锦囊订单详情
     */
    @GET("1.0/user/u/order/luck/bag")
    suspend fun getBagOrderDetail(@Query("id") id: Long): BaseResponse<BagOrderDetail>
    
    /**
     * 获取锦囊订单列表
     */
    @GET("1.0/user/u/order/luck/bag/list")
    suspend fun getBagOrderList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<BagOrderList>
    
    /**
     * 修改锦囊订单
     */
    @PUT("1.0/user/u/order/luck/bag")
    suspend fun updateBagOrder(@Body id: Id): BaseResponse<Any>
    
    /**
     * 加入锦囊拍
     */
    @POST("1.0/user/u/luck/bag/join")
    suspend fun joinBag(@Body id: Id): BaseResponse<BagReservation>
    
    /**
     * 获取锦囊拍加入列表
     */
    @GET("1.0/user/u/luck/bag/join/list")
    suspend fun getBagJoinList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<BagJoinList>
    
    /**
     * 获取锦囊拍详情
     */
    @GET("1.0/user/u/luck/bag")
    suspend fun getBag(
        @Query("id") id: Long? = null,
        @Query("groupId") groupId: Long? = null
    ): BaseResponse<Bag>
    
    /**
     * 已加入的锦囊
     */
    @GET("1.0/user/u/luck/bag/joined/list")
    suspend fun getBagJoinedList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<BagJoinedList>
    
    /**
     * 抢锦囊
     */
    @POST("1.0/user/u/luck/bag/rob")
    suspend fun robBag(@Body id: Id): BaseResponse<BagRob>
    
    /**
     * 查询当前用户抢锦囊历史
     */
    @GET("1.0/user/u/luck/bag/rob/list")
    suspend fun getBagRobList(
        @Query("id") id: Long,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<BagRobList>
    
    /**
     * 查询锦囊中奖记录
     */
    @GET("1.0/user/luck/bag/winning/list")
    suspend fun getBagRecordList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<BagRecordList>
    
    /**
     * 查询我参与的锦囊中奖记录
     */
    @GET("1.0/user/u/luck/bag/winning/my/list")
    suspend fun getMyBagWinningList(
        @Query("isWinning") isWinning: Boolean?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<BagWinningMyList>
    
    // ==================== 商品相关接口 ====================
    
    /**
     * 获取商品分类栏目列表
     */
    @GET("1.0/user/goods/column/list")
    suspend fun getCategoryColumnList(): BaseResponse<CategoryList>
    
    /**
     * 获取商品列表
     */
    @GET("1.0/user/goods/list")
    suspend fun getShoppingList(
        @Query("goodsColumnId") goodsColumnId: Long,
        @Query("payType") payType: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<ShoppingList>
    
    /**
     * 获取商品详情
     */
    @GET("1.0/user/goods")
    suspend fun getShopping(@Query("id") id: Long): BaseResponse<Shopping>
    
    /**
     * 创建商品订单
     */
    @POST("1.0/user/u/order/goods")
    suspend fun createShoppingOrder(@Body shoppingOrderFrom: ShoppingOrderFrom): BaseResponse<ShoppingOrder>
    
    /**
     * 获取商品订单列表
     */
    @GET("1.0/user/u/order/goods/list")
    suspend fun getShoppingOrderList(
        @Query("status") status: Int,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<ShoppingOrderList>
    
    /**
     * 获取商品订单信息
     */
    @GET("1.0/user/u/order/goods")
    suspend fun getShoppingOrderDetail(@Query("id") id: Long): BaseResponse<ShoppingOrderDetail>
    
    /**
     * 修改商品订单
     */
    @PUT("1.0/user/u/order/goods")
    suspend fun updateShoppingOrder(@Body id: Id): BaseResponse<Any>
    
    // ==================== 消息相关接口 ====================
    
    /**
     * 获取未读消息数量
     */
    @GET("1.0/user/u/push/message/list/count")
    suspend fun getMessageCount(@Query("identityTime") identityTime: Long): BaseResponse<Int>
    
    /**
     * 获取消息列表
     */
    @GET("1.0/user/u/push/message/list")
    suspend fun getMessageList(
        @Query("identityTime") identityTime: Long,
        @Query("type") type: Long,
        @Query("size") size: Int
    ): BaseResponse<MessageList>
    
    // ==================== 爱心值相关接口 ====================
    
    /**
     * 支付
     */
    @POST("1.0/user/u/pay")
    suspend fun payWithWeChat(@Body payFrom: PayFrom): BaseResponse<PayWeChat>
    
    /**
     * 爱心值贡献明细
     */
    @GET("1.0/user/u/contribute/detail/list")
    suspend fun getContributeDetailList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<ContributeList>
    
    /**
     * 爱心值明细
     */
    @GET("1.0/user/u/love/detail/list")
    suspend fun getLoveDetailList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<LoveList>
    
    /**
     * 爱心值贡献
     */
    @POST("1.0/user/u/contribute/tolove")
    suspend fun contributeToLove(@Body num: ContributeToLove): BaseResponse<String>
    
    /**
     * 支付方式列表
     */
    @GET("1.0/user/pay/type/list")
    suspend fun getPayTypeList(): BaseResponse<PayList>
    
    // ==================== 地址相关接口 ====================
    
    /**
     * 新增地址
     */
    @POST("1.0/user/u/address")
    suspend fun addAddress(@Body addressEdit: AddressEdit): BaseResponse<Any>
    
    /**
     * 删除地址
     */
    @HTTP(method = "DELETE", path = "/1.0/user/u/address", hasBody = true)
    suspend fun deleteAddress(@Body id: Id): BaseResponse<Any>
    
    /**
     * 修改地址
     */
    @PUT("1.0/user/u/address")
    suspend fun updateAddress(@Body addressEdit: AddressEdit): BaseResponse<Any>
    
    /**
     * 获取地址列表
     */
    @GET("1.0/user/u/address/list")
    suspend fun getAddressList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<AddressList>
    
    // ==================== 内容相关接口 ====================
    
    /**
     * 提交 Chatelain 信息
     */
    @POST("1.0/user/u/chatelain")
    suspend fun saveChatelain(@Body chatelainFrom: ChatelainFrom): BaseResponse<Any>
    
    /**
     * 查询 Chatelain 信息
     */
    @GET("1.0/user/u/chatelain")
    suspend fun getChatelain(): BaseResponse<Chatelain>
    
    /**
     * 获取引导列表
     */
    @GET("1.0/user/newbie/guide/list")
    suspend fun getGuideList(): BaseResponse<GuideList>
    
    /**
     * 获取 banner 图片列表
     */
    @GET("1.0/user/banner/list")
    suspend fun getBannerList(): BaseResponse<BannerList>
    
    /**
     * 获取配置列表
     */
    @GET("1.0/user/config/list")
    suspend fun getConfigList(
        @Query("keyId") keyId: String? = null,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null
    ): BaseResponse<ConfigList>
    
    /**
     * 查询用户模块独立内容
     */
    @GET("1.0/user/content/list")
    suspend fun getContentList(@Query("module") module: Int): BaseResponse<ContentList>
    
    /**
     * 查询最新的APP版本
     */
    @GET("1.0/user/version")
    suspend fun getVersion(@Query("platform") platform: String): BaseResponse<Version>
    
    // ==================== 角标相关接口 ====================
    
    /**
     * 获取角标
     */
    @GET("1.0/user/u/corner/mark")
    suspend fun getCornerMark(): BaseResponse<CornerMark>
    
    // ==================== 认证相关接口 ====================
    
    /**
     * 提交认证
     */
    @POST("1.0/user/u/certification")
    suspend fun applyCertification(@Body certification: CertificationApply): BaseResponse<Any>
    
    /**
     * 获取认证信息
     */
    @GET("1.0/user/u/certification")
    suspend fun getCertification(): BaseResponse<Certification>
    
    // ==================== 团队相关接口 ====================
    
    /**
     * 查询团队贡献收益列表
     */
    @GET("1.0/user/u/group/contribute/income/list")
    suspend fun getGroupContributeIncomeList(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): BaseResponse<GroupContributeList>
    
    // ==================== 全局相关接口 ====================
    
    /**
     * 获取服务器时间
     */
    @GET("1.0/global/time")
    suspend fun getServerTime(): BaseResponse<Long>
}
