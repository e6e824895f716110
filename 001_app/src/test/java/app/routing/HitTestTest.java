/*
 * Runs Q5 queries against the shared fixture, first on the bare EditorGraph and then on a
 * ViewCanvas. The tests check the order hits come in, filtering by kind, visibility and candidate
 * list, the picker chosen by zoom, and cycling through overlapping hits. Each result is read
 * through all(), so assertions compare whole ordered lists.
 */
package app.routing;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import y.I.Nd;
import y.I.Q5;
import y.I.Zf;
import y.I.Zn;
import y.I.gH;
import y.I.gn;
import y.graph.Edge;
import y.graph.Node;

/** y.I.Q5 over a graph a(0,0) -e-> b(100,0), with a label and a port at a, a label and a port at e's middle. */
class HitTestTest {
  private final EditorGraph graph = new EditorGraph();
  private final Node a = graph.createNode();
  private final Node b = graph.createNode();
  private final Edge e = graph.createEdge(a, b);
  private final EdgeLabelSet set = graph.getLabelSet(e);
  private final gn nodeLabel = new gn(-5, -5, 10, 10);
  private final Port port = new Port(-5, -5, 10, 10);
  private final Zf edgeLabel = new Zf(e, 45, -5, 10, 10);
  private final gH edgePort = new gH(45, -5, 10, 10);
  private final ViewCanvas canvas = new ViewCanvas(graph);

  HitTestTest() {
    // Moving b to (100,0) leaves a alone at the origin, where a, one end of e, a's label and a's
    // port all overlap.
    graph.getRealizer(b).setCenter(100, 0);
    graph.getRealizer(a).labels.add(nodeLabel);
    graph.getRealizer(a).ports.add(port);
    set.labels.add(edgeLabel);
    set.ports.add(edgePort);
  }

  /**
   * Drains the cursor from l() in the order it reports, so tests can assert on both membership and
   * order.
   */
  private static List<Object> all(Q5 hits) {
    List<Object> out = new ArrayList<>();
    for (y.l.s c = hits.l(); c.valid(); c.next()) {
      out.add(c.current());
    }
    return out;
  }

  @Test
  void graphScanFollowsKindPriorityAndOnlyFirst() {
    // With the flag set only one hit is expected, and it is the label set's g_5() value rather
    // than the node.
    assertEquals(List.of(set.g_5()), all(new Q5(graph, 0, 0, true)));

    Q5 hits = new Q5(graph, 0, 0, false);
    // With the flag cleared every hit at (0,0) is listed. The getters then expect the first hit of
    // each kind, and null from y_7, whose kind is only hit at (50,0) in the next test.
    assertEquals(List.of(set.g_5(), e, a, port, nodeLabel), all(hits));
    assertSame(a, hits.y_6());
    assertSame(e, hits.y_8());
    assertSame(nodeLabel, hits.y_9());
    assertSame(port, hits.y_12());
    assertTrue(hits.l_3() && hits.s_3() && hits.I_3() && hits.y_13() && hits.Q_3() && hits.g());
    assertFalse(hits.N_3() || hits.T_3());
    assertNull(hits.y_7());
  }

  @Test
  void singleKindAndKindListsDropInvalidKindsAndSkipHiddenElements() {
    assertSame(edgeLabel, new Q5(graph, 50, 0, Q5.r).y_7());
    assertSame(edgePort, new Q5(graph, 50, 0, Q5.g, false).y_10());
    assertEquals(List.of(nodeLabel), all(new Q5(graph, 0, 0, Q5.y_3, false)));
    // Kind lists are padded with -1. The 9 adds nothing, so the kinds u and s give a then e, and
    // with only-first set just a. A list holding only 9 and -1 hits nothing.
    assertEquals(List.of(a, e), all(new Q5(graph, 0, 0, false, Q5.u, 9, Q5.s, -1, -1, -1, -1)));
    assertEquals(List.of(a), all(new Q5(graph, 0, 0, true, Q5.u, 9, Q5.s, -1, -1, -1, -1)));
    assertFalse(new Q5(graph, 0, 0, true, 9, -1, -1, -1, -1, -1, -1).Z());

    // Hiding the label set must remove the edge label hit at (50,0) that the first line of this
    // test found.
    set.visible = false;
    assertFalse(new Q5(graph, 50, 0, Q5.r).Z());
  }

  @Test
  void viewScanHonoursHiddenElementsProperty() {
    // b is hidden. On a canvas the edge is still hit at b's centre but b itself is not, until the
    // client property asks for invisible elements too.
    graph.getRealizer(b).visible = false;
    assertSame(e, new Q5(canvas, 100, 0, true, Q5.s).y_8());
    assertFalse(new Q5(canvas, 100, 0, true, Q5.u).Z());
    canvas.putClientProperty("Graph2DView.hitTestInvisibleElements", Boolean.TRUE);
    assertSame(b, new Q5(canvas, 100, 0, true, Q5.u).y_6());
  }

  @Test
  void viewPickerChoosesProviderByZoomAndPassesTypeBits() {
    // Each provider records its name and the type bits it was passed. The final list shows that
    // only the first query, at the default zoom, used the detailed provider, and the queries at
    // zoom 0.25 used the coarse one.
    List<String> asked = new ArrayList<>();
    Nd detailed = (g, types) -> {
      asked.add("detailed " + types);
      return new DefaultNodeIterator().y(g, types);
    };
    Nd coarse = (g, types) -> {
      asked.add("coarse " + types);
      return List.of(b, a).iterator();
    };
    canvas.picker = new Zn(detailed, coarse);
    graph.getRealizer(a).visible = false;

    // a is hidden, so only e is expected at the origin.
    assertEquals(List.of(e), all(new Q5(canvas, 0, 0, false, Q5.u, Q5.s, -1, -1, -1, -1, -1)));
    canvas.zoom = 0.25;
    assertFalse(new Q5(canvas, 0, 0, true, Q5.u).Z());
    canvas.putClientProperty("Graph2DView.hitTestInvisibleElements", Boolean.TRUE);
    // The coarse provider returns b and a, but only a lies at the origin, and it counts only once
    // invisible elements are tested.
    assertEquals(List.of(a), all(new Q5(canvas, 0, 0, true)));
    assertFalse(new Q5(canvas, 0, 0, true, -1).Z());
    assertEquals(List.of("detailed 3", "coarse 1", "coarse -1"), asked);

    canvas.picker = null;
    // With no picker the canvas query is expected to find nothing.
    assertFalse(new Q5(canvas, 0, 0, true).Z());
  }

  @Test
  void candidateIteratorModes() {
    // The candidate iterator limits the scan to its elements, and b never matches at the origin.
    // With one kind the hits follow the iterator's order. With two kinds and only-first set, the
    // kind listed first decides which element is returned.
    assertEquals(List.of(e, a), all(new Q5(graph, List.of(b, e, a).iterator(), 0, 0, false, Q5.u, -1, -1, -1, -1, -1, -1)));
    assertEquals(List.of(e), all(new Q5(graph, List.of(b, e, a).iterator(), 0, 0, true, Q5.u, -1, -1, -1, -1, -1, -1)));
    assertEquals(List.of(a), all(new Q5(graph, List.of(e, a).iterator(), 0, 0, true, Q5.u, Q5.s, -1, -1, -1, -1, -1)));
    assertEquals(List.of(e), all(new Q5(graph, List.of(e, a).iterator(), 0, 0, true, Q5.s, Q5.u, -1, -1, -1, -1, -1)));
    assertEquals(List.of(port), all(new Q5(graph, List.of(b, port, a).iterator(), 0, 0, true)));
    assertEquals(List.of(port, a), all(new Q5(graph, List.of(b, port, a).iterator(), 0, 0, false)));
  }

  @Test
  void cyclingAndSetEquality() {
    // y(graph, x, y) yields the same hits rotated by one, so two steps return to a, e, and a
    // single hit returns the same object. y(Q5) expects true for the same hits in another order,
    // and false for a different set or for null. An empty anonymous Q5 reports no hit.
    Q5 hits = new Q5(graph, 0, 0, false, Q5.u, Q5.s, -1, -1, -1, -1, -1);
    Q5 next = hits.y(graph, 0, 0);
    assertEquals(List.of(e, a), all(next));
    assertEquals(List.of(a, e), all(next.y(graph, 0, 0)));
    Q5 single = new Q5(graph, 0, 0, Q5.u);
    assertSame(single, single.y(graph, 0, 0));

    assertTrue(hits.y(next));
    assertTrue(hits.y(new Q5(hits) {
    }));
    assertFalse(hits.y(single));
    assertFalse(hits.y((Q5) null));
    assertFalse(new Q5() {
    }.Z());
  }
}
