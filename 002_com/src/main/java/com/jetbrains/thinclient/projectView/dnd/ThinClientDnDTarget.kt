package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDTarget
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** Drops land on the tree of a client project view pane (plain declaration: only compile-only code uses it). */
class ThinClientDnDTarget(pane: ThinClientProjectViewPane) : DnDTarget
