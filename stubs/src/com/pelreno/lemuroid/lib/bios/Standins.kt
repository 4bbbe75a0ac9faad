// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.bios: the BIOS manager
package com.pelreno.lemuroid.lib.bios

class BiosManager
