/*
 * Builds the container modules once, during static initialization. They are a module of singles
 * filled by a WebViewActionFunction, a module registering a factory for MultiTypeAdapter, and a
 * combined module that includes both, exposed as a one-element list.
 */
package app.dependencies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import app.content.list.MultiTypeAdapter;
import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import app.content.web.WebViewActionFunction;

public final class ModuleDefinitions {
    public static final List<Module> allModules;
    public static final Module factoryModule;
    public static final Module singleModule;

    static {
        WebViewActionFunction webViewActionFunction = new WebViewActionFunction(1);
        Module singles = new Module(false);
        // The function fills the module as a side effect, and its return value is ignored.
        webViewActionFunction.invoke(singles);
        singleModule = singles;
        Module factories = new Module(false);
        PresenterFactory presenterFactory = new PresenterFactory();
        KClass adapterClass = Reflection.getOrCreateKotlinClass(MultiTypeAdapter.class);
        Qualifier rootQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        Kind kind = Kind.Factory;
        // No qualifier, root scope and Factory kind: MultiTypeAdapter is resolved by type alone,
        // PresenterFactory runs on every request, and no secondary types are bound.
        BeanDefinition definition = new BeanDefinition<>(rootQualifier, adapterClass, null, presenterFactory, kind, CollectionsKt.emptyList());
        factories.indexPrimaryType(new FactoryInstanceFactory<>(definition));
        factoryModule = factories;
        Module combined = new Module(false);
        // singleModule and factoryModule are already assigned above; reordering these statements
        // would put nulls into this array.
        Module[] modules = {singleModule, factoryModule};
        List includedModules = combined.getIncludedModules();
        Intrinsics.checkNotNullParameter(includedModules, "<this>");
        Intrinsics.checkNotNullParameter(modules, "elements");
        includedModules.addAll((Collection) ArraysKt.asList(modules));
        allModules = CollectionsKt.listOf(combined);
    }
}
