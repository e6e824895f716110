// Stand-in for the protocol model's LxGraphics: the drawing stream of a remote panel.
package com.jetbrains.rd.ide.model

abstract class LxGraphics
