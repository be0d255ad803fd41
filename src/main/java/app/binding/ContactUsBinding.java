/*
 * Binds a FrameLayout-rooted screen that holds a button, two images, an info text inside a nested
 * scroll view, a swipe-refresh container and a title text. Callers inflate the layout elsewhere
 * and pass its root to bind, which looks up seven children and builds the binding. The root is
 * stored both as rootView and as contentFrame, so those two fields always refer to the same view.
 * The first child that cannot be found aborts binding with an exception naming its ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

public final class ContactUsBinding implements ViewBinding {
    public final MaterialButton contactUsButton;
    public final FrameLayout contentFrame;
    public final TextView info;
    public final NestedScrollView infoScrollView;
    public final ImageView imageView;
    public final ImageView secondImage;
    public final SwipeRefreshLayout swipeRefresh;
    private final FrameLayout rootView;
    public final TextView titleTextView;

    /**
     * The parameter order differs from the field declaration order. frameLayout2 becomes
     * contentFrame, and imageView2 becomes secondImage; bind fills imageView2 with the view found
     * under R.id.imageView4.
     */
    private ContactUsBinding(FrameLayout frameLayout, MaterialButton materialButton, ImageView imageView, ImageView imageView2, TextView textView, NestedScrollView nestedScrollView, FrameLayout frameLayout2, SwipeRefreshLayout swipeRefreshLayout, TextView textView2) {
        this.rootView = frameLayout;
        this.contactUsButton = materialButton;
        this.imageView = imageView;
        this.secondImage = imageView2;
        this.info = textView;
        this.infoScrollView = nestedScrollView;
        this.contentFrame = frameLayout2;
        this.swipeRefresh = swipeRefreshLayout;
        this.titleTextView = textView2;
    }

    /**
     * Each lookup is guarded by a null check, and id is set just before the lookup so the final
     * exception can report the child that was not found.
     */
    public static ContactUsBinding bind(View view) {
        int id = R.id.contact_us_button;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.contact_us_button);
        if (materialButton != null) {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
            if (imageView != null) {
                id = R.id.imageView4;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.imageView4);
                if (imageView2 != null) {
                    id = R.id.info;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.info);
                    if (textView != null) {
                        id = R.id.infoScrollView;
                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(view, R.id.infoScrollView);
                        if (nestedScrollView != null) {
                            // The root is cast here, between the infoScrollView and swiperefresh
                            // lookups. A root that is not a FrameLayout therefore passes the first
                            // five checks and then throws ClassCastException before swiperefresh
                            // is searched. There is no lookup for contentFrame; the cast root is
                            // reused for it.
                            FrameLayout frameLayout = (FrameLayout) view;
                            id = R.id.swiperefresh;
                            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swiperefresh);
                            if (swipeRefreshLayout != null) {
                                id = R.id.title_textview;
                                TextView textView2 = ViewBindings.findChildViewById(view, R.id.title_textview);
                                if (textView2 != null) {
                                    // frameLayout is passed twice, once as rootView and once as
                                    // contentFrame.
                                    return new ContactUsBinding(frameLayout, materialButton, imageView, imageView2, textView, nestedScrollView, frameLayout, swipeRefreshLayout, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. id holds the last ID that was tried, which is the one
        // that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
