/*
 * Checks which elements NodeEdgeFilter keeps and how NodeIteratorPolicy picks and wraps an
 * iterator. The fixture gives specific elements a property to match: group is selected and holds
 * child, connected has a connected port after one that is not, withEdges has a port with an edge,
 * labelled carries a connected label, and toGroup ends at group. plain, plain2 and plainEdge have
 * none of these.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

import y.I.Zf;
import y.graph.Edge;
import y.graph.Node;

/** NodeEdgeFilter and NodeIteratorPolicy over one graph. */
class SelectionFilterTest {
  private final EditorGraph graph = new EditorGraph();
  private final Node group = graph.createNode();
  private final Node child = graph.createNode();
  private final Node connected = graph.createNode();
  private final Node withEdges = graph.createNode();
  private final Node plain = graph.createNode();
  private final Node plain2 = graph.createNode();
  private final Edge plainEdge = graph.createEdge(plain, plain2);
  private final Edge toGroup = graph.createEdge(plain, group);
  private final Edge labelled = graph.createEdge(plain2, plain);

  SelectionFilterTest() {
    graph.getGroupLookup().setParent(child, group);
    graph.setSelected(group, true);
    Port port = new Port(0, 0, 1, 1);
    port.connected = true;
    graph.getRealizer(connected).ports.add(new Port(0, 0, 1, 1));
    graph.getRealizer(connected).ports.add(port);
    Port busy = new Port(0, 0, 1, 1);
    busy.edges.add(plainEdge);
    graph.getRealizer(withEdges).ports.add(busy);
    Zf label = new Zf(labelled, 0, 0, 1, 1);
    label.connected = true;
    graph.getLabelSet(labelled).labels.add(label);
  }

  private static List list(Iterator it) {
    List out = new ArrayList();
    it.forEachRemaining(out::add);
    return out;
  }

  @Test
  void filterKeepsMatchingEdgesThenNodesLimitedByMode() {
    NodeEdgeFilter filter = new NodeEdgeFilter(new DefaultNodeIterator(), false);
    // Edges come before nodes going forward, and the reverse iterator gives the exact reverse.
    // Mode 1 keeps only nodes and mode 2 only edges, while 3 and -1 give both.
    assertEquals(List.of(toGroup, labelled, group, connected, withEdges), list(filter.iterator(graph, 3)));
    assertEquals(List.of(withEdges, connected, group, labelled, toGroup), list(filter.reverseIterator(graph, -1)));
    assertEquals(List.of(group, connected, withEdges), list(filter.iterator(graph, 1)));
    assertEquals(List.of(toGroup, labelled), list(filter.iterator(graph, 2)));
  }

  @Test
  void filterWithSearchUpKeepsNodesInMatchingGroups() {
    NodeEdgeFilter filter = new NodeEdgeFilter(new DefaultNodeIterator(), true);
    // With the second flag set, child is kept because its parent group matches.
    assertEquals(List.of(group, child, connected, withEdges), list(filter.iterator(graph, 1)));
  }

  @Test
  void policyPicksDelegateByGroupModeAndFiltersWhenEnabled() {
    NodeIteratorPolicy policy = new NodeIteratorPolicy(new LayoutHost(null));
    // Without group mode and filtering the policy gives every node in graph order.
    assertEquals(graph.nodeList(), list(policy.iterator(graph, 1)));

    policy.setGroupMode(true);
    // In group mode the reverse order puts child before group.
    List<Node> hierarchy = list(policy.reverseIterator(graph, 1));
    assertTrue(hierarchy.indexOf(child) < hierarchy.indexOf(group));

    policy.setEnabled(true);
    // Enabling filtering keeps only matching nodes. setCenterOnTarget then adds child ahead of
    // group, and leaving group mode keeps child, now after group in forward order.
    assertEquals(List.of(group, connected, withEdges), list(policy.reverseIterator(graph, 1)));
    policy.setCenterOnTarget(true);
    assertEquals(List.of(child, group, connected, withEdges), list(policy.reverseIterator(graph, 1)));

    policy.setGroupMode(false);
    assertEquals(List.of(group, child, connected, withEdges), list(policy.iterator(graph, 1)));
  }
}
