// Stands in for the bundled emulator package me.magnum.melonds.migrations: the data migrator
package me.magnum.melonds.migrations

class Migrator
