/*
 * Holds typed references to the root and 36 child views of the fragment_mine layout, so callers
 * reach them as fields instead of repeated findViewById calls. Both inflate overloads build the
 * layout and pass its root to bind. bind resolves each child id in a fixed order and hands the
 * results, with the root, to the constructor. If any lookup comes back null, bind stops at that id
 * and throws, so an instance that is returned never holds a null field. Apart from these
 * references the instance keeps no state.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

/**
 * Implements ViewBinding so code that only knows the interface can still get the root through
 * getRoot; every field is final and set once by the constructor.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to RelativeLayout, so the
   * layout's top element must be that class or a subclass.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView allTv;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatTextView certificationTv;

  @NonNull
  public final AppCompatTextView cityLordApplicationTv;

  @NonNull
  public final AppCompatTextView completedTv;

  @NonNull
  public final AppCompatTextView contributionValueTv;

  @NonNull
  public final AppCompatTextView customerServicePlatformTv;

  @NonNull
  public final AppCompatTextView exchangeAreaTv;

  @NonNull
  public final AppCompatTextView hasBeenShotTv;

  @NonNull
  public final AppCompatTextView hasTakenTheLeadTv;

  @NonNull
  public final AppCompatTextView identityTv;

  @NonNull
  public final AppCompatTextView invitationCodeTv;

  @NonNull
  public final AppCompatTextView inviteFriendsTv;

  @NonNull
  public final AppCompatTextView lotAllTv;

  @NonNull
  public final AppCompatTextView lotOrderTv;

  @NonNull
  public final AppCompatTextView loveValueTv;

  @NonNull
  public final AppCompatTextView myDelegateTv;

  @NonNull
  public final AppCompatTextView myParticipationTv;

  @NonNull
  public final AppCompatTextView passedTv;

  /**
   * Declared as plain View rather than a text or image class, so only View methods are available
   * on it without a cast; pendingPickupDotView and takenOverDotView are typed the same way.
   */
  @NonNull
  public final View pendingPaymentDotView;

  @NonNull
  public final AppCompatTextView pendingPaymentTv;

  @NonNull
  public final View pendingPickupDotView;

  @NonNull
  public final AppCompatTextView pendingPickupTv;

  @NonNull
  public final AppCompatTextView pendingReceiptTv;

  /**
   * Filled from R.id.settings, not an id ending in _iv, so the id to search for in the layout does
   * not follow this field's name.
   */
  @NonNull
  public final AppCompatImageView settingsIv;

  @NonNull
  public final AppCompatTextView shippingAddressTv;

  @NonNull
  public final AppCompatTextView shoppingAllTv;

  @NonNull
  public final AppCompatTextView shoppingOrderTv;

  @NonNull
  public final AppCompatTextView shoppingPendingReceiptTv;

  @NonNull
  public final AppCompatTextView shoppingToBeShippedTv;

  @NonNull
  public final View takenOverDotView;

  @NonNull
  public final AppCompatTextView takenOverTv;

  @NonNull
  public final AppCompatTextView teamEarningsTv;

  @NonNull
  public final AppCompatTextView toBeShippedTv;

  @NonNull
  public final AppCompatTextView toolTv;

  @NonNull
  public final AppCompatTextView userNameTv;

  public FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView allTv,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatTextView certificationTv,
      @NonNull AppCompatTextView cityLordApplicationTv, @NonNull AppCompatTextView completedTv,
      @NonNull AppCompatTextView contributionValueTv,
      @NonNull AppCompatTextView customerServicePlatformTv,
      @NonNull AppCompatTextView exchangeAreaTv, @NonNull AppCompatTextView hasBeenShotTv,
      @NonNull AppCompatTextView hasTakenTheLeadTv, @NonNull AppCompatTextView identityTv,
      @NonNull AppCompatTextView invitationCodeTv, @NonNull AppCompatTextView inviteFriendsTv,
      @NonNull AppCompatTextView lotAllTv, @NonNull AppCompatTextView lotOrderTv,
      @NonNull AppCompatTextView loveValueTv, @NonNull AppCompatTextView myDelegateTv,
      @NonNull AppCompatTextView myParticipationTv, @NonNull AppCompatTextView passedTv,
      @NonNull View pendingPaymentDotView, @NonNull AppCompatTextView pendingPaymentTv,
      @NonNull View pendingPickupDotView, @NonNull AppCompatTextView pendingPickupTv,
      @NonNull AppCompatTextView pendingReceiptTv, @NonNull AppCompatImageView settingsIv,
      @NonNull AppCompatTextView shippingAddressTv, @NonNull AppCompatTextView shoppingAllTv,
      @NonNull AppCompatTextView shoppingOrderTv,
      @NonNull AppCompatTextView shoppingPendingReceiptTv,
      @NonNull AppCompatTextView shoppingToBeShippedTv, @NonNull View takenOverDotView,
      @NonNull AppCompatTextView takenOverTv, @NonNull AppCompatTextView teamEarningsTv,
      @NonNull AppCompatTextView toBeShippedTv, @NonNull AppCompatTextView toolTv,
      @NonNull AppCompatTextView userNameTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.avatarIv = avatarIv;
    this.certificationTv = certificationTv;
    this.cityLordApplicationTv = cityLordApplicationTv;
    this.completedTv = completedTv;
    this.contributionValueTv = contributionValueTv;
    this.customerServicePlatformTv = customerServicePlatformTv;
    this.exchangeAreaTv = exchangeAreaTv;
    this.hasBeenShotTv = hasBeenShotTv;
    this.hasTakenTheLeadTv = hasTakenTheLeadTv;
    this.identityTv = identityTv;
    this.invitationCodeTv = invitationCodeTv;
    this.inviteFriendsTv = inviteFriendsTv;
    this.lotAllTv = lotAllTv;
    this.lotOrderTv = lotOrderTv;
    this.loveValueTv = loveValueTv;
    this.myDelegateTv = myDelegateTv;
    this.myParticipationTv = myParticipationTv;
    this.passedTv = passedTv;
    this.pendingPaymentDotView = pendingPaymentDotView;
    this.pendingPaymentTv = pendingPaymentTv;
    this.pendingPickupDotView = pendingPickupDotView;
    this.pendingPickupTv = pendingPickupTv;
    this.pendingReceiptTv = pendingReceiptTv;
    this.settingsIv = settingsIv;
    this.shippingAddressTv = shippingAddressTv;
    this.shoppingAllTv = shoppingAllTv;
    this.shoppingOrderTv = shoppingOrderTv;
    this.shoppingPendingReceiptTv = shoppingPendingReceiptTv;
    this.shoppingToBeShippedTv = shoppingToBeShippedTv;
    this.takenOverDotView = takenOverDotView;
    this.takenOverTv = takenOverTv;
    this.teamEarningsTv = teamEarningsTv;
    this.toBeShippedTv = toBeShippedTv;
    this.toolTv = toolTv;
    this.userNameTv = userNameTv;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers that need layout
   * methods of the root need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater ignores the root element's layout_ attributes and
   * nothing is attached; the caller adds the root to a container later.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when a parent is given. The parent is used
    // only to build matching layout params, and inflate then returns the layout's own root rather
    // than the parent, which bind needs in order to search the right tree.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // When attaching is requested the parent must be non-null, because addView is called on it
    // directly. The view is added before bind runs, so a missing id throws after the root is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed and can be named in the exception.
    int id;
    // Each lookup stores its id first, then searches; a null result breaks out of the block,
    // skipping the remaining lookups and the constructor. The order is fixed, so if both all_tv
    // and user_name_tv are absent, only all_tv is reported.
    missingId: {
      id = R.id.all_tv;
      // findChildViewById searches the children of rootView and their descendants, so a match on
      // the root's own id does not count. Its generic result is cast to the variable's type, so a
      // view with this id but an unrelated class throws ClassCastException instead of giving null.
      AppCompatTextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.certification_tv;
      AppCompatTextView certificationTv = ViewBindings.findChildViewById(rootView, id);
      if (certificationTv == null) {
        break missingId;
      }

      id = R.id.city_lord_application_tv;
      AppCompatTextView cityLordApplicationTv = ViewBindings.findChildViewById(rootView, id);
      if (cityLordApplicationTv == null) {
        break missingId;
      }

      id = R.id.completed_tv;
      AppCompatTextView completedTv = ViewBindings.findChildViewById(rootView, id);
      if (completedTv == null) {
        break missingId;
      }

      id = R.id.contribution_value_tv;
      AppCompatTextView contributionValueTv = ViewBindings.findChildViewById(rootView, id);
      if (contributionValueTv == null) {
        break missingId;
      }

      id = R.id.customer_service_platform_tv;
      AppCompatTextView customerServicePlatformTv = ViewBindings.findChildViewById(rootView, id);
      if (customerServicePlatformTv == null) {
        break missingId;
      }

      id = R.id.exchange_area_tv;
      AppCompatTextView exchangeAreaTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeAreaTv == null) {
        break missingId;
      }

      id = R.id.has_been_shot_tv;
      AppCompatTextView hasBeenShotTv = ViewBindings.findChildViewById(rootView, id);
      if (hasBeenShotTv == null) {
        break missingId;
      }

      id = R.id.has_taken_the_lead_tv;
      AppCompatTextView hasTakenTheLeadTv = ViewBindings.findChildViewById(rootView, id);
      if (hasTakenTheLeadTv == null) {
        break missingId;
      }

      id = R.id.identity_tv;
      AppCompatTextView identityTv = ViewBindings.findChildViewById(rootView, id);
      if (identityTv == null) {
        break missingId;
      }

      id = R.id.invitation_code_tv;
      AppCompatTextView invitationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeTv == null) {
        break missingId;
      }

      id = R.id.invite_friends_tv;
      AppCompatTextView inviteFriendsTv = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendsTv == null) {
        break missingId;
      }

      id = R.id.lot_all_tv;
      AppCompatTextView lotAllTv = ViewBindings.findChildViewById(rootView, id);
      if (lotAllTv == null) {
        break missingId;
      }

      id = R.id.lot_order_tv;
      AppCompatTextView lotOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (lotOrderTv == null) {
        break missingId;
      }

      id = R.id.love_value_tv;
      AppCompatTextView loveValueTv = ViewBindings.findChildViewById(rootView, id);
      if (loveValueTv == null) {
        break missingId;
      }

      id = R.id.my_delegate_tv;
      AppCompatTextView myDelegateTv = ViewBindings.findChildViewById(rootView, id);
      if (myDelegateTv == null) {
        break missingId;
      }

      id = R.id.my_participation_tv;
      AppCompatTextView myParticipationTv = ViewBindings.findChildViewById(rootView, id);
      if (myParticipationTv == null) {
        break missingId;
      }

      id = R.id.passed_tv;
      AppCompatTextView passedTv = ViewBindings.findChildViewById(rootView, id);
      if (passedTv == null) {
        break missingId;
      }

      id = R.id.pending_payment_dot_view;
      // Assigned to a plain View, so any view class carrying this id passes; the two other dot
      // views below are resolved the same way.
      View pendingPaymentDotView = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentDotView == null) {
        break missingId;
      }

      id = R.id.pending_payment_tv;
      AppCompatTextView pendingPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentTv == null) {
        break missingId;
      }

      id = R.id.pending_pickup_dot_view;
      View pendingPickupDotView = ViewBindings.findChildViewById(rootView, id);
      if (pendingPickupDotView == null) {
        break missingId;
      }

      id = R.id.pending_pickup_tv;
      AppCompatTextView pendingPickupTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingPickupTv == null) {
        break missingId;
      }

      id = R.id.pending_receipt_tv;
      AppCompatTextView pendingReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingReceiptTv == null) {
        break missingId;
      }

      id = R.id.settings;
      // The lookup uses the settings id, while the result goes into the settingsIv field.
      AppCompatImageView settingsIv = ViewBindings.findChildViewById(rootView, id);
      if (settingsIv == null) {
        break missingId;
      }

      id = R.id.shipping_address_tv;
      AppCompatTextView shippingAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingAddressTv == null) {
        break missingId;
      }

      id = R.id.shopping_all_tv;
      AppCompatTextView shoppingAllTv = ViewBindings.findChildViewById(rootView, id);
      if (shoppingAllTv == null) {
        break missingId;
      }

      id = R.id.shopping_order_tv;
      AppCompatTextView shoppingOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (shoppingOrderTv == null) {
        break missingId;
      }

      id = R.id.shopping_pending_receipt_tv;
      AppCompatTextView shoppingPendingReceiptTv = ViewBindings.findChildViewById(rootView, id);
      if (shoppingPendingReceiptTv == null) {
        break missingId;
      }

      id = R.id.shopping_to_be_shipped_tv;
      AppCompatTextView shoppingToBeShippedTv = ViewBindings.findChildViewById(rootView, id);
      if (shoppingToBeShippedTv == null) {
        break missingId;
      }

      id = R.id.taken_over_dot_view;
      View takenOverDotView = ViewBindings.findChildViewById(rootView, id);
      if (takenOverDotView == null) {
        break missingId;
      }

      id = R.id.taken_over_tv;
      AppCompatTextView takenOverTv = ViewBindings.findChildViewById(rootView, id);
      if (takenOverTv == null) {
        break missingId;
      }

      id = R.id.team_earnings_tv;
      AppCompatTextView teamEarningsTv = ViewBindings.findChildViewById(rootView, id);
      if (teamEarningsTv == null) {
        break missingId;
      }

      id = R.id.to_be_shipped_tv;
      AppCompatTextView toBeShippedTv = ViewBindings.findChildViewById(rootView, id);
      if (toBeShippedTv == null) {
        break missingId;
      }

      id = R.id.tool_tv;
      AppCompatTextView toolTv = ViewBindings.findChildViewById(rootView, id);
      if (toolTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      AppCompatTextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when all 36 lookups found a view. The argument order must match the
      // constructor's parameter order exactly: many neighbouring parameters share the type
      // AppCompatTextView, so two swapped arguments would still compile and bind the wrong views
      // to the fields.
      return new FragmentMineBinding((RelativeLayout) rootView, allTv, avatarIv, certificationTv,
          cityLordApplicationTv, completedTv, contributionValueTv, customerServicePlatformTv,
          exchangeAreaTv, hasBeenShotTv, hasTakenTheLeadTv, identityTv, invitationCodeTv,
          inviteFriendsTv, lotAllTv, lotOrderTv, loveValueTv, myDelegateTv, myParticipationTv,
          passedTv, pendingPaymentDotView, pendingPaymentTv, pendingPickupDotView, pendingPickupTv,
          pendingReceiptTv, settingsIv, shippingAddressTv, shoppingAllTv, shoppingOrderTv,
          shoppingPendingReceiptTv, shoppingToBeShippedTv, takenOverDotView, takenOverTv,
          teamEarningsTv, toBeShippedTv, toolTv, userNameTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and it throws Resources.NotFoundException if the id
    // is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and of both inflate overloads never
    // receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
