// Stand-in for the protocol model's ConfigurableChild: a child page of a backend settings page.
package com.jetbrains.codeWithMe.model

class ConfigurableChild(val id: String, val displayName: String)
