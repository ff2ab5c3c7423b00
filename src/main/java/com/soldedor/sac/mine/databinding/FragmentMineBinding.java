/*
 * Wraps an inflated fragment_mine layout and exposes its views as typed final fields, so callers
 * reach each one without searching by ID. Both inflate overloads build the layout with a
 * LayoutInflater and pass the resulting root to bind. bind looks up every required child in a
 * fixed order and stops at the first one it cannot find. The constructor is private, so bind is
 * the one path to an instance, and an instance exists only when all forty-five children were
 * found. getRoot returns the FrameLayout at the top of the layout.
 */
package com.soldedor.sac.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldedor.mine.view.MineItemView;
import com.soldedor.sac.mine.R;
import com.soldedor.sac.view.CountDownTimeView;
import com.soldedor.sac.view.UserAvatarLayout;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot, as ViewBinding
   * requires. bind casts the view it was given to FrameLayout, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child that bind found under the layout ID of the same name. It is
   * final and non-null for the life of the binding, so callers read it directly with no further
   * lookup.
   */
  @NonNull
  public final MineItemView aboutItem;

  @NonNull
  public final MineItemView activeItem;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout couponContainer;

  @NonNull
  public final MineItemView couponItem;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final MineItemView courseItem;

  @NonNull
  public final LinearLayout downLoad;

  @NonNull
  public final LinearLayout envContainer;

  @NonNull
  public final LinearLayout errorCollection;

  @NonNull
  public final MineItemView feedBackItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemContainer0;

  @NonNull
  public final LinearLayout itemContainer1;

  @NonNull
  public final LinearLayout itemContainer2;

  @NonNull
  public final RelativeLayout loginContainer;

  /**
   * Bound to the layout ID login_prompt, so the field name is that ID in camel case rather than an
   * exact match as for the other fields.
   */
  @NonNull
  public final TextView loginPrompt;

  @NonNull
  public final ImageView messageBtn;

  @NonNull
  public final LinearLayout myCard;

  @NonNull
  public final RelativeLayout myNote;

  @NonNull
  public final TextView newFunc;

  @NonNull
  public final LinearLayout newFuncContainer;

  @NonNull
  public final ImageView newFuncIcon;

  @NonNull
  public final MineItemView orderItem;

  @NonNull
  public final RelativeLayout pocketBook;

  @NonNull
  public final TextView promptCoupon;

  @NonNull
  public final TextView promptCourse;

  /**
   * Declared as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final ImageView settingBtn;

  @NonNull
  public final LinearLayout studyHistory;

  @NonNull
  public final MineItemView suggestItem;

  /**
   * Typed as the AppCompat SwitchCompat, so its checked-state API is reachable directly.
   */
  @NonNull
  public final SwitchCompat switchEnv;

  @NonNull
  public final CountDownTimeView timer;

  @NonNull
  public final LinearLayout toolBar;

  @NonNull
  public final TextView userName;

  /**
   * bind sets no adapter or layout manager on this RecyclerView, so it shows nothing until a
   * caller sets both.
   */
  @NonNull
  public final RecyclerView userRights;

  @NonNull
  public final UserAvatarLayout vipAvatars;

  @NonNull
  public final RelativeLayout vipCardContainer;

  @NonNull
  public final TextView vipCount;

  @NonNull
  public final LinearLayout vipCountContainer;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipRightBtn;

  /**
   * Private, so bind is the only caller. It stores each reference as given and does no checks,
   * because bind has already rejected any null. Its parameter order matches the call at the end of
   * bind.
   */
  private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull MineItemView aboutItem,
      @NonNull MineItemView activeItem, @NonNull ImageView avatar, @NonNull ImageView bg,
      @NonNull NestedScrollView container, @NonNull LinearLayout couponContainer,
      @NonNull MineItemView couponItem, @NonNull TextView couponPrice,
      @NonNull MineItemView courseItem, @NonNull LinearLayout downLoad,
      @NonNull LinearLayout envContainer, @NonNull LinearLayout errorCollection,
      @NonNull MineItemView feedBackItem, @NonNull ImageView icon,
      @NonNull LinearLayout itemContainer0, @NonNull LinearLayout itemContainer1,
      @NonNull LinearLayout itemContainer2, @NonNull RelativeLayout loginContainer,
      @NonNull TextView loginPrompt, @NonNull ImageView messageBtn, @NonNull LinearLayout myCard,
      @NonNull RelativeLayout myNote, @NonNull TextView newFunc,
      @NonNull LinearLayout newFuncContainer, @NonNull ImageView newFuncIcon,
      @NonNull MineItemView orderItem, @NonNull RelativeLayout pocketBook,
      @NonNull TextView promptCoupon, @NonNull TextView promptCourse, @NonNull View redPoint,
      @NonNull ImageView settingBtn, @NonNull LinearLayout studyHistory,
      @NonNull MineItemView suggestItem, @NonNull SwitchCompat switchEnv,
      @NonNull CountDownTimeView timer, @NonNull LinearLayout toolBar, @NonNull TextView userName,
      @NonNull RecyclerView userRights, @NonNull UserAvatarLayout vipAvatars,
      @NonNull RelativeLayout vipCardContainer, @NonNull TextView vipCount,
      @NonNull LinearLayout vipCountContainer, @NonNull TextView vipDesc, @NonNull ImageView vipIcon,
      @NonNull TextView vipRightBtn) {
    this.rootView = rootView;
    this.aboutItem = aboutItem;
    this.activeItem = activeItem;
    this.avatar = avatar;
    this.bg = bg;
    this.container = container;
    this.couponContainer = couponContainer;
    this.couponItem = couponItem;
    this.couponPrice = couponPrice;
    this.courseItem = courseItem;
    this.downLoad = downLoad;
    this.envContainer = envContainer;
    this.errorCollection = errorCollection;
    this.feedBackItem = feedBackItem;
    this.icon = icon;
    this.itemContainer0 = itemContainer0;
    this.itemContainer1 = itemContainer1;
    this.itemContainer2 = itemContainer2;
    this.loginContainer = loginContainer;
    this.loginPrompt = loginPrompt;
    this.messageBtn = messageBtn;
    this.myCard = myCard;
    this.myNote = myNote;
    this.newFunc = newFunc;
    this.newFuncContainer = newFuncContainer;
    this.newFuncIcon = newFuncIcon;
    this.orderItem = orderItem;
    this.pocketBook = pocketBook;
    this.promptCoupon = promptCoupon;
    this.promptCourse = promptCourse;
    this.redPoint = redPoint;
    this.settingBtn = settingBtn;
    this.studyHistory = studyHistory;
    this.suggestItem = suggestItem;
    this.switchEnv = switchEnv;
    this.timer = timer;
    this.toolBar = toolBar;
    this.userName = userName;
    this.userRights = userRights;
    this.vipAvatars = vipAvatars;
    this.vipCardContainer = vipCardContainer;
    this.vipCount = vipCount;
    this.vipCountContainer = vipCountContainer;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
    this.vipRightBtn = vipRightBtn;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. Without a parent, the layout_ parameters on the
   * layout's root element are not applied, so the container the root is later added to decides its
   * size.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With a parent, it still builds the root's
    // LayoutParams from that parent, and it returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation so that bind still receives the layout root. For
      // example, inflate(inflater, list, true) adds the FrameLayout as the last child of list and
      // returns a binding over the FrameLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view tree that is already inflated, as long as rootView is the root of a
   * fragment_mine layout containing every required ID. Because lookups stop at the first missing
   * view, only the earliest absent one in this order is reported when several are missing.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is set before each search so that, after a break,
    // it still names the view that was not found.
    int id;
    // Labelled block: a successful run returns from inside it, and any break jumps past that
    // return. The code after the block therefore runs only on failure.
    missingId: {
      id = R.id.aboutItem;
      // findChildViewById yields null when no view with the ID is found under rootView. The result
      // is cast to the declared local's type, so a view of a different class under this ID throws
      // ClassCastException instead of being reported as missing.
      MineItemView aboutItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutItem == null) {
        break missingId;
      }

      id = R.id.activeItem;
      MineItemView activeItem = ViewBindings.findChildViewById(rootView, id);
      if (activeItem == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.couponContainer;
      LinearLayout couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      id = R.id.couponItem;
      MineItemView couponItem = ViewBindings.findChildViewById(rootView, id);
      if (couponItem == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.courseItem;
      MineItemView courseItem = ViewBindings.findChildViewById(rootView, id);
      if (courseItem == null) {
        break missingId;
      }

      id = R.id.downLoad;
      LinearLayout downLoad = ViewBindings.findChildViewById(rootView, id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.envContainer;
      LinearLayout envContainer = ViewBindings.findChildViewById(rootView, id);
      if (envContainer == null) {
        break missingId;
      }

      id = R.id.errorCollection;
      LinearLayout errorCollection = ViewBindings.findChildViewById(rootView, id);
      if (errorCollection == null) {
        break missingId;
      }

      id = R.id.feedBackItem;
      MineItemView feedBackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedBackItem == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.itemContainer0;
      LinearLayout itemContainer0 = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer0 == null) {
        break missingId;
      }

      id = R.id.itemContainer1;
      LinearLayout itemContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer1 == null) {
        break missingId;
      }

      id = R.id.itemContainer2;
      LinearLayout itemContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer2 == null) {
        break missingId;
      }

      id = R.id.loginContainer;
      RelativeLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      // The resource ID here is login_prompt, so a failure at this step names login_prompt, not
      // loginPrompt.
      id = R.id.login_prompt;
      TextView loginPrompt = ViewBindings.findChildViewById(rootView, id);
      if (loginPrompt == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      ImageView messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.myCard;
      LinearLayout myCard = ViewBindings.findChildViewById(rootView, id);
      if (myCard == null) {
        break missingId;
      }

      id = R.id.myNote;
      RelativeLayout myNote = ViewBindings.findChildViewById(rootView, id);
      if (myNote == null) {
        break missingId;
      }

      id = R.id.newFunc;
      TextView newFunc = ViewBindings.findChildViewById(rootView, id);
      if (newFunc == null) {
        break missingId;
      }

      id = R.id.newFuncContainer;
      LinearLayout newFuncContainer = ViewBindings.findChildViewById(rootView, id);
      if (newFuncContainer == null) {
        break missingId;
      }

      id = R.id.newFuncIcon;
      ImageView newFuncIcon = ViewBindings.findChildViewById(rootView, id);
      if (newFuncIcon == null) {
        break missingId;
      }

      id = R.id.orderItem;
      MineItemView orderItem = ViewBindings.findChildViewById(rootView, id);
      if (orderItem == null) {
        break missingId;
      }

      id = R.id.pocketBook;
      RelativeLayout pocketBook = ViewBindings.findChildViewById(rootView, id);
      if (pocketBook == null) {
        break missingId;
      }

      id = R.id.promptCoupon;
      TextView promptCoupon = ViewBindings.findChildViewById(rootView, id);
      if (promptCoupon == null) {
        break missingId;
      }

      id = R.id.promptCourse;
      TextView promptCourse = ViewBindings.findChildViewById(rootView, id);
      if (promptCourse == null) {
        break missingId;
      }

      id = R.id.redPoint;
      // Looked up as a plain View, so a view of any class under redPoint satisfies this step.
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.settingBtn;
      ImageView settingBtn = ViewBindings.findChildViewById(rootView, id);
      if (settingBtn == null) {
        break missingId;
      }

      id = R.id.studyHistory;
      LinearLayout studyHistory = ViewBindings.findChildViewById(rootView, id);
      if (studyHistory == null) {
        break missingId;
      }

      id = R.id.suggestItem;
      MineItemView suggestItem = ViewBindings.findChildViewById(rootView, id);
      if (suggestItem == null) {
        break missingId;
      }

      id = R.id.switchEnv;
      SwitchCompat switchEnv = ViewBindings.findChildViewById(rootView, id);
      if (switchEnv == null) {
        break missingId;
      }

      id = R.id.timer;
      CountDownTimeView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.toolBar;
      LinearLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userRights;
      RecyclerView userRights = ViewBindings.findChildViewById(rootView, id);
      if (userRights == null) {
        break missingId;
      }

      id = R.id.vipAvatars;
      UserAvatarLayout vipAvatars = ViewBindings.findChildViewById(rootView, id);
      if (vipAvatars == null) {
        break missingId;
      }

      id = R.id.vipCardContainer;
      RelativeLayout vipCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipCardContainer == null) {
        break missingId;
      }

      id = R.id.vipCount;
      TextView vipCount = ViewBindings.findChildViewById(rootView, id);
      if (vipCount == null) {
        break missingId;
      }

      id = R.id.vipCountContainer;
      LinearLayout vipCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipCountContainer == null) {
        break missingId;
      }

      id = R.id.vipDesc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vipRightBtn;
      TextView vipRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipRightBtn == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups succeeded. The cast requires the layout root to
      // be a FrameLayout. Adding a view means changing the field, the constructor and this
      // argument list together.
      return new FragmentMineBinding((FrameLayout) rootView, aboutItem, activeItem, avatar, bg,
          container, couponContainer, couponItem, couponPrice, courseItem, downLoad, envContainer,
          errorCollection, feedBackItem, icon, itemContainer0, itemContainer1, itemContainer2,
          loginContainer, loginPrompt, messageBtn, myCard, myNote, newFunc, newFuncContainer,
          newFuncIcon, orderItem, pocketBook, promptCoupon, promptCourse, redPoint, settingBtn,
          studyHistory, suggestItem, switchEnv, timer, toolBar, userName, userRights, vipAvatars,
          vipCardContainer, vipCount, vipCountContainer, vipDesc, vipIcon, vipRightBtn);
    }
    // Turns the failing ID back into its full resource name, in the form package:id/entry; for
    // example, the name ends in id/avatar when the avatar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that drops or renames a required ID therefore fails here, at bind time, with the
    // resource name in the message, rather than later when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
