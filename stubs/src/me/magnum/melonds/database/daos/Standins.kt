// Stands in for the bundled emulator package me.magnum.melonds.database.daos: the achievements DAO
package me.magnum.melonds.database.daos

class RAAchievementsDao
