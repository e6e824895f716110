// Stand-in for an obfuscated outside class that the account code reads its settings from.
package com.jetbrains.g.y;

public class b {
}
