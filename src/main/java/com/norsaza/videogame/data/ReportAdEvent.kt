/*
 * Wraps one AdAnalytics value, fixed at construction because the property is val.
 */
package com.norsaza.videogame.data

class ReportAdEvent(val adAnalytics: AdAnalytics)
