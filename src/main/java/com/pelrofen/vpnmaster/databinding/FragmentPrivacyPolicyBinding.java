/*
 * Binds the fragment_privacy_policy layout, exposing its NestedScrollView root and a single
 * required child, acceptBtn, an AppCompatTextView. inflate inflates the layout and passes the
 * result to bind, which either finds accept_btn and constructs the binding or throws with that
 * id's resource name.
 */
package com.pelrofen.vpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrofen.vpnmaster.R;

public final class FragmentPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView acceptBtn;

  private FragmentPrivacyPolicyBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView acceptBtn) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_policy, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException; the
    // one-argument overload passes null with false and skips this.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.accept_btn;
      AppCompatTextView acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      // Reached only when accept_btn was found; the cast then requires the layout's top view to be
      // a NestedScrollView.
      return new FragmentPrivacyPolicyBinding((NestedScrollView) rootView, acceptBtn);
    }
    // The name has package:type/entry form, e.g. com.pelrofen.vpnmaster:id/accept_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
