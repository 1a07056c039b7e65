/*
 * Lets code in this package use CustomerSearchViewModel under the name CustomerListViewModel.
 */
package com.zenladex.invoice.viewmodels

typealias CustomerListViewModel = app.viewmodel.CustomerSearchViewModel
