// Stand-in for the protocol framework's icon conversion: icons are drawn by the host, which is not here.
package com.jetbrains.rd.ui.icons

import com.jetbrains.rd.ide.model.IconModel
import javax.swing.Icon

fun IconModel.fromModel(): Icon = throw UnsupportedOperationException("icon models are drawn by the host")
