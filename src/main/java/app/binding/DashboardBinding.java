/*
 * Binds the fragment_jio_dashboard layout: a CoordinatorLayout holding a recycler view, several
 * FrameLayout sheets and containers, a ComposeView, five text views, an image, a LinearLayout, a
 * progress bar and an included navigation menu. inflate creates the layout and delegates to bind.
 * bind performs sixteen lookups in a fixed nested chain and builds the binding from the results.
 * The included menu is not kept as a plain view: its root is found by ID and passed to
 * NavigationMenuBinding.bind, and the resulting nested binding is stored in menuLayout. The root
 * is stored twice, as rootView and as screen, so both fields refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirodor.app.R;

public final class DashboardBinding implements ViewBinding {
    public final FrameLayout bottomButtonsContainer;
    public final RecyclerView dashboardRecyclerView;
    public final FrameLayout dashboardSwipeView;
    public final FrameLayout emergencyModeBottomSheet;
    public final ComposeView emergencyStatusComposeView;
    public final TextView emptyListTextView;
    public final TextView feedbackButton;
    public final ImageView infoSheetCloseButton;
    public final TextView infoTextView;
    public final TextView infoTitle;
    public final TextView menuBadgeTextView;
    /**
     * A binding object rather than a view, produced by the nested bind call on the view found
     * under R.id.menu_layout.
     */
    public final NavigationMenuBinding menuLayout;
    public final LinearLayout openButton;
    public final ProgressBar progressBar;
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout screen;
    public final FrameLayout topSheet;
    public final FrameLayout transparency;

    /**
     * All eighteen arguments are assigned strictly by position. Several share a type (five
     * TextViews, five FrameLayouts and two CoordinatorLayouts), so only their order in bind's call
     * ties, for example, textView2 to feedbackButton and frameLayout4 to topSheet.
     */
    private DashboardBinding(CoordinatorLayout coordinatorLayout, FrameLayout frameLayout, RecyclerView recyclerView, FrameLayout frameLayout2, FrameLayout frameLayout3, ComposeView composeView, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5, NavigationMenuBinding navigationMenuBinding, LinearLayout linearLayout, ProgressBar progressBar, CoordinatorLayout coordinatorLayout2, FrameLayout frameLayout4, FrameLayout frameLayout5) {
        this.rootView = coordinatorLayout;
        this.bottomButtonsContainer = frameLayout;
        this.dashboardRecyclerView = recyclerView;
        this.dashboardSwipeView = frameLayout2;
        this.emergencyModeBottomSheet = frameLayout3;
        this.emergencyStatusComposeView = composeView;
        this.emptyListTextView = textView;
        this.feedbackButton = textView2;
        this.infoSheetCloseButton = imageView;
        this.infoTextView = textView3;
        this.infoTitle = textView4;
        this.menuBadgeTextView = textView5;
        this.menuLayout = navigationMenuBinding;
        this.openButton = linearLayout;
        this.progressBar = progressBar;
        this.screen = coordinatorLayout2;
        this.topSheet = frameLayout4;
        this.transparency = frameLayout5;
    }

    /**
     * Each step sets id before its lookup and goes one level deeper only on a non-null result, so
     * the nesting depth mirrors the lookup order. Adding another required view means adding one
     * more level here and one more constructor argument at the matching position.
     */
    public static DashboardBinding bind(View view) {
        int id = R.id.bottom_buttons_container;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.bottom_buttons_container);
        if (frameLayout != null) {
            id = R.id.dashboard_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.dashboard_recycler_view);
            if (recyclerView != null) {
                id = R.id.dashboard_swipe_view;
                FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, R.id.dashboard_swipe_view);
                if (frameLayout2 != null) {
                    id = R.id.emergency_mode_bottom_sheet;
                    FrameLayout frameLayout3 = ViewBindings.findChildViewById(view, R.id.emergency_mode_bottom_sheet);
                    if (frameLayout3 != null) {
                        id = R.id.emergency_status_compose_view;
                        ComposeView composeView = ViewBindings.findChildViewById(view, R.id.emergency_status_compose_view);
                        if (composeView != null) {
                            id = R.id.empty_list_text_view;
                            TextView textView = ViewBindings.findChildViewById(view, R.id.empty_list_text_view);
                            if (textView != null) {
                                id = R.id.feedback_button;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.feedback_button);
                                if (textView2 != null) {
                                    id = R.id.info_sheet_close_button;
                                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.info_sheet_close_button);
                                    if (imageView != null) {
                                        id = R.id.info_text_view;
                                        TextView textView3 = ViewBindings.findChildViewById(view, R.id.info_text_view);
                                        if (textView3 != null) {
                                            id = R.id.info_title;
                                            TextView textView4 = ViewBindings.findChildViewById(view, R.id.info_title);
                                            if (textView4 != null) {
                                                id = R.id.menu_badge_textview;
                                                TextView textView5 = ViewBindings.findChildViewById(view, R.id.menu_badge_textview);
                                                if (textView5 != null) {
                                                    id = R.id.menu_layout;
                                                    // The included menu is fetched as a plain View
                                                    // because only its root is needed at this point. Its
                                                    // typed children come from the nested binding
                                                    // created on the next line.
                                                    View menuView = ViewBindings.findChildViewById(view, R.id.menu_layout);
                                                    if (menuView != null) {
                                                        // Called only after menuView is confirmed non-null.
                                                        // Any exception thrown inside the nested bind passes
                                                        // straight out of this method and does not reach the
                                                        // missing-view message below, even though id still
                                                        // holds R.id.menu_layout.
                                                        NavigationMenuBinding menuBinding = NavigationMenuBinding.bind(menuView);
                                                        id = R.id.open_button;
                                                        LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.open_button);
                                                        if (linearLayout != null) {
                                                            id = R.id.progress_bar;
                                                            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                                                            if (progressBar != null) {
                                                                // The root is cast only after the first fourteen
                                                                // lookups succeed. A root of another type then fails
                                                                // with ClassCastException rather than the
                                                                // missing-view exception.
                                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                                                                id = R.id.top_sheet;
                                                                FrameLayout frameLayout4 = ViewBindings.findChildViewById(view, R.id.top_sheet);
                                                                if (frameLayout4 != null) {
                                                                    id = R.id.transparency;
                                                                    FrameLayout frameLayout5 = ViewBindings.findChildViewById(view, R.id.transparency);
                                                                    if (frameLayout5 != null) {
                                                                        // coordinatorLayout is passed both as rootView and
                                                                        // as screen. menuBinding is passed in place of a
                                                                        // view, at the position of the menuLayout parameter.
                                                                        return new DashboardBinding(coordinatorLayout, frameLayout, recyclerView, frameLayout2, frameLayout3, composeView, textView, textView2, imageView, textView3, textView4, textView5, menuBinding, linearLayout, progressBar, coordinatorLayout, frameLayout4, frameLayout5);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If transparency is the only child absent from the layout, every earlier check passes and
        // id holds R.id.transparency when this line runs. The message therefore names that entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * root by hand when attachToParent is true. viewGroup must be non-null in that case.
     */
    public static DashboardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_jio_dashboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
