/*
 * Builds login and plugin objects, and for its fallback kind clears app-wide cached configuration
 * after an app switch. Kind 0 returns a request pipeline creator, kind 1 a plugin channel holder,
 * and kind 2 the external login presenter. Any other kind resets static preference caches, removes
 * cached API responses and stored launch URLs, publishes the launch URL again, marks the API as
 * loading and starts a reload coroutine. AppResetFactory hands a kind 3 instance to its cookie
 * countdown, so this cleanup is what that countdown is given to run.
 */
package app.dependencies;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import android.content.SharedPreferences;

import app.activity.ActivityLifecycleMonitor;
import api.sequencer.ApiSequencer;
import api.sequencer.PreferenceStore;
import app.auth.AppPreferences;
import app.config.AppConfigCache;
import login.ExternalLoginContentPresenter;
import app.network.LaunchUrlStore;
import app.network.LaunchUrl;
import app.plugin.PluginChannelHolder;
import content.pipeline.ContentRequestPipelineCreator;
import stack.ContentRequestViewModelLookup;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

import welbemex.kurogo.application.KurogoApplication;

public final class LogoutFactory implements Function0 {
    public final int kind;
    public final EntryPointDependenciesImpl component;

    public LogoutFactory(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        // Same wiring as ContentFactory's kind 0, except that the state and done
                        // lambda helpers use index 1.
                        return new ContentRequestPipelineCreator(component.coroutineScope,
                                new LoginStateHandler(component), new ContentStackLambdas(component, 0), new ContentStackStateLambdas(component, 1),
                                (ContentRequestViewModelLookup) component.contentStackHolderLazy.getValue(),
                                (ContentRequestViewModelLookup) component.modalStackHolderLazy.getValue(), new ContentStackDoneLambdas(component, 1));
                    }
                case 1:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        return new PluginChannelHolder(component.coroutineScope);
                    }
                case 2:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        CoroutineScope scope = component.coroutineScope;
                        ActivityLifecycleMonitor monitor = component.getActivityLifecycleMonitor();
                        StateFlow loginState = component.getApiClient().requestState;
                        MutableSharedFlow events = component.eventFlow;
                        // A getter bound to the component's loginReferrer property; the presenter
                        // reads it when needed.
                        ValueGetterAdapter referrerGetter = new ValueGetterAdapter(component, EntryPointDependenciesImpl.class,
                                "loginReferrer", "getLoginReferrer()Lmodolabs/kurogo/renvitro/RenviTro;", 0);
                        // A reference to showLoginSplash that the presenter calls; nothing is
                        // shown here.
                        ClearDataAdapter showSplash = new ClearDataAdapter(0, component, EntryPointDependenciesImpl.class,
                                "showLoginSplash", "showLoginSplash()V", 0);
                        return new ExternalLoginContentPresenter(scope, monitor, referrerGetter, loginState, events,
                                new ExternalLoginPresenterSuspend(component, null), showSplash);
                    }
                default:
                    {
                        EntryPointDependenciesImpl component = this.component;
                        int index = 0;
                        Object[] args = new Object[0];
                        Timber.Forest.d("Clearing app-wide config due to app switch", args);
                        // Nulling these static caches means later reads start over; siteIdsList,
                        // for example, is reloaded from storage when null, as AppResetFactory's
                        // reset shows.
                        AppPreferences.sessionPreferences = null;
                        AppPreferences.cachedSessionId = null;
                        AppPreferences.siteIdsList = null;
                        AppPreferences.cachedResponse = null;
                        AppConfigCache.reset(KurogoApplication.instance);
                        PreferenceStore responseCache = component.getApiClient().storage;
                        // Seven cached response keys; the loop bound of 7 below must stay equal to
                        // this array's length, or keys are skipped or the loop throws
                        // ArrayIndexOutOfBoundsException.
                        String[] keys = {"generalApiResponseKey", "helloResponseJson", "menusResponseJson",
                                "messagingRegistrationResponseJson", "siteConfigResponseJson", "sitesResponseJson",
                                "locateSiteResponseJson"};
                        // The preference source is a function that is invoked here to get the
                        // response-cache SharedPreferences.
                        SharedPreferences.Editor editor = ((SharedPreferences) responseCache.preferenceSource.invoke()).edit();
                        for (; index < 7; index++) {
                            editor.remove(keys[index]);
                        }
                        editor.apply();
                        LaunchUrlStore launchUrlStore = (LaunchUrlStore) component.launchUrlStoreLazy.getValue();
                        // Putting null for a key in SharedPreferences removes it, so both stored
                        // launch URLs are cleared.
                        SharedPreferences.Editor urlEditor = launchUrlStore.preferences.edit();
                        urlEditor.putString("KurogoURL", null);
                        urlEditor.apply();
                        SharedPreferences.Editor launchEditor = launchUrlStore.preferences.edit();
                        launchEditor.putString("launch_url", null);
                        launchEditor.apply();
                        // With the stored URLs gone, the store resolves its launch URL again and
                        // publishes it; tryEmit does not suspend and returns false if the flow
                        // cannot take the value.
                        launchUrlStore.state.tryEmit(new LaunchUrl(launchUrlStore.resolveLaunchUrl()));
                        ApiSequencer apiSequencer = component.getApiClient();
                        // The general response is cleared and loading is set to true before the
                        // reload starts, so observers see a loading state instead of stale data.
                        apiSequencer.generalApiResponse.setValue(null);
                        MutableStateFlow loadingState = apiSequencer.loadingState;
                        Boolean loading = Boolean.TRUE;
                        loadingState.setValue(loading);
                        // The reload runs on the component's scope after this method has already
                        // returned Unit.
                        BuildersKt.launch(component.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppSwitchReloadTask(component, null));
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions reach the caller unchanged, since Function0.invoke cannot declare
            // them.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
