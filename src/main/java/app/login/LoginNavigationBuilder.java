package app.login;

import kotlin.collections.CollectionsKt;

import app.content.BaseContentRequest;

import app.dependencies.DependencyFactory;

import stack.ContentStack;
import stack.StackState;

import urls.AppUrl;
import urls.AppUrlFactory;
import urls.Content;

import java.util.List;

public final class LoginNavigationBuilder {
    public final DependencyFactory sessionProvider;

    public LoginNavigationBuilder(DependencyFactory dependencyFactory) {
        this.sessionProvider = dependencyFactory;
    }

    public final AppUrl createNavigationTarget() {
        ContentStack contentStack = (ContentStack) this.sessionProvider.get();
        if (contentStack != null) {
            StackState stackState = (StackState) contentStack.stackState.getValue();
            BaseContentRequest baseContentRequest;
            Content content;
            String contentName;
            if (stackState != null && (baseContentRequest = stackState.request) != null && (content = baseContentRequest.getContent()) != null) {
                contentName = content.getName();
            } else {
                contentName = null;
            }
            List list = (List) contentStack.contentList.flow.getValue();
            int size = list.size();
            String parentName;
            if (size != 0) {
                if (size == 1) {
                    parentName = "none";
                } else {
                    BaseContentRequest parentRequest = (BaseContentRequest) CollectionsKt.lastOrNull(CollectionsKt.dropLast(list, 1));
                    if (parentRequest != null) {
                        Content parentContent = parentRequest.getContent();
                        if (parentContent != null) {
                            parentName = parentContent.getName();
                        } else {
                            parentName = null;
                        }
                    } else {
                        parentName = null;
                    }
                }
            } else {
                parentName = null;
            }
            AppUrlFactory.INSTANCE.getClass();
            AppUrl appUrl = AppUrlFactory.create(contentName);
            if (appUrl != null) {
                if (parentName != null) {
                    appUrl.setParameter("_renvitro_navigationparent", parentName);
                }
                return appUrl;
            }
        }
        return null;
    }
}
