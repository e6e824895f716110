// Stand-in for the protocol model's BeControl: a backend UI control described over the wire.
package com.jetbrains.rd.ide.model

abstract class BeControl
