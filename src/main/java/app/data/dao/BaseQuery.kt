package app.data.dao

/**
 * Declares no members, so subclasses inherit nothing from it.
 */
abstract class BaseQuery
