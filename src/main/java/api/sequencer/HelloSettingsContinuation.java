/*
 * Applies a freshly received AppConfig to stored app settings as a two-argument suspending lambda.
 * Each invoke builds a new copy holding the config and runs it at once. The body writes the launch
 * URL, the last app URL, the deploy hash and the home URL from the config, then returns Unit
 * without suspending. A null config leaves every setting untouched.
 */
package api.sequencer;

import android.content.SharedPreferences;
import android.text.TextUtils;
import app.auth.AppPreferences;
import app.network.LaunchUrlStore;
import app.site.KurogoSite;
import renvitro.RenviTro;
import renvitro.RenviTroCreator;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "welbemex.kurogo.api.updated.ApiSequencer$_hello$3", f = "ApiSequencer.kt", l = {}, m = "invokeSuspend")
public final class HelloSettingsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // The AppConfig this copy works on, set by create before invokeSuspend runs.
    public Object data;

    public final ApiSequencer sequencer;

    public HelloSettingsContinuation(ApiSequencer sequencer, Continuation<? super HelloSettingsContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.sequencer = sequencer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        HelloSettingsContinuation helloSettingsContinuation = new HelloSettingsContinuation(this.sequencer, (Continuation) continuation);
        helloSettingsContinuation.data = obj;
        return (Continuation<Unit>) (Continuation) helloSettingsContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each call works on a new instance, so the data of one call is not seen by another.
        return ((HelloSettingsContinuation) (Object) create((AppConfig) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            // A failed earlier result is rethrown here before any setting is touched.
            ResultKt.throwOnFailure(result);

            AppConfig config = (AppConfig) this.data;

            if (config != null) {
                ApiSequencer api = this.sequencer;

                String kurogoUrl = config.kurogoUrl;

                if (kurogoUrl != null) {
                    LaunchUrlStore store = api.siteRepository;

                    // Throws a NullPointerException if the repository is missing, before any edit
                    // starts.
                    store.getClass();

                    SharedPreferences preferences = store.preferences;

                    SharedPreferences.Editor edit = preferences.edit();

                    edit.putString("KurogoURL", kurogoUrl);

                    // apply writes in the background; the key is written only when the config has
                    // a URL, so an earlier stored value otherwise stays.
                    edit.apply();
                }

                String lastAppUrl = config.lastAppUrl;

                // Both null and empty values are skipped, keeping the previous last app URL in
                // memory and in preferences.
                if (lastAppUrl != null && !lastAppUrl.isEmpty()) {
                    AppPreferences.lastAppUrl = lastAppUrl;

                    AppPreferences.putString("LastAppUrl", AppPreferences.lastAppUrl);
                }

                // Called with whatever URL the config holds, including null.
                KurogoSite.setDeployHash(config.kurogoUrl);

                String siteUrl = config.siteUrl;

                // TextUtils.isEmpty treats null and "" alike, so either one clears the home URL in
                // the else branch.
                if (!TextUtils.isEmpty(siteUrl)) {
                    RenviTroCreator.INSTANCE.getClass();

                    RenviTro renviTro = RenviTroCreator.create(siteUrl);

                    // If no object can be built from the site URL, the home URL keeps its previous
                    // value, unlike an empty site URL, which clears it.
                    if (renviTro != null) {
                        KurogoSite.homeUrl = renviTro.getUrl() != null ? renviTro.getUrl().toString() : null;
                    }
                } else {
                    KurogoSite.homeUrl = null;
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
