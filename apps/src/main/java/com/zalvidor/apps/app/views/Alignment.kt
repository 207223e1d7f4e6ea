/*
 * Horizontal alignment choices for text, such as ButtonView's centring.
 */
package com.zalvidor.apps.app.views

enum class Alignment { LEFT, CENTER, RIGHT }
