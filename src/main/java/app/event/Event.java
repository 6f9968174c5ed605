/*
 * Holds an event payload with the fixed DEFAULT priority and a null code, and answers the
 * EventBase getters from these fields. Equality, hashing and the text form are all built from
 * code, payload and priority.
 */
package app.event;

import payload.EventPayload;

/** Simple, immutable value object that extends {@link EventBase}. */
public final class Event<T> extends EventBase<T> {

	public final EventPayload payload;
	public final Priority priority;

	public Event(EventPayload payload) {
		this.payload = payload;
		this.priority = Priority.DEFAULT;
	}

	@Override
	public final Integer getCode() {
		return null;
	}

	@Override
	public final T getPayload() {
		// Unchecked cast: the stored payload is handed back as whatever T the caller expects.
		return (T) payload;
	}

	@Override
	public final Priority getPriority() {
		return priority;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof EventBase) {
			EventBase<?> that = (EventBase<?>) o;
			// Any EventBase matches, not only an Event, if its code is null and its payload and
			// priority are equal.
			return (that.getCode() == null)
			&& this.payload.equals(that.getPayload())
			&& this.priority.equals(that.getPriority());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= 0; // code is always null
		h *= 1000003;
		h ^= payload.hashCode();
		h *= 1000003;
		h ^= priority.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "Event{"
		+ "code=null, "
		+ "payload=" + payload + ", "
		+ "priority=" + priority
		+ "}";
	}
}
