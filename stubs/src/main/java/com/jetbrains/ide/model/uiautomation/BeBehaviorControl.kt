// Stand-in for the protocol model's BeBehaviorControl: a control wrapped with behaviour (plain declaration: only compile-only code uses it).
package com.jetbrains.ide.model.uiautomation

class BeBehaviorControl(control: BeControl) : BeControl()
