package com.norsaza.videogame.data

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.util.Date

/**
 * One ad event (event 1 or 2 of an ad format), kept until the server has it (uploaded). Also the
 * JSON body of reportads.
 */
@Entity
class AdAnalytics(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    var userId: Long? = null,
    var userPseudoId: String? = null,
    var userIP: String? = null,
    var adFormat: Int? = null,
    var event: Int? = null,
    var date: Date? = null,
    var uploaded: Boolean = false
) {
    /**
     * From the ad callbacks, which hand over the ad format code as Any?.
     */
    @Ignore
    constructor(format: Any?, event: Int) : this(adFormat = format as? Int, event = event)

    @Ignore
    constructor(adType: Int, type: Int) : this(adFormat = adType, event = type)
}
