// Stand-in for the protocol model's BeBalloonSettings: a balloon's options for the client.
package com.jetbrains.rd.ide.model

class BeBalloonSettings(val title: String?)
