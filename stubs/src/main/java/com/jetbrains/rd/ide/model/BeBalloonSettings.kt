// Stand-in for the protocol model's BeBalloonSettings: a balloon's options for the client (plain declaration: only compile-only code uses it).
package com.jetbrains.rd.ide.model

class BeBalloonSettings(title: String?)
