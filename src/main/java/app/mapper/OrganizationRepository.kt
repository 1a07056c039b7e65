/*
 * Converts between the Organization model and the stored OrganizationEntity and passes saves,
 * deletes and searches to the organization DAO. Field names differ between the two: name is stored
 * as ownerName, signaturePath as signatureFileName and addressDetails as the otherDetails JSON,
 * and toOrganization reverses each of these. With a null database, saves and deletes do nothing
 * and upsertOrganization returns null, while searchOrganizations asserts the database is not null.
 */
package app.mapper

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.data.dao.OrganizationEntity
import app.model.Extras
import app.model.Organization
import com.google.gson.Gson
import com.zenladex.invoice.database.AppDatabase

class OrganizationRepository(val database: AppDatabase?) {

    /**
     * The extras are stored as JSON; every save sets the modified time to now.
     */
    fun upsertOrganization(organization: Organization): Long? {
        // A null organizationName is stored as an empty string, so reading it back gives "" rather
        // than null.
        val organizationEntity = OrganizationEntity(
            id = organization.id,
            uuid = organization.uuid,
            organizationName = organization.organizationName ?: "",
            ownerName = organization.name,
            address = organization.address,
            phoneNumber = organization.phoneNumber,
            email = organization.email,
            website = organization.website,
            signatureFileName = organization.signaturePath,
            logoFileName = organization.logoFileName,
            otherDetails = Gson().toJson(organization.addressDetails),
            usageCount = organization.usageCount,
            // An organization without an id is new, so it gets a fresh creation time
            createdAt = if (organization.id == null) System.currentTimeMillis() else organization.createdAt,
            modifiedAt = System.currentTimeMillis()
        )
        return database?.organizationDao()?.upsertOrganization(organizationEntity)
    }

    fun deleteOrganization(id: Long) {
        database?.organizationDao()?.deleteById(id)
    }

    /**
     * Transformations.map converts each emitted entity list as it arrives, so observers get
     * Organization objects; a null extras JSON gives null addressDetails.
     */
    fun searchOrganizations(value: String): LiveData<List<Organization>> =
        Transformations.map(database!!.organizationDao().search(value)) { list -> list.map { toOrganization(it) } }

    companion object {
        fun toOrganization(item: OrganizationEntity): Organization {
            return Organization(
                id = item.id,
                uuid = item.uuid,
                organizationName = item.organizationName,
                name = item.ownerName,
                address = item.address,
                phoneNumber = item.phoneNumber,
                email = item.email,
                website = item.website,
                signaturePath = item.signatureFileName,
                logoFileName = item.logoFileName,
                addressDetails = Gson().fromJson(item.otherDetails, Extras::class.java),
                usageCount = item.usageCount,
                createdAt = item.createdAt,
                modifiedAt = item.modifiedAt
            )
        }
    }
}
