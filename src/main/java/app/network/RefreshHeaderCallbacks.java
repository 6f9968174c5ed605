/*
 * Adapts two handler objects to PageContentListener. showUpdatedContentMessage forwards its
 * request to the navigation handler, and updateContent forwards its options to the request
 * handler, each through invoke. Equality, hash and string form depend on both handlers.
 */
package app.network;

import app.dependencies.NavigationHandler;
import app.dependencies.RequestHandler;

public final class RefreshHeaderCallbacks implements PageContentListener {
    /**
     * The field names follow the listener methods they back, not the handler types.
     */
    public final NavigationHandler showUpdatedContentMessage;
    public final RequestHandler updateContent;

    public RefreshHeaderCallbacks(NavigationHandler navigationHandler, RequestHandler requestHandler) {
        this.showUpdatedContentMessage = navigationHandler;
        this.updateContent = requestHandler;
    }

    @Override
    public final boolean equals(Object object2) {
        if (this == object2) {
            return true;
        }
        if (!(object2 instanceof RefreshHeaderCallbacks)) {
            return false;
        }
        RefreshHeaderCallbacks other = (RefreshHeaderCallbacks) object2;
        // Each handler is compared with its own equals, so handlers without value equality make
        // callbacks equal only when they share the same handler instances.
        if (!this.showUpdatedContentMessage.equals(other.showUpdatedContentMessage)) {
            return false;
        }
        if (!this.updateContent.equals(other.updateContent)) {
            return false;
        }
        return true;
    }

    @Override
    public final void showUpdatedContentMessage(UpdatedContentMessageRequest request) {
        this.showUpdatedContentMessage.invoke(request);
    }

    @Override
    public final void updateContent(PageRefreshOptions options) {
        this.updateContent.invoke(options);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.showUpdatedContentMessage.hashCode();
        return this.updateContent.hashCode() + (hashCode * 31);
    }

    @Override
    public final String toString() {
        return "RefreshHeaderCallbacks(showUpdatedContentMessage=" + this.showUpdatedContentMessage + ", updateContent=" + this.updateContent + ")";
    }
}
