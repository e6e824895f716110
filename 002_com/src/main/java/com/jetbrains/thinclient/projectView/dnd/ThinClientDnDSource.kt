package com.jetbrains.thinclient.projectView.dnd

import com.intellij.ide.dnd.DnDSource
import com.jetbrains.thinclient.projectView.ThinClientProjectViewPane

/** Drags start from the tree of a client project view pane (plain declaration: only compile-only code uses it). */
class ThinClientDnDSource(pane: ThinClientProjectViewPane) : DnDSource
