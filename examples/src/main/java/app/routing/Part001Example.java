/*
 * Runs eleven numbered scenarios in order with AWT headless and prints their results: handler
 * context registration, pasting into a group, selection filtering and node iteration, group
 * placement, scrolling, painting, a repeating button, a label's error handling, hit testing and a
 * few small types. The graph built in scenario 2 is reused by scenarios 3, 4 and 10, so their
 * printed names depend on the nodes and the edge created there. Two helpers create sized nodes and
 * turn elements into short names such as n1 or e0.
 */
package app.routing;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractAction;

import y.I.Q5;
import y.geometry.PointD;
import y.graph.Graph;
import y.graph.Node;
import y.util.MutablePointView;

/**
 * Runs each job of part 001 on a little input, as the host would, and prints what came back.
 */
public final class Part001Example {

  private static Node node(EditorGraph g, double x, double y, double size) {
    Node node = g.createNode();
    g.getRealizer(node).setCenter(x, y);
    g.getRealizer(node).setSize(size, size);
    return node;
  }

  /**
   * Any element that is not a Node is looked up among the edges. The names are joined by spaces
   * and trimmed, so an empty iterator yields an empty string.
   */
  private static String names(EditorGraph g, Iterator it) {
    StringBuilder out = new StringBuilder();
    while (it.hasNext()) {
      Object element = it.next();
      out.append(element instanceof Node ? "n" + g.nodeList().indexOf(element) : "e" + g.edgeList().indexOf(element)).append(' ');
    }
    return out.toString().trim();
  }

  /**
   * Walks the cursor from hits, collecting current() while valid() holds, then names the collected
   * elements through the iterator overload.
   */
  private static String names(EditorGraph g, Q5 hits) {
    java.util.List all = new java.util.ArrayList();
    for (y.l.s cursor = hits.l(); cursor.valid(); cursor.next()) {
      all.add(cursor.current());
    }
    return names(g, all.iterator());
  }

  public static void main(String[] args) throws Exception {
    // Set before any AWT work so that the run needs no display.
    System.setProperty("java.awt.headless", "true");

    // 1. Handler contexts
    ContextRegistry registry = ContextRegistry.getInstance();
    // The same map object is registered, then changed, then registered again. The second register
    // therefore gets a map with the extra entry but without a BendHandler entry.
    Map parts = registry.createDefaults();
    // The entry's lambda prints the context name of the view it receives, so its output shows
    // whether activate reached it.
    parts.put(jN.class, (jN) view -> System.out.println("1. activated on view, context now " + GraphView.getContext(view).name));
    registry.register("routing", parts);
    GraphView view = new GraphView(new EditorGraph());
    registry.activate(view, "routing");
    parts.remove(BendHandler.class);
    try {
      // The catch prints the exception message and the registered context names, showing whether
      // "broken" was added.
      registry.register("broken", parts);
    } catch (IllegalArgumentException e) {
      System.out.println("1. register without bend handler: " + e.getMessage() + "; names " + registry.getContextNames());
    }

    // 2. Paste into a group
    EditorGraph graph = new EditorGraph();
    // The 80-wide group node at (50, 50) is n0. The pasted nodes become n1 and n2, and the pasted
    // edge becomes e0, as the text of scenario 3 states.
    Node group = node(graph, 50, 50, 80);
    graph.getGroupLookup().addGroup(group);
    ViewCanvas canvas = new ViewCanvas(graph);
    canvas.setSize(200, 100);
    ClipboardManager clipboard = new ClipboardManager(graph, new LayoutHost(canvas));
    PasteAction paste = new PasteAction(clipboard);
    // Printed before and after setContent, so the two values show whether the action's enabled
    // state follows the clipboard.
    System.out.print("2. enabled with empty clipboard: " + paste.isEnabled());
    EditorGraph content = new EditorGraph();
    content.createEdge(node(content, 0, 0, 10), node(content, 20, 0, 10));
    clipboard.setContent(content);
    System.out.println(", after copy: " + paste.isEnabled());
    // The policy byte and the location (40, 50) reach the action through its Action values.
    // PASTE_LOCATION is read back afterwards to print the next paste location.
    paste.putValue("PASTE_TARGET_GROUP_POLICY", (byte) 1);
    paste.putValue("PASTE_LOCATION", new PointD(40, 50));
    paste.actionPerformed(null);
    // Index 1 is the first pasted node, because the group was created first.
    Node pasted = graph.nodeList().get(1);
    System.out.println("2. pasted at (" + graph.getRealizer(pasted).getCenterX() + ", " + graph.getRealizer(pasted).getCenterY()
        + ") into group: " + (graph.getGroupLookup().getGroupNode(pasted) == group) + ", selected nodes "
        + graph.getSelectionCount() + ", edge selected " + graph.isSelected(pasted.getFirstEdge())
        + ", next location " + paste.getValue("PASTE_LOCATION"));

    // 3. Selection filter and 4. node iterator policy
    graph.setSelected(pasted, false);
    // n1 was deselected just before this, which leaves n2 as the only selected node, as the
    // printed text assumes.
    NodeEdgeFilter filter = new NodeEdgeFilter(new DefaultNodeIterator(), false);
    System.out.println("3. group n0 holds n1 -e0- n2; with n2 selected the filter yields: " + names(graph, filter.iterator(graph, 3)));
    // Selection moves from n2 to the group n0 before the policy runs, to match the "with n0
    // selected" text.
    graph.setSelected(graph.nodeList().get(2), false);
    graph.setSelected(group, true);
    NodeIteratorPolicy policy = new NodeIteratorPolicy(new LayoutHost(canvas));
    policy.setGroupMode(true);
    // The same reverseIterator call is printed three times. Only setEnabled and then
    // setCenterOnTarget change between the calls, so any difference comes from those switches.
    System.out.print("4. with n0 selected, group mode, reverse: " + names(graph, policy.reverseIterator(graph, 1)));
    policy.setEnabled(true);
    System.out.print("; filtered: " + names(graph, policy.reverseIterator(graph, 1)));
    policy.setCenterOnTarget(true);
    System.out.println("; filtered, searching up: " + names(graph, policy.reverseIterator(graph, 1)));

    // 5. Group placement
    Graph source = new Graph();
    PlacementStrategy strategy = new PlacementStrategy(null);
    GroupPlacement placement = new GroupPlacement(strategy, source, source.createNode());
    placement.add(source.createNode());
    Graph target = new Graph();
    placement.place(target);
    Graph next = new Graph();
    // The last check takes the first node of the chained placement's base and asks whether it
    // belongs to next.
    GroupPlacement chained = (GroupPlacement) placement.createChained(next);
    System.out.println("5. placed " + target.nodeList().size() + " nodes, chained into a new graph: " + next.nodeList().size()
        + ", chained placement holds them: " + chained.base.nodeIterator().current().getGraph().equals(next));

    // 6. Scroll animation
    AnimatedView animated = new AnimatedView(new ViewCanvas(new EditorGraph()));
    new PointAnimator(animated).animateTo(100, 40, 0.5);
    Thread.sleep(300);
    System.out.println("6. scrolled to " + animated.canvas.getViewPoint());

    // 7. Painting
    BufferedImage image = new BufferedImage(60, 60, BufferedImage.TYPE_INT_ARGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.BLACK);
    new PortStubPainter((byte) 1, new PointD(30, 30), 20, 20).paint(g);
    // A new ARGB image starts with every pixel at 0, so a nonzero value at (30, 12) or (30, 5)
    // means the stub painted that pixel.
    System.out.println("7. stub painted at (30,12): " + (image.getRGB(30, 12) != 0) + ", at (30,5): " + (image.getRGB(30, 5) != 0));
    // Its paint methods draw nothing, because only the 10 by 4 bounds matter for the rotation.
    Paintable box = new Paintable() {
      public void paint(Graphics2D graphics) {
      }

      public void paintDecorated(Graphics2D graphics) {
      }

      public Rectangle getBounds() {
        return new Rectangle(0, 0, 10, 4);
      }
    };
    RotatedPaintable rotated = new RotatedPaintable(box, true);
    ((MutablePointView) rotated.getDirection()).setLocation(0, 1);
    // The direction is set to (0, 1) through the MutablePointView cast before the bounds are
    // printed.
    System.out.println("7. 10x4 box turned to (0,1): " + rotated.getBounds());

    // 8. Auto-repeat button
    AtomicInteger runs = new AtomicInteger();
    RepeatButton button = new RepeatButton();
    // The handler receives the keys "delay" and "initial", whose values are both set to 10 here.
    button.putClientProperty("delay", 10);
    button.putClientProperty("initial", 10);
    RepeatButtonHandler repeat = new RepeatButtonHandler(button, new AbstractAction() {
      public void actionPerformed(ActionEvent e) {
        runs.incrementAndGet();
      }
    }, "delay", "initial");
    // The mouse methods are called directly with null events, so no real mouse is involved.
    repeat.mousePressed(null);
    Thread.sleep(100);
    repeat.mouseReleased(null);
    Thread.sleep(30);
    // held is read 30 ms after the release. More than 2 runs over the 100 ms hold counts as
    // repeating, and the click's share is whatever it adds on top of held.
    int held = runs.get();
    repeat.mouseClicked(null);
    System.out.println("8. held 100 ms: " + (held > 2 ? "repeated" : "ran " + held + " times") + ", click: +" + (runs.get() - held));

    // 9. Safe label
    SafeLabel label = new SafeLabel();
    // The listener throws on every text change. The HTML setText is called outside any try, and
    // the plain one inside it, so the output line appears only if the second call throws.
    label.addPropertyChangeListener("text", e -> {
      throw new ClassCastException("view");
    });
    label.setText("<html>ok</html>");
    try {
      label.setText("plain");
    } catch (ClassCastException e) {
      System.out.println("9. html text error swallowed, plain text error rethrown; tool tip bound: " + (label.createToolTip().getComponent() == label));
    }

    // 10. Hit testing
    Q5 hits = new Q5(graph, 50, 50, false);
    // All three queries use the point (50, 50), the centre given to the group node n0.
    Q5 cycled = hits.y(graph, 50, 50);
    System.out.println("10. hits at (50,50): " + names(graph, hits) + "; first of kinds node, edge: "
        + names(graph, new Q5(graph, 50, 50, true, Q5.u, Q5.s, -1, -1, -1, -1, -1)) + "; cycled: " + names(graph, cycled)
        + "; same set: " + hits.y(cycled));

    // 11. Small types
    Iterator single = new SingletonIterator("only");
    System.out.println("11. " + single.next() + " then " + single.hasNext() + "; " + new Quantity(1.5, 2).getCount() + "; " + new SloppyRectOption());
    // System.exit ends the JVM even if non-daemon threads started above are still running.
    System.exit(0);
  }
}
