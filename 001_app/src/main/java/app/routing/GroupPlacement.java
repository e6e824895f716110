/*
 * Copies the nodes of a base graph into a target graph through a PlacementStrategy, and can record
 * the placed nodes in a new chained placement. Each base node is first handed to the strategy
 * directly. Nodes the strategy cannot put into the target graph are collected and inserted in one
 * batch by a NodeInserter built from the strategy's route spec and rule. When a chained placement
 * is requested, a second pass resolves every base node to its counterpart in the target graph and
 * adds it to that placement.
 */
package app.routing;

import y.graph.Graph;
import y.graph.Node;
import y.graph.NodeIterator;
import y.graph.NodeSet;
import y.util.RouteSpec;

final class GroupPlacement extends PlacementBase {
  private final PlacementStrategy strategy;

  GroupPlacement(PlacementStrategy strategy, Graph graph) {
    super(graph);
    this.strategy = strategy;
  }

  GroupPlacement(PlacementStrategy strategy, Graph graph, Node node) {
    super(graph, node);
    this.strategy = strategy;
  }

  @Override
  public Placement createChained(Graph graph) {
    // The new placement is filled only after the nodes exist in the target graph, so it is
    // returned already populated.
    GroupPlacement placement = new GroupPlacement(this.strategy, graph);
    this.placeNodes(graph, placement);
    return placement;
  }

  public void place(Graph g) {
    this.placeNodes(g, null);
  }

  private void placeNodes(Graph g, GroupPlacement child) {
    boolean flag = NodeRealizer.FLAG;
    NodeSet pending = new NodeSet();
    NodeIterator nodes = super.base.nodeIterator();
    Node source = null;
    Node placed = null;
    int state;

    while (true) {
      if (nodes.valid()) {
        source = nodes.current();
        placed = PlacementStrategy.insertNode(this.strategy, editorGraph, source, g);
        if (flag) {
          state = 1;
          break;
        }

        l2:
        {
          if (placed != null) {
            // A placed node that belongs to no graph is reinserted into the target, and then
            // counts as placed.
            if (placed.getGraph() == null) {
              g.reInsertNode(placed);
              if (!flag) {
                break l2;
              }
            }

            // A node the strategy put into some other graph is deferred to the batch insert.
            if (placed.getGraph() != g) {
              pending.add(source);
              if (flag) {
                pending.add(source);
              }
            }
          } else {
            pending.add(source);
          }
        }

        nodes.next();
        if (!flag) {
          continue;
        }
      }

      // Nodes that could not be placed directly go through the inserter.
      if (!pending.isEmpty()) {
        RouteSpec spec = PlacementStrategy.routeSpec(this.strategy, g);
        PlacementRule rule = PlacementStrategy.rule(this.strategy, g);
        (new NodeInserter(this.strategy, spec, rule)).insert(editorGraph, pending.nodeIterator(), g, null);
      }

      if (child == null) {
        return;
      }

      nodes = super.base.nodeIterator();
      state = 0;
      break;
    }

    while (true) {
      if (state == 0) {
        if (nodes.valid()) {
          source = PlacementStrategy.resolveNode(this.strategy, editorGraph, nodes.current(), g);
          placed = source;
          state = 1;
          continue;
        }
        break;
      }

      if (placed != null) {
        child.add(source);
      }

      nodes.next();
      if (flag) {
        break;
      }

      state = 0;
    }
  }
}
