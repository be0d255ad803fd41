package app.ui.base;

import android.view.View;

import com.mirodor.app.databinding.FragmentCommonBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Single shared reference to FragmentCommonBinding.bind, which the delegate uses to bind the
 * fragment's inflated view.
 */
final class CommonBindingFactory extends FunctionReferenceImpl implements Function1<View, FragmentCommonBinding> {
    public static final CommonBindingFactory INSTANCE = new CommonBindingFactory();

    CommonBindingFactory() {
        super(1, FragmentCommonBinding.class, "bind", "bind(Landroid/view/View;)Lcom/mirodor/app/databinding/FragmentCommonBinding;", 0);
    }

    @Override
    public final FragmentCommonBinding invoke(View p0) {
        return FragmentCommonBinding.bind(p0);
    }
}
