// Stand-in for the protocol model's BeControl: a UI control described for the client.
package com.jetbrains.ide.model.uiautomation

open class BeControl
