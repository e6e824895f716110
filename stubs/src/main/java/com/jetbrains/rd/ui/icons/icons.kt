// Stand-in for the protocol framework's icon conversion: an empty icon for an icon model (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon
import javax.swing.ImageIcon

fun IconModel.fromModel(): Icon = ImageIcon()
