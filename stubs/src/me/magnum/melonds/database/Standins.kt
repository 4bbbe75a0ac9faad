// Stands in for the bundled emulator package me.magnum.melonds.database: the emulator's database
package me.magnum.melonds.database

class MelonDatabase
