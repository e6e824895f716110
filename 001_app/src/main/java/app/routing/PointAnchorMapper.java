/*
 * Converts between a point and an anchor on a port, in both directions.
 */
package app.routing;

import y.geometry.PointD;

public interface PointAnchorMapper {
  PointD toPoint(Port port, Anchor anchor);
  Anchor toAnchor(NodeRealizer realizer, PointD point);
}
