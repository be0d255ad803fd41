/*
 * Binds layout fragment_edit_kid_profile to a LinearLayout root and 35 required child views. These
 * span a toolbar, navigation buttons, image views, several text inputs, an emergency section and a
 * ComposeView. inflate creates the tree and hands it to bind, which looks the views up one by one
 * in a labeled block and leaves it at the first null. The private constructor runs only once all
 * 35 were found, so callers read typed, non-null fields, and a layout change that drops or retypes
 * any of these ids makes every bind fail.
 */
package com.mirodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mirodor.app.R;

/**
 * Typed references to the views of layout/fragment_edit_kid_profile.xml.
 */
public final class FragmentEditKidProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to LinearLayout only after all lookups
   * succeed, so a wrong root type shows up as ClassCastException rather than as a missing view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A MaterialToolbar, so a plain Toolbar under R.id.toolbar would not pass the typed lookup in
   * bind.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView profileName;

  /**
   * Held separately from backButton. Both are ImageViews found under their own ids, back_button
   * and navigate_up_button, and both must exist.
   */
  @NonNull
  public final ImageView navigateUpButton;

  /**
   * Resolved by R.id.progress_bar only among the views below this root, so a progress bar
   * elsewhere in the screen is not picked up.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found under R.id.nested_scroll_view and held as an androidx NestedScrollView, so the view at
   * that id must be that class or a subclass.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * editPicContainer is a FrameLayout and editPicContainerNew is a LinearLayout. bind requires
   * both to be present under their ids.
   */
  @NonNull
  public final FrameLayout editPicContainer;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout editPicContainerNew;

  /**
   * profileImage, profilePhoto and avatarImage are three distinct ImageViews, each found by its
   * own id, so none can stand in for another.
   */
  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ImageView profilePhoto;

  @NonNull
  public final TextView headshotAlert;

  /**
   * A MaterialButton, so the view at upgrade_plan_button must be that class or a subclass of it.
   */
  @NonNull
  public final MaterialButton upgradePlanButton;

  @NonNull
  public final TextInputEditText nameEditText;

  /**
   * Each of these text inputs comes as a pair: a TextInputLayout field and a separate edit-text
   * field, each found by its own id. The layout must keep both ids.
   */
  @NonNull
  public final TextInputLayout genderTextInput;

  @NonNull
  public final MaterialAutoCompleteTextView genderEditText;

  /**
   * Month is a MaterialAutoCompleteTextView while day and year are TextInputEditText. Changing a
   * widget class in the layout therefore also means changing the field type here.
   */
  @NonNull
  public final TextInputLayout monthTextInput;

  @NonNull
  public final MaterialAutoCompleteTextView monthEditText;

  @NonNull
  public final TextInputLayout dayTextInput;

  @NonNull
  public final TextInputEditText dayEditText;

  @NonNull
  public final TextInputLayout yearTextInput;

  @NonNull
  public final TextInputEditText yearEditText;

  /**
   * A plain TextView, held apart from the month, day and year input layouts.
   */
  @NonNull
  public final TextView errorDate;

  @NonNull
  public final TextInputLayout specialNeedTextInput;

  @NonNull
  public final MaterialAutoCompleteTextView specialNeedEditText;

  @NonNull
  public final TextInputLayout useCaseTextInput;

  @NonNull
  public final MaterialAutoCompleteTextView useCaseEditText;

  @NonNull
  public final TextInputEditText emergencyEditText;

  @NonNull
  public final MaterialButton emergencyProfileButtonBaseline;

  @NonNull
  public final LinearLayout emergencyDetailsContainer;

  @NonNull
  public final LinearLayout emergencyToggle;

  @NonNull
  public final TextView emergencyDetailsTitle;

  @NonNull
  public final TextView incompleteText;

  @NonNull
  public final ImageView expandIcon;

  /**
   * bind only finds this ComposeView; no Compose content is set in this class.
   */
  @NonNull
  public final ComposeView emergencyProfileComposeView;

  /**
   * Private, so bind is the only way to build a binding. Parameters follow the same order as the
   * lookups and the field list.
   */
  private FragmentEditKidProfileBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView backButton, @NonNull TextView profileName, @NonNull ImageView navigateUpButton, @NonNull ProgressBar progressBar, @NonNull NestedScrollView nestedScrollView, @NonNull FrameLayout editPicContainer, @NonNull ImageView avatarImage, @NonNull LinearLayout editPicContainerNew, @NonNull ImageView profileImage, @NonNull ImageView profilePhoto, @NonNull TextView headshotAlert, @NonNull MaterialButton upgradePlanButton, @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout genderTextInput, @NonNull MaterialAutoCompleteTextView genderEditText, @NonNull TextInputLayout monthTextInput, @NonNull MaterialAutoCompleteTextView monthEditText, @NonNull TextInputLayout dayTextInput, @NonNull TextInputEditText dayEditText, @NonNull TextInputLayout yearTextInput, @NonNull TextInputEditText yearEditText, @NonNull TextView errorDate, @NonNull TextInputLayout specialNeedTextInput, @NonNull MaterialAutoCompleteTextView specialNeedEditText, @NonNull TextInputLayout useCaseTextInput, @NonNull MaterialAutoCompleteTextView useCaseEditText, @NonNull TextInputEditText emergencyEditText, @NonNull MaterialButton emergencyProfileButtonBaseline, @NonNull LinearLayout emergencyDetailsContainer, @NonNull LinearLayout emergencyToggle, @NonNull TextView emergencyDetailsTitle, @NonNull TextView incompleteText, @NonNull ImageView expandIcon, @NonNull ComposeView emergencyProfileComposeView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.profileName = profileName;
    this.navigateUpButton = navigateUpButton;
    this.progressBar = progressBar;
    this.nestedScrollView = nestedScrollView;
    this.editPicContainer = editPicContainer;
    this.avatarImage = avatarImage;
    this.editPicContainerNew = editPicContainerNew;
    this.profileImage = profileImage;
    this.profilePhoto = profilePhoto;
    this.headshotAlert = headshotAlert;
    this.upgradePlanButton = upgradePlanButton;
    this.nameEditText = nameEditText;
    this.genderTextInput = genderTextInput;
    this.genderEditText = genderEditText;
    this.monthTextInput = monthTextInput;
    this.monthEditText = monthEditText;
    this.dayTextInput = dayTextInput;
    this.dayEditText = dayEditText;
    this.yearTextInput = yearTextInput;
    this.yearEditText = yearEditText;
    this.errorDate = errorDate;
    this.specialNeedTextInput = specialNeedTextInput;
    this.specialNeedEditText = specialNeedEditText;
    this.useCaseTextInput = useCaseTextInput;
    this.useCaseEditText = useCaseEditText;
    this.emergencyEditText = emergencyEditText;
    this.emergencyProfileButtonBaseline = emergencyProfileButtonBaseline;
    this.emergencyDetailsContainer = emergencyDetailsContainer;
    this.emergencyToggle = emergencyToggle;
    this.emergencyDetailsTitle = emergencyDetailsTitle;
    this.incompleteText = incompleteText;
    this.expandIcon = expandIcon;
    this.emergencyProfileComposeView = emergencyProfileComposeView;
  }

  /**
   * Returns the LinearLayout that bind received, so the root and every field view belong to the
   * same tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static FragmentEditKidProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditKidProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so parent only supplies layout params. The following check adds
    // the root only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_kid_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditKidProfileBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and left unchanged on break, so after the block it names
    // the view that was not found.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. If both toolbar and expand_icon are
      // absent, only toolbar is reported and the later lookups never run.
      id = R.id.toolbar;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // class under R.id.toolbar throws ClassCastException here.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }
      id = R.id.navigate_up_button;
      ImageView navigateUpButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateUpButton == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }
      id = R.id.edit_pic_container;
      FrameLayout editPicContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPicContainer == null) {
        break missingId;
      }
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.edit_pic_container_new;
      LinearLayout editPicContainerNew = ViewBindings.findChildViewById(rootView, id);
      if (editPicContainerNew == null) {
        break missingId;
      }
      id = R.id.profile_image;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }
      id = R.id.profile_photo;
      ImageView profilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (profilePhoto == null) {
        break missingId;
      }
      id = R.id.headshot_alert;
      TextView headshotAlert = ViewBindings.findChildViewById(rootView, id);
      if (headshotAlert == null) {
        break missingId;
      }
      id = R.id.upgrade_plan_button;
      MaterialButton upgradePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlanButton == null) {
        break missingId;
      }
      // Like emergencyEditText, this field has no matching TextInputLayout field, unlike the
      // gender, month, day, year, special need and use case inputs.
      id = R.id.name_edit_text;
      TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }
      id = R.id.gender_text_input;
      TextInputLayout genderTextInput = ViewBindings.findChildViewById(rootView, id);
      if (genderTextInput == null) {
        break missingId;
      }
      id = R.id.gender_edit_text;
      MaterialAutoCompleteTextView genderEditText = ViewBindings.findChildViewById(rootView, id);
      if (genderEditText == null) {
        break missingId;
      }
      id = R.id.month_text_input;
      TextInputLayout monthTextInput = ViewBindings.findChildViewById(rootView, id);
      if (monthTextInput == null) {
        break missingId;
      }
      id = R.id.month_edit_text;
      MaterialAutoCompleteTextView monthEditText = ViewBindings.findChildViewById(rootView, id);
      if (monthEditText == null) {
        break missingId;
      }
      // day_text_input and day_edit_text are separate lookups, so a layout that keeps only one of
      // them still fails bind.
      id = R.id.day_text_input;
      TextInputLayout dayTextInput = ViewBindings.findChildViewById(rootView, id);
      if (dayTextInput == null) {
        break missingId;
      }
      id = R.id.day_edit_text;
      TextInputEditText dayEditText = ViewBindings.findChildViewById(rootView, id);
      if (dayEditText == null) {
        break missingId;
      }
      id = R.id.year_text_input;
      TextInputLayout yearTextInput = ViewBindings.findChildViewById(rootView, id);
      if (yearTextInput == null) {
        break missingId;
      }
      id = R.id.year_edit_text;
      TextInputEditText yearEditText = ViewBindings.findChildViewById(rootView, id);
      if (yearEditText == null) {
        break missingId;
      }
      // error_date is checked after all three date fields. If it and year_edit_text are both
      // absent, the error names year_edit_text.
      id = R.id.error_date;
      TextView errorDate = ViewBindings.findChildViewById(rootView, id);
      if (errorDate == null) {
        break missingId;
      }
      id = R.id.special_need_text_input;
      TextInputLayout specialNeedTextInput = ViewBindings.findChildViewById(rootView, id);
      if (specialNeedTextInput == null) {
        break missingId;
      }
      id = R.id.special_need_edit_text;
      MaterialAutoCompleteTextView specialNeedEditText = ViewBindings.findChildViewById(rootView, id);
      if (specialNeedEditText == null) {
        break missingId;
      }
      id = R.id.use_case_text_input;
      TextInputLayout useCaseTextInput = ViewBindings.findChildViewById(rootView, id);
      if (useCaseTextInput == null) {
        break missingId;
      }
      id = R.id.use_case_edit_text;
      MaterialAutoCompleteTextView useCaseEditText = ViewBindings.findChildViewById(rootView, id);
      if (useCaseEditText == null) {
        break missingId;
      }
      id = R.id.emergency_edit_text;
      TextInputEditText emergencyEditText = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEditText == null) {
        break missingId;
      }
      // Seven required lookups remain from here to the ComposeView. None is optional, so a layout
      // lacking any of them cannot be bound.
      id = R.id.emergency_profile_button_baseline;
      MaterialButton emergencyProfileButtonBaseline = ViewBindings.findChildViewById(rootView, id);
      if (emergencyProfileButtonBaseline == null) {
        break missingId;
      }
      id = R.id.emergency_details_container;
      LinearLayout emergencyDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emergencyDetailsContainer == null) {
        break missingId;
      }
      id = R.id.emergency_toggle;
      LinearLayout emergencyToggle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyToggle == null) {
        break missingId;
      }
      id = R.id.emergency_details_title;
      TextView emergencyDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyDetailsTitle == null) {
        break missingId;
      }
      id = R.id.incomplete_text;
      TextView incompleteText = ViewBindings.findChildViewById(rootView, id);
      if (incompleteText == null) {
        break missingId;
      }
      id = R.id.expand_icon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }
      // This is the last lookup. If it succeeds, every local is non-null and the constructor call
      // below builds the binding.
      id = R.id.emergency_profile_compose_view;
      ComposeView emergencyProfileComposeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyProfileComposeView == null) {
        break missingId;
      }
      // The root cast happens here, after all 35 lookups, so those lookups run even when the root
      // is not a LinearLayout.
      return new FragmentEditKidProfileBinding((LinearLayout) rootView, toolbar, backButton, profileName, navigateUpButton, progressBar, nestedScrollView, editPicContainer, avatarImage, editPicContainerNew, profileImage, profilePhoto, headshotAlert, upgradePlanButton, nameEditText, genderTextInput, genderEditText, monthTextInput, monthEditText, dayTextInput, dayEditText, yearTextInput, yearEditText, errorDate, specialNeedTextInput, specialNeedEditText, useCaseTextInput, useCaseEditText, emergencyEditText, emergencyProfileButtonBaseline, emergencyDetailsContainer, emergencyToggle, emergencyDetailsTitle, incompleteText, expandIcon, emergencyProfileComposeView);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. The message
    // therefore shows, for example, package:id/profile_photo rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
