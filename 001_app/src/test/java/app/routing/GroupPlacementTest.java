/*
 * Checks that a GroupPlacement built from a, with b added, copies exactly those two nodes into
 * each graph it is placed in. The source also holds a third node that is never added, so every
 * count of two shows that only grouped nodes are copied. copy() finds a node's counterpart in a
 * given graph through PlacementStrategy.resolveNode.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import y.graph.Graph;
import y.graph.Node;
import y.graph.NodeIterator;

class GroupPlacementTest {
  private final Graph source = new Graph();
  private final Node a = source.createNode();
  private final Node b = source.createNode();
  private final PlacementStrategy strategy = new PlacementStrategy(null);
  private final GroupPlacement placement = new GroupPlacement(strategy, source, a);

  GroupPlacementTest() {
    source.createNode();
    placement.add(b);
  }

  private Node copy(Node node, Graph g) {
    return PlacementStrategy.resolveNode(strategy, source, node, g);
  }

  @Test
  void placeInsertsNewReinsertsRemovedAndCopiesAgainForAnotherGraph() {
    Graph target = new Graph();
    placement.place(target);
    assertEquals(2, target.nodeList().size());
    Node copyOfA = copy(a, target);
    assertNotNull(copyOfA);

    // Placing again after the copy was removed must bring that same node object back into target
    // rather than make a third copy, so the count stays at two.
    target.removeNode(copyOfA);
    placement.place(target);
    assertSame(target, copyOfA.getGraph());
    assertEquals(2, target.nodeList().size());

    Graph other = new Graph();
    placement.place(other);
    assertEquals(2, other.nodeList().size());
    assertNotNull(copy(b, other));
  }

  @Test
  void createChainedPlacesAndReturnsPlacementOfResolvedNodes() {
    Graph target = new Graph();
    // The chained placement is expected to hold the target copies of a and b, in that order, as
    // its base, and to be bound to target.
    GroupPlacement chained = (GroupPlacement) placement.createChained(target);
    List<Node> base = new ArrayList<>();
    for (NodeIterator it = chained.base.nodeIterator(); it.valid(); it.next()) {
      base.add(it.current());
    }
    assertEquals(List.of(copy(a, target), copy(b, target)), base);
    assertSame(target, chained.editorGraph);
  }
}
