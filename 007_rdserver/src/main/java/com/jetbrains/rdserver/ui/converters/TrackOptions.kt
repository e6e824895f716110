/*
 * Holds a client session and a conversion context, both read-only.
 */
package com.jetbrains.rdserver.ui.converters

import com.intellij.openapi.client.ClientAppSession

class TrackOptions(val session: ClientAppSession, val conversionContext: BeConversionContext)
