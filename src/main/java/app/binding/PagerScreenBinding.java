/*
 * Binds a CoordinatorLayout screen containing an extended floating action button, an app bar, a
 * ViewPager2 pager, a progress bar and a material toolbar. Callers inflate the layout themselves
 * and pass the root to bind. bind runs five lookups, casts the root after the fourth, and stores
 * it as both rootView and screen, so those fields always point at the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.mirodor.app.R;

public final class PagerScreenBinding implements ViewBinding {
    public final ExtendedFloatingActionButton addButton;
    public final AppBarLayout appBarLayout;
    public final ViewPager2 pager;
    public final ProgressBar progressBar;
    private final CoordinatorLayout rootView;
    public final CoordinatorLayout screen;
    public final MaterialToolbar toolbar;

    /**
     * The parameter order differs from the field order: the app bar layout comes second and the
     * toolbar last, and coordinatorLayout2 becomes screen.
     */
    private PagerScreenBinding(CoordinatorLayout coordinatorLayout, ExtendedFloatingActionButton extendedFloatingActionButton, AppBarLayout appBarLayout, ViewPager2 viewPager2, ProgressBar progressBar, CoordinatorLayout coordinatorLayout2, MaterialToolbar materialToolbar) {
        this.rootView = coordinatorLayout;
        this.addButton = extendedFloatingActionButton;
        this.appBarLayout = appBarLayout;
        this.pager = viewPager2;
        this.progressBar = progressBar;
        this.screen = coordinatorLayout2;
        this.toolbar = materialToolbar;
    }

    /**
     * id tracks the current lookup. A missing pager, for instance, is reported as R.id.pager even
     * though add_button and appBarLayout were already found.
     */
    public static PagerScreenBinding bind(View view) {
        int id = R.id.add_button;
        ExtendedFloatingActionButton extendedFloatingActionButton = ViewBindings.findChildViewById(view, R.id.add_button);
        if (extendedFloatingActionButton != null) {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, R.id.appBarLayout);
            if (appBarLayout != null) {
                id = R.id.pager;
                ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, R.id.pager);
                if (viewPager2 != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
                    if (progressBar != null) {
                        // The cast sits between the progress_bar and toolbar lookups. A wrong root
                        // type therefore surfaces as ClassCastException only when the first four
                        // children exist.
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (materialToolbar != null) {
                            return new PagerScreenBinding(coordinatorLayout, extendedFloatingActionButton, appBarLayout, viewPager2, progressBar, coordinatorLayout, materialToolbar);
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the entry name comes from the resources of the view
        // being bound.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
