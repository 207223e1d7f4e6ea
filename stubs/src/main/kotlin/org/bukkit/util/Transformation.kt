// Stand-in for the Minecraft server's display transformation (org.bukkit.util): only the members the plug-in calls.
package org.bukkit.util

import org.joml.AxisAngle4f
import org.joml.Vector3f

class Transformation(val translation: Vector3f, val leftRotation: AxisAngle4f, val scale: Vector3f, val rightRotation: AxisAngle4f)
