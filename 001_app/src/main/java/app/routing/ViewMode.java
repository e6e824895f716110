package app.routing;

/**
 * What a layout host shows.
 */
interface ViewMode {
}
