// Stand-in for the protocol model's EmptyConfigurableComponentContent: a settings page with no content of its own.
package com.jetbrains.codeWithMe.model

class EmptyConfigurableComponentContent : ConfigurableComponentContent()
