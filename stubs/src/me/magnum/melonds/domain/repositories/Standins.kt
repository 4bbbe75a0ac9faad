// Stands in for the bundled emulator package me.magnum.melonds.domain.repositories: the repositories the component provides
package me.magnum.melonds.domain.repositories

class BackgroundRepository

class CheatsRepository

class DSiWareMetadataRepository

class LayoutsRepository

class RetroAchievementsRepository

class RomsRepository

class SaveStatesRepository

class SettingsRepository

class UpdatesRepository
