/*
 * Extends the library graph lp with side tables keyed by node and edge: createNode and createEdge
 * fill the realizer and label-set maps, and the lp accessors y_48, y_49 and g_17 read them back
 * for hit testing. Selection is kept in two sets, with nodes in the order they were selected.
 * Edits and commits are plain counters bumped by endEdit and commit.
 */
package app.routing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y.I.Zf;
import y.I.jB;
import y.I.g.N;
import y.I.lD;
import y.I.lp;
import y.I.sa;
import y.graph.Edge;
import y.graph.Node;
import y.graph.NodeIterator;

/**
 * The edited graph: realizers, label sets, the selection and the edit history's marks.
 */
class EditorGraph extends lp {
  private final Map<Node, NodeRealizer> realizers = new HashMap<>();
  private final Map<Edge, EdgeLabelSet> labelSets = new HashMap<>();
  /**
   * Keeps the order used by selectedNodes(); selecting a node again keeps its first position.
   */
  private final Set<Node> selectedNodes = new LinkedHashSet<>();
  private final Set<Edge> selectedEdges = new HashSet<>();
  int edits;
  int commits;

  @Override
  public Node createNode() {
    Node node = super.createNode();
    realizers.put(node, new NodeRealizer());
    return node;
  }

  @Override
  public Edge createEdge(Node source, Node target) {
    Edge edge = super.createEdge(source, target);
    // Both ends must come from this class's createNode, or getRealizer returns null and the label
    // set gets a null end realizer; the label set holds the same realizer objects, so node moves
    // show in the edge path.
    labelSets.put(edge, new EdgeLabelSet(getRealizer(source), getRealizer(target)));
    return edge;
  }

  NodeRealizer getRealizer(Node node) {
    return realizers.get(node);
  }

  EdgeLabelSet getLabelSet(Edge edge) {
    return labelSets.get(edge);
  }

  boolean isSelected(Node node) {
    return selectedNodes.contains(node);
  }

  boolean isSelected(Edge edge) {
    return selectedEdges.contains(edge);
  }

  void setSelected(Node node, boolean selected) {
    if (selected) {
      selectedNodes.add(node);
    } else {
      selectedNodes.remove(node);
    }
  }

  /**
   * A null edge, as for a node without edges, is ignored.
   */
  void setSelected(Edge edge, boolean selected) {
    if (edge == null) {
      return;
    }
    if (selected) {
      selectedEdges.add(edge);
    } else {
      selectedEdges.remove(edge);
    }
  }

  /**
   * The number of selected nodes.
   */
  int getSelectionCount() {
    return selectedNodes.size();
  }

  /**
   * The selected nodes in the order they were selected.
   */
  NodeIterator selectedNodes() {
    return new NodeIterator(selectedNodes);
  }

  /**
   * The group hierarchy; an empty one when the graph has no groups yet.
   */
  N getGroupLookup() {
    N lookup = N.y(this);
    return lookup != null ? lookup : new N(this);
  }

  void endEdit() {
    edits++;
  }

  void commit() {
    commits++;
  }

  /**
   * The casts assume library elements that are this graph's Node and Edge; an element not created
   * through this class finds no entry and yields null.
   */
  @Override
  public lD y_48(y.l.r node) {
    return getRealizer((Node) node);
  }

  @Override
  public sa y_49(y.l.f edge) {
    return getLabelSet((Edge) edge);
  }

  @Override
  public jB g_17() {
    // Labels are gathered once, when the cursor is made, so labels added later are not seen; s()
    // rewinds over the same snapshot, and y_4 returns null past the end. For example, two edges
    // with 2 and 1 labels give three labels in edge order. Every edge needs a label set here.
    final List<Zf> labels = new ArrayList<>();
    for (Edge edge : edgeList()) {
      labels.addAll(getLabelSet(edge).labels);
    }
    return new jB() {
      private int index;

      public void s() {
        index = 0;
      }

      public boolean y_7() {
        return index < labels.size();
      }

      public void T() {
        index++;
      }

      public Zf y_4() {
        return y_7() ? labels.get(index) : null;
      }
    };
  }
}
