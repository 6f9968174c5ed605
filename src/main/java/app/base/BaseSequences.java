/*
 * The base of the sequence helpers (SiteMapBuilder, SiteSequence); it adds no members of its own.
 */
package app.base;

public class BaseSequences {
}
