/*
 * Binds the tariff_item layout to a holder with its ConstraintLayout root, four text views
 * (period, price, save percentage, weekly payment) and the sep_1 image view. inflate builds the
 * tree and delegates to bind. bind resolves each child by id in a fixed order and returns a
 * binding only when every one is found.
 */
package com.pelrofen.vpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrofen.vpnmaster.R;

public final class TariffItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView period;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView savePercentage;

  @NonNull
  public final AppCompatImageView sep1;

  @NonNull
  public final AppCompatTextView weekPayment;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private TariffItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView period,
      @NonNull AppCompatTextView price, @NonNull AppCompatTextView savePercentage,
      @NonNull AppCompatImageView sep1, @NonNull AppCompatTextView weekPayment) {
    this.rootView = rootView;
    this.period = period;
    this.price = price;
    this.savePercentage = savePercentage;
    this.sep1 = sep1;
    this.weekPayment = weekPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tariff_item, parent, false);
    // A null parent with attachToParent true fails here on addView. With false, parent only
    // supplies layout params to the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so on the first null the throw below reports that id. For
    // example, if price is missing, the exception names the price id, and save_percentage, sep_1
    // and week_payment are never looked up.
    missingId: {
      id = R.id.period;
      AppCompatTextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.save_percentage;
      AppCompatTextView savePercentage = ViewBindings.findChildViewById(rootView, id);
      if (savePercentage == null) {
        break missingId;
      }

      id = R.id.sep_1;
      AppCompatImageView sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.week_payment;
      AppCompatTextView weekPayment = ViewBindings.findChildViewById(rootView, id);
      if (weekPayment == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new TariffItemBinding((ConstraintLayout) rootView, period, price, savePercentage, sep1,
          weekPayment);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
