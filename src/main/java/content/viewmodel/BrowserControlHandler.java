/*
 * Bundles the dependencies a browser control works with. These are a coroutine scope, resource
 * access, activity lifecycle and result state, transient messages, theme and page-update flows,
 * download helpers and accessibility. The constructor only null-checks and stores them, and
 * nothing else happens here.
 */
package content.viewmodel;

import accessibility.PageState;
import app.activity.ActivityLifecycleMonitor;
import app.activity.TokenState;
import app.dependencies.DownloadLauncherReference;
import app.download.DownloadRequester;
import app.dependencies.DownloadRequestFactory;
import app.message.TransientMessageHelper;
import resources.ResourceProvider;
import app.theme.SiteTheme;
import app.network.PageRefreshOptions;
import app.network.UpdatedContentMessageRequest;
import app.navigation.IntentLauncher;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class BrowserControlHandler {
    public final CoroutineScope coroutineScope;
    public final ResourceProvider resourceProvider;
    public final ActivityLifecycleMonitor activityLifecycleMonitor;
    public final StateFlow<TokenState> activityResult;
    public final TransientMessageHelper transientMessageHelper;
    public final StateFlow<SiteTheme> siteTheme;
    public final StateFlow<PageRefreshOptions> cachedPageUpdates;
    public final StateFlow<UpdatedContentMessageRequest> updatedContentMessageRequests;
    /**
     * This and the next two download fields may be null, because the constructor does not check
     * them.
     */
    public final DownloadLauncherReference downloadLauncher;
    public final DownloadRequestFactory downloadRequestFactory;
    public final DownloadRequester downloadUrlHandler;
    public final PageState accessibilityInteractor;

    public BrowserControlHandler(CoroutineScope coroutineScope, ResourceProvider resourceProvider,
            ActivityLifecycleMonitor activityLifecycleMonitor, MutableStateFlow activityResult,
            TransientMessageHelper transientMessageHelper, StateFlow siteTheme, MutableStateFlow cachedPageUpdates,
            MutableStateFlow updatedContentMessageRequests, DownloadLauncherReference downloadLauncher,
            DownloadRequestFactory downloadRequestFactory, DownloadRequester downloadUrlHandler,
            PageState accessibilityInteractor) {
        // Each check fails fast with the parameter's name, so a missing dependency is reported at
        // construction rather than at first use.
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(activityLifecycleMonitor, "activityLifecycleMonitor");
        Intrinsics.checkNotNullParameter(activityResult, "activityResult");
        Intrinsics.checkNotNullParameter(transientMessageHelper, "transientMessageHelper");
        Intrinsics.checkNotNullParameter(siteTheme, "siteTheme");
        Intrinsics.checkNotNullParameter(cachedPageUpdates, "cachedPageUpdates");
        Intrinsics.checkNotNullParameter(updatedContentMessageRequests, "updatedContentMessageRequests");
        Intrinsics.checkNotNullParameter(accessibilityInteractor, "accessibilityInteractor");
        this.coroutineScope = coroutineScope;
        this.resourceProvider = resourceProvider;
        this.activityLifecycleMonitor = activityLifecycleMonitor;
        // MutableStateFlow arguments are stored in StateFlow-typed fields, so holders of this
        // object see only the read-only type.
        this.activityResult = activityResult;
        this.transientMessageHelper = transientMessageHelper;
        this.siteTheme = siteTheme;
        this.cachedPageUpdates = cachedPageUpdates;
        this.updatedContentMessageRequests = updatedContentMessageRequests;
        this.downloadLauncher = downloadLauncher;
        this.downloadRequestFactory = downloadRequestFactory;
        this.downloadUrlHandler = downloadUrlHandler;
        this.accessibilityInteractor = accessibilityInteractor;
    }

    /** Opens [url] outside the app, from the activity in front, as the browser bar's "open" button asks. */
    public final void onNavigate(String url) {
        androidx.appcompat.app.AppCompatActivity activity = this.activityLifecycleMonitor.getCurrentActivityFlow().getValue();
        if (activity != null) {
            IntentLauncher.openUrl(activity, url);
        }
    }
}
