package com.norsaza.videogame.data
