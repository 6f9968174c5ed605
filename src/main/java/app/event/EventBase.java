package app.event;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

/**
 * An event with an optional code, a payload and a priority.
 *
 * @param <T> the type of the payload.
 */
@AutoValue
public abstract class EventBase<T> {

	/**
	 * The priority of the event.
	 */
	public abstract Priority getPriority();

	/** The code of the event. */
	public abstract Integer getCode();

	/** The object defining the payload of the event. */
	public abstract T getPayload();
}
