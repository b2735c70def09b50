/*
 * Binds the vpn_server_list_item layout to a holder with its FrameLayout root, the server icon,
 * name and ping views, and an optional MaterialCardView wrapper. inflate builds the tree and
 * passes it to bind. bind requires the icon, name and ping children and throws on the first one
 * that is absent, while the wrapper may come back null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.pelrofen.vpnmaster.R;

public final class VpnServerListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView selectedVpnIcon;

  @NonNull
  public final AppCompatTextView selectedVpnName;

  @NonNull
  public final AppCompatTextView selectedVpnPing;

  // Optional: not present in every layout variant
  @Nullable
  public final MaterialCardView selectedWrapper;

  private VpnServerListItemBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView selectedVpnIcon, @NonNull AppCompatTextView selectedVpnName,
      @NonNull AppCompatTextView selectedVpnPing, @Nullable MaterialCardView selectedWrapper) {
    this.rootView = rootView;
    this.selectedVpnIcon = selectedVpnIcon;
    this.selectedVpnName = selectedVpnName;
    this.selectedVpnPing = selectedVpnPing;
    this.selectedWrapper = selectedWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VpnServerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VpnServerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At this step parent only provides layout params. It is attached below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.vpn_server_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VpnServerListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each required lookup, so the throw after the block names the view that
    // was not found. For example, it names selected_vpn_name when the icon exists but the name
    // does not.
    missingId: {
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

      // This lookup sits outside the required chain and leaves id untouched. A null result is kept
      // rather than thrown, so callers must null-check selectedWrapper.
      MaterialCardView selectedWrapper = ViewBindings.findChildViewById(rootView, R.id.selected_wrapper);

      // Casting to FrameLayout throws ClassCastException if the layout's root is of another type.
      return new VpnServerListItemBinding((FrameLayout) rootView, selectedVpnIcon, selectedVpnName,
          selectedVpnPing, selectedWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
