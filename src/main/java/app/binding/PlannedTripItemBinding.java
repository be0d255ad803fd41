/*
 * Binds the row layout for a planned trip entry, whose ConstraintLayout root carries a delete
 * button and two text lines. inflate builds the row from its layout resource, optionally adds it
 * to a parent, and passes it to bind, which resolves the three children and returns a binding
 * whose root and container fields point at the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.mirodor.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlannedTripItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    public final ConstraintLayout container;
    public final MaterialButton deleteButton;
    public final TextView line1Text;
    public final TextView line2Text;
    
    private PlannedTripItemBinding(final ConstraintLayout rootView,
                                   final ConstraintLayout container,
                                   final MaterialButton deleteButton,
                                   final TextView line1Text,
                                   final TextView line2Text) {
        this.rootView = rootView;
        this.container = container;
        this.deleteButton = deleteButton;
        this.line1Text = line1Text;
        this.line2Text = line2Text;
    }
    
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    public static PlannedTripItemBinding bind(final View rootView) {
        int id;
        missingId: {
            // The root itself serves as the container, so this cast runs before any lookup and a
            // root that is not a ConstraintLayout fails with ClassCastException rather than the
            // missing-view error.
            final ConstraintLayout container = (ConstraintLayout)rootView;
            id = R.id.deleteButton;
            final MaterialButton deleteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (deleteButton != null) {
                id = R.id.line_1_text_view;
                final TextView line1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (line1Text != null) {
                    id = R.id.line_2_text_view;
                    final TextView line2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (line2Text != null) {
                        return new PlannedTripItemBinding(container, container, deleteButton, line1Text, line2Text);
                    }
                }
            }
        }
        final String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    public static PlannedTripItemBinding inflate(final LayoutInflater inflater,
                                                 final ViewGroup parent,
                                                 final boolean attachToParent) {
        // Passing the parent with attachToParent false lets the parent supply layout params while
        // the call still returns the inflated row itself, not the parent, so that row is what
        // reaches bind.
        final View root = inflater.inflate(R.layout.item_planned_trip_manage, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }
}
