package app.routing;

/**
 * Decides where a node inserter puts new nodes.
 */
interface PlacementRule {
}
