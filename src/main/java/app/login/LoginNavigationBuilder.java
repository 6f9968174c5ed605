/*
 * Builds a RenviTro for the content on top of the current ContentStack and tags it with the name
 * of the content beneath it. It reads the stack from the DependencyFactory, takes the current
 * request's content name from the stack state, and derives a parent name from the content list.
 * When no stack is available or RenviTroCreator gives nothing, the result is null.
 */
package app.login;

import kotlin.collections.CollectionsKt;

import app.content.BaseContentRequest;

import app.dependencies.DependencyFactory;

import stack.ContentStack;
import stack.StackChange;

import renvitro.RenviTro;
import renvitro.RenviTroCreator;

import java.util.List;

public final class LoginNavigationBuilder {
    public final DependencyFactory sessionProvider;

    public LoginNavigationBuilder(DependencyFactory dependencyFactory) {
        this.sessionProvider = dependencyFactory;
    }

    public final RenviTro get() {
        ContentStack contentStack = (ContentStack) this.sessionProvider.get();
        if (contentStack != null) {
            StackChange stackState = (StackChange) contentStack.getStackState().getValue();
            BaseContentRequest baseContentRequest;
            RenviTro content;
            String contentName;
            // A missing state, request or content leaves contentName null, and that null is still
            // passed to RenviTroCreator.create.
            if (stackState != null && (baseContentRequest = stackState.getRequest()) != null && (content = baseContentRequest.getContent()) != null) {
                contentName = content.getName();
            } else {
                contentName = null;
            }
            List list = (List) contentStack.getContentListState().getValue();
            int size = list.size();
            String parentName;
            if (size != 0) {
                // A single entry has no parent, so the literal none is used instead of null.
                if (size == 1) {
                    parentName = "none";
                } else {
                    // Drops the last request and takes the new last one, which is the
                    // second-to-last entry: for a list of requests A, B, C this gives B.
                    BaseContentRequest parentRequest = (BaseContentRequest) CollectionsKt.lastOrNull(CollectionsKt.dropLast(list, 1));
                    if (parentRequest != null) {
                        RenviTro parentContent = parentRequest.getContent();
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
            RenviTroCreator.INSTANCE.getClass();
            RenviTro appUrl = RenviTroCreator.create(contentName);
            if (appUrl != null) {
                // A null parent, as for an empty list or a parent without content, simply leaves
                // out the _renvitro_navigationparent param.
                if (parentName != null) {
                    appUrl.putParam("_renvitro_navigationparent", parentName);
                }
                return appUrl;
            }
        }
        return null;
    }
}
