/*
 * A Function0 chosen by kind over an untyped source, where each cast fails with ClassCastException
 * if the source does not match the kind. Kind 0 creates the BiometricManager behind
 * BiometricSupport.managerLazy. Kind 1 returns a ContentDialogFragment's toolbar view model after
 * checking that its two injected dependencies are set. Kind 2 marks a navigation menu section as
 * loading. Any other kind creates a ThemeResolver for the application and its preference store.
 */
package biometric;

import android.content.Context;

import app.content.ApiFlowSource;
import app.dependencies.AppComponents;
import app.modal.ContentDialogFragment;
import app.modal.ModalDependencies;
import app.toolbar.NoNavigation;
import app.toolbar.ToolbarViewModel;

import api.sequencer.SiteConfigResponse;

import content.viewmodel.NavigationMenuViewModel;

import theme.ThemeResolver;

import androidx.biometric.BiometricManager;

import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import welbemex.kurogo.application.KurogoApplication;

public final class ServiceFactory implements Function0 {
    public final int kind;
    public final Object source;

    public ServiceFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = ((BiometricSupport) this.source).context;
                // Built from the application context held by BiometricSupport.
                return BiometricManager.from(context);
            case 1:
                ContentDialogFragment contentDialogFragment = (ContentDialogFragment) this.source;
                ModalDependencies modalDependencies = contentDialogFragment.modalDependencies;
                if (modalDependencies == null) {
                    // This call always throws, naming the unset property, so the throw null below
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("modalDependencies");
                    throw null;
                }
                // Checked in the same way; neither dependency is passed on, so these checks only
                // make access fail early when one is unset.
                AppComponents appComponents = contentDialogFragment.entryPointDependencies;
                if (appComponents == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("entryPointDependencies");
                    throw null;
                }
                // The modal's toolbar view model, built once by the fragment from its site config and page state.
                ToolbarViewModel toolbarViewModel = contentDialogFragment.getToolbarViewModel();
                return toolbarViewModel;
            // LiveData.setValue must be called on the main thread.
            case 2:
                ((NavigationMenuViewModel) this.source).sectionLoadingLive.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                KurogoApplication kurogoApplication = (KurogoApplication) this.source;
                // Any kind beyond 2 lands here.
                return ThemeResolver.Factory.create(kurogoApplication, kurogoApplication.preferenceStore);
        }
    }
}
