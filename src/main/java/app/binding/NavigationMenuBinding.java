/*
 * Gives typed access to a navigation menu layout rooted in a LinearLayout, covering admin and
 * watcher button groups, account header views, a scroll container and several row containers. The
 * static bind method looks up twenty-three child ids in a fixed order and throws
 * NullPointerException naming the first absent one. Otherwise it hands them, with the root, to the
 * private constructor. The root also fills the linearLayout field, so that field and getRoot
 * return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class NavigationMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required together with watcherButtonsContainer; bind has no optional lookups, so a layout
   * lacking either group fails.
   */
  @NonNull
  public final ConstraintLayout adminButtonsContainer;

  /**
   * The androidx CardView; a MaterialCardView also matches, since it extends CardView.
   */
  @NonNull
  public final CardView bottomSheetCardview;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout careTeam;

  @NonNull
  public final TextView careTeamName;

  @NonNull
  public final FrameLayout closeButtonContainer;

  @NonNull
  public final FrameLayout feedbackButtonContainer;

  /**
   * Bound from R.id.mirodor_accounts; watcherMirodorAccounts uses the separate id
   * watcher_mirodor_accounts, so the layout must hold both.
   */
  @NonNull
  public final LinearLayout mirodorAccounts;

  /**
   * Not looked up: bind fills it with the root view, so it is the same object as the private root
   * field and needs no missing-view check.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout menuContainer;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final FrameLayout openMenuButtonContainer;

  /**
   * NestedScrollView from androidx.core; a platform ScrollView under R.id.scroll_view is not a
   * subclass and would throw ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView survey;

  @NonNull
  public final FrameLayout surveyContainer;

  @NonNull
  public final LinearLayout galriVik;

  /**
   * Same id name as the image view in AccountSettingsBinding, here looked up under a LinearLayout
   * root.
   */
  @NonNull
  public final ImageView userAccountImageView;

  @NonNull
  public final FrameLayout userAccountImageViewContainer;

  /**
   * A TextView, so a Button or EditText under R.id.user_email would also match.
   */
  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout watcherButtonsContainer;

  @NonNull
  public final LinearLayout watcherMirodorAccounts;

  @NonNull
  public final LinearLayout watcherNotification;

  /**
   * Parameter order must match the argument list in bind: ten parameters, the root included, are
   * LinearLayout, so a swap there compiles and binds the wrong views.
   */
  private NavigationMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout adminButtonsContainer, @NonNull CardView bottomSheetCardview,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout careTeam,
      @NonNull TextView careTeamName, @NonNull FrameLayout closeButtonContainer,
      @NonNull FrameLayout feedbackButtonContainer, @NonNull LinearLayout mirodorAccounts,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout menuContainer,
      @NonNull LinearLayout notification, @NonNull FrameLayout openMenuButtonContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView settings, @NonNull TextView survey,
      @NonNull FrameLayout surveyContainer, @NonNull LinearLayout galriVik,
      @NonNull ImageView userAccountImageView,
      @NonNull FrameLayout userAccountImageViewContainer, @NonNull TextView userEmail,
      @NonNull TextView userName, @NonNull ConstraintLayout watcherButtonsContainer,
      @NonNull LinearLayout watcherMirodorAccounts, @NonNull LinearLayout watcherNotification) {
    this.rootView = rootView;
    this.adminButtonsContainer = adminButtonsContainer;
    this.bottomSheetCardview = bottomSheetCardview;
    this.buttonContainer = buttonContainer;
    this.careTeam = careTeam;
    this.careTeamName = careTeamName;
    this.closeButtonContainer = closeButtonContainer;
    this.feedbackButtonContainer = feedbackButtonContainer;
    this.mirodorAccounts = mirodorAccounts;
    this.linearLayout = linearLayout;
    this.menuContainer = menuContainer;
    this.notification = notification;
    this.openMenuButtonContainer = openMenuButtonContainer;
    this.scrollView = scrollView;
    this.settings = settings;
    this.survey = survey;
    this.surveyContainer = surveyContainer;
    this.galriVik = galriVik;
    this.userAccountImageView = userAccountImageView;
    this.userAccountImageViewContainer = userAccountImageViewContainer;
    this.userEmail = userEmail;
    this.userName = userName;
    this.watcherButtonsContainer = watcherButtonsContainer;
    this.watcherMirodorAccounts = watcherMirodorAccounts;
    this.watcherNotification = watcherNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup searches every descendant of the root at any depth, so moving a view between
   * containers in the layout keeps it bindable as long as its id and class stay the same.
   */
  @NonNull
  public static NavigationMenuBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.admin_buttons_container;
      ConstraintLayout adminButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (adminButtonsContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_cardview;
      CardView bottomSheetCardview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCardview == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.care_team;
      LinearLayout careTeam = ViewBindings.findChildViewById(rootView, id);
      if (careTeam == null) {
        break missingId;
      }

      id = R.id.care_team_name;
      TextView careTeamName = ViewBindings.findChildViewById(rootView, id);
      if (careTeamName == null) {
        break missingId;
      }

      // The close and open button containers are both required at once, although they use separate
      // ids.
      id = R.id.close_button_container;
      FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.feedback_button_container;
      FrameLayout feedbackButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButtonContainer == null) {
        break missingId;
      }

      id = R.id.mirodor_accounts;
      LinearLayout mirodorAccounts = ViewBindings.findChildViewById(rootView, id);
      if (mirodorAccounts == null) {
        break missingId;
      }

      // The root itself, cast in the middle of the lookups; a root of another class throws
      // ClassCastException once the first eight lookups pass, before any later missing id is
      // reported.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.menu_container;
      LinearLayout menuContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuContainer == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.open_menu_button_container;
      FrameLayout openMenuButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (openMenuButtonContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings;
      TextView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // R.id.survey and R.id.survey_container are separate ids, a TextView and a FrameLayout, and
      // both must be present.
      id = R.id.survey;
      TextView survey = ViewBindings.findChildViewById(rootView, id);
      if (survey == null) {
        break missingId;
      }

      id = R.id.survey_container;
      FrameLayout surveyContainer = ViewBindings.findChildViewById(rootView, id);
      if (surveyContainer == null) {
        break missingId;
      }

      // The id and the field name differ; renaming the field leaves R.id.trusted_places unchanged.
      id = R.id.trusted_places;
      LinearLayout galriVik = ViewBindings.findChildViewById(rootView, id);
      if (galriVik == null) {
        break missingId;
      }

      id = R.id.user_account_image_view;
      ImageView userAccountImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImageView == null) {
        break missingId;
      }

      id = R.id.user_account_image_view_container;
      FrameLayout userAccountImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAccountImageViewContainer == null) {
        break missingId;
      }

      id = R.id.user_email;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.watcher_buttons_container;
      ConstraintLayout watcherButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (watcherButtonsContainer == null) {
        break missingId;
      }

      id = R.id.watcher_mirodor_accounts;
      LinearLayout watcherMirodorAccounts = ViewBindings.findChildViewById(rootView, id);
      if (watcherMirodorAccounts == null) {
        break missingId;
      }

      id = R.id.watcher_notification;
      LinearLayout watcherNotification = ViewBindings.findChildViewById(rootView, id);
      if (watcherNotification == null) {
        break missingId;
      }

      // Casts the root again for the private field; the cast made for linearLayout has already
      // proved that it succeeds.
      return new NavigationMenuBinding((LinearLayout) rootView, adminButtonsContainer,
          bottomSheetCardview, buttonContainer, careTeam, careTeamName, closeButtonContainer,
          feedbackButtonContainer, mirodorAccounts, linearLayout, menuContainer, notification,
          openMenuButtonContainer, scrollView, settings, survey, surveyContainer, galriVik,
          userAccountImageView, userAccountImageViewContainer, userEmail, userName,
          watcherButtonsContainer, watcherMirodorAccounts, watcherNotification);
    }
    // id is the last value assigned before the break; for example, R.id.user_email when every
    // earlier view exists but no view carries that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
