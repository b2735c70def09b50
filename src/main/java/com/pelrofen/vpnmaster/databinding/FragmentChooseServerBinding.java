/*
 * Binds the fragment_choose_server layout. inflate builds the view tree, bind looks up six
 * required child views by id, and the private constructor stores them with the ConstraintLayout
 * root. A failed lookup ends bind with an exception naming that id, so an instance exists only
 * when every field holds a view. The root is reached through getRoot and the children through
 * public final fields.
 */
package com.pelrofen.vpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.pelrofen.vpnmaster.R;

public final class FragmentChooseServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatEditText searchView;

  @NonNull
  public final RecyclerView serversRv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatImageView upgradePremium;

  private FragmentChooseServerBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatEditText searchView,
      @NonNull RecyclerView serversRv, @NonNull ConstraintLayout toolbar,
      @NonNull AppCompatImageView upgradePremium) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.searchView = searchView;
    this.serversRv = serversRv;
    this.toolbar = toolbar;
    this.upgradePremium = upgradePremium;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_server, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException; the one-argument inflate above avoids this by passing null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseServerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break jumps past the return to the lookup below, with id still holding the id of the
    // view just tried; a layout lacking search_view leaves id at R.id.search_view even though
    // adView and backBtn were found.
    missingId: {
      id = R.id.adView;
      // findChildViewById searches below rootView, and the declared variable type acts as the
      // cast, so a view of another class under this id fails with ClassCastException rather than
      // returning null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.servers_rv;
      RecyclerView serversRv = ViewBindings.findChildViewById(rootView, id);
      if (serversRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upgrade_premium;
      AppCompatImageView upgradePremium = ViewBindings.findChildViewById(rootView, id);
      if (upgradePremium == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of another type
      // throws ClassCastException here even when all six children were found.
      return new FragmentChooseServerBinding((ConstraintLayout) rootView, adView, backBtn,
          searchView, serversRv, toolbar, upgradePremium);
    }
    // Yields a name in package:type/entry form, e.g. com.pelrofen.vpnmaster:id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
