/*
 * Names where a conversion happens; POPUP is the only value.
 */
package com.jetbrains.rdserver.ui.converters

enum class BeConversionContext { POPUP }
