/*
 * Serves organization search results by passing each query to the repository and returning the
 * LiveData it produces.
 */
package app.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.mapper.OrganizationRepository

import app.model.Organization

class OrganizationSearchViewModel(
    context: Application,
    val repository: OrganizationRepository
) : AndroidViewModel(context) {

    private val searchQuery = MutableLiveData<String>()

    /**
     * The query string is passed unchanged, with no trimming or empty check in this method.
     */
    fun searchOrganizations(value: String): LiveData<List<Organization>> =
        repository.searchOrganizations(value)
}
