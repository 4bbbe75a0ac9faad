/*
 * Member-less class; its instances carry no data, only their type.
 */
package com.norsaza.videogame.data

class ModuleInstallEvent
