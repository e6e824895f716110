// Stand-in for the protocol model's BeBehaviorControl: a control wrapped with behaviour.
package com.jetbrains.ide.model.uiautomation

class BeBehaviorControl(val control: BeControl) : BeControl()
