// Stand-in for the protocol framework's IMutableViewableMap: a viewable map that can be changed.
package com.jetbrains.rd.util.reactive

interface IMutableViewableMap<K : Any, V : Any> : MutableMap<K, V>, IViewableMap<K, V>
