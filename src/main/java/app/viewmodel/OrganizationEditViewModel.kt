/*
 * Backs a screen that edits one organization record. setOrganizationDataSafely either loads a
 * record or starts a new one, then copies its fields into observable fields and sends its extras
 * to the screen as an event. saveOrganization validates the name and writes the observable values
 * and extras rows back into the held organization. It then launches a coroutine that moves
 * temporary logo and signature images into place and upserts the record on the IO dispatcher.
 * Progress is reported on eventBus as show_progress, dismiss_progress and then finish_activity,
 * and both save and delete need an organization to be held already.
 */
package app.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.invoice.managers.AnalyticsManager
import app.invoice.managers.ImagePicker
import app.text.NonEmptyText
import app.mapper.OrganizationRepository
import app.model.ExtraItem
import app.model.Extras
import app.model.Organization
import app.util.Event
import app.util.InputValidator
import com.zenladex.invoice.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

class OrganizationEditViewModel(val context: Application, val organizationRepository: OrganizationRepository) : AndroidViewModel(context) {
    /**
     * Stays null until setOrganizationDataSafely runs, and deleteOrganizationEntry sets it back to
     * null after a delete.
     */
    var organization: Organization? = null
    var logoFileName: String? = null
    var name = ObservableField("")
    var address = ObservableField("")
    var email = ObservableField("")
    var phoneNumber = ObservableField("")
    var website = ObservableField("")
    var eventBus = MutableLiveData<Event<String>>()
    /**
     * Holds the label/value rows that getExtras reads in list order; the rows are added from
     * outside this class.
     */
    val organizationExtrasList = ArrayList<ExtrasViewModel>()
    var isNewRecord = true

    /**
     * The organization name is the only input that validate checks; an empty value fails with the
     * empty-string error message.
     */
    var organizationName = InputValidator(ObservableField(""), ObservableField(""), NonEmptyText(error = context.getString(R.string.error_empty_string)))

    fun deleteOrganization() {
        // The coroutine runs on the main dispatcher so eventBus.value can be set directly, while
        // the delete itself switches to IO and is awaited before dismiss_progress is sent.
        GlobalScope.launch(Dispatchers.Main) {
            eventBus.value = Event("show_progress")
            // Throws if no organization is held.
            this@OrganizationEditViewModel.deleteOrganizationEntry(organization!!)
            eventBus.value = Event("dismiss_progress")
            eventBus.value = Event("finish_activity")
        }
    }

    private suspend fun upsertOrganization(organizationLocal: Organization) {
        withContext(Dispatchers.IO) {
            // Temporary logo and signature images are moved into place before the record is
            // written, keyed by uuid.
            ImagePicker.commitTempFile(context, "/Organization", organization?.logoFileName, organization?.uuid)
            ImagePicker.promoteTempFile(context, "/Signature", organization?.uuid)
            val id = organizationRepository.upsertOrganization(organizationLocal)
            // Only a returned id other than null or -1 is stored on the held organization, so a
            // new record picks up its id after the insert.
            if (id != null && id != -1L)
                organization?.id = id
            AnalyticsManager.logAddOrganization(context, organizationLocal)
        }
    }

    private suspend fun deleteOrganizationEntry(organizationLocal: Organization) {
        withContext(Dispatchers.IO) {
            // The record must already carry an id, and a new record that was never saved has a
            // null id here.
            organizationRepository.deleteOrganization(organizationLocal.id!!)
            organization = null
        }
    }

    fun saveOrganization(): Boolean {
        val isValid = validate()
        if (!isValid)
            return false

        // The inputs are copied into the held object itself, so after this step the stored fields
        // match the observable fields.
        organization?.let {
            it.organizationName = organizationName.inputObservable.get()
            it.name = name.get()
            it.address = address.get()
            it.email = email.get()
            it.phoneNumber = phoneNumber.get()
            it.website = website.get()
            it.logoFileName = logoFileName
            it.addressDetails = getExtras()
        }
        GlobalScope.launch(Dispatchers.Main) {
            eventBus.value = Event("show_progress")
            this@OrganizationEditViewModel.upsertOrganization(organization!!)
            eventBus.value = Event("dismiss_progress")
            eventBus.value = Event("finish_activity")
        }
        // True means the save has started, not that it finished; the finish_activity event marks
        // completion.
        return true
    }

    fun validate(): Boolean {
        return organizationName.isValid()
    }

    fun getExtras(): Extras {
        val extras = Extras()
        // Each row becomes one ExtraItem, so two rows give an Extras holding two items in the same
        // order.
        organizationExtrasList.forEach {
            extras.extras.add(ExtraItem(label = it.label.get(), value = it.value.get()))
        }
        return extras
    }

    /**
     * Unless overRideSafety is set, an organization already held is kept, so a repeated call (for
     * example after a configuration change) keeps the in-progress data and only rebuilds the rows
     * of the extras held. A null organizationData starts a new record with a fresh random UUID.
     */
    fun setOrganizationDataSafely(organizationData: Organization?, overRideSafety: Boolean = false) {
        if (this.organization == null || overRideSafety) {
            this.organization = if (organizationData == null) {
                isNewRecord = true
                Organization(null, UUID.randomUUID().toString(), null, null, null, null, null, null, null, null, null, 1, 0L, 0L)
            } else {
                isNewRecord = false
                organizationData
            }
        } else {
            val extras = getExtras().extras
            // The rebuilt rows add themselves to the list again
            organizationExtrasList.clear()
            // The event carries the snapshot taken before the list was cleared, so the observer
            // can rebuild the same rows.
            eventBus.value = Event("add_extra", extras)
            return
        }
        this.organization?.let {
            organizationName.inputObservable.set(it.organizationName)
            name.set(it.name)
            address.set(it.address)
            email.set(it.email)
            phoneNumber.set(it.phoneNumber)
            website.set(it.website)
            logoFileName = it.logoFileName
            if (it.addressDetails?.extras != null)
                // With no stored extras, no add_extra event is sent and the rows list is left
                // unchanged.
                eventBus.value = Event("add_extra", it.addressDetails!!.extras)
        }
    }

    fun isOrganizationModified(): Boolean {
        // Stored extras that are null are compared as an empty list, so a record without extras
        // and with no rows counts as unchanged.
        try {
            // Unsaved logo or signature images also count as a modification
            return !(organization?.organizationName == organizationName.inputObservable.get() &&
                    organization?.name == name.get() &&
                    organization?.address == address.get() &&
                    organization?.email == email.get() &&
                    organization?.phoneNumber == phoneNumber.get() &&
                    organization?.website == website.get() &&
                    organization?.addressDetails?.extras.orEmpty() == getExtras().extras &&
                    organization?.logoFileName == logoFileName &&
                    !ImagePicker.hasTempFile(context, "/Organization", organization?.uuid) &&
                    !ImagePicker.hasTempFile(context, "/Signature", organization?.uuid))
        } catch (ne: NullPointerException) {
            // A NullPointerException during the comparison is reported as "not modified".
            ne.printStackTrace()
            return false
        }
    }

    fun removeExtra(id: Int) {
        for (extra in organizationExtrasList) {
            // Only the first row with a matching extraId is removed, and the break stops the loop
            // right after the list changes.
            if (extra.extraId == id) {
                organizationExtrasList.remove(extra)
                break
            }
        }
    }

}
