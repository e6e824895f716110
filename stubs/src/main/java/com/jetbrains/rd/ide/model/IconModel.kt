// Stand-in for the protocol model's icon description.
package com.jetbrains.rd.ide.model

abstract class IconModel
