/*
 * Shows the email-editing screen as a fragment whose whole view is a Compose tree. When the view
 * is created, it reads the navigation argument saying where the user came from and hands it to a
 * lazily created view model. It then builds a ComposeView that renders EditEmailView inside
 * AppTheme. EditEmailView gets the view model, a NavController found from the ComposeView, and a
 * callback that opens the help launcher. The nav args and the view model are resolved on first
 * use, and customerCareLauncher must be assigned before the help callback runs.
 */
package com.mirodor.app.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;

import com.mirodor.app.ui.AppThemeKt;

import androidx.navigation.ViewKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import messaging.HelpLauncher;

public final class EditEmailFragment extends EditEmailFragmentBase {

    /**
     * Nothing in this class assigns this public field. Reading it through getCustomerCareLauncher
     * while it is still null throws UninitializedPropertyAccessException rather than returning
     * null.
     */
    public HelpLauncher customerCareLauncher;

    /**
     * The arguments bundle is read only on the first navArgs.getValue() call. A fragment without
     * arguments fails there with IllegalStateException, not at construction.
     */
    private final NavArgsLazy navArgs = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(EditEmailFragmentArgs.class), (Function0) (new Function0() {
        public final Bundle invoke() {
            Bundle arguments = EditEmailFragment.this.getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + EditEmailFragment.this + " has null arguments");
            } else {
                return arguments;
            }
        }
    }));
    private final Lazy viewModelLazy;

    /**
     * Only wires up viewModelLazy here. Each lambda runs when the view model is first requested,
     * and the model is kept in this fragment's own ViewModelStore.
     */
    public EditEmailFragment() {
        final Function0 ownerProducer = new Function0() {
            public final Fragment invoke() {
                return EditEmailFragment.this;
            }
        };
        // The view model store owner is resolved lazily from the fragment itself
        final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0() {
            public final ViewModelStoreOwner invoke() {
                return (ViewModelStoreOwner) ownerProducer.invoke();
            }
        });
        // Always null, so the extras lambda below always falls back to the owner's default
        // creation extras.
        final Function0 extrasProducer = null;
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditEmailViewModel.class), new Function0() {
            public final ViewModelStore invoke() {
                return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
            }
        }, new Function0() {
            public final CreationExtras invoke() {
                Function0 producer = extrasProducer;
                CreationExtras extras;
                if (producer != null) {
                    extras = (CreationExtras) producer.invoke();
                    if (extras != null) {
                        return extras;
                    }
                }
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                // The owner is this fragment, so empty extras are used only for an owner that
                // offers no defaults.
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                if (factoryOwner != null) {
                    extras = factoryOwner.getDefaultViewModelCreationExtras();
                } else {
                    extras = CreationExtras.Empty.INSTANCE;
                }
                return extras;
            }
        }, new Function0() {
            public final ViewModelProvider.Factory invoke() {
                ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
                HasDefaultViewModelProviderFactory factoryOwner;
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                } else {
                    factoryOwner = null;
                }
                ViewModelProvider.Factory factory;
                if (factoryOwner != null) {
                    factory = factoryOwner.getDefaultViewModelProviderFactory();
                    if (factory != null) {
                        return factory;
                    }
                }
                // Reached only when the owner has no default factory or returns null from it. It
                // falls back to this fragment's default factory.
                factory = EditEmailFragment.this.getDefaultViewModelProviderFactory();
                return factory;
            }
        });
    }

    /**
     * Static bridge that lets the nested composable lambda call the private getter.
     */
    public static final EditEmailViewModel access$getViewModel(EditEmailFragment fragment) {
        return fragment.getViewModel();
    }

    /**
     * The first call creates the model through the constructor's lambdas, and later calls return
     * that same instance.
     */
    private final EditEmailViewModel getViewModel() {
        return (EditEmailViewModel) this.viewModelLazy.getValue();
    }

    private final EditEmailFragmentArgs getNavArgs() {
        return (EditEmailFragmentArgs) this.navArgs.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so the origin is pushed to the view model again each time
        // the view is rebuilt. It also forces both lazies before any UI exists.
        this.getViewModel().setWhereFrom(this.getNavArgs().getFrom());
        Context context = this.requireContext();
        // requireContext throws IllegalStateException if the fragment is not attached when the
        // view is created.
        final ComposeView composeView = new ComposeView(context);
        composeView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(131170492, true, new Function2() {
            public final void render(Composer $composer, int $changed) {
                // Skip recomposition when nothing changed and the composer allows skipping
                if (($changed & 11) != 2 || !$composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(131170492, $changed, -1, "com.mirodor.app.ui.account.EditEmailFragment.onCreateView.<anonymous>.<anonymous> (EditEmailFragment.kt:72)");
                    }

                    // The screen sits in its own composable lambda so the theme wraps
                    // EditEmailView as its content.
                    AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda($composer, 1632526887, true, new Function2() {
                        public final void render(Composer $composer, int $changed) {
                            if (($changed & 11) != 2 || !$composer.getSkipping()) {
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventStart(1632526887, $changed, -1, "com.mirodor.app.ui.account.EditEmailFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EditEmailFragment.kt:73)");
                                }

                                // findNavController looks up the NavController from the
                                // ComposeView on each render of this group. It throws
                                // IllegalStateException if the view is not inside a navigation
                                // host.
                                EditEmailFragmentKt.EditEmailView(EditEmailFragment.access$getViewModel(EditEmailFragment.this), ViewKt.findNavController(composeView), new Function0() {
                                    // Opens the help launcher with the EditEmail tag and does no
                                    // editing itself. It throws if customerCareLauncher was never
                                    // assigned.
                                    public final void launchEditEmail() {
                                        EditEmailFragment.this.getCustomerCareLauncher().open(HelpLauncher.HelpTag.EditEmail);
                                    }

                                    // Adapts the callback to Function0 by returning Unit after
                                    // launching.
                                    public Object invoke() {
                                        this.launchEditEmail();
                                        return Unit.INSTANCE;
                                    }
                                }, $composer, 72);
                                if (ComposerKt.isTraceInProgress()) {
                                    ComposerKt.traceEventEnd();
                                }
                            } else {
                                // Keeps the previous output for this group when skipping is
                                // allowed.
                                $composer.skipToGroupEnd();
                            }

                        }

                        // Bridge from the erased Function2 signature: it unboxes the change flags
                        // and delegates to render.
                        public Object invoke(Object composer, Object changed) {
                            this.render((Composer) composer, ((Number) changed).intValue());
                            return Unit.INSTANCE;
                        }
                    }), $composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }

            }

            // Same erased-signature bridge for the outer content lambda.
            public Object invoke(Object composer, Object changed) {
                this.render((Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            }
        }));
        return composeView;
    }

    /**
     * Returns the launcher if it is set. Otherwise it throws, so the null return after the throw
     * is never reached.
     */
    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher launcher = this.customerCareLauncher;
        if (launcher != null) {
            return launcher;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
            return null;
        }
    }
}
