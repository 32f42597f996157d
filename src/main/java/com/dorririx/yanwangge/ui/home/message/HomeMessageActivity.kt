/*
 * Shows the user's messages in a pull-to-refresh list and sends each message to a related screen.
 * Loading starts with the automatic refresh in afterInit. The refresh and load-more listeners call
 * viewModel.loadData, and createObserver takes each result: it fills the adapter, sets the page
 * state, saves the newest message time in UserSession and asks appViewModel to refresh the message
 * count. A single item binder parses each message's JSON extras and uses the numeric "source"
 * field to choose which rows show and where the detail button leads. The observer and the refresh
 * listener share the emptyReloadRequested flag, which limits the extra load made after an empty
 * result.
 */
package com.dorririx.yanwangge.ui.home.message

import com.chad.library.adapter.base.BaseBinderAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.util.clickNoRepeat
import app.util.putExtras
import app.util.setFinishOnClick
import app.util.setGone
import app.util.setVisible
import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder
import com.peldevo.core.utils.LogUtils
import com.peldevo.core.utils.TimeUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.app.base.BaseActivity
import com.dorririx.yanwangge.data.reponse.Message
import com.dorririx.yanwangge.databinding.ActivityHomeMessageBinding
import com.dorririx.yanwangge.databinding.ItemHomeMessageBinding
import com.dorririx.yanwangge.ui.mine.auction.order.detail.MineAuctionOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import com.dorririx.yanwangge.ui.mine.certification.status.MineCertificationStatusActivity
import com.dorririx.yanwangge.ui.mine.contribution.MineContributionActivity
import com.dorririx.yanwangge.ui.mine.entrust.order.detail.MineEntrustOrderDetailActivity
import com.dorririx.yanwangge.ui.mine.team.MineTeamActivity
import ext.applyPageState
import session.UserSession

class HomeMessageActivity : BaseActivity<HomeMessageActivityViewModel, ActivityHomeMessageBinding>() {

    /**
     * Holds the rows. initView registers its one binder, for Message, and createObserver replaces
     * its data on every non-null result.
     */
    private val messageAdapter : BaseBinderAdapter =BaseBinderAdapter()

    /**
     * Set when an empty successful result has started one extra load, and cleared on each
     * pull-to-refresh. An empty list therefore causes at most one extra loadData(20, false) per
     * refresh instead of a load on every emission.
     */
    private var emptyReloadRequested = false

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getStatusBarColor(): Int = R.color.white


    override fun createObserver() {
        // A null result is skipped entirely: the list, the page state and the stored time all stay
        // unchanged.
        observe(viewModel.getMessages()){
            when(it){
                null -> {}
                else -> {
                    // setList swaps in the whole list, so the rows shown are exactly the latest
                    // result's list and nothing is appended here.
                    messageAdapter.setList(it.list)
                    binding.refreshView.applyPageState(it)
                }
            }

            it?.run {
                if(success){
                   // Newest creation time in this result. For example, times 100, 250 and 180 give
                   // 250. A null or empty list gives null, and the stored time keeps its old
                   // value.
                   val lastStamp = list?.maxOfOrNull { item-> item.createTime }

                    lastStamp?.let { stamp -> UserSession.lastMessageTime  = stamp }
                    // Called on every successful result, even an empty one, and only after the
                    // newest time has been saved.
                    appViewModel.refreshMessageCount()

                    // The adapter already holds this result's list at this point, so an empty
                    // successful page leads to one request with page size 20, the same call the
                    // load-more listener makes.
                    if(messageAdapter.data.isEmpty() && !emptyReloadRequested) {
                        emptyReloadRequested = true
                        viewModel.loadData(20,false)
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.backIv.setFinishOnClick()


        binding.recyclerView.run {
            adapter = messageAdapter
            // Without an item animator, rows rebound after setList change in place with no change
            // animation.
            itemAnimator = null
        }

        messageAdapter.addItemBinder(Message::class.java,object:
            QuickViewBindingItemBinder<Message, ItemHomeMessageBinding>(){

            override fun onCreateViewBinding(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): ItemHomeMessageBinding {
                return ItemHomeMessageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
            }

            override fun convert(holder: QuickViewBindingItemBinder.BinderVBHolder<ItemHomeMessageBinding>, data: Message) {

                holder.viewBinding.apply {

                    // Time and title are set before the try, so they stay visible even when the
                    // extras fail.
                    timeTv.text = TimeUtils.formatTimeMillis(data.createTime, TimeUtils.TimeFormat.SHORT_DATETIME_PATTERN_LINE)
                    titleTv.text = data.title

                   // Any exception here is logged, and the detail rows and button are hidden.
                   // This covers extras that fail to parse, a missing
                   // "source" or field (get returns null), or a non-numeric value. Extras that
                   // parse to something other than a JSON object, or an unknown source, also leave
                   // the row untouched.
                   try{
                       (JsonParser.parseString(data.extras)as? JsonObject)?.run{
                           // the message source decides which rows are shown and where the detail button leads
                           when(get("source").asInt){
                               // Auction message: the subtitle is hidden and all three label rows
                               // show goodsName, time and result.
                               1 ->{
                                   subTitleTv.setGone()

                                   message1Ll.setVisible()
                                   message2Ll.setVisible()
                                   message3Ll.setVisible()
                                  
                                   message1TitleTv.text = "商品名称："
                                   message1ContentTv.text =  get("goodsName").asString
                                   message2TitleTv.text = "竞拍时间："
                                   message2ContentTv.text =   get("time").asString
                                   message3TitleTv.text = "竞拍结果："
                                   message3ContentTv.text =  get("result").asString

                                   // The detail button shows only when the result text equals
                                   // "成功". Any other value hides it, which also clears a button
                                   // left visible by a recycled row.
                                   if(message3ContentTv.text == "成功"){
                                       detailTv.setVisible()
                                       detailTv.clickNoRepeat {
                                           // sourceId is read when the button is tapped, not when
                                           // the row is bound. Only auction orders also pass
                                           // searchSource 1.
                                           startActivity(Intent(this@HomeMessageActivity,MineAuctionOrderDetailActivity::class.java).putExtras("data" to  get("sourceId").asLong, "searchSource" to 1))
                                       }
                                   }
                                   else {
                                       detailTv.setGone()
                                   }
                               }

                               // Entrust message: same layout as source 1, except for the second
                               // label. Its detail button opens the entrust order screen with
                               // sourceId only.
                               2 ->{

                                   subTitleTv.setGone()
                                   message1Ll.setVisible()
                                   message2Ll.setVisible()
                                   message3Ll.setVisible()

                                   message1TitleTv.text = "商品名称："
                                   message1ContentTv.text =  get("goodsName").asString
                                   message2TitleTv.text = "委托时间："
                                   message2ContentTv.text =   get("time").asString
                                   message3TitleTv.text = "竞拍结果："
                                   message3ContentTv.text =  get("result").asString

                                   // Same rule as source 1: only the result text "成功" shows the
                                   // button.
                                   if(message3ContentTv.text == "成功"){
                                       detailTv.setVisible()
                                       detailTv.clickNoRepeat {
                                           startActivity(Intent(this@HomeMessageActivity,MineEntrustOrderDetailActivity::class.java).putExtras("data" to  get("sourceId").asLong))
                                       }
                                   }
                                   else {
                                       detailTv.setGone()
                                   }
                               }

                               // Team message: the subtitle comes from "title" and only the first
                               // row shows, holding the nickname. The detail button always shows
                               // and opens the team screen with no extras.
                               3 ->{
                                  subTitleTv.setVisible()

                                   message1Ll.setVisible()
                                   message2Ll.setGone()
                                   message3Ll.setGone()
                                   detailTv.setVisible()

                                   subTitleTv.text = get("title").asString
                                   message1TitleTv.text = "用户名："
                                   message1ContentTv.text =  get("nickname").asString

                                   detailTv.clickNoRepeat {
                                       startActivity(Intent(this@HomeMessageActivity,MineTeamActivity::class.java).putExtras())
                                   }
                               }

                               // Sources 4, 5 and 6 each show only the subtitle from "description"
                               // and always show the detail button. They differ only in what a tap
                               // does.
                               4 ->{
                                   subTitleTv.setVisible()

                                   message1Ll.setGone()
                                   message2Ll.setGone()
                                   message3Ll.setGone()
                                   detailTv.setVisible()

                                   subTitleTv.text = get("description").asString

                                   detailTv.clickNoRepeat {
                                       startActivity(Intent(this@HomeMessageActivity,MineContributionActivity::class.java).putExtras())
                                   }
                               }

                               5 ->{
                                   subTitleTv.setVisible()

                                   message1Ll.setGone()
                                   message2Ll.setGone()
                                   message3Ll.setGone()
                                   detailTv.setVisible()

                                   subTitleTv.text = get("description").asString

                                   detailTv.clickNoRepeat {
                                       // Tapping fetches the certification. The status screen
                                       // opens only when a non-null value arrives, and the empty
                                       // second callback means a failed fetch opens nothing.
                                       viewModel.getCertification({
                                           it?.let {certification-> startActivity(Intent(this@HomeMessageActivity,MineCertificationStatusActivity::class.java).putExtras("data" to  certification))}
                                       }, {})
                                   }
                               }

                               6 ->{
                                   subTitleTv.setVisible()

                                   message1Ll.setGone()
                                   message2Ll.setGone()
                                   message3Ll.setGone()
                                   detailTv.setVisible()

                                   subTitleTv.text = get("description").asString
                                   detailTv.clickNoRepeat {
                                       // Unlike source 5, a null certification still opens a
                                       // screen: the certification form instead of the status
                                       // page.
                                       viewModel.getCertification({
                                           it?.run {
                                               startActivity(Intent(this@HomeMessageActivity,MineCertificationStatusActivity::class.java).putExtras("data" to  this))
                                           }
                                       ?:   startActivity(Intent(this@HomeMessageActivity,MineCertificationActivity::class.java).putExtras())
                                       }, {})
                                   }
                               }
                           }
                       }
                   }
                   catch (e:Exception){
                       LogUtils.e(e.message)
                       // Hiding every optional view resets a recycled row that might still show
                       // another message's rows or button.
                       subTitleTv.setGone()
                       message1Ll.setGone()
                       message2Ll.setGone()
                       message3Ll.setGone()
                       detailTv.setGone()
                   }
                }
            }
        }, null)

        binding.refreshView.run {
            // Both gestures are enabled. Refresh reloads with a page size derived from the message
            // count, and load-more asks for 20 more.
            setEnableRefresh(true)
            setEnableLoadMore(true)

            setOnRefreshListener {
                // page size follows the message count, 20 when it is unknown or zero
                emptyReloadRequested = false
                // For example, a count of 35 asks for 35, while a null or 0 count asks for 20.
                val pageSize = (appViewModel.getMessageCount().value ?: 0).takeIf { it != 0 } ?: 20
                viewModel.loadData(pageSize,true)
            }
            // Always a page size of 20 with false, the same request createObserver makes after an
            // empty result.
            setOnLoadMoreListener { viewModel.loadData(20, false) }
        }
    }

    override fun afterInit() {
        // Starts the first load through the refresh listener, so it uses the count-based page size
        // and clears emptyReloadRequested.
        binding.refreshView.autoRefresh()
    }
}
