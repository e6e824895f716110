package app.routing;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

import y.geometry.PointD;
import y.graph.Edge;
import y.graph.Node;

/**
 * Holds copied graph content and pastes it into the edited graph; listeners hear "empty" changes.
 */
final class ClipboardManager {
  /**
   * How far each paste lies from the one before.
   */
  private static final double PASTE_OFFSET = 20;
  private final EditorGraph graph;
  private final LayoutHost host;
  private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
  private EditorGraph content;
  byte defaultPolicy;

  ClipboardManager(EditorGraph graph, LayoutHost host) {
    this.graph = graph;
    this.host = host;
  }

  static LayoutHost getHost(ClipboardManager manager) {
    return manager.host;
  }

  EditorGraph getGraph() {
    return graph;
  }

  byte getDefaultPolicy() {
    return defaultPolicy;
  }

  boolean isEmpty() {
    return content == null || content.nodeList().isEmpty();
  }

  void addListener(PropertyChangeListener listener) {
    listeners.addPropertyChangeListener(listener);
  }

  void setContent(EditorGraph content) {
    boolean wasEmpty = isEmpty();
    this.content = content;
    listeners.firePropertyChange("empty", wasEmpty, isEmpty());
  }

  /**
   * Copies the content into g, each node's center moved by (x, y), inside target unless it is
   * null, and adds the new nodes to the selection.
   */
  void pasteInto(EditorGraph g, Node target, double x, double y) {
    Map<Node, Node> copies = new HashMap<>();
    for (Node node : content.nodeList()) {
      Node copy = g.createNode();
      NodeRealizer from = content.getRealizer(node);
      NodeRealizer to = g.getRealizer(copy);
      to.setSize(from.width, from.height);
      to.setCenter(x + from.getCenterX(), y + from.getCenterY());
      if (target != null) {
        g.getGroupLookup().setParent(copy, target);
      }
      copies.put(node, copy);
      g.setSelected(copy, true);
    }
    for (Edge edge : content.edgeList()) {
      g.createEdge(copies.get(edge.source()), copies.get(edge.target()));
    }
  }

  /**
   * The location of the paste after one at (x, y).
   */
  PointD locationOf(double x, double y) {
    return new PointD(x + PASTE_OFFSET, y + PASTE_OFFSET);
  }
}
