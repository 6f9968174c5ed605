package app.content.web;

import android.webkit.WebView;

import binders.ScreenBinderMap;
import binders.ViewModelBinderMap;

import com.fasterxml.jackson.databind.JsonNode;

import app.dependencies.FirstRepositoryDefinition;
import app.dependencies.ResourcesFactory;
import app.dependencies.SecondRepositoryDefinition;

import json.JsonHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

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
                d6.a_2 moduleDefinition = (d6.a_2) obj;
                Intrinsics.checkNotNullParameter(moduleDefinition, "$this$module");
                ResourcesFactory resourcesFactory = new ResourcesFactory();
                a4.e_2 clsA = a4.u_2.a(ResourceProvider.class);
                f6.a_2 qualifier = g6.b_2.c;
                Z5.b_2 kind = Z5.b_2.Singleton;
                Z5.a_2 beanDefinition = new Z5.a_2<>(qualifier, clsA, resourcesFactory, kind);
                moduleDefinition.a(new b6.c_2<>(beanDefinition));
                FirstRepositoryDefinition firstRepositoryDefinition = new FirstRepositoryDefinition(2);
                a4.e_2 clsB = a4.u_2.a(ViewModelBinderMap.class);
                Z5.a_2 beanDefinition2 = new Z5.a_2<>(qualifier, clsB, firstRepositoryDefinition, kind);
                moduleDefinition.a(new b6.c_2<>(beanDefinition2));
                SecondRepositoryDefinition secondRepositoryDefinition = new SecondRepositoryDefinition(2);
                a4.e_2 clsC = a4.u_2.a(ScreenBinderMap.class);
                Z5.a_2 beanDefinition3 = new Z5.a_2<>(qualifier, clsC, secondRepositoryDefinition, kind);
                moduleDefinition.a(new b6.c_2<>(beanDefinition3));
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "it");
                JsonNode jsonNodeB = JsonHelper.parse(str);
                int i = ApiResponseException.ERROR_CODE;
                ApiResponseException.Companion.validateCommand(jsonNodeB, "hello");
                JsonNode jsonNodeRequireProperty = jsonNodeB.get("response");
                Intrinsics.checkNotNullExpressionValue(jsonNodeRequireProperty, "get(...)");
                return AppConfig.Companion.fromJson(jsonNodeRequireProperty);
        }
    }
}
