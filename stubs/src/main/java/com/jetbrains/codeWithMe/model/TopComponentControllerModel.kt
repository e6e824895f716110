// Stand-in for the protocol model's TopComponentControllerModel: what the backend asks of a settings page's top bar.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.util.reactive.IProperty

abstract class TopComponentControllerModel {
  abstract val topLeftComponent: IProperty<BeControl?>
  abstract val showProgress: IProperty<Boolean>
  abstract val showProject: IProperty<Boolean>
}
