// Stand-in for the host platform's XValueChildrenList: the values shown under a debugger node.
package com.intellij.xdebugger.frame;

public class XValueChildrenList {
}
