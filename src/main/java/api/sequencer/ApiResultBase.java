/*
 * Abstract base type with no fields or methods; it serves only as a common supertype.
 */
package api.sequencer;

public abstract class ApiResultBase {
}
