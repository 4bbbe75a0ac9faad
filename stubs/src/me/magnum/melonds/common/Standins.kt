// Stands in for the bundled emulator package me.magnum.melonds.common: plain helper types the component provides
package me.magnum.melonds.common

class DirectoryAccessValidator

class PermissionHandler

class Schedulers

class UriPermissionManager
