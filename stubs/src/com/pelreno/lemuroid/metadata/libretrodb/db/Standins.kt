// Stands in for the bundled emulator package com.pelreno.lemuroid.metadata.libretrodb.db: the metadata database manager
package com.pelreno.lemuroid.metadata.libretrodb.db

class LibretroDBManager
