/*
 * Gives ListFragment a second name, keeping its item type parameter.
 */
package app.pdf

typealias CommonListFragment<T> = ListFragment<T>
