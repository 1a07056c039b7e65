/*
 * Declares a contract for any object that can report its page count.
 */
package app.pdf

interface PageCountProvider {

    fun getPageCount(): Int
}
