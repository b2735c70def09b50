/*
 * Binds the fragment_paywall layout: a NestedScrollView root plus twenty required children. Among
 * them are three TariffItemView instances from the app's presentation.view package, a TemplateView
 * from the native ad templates library, a ProgressBar and two plain View entries. inflate inflates
 * and hands off to bind, which checks each id in a fixed sequence and throws on the first one it
 * cannot find, so the private constructor only receives non-null views. Callers read the children
 * from public final fields and the root from getRoot.
 */
package com.pelrofen.vpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.pelrofen.vpnmaster.R;
import com.pelrofen.vpnmaster.presentation.view.TariffItemView;

public final class FragmentPaywallBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's TariffItemView, as are monthly and weekly, so the view declared under the
   * annual id must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final TariffItemView annual;

  @NonNull
  public final AppCompatTextView annualSave;

  @NonNull
  public final LinearLayoutCompat bonusTimeWrapper;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView free;

  @NonNull
  public final AppCompatTextView helpText;

  @NonNull
  public final TariffItemView monthly;

  @NonNull
  public final AppCompatTextView monthlySave;

  @NonNull
  public final TemplateView myTemplate;

  @NonNull
  public final AppCompatImageView orSeparator;

  @NonNull
  public final AppCompatTextView privacyPolicy;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView rocket;

  /**
   * Plain View: the binding promises nothing beyond View, so any widget type under rocket_bg
   * passes, and callers must cast it themselves to use subclass methods.
   */
  @NonNull
  public final View rocketBg;

  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView startBtn;

  @NonNull
  public final LinearLayoutCompat tariffsContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * FrameLayout here while the toolbar in fragment_choose_server is a ConstraintLayout; each
   * binding searches only its own tree, so the same R.id.toolbar resolves to a different view type
   * in each.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TariffItemView weekly;

  /**
   * Takes the twenty children in the same alphabetical order as the fields, and bind passes them
   * by position. Several share a type, such as the three TariffItemView and the many
   * AppCompatTextView parameters, so a swapped argument in the call below would still compile.
   */
  private FragmentPaywallBinding(@NonNull NestedScrollView rootView, @NonNull TariffItemView annual,
      @NonNull AppCompatTextView annualSave,
      @NonNull LinearLayoutCompat bonusTimeWrapper, @NonNull AppCompatImageView close,
      @NonNull AppCompatTextView free, @NonNull AppCompatTextView helpText,
      @NonNull TariffItemView monthly, @NonNull AppCompatTextView monthlySave,
      @NonNull TemplateView myTemplate, @NonNull AppCompatImageView orSeparator,
      @NonNull AppCompatTextView privacyPolicy, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView rocket, @NonNull View rocketBg, @NonNull View separator,
      @NonNull AppCompatTextView startBtn, @NonNull LinearLayoutCompat tariffsContainer,
      @NonNull AppCompatTextView title, @NonNull FrameLayout toolbar,
      @NonNull TariffItemView weekly) {
    this.rootView = rootView;
    this.annual = annual;
    this.annualSave = annualSave;
    this.bonusTimeWrapper = bonusTimeWrapper;
    this.close = close;
    this.free = free;
    this.helpText = helpText;
    this.monthly = monthly;
    this.monthlySave = monthlySave;
    this.myTemplate = myTemplate;
    this.orSeparator = orSeparator;
    this.privacyPolicy = privacyPolicy;
    this.progressBar = progressBar;
    this.rocket = rocket;
    this.rocketBg = rocketBg;
    this.separator = separator;
    this.startBtn = startBtn;
    this.tariffsContainer = tariffsContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.weekly = weekly;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, is used only to create layout params; the view returned is
    // fragment_paywall's own top view, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_paywall, parent, false);
    // A true flag with a null parent would fail at addView; the one-argument inflate never takes
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaywallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // For instance, a layout with every view except progress_bar passes the first eleven checks,
    // breaks at the twelfth, and reports progress_bar; rocket through weekly are never searched.
    missingId: {
      id = R.id.annual;
      TariffItemView annual = ViewBindings.findChildViewById(rootView, id);
      if (annual == null) {
        break missingId;
      }

      id = R.id.annual_save;
      AppCompatTextView annualSave = ViewBindings.findChildViewById(rootView, id);
      if (annualSave == null) {
        break missingId;
      }

      id = R.id.bonus_time_wrapper;
      LinearLayoutCompat bonusTimeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bonusTimeWrapper == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.free;
      AppCompatTextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      id = R.id.help_text;
      AppCompatTextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.monthly;
      TariffItemView monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthly_save;
      AppCompatTextView monthlySave = ViewBindings.findChildViewById(rootView, id);
      if (monthlySave == null) {
        break missingId;
      }

      id = R.id.my_template;
      // The lookup only checks that a TemplateView is present under my_template; nothing in this
      // binding loads content into it.
      TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.or_separator;
      AppCompatImageView orSeparator = ViewBindings.findChildViewById(rootView, id);
      if (orSeparator == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      AppCompatTextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rocket;
      AppCompatImageView rocket = ViewBindings.findChildViewById(rootView, id);
      if (rocket == null) {
        break missingId;
      }

      id = R.id.rocket_bg;
      View rocketBg = ViewBindings.findChildViewById(rootView, id);
      if (rocketBg == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_btn;
      AppCompatTextView startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.tariffs_container;
      LinearLayoutCompat tariffsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tariffsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weekly;
      TariffItemView weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      // All twenty children are non-null here; the remaining requirement is that the layout's top
      // view is a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentPaywallBinding((NestedScrollView) rootView, annual, annualSave,
          bonusTimeWrapper, close, free, helpText, monthly, monthlySave, myTemplate, orSeparator,
          privacyPolicy, progressBar, rocket, rocketBg, separator, startBtn, tariffsContainer,
          title, toolbar, weekly);
    }
    // The message ends with the resource name in package:type/entry form, e.g.
    // com.pelrofen.vpnmaster:id/weekly when weekly is the one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
