// Stand-in for the protocol model's content of a backend settings page.
package com.jetbrains.codeWithMe.model

abstract class ConfigurableComponentContent
