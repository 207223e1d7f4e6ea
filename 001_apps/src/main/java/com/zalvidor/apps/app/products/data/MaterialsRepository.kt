package com.zalvidor.apps.app.products.data

import javax.inject.Inject

class MaterialsRepository @Inject constructor()
