// Stands in for the bundled emulator package me.magnum.melonds.common.uridelegates: the URI handler the component provides
package me.magnum.melonds.common.uridelegates

class UriHandler
