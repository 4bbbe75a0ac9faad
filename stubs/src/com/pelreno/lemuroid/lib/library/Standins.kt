// Stands in for the bundled emulator package com.pelreno.lemuroid.lib.library: the emulator's game library
package com.pelreno.lemuroid.lib.library

class LemuroidLibrary
