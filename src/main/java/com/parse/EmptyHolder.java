/*
 * A final class that declares no fields, constructors or methods.
 */
package com.parse;

public final class EmptyHolder {
}
