/*
 * Models the outcomes of handling a content request as four subclasses. NotHandled carries the
 * request and an OpenFailureReason, and AddToContentStack carries the request and a link-click
 * flag. Consumed and Ignored are stateless singletons. The first two compare by value, while the
 * singletons inherit identity equality, so only the same instance matches.
 */
package content.pipeline;

import app.content.BaseContentRequest;
import app.content.ContentRequest;

import kotlin.jvm.internal.Intrinsics;

public abstract class LoadResult {
    public static final class NotHandled extends LoadResult {

        public final BaseContentRequest contentRequest;
        public final OpenFailureReason reason;

        public NotHandled(ContentRequest contentRequest) {
            // Without an explicit reason, None is used, which is also what ContentRequestPipeline
            // produces when the intake declines a request.
            this(contentRequest, OpenFailureReason.None.INSTANCE);
        }

        /**
         * Both constructors accept only a ContentRequest, although the field is typed
         * BaseContentRequest, so a NotHandled always wraps a ContentRequest.
         */
        public NotHandled(ContentRequest contentRequest, OpenFailureReason reason) {
            Intrinsics.checkNotNullParameter(contentRequest, "contentRequest");
            Intrinsics.checkNotNullParameter(reason, "reason");

            this.contentRequest = contentRequest;
            this.reason = reason;
        }

        @Override
        public final boolean equals(Object p0) {
            if (this == p0) {
                return true;
            }
            if (!(p0 instanceof NotHandled)) {
                return false;
            }
            NotHandled other = (NotHandled) p0;
            if (!Intrinsics.areEqual(this.contentRequest, other.contentRequest)) {
                return false;
            }
            if (!Intrinsics.areEqual(reason, other.reason)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the two parts with the usual multiplier of 31. A reason singleton
            // contributes its fixed hash constant.
            return (this.contentRequest.hashCode() * 31) + this.reason.hashCode();
        }

        @Override
        public final String toString() {
            return "NotHandled(contentRequest=" + this.contentRequest + ", reason=" + this.reason + ")";
        }
    }

    public static final class AddToContentStack extends LoadResult {

        public final BaseContentRequest contentRequest;
        public final boolean isLinkClick;

        public AddToContentStack(BaseContentRequest contentRequest, boolean isLinkClick) {
            this.contentRequest = contentRequest;
            this.isLinkClick = isLinkClick;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AddToContentStack)) {
                return false;
            }
            AddToContentStack addToContentStack = (AddToContentStack) obj;
            if (!Intrinsics.areEqual(this.contentRequest, addToContentStack.contentRequest)) {
                return false;
            }
            if (this.isLinkClick != addToContentStack.isLinkClick) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // For example, a request hashing to 10 with isLinkClick true gives 10 * 31 + 1231 =
            // 1541, since Boolean.hashCode(true) is 1231.
            return (this.contentRequest.hashCode() * 31) + Boolean.hashCode(this.isLinkClick);
        }

        @Override
        public final String toString() {
            return "AddToContentStack(contentRequest=" + this.contentRequest + ", isLinkClick=" + this.isLinkClick + ")";
        }
    }

    public static final class Consumed extends LoadResult {


        /**
         * There is no equals override, so any Consumed other than INSTANCE is unequal to it.
         */
        public static final Consumed INSTANCE = new Consumed();
    }

    public static final class Ignored extends LoadResult {
        public static final Ignored INSTANCE = new Ignored();
    }
}
