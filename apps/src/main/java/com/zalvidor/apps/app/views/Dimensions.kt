/*
 * Width and height in screen units, returned by views from measure.
 */
package com.zalvidor.apps.app.views

data class Dimensions(val width: Int, val height: Int)
