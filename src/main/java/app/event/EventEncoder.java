/*
 * Declares one method that turns an Encoding and a UrlJoiner into an EncodedEvent.
 */
package app.event;

import encoding.EncodedEvent;

import url.UrlJoiner;

public interface EventEncoder {

	/**
	 * Encode item.
	 *
	 * @param encoding The type of encoding required for an event.
	 * @param result The result object.
	 */
	public abstract EncodedEvent encode(Encoding encoding, UrlJoiner result);
}
