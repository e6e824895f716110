/*
 * Swing action that pastes the clipboard contents of a ClipboardManager into the manager's graph,
 * choosing a paste point and, depending on a policy, a group node to paste into. It is enabled
 * only while the manager is not empty and follows the manager's empty property. The paste point
 * comes from the PASTE_LOCATION value. After pasting, the next paste point is stored back under
 * the same key.
 */
package app.routing;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import y.geometry.PointD;
import y.graph.Node;
import y.graph.NodeCursor;
import y.graph.NodeIterator;
import y.routing.grouping.GroupLookup;

final class PasteAction extends AbstractAction implements PropertyChangeListener {
  private final ClipboardManager manager;

  PasteAction(ClipboardManager manager) {
    super("Paste");
    this.manager = manager;
    this.setEnabled(!manager.isEmpty());
    manager.addListener(this);
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    boolean flag = NodeRealizer.FLAG;
    EditorGraph graph = this.manager.getGraph();
    PointD location = (PointD) this.getValue("PASTE_LOCATION");
    if (location == null) {
      location = new PointD();
    }

    ViewMode mode = ClipboardManager.getHost(this.manager).getViewMode();
    if (mode instanceof ViewCanvas) {
      ViewCanvas canvas = (ViewCanvas) mode;
      // A stored point outside the canvas's visible rectangle is replaced by the canvas view
      // point.
      if (!canvas.getVisibleRect().contains(location.x, location.y)) {
        location = new PointD(canvas.getViewPoint().getX(), canvas.getViewPoint().getY());
      }
    }

    int count = graph.getSelectionCount();
    Node target = null;
    // A Byte stored under PASTE_TARGET_GROUP_POLICY overrides the manager's default; any other
    // value, or none, falls back to that default.
    Object policyValue = this.getValue("PASTE_TARGET_GROUP_POLICY");
    byte policy;
    if (policyValue instanceof Byte) {
      policy = (Byte) policyValue;
      if (flag) {
        policy = this.manager.getDefaultPolicy();
      }
    } else {
      policy = this.manager.getDefaultPolicy();
    }

    l1:
    {
      l2:
      {
        switch (policy) {
          // Policy 1 pastes into the first group node among the items hit at the paste point, or
          // into no group if nothing qualifies or the graph has no group lookup.
          case 1: {
            ViewMode hitMode = ClipboardManager.getHost(this.manager).getViewMode();

            y.I.Q5 hits;
            l4:
            {
              if (hitMode instanceof ViewCanvas) {
                hits = ((ViewCanvas) hitMode).selectAt(location.getX(), location.getY(), 1, false);
                if (!flag) {
                  break l4;
                }
              }

              hits = new y.I.Q5(graph, (new DefaultNodeIterator()).iterator(graph, 1), location.getX(), location.getY(), false);
            }

            GroupLookup groups = graph.getGroupLookup();
            if (groups != null && hits.I_3()) {
              NodeCursor cursor = hits.s();

              do {
                if (!cursor.valid()) {
                  break l2;
                }

                Node node = (Node) cursor.current();
                if (groups.isGroupNode(node)) {
                  target = node;
                  break l2;
                }

                cursor.next();
              } while (!flag);
              break;
            }
            break l2;
          }
          // Policy 2 runs the geometric group search below; every other policy pastes without a
          // target group.
          case 2:
            break;
          default:
            break l2;
        }

        // Pick the closest group node, preferring groups that contain the paste location.
        int found = 0;
        double best = Double.POSITIVE_INFINITY;
        GroupLookup groups = graph.getGroupLookup();
        NodeIterator nodes = graph.nodeIterator();

        while (nodes.valid()) {
          Node node = nodes.current();
          if (flag) {
            break l1;
          }

          l6:
          {
            if (groups.isGroupNode(node)) {
              NodeRealizer realizer = graph.getRealizer(node);
              // For example, take group A 10 away that does not contain the point and group B 30
              // away that does: B wins, because the first containing group resets best. From then
              // on only closer containing groups replace it, and non-containing groups are
              // ignored.
              if (found != 0) {
                if (!realizer.containsPoint(location.getX(), location.getY())) {
                  break l6;
                }

                double distance = location.distanceTo(realizer.getCenterX(), realizer.getCenterY());
                if (!(best > distance)) {
                  break l6;
                }

                best = distance;
                target = node;
                if (!flag) {
                  break l6;
                }
              }

              if (realizer.containsPoint(location.getX(), location.getY())) {
                best = location.distanceTo(realizer.getCenterX(), realizer.getCenterY());
                target = node;
                found = 1;
                if (!flag) {
                  break l6;
                }
              }

              double distance = location.distanceTo(realizer.getCenterX(), realizer.getCenterY());
              if (best > distance) {
                best = distance;
                target = node;
              }
            }
          }

          nodes.next();
          if (flag) {
            break;
          }
        }
      }

      this.manager.pasteInto(graph, target, location.getX(), location.getY());
      graph.endEdit();
    }

    NodeIterator selected = graph.selectedNodes();
    selected.rewind();

    while (graph.getSelectionCount() > count) {
      graph.setSelected(selected.current(), true);
      graph.setSelected(selected.current().getFirstEdge(), true);
      ++count;
      selected.previous();
      if (flag) {
        return;
      }

      if (flag) {
        break;
      }
    }

    // Stores the location the manager derives from this point as the next paste location; the next
    // call casts it back to PointD.
    this.putValue("PASTE_LOCATION", this.manager.locationOf(location.x, location.y));
    graph.commit();
  }

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    // Other property changes are ignored.
    if (event.getPropertyName().equals("empty")) {
      this.setEnabled(!this.manager.isEmpty());
    }

  }
}
