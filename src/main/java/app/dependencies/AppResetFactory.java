/*
 * Builds one of several app-level objects, or performs a full data reset, depending on the kind
 * given at construction. invoke switches on kind, and each call builds a fresh object from the
 * shared dependency component. Kinds 0 to 2 return a download result handler, a composite native
 * content factory and an external authentication handler. Any other kind wipes the global, session
 * and per-site preferences, starts cookie clearing with a countdown that is handed the app-switch
 * cleanup, dismisses the content presenter's dialog and returns Unit.
 */
package app.dependencies;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import timber.log.Timber;
import okhttp3.OkHttpClient;
import androidx.fragment.app.DialogFragment;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;
import android.content.SharedPreferences;

import app.auth.AppPreferences;
import app.auth.ExternalAuthenticationHandler;
import api.response.CommunicateRepository;
import app.cookie.ClearCookiesTask;
import app.download.DownloadResultHandler;
import torvebex.CommunicateNativeContentFactory;
import torvebex.NativeContentViewModelFactoryKt;
import app.network.CookieHelper;
import app.presenter.ContentPresenter;
import app.presenter.CountdownCallback;

import kotlinx.coroutines.CoroutineScope;

import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class AppResetFactory implements Function0 {
    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 takes the reset branch.
     */
    public final int kind;
    /**
     * Source of every collaborator; its ...Lazy fields are read through getValue, so the first
     * read may build that dependency.
     */
    public final EntryPointDependenciesImpl component;

    public AppResetFactory(EntryPointDependenciesImpl component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    EntryPointDependenciesImpl component = this.component;
                    return new DownloadResultHandler(component.context);
                }
            case 1:
                {
                    EntryPointDependenciesImpl component = this.component;
                    // Native content goes through a composite of two factories, the shared
                    // NativeContentViewModelFactory instance and one backed by the communicate
                    // repository and resource provider; the array order is the order handed to the
                    // composite.
                    CommunicateNativeContentFactory communicateFactory = new CommunicateNativeContentFactory(
                            (CommunicateRepository) component.communicateRepositoryLazy.getValue(), component.getResourceProvider());
                    Function2[] factories = {NativeContentViewModelFactory.INSTANCE, communicateFactory};
                    return NativeContentViewModelFactoryKt.CompositeNativeContentFactory(factories);
                }
            case 2:
                {
                    EntryPointDependenciesImpl component = this.component;
                    return new ExternalAuthenticationHandler(component.coroutineScope, (Flow) component.sessionFlowLazy.getValue(),
                            component.localSettingsStore);
                }
            default:
                {
                    // Full reset: clears every stored preference set, all cookies and the open dialog.
                    EntryPointDependenciesImpl component = this.component;
                    Context context = component.context;
                    // Kind 3 lands in LogoutFactory's default branch, which drops cached app-wide
                    // config and restarts loading; it is passed to the countdown below instead of
                    // being called here.
                    LogoutFactory onCleared = new LogoutFactory(component, 3);
                    AppPreferences.getGlobalPreferences().edit().clear().apply();
                    // The session set can be null, so it is cleared only when present.
                    if (AppPreferences.getSessionPreferences() != null) {
                        AppPreferences.getSessionPreferences().edit().clear().apply();
                    }
                    HashSet set = new HashSet<>();
                    // The site id list is loaded on demand under the key SiteIdsList when the
                    // cached copy is null, and stays null if nothing is found.
                    if (AppPreferences.siteIdsList == null) {
                        AppPreferences.siteIdsList = AppPreferences.getString("SiteIdsList", null);
                    }
                    JSONObject object;
                    // A null list leaves object null and skips the key loop; a malformed list is
                    // logged and replaced by an empty object, which also yields no site ids.
                    try {
                        if (AppPreferences.siteIdsList != null) {
                            object = new JSONObject(AppPreferences.siteIdsList);
                        } else {
                            object = null;
                        }
                    } catch (Exception e) {
                        object = new JSONObject();
                        String message = "getSiteListAsJSON Exception: " + e.toString();
                        Object[] args = new Object[0];
                        Timber.Forest.d(message, args);
                    }
                    if (object != null) {
                        // Each top-level key is a site id: a list such as {"s1":{},"s2":{}} puts
                        // s1 and s2 into the set, and each one's preferences are cleared below.
                        Iterator<String> iterator = object.keys();
                        while (iterator.hasNext()) {
                            set.add((String) iterator.next());
                        }
                    }
                    for (String siteId : (HashSet<String>) set) {
                        SharedPreferences preferences = AppPreferences.getSitePreferences(siteId);
                        // getSitePreferences may return null for a site id, and that id is
                        // skipped.
                        if (preferences != null) {
                            preferences.edit().clear().apply();
                        }
                    }
                    // Runs onCleared once both cookie clearing paths have finished.
                    AtomicInteger pending = new AtomicInteger(2);
                    // The count of 2 matches the two clearing calls below that receive this same
                    // callback.
                    CountdownCallback callback = new CountdownCallback(2, pending, onCleared);
                    OkHttpClient cookieStore = CookieHelper.cookieStore;
                    Object[] args = new Object[0];
                    Timber.Forest.w("clearing all cookies - RESET", args);
                    // The coroutine path starts only when the lock object exists; the launch
                    // happens while holding it, but the clearing itself runs later on GlobalScope,
                    // after this block has released the lock.
                    if (CookieHelper.cookieLock != null) {
                        synchronized (CookieHelper.cookieLock) {
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClearCookiesTask(callback, null));
                        }
                    }
                    // The second clearing path reports into the same countdown as the coroutine
                    // path.
                    CookieHelper.clearCookies(context, callback);
                    ContentPresenter presenter = component.getContentPresenter();
                    // The open dialog is dismissed and the reference is dropped, so the presenter
                    // does not hold a stale dialog after the reset.
                    DialogFragment dialog = presenter.activeDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    presenter.activeDialog = null;
                    return Unit.INSTANCE;
                }
        }
    }
}
