// Stand-in for the host platform's AbstractTreeNode: a node of a project view tree.
package com.intellij.ide.util.treeView;

public abstract class AbstractTreeNode<T> {
}
