// Stand-in for the graph library's RouteSpec: routing settings handed to a node inserter.
package y.util;

public class RouteSpec {
}
