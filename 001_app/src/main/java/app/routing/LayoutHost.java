/*
 * Holds the view mode given at construction and returns it unchanged.
 */
package app.routing;

/**
 * Hosts the editor's view.
 */
class LayoutHost {
  private final ViewMode viewMode;

  LayoutHost(ViewMode viewMode) {
    this.viewMode = viewMode;
  }

  ViewMode getViewMode() {
    return viewMode;
  }
}
