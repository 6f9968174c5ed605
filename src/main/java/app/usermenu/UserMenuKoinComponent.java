/*
 * Bundles the services that the user menu popup callbacks share: ClosePopupAction launches into
 * coroutineScope, and PopupDismissAction routes URL configs to actionHandler. Koin access goes
 * through KoinComponent's default getKoin, which uses the global Koin context.
 */
package app.usermenu;

import app.dependencies.QueryForwarder;
import app.dependencies.RepositoryFactory;
import app.dependencies.ThemeSelectionReference;
import app.modal.ModalActionHandler;
import resources.ResourceProvider;
import app.startup.LazyLocatorInit;
import app.binding.ViewModelBinderMap;
import app.urlscheme.ContentRequestFunction;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Holds the dependencies used by the user menu popup and gives access to Koin.
 */
public final class UserMenuKoinComponent implements KoinComponent {
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    public final QueryForwarder repository;
    public final ThemeSelectionReference settings;
    public final RepositoryFactory linkFactory;
    public final ModalActionHandler actionHandler;
    public final ContentRequestFunction navigator;
    /**
     * Built by LazyLocatorInit with this component on the first read of value, so the binder map
     * is not resolved until something asks for it.
     */
    public final Lazy<ViewModelBinderMap> lazyLocator;

    public UserMenuKoinComponent(CoroutineScope coroutineScope2,
            ResourceProvider resourceProvider,
            QueryForwarder repository,
            ThemeSelectionReference settings,
            RepositoryFactory linkFactory,
            ModalActionHandler actionHandler,
            ContentRequestFunction navigator) {
        // Only the scope and the resource provider are null-checked. The other dependencies are
        // stored as given and may be null.
        Intrinsics.checkNotNullParameter(coroutineScope2, "coroutineScope");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.coroutineScope = coroutineScope2;
        this.resourceProvider = resourceProvider;
        this.repository = repository;
        this.settings = settings;
        this.linkFactory = linkFactory;
        this.actionHandler = actionHandler;
        this.navigator = navigator;
        this.lazyLocator = LazyKt.lazy(new LazyLocatorInit(this, 1));
    }

    @Override
    public final Koin getKoin() {
        // Every instance resolves to the same global Koin container.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
