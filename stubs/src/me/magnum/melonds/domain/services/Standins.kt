// Stands in for the bundled emulator package me.magnum.melonds.domain.services: the services the component provides
package me.magnum.melonds.domain.services

class ConfigurationDirectoryVerifier

class DSiNandManager

class EmulatorManager

class UpdateInstallManager
