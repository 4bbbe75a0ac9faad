// Stands in for the bundled emulator package me.magnum.rcheevosapi: the achievements API client
package me.magnum.rcheevosapi

class RAAchievementSignatureProvider

class RAApi

class RAUserAuthStore
