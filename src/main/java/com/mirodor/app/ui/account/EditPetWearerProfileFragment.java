/*
 * Fragment that shows the pet wearer profile editor in Compose, backed by a
 * PetWearerProfileViewModel scoped to this fragment. The constructor wires the view model lazily:
 * FragmentProvider returns this fragment, OwnerProvider turns it into the store owner, and the
 * store, extras and factory providers all read that one owner lazy. onCreateView sets
 * ProfileContent as the ComposeView content, and that content reaches the view model through the
 * static viewModelOf.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.mirodor.app.ui.mirodor_profile_setup.pet_wearer_profile.PetWearerProfileViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class EditPetWearerProfileFragment extends EditPetWearerProfileFragmentBase {
    private final Lazy viewModelLazy;
    
    public EditPetWearerProfileFragment() {
        super();
        final FragmentProvider fragmentProducer = new FragmentProvider(this);
        // NONE skips synchronization; the owner is computed once, on the first getValue, and then
        // reused by all three providers.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProducer));
        // Nothing is built yet: the view model is created on the first getViewModel call, kept in
        // the owner's ViewModelStore and returned from there afterwards.
        Lazy<PetWearerProfileViewModel> viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
                PetWearerProfileViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy), new ViewModelFactoryProvider(this, ownerLazy));
        this.viewModelLazy = viewModelLazy;
    }
    
    private final PetWearerProfileViewModel getViewModel() {
        return (PetWearerProfileViewModel) viewModelLazy.getValue();
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ComposeView view = new ComposeView(requireContext());
        // The key passed here is the same one ProfileContent uses in its trace call.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1183454176, true, new ProfileContent(view, this)));
        return view;
    }
    
    /**
     * Static accessor so ProfileScreenContent, outside this class, can reach the private view
     * model getter.
     */
    public static final PetWearerProfileViewModel viewModelOf(EditPetWearerProfileFragment fragment) {
        return fragment.getViewModel();
    }
}
