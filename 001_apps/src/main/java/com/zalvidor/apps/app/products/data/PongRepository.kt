package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.data.CursorRepository
import javax.inject.Inject

class PongRepository @Inject constructor(
    private val cursorRepository: CursorRepository
)
