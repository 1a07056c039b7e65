package app.organization.details

import app.organization.list.OrganizationListFragment

/**
 * Lets code in the details package reach the list fragment's companion through one name.
 */
object OrganizationListFactory {
    // the fragment's own companion: TAG and newInstance(Bundle?)
    val Factory = OrganizationListFragment
}
