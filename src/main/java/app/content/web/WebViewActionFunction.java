/*
 * A one-argument function whose mode selects one of three unrelated jobs: stepping a WebView back,
 * registering three singletons in a Koin module, or turning a JSON reply string into an AppConfig.
 * The mode is fixed at construction, and callers must pass the matching argument type, since each
 * branch casts it.
 */
package app.content.web;

import android.webkit.WebView;

import app.binding.ViewModelBinderMap;

import com.fasterxml.jackson.databind.JsonNode;

import app.dependencies.FirstRepositoryDefinition;
import app.dependencies.ResourcesFactory;
import app.dependencies.SecondRepositoryDefinition;

import app.extensions.JsonHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import resources.ResourceProvider;

import api.sequencer.ApiResponseException;
import api.sequencer.AppConfig;

public final class WebViewActionFunction implements Function1 {
    public final int mode;

    public WebViewActionFunction(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                WebView webView = (WebView) obj;
                Intrinsics.checkNotNullParameter(webView, "$this$runOnUiThread");
                webView.goBack();
                return Unit.INSTANCE;
            case 1:
                // Each registration pairs a factory object with a type in the root scope, with no
                // name qualifier and no secondary types, so the binding is found by that type
                // alone.
                Module moduleDefinition = (Module) obj;
                Intrinsics.checkNotNullParameter(moduleDefinition, "$this$module");
                ResourcesFactory resourcesFactory = new ResourcesFactory();
                KClass clsA = Reflection.getOrCreateKotlinClass(ResourceProvider.class);
                Qualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                Kind kind = Kind.Singleton;
                BeanDefinition beanDefinition = new BeanDefinition<>(qualifier, clsA, null, resourcesFactory, kind, CollectionsKt.emptyList());
                // SingleInstanceFactory makes the binding a singleton: Koin creates the instance
                // once, on first request, and returns it afterwards.
                moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition));
                FirstRepositoryDefinition firstRepositoryDefinition = new FirstRepositoryDefinition(2);
                KClass clsB = Reflection.getOrCreateKotlinClass(ViewModelBinderMap.class);
                BeanDefinition beanDefinition2 = new BeanDefinition<>(qualifier, clsB, null, firstRepositoryDefinition, kind, CollectionsKt.emptyList());
                moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition2));
                // The two later bindings follow the same pattern for the ViewModel binder map and
                // the view binder map.
                SecondRepositoryDefinition secondRepositoryDefinition = new SecondRepositoryDefinition(2);
                KClass clsC = Reflection.getOrCreateKotlinClass(viewbinding.ViewBinderMap.class);
                BeanDefinition beanDefinition3 = new BeanDefinition<>(qualifier, clsC, null, secondRepositoryDefinition, kind, CollectionsKt.emptyList());
                moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(beanDefinition3));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                JsonNode jsonNodeB = JsonHelper.parseTree(str);
                int i = ApiResponseException.ERROR_CODE;
                // The parsed tree is validated against the hello command before its response node
                // is read.
                ApiResponseException.CommandValidator.validateCommand(jsonNodeB, "hello");
                JsonNode jsonNodeRequireProperty = jsonNodeB.get("response");
                // Jackson's get returns null for a missing field, and this check turns that into
                // an exception before AppConfig.parse sees it.
                Intrinsics.checkNotNullExpressionValue(jsonNodeRequireProperty, "get(...)");
                return AppConfig.parse(jsonNodeRequireProperty);
        }
    }
}
