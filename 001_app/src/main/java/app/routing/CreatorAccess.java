package app.routing;

/**
 * Grants subclasses of Creator access to its constructor.
 */
interface CreatorAccess {
}
