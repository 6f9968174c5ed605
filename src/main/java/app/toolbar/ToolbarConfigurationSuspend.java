/*
 * Combine transform that packs the latest navigation action, menu list, theme and show-button flag
 * into one ToolbarConfiguration, which MenuBindSuspend then renders. The instance built in
 * ToolbarViewModelBinder serves only as a factory: each invoke makes a fresh copy, fills its
 * fields and runs invokeSuspend straight away, so repeated calls never share state.
 */
package app.toolbar;

import app.theme.TopNavigationBarTheme;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function5;

@DebugMetadata(c="welbemex.kurogo.toolbar.ToolbarViewModelBinder$bind$5", f="ToolbarViewModelBinder.kt", l={}, m="invokeSuspend")
public final class ToolbarConfigurationSuspend extends SuspendLambda implements Function5<NavigationAction, List<? extends MenuItemViewModel>, TopNavigationBarTheme, Boolean, Continuation<? super ToolbarViewModelBinder.ToolbarConfiguration>, Object> {
    public NavigationAction navigationAction;
    public List menuItemViewModels;
    public TopNavigationBarTheme theme;
    public boolean showNavigationButton;

    @Override
    public final Object invoke(NavigationAction navigationAction, List<? extends MenuItemViewModel> menuItemViewModels, TopNavigationBarTheme theme, Boolean showNavigationButton, Continuation<? super ToolbarViewModelBinder.ToolbarConfiguration> continuation) {
        ToolbarConfigurationSuspend configurationSuspend = new ToolbarConfigurationSuspend(5, continuation);
        configurationSuspend.navigationAction = navigationAction;
        configurationSuspend.menuItemViewModels = menuItemViewModels;
        configurationSuspend.theme = theme;
        // Unboxing throws here if the flag is null.
        configurationSuspend.showNavigationButton = showNavigationButton;
        return configurationSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        NavigationAction navigationAction = this.navigationAction;
        List list = (List)this.menuItemViewModels;
        TopNavigationBarTheme topNavigationBarTheme = this.theme;
        boolean bl = this.showNavigationButton;
        // A null menu list makes the ToolbarConfiguration constructor throw; a null action or
        // theme passes through unchanged.
        return new ToolbarViewModelBinder.ToolbarConfiguration(navigationAction, list, topNavigationBarTheme, bl);
    }

    public ToolbarConfigurationSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
