package app.routing;

/**
 * The editor's view; it carries the handler context that is active on it.
 */
public class GraphView extends ViewCanvas {
  private HandlerContext context;

  public GraphView(EditorGraph graph) {
    super(graph);
  }

  /**
   * The context active on view, or the registry's default context while none has been activated.
   */
  static HandlerContext getContext(GraphView view) {
    return view.context != null ? view.context : ContextRegistry.getInstance().getDefaultContext();
  }

  static void setContext(GraphView view, HandlerContext context) {
    view.context = context;
  }
}
