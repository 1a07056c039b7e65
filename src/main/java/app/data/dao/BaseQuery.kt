package app.data.dao

import androidx.lifecycle.LiveData

/**
 * The organization DAO: what callers use of organization_table. OrganizationDao implements it.
 */
abstract class BaseQuery
{
    abstract fun insert(organization: OrganizationEntity): Long

    abstract fun update(organization: OrganizationEntity)

    abstract fun deleteById(id: Long)

    // organizations whose name contains the value
    abstract fun search(value: String): LiveData<List<OrganizationEntity>>

    open fun upsertOrganization(organization: OrganizationEntity): Long = upsert(organization, ::insert, ::update)
}
