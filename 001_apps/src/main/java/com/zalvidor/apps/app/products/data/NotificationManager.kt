package com.zalvidor.apps.app.products.data

import com.zalvidor.apps.app.products.EnvironmentScope
import javax.inject.Inject

@EnvironmentScope
class NotificationManager @Inject constructor()
