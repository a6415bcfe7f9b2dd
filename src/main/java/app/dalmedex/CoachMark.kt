/*
 * Holds the drawable resource id that one coach-mark page displays.
 */
package app.dalmedex

class CoachMark constructor(var imageRes: Int, textAlignedTo: Array<Int>, widthFactor: Float, heightFactor: Float, xOffset: Float, yOffset: Float)
