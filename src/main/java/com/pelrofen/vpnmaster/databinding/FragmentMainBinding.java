/*
 * Binds the fragment_main layout, whose top view is a NestedScrollView, to eleven typed child
 * views. inflate creates the tree and delegates to bind. bind resolves each child by id in a fixed
 * order and leaves the labeled block on the first null. If every child is found, it builds the
 * binding through the private constructor, whose public final fields are each set once.
 */
package com.pelrofen.vpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrofen.vpnmaster.R;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose covariant return type lets callers use it
   * as a NestedScrollView without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppCompatTextView byteInTv;

  @NonNull
  public final AppCompatTextView byteOutTv;

  @NonNull
  public final AppCompatTextView connectStatus;

  @NonNull
  public final AppCompatImageView icMainBg;

  @NonNull
  public final AppCompatImageView selectedVpnIcon;

  @NonNull
  public final AppCompatTextView selectedVpnName;

  @NonNull
  public final AppCompatTextView selectedVpnPing;

  /**
   * Declared as LinearLayoutCompat, a ViewGroup, unlike the text and image fields around it; the
   * view found under selected_vpn_server must be that class or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat selectedVpnServer;

  @NonNull
  public final AppCompatImageView vpnBtn;

  @NonNull
  public final AppCompatImageView vpnStatus;

  private FragmentMainBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppCompatTextView byteInTv,
      @NonNull AppCompatTextView byteOutTv, @NonNull AppCompatTextView connectStatus,
      @NonNull AppCompatImageView icMainBg, @NonNull AppCompatImageView selectedVpnIcon,
      @NonNull AppCompatTextView selectedVpnName, @NonNull AppCompatTextView selectedVpnPing,
      @NonNull LinearLayoutCompat selectedVpnServer, @NonNull AppCompatImageView vpnBtn,
      @NonNull AppCompatImageView vpnStatus) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.byteInTv = byteInTv;
    this.byteOutTv = byteOutTv;
    this.connectStatus = connectStatus;
    this.icMainBg = icMainBg;
    this.selectedVpnIcon = selectedVpnIcon;
    this.selectedVpnName = selectedVpnName;
    this.selectedVpnPing = selectedVpnPing;
    this.selectedVpnServer = selectedVpnServer;
    this.vpnBtn = vpnBtn;
    this.vpnStatus = vpnStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation attaches nothing by itself: parent, when given, only supplies layout params, and
    // the returned view is the layout's own root that bind expects.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps root pointing at the inflated view; this needs a non-null
      // parent, which the one-argument overload never needs because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run in the listed order, so when several ids are absent only the first is
    // reported; with both byteOutTv and vpnBtn missing, the exception names byteOutTv and vpnBtn
    // is never looked up.
    missingId: {
      id = R.id.adView_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.byteInTv;
      AppCompatTextView byteInTv = ViewBindings.findChildViewById(rootView, id);
      if (byteInTv == null) {
        break missingId;
      }

      id = R.id.byteOutTv;
      AppCompatTextView byteOutTv = ViewBindings.findChildViewById(rootView, id);
      if (byteOutTv == null) {
        break missingId;
      }

      id = R.id.connect_status;
      AppCompatTextView connectStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = R.id.ic_main_bg;
      AppCompatImageView icMainBg = ViewBindings.findChildViewById(rootView, id);
      if (icMainBg == null) {
        break missingId;
      }

      id = R.id.selected_vpn_icon;
      AppCompatImageView selectedVpnIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedVpnIcon == null) {
        break missingId;
      }

      id = R.id.selected_vpn_name;
      AppCompatTextView selectedVpnName = ViewBindings.findChildViewById(rootView, id);
      if (selectedVpnName == null) {
        break missingId;
      }

      id = R.id.selected_vpn_ping;
      AppCompatTextView selectedVpnPing = ViewBindings.findChildViewById(rootView, id);
      if (selectedVpnPing == null) {
        break missingId;
      }

      id = R.id.selected_vpn_server;
      LinearLayoutCompat selectedVpnServer = ViewBindings.findChildViewById(rootView, id);
      if (selectedVpnServer == null) {
        break missingId;
      }

      id = R.id.vpnBtn;
      AppCompatImageView vpnBtn = ViewBindings.findChildViewById(rootView, id);
      if (vpnBtn == null) {
        break missingId;
      }

      id = R.id.vpn_status;
      AppCompatImageView vpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatus == null) {
        break missingId;
      }

      // Every local here has passed its null check, matching the @NonNull on each constructor
      // parameter; the root cast throws ClassCastException if fragment_main's top view is not a
      // NestedScrollView.
      return new FragmentMainBinding((NestedScrollView) rootView, adViewContainer, byteInTv,
          byteOutTv, connectStatus, icMainBg, selectedVpnIcon, selectedVpnName, selectedVpnPing,
          selectedVpnServer, vpnBtn, vpnStatus);
    }
    // Runs only after a break, when id is the resource id of the failed lookup; getResourceName
    // turns it into text such as com.pelrofen.vpnmaster:id/byteInTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
