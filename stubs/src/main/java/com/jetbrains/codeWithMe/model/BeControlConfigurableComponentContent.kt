// Stand-in for the protocol model's BeControlConfigurableComponentContent: a settings page drawn by a backend control.
package com.jetbrains.codeWithMe.model

import com.jetbrains.ide.model.uiautomation.BeControl

class BeControlConfigurableComponentContent(val beControl: BeControl) : ConfigurableComponentContent()
