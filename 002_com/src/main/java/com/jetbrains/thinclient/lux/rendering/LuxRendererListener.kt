package com.jetbrains.thinclient.lux.rendering

/** Listens to a [LuxRenderer]. */
interface LuxRendererListener
