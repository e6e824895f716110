// Stand-in for the protocol model's LxWindow: a remote panel that is a window of its own.
package com.jetbrains.rd.ide.model

abstract class LxWindow : LxPanel()
