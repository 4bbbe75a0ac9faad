/*
 * Declares an empty abstract class, which cannot be instantiated directly.
 */
package me.magnum.melonds.utils

abstract class PackageManagerCompatApiModelOutline1
