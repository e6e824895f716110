// Stand-in for the protocol model's text antialiasing mode (one per AWT text antialiasing hint).
package com.jetbrains.rd.ide.model

enum class LxTextAntialiasing { Default, Off, On, Gasp, LcdHrgb, LcdHbgr, LcdVrgb, LcdVbgr }
