/*
 * Supplies node iterators from a delegate that is a DefaultNodeIterator, or a GroupNodeIterator in
 * group mode. It stores the keep-order, snap-to-grid and center-on-target settings so they can be
 * reapplied whenever the delegate is replaced. When enabled, each iterator request wraps the
 * delegate in a new NodeEdgeFilter whose group search follows centerOnTarget.
 */
package app.routing;

import java.util.Iterator;

final class NodeIteratorPolicy implements NodeIteratorSource {
  private final LayoutHost host;
  boolean keepOrder;
  boolean groupMode;
  boolean snapToGrid;
  boolean centerOnTarget;
  boolean enabled;
  private NodeIteratorSource delegate;

  NodeIteratorPolicy(LayoutHost iLayoutHost) {
    this.host = iLayoutHost;
    // Snap to grid starts on while the other settings start false, and the first delegate is built
    // from these values.
    this.snapToGrid = true;
    DefaultNodeIterator iter = new DefaultNodeIterator();
    iter.setKeepOrder(this.keepOrder);
    iter.setSnapToGrid(this.snapToGrid);
    iter.setCenterOnTarget(this.centerOnTarget);
    this.delegate = iter;
  }

  @Override
  public Iterator reverseIterator(EditorGraph graph, int mode) {
    NodeIteratorSource source;
    if (this.isEnabled()) {
      source = new NodeEdgeFilter(this.delegate, this.isCenterOnTarget());
    } else {
      source = this.delegate;
    }

    return source.reverseIterator(graph, mode);
  }

  @Override
  public Iterator iterator(EditorGraph graph, int mode) {
    NodeIteratorSource source;
    if (this.isEnabled()) {
      source = new NodeEdgeFilter(this.delegate, this.isCenterOnTarget());
    } else {
      source = this.delegate;
    }

    return source.iterator(graph, mode);
  }

  boolean isGroupMode() {
    return this.groupMode;
  }

  void setGroupMode(boolean iGroupMode) {
    // Only a real change swaps the delegate, so setting the current mode again keeps the existing
    // iterator and its state.
    if (this.groupMode != iGroupMode) {
      this.groupMode = iGroupMode;
      if (this.groupMode) {
        // A group iterator receives only keepOrder; the snap and center settings stay stored here
        // until group mode is turned off.
        GroupNodeIterator groupIterator = new GroupNodeIterator(this.host, null);
        groupIterator.keepOrder = this.keepOrder;
        this.delegate = groupIterator;
        if (!NodeRealizer.FLAG) {
          return;
        }
      }

      DefaultNodeIterator defaultIterator = new DefaultNodeIterator();
      defaultIterator.setKeepOrder(this.keepOrder);
      defaultIterator.setSnapToGrid(this.snapToGrid);
      defaultIterator.setCenterOnTarget(this.centerOnTarget);
      this.delegate = defaultIterator;
    }

  }

  boolean isSnapToGrid() {
    return this.snapToGrid;
  }

  void setSnapToGrid(boolean snapToGrid) {
    this.snapToGrid = snapToGrid;
    // In group mode the delegate is not a DefaultNodeIterator, so the value is only stored, and
    // setGroupMode applies it when it rebuilds a default iterator.
    if (!this.groupMode) {
      ((DefaultNodeIterator) this.delegate).setSnapToGrid(snapToGrid);
    }

  }

  boolean isCenterOnTarget() {
    return this.centerOnTarget;
  }

  void setCenterOnTarget(boolean iCenterOnTarget) {
    this.centerOnTarget = iCenterOnTarget;
    if (!this.groupMode) {
      ((DefaultNodeIterator) this.delegate).setCenterOnTarget(this.centerOnTarget);
    }

  }

  boolean isKeepOrder() {
    return this.keepOrder;
  }

  void setKeepOrder(boolean keepOrder) {
    this.keepOrder = keepOrder;
    if (!this.groupMode) {
      ((DefaultNodeIterator) this.delegate).setKeepOrder(keepOrder);
      if (!NodeRealizer.FLAG) {
        return;
      }
    }

    ((GroupNodeIterator) this.delegate).keepOrder = keepOrder;
  }

  public boolean isEnabled() {
    return this.enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
