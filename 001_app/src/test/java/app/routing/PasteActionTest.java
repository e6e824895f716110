/*
 * Pastes a two-node clipboard graph into an EditorGraph and checks when PasteAction is enabled and
 * how PASTE_TARGET_GROUP_POLICY picks the group for the pasted nodes. action() builds a
 * ClipboardManager for the given mode, loads the shared content and sets the policy. pasted()
 * relies on the paste adding its nodes after all nodes the test made.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import y.geometry.PointD;
import y.graph.Edge;
import y.graph.Node;

class PasteActionTest {
  private final EditorGraph graph = new EditorGraph();
  private final ViewCanvas canvas = new ViewCanvas(graph);
  private final EditorGraph content = new EditorGraph();

  PasteActionTest() {
    canvas.setSize(200, 100);
    // The clipboard content: nodes of size 10 at (0,0) and (40,0), joined by one edge.
    Node first = node(content, 0, 0, 10);
    content.createEdge(first, node(content, 40, 0, 10));
  }

  private static Node node(EditorGraph g, double x, double y, double size) {
    Node node = g.createNode();
    g.getRealizer(node).setCenter(x, y);
    g.getRealizer(node).setSize(size, size);
    return node;
  }

  private Node group(double x, double y, double size) {
    Node group = node(graph, x, y, size);
    graph.getGroupLookup().addGroup(group);
    return group;
  }

  private PasteAction action(ViewMode mode, Object policy) {
    ClipboardManager manager = new ClipboardManager(graph, new LayoutHost(mode));
    manager.setContent(content);
    PasteAction action = new PasteAction(manager);
    action.putValue("PASTE_TARGET_GROUP_POLICY", policy);
    return action;
  }

  /** The nodes added by the paste: the graph's last two. */
  private Node pasted(int index) {
    return graph.nodeList().get(graph.nodeList().size() - 2 + index);
  }

  @Test
  void enabledStateFollowsClipboard() {
    ClipboardManager manager = new ClipboardManager(graph, new LayoutHost(canvas));
    PasteAction action = new PasteAction(manager);
    assertFalse(action.isEnabled());
    manager.setContent(content);
    assertTrue(action.isEnabled());
    manager.setContent(new EditorGraph());
    assertFalse(action.isEnabled());
  }

  @Test
  void policyOnePastesIntoFirstGroupHitAndSelectsPastedWithFirstEdges() {
    // other is selected before the paste. Afterwards only the three pasted elements, two nodes and
    // their edge, may be selected.
    Node other = node(graph, 150, 80, 10);
    Edge otherEdge = graph.createEdge(other, node(graph, 180, 80, 10));
    graph.setSelected(other, true);
    // Both groups and a plain node contain (50,50). Policy 1 is expected to pick inner, the group
    // created later, and not outer.
    Node outer = group(50, 50, 80);
    Node inner = group(50, 50, 40);
    node(graph, 50, 50, 10);
    PasteAction action = action(canvas, (byte) 1);
    action.putValue("PASTE_LOCATION", new PointD(50, 50));

    action.actionPerformed(null);

    assertSame(inner, graph.getGroupLookup().getGroupNode(pasted(0)));
    assertSame(inner, graph.getGroupLookup().getGroupNode(pasted(1)));
    assertNotSame(outer, graph.getGroupLookup().getGroupNode(pasted(0)));
    assertEquals(50, graph.getRealizer(pasted(0)).getCenterX());
    assertEquals(3, graph.getSelectionCount());
    assertTrue(graph.isSelected(pasted(0).getFirstEdge()));
    assertFalse(graph.isSelected(otherEdge));
    // The first pasted node is centred on x 50, and the stored location for the next paste moves
    // on to x 70. The paste is expected to commit once and record one edit.
    PointD next = (PointD) action.getValue("PASTE_LOCATION");
    assertEquals(70, next.x);
    assertEquals(1, graph.commits);
    assertEquals(1, graph.edits);
  }

  @Test
  void policyOneWithoutCanvasHitTestsAllNodesAndLocationOutsideViewJumps() {
    Node target = group(300, 300, 40);
    // A bare ViewMode gives no canvas and no location is set, and the paste is expected in no
    // group.
    action(new ViewMode() {
    }, (byte) 1).actionPerformed(null);
    assertNull(graph.getGroupLookup().getGroupNode(pasted(0)));

    canvas.scrollTo(300, 300);
    PasteAction action = action(canvas, (byte) 1);
    // (10,10) is outside the view scrolled to (300,300). The paste is expected in the group there,
    // and the next location's y is 320.
    action.putValue("PASTE_LOCATION", new PointD(10, 10));
    action.actionPerformed(null);
    assertSame(target, graph.getGroupLookup().getGroupNode(pasted(0)));
    assertEquals(320, ((PointD) action.getValue("PASTE_LOCATION")).y);
  }

  @Test
  void policyTwoPrefersNearestContainingGroup() {
    // The 80-wide group at (30,0) is expected over the small groups at (10,0) and (-6,0), whose
    // centres lie nearer x 0.
    group(10, 0, 10);
    Node containing = group(30, 0, 80);
    group(-6, 0, 4);
    action(new ViewMode() {
    }, (byte) 2).actionPerformed(null);
    assertSame(containing, graph.getGroupLookup().getGroupNode(pasted(0)));
  }

  @Test
  void policyTwoWithoutContainingGroupTakesNearestAndOtherPolicyNone() {
    group(50, 0, 10);
    Node near = group(20, 0, 10);
    // No group contains the paste, so the nearer group at (20,0) is expected over the one at
    // (50,0).
    action(canvas, (byte) 2).actionPerformed(null);
    assertSame(near, graph.getGroupLookup().getGroupNode(pasted(0)));

    // A policy given as the String "2" rather than a byte must paste into no group, even at
    // (20,0).
    PasteAction none = action(canvas, "2");
    none.putValue("PASTE_LOCATION", new PointD(20, 0));
    none.actionPerformed(null);
    assertNull(graph.getGroupLookup().getGroupNode(pasted(0)));
  }
}
