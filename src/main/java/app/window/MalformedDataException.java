/*
 * Checked IOException subtype with no added state; only its type marks malformed data.
 */
package app.window;

import java.io.IOException;

public final class MalformedDataException extends IOException {}
