// Stands in for the bundled emulator package me.magnum.melonds.migrations.helper: the JSON migration helper
package me.magnum.melonds.migrations.helper

class GenericJsonArrayMigrationHelper
