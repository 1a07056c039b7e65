package app.text

/**
 * Common type for text checks.
 */
interface TextValue
