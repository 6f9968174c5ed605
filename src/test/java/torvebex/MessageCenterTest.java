package torvebex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.lifecycle.ViewModel;
import androidx.viewbinding.ViewBinding;
import app.binding.ViewModelBinder;
import app.binding.ViewModelBinderMap;
import content.viewmodel.ContentViewModel;
import databinding.ContentBinding;
import kotlin.jvm.internal.Reflection;
import welbemex.kurogo.R;
import api.sequencer.ApiSequencer;
import app.dependencies.EntryPointDependenciesImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import site.WithSite;
import stack.ContentScope;

/**
 * M1, U10: the app registers the device with its push token (from Play services: the start's stand-in), and its
 * native content is then the message center, shown with its messages' ages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest extends WithSite {
    @Test
    @SuppressWarnings("unchecked")
    public void registeredDeviceSeesTheMessageCenterWithAges() throws Exception {
        host.PlayServicesStandIn.install();
        EntryPointDependenciesImpl graph = graphAtSite();
        ApiSequencer api = graph.getApiClient();
        for (int i = 0; i < 600 && api.communicateState.getValue() == null; i++) idle();

        Function2<Object, Object, Object> factory = (Function2<Object, Object, Object>) graph.nativeContentFactoryLazy.getValue();
        ContentScope scope = new ContentScope(null, CoroutineScopeKt.MainScope()) {};
        NativeContentViewModel screen = (NativeContentViewModel) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, continuation) -> factory.invoke(scope, continuation));
        assertNotNull(screen);

        // shown as the content view shows it: its binder and layout from the application's tables
        ContentViewModel content = new ContentViewModel();
        ContentBinding binding = ContentBinding.inflate(LayoutInflater.from((Context) RuntimeEnvironment.getApplication()), null, false);
        ViewModelBinder<ViewModel, ViewBinding> binder = ((ViewModelBinderMap) org.koin.core.context.GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class), null, null)).create(content);
        binder.bind(CoroutineScopeKt.MainScope(), binding, content);
        content.updates.setValue(screen.content);
        TextView age = null;
        for (int i = 0; i < 200 && (age == null || age.getText().length() == 0); i++) {
            idle();
            age = binding.root.findViewById(R.id.message_age);
        }
        assertTrue(String.valueOf(age.getText()), age.getText().toString().matches("\\d+(y|mo|w|d|h|m) ago"));
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper();
        Thread.sleep(50);
    }
}
