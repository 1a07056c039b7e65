/*
 * Declares an empty generic interface with one type parameter and no members.
 */
package app.pdf

open interface TypedMarker<T>
