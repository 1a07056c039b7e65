/*
 * Lets code in this package use the library list fragment under the name CommonListFragment.
 */
package com.zenladex.invoice.fragment

typealias CommonListFragment<T> = app.pdf.ListFragment<T>
