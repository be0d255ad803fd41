/*
 * Base fragment that inflates fragment_common and fills an icon, title, message and two-button
 * layout from values that subclasses supply through abstract getters. In onViewCreated each
 * optional piece is shown when its resource id is positive and hidden with GONE otherwise. Button
 * clicks are routed to onPrimaryAction or onSecondaryAction. The binding is read through a view
 * binding delegate keyed by the BINDING_DELEGATES property metadata.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.mirodor.app.R;
import app.binding.TwoButtonDialogBinding;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class CommonFragment extends Fragment {

    protected abstract int getSecondaryButtonTextRes();

    protected abstract int getPrimaryButtonTextRes();

    protected abstract int getIconRes();

    protected abstract int getTitleRes();

    protected abstract int getMessageRes();

    /**
     * Format argument for the message; null means the message resource is shown as plain text.
     */
    protected abstract String getSubtitleArg();

    protected abstract void onPrimaryAction();

    protected abstract void onSecondaryAction();

    private final FragmentViewBindingDelegate binding = FragmentViewBindingDelegates.create(this, CommonBindingFactory.INSTANCE);

    public CommonFragment() {
        super(R.layout.fragment_common);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A value of 0 or below means no icon, so the image view is removed from layout instead of
        // being left empty.
        if (getIconRes() > 0) {
            getBinding().imageView.setImageResource(getIconRes());
        } else {
            getBinding().imageView.setVisibility(View.GONE);
        }

        getBinding().titleText.setText(getTitleRes());
        // With an argument, the message resource is used as a format string, e.g. a message
        // "Welcome to %s" with argument "Room 2" gives "Welcome to Room 2".
        if (getSubtitleArg() != null) {
            getBinding().descriptionTextView.setText(getString(getMessageRes(), getSubtitleArg()));
        } else {
            getBinding().descriptionTextView.setText(getMessageRes());
        }

        // A non-positive text id hides the button and attaches no click listener, so that action
        // can never fire.
        if (getPrimaryButtonTextRes() > 0) {
            getBinding().firstButton.setText(getPrimaryButtonTextRes());
            getBinding().firstButton.setOnClickListener(view1 -> onPrimaryAction());
        } else {
            getBinding().firstButton.setVisibility(View.GONE);
        }

        if (getSecondaryButtonTextRes() > 0) {
            getBinding().secondButton.setText(getSecondaryButtonTextRes());
            getBinding().secondButton.setOnClickListener(view1 -> onSecondaryAction());
        } else {
            getBinding().secondButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each call goes through the delegate, with the first BINDING_DELEGATES entry as the property
     * descriptor.
     */
    private final TwoButtonDialogBinding getBinding() {
        return (TwoButtonDialogBinding) binding.getValue(this, BINDING_DELEGATES[0]);
    }

    // Property metadata passed to the view binding delegate.
    static final KProperty<Object>[] BINDING_DELEGATES;

    static {
        // Single entry describing the binding property; getBinding reads index 0.
        BINDING_DELEGATES = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(CommonFragment.class, "binding", "getBinding()Lapp/binding/TwoButtonDialogBinding;", 0))
        };
    }

    public static final int STABLE_FLAG = 8;
}
