/*
 * Drives the profile tab by showing the current user and badge counts from the shared appViewModel
 * and turning taps on its rows into launches of other activities. createObserver binds two
 * observed values to the views and fills in defaults when either value is null. initView places
 * the settings icon and wires every click handler. Most handlers go through startWithLogin, which
 * opens the target when appViewModel.user holds a value and otherwise opens the password login
 * screen, carrying the same extras either way. The settings result and the exchange row are both
 * handed to the activity-scoped MainActivityViewModel.
 */
package com.dorririx.yanwangge.ui.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import helper.ResourceHelper
import helper.ToastUtils
import coil.load
import coil.transform.CircleCropTransformation
import com.gyf.immersionbar.ImmersionBar
import com.dorririx.yanwangge.R
import com.dorririx.yanwangge.databinding.FragmentMineBinding
import com.dorririx.yanwangge.ui.main.MainActivityViewModel
import com.dorririx.yanwangge.ui.mine.address.MineAddressActivity
import com.dorririx.yanwangge.ui.mine.auction.order.MineAuctionOrderActivity
import com.dorririx.yanwangge.ui.mine.certification.MineCertificationActivity
import com.dorririx.yanwangge.ui.mine.certification.status.MineCertificationStatusActivity
import com.dorririx.yanwangge.ui.mine.chatelain.MineChatelainProfileActivity
import com.dorririx.yanwangge.ui.mine.contribution.MineContributionActivity
import com.dorririx.yanwangge.ui.mine.entrust.order.MineEntrustOrderActivity
import com.dorririx.yanwangge.ui.mine.invite.MineInviterActivity
import com.dorririx.yanwangge.ui.mine.love.MineLoveActivity
import com.dorririx.yanwangge.ui.mine.participate.MineParticipateActivity
import com.dorririx.yanwangge.ui.mine.service.MineServiceActivity
import com.dorririx.yanwangge.ui.mine.shopping.order.MineShoppingOrderActivity
import com.dorririx.yanwangge.ui.mine.team.MineTeamActivity
import com.dorririx.yanwangge.ui.settings.SettingsActivity
import com.dorririx.yanwangge.ui.user.login.UserLoginPasswordActivity
import kotlinx.coroutines.launch
import base.BaseFragment
import app.util.clickNoRepeat
import app.util.copyToClipboard
import app.util.formatDecimal
import app.util.putExtras
import app.util.setGone
import app.util.setVisible
import app.util.setVisibleIf

/**
 * The type arguments tie the fragment to MineFragmentViewModel, which backs
 * viewModel.getCertification, and to FragmentMineBinding, which backs every view reached through
 * binding.
 */
class MineFragment : BaseFragment<MineFragmentViewModel, FragmentMineBinding>() {

    /**
     * Scoped to requireActivity(), so it is the same instance the host activity and its other
     * fragments get from that provider. It is lazy because requireActivity() throws until the
     * fragment is attached.
     */
    private val activityViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(requireActivity().application),
        ).get(MainActivityViewModel::class.java)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED. Registering from a click handler would throw.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a RESULT_OK result whose boolean extra "data" is true switches the bottom
            // navigation to the home item. A cancel, a missing extra or false leaves the current
            // selection alone.
            if (it.resultCode == Activity.RESULT_OK) {
                if (it.data?.getBooleanExtra("data", false) == true) {
                    activityViewModel.setNavSelection(R.id.nav_home_tv)
                }
            }
        }

    /**
     * Sets up two independent observers: one renders the profile header from the user, and the
     * other toggles three badge dots from the corner-mark counts.
     */
    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        observe(appViewModel.user) {
            if (it != null) {
                binding.avatarIv.load(it.avatar) {
                    placeholder(R.mipmap.morentx)
                    error(R.mipmap.morentx)
                    fallback(R.mipmap.morentx)
                    transformations(CircleCropTransformation())
                }
                binding.userNameTv.text = it.nickname
                binding.loveValueTv.text = it.loveValue.formatDecimal()
                binding.contributionValueTv.text = it.contributeValue.formatDecimal()
                binding.identityTv.setVisible()
                // Only identity == 1 gets the first label. Every other value, including unknown
                // ones, shows the second label.
                binding.identityTv.text = if (it.identity == 1) "贵宾" else "城主"
                // Falls back to the user id when inviteCode is null. For example, inviteCode =
                // null and id = 42 gives the prefix followed by 42. The invitation-code click
                // handler later recovers this value by splitting on the full-width colon.
                binding.invitationCodeTv.text = "邀请码：" + (it.inviteCode ?: it.id)
            } else {
                binding.avatarIv.setImageDrawable(ResourceHelper.getDrawable(R.mipmap.morentx))
                binding.userNameTv.text = ""
                binding.loveValueTv.text = "0"
                binding.contributionValueTv.text = "0"
                binding.identityTv.setGone()
                binding.invitationCodeTv.text = "邀请码：0"
                // Also asks appViewModel to clear its corner-mark data, whose counts the next
                // observer turns into badge dots.
                appViewModel.clearCornerMark()
            }
        }
        // Each dot is shown only when its count is above zero. For example, auctionWaitPayNum = 0
        // hides the pending-payment dot and 2 shows it. A null value hides all three dots.
        observe(appViewModel.getCornerMark()) {
            if (it != null) {
                binding.takenOverDotView.setVisibleIf(it.beOutdoneNum > 0)
                binding.pendingPaymentDotView.setVisibleIf(it.auctionWaitPayNum > 0)
                binding.pendingPickupDotView.setVisibleIf(it.goodsWaitClaimNum > 0)
            } else {
                binding.takenOverDotView.setGone()
                binding.pendingPaymentDotView.setGone()
                binding.pendingPickupDotView.setGone()
            }
        }
    }

    /**
     * Runs once per view creation. All click handlers are attached here, so anything a row needs
     * must already be reachable through appViewModel, activityViewModel or viewModel.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (binding.settingsIv.layoutParams as? RelativeLayout.LayoutParams
            ?: RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )).apply {
            // The screen has no title bar, so the icon is pushed down by the status bar height to
            // stay clear of it. If the existing params are not RelativeLayout params, new
            // WRAP_CONTENT params are created and replace them.
            setMargins(0, ImmersionBar.getStatusBarHeight(mActivity), 0, 0)
            // Added in both branches above, so the icon stays aligned to the parent's end even
            // when fresh WRAP_CONTENT params replace the old ones.
            addRule(RelativeLayout.ALIGN_PARENT_END)
        }.let {
            // The params must be assigned back to the view. Changes to a fresh object would
            // otherwise have no effect, and reassigning also triggers a new layout pass.
            binding.settingsIv.layoutParams = it
        }
        binding.settingsIv.clickNoRepeat {
            // The settings screen is started through settingsLauncher rather than startActivity so
            // that its result reaches the callback above.
            appViewModel.withLogin {
                activity?.let { activity ->
                    settingsLauncher.launch(
                        Intent(
                            activity,
                            SettingsActivity::class.java
                        ).putExtras()
                    )
                }
            }
        }

        binding.invitationCodeTv.clickNoRepeat {
            // Takes the text after the last full-width colon. For example, a label of prefix plus
            // "：" plus "AB12" copies "AB12", and in the logged-out state it copies "0". split
            // always returns at least one element, so the toast below is always shown.
            binding.invitationCodeTv.text.split("：").lastOrNull()?.copyToClipboard("邀请码")
            ToastUtils.showToast("邀请码复制成功")
        }

        binding.loveValueTv.clickNoRepeat {
            openLove()
        }

        binding.contributionValueTv.clickNoRepeat {
            openContribution()
        }

        binding.takenOverTv.clickNoRepeat {
            openParticipateTab1()
        }

        binding.hasTakenTheLeadTv.clickNoRepeat {
            openParticipateTab2()
        }

        binding.hasBeenShotTv.clickNoRepeat {
            openParticipateTab3()
        }

        binding.allTv.clickNoRepeat {
            openParticipateTab4()
        }

        binding.lotAllTv.clickNoRepeat {
            openAuctionOrderTab0()
        }

        binding.pendingPaymentTv.clickNoRepeat {
            openAuctionOrderTab1()
        }

        binding.toBeShippedTv.clickNoRepeat {
            openAuctionOrderTab2()
        }

        binding.pendingReceiptTv.clickNoRepeat {
            openAuctionOrderTab3()
        }

        binding.passedTv.clickNoRepeat {
            openAuctionOrderTab5()
        }

        binding.shoppingAllTv.clickNoRepeat {
            openShoppingOrderTab0()
        }

        binding.shoppingToBeShippedTv.clickNoRepeat {
            openShoppingOrderTab2()
        }

        binding.shoppingPendingReceiptTv.clickNoRepeat {
            openShoppingOrderTab3()
        }

        binding.pendingPickupTv.clickNoRepeat {
            openShoppingOrderTab6()
        }

        binding.completedTv.clickNoRepeat {
            openShoppingOrderTab9()
        }

        binding.myDelegateTv.clickNoRepeat {
            openEntrustOrder()
        }

        binding.shippingAddressTv.clickNoRepeat {
            openAddress()
        }

        binding.customerServicePlatformTv.clickNoRepeat {
            openService()
        }

        binding.inviteFriendsTv.clickNoRepeat {
            openInviter()
        }

        binding.teamEarningsTv.clickNoRepeat {
            openTeam()
        }

        binding.exchangeAreaTv.clickNoRepeat {
            // emit is a suspend call, so it runs in lifecycleScope. The coroutine is cancelled if
            // the fragment's lifecycle is destroyed before the emit completes.
            lifecycleScope.launch {
                activityViewModel.toShopping.emit(true)
            }
        }

        binding.cityLordApplicationTv.clickNoRepeat {
            openChatelainProfile()
        }

        binding.certificationTv.clickNoRepeat {
            appViewModel.withLogin {
                // When the request yields a non-null certification, the status screen opens with
                // that object as "data". A null result opens the certification form instead. The
                // trailing empty lambda does nothing, so a failed request opens no screen.
                viewModel.getCertification({ certification ->
                    if (certification != null) {
                        activity?.let { activity ->
                            activity.startActivity(
                                Intent(activity, MineCertificationStatusActivity::class.java)
                                    .putExtras("data" to certification)
                            )
                        }
                    } else {
                        activity?.let { activity ->
                            activity.startActivity(
                                Intent(activity, MineCertificationActivity::class.java).putExtras()
                            )
                        }
                    }
                }) { }
            }
        }
    }

    // Opens T when a user is logged in, otherwise the login screen with the same extras.
    private inline fun <reified T : Activity> startWithLogin(vararg pairs: Pair<String, Any?>) {
        // Reads user.value synchronously at click time rather than going through withLogin. When
        // no user is set, the login screen receives the same pairs as the target would have.
        if (appViewModel.user.value != null) {
            startActivity(Intent(requireActivity(), T::class.java).putExtras(*pairs))
        } else {
            activity?.let { activity ->
                activity.startActivity(
                    Intent(activity, UserLoginPasswordActivity::class.java).putExtras(*pairs)
                )
            }
        }
    }

    /**
     * The integer under "data" is passed unchanged, and its meaning as a tab is decided by
     * MineParticipateActivity. These four helpers send 1 through 4.
     */
    private fun openParticipateTab1() {
        startWithLogin<MineParticipateActivity>("data" to 1)
    }

    private fun openParticipateTab2() {
        startWithLogin<MineParticipateActivity>("data" to 2)
    }

    private fun openParticipateTab3() {
        startWithLogin<MineParticipateActivity>("data" to 3)
    }

    private fun openParticipateTab4() {
        startWithLogin<MineParticipateActivity>("data" to 4)
    }

    /**
     * Sends 0, 1, 2, 3 and 5 under "data" to MineAuctionOrderActivity. No helper here sends 4.
     */
    private fun openAuctionOrderTab0() {
        startWithLogin<MineAuctionOrderActivity>("data" to 0)
    }

    private fun openAuctionOrderTab1() {
        startWithLogin<MineAuctionOrderActivity>("data" to 1)
    }

    private fun openAuctionOrderTab2() {
        startWithLogin<MineAuctionOrderActivity>("data" to 2)
    }

    private fun openAuctionOrderTab3() {
        startWithLogin<MineAuctionOrderActivity>("data" to 3)
    }

    private fun openAuctionOrderTab5() {
        startWithLogin<MineAuctionOrderActivity>("data" to 5)
    }

    /**
     * Sends 0, 2, 3, 6 and 9 under "data" to MineShoppingOrderActivity. These values are not
     * contiguous, so a new tab needs its exact value as read by that activity.
     */
    private fun openShoppingOrderTab0() {
        startWithLogin<MineShoppingOrderActivity>("data" to 0)
    }

    private fun openShoppingOrderTab2() {
        startWithLogin<MineShoppingOrderActivity>("data" to 2)
    }

    private fun openShoppingOrderTab3() {
        startWithLogin<MineShoppingOrderActivity>("data" to 3)
    }

    private fun openShoppingOrderTab6() {
        startWithLogin<MineShoppingOrderActivity>("data" to 6)
    }

    private fun openShoppingOrderTab9() {
        startWithLogin<MineShoppingOrderActivity>("data" to 9)
    }

    /**
     * The helpers from here on pass no extras, so both the target and the login fallback start
     * with an empty extras set.
     */
    private fun openEntrustOrder() {
        startWithLogin<MineEntrustOrderActivity>()
    }

    private fun openAddress() {
        startWithLogin<MineAddressActivity>()
    }

    private fun openService() {
        startWithLogin<MineServiceActivity>()
    }

    private fun openInviter() {
        startWithLogin<MineInviterActivity>()
    }

    private fun openTeam() {
        startWithLogin<MineTeamActivity>()
    }

    private fun openChatelainProfile() {
        startWithLogin<MineChatelainProfileActivity>()
    }

    private fun openLove() {
        startWithLogin<MineLoveActivity>()
    }

    private fun openContribution() {
        startWithLogin<MineContributionActivity>()
    }
}
