package app.dependencies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import definition.Definition;
import definition.DefinitionKind;
import instance.FactoryProvider;
import app.content.list.MultiTypeAdapter;
import loading.ModuleLoader;
import module.DefinitionModule;
import qualifier.DefinitionQualifier;
import registry.ScopeDefinitions;
import app.content.web.WebViewActionFunction;

public final class ModuleDefinitions {
    public static final List<DefinitionModule> allModules;
    public static final DefinitionModule factoryModule;
    public static final DefinitionModule singleModule;

    static {
        WebViewActionFunction webViewActionFunction = new WebViewActionFunction(1);
        DefinitionModule singles = new DefinitionModule(0);
        webViewActionFunction.invoke(singles);
        singleModule = singles;
        DefinitionModule factories = new DefinitionModule(0);
        PresenterFactory presenterFactory = new PresenterFactory();
        KClass adapterClass = Reflection.getOrCreateKotlinClass(MultiTypeAdapter.class);
        DefinitionQualifier rootQualifier = ScopeDefinitions.rootQualifier;
        DefinitionKind kind = DefinitionKind.Factory;
        Definition definition = new Definition<>(rootQualifier, adapterClass, presenterFactory, kind);
        factories.register(new FactoryProvider<>(definition));
        factoryModule = factories;
        DefinitionModule combined = new DefinitionModule(0);
        DefinitionModule[] modules = {singleModule, factoryModule};
        ArrayList includedModules = combined.includedModules;
        Intrinsics.checkNotNullParameter(includedModules, "<this>");
        Intrinsics.checkNotNullParameter(modules, "elements");
        includedModules.addAll((Collection) ArraysKt.asList(modules));
        allModules = ModuleLoader.flatten(combined);
    }
}
