// Stand-in for the graph library's GroupLookup: which nodes are groups and which group holds each node.
package y.routing.grouping;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import y.graph.Node;

public class GroupLookup {
  private final Set<Node> groups = new HashSet<>();
  private final Map<Node, Node> parents = new HashMap<>();

  public boolean isGroupNode(Node node) {
    return groups.contains(node);
  }

  /** The group directly holding node, or null at the top level. */
  public Node getGroupNode(Node node) {
    return parents.get(node);
  }

  public void addGroup(Node group) {
    groups.add(group);
  }

  public void setParent(Node node, Node group) {
    addGroup(group);
    parents.put(node, group);
  }
}
