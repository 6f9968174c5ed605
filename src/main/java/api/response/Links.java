package api.response;

import java.util.Objects;

/** The paging links of a subscriptions answer and its total count. */
public final class Links {
    public final String self;
    public final String first;
    public final String next;
    public final String last;
    public final long totalCount;

    public Links(String self, String first, String next, String last, long totalCount) {
        this.self = self;
        this.first = first;
        this.next = next;
        this.last = last;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Links)) {
            return false;
        }
        Links other = (Links) obj;
        return Objects.equals(this.self, other.self) && Objects.equals(this.first, other.first)
                && Objects.equals(this.next, other.next) && Objects.equals(this.last, other.last) && this.totalCount == other.totalCount;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.self, this.first, this.next, this.last, this.totalCount);
    }

    @Override
    public final String toString() {
        return "Links(self=" + this.self + ", first=" + this.first + ", next=" + this.next + ", last=" + this.last + ", totalCount=" + this.totalCount + ")";
    }
}
